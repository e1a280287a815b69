/*
 * Collects one sport, one price duration and a price for the stadium during ground signup, and
 * saves them as a single price entry. Tapping the sport label fetches the sports list, which
 * ongetSports then shows in a picker. Tapping the duration label shows a fixed Day/Month/Year
 * picker. Each picker writes the chosen name into its label and the id into sportID or durationID.
 * btnNext maps the shown duration name to durationid, validates, and sends the entry through
 * setStadiumPrices1. setData handles that reply and, on status "1", records profile status "5" and
 * opens the availability step.
 */
package com.app.globalgame.Ground.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GDGroundPricingActivity extends BaseActivity implements View.OnClickListener,
        ApiContract.MainView, ApiContract.GroundInfoCallBack {
    Context context;
    ApiContract.Presenter presenter;

    @BindView(R.id.tvSport)
    TextView tvSport;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.etPrice)
    EditText etPrice;

    /**
     * Country is used here as a plain id and name pair for both pickers.
     */
    ArrayList<Country> arraySport = new ArrayList<>();
    ArrayList<Country> arrayDuration = new ArrayList<>();

    /**
     * durationID is set by the duration picker. durationid is derived from the label text in
     * btnNext and is the value actually sent.
     */
    String sport = "", duration = "", sportID = "", durationID = "", price = "";
    String durationid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_pricing);
        ButterKnife.bind(this);
        context = this;
        // Passing this twice lets the presenter reach both the MainView methods and the
        // GroundInfoCallBack methods such as ongetSports.
        presenter = new ApiPresenter(this, this);

        // These two labels go through this activity's onClick, while btnNext and ivClosePage are
        // bound by annotation.
        tvSport.setOnClickListener(this);
        tvDuration.setOnClickListener(this);
    }

    /**
     * If the label text is not Day, Month or Year, durationid keeps its earlier value, which is
     * null at first. The "Select" check below runs after this mapping, so a placeholder label
     * never reaches the request.
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
        price = etPrice.getText().toString();
        sport = tvSport.getText().toString();
        duration = tvDuration.getText().toString();
        if (duration.equals("Day")) {
            durationid = "1";
        } else if (duration.equals("Month")) {
            durationid = "2";
        } else if (duration.equals("Year")) {
            durationid = "3";
        }

        // The placeholder text "Select" counts as no choice.
        if (sport.isEmpty() || sport.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please select sport.", "OK");
        } else if (duration.isEmpty() || duration.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please select price duration.", "OK");
        } else if (price.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter price.", "OK");
        } else if (price.equals("0") || price.equals("00") || price.equals("000") || price.equals("0000")) {
            showAlertDialog(getContext(), "Alert", "Please enter valid price.", "OK");
        } else {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("langType", langType);
            dataObject.addProperty("token", getToken());
            dataObject.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));

            JsonObject priceObject = new JsonObject();
            // sportID comes from the last sports picker choice and stays "" if the picker was
            // never used.
            priceObject.addProperty("sportsId", sportID);
            priceObject.addProperty("priceDuration", durationid);
            priceObject.addProperty("price", price);

            JsonArray priceArray = new JsonArray();
            priceArray.add(priceObject);

            // prices is an array holding this one entry.
            dataObject.add("prices", priceArray);

            JsonObject requestDataObject = new JsonObject();
            requestDataObject.add("data", dataObject);
            presenter.setStadiumPrices1(requestDataObject);
        }
    }

    @OnClick(R.id.ivClosePage)
    public void ivClosePage(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSport:
                callSportsApi();
                break;

            case R.id.tvDuration:
                // The list is rebuilt on each tap, so opening the picker again does not add
                // duplicate entries.
                arrayDuration.clear();
                arrayDuration.add(new Country("1", "Day"));
                arrayDuration.add(new Country("2", "Month"));
                arrayDuration.add(new Country("3", "Year"));
                new CountryDialog(this, arrayDuration, "Select price duration", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int position) {
                        durationID = arrayDuration.get(position).getID();
                        tvDuration.setText(arrayDuration.get(position).getName());
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends only the language and the token. The list comes back in ongetSports, which opens the
     * picker.
     */
    private void callSportsApi() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());

        JsonObject requestDataObject = new JsonObject();
        requestDataObject.add("data", dataObject);
        presenter.getStadiumSports(requestDataObject);
    }

    @Override
    public void showProgress() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    /**
     * Reply to setStadiumPrices1, handled like the address step; status "1" opens the availability
     * step, which goes on to photos and videos.
     */
    @Override
    public void setData(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String strStatusCode = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(strStatusCode);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    try {
                        String dataSet = jsonObject.getString("data");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status.equals("1")) {
                        // Records profileStatus "5", one above the "4" that the address step
                        // writes.
                        SharedPref.setString(context, "profileStatus", "5");
                        Intent intent = new Intent(context, GDGroundAvailabilityActivity.class);
                        startActivity(intent);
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

    /**
     * Rebuilds arraySport from the "data" array of id and name objects and opens the picker only
     * when that list is non-empty. Unlike setData, a status other than "1", "2" or "5" shows
     * nothing.
     */
    @Override
    public void ongetSports(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String strStatusCode = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(strStatusCode);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals("1")) {
                        try {
                            String dataSet = jsonObject.getString("data");
                            // "data" is read back as a string and parsed again as an array.
                            JSONArray items = new JSONArray(dataSet);
                            // Cleared before filling, so each fetch replaces the list rather than
                            // appending to it.
                            arraySport.clear();
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject obj = items.getJSONObject(i);
                                Country objInner = new Country();
                                objInner.setID(obj.getString("id"));
                                objInner.setName(obj.getString("name"));
                                arraySport.add(objInner);
                            }
                            if (arraySport != null && arraySport.size() > 0)
                                new CountryDialog(this, arraySport, "Select sports", new CountryDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogImageRunClick(int position) {
                                        // The position indexes arraySport as it was when the
                                        // dialog was built.
                                        sportID = arraySport.get(position).getID();
                                        tvSport.setText(arraySport.get(position).getName());
                                    }
                                }).show();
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
    public void ongetStadiumCategory(Response<Object> response) {

    }

    @Override
    public void ongetStadiumShape(Response<Object> response) {

    }

    /**
     * Handles a prices reply delivered through GroundInfoCallBack. Status "1" starts another
     * GDGroundPricingActivity, and so does any status other than "2" or "5", after showing the
     * server message. "2" and "5" clear the login as in setData.
     */
    @Override
    public void onSetStadiumPrices(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    String strStatusCode = new Gson().toJson(response.body());
                    JSONObject jsonObject = new JSONObject(strStatusCode);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    try {
                        String dataSet = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(dataSet);
                        JSONObject jobj = jsonObject1.getJSONObject("stadiumData");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status.equals("1")) {
                        Intent intent = new Intent(context, GDGroundPricingActivity.class);
                        startActivity(intent);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", message, "OK");
                        Intent intent = new Intent(context, GDGroundPricingActivity.class);
                        startActivity(intent);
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

    private Activity getContext() {
        return this;
    }
}
