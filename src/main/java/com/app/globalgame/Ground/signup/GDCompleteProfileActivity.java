/*
 * Collects the personal details for a profile (first and last name, phone, address, zip code,
 * country, state and city), pre-fills the address by reverse geocoding a device or autocomplete
 * location, and sends the result to the server through the presenter. The location goes from
 * initMapView into setData(boolean, Double, double), which fills the address views and asks the
 * presenter for country, state and city lists. Those lists come back in onGetCountry, onGetState
 * and onGetCity, and the selection dialogs in onClick read them. btnNext validates the views,
 * turns the chosen names into IDs using those lists, and submits the form; the reply comes back in
 * setData(Response). Views must be bound and the tracker created before initMapView runs, which
 * onCreate does in that order.
 */
package com.app.globalgame.Ground.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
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
import com.app.globalgame.model.CountryModel;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.GPSTracker;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.NewCountryDialog;
import com.app.globalgame.utils.SharedPref;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the view for ApiPresenter, so progress, the save reply and the three list replies all
 * come back here on its callback methods; onClick handles taps on the country, state and city text
 * views.
 */
public class GDCompleteProfileActivity extends BaseActivity implements ApiContract.MainView, ApiContract.CompleteProfileCallBack, View.OnClickListener {

    @BindView(R.id.etFstNm)
    EditText etFstNm;
    @BindView(R.id.etLstNm)
    EditText etLstNm;
    @BindView(R.id.etContactNo)
    EditText etContactNo;
    @BindView(R.id.etAdd1)
    EditText etAdd1;
    @BindView(R.id.etAdd2)
    EditText etAdd2;
    @BindView(R.id.etZipCode)
    EditText etZipCode;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.autocomplete)
    PlacesAutocompleteTextView mAutocomplete;
    Context context;
    ApiContract.Presenter presenter;
    CountryModel countryModel;
    /**
     * Replaced wholesale by onGetCountry; read by the country dialog and by the name-to-ID lookup
     * in btnNext.
     */
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();
    /**
     * IDs are set either by a dialog pick or by the name match in btnNext; countryName and
     * stateName are the values passed on to request the next level of list.
     */
    String countryID = "", stateID = "", cityID = "", countryName = "", stateName = "", cityName = "";
    GPSTracker tracker;
    /**
     * The chosen point that gets reverse geocoded; 0.0 for both coordinates means no point has
     * been chosen yet.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * The latest tracker reading, taken on each initMapView call whether or not it becomes the
     * chosen point.
     */
    public double latitude1 = 0.0;
    public double longitude1 = 0.0;

    /**
     * Tapping the location row runs initMapView again, which geocodes the point already chosen and
     * refreshes the latest tracker reading.
     */
    @OnClick(R.id.rlLocation)
    public void rlLocation(View v) {
        initMapView(true);
    }

    /**
     * Takes the tracker position as the chosen point only when none is set yet and the tracker
     * reports that it can give a location; otherwise it geocodes the point already held. If there
     * is no point and no location, nothing is geocoded and the fields stay empty. It registers the
     * place-selection listener on every call.
     */
    public void initMapView(final boolean isVisible) {
        // Only the exact pair (0.0, 0.0) counts as unset, so a real point with one zero coordinate
        // is geocoded as it is.
        if (latitude == 0.0 && longitude == 0.0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
                latitude1 = tracker.getLatitude();
                longitude1 = tracker.getLongitude();
                setData(isVisible, latitude, longitude);

            }
        } else {
            latitude1 = tracker.getLatitude();
            longitude1 = tracker.getLongitude();
            setData(isVisible, latitude, longitude);
        }
        // Picking a suggestion fetches its details asynchronously; on success the chosen point is
        // overwritten and geocoded, which refills the address views and requests the lists again.
        // On failure the fields keep their current values.
        mAutocomplete.setOnPlaceSelectedListener(
                place -> mAutocomplete.getDetailsFor(place, new DetailsCallback() {
                    @Override
                    public void onSuccess(PlaceDetails details) {
                        latitude = details.geometry.location.lat;
                        longitude = details.geometry.location.lng;
                        LatLng latLng = new LatLng(latitude, longitude);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        setData(true, latitude, longitude);
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                    }
                })
        );
    }

    /**
     * The parameters shadow the latitude1 and longitude1 fields, so the fallback below changes
     * only the local values. Any exception from geocoding or parsing stops the method before the
     * views are filled, leaving the screen as it was.
     */
    public void setData(boolean isNearby, Double latitude1, double longitude1) {
        try {


            // Fall back to the last stored location when no coordinates are known
            if (latitude1 == 0.0 || longitude1 == 0.0) {
                latitude1 = Double.parseDouble(SharedPref.getString(getActivity(), Labels.lat + "", ""));
                longitude1 = Double.parseDouble(SharedPref.getString(getActivity(), Labels.longi + "", ""));
            }
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // At most one address is requested. Every field below is read from index 0; an empty
            // list, like an IOException, fills in nothing.
            List<Address> addressList = geocoder.getFromLocation(latitude1, longitude1, 1);
            if (addressList.isEmpty()) return;
            Log.e("hello", "setData: " + addressList.get(0).getAddressLine(0));
            String locality = addressList.get(0).getAddressLine(0);
            add1 = locality.split(",")[0];
            Log.e("TAG", "setData: " + locality.split(",")[0]);
            // These copies in the form fields are overwritten from the views in btnNext; the views
            // set below are what gets submitted.
            add2 = addressList.get(0).getFeatureName();
            city = addressList.get(0).getLocality();
            state = addressList.get(0).getAdminArea();
            country = addressList.get(0).getCountryName();
            zipCode = addressList.get(0).getPostalCode();

            etAdd1.setText(locality.split(",")[0]);
            tvCity.setText(city);
            tvState.setText(state);
            tvCountry.setText(country);
            etZipCode.setText(zipCode);
            etAdd2.setText(add2);
            mAutocomplete.setText(locality.split(",")[0]);
            // Fetches all three lists, asking for states by the geocoded country name and for
            // cities by the geocoded state name, so the dialogs offer entries for the detected
            // place. Each reply writes only its own list, so they may arrive in any order.
            callCountryApi();
            callStateApi(country);
            callCityApi(state);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps run in a fixed order. The layout must be set before ButterKnife binds the views,
     * binding must come before the listeners are attached, and the tracker must exist before
     * initMapView reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_complete_profile);
        presenter = new ApiPresenter(this, this);
        context = this;
        ButterKnife.bind(this);
        tvCountry.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tracker = new GPSTracker(this);
        initMapView(false);
        // Formats the number as "(XXX) XXX-XXXX" while typing, skipping when deleting
        etContactNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            // cursorComplement is the number of characters after the cursor, so the cursor can be
            // put back at the same distance from the end after the text is rewritten; more
            // characters removed than added marks a deletion.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorComplement = s.length() - etContactNo.getSelectionStart();
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The layout is rebuilt from the digits alone each time, so the brackets, space
                // and dash this watcher added earlier never pile up.
                String phone = string.replaceAll("[^\\d]", "");

                // setText inside this method fires the watcher again; editedFlag makes that nested
                // call only reset the flag and skip formatting. For example, typing the digits
                // 1234567 gives "(123) 456-7", while 12345 gives "(123) 45". During deletion
                // nothing is reformatted.
                if (!editedFlag) {
                    if (phone.length() >= 6 && !backspacingFlag) {
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                        etContactNo.setText(ans);
                        etContactNo.setSelection(etContactNo.getText().length() - cursorComplement);
                    } else if (phone.length() >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        etContactNo.setText(ans);
                        etContactNo.setSelection(etContactNo.getText().length() - cursorComplement);
                    }
                } else {
                    editedFlag = false;
                }

                // Kept up to date on every change, although btnNext reads the view again before
                // validating.
                phoneNo = etContactNo.getText().toString().trim();


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Setting the stored phone runs the watcher, so a saved number shows up already formatted.
        etContactNo.setText(getPhone());
        etFstNm.setText(firstName1());
        etLstNm.setText(lastName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker's location updates when the screen is destroyed.
        tracker.stopUsingGPS();
    }

    /**
     * Every list request wraps its fields in a "data" object; the reply arrives in onGetCountry.
     */
    private void callCountryApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);
        presenter.getCountries(jsonObject1);
    }

    /**
     * Filters by country name rather than ID; the reply replaces arrayState in onGetState.
     */
    private void callStateApi(String country) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("countryname", country);

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);
        presenter.getState(jsonObject1);
    }


    /**
     * Filters by state name; the reply replaces arrayCity in onGetCity.
     */
    private void callCityApi(String state) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stateName", state);

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);
        presenter.getCities(jsonObject1);
    }

    /**
     * Form values, filled by geocoding and the phone watcher, then overwritten from the views in
     * btnNext right before validation.
     */
    String fstNm = "", lstNm = "", phoneNo = "", add1 = "", add2 = "", zipCode = "", country = "", state = "", city = "";

    @OnClick(R.id.ivBack)
    public void ivBack(View v) {
        onBackPressed();
    }

    /**
     * Back always opens GDUploadLogoActivity and finishes this screen, rather than returning to
     * whatever screen came before in the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, GDUploadLogoActivity.class));
        finish();
    }

    /**
     * Validates in a fixed order and shows only the first problem found. The address, zip,
     * country, state and city checks sit inside the valid-phone branch, so an invalid phone is
     * reported before any of them.
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
        fstNm = etFstNm.getText().toString().trim();
        lstNm = etLstNm.getText().toString().trim();
        add1 = mAutocomplete.getText().toString().trim();
        add2 = etAdd2.getText().toString().trim();
        zipCode = etZipCode.getText().toString().trim();
        country = tvCountry.getText().toString().trim();
        state = tvState.getText().toString().trim();
        city = tvCity.getText().toString().trim();
        phoneNo = etContactNo.getText().toString().trim();
        // Strips the formatting the watcher adds plus "+" and "_"; for example "(123) 456-7890"
        // becomes "1234567890", ten digits, which passes.
        phoneNo = phoneNo.replace("+", "");
        phoneNo = phoneNo.replace(" ", "");
        phoneNo = phoneNo.replace("_", "");
        phoneNo = phoneNo.replace("(", "");
        phoneNo = phoneNo.replace(")", "");
        phoneNo = phoneNo.replace("-", "");

        if (fstNm.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your first name.", "OK");
        } else if (lstNm.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your last name.", "OK");
        } else if (phoneNo.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your contact number.", "OK");
        } else if (phoneNo.length() >= 9 && phoneNo.matches("[0-9]+$") && 14 >= phoneNo.length()) {

            if (add1.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter address line 1.", "OK");
            } else if (zipCode.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter zip code.", "OK");
            } else if (zipCode.length() < 4 || zipCode.length() > 10) {
                showAlertDialog(getContext(), "Alert", "Zip code must be 4 to 10 digits", "OK");
            } else if (country.isEmpty() || country.equals("Select country")) {
                showAlertDialog(getContext(), "Alert", "Please select country.", "OK");
            } else if (state.isEmpty() || state.equals("Select state/province")) {
                showAlertDialog(getContext(), "Alert", "Please select state.", "OK");
            } else if (city.isEmpty() || city.equals("Select city")) {
                showAlertDialog(getContext(), "Alert", "Please select city.", "OK");
            } else {

                // The match uses contains; an exact name match ends the search, otherwise the last
                // match in the list wins. If nothing matches, the ID keeps its earlier value,
                // which starts as "".
                for (int i = 0; i < arrayCountry.size(); i++) {
                    // For example, with "British Indian Ocean Territory" before "India" and a
                    // country of "India", the ID is first set to the territory, then replaced by
                    // India, where the exact match stops the loop.
                    if (arrayCountry.get(i).getName().contains(country)) {
                        countryID = arrayCountry.get(i).getId();
                        if (arrayCountry.get(i).getName().equals(country)) break;
                    }
                }
                for (int i = 0; i < arrayState.size(); i++) {
                    if (arrayState.get(i).getName().contains(state)) {
                        stateID = arrayState.get(i).getId();
                        if (arrayState.get(i).getName().equals(state)) break;
                    }
                }
                for (int i = 0; i < arrayCity.size(); i++) {
                    if (arrayCity.get(i).getName().contains(city)) {
                        cityID = arrayCity.get(i).getId();
                        if (arrayCity.get(i).getName().equals(city)) break;
                    }
                }

                // Sent with profileStatus "2" and the role stored under "userRole", which defaults
                // to "2" when nothing is stored; the reply is handled in setData(Response).
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", langType);
                jsonObject.addProperty("token", getToken());
                jsonObject.addProperty("firstName", fstNm);
                jsonObject.addProperty("lastName", lstNm);
                jsonObject.addProperty("phone", phoneNo);
                jsonObject.addProperty("addressFirst", add1);
                jsonObject.addProperty("addressSecond", add2);
                jsonObject.addProperty("zipcode", zipCode);
                jsonObject.addProperty("city", city);
                jsonObject.addProperty("state", state);
                jsonObject.addProperty("country", country);
                jsonObject.addProperty("type", type);
                jsonObject.addProperty("cityId", cityID);
                jsonObject.addProperty("stateId", stateID);
                jsonObject.addProperty("countryId", countryID);
                jsonObject.addProperty("profileStatus", "2");
                jsonObject.addProperty("role", SharedPref.getString(this, "userRole", "2"));

                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.add("data", jsonObject);
                presenter.savePersonalInfo(jsonObject1);

            }

        } else {
            showAlertDialog(getContext(), "Alert", "Phone number must be 9 to 13 digits", "OK");
        }
    }

    @Override
    public void showProgress() {
        // Called by the presenter around its requests to show a loader with the request text.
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
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("message");
                    // Stores the user data and profileStatus from the reply before the status
                    // check. If data is missing or is not an object, the JSONException is caught
                    // here, so the status is still acted on.
                    try {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject_data = new JSONObject(data);
                        SharedPref.setString(getContext(), "userData", jsonObject.getJSONObject("data").toString());
                        SharedPref.setString(getContext(), "profileStatus", JsnParse.getI(context).getValFromJsn("profileStatus", jsonObject_data));
                        trackUserLoginOnFireBaseAnalytics();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Status "1" opens GDGroundInfoActivity without finishing this screen; "2" or
                    // "5" clears the login and restarts at account type selection in a cleared
                    // task; any other status shows the server message.
                    if (status.equals("1")) {
                        startActivity(new Intent(context, GDGroundInfoActivity.class));
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", msg, "OK");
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
    public void onGetCountry(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        // countryModel is shared by all three list callbacks, so it holds
                        // whichever reply came last; only the list contents copied out are kept
                        // per level.
                        countryModel = gson.fromJson(json, CountryModel.class);
                        arrayCountry.clear();
                        arrayCountry.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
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
    public void onGetState(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        countryModel = gson.fromJson(json, CountryModel.class);
                        arrayState.clear();
                        arrayState.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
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
    public void onGetCity(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    String status = jsonObject.getString("status");
                    jsonObject.getString("message");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        countryModel = gson.fromJson(json, CountryModel.class);
                        arrayCity.clear();
                        arrayCity.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCountry:
                if (arrayCountry != null && arrayCountry.size() > 0) {
                    new NewCountryDialog(this, arrayCountry, "Select country", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            // Picking a country clears the state and city text and asks for states
                            // of the chosen country by name; arrayState is replaced only when that
                            // reply arrives.
                            countryID = arrayCountry.get(positon).getId();
                            countryName = arrayCountry.get(positon).getName();
                            tvCountry.setText(arrayCountry.get(positon).getName());
                            tvState.setText("");
                            tvCity.setText("");
                            callStateApi(countryName);
                        }

                    }).show();
                } else {
                    callCountryApi();
                }

                break;
            case R.id.tvState:
                if (arrayState != null && arrayState.size() > 0) {
                    new NewCountryDialog(this, arrayState, "Select state", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            // Picking a state asks for its cities by name; the city text is not
                            // cleared here.
                            stateID = arrayState.get(positon).getId();
                            stateName = arrayState.get(positon).getName();
                            tvState.setText(arrayState.get(positon).getName());
                            callCityApi(stateName);
                        }

                    }).show();
                } else {
                    showAlertDialog(getContext(), "Alert", "Please select country..", "OK");
                }
                break;
            case R.id.tvCity:
                if (arrayCity != null && arrayCity.size() > 0) {
                    new NewCountryDialog(this, arrayCity, "Select ciity", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            // The ID set here is checked again in btnNext, where the exact name
                            // match normally finds the same entry.
                            cityID = arrayCity.get(positon).getId();
                            cityName = arrayCity.get(positon).getName();
                            tvCity.setText(arrayCity.get(positon).getName());
                        }

                    }).show();
                } else {
                    showAlertDialog(getContext(), "Alert", "Please select state..", "OK");
                }
                break;
        }
    }

    /**
     * Returns this activity, which the alert dialogs are built on.
     */
    private Activity getContext() {
        return this;
    }
}
