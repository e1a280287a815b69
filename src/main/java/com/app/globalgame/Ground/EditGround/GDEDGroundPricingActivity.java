/*
 * Loads one stadium's existing price entry so the user can edit its price, sport and price
 * duration, then sends the edited entry back. onCreate binds the views, creates an ApiPresenter
 * that reports back through this activity, and starts getStadiumDetail. Its reply fills the price
 * field and duration label, stores the entry id and sport id, and then calls callSportsApi, whose
 * reply in ongetSports fills the sport list and shows the name that matches the stored sport id.
 * btnNext validates the fields and passes the request to the presenter; a successful reply in
 * setData opens the availability screen. Every reply handler treats status 2 or 5 as a lost
 * session, clears the login and restarts at account type selection.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDEDGroundPricingActivity extends BaseActivity implements View.OnClickListener, ApiContract.MainView, ApiContract.GroundInfoCallBack {
    /**
     * Set to this activity in onCreate; the loader, toasts and intents use it.
     */
    Context context;
    /**
     * Filled only by ongetSports; the sport dialog refuses to open while it is empty.
     */
    ArrayList<Country> arraySport = new ArrayList<>();
    /**
     * Rebuilt with the three fixed durations on every tap of the duration label.
     */
    ArrayList<Country> arrayDuration = new ArrayList<>();
    String sport = "", duration = "";
    /**
     * sportID is sent with the save. durationID is set by the dialog, but the request sends
     * durationid, which btnNext derives from the label text.
     */
    String sportID = "", durationID = "";
    String price = "";
    ApiContract.Presenter presenter;
    @BindView(R.id.tvSport)
    TextView tvSport;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.etPrice)
    EditText etPrice;
    /**
     * Derived in btnNext from the duration label: Day gives 1, Month 2, Year 3. Any other label
     * keeps the previous value.
     */
    String durationid = "";
    /**
     * Both are copied from the first price entry in the stadium detail reply. id goes back in the
     * saved entry, and sportid is matched against the sport list to preselect its name.
     */
    String id, sportid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_pricing);
        ButterKnife.bind(this);
        context = this;
        // Replies to presenter requests come back through this activity's callbacks, such as
        // setData for the price save.
        presenter = new ApiPresenter(this, this);

        // The two labels act as pickers through onClick. btnNext and ivClosePage are wired by the
        // @OnClick bindings instead.
        tvSport.setOnClickListener(this);
        tvDuration.setOnClickListener(this);

        // Starts the load chain; sports are fetched only after this reply reports status 1.
        getStadiumDetail();
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View v) {

        // Everything is read from the views at tap time, so the labels, not the picker fields,
        // decide what is validated.
        price = etPrice.getText().toString();
        sport = tvSport.getText().toString();
        duration = tvDuration.getText().toString();

        // Example: label "Month" sets durationid to "2". The picker's own durationID is not
        // consulted here.
        if (duration.equals("Day")) {
            durationid = "1";
        } else if (duration.equals("Month")) {
            durationid = "2";
        } else if (duration.equals("Year")) {
            durationid = "3";
        }

        // The checks run in order, and only the first failure shows an alert; nothing is sent in
        // that case. Only the exact strings "0" through "0000" count as an invalid price, so "5"
        // passes.
        if (price.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter Price.", "OK");
        } else if (price.equals("0") || price.equals("00") || price.equals("000") || price.equals("0000")) {
            showAlertDialog(getContext(), "Alert", "Please enter valid Price.", "OK");
        } else if (sport.isEmpty() || sport.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please Select Sport.", "OK");
        } else if (duration.isEmpty() || duration.equals("Select")) {
            showAlertDialog(getContext(), "Alert", "Please Select Price Duration.", "OK");
        } else {

            // Body shape: {"data": {langType, token, stadiumId, "prices": [{sportsId,
            // priceDuration, price, id, stadiumId}]}}. The stadium id comes from the "stadiumID"
            // key, while the load reads "MystadiumID".
            JsonObject mainObj = new JsonObject();

            mainObj.addProperty("langType", langType);
            mainObj.addProperty("token", getToken());
            mainObj.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));

            JsonObject details = new JsonObject();
            details.addProperty("sportsId", sportID);
            details.addProperty("priceDuration", durationid);
            details.addProperty("price", price);
            details.addProperty("id", id);
            details.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));

            JsonArray jsonArray = new JsonArray();
            jsonArray.add(details);

            mainObj.add("prices", jsonArray);
            JsonObject obj = new JsonObject();
            obj.add("data", mainObj);

            // The reply arrives in setData.
            presenter.setStadiumPrices1(obj);


        }


    }

    @OnClick(R.id.ivClosePage)
    public void ivClosePage(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Tapping before the sports reply has arrived does nothing, because the list is still
            // empty.
            case R.id.tvSport:

                if (arraySport != null && arraySport.size() > 0) {
                    new CountryDialog(this, arraySport, "Select sports", new CountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int position) {

                            // Picking a sport sets both the id that is sent and the label that
                            // btnNext validates.
                            sportID = arraySport.get(position).getID();
                            tvSport.setText(arraySport.get(position).getName());

                        }
                    }).show();
                }

                break;

            case R.id.tvDuration:
                // Clearing first keeps the list at exactly three entries across repeated taps.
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
     * Asks for the sport list with only langType and token under "data". It is called only after a
     * successful stadium detail reply.
     */
    private void callSportsApi() {
        JsonObject obj = new JsonObject();

        obj.addProperty("langType", langType);
        obj.addProperty("token", getToken());

        JsonObject jsonO = new JsonObject();
        jsonO.add("data", obj);

        presenter.getStadiumSports(jsonO);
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
     * Handles the price save reply. The body is turned back into JSON text with Gson and parsed as
     * a JSONObject so status and message can be read as strings. HTTP codes other than 200, 500
     * and 404 do nothing, and any parse error is shown as a toast.
     */
    @Override
    public void setData(Response<Object> t) {
        try {

            switch (t.code()) {

                case 200://ok
                    String response = new Gson().toJson(t.body());
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    String data = "";
                    // The inner try makes a missing "data" field print a stack trace instead of
                    // skipping the status handling below.
                    try {
                        data = jsonObject.getString("data");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                    if (status.equals("1")) {

                        // The availability screen opens on top, and this screen is not finished,
                        // so back returns here.
                        Intent intent = new Intent(context, GDEDGroundAvailabilityActivity.class);
                        startActivity(intent);

                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                        // The clear-task flags together with finishAffinity remove every screen of
                        // this task, so back cannot reach a logged-out screen.
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();

                    } else {

                        showAlertDialog(getContext(), "Alert", message, "OK");

                    }
                    break;
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void ongetSports(Response<Object> t) {
        try {
            switch (t.code()) {

                case 200://ok
                    String response = new Gson().toJson(t.body());
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    if (status.equals("1")) {

                        try {
                            String data = jsonObject.getString("data");
                            JSONArray js = new JSONArray(data);
                            // Clearing before filling stops a repeated reply from duplicating
                            // entries.
                            arraySport.clear();

                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonObject1 = js.getJSONObject(i);
                                Country sport = new Country();

                                sport.setID(jsonObject1.getString("id"));
                                sport.setName(jsonObject1.getString("name"));

                                arraySport.add(sport);
                            }

                            // The loop sets the label for each id equal to sportid, so with
                            // duplicate ids the last match wins. With no match, the label keeps
                            // its layout text.
                            if (arraySport != null && arraySport.size() > 0) {
                                for (int i = 0; i < arraySport.size(); i++) {
                                    if (arraySport.get(i).getID().equals(sportid)) {
                                        tvSport.setText(arraySport.get(i).getName());
                                    }
                                }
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
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onSetStadiumPrices(Response<Object> t) {
        try {
            switch (t.code()) {

                case 200://ok
                    String response = new Gson().toJson(t.body());
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    String data = "";
                    try {
                        data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);

                        JSONObject jsonObject2 = jsonObject1.getJSONObject("stadiumData");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (status.equals("1")) {
                        Intent intent = new Intent(context, GDEDGroundPricingActivity.class);
                        startActivity(intent);

                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();

                    } else {

                        showAlertDialog(getContext(), "Alert", message, "OK");
                        Intent intent = new Intent(context, GDEDGroundPricingActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Required by the callback interface; this screen takes no action on this reply.
     */
    @Override
    public void ongetStadiumCategory(Response<Object> t) {

    }

    @Override
    public void ongetStadiumShape(Response<Object> t) {

    }

    /**
     * Calls the API directly through ApiInterface.Creator.newFullTeamService rather than the
     * presenter, so it shows and dismisses the loader itself. The stadium id is read from
     * "MystadiumID".
     */
    private void getStadiumDetail() {
        String filePath = SharedPref.getString(this, "MystadiumID", "");

        JsonObject mainObj = new JsonObject();

        mainObj.addProperty("langType", langType);
        mainObj.addProperty("token", getToken());
        mainObj.addProperty("stadiumId", filePath);

        JsonObject obj = new JsonObject();
        obj.add("data", mainObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface api = ApiInterface.Creator.newFullTeamService();
        Call<Object> responseBodyCall = api.getStadiumDetail(obj);
        responseBodyCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {

                    switch (response.code()) {

                        case 200://ok
                            String res = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            Log.e("getStadiumDetail #", res);

                            if (status.equals("1")) {
                                // getJSONArray throws when "prices" is absent. The outer catch
                                // then shows a toast, and callSportsApi is never reached.
                                JSONArray prices = jsonObject.getJSONArray("prices");

                                if (prices != null && prices.length() > 0) {

                                    // Only the first price entry is loaded into the form.
                                    JSONObject jsonObject1 = prices.getJSONObject(0);
                                    id = jsonObject1.getString("id");
                                    etPrice.setText(jsonObject1.getString("price"));
                                    sportid = jsonObject1.getString("sportsId");
                                    // This local shadows the durationid field, which is set only
                                    // in btnNext.
                                    String durationid = jsonObject1.getString("priceDuration");
                                    sportID = jsonObject1.getString("sportsId");

                                    // The inverse of btnNext's mapping; any other value leaves the
                                    // label unchanged.
                                    if (durationid.equals("1")) {
                                        tvDuration.setText("Day");
                                    } else if (durationid.equals("2")) {
                                        tvDuration.setText("Month");
                                    } else if (durationid.equals("3")) {
                                        tvDuration.setText("Year");
                                    }
                                }
                                // Runs after the prices are read so that sportid is set before
                                // ongetSports compares ids. It also runs when the prices array is
                                // empty.
                                callSportsApi();


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();

                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                // A network failure only hides the loader; no message is shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Returns this activity for showAlertDialog calls.
     */
    private Activity getContext() {
        return this;
    }

}
