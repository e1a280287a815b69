/*
 * Collects a ground's basic details (name, description, category, primary and secondary sport,
 * shape and size) and submits them to the server before opening the location step. Tapping a
 * picker field asks the presenter for its option list. The matching callback fills a list and
 * shows a selection dialog, and the chosen entry stores its id in a field and its name in the
 * TextView; size options are built locally instead. btnNext checks the visible texts, then sends
 * the stored ids through saveStadium, whose reply arrives in setData. Every reply handler treats
 * status "2" or "5" by clearing the login and restarting at account type selection.
 */
package com.app.globalgame.Ground.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Country;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.CountryDialog;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as click listener for the five picker TextViews and as the view for both presenter
 * interfaces, so all network replies come back to the handler methods below.
 */
public class GDGroundInfoActivity extends BaseActivity implements View.OnClickListener, ApiContract.MainView, ApiContract.GroundInfoCallBack {

    @BindView(R.id.etDesc)
    EditText etDesc;

    /**
     * Label showing the running character count of the ground name, updated by the watcher set in
     * onCreate.
     */
    @BindView(R.id.groundNameLimit)
    TextView groundNameLimit;

    @BindView(R.id.etGroundName)
    EditText etGroundName;

    Context context;

    @BindView(R.id.tvCategory)
    TextView tvCategory;

    @BindView(R.id.tvPrimary)
    TextView tvPrimary;

    @BindView(R.id.tvSecondary)
    TextView tvSecondary;

    @BindView(R.id.tvShape)
    TextView tvShape;

    @BindView(R.id.tvSize)

    TextView tvSize;
    /**
     * Created in onCreate with this activity passed as both arguments; the request builders below
     * all go through it.
     */
    ApiContract.Presenter presenter;

    /**
     * Option lists behind the selection dialogs. Each is cleared and refilled on every fetch (or,
     * for sizes, on every tap), so a dialog position always indexes the list it was shown with.
     */
    ArrayList<Country> arrayCategory = new ArrayList<>();
    ArrayList<Country> arraySport = new ArrayList<>();
    ArrayList<Country> arrayShape = new ArrayList<>();
    ArrayList<Country> arraySize = new ArrayList<>();
    /**
     * Ids chosen in the dialogs and sent with saveStadium. They stay empty until a dialog pick is
     * made, while the TextViews hold the display names that validation looks at.
     */
    String catID = "";
    String primarysportID = "";
    String secondarysportID = "";
    String shapeID = "";
    String sizeID = "";

    /**
     * Tells the shared sports dialog which field to fill: true for primary, false for secondary.
     * It is set in onClick just before the sports request and read when the user picks, so it
     * follows whichever sport field was tapped last.
     */
    boolean one = true;

    /**
     * Snapshot of the form texts, refreshed on each btnNext press; validation reads these strings
     * rather than the ids.
     */
    String name = "";
    String desc = "";
    String category = "";
    String primary = "";
    String secondary = "";
    String shape = "";
    String size = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_info);

        // Binding has to come before the listener setup below, because the bound view fields are
        // null until it runs.
        ButterKnife.bind(this);

        context = this;
        presenter = new ApiPresenter(this,this);

        tvCategory.setOnClickListener(this);
        tvPrimary.setOnClickListener(this);
        tvSecondary.setOnClickListener(this);
        tvShape.setOnClickListener(this);
        tvSize.setOnClickListener(this);

        // Refreshes the limit label on every edit; for example, typing a 12-character name shows "
        // (12/100 characters)". The count reads the EditText again rather than the CharSequence
        // argument, which gives the same length.
        etGroundName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int count1 = etGroundName.getText().length();
                groundNameLimit.setText(" (" + count1 + "/100 characters)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks name, category, description, primary sport and secondary sport in that order, and
     * shows an alert for the first one that fails. An empty label or the text "Select" counts as
     * not chosen. Shape and size take part in no check, so an unpicked one goes out as an empty
     * id.
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View view){
        name = etGroundName.getText().toString();
        desc = etDesc.getText().toString();
        category = tvCategory.getText().toString();
        primary = tvPrimary.getText().toString();
        secondary =  tvSecondary.getText().toString();
        shape = tvShape.getText().toString();
        size = tvSize.getText().toString();


        if(name.isEmpty()){
            showAlertDialog(getContext(), "Alert", "Please enter ground name.", "OK");
        }else if(category.isEmpty() || category.equals("Select")){
            showAlertDialog(getContext(), "Alert", "Please select category.", "OK");
        }else if(desc.isEmpty()){
            showAlertDialog(getContext(), "Alert", "Please enter ground description.", "OK");
        }else if(primary.isEmpty() || primary.equals("Select")){
            showAlertDialog(getContext(), "Alert", "Please select primary sport.", "OK");
        }else if(secondary.isEmpty() || secondary.equals("Select")){
            showAlertDialog(getContext(), "Alert", "Please select secondary sport.", "OK");
        }else{
            // The request body nests the fields under "data", together with langType and the token
            // taken from BaseActivity. Picked fields are sent as ids, not display names.
            JsonObject dataObj = new JsonObject();
            dataObj.addProperty("langType", langType);
            dataObj.addProperty("token", getToken());
            dataObj.addProperty("name", name);
            dataObj.addProperty("stadiumCategoryId", catID);
            dataObj.addProperty("primarySports", primarysportID);
            dataObj.addProperty("secondarySports", secondarysportID);
            dataObj.addProperty("shape", shapeID);
            dataObj.addProperty("description", desc);
            dataObj.addProperty("size", sizeID);
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("data", dataObj);
            presenter.saveStadium(jsonObject);
        }
    }

    @OnClick(R.id.ivClosePage)
    public void btnClose(View view){
        onBackPressed();
    }

    /**
     * The three fetchers build the same {"data": {langType, token}} body and differ only in the
     * presenter call. Their replies land in ongetStadiumCategory, ongetSports and
     * ongetStadiumShape.
     */
    private void callCategoryApi(){
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", langType);
        dataObj.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);
        presenter.getStadiumCategory(jsonObject);
    }
    private void callSportsApi(){
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", langType);
        dataObj.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);
        presenter.getStadiumSports(jsonObject);
    }

    private void callStadiumShape(){
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", langType);
        dataObj.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);
        presenter.getStadiumShape(jsonObject);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCategory:
                callCategoryApi();
                break;

            case R.id.tvPrimary:
                // Must be set before the request, because the dialog callback reads the flag at
                // the moment the user picks.
                one = true;
                callSportsApi();
                break;

            case R.id.tvSecondary:
                one = false;
                callSportsApi();
                break;

            case R.id.tvShape:
                callStadiumShape();
                break;

            case R.id.tvSize:
                // Cleared first so repeated taps don't append duplicates. Ids "1", "2" and "3"
                // pair with Small, Medium and Large, and the chosen id goes to sizeID.
                arraySize.clear();
                arraySize.add(new Country("1", "Small"));
                arraySize.add(new Country("2", "Medium"));
                arraySize.add(new Country("3", "Large"));
                new CountryDialog(this, arraySize, "Select facility/field size", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        sizeID = arraySize.get(positon).getID();
                        tvSize.setText(arraySize.get(positon).getName());
                    }
                }).show();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows the app loader with the request string while a presenter call runs; hideProgress
        // below dismisses it.
        AppLoader.appLoader(context,getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context,"").dismiss();
    }

    @Override
    public void setData(Response<Object> response) {
        try {

            switch (response.code()) {
                case 200:
                    String strRes = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(strRes);

                    String status = obj.getString("status");
                    String message = obj.getString("message");

                    // Stores data.stadiumData.id under "stadiumID" when it is present. A missing
                    // or malformed data object is only logged, so the status handling below still
                    // runs.
                    try{
                        String data = obj.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject stadiumData = jsonObject.getJSONObject("stadiumData");

                        String stadiumID = stadiumData.getString("id");
                        SharedPref.setString(getContext(),"stadiumID",stadiumID);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }


                    // Status "1" saves profileStatus "3" and opens the location screen, leaving
                    // this activity on the back stack. Status "2" or "5" clears the login and
                    // starts AccountTypeSelectionActivity in a new, cleared task, and
                    // finishAffinity closes this task's activities. Any other status shows the
                    // server's message in an alert.
                    if(status.equals("1")){
                        SharedPref.setString(context, "profileStatus", "3");
                        Intent intent = new Intent(context, GDGroundLocationActivity.class);
                        startActivity(intent);
                    } else if(status.equals("2") || status.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }

        }catch (Exception e){
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetStadiumCategory(Response<Object> response) {
        try {

            switch (response.code()) {
                case 200:
                    String strRes = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(strRes);

                    String status = obj.getString("status");
                    String message = obj.getString("message");

                    if(status.equals("1")){
                        try{

                            // A data value that is not an array, or an entry without id or name,
                            // lands in the inner catch: it is logged, no dialog opens, and any
                            // entries parsed so far stay in the list.
                            String data = obj.getString("data");
                            JSONArray jsonarray = new JSONArray(data);
                            arrayCategory.clear();
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                Country country = new Country();
                                country.setID(jsonobject.getString("id"));
                                country.setName(jsonobject.getString("name"));
                                arrayCategory.add(country);
                            }

                            // An empty array opens no dialog, which leaves the earlier selection
                            // and catID unchanged.
                            if (arrayCategory != null && arrayCategory.size() > 0) {
                                new CountryDialog(this, arrayCategory, "Select category", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        catID = arrayCategory.get(positon).getID();
                                        tvCategory.setText(arrayCategory.get(positon).getName());
                                    }
                                }).show();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    } else if(status.equals("2") || status.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }

        }catch (Exception e){
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetStadiumShape(Response<Object> response) {
        try {

            switch (response.code()) {
                case 200:
                    String strRes = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(strRes);

                    String status = obj.getString("status");
                    String message = obj.getString("message");

                    if(status.equals("1")){
                        try{

                            String data = obj.getString("data");
                            JSONArray jsonarray = new JSONArray(data);
                            arrayShape.clear();
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                Country country = new Country();
                                country.setID(jsonobject.getString("id"));
                                country.setName(jsonobject.getString("name"));
                                arrayShape.add(country);
                            }

                            if (arrayShape != null && arrayShape.size() > 0) {
                                new CountryDialog(this, arrayShape, "Select facility/field shape", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        shapeID = arrayShape.get(positon).getID();
                                        tvShape.setText(arrayShape.get(positon).getName());
                                    }
                                }).show();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    } else if(status.equals("2") || status.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }

        }catch (Exception e){
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetSports(Response<Object> response) {
        try {

            switch (response.code()) {
                case 200:
                    String strRes = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(strRes);

                    String status = obj.getString("status");
                    String message = obj.getString("message");

                    if(status.equals("1")){
                        try{

                            String data = obj.getString("data");
                            JSONArray jsonarray = new JSONArray(data);
                            arraySport.clear();
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                Country country = new Country();
                                country.setID(jsonobject.getString("id"));
                                country.setName(jsonobject.getString("name"));
                                arraySport.add(country);
                            }

                            if (arraySport != null && arraySport.size() > 0) {
                                new CountryDialog(this, arraySport, "Select sports", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        if (one) {
                                            primarysportID = arraySport.get(positon).getID();
                                            tvPrimary.setText(arraySport.get(positon).getName());
                                        }else{
                                            secondarysportID = arraySport.get(positon).getID();
                                            tvSecondary.setText(arraySport.get(positon).getName());
                                        }

                                    }
                                }).show();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    } else if(status.equals("2") || status.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }

        }catch (Exception e){
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Returns this activity as the context for alert dialogs and SharedPref writes.
     */
    private Activity getContext(){
        return this;
    }

    /**
     * Required by GroundInfoCallBack; this screen sends no price request, so the body is left
     * empty.
     */
    @Override
    public void onSetStadiumPrices(Response<Object> response) {

    }
}
