/*
 * Loads an existing stadium record, lets the user edit its name, description, category, primary
 * and secondary sport, shape and size, and saves it before moving to GDEDGroundLocationActivity.
 * On creation it fetches the record for the id stored under MystadiumID and fills both the visible
 * labels and the hidden ID fields. Tapping category, sport or shape requests a fresh list through
 * the presenter. The matching callback fills a list and opens a CountryDialog, and a pick writes
 * both the label and its ID. Size uses a fixed local list. Next checks the required fields and
 * sends the IDs through the presenter, and setData handles the reply.
 */
package com.app.globalgame.Ground.EditGround;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.CountryDialog;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity acts as the click listener for the five picker labels and as both callback targets
 * the ApiPresenter is built with, so every list and save response comes back to the methods below.
 */
public class GDEDGroundInfoActivity extends BaseActivity implements View.OnClickListener, ApiContract.MainView, ApiContract.GroundInfoCallBack {
    Context context;
    ApiContract.Presenter presenter;
    @BindView(R.id.etGroundName)
    EditText etGroundName;
    @BindView(R.id.etDesc)
    EditText etDesc;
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
     * Each list holds id/name pairs for one picker dialog. It is cleared and refilled on each
     * response, so a dialog position always indexes the most recent fetch.
     */
    ArrayList<Country> arrayCategory = new ArrayList<>();
    ArrayList<Country> arraySport = new ArrayList<>();
    ArrayList<Country> arrayShape = new ArrayList<>();
    ArrayList<Country> arraySize = new ArrayList<>();

    /**
     * These IDs, not the label text, are what the save request sends. They start empty and are set
     * either by the detail prefill or by a dialog pick.
     */
    String catID = "", primarysportID = "", secondarysportID = "", shapeID = "", sizeID = "";

    /**
     * The primary and secondary pickers share one sports list and one dialog. This flag records
     * which label was tapped, so the pick callback knows which ID and label to fill.
     */
    boolean one = true;
    /**
     * Snapshot of the form taken when Next is pressed. Only the label texts are validated here;
     * the matching IDs are sent separately.
     */
    String name = "", desc = "", category = "", primary = "", secondary = "", shape = "", size = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_info);
        ButterKnife.bind(this);
        context = this;
        presenter = new ApiPresenter(this, this);
        tvCategory.setOnClickListener(this);
        tvPrimary.setOnClickListener(this);
        tvSecondary.setOnClickListener(this);
        tvShape.setOnClickListener(this);
        tvSize.setOnClickListener(this);
        // The prefill request runs before any user input, so a record saved without changes
        // resends the IDs it was loaded with.
        getStadiumDetail();
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view) {
        name = etGroundName.getText().toString();
        desc = etDesc.getText().toString();
        category = tvCategory.getText().toString();
        primary = tvPrimary.getText().toString();
        secondary = tvSecondary.getText().toString();
        shape = tvShape.getText().toString();
        size = tvSize.getText().toString();

        // Only name, category, primary and secondary sport are required. Description, shape and
        // size may be empty. "Select" is treated as the unchosen placeholder text.
        if (name.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter ground name.", "OK");

        } else if (category.isEmpty() || category.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please select category.", "OK");

        } else if (primary.isEmpty() || primary.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please select primary sport.", "OK");

        } else if (secondary.isEmpty() || secondary.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please select secondary sport.", "OK");

        } else {
            JsonObject dataObject = new JsonObject();
            // The record id comes from the same MystadiumID preference the prefill read, so the
            // save targets the record that was loaded. An empty string is sent if the preference
            // is unset.
            String stadiumId = SharedPref.getString(GDEDGroundInfoActivity.this, "MystadiumID", "");

            dataObject.addProperty("langType", langType);
            dataObject.addProperty("token", getToken());
            dataObject.addProperty("name", name);
            // IDs are sent even though only labels were validated. If a label was filled by the
            // prefill but the server returned no ID, the empty string set earlier is what goes
            // out.
            dataObject.addProperty("stadiumCategoryId", catID);
            dataObject.addProperty("primarySports", primarysportID);
            dataObject.addProperty("secondarySports", secondarysportID);
            dataObject.addProperty("shape", shapeID);
            dataObject.addProperty("description", desc);
            dataObject.addProperty("size", sizeID);

            dataObject.addProperty("id", stadiumId);

            JsonObject jsonObject = new JsonObject();
            jsonObject.add("data", dataObject);

            // The presenter reports back through setData.
            presenter.saveStadium(jsonObject);
        }

    }

    @OnClick(R.id.ivClosePage)
    public void btnClose(View view) {
        // Closing simply goes back and discards unsaved edits.
        onBackPressed();
    }

    /**
     * All three list requests send the same body, {"data": {langType, token}}, and differ only in
     * the presenter method they call.
     */
    private void callCategoryApi() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getStadiumCategory(jsonObject);
    }

    private void callSportsApi() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getStadiumSports(jsonObject);
    }
    private void callStadiumShape() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getStadiumShape(jsonObject);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCategory:
                callCategoryApi();
                break;
            case R.id.tvPrimary:
                // The flag must be set before the request, because the dialog callback reads it
                // later, when the user picks.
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
                // The size list is rebuilt on each tap. Its IDs 1, 2 and 3 match the labels the
                // prefill maps from the saved size value.
                arraySize.clear();
                arraySize.add(new Country("1", "Small"));
                arraySize.add(new Country("2", "Medium"));
                arraySize.add(new Country("3", "Large"));
                new CountryDialog(GDEDGroundInfoActivity.this, arraySize, "Select facility/field size", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        // The dialog's position indexes arraySize directly. For example, picking
                        // the second row sets sizeID to "2" and the label to Medium.
                        sizeID = arraySize.get(positon).getID();
                        tvSize.setText(arraySize.get(positon).getName());
                    }
                }).show();
                break;
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress each call AppLoader.appLoader, one with the request text
        // and one with an empty message.
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();

    }

    @Override
    public void setData(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    // The body is typed as Object, so it is turned back into JSON text with Gson
                    // and reparsed with org.json. A missing status or message key throws and lands
                    // in the outer catch.
                    String json = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    try {
                        // The returned record id is stored under stadiumID before the status is
                        // checked. If data or stadiumData is absent, the JSONException is only
                        // logged and the status handling below still runs.
                        String dataString = jsonObject.getString("data");
                        JSONObject jsonDataObject = new JSONObject(dataString);
                        JSONObject stadiumDataObject = jsonDataObject.getJSONObject("stadiumData");
                        SharedPref.setString(getContext(), "stadiumID", stadiumDataObject.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    // Status 1 continues to the location step. Status 2 or 5 clears the login and
                    // restarts at AccountTypeSelectionActivity in a new, cleared task. Any other
                    // status shows the server's message.
                    if (status.equals("1")) {
                        startActivity(new Intent(context, GDEDGroundLocationActivity.class));
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }


                    break;
                // Only 200, 404 and 500 are handled. Any other HTTP code falls through the switch
                // with no feedback.
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            // Any parse or UI exception is shown as a toast of its message, prefixed with an empty
            // string so a null message prints as "null" instead of throwing.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetStadiumCategory(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String json = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // The value is discarded, but the lookup still requires the key. Without it, a
                    // JSONException reaches the outer catch and no dialog opens.
                    jsonObject.getString("message");

                    if (status.equals("1")) {
                        try {
                            String dataString = jsonObject.getString("data");
                            // data must be a JSON array of objects that each have id and name. A
                            // malformed entry aborts the loop and is only logged, so no dialog
                            // appears.
                            JSONArray jsonArray = new JSONArray(dataString);

                            arrayCategory.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Country category = new Country();
                                category.setID(jsonObject1.getString("id"));
                                category.setName(jsonObject1.getString("name"));
                                arrayCategory.add(category);
                            }

                            // An empty array opens no dialog, so tapping Category silently does
                            // nothing.
                            if (arrayCategory != null && arrayCategory.size() > 0) {

                                new CountryDialog(GDEDGroundInfoActivity.this, arrayCategory, "Select category", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        catID = arrayCategory.get(positon).getID();
                                        tvCategory.setText(arrayCategory.get(positon).getName());
                                    }
                                }).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        // This session branch matches setData, except that any other status is
                        // ignored here, with no message shown.
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetStadiumShape(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String json = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");

                    if (status.equals("1")) {
                        try {
                            String dataString = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(dataString);

                            // Same flow as the category list: refill, then open the picker only if
                            // the list is non-empty.
                            arrayShape.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Country shape = new Country();
                                shape.setID(jsonObject1.getString("id"));
                                shape.setName(jsonObject1.getString("name"));
                                arrayShape.add(shape);
                            }

                            if (arrayShape != null && arrayShape.size() > 0) {

                                new CountryDialog(GDEDGroundInfoActivity.this, arrayShape, "Select facility/field shape", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        // A pick updates only shapeID and its label. Shape is not
                                        // among the fields Next requires.
                                        shapeID = arrayShape.get(positon).getID();
                                        tvShape.setText(arrayShape.get(positon).getName());
                                    }
                                }).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void ongetSports(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String json = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");

                    if (status.equals("1")) {
                        try {
                            String dataString = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(dataString);

                            arraySport.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Country sport = new Country();
                                sport.setID(jsonObject1.getString("id"));
                                sport.setName(jsonObject1.getString("name"));
                                arraySport.add(sport);
                            }

                            if (arraySport != null && arraySport.size() > 0) {

                                new CountryDialog(GDEDGroundInfoActivity.this, arraySport, "Select sports", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int positon) {
                                        // The flag is read at pick time. If the user taps
                                        // Secondary while a Primary dialog is still open, a pick
                                        // in the older dialog fills the secondary field.
                                        if (one){
                                            primarysportID = arraySport.get(positon).getID();
                                            tvPrimary.setText(arraySport.get(positon).getName());}
                                        else {
                                            secondarysportID = arraySport.get(positon).getID();
                                            tvSecondary.setText(arraySport.get(positon).getName());
                                        }

                                    }
                                }).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    JSONObject joMain;

    /**
     * Fetches the saved record directly through ApiInterface, not through the presenter. It
     * therefore shows and dismisses its own loader and handles the response inline.
     */
    private void getStadiumDetail() {
        String stadiumId = SharedPref.getString(GDEDGroundInfoActivity.this, "MystadiumID", "");
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());

        dataObject.addProperty("stadiumId", stadiumId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface mService = ApiInterface.Creator.newFullTeamService();
        Call<Object> mApi = mService.getStadiumDetail(jsonObject);
        mApi.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loader is dismissed on both success and failure, so it never stays up after
                // the call ends.
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            joMain = new JSONObject(json);
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            Log.e("getStadiumDetail #", json);

                            if (status.equals("1")) {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                // The labels are filled from the *Name fields and the IDs below
                                // from the id fields, so label and ID agree only if the server
                                // sends both.
                                etGroundName.setText(dataJsonObject.getString("name"));
                                tvCategory.setText(dataJsonObject.getString("stadiumCategoryName"));
                                etDesc.setText(dataJsonObject.getString("description"));
                                tvPrimary.setText(dataJsonObject.getString("primarySportsName"));
                                tvSecondary.setText(dataJsonObject.getString("secondarySportsName"));
                                tvShape.setText(dataJsonObject.getString("stadiumShapeName"));
                                // Size is stored as a code. For example, "3" displays Large. Any
                                // other value leaves the layout's default text, but sizeID still
                                // takes that raw value.
                                String siz = dataJsonObject.getString("size");
                                if (siz.equals("1")) {
                                    tvSize.setText("Small");
                                } else if (siz.equals("2")) {
                                    tvSize.setText("Medium");
                                } else if (siz.equals("3")) {
                                    tvSize.setText("Large");
                                }

                                // These assignments put the loaded IDs into the fields the save
                                // reads, so an unchanged form resubmits the same choices.
                                catID = dataJsonObject.getString("stadiumCategoryId");
                                primarysportID = dataJsonObject.getString("primarySports");
                                secondarysportID = dataJsonObject.getString("secondarySports");
                                shapeID = dataJsonObject.getString("shape");
                                sizeID = siz;
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                // Unlike setData, a non-success status here is shown as a toast,
                                // not an alert dialog.
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only hides the loader. The form stays empty or at its layout
                // defaults, with no message shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });

    }

    /**
     * Returns the activity itself, typed as Activity, for the alert dialogs and preference calls
     * above.
     */
    private Activity getContext() {
        return this;
    }

    @Override
    public void onSetStadiumPrices(Response<Object> response) {

    }
}
