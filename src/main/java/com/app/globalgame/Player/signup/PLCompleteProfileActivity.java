/*
 * Gathers the user's profile details (name, phone, address, optional about text) and submits them
 * through the presenter. On creation the activity binds its views, starts a GPSTracker and
 * reverse-geocodes the current or stored position into the address fields. Geocoding then requests
 * country, state and city lists, and each response fills the list that both the selection dialogs
 * and the submit-time ID lookup read. Picking a country requests states and picking a state
 * requests cities. In every response handler, server status 2 or 5 clears the login and restarts
 * at account-type selection.
 */
package com.app.globalgame.Player.signup;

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
import android.widget.RelativeLayout;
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

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the presenter's view and callback target, and as the click listener for the three
 * location TextViews, so every network result comes back into this same instance.
 */
public class PLCompleteProfileActivity extends BaseActivity implements ApiContract.MainView, ApiContract.CompleteProfileCallBack, View.OnClickListener {
    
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
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etZipCode)
    EditText etZipCode;
    @BindView(R.id.lblAbout)
    TextView lblAbout;
    @BindView(R.id.autocomplete)
    PlacesAutocompleteTextView mAutocomplete;
    @BindView(R.id.etAboutMe)
    EditText etAboutMe;
    @BindView(R.id.rlAbout)
    RelativeLayout rlAbout;
    /**
     * Set in onCreate and used for toasts, the loader and navigation, so it is valid only after
     * onCreate runs.
     */
    Context context;
    ApiContract.Presenter presenter;
    /**
     * Reused for the country, state and city responses alike, so it holds whichever list was
     * parsed last.
     */
    CountryModel countryModel;
    /**
     * Each of these three lists is cleared and refilled only by its own response handler. It stays
     * empty until that handler sees status 1, and the dialogs keep a reference to the same list
     * object.
     */
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();
    /**
     * Set by a dialog pick or by the name lookup in btnNext, and sent as "" if neither ever
     * matched.
     */
    String countryID = "", stateID = "", cityID = "";
    /**
     * countryName and stateName are the names passed to the state and city requests after a dialog
     * pick.
     */
    String countryName = "", stateName = "", cityName = "";
    GPSTracker tracker;
    /**
     * latitude/longitude is the point to geocode, and 0,0 means none is known yet.
     * latitude1/longitude1 take the tracker's reading on every initMapView call.
     */
    public double latitude = 0, longitude = 0, latitude1 = 0, longitude1 = 0;
    /**
     * Working copies of the form values. setData fills them from geocoding, and btnNext overwrites
     * them from the views before submitting.
     */
    String fstNm = "", lstNm = "", phoneNo = "",
            add1 = "", add2 = "", zipCode = "",
            country = "", state = "", city = "", aboutMe = "";
    
    /**
     * When no point is stored, the tracker's fix is used only if it can get a location; otherwise
     * no geocoding happens. Once a point is stored, from an earlier fix or a place pick, that
     * point is geocoded again and only latitude1/longitude1 are refreshed. Every call registers
     * the place listener again, even when no location was available.
     */
    public void initMapView(boolean animate) {
        if (latitude == 0 && longitude == 0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
                latitude1 = tracker.getLatitude();
                longitude1 = tracker.getLongitude();
                setData(animate, latitude, longitude);
            }
        } else {
            latitude1 = tracker.getLatitude();
            longitude1 = tracker.getLongitude();
            setData(animate, latitude, longitude);
        }
        
        
        // Choosing an autocomplete suggestion fetches its details. On success its coordinates
        // become the stored point and are geocoded, so later initMapView calls reuse them. A
        // failure leaves the form as it was.
        mAutocomplete.setOnPlaceSelectedListener(place -> mAutocomplete.getDetailsFor(place, new DetailsCallback() {
            @Override
            public void onSuccess(final PlaceDetails details) {
                
                latitude = details.geometry.location.lat;
                longitude = details.geometry.location.lng;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latitude, longitude));
                
                setData(true, latitude, longitude);
                
            }
            
            @Override
            public void onFailure(final Throwable failure) {
                
            }
        }));
    }
    
    /**
     * Reverse-geocodes one point into the address fields and then requests all three location
     * lists. This overload takes coordinates; setData(Response) handles the save result.
     */
    public void setData(boolean animate, Double lat, double lng) {
        
        try {
            // fall back to the stored location when none is known yet
            if (lat == 0 || lng == 0) {
                // With no saved coordinates the stored strings are empty, parseDouble throws
                // NumberFormatException, and the catch below skips the form fill and the list
                // requests. A point where either coordinate is exactly 0 also takes this path.
                lat = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.lat), ""));
                lng = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.longi), ""));
            }
            
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address. A geocoder I/O failure lands in the IOException catch.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            
            if (addresses.size() > 0) {
                //pick first location
                Log.e("hello", "setData: " + addresses.get(0).getAddressLine(0));
                // Only the first comma-separated part of the full address line is kept. For
                // example, "12 Main St, Springfield, 62701" gives "12 Main St", and a line without
                // commas is kept whole.
                String address = addresses.get(0).getAddressLine(0);
                String[] splited = address.split(",");
                add1 = splited[0];
                Log.e("TAG", "setData: " + splited[0]);
                add2 = addresses.get(0).getFeatureName();
                city = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
                country = addresses.get(0).getCountryName();
                zipCode = addresses.get(0).getPostalCode();
                
                etAdd1.setText(splited[0]);
                tvCity.setText(city);
                tvState.setText(state);
                tvCountry.setText(country);
                etZipCode.setText(zipCode);
                etAdd2.setText(add2);
                mAutocomplete.setText(splited[0]);
                
                // All three requests go out at once, and states and cities are requested by the
                // geocoded country and state names. Each response fills only its own list.
                callCountryApi();
                callStateApi(country);
                callCityApi(state);
                
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The order matters: views must be bound before use, and the presenter and tracker must exist
     * before initMapView, because it reads the tracker and its geocoding calls the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_complete_profile);
        ButterKnife.bind(this);
        
        presenter = new ApiPresenter(this, this);
        context = this;
        tvCountry.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tracker = new GPSTracker(this);
        try {
            // Any exception from locating or geocoding is swallowed here, so the screen still
            // opens with empty address fields.
            initMapView(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The about section appears only for role "2" or "4", and only role "2" gets the bio label
        // and hint.
        if (getRole().equals("2") || getRole().equalsIgnoreCase("4")) {
            rlAbout.setVisibility(View.VISIBLE);
        } else {
            rlAbout.setVisibility(View.GONE);
        }
        if (getRole().equalsIgnoreCase("2")) {
            lblAbout.setText("Your Bio");
            etAboutMe.setHint("Enter your bio");
        }
        
        // These overrides do not call the superclass methods, so only the formatting written here
        // applies to the phone field.
        etContactNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
                // Counts the characters after the cursor, so the cursor can be put back at the
                // same distance from the end after reformatting. For example, "5551" with the
                // cursor at the end gives 0.
                cursorComplement = s.length() - etContactNo.getSelectionStart();
                // more characters removed than added means the action was backspace
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // keep only the digits
                String phone = string.replaceAll("[^\\d]", "");
                
                
                // setText below re-enters this watcher. The flag makes that nested pass skip
                // formatting and reset, which stops endless recursion.
                if (!editedFlag) {
                    
                    // There is at least 6 digit number, phone format can be applied (xxx) xxx-xxxx
                    if (phone.length() >= 6 && !backspacingFlag) {
                        editedFlag = true;
                        // The digits "5551234" become "(555) 123" + "-" + "4" = "(555) 123-4", and
                        // each later keystroke is reformatted from the digits alone.
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) +
                                "-" + phone.substring(6);
                        etContactNo.setText(ans);
                        // Keeps the cursor the same number of characters from the end as before
                        // the edit.
                        etContactNo.setSelection(etContactNo.getText().length() - cursorComplement);
                    }
                    // There is at least 3 digit number ,short phone format can be applied (xxx) xxx
                    else if (phone.length() >= 3 && !backspacingFlag) {
                        // Here 3 to 5 digits apply, e.g. "5551" becomes "(555) 1" and "555"
                        // becomes "(555) ". Formatting is skipped while backspacing, so deleted
                        // punctuation is not put straight back.
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        etContactNo.setText(ans);
                        etContactNo.setSelection(etContactNo.getText().length() - cursorComplement);
                    }
                } else {
                    editedFlag = false;
                }
                
                // Updated after every change, including the nested pass, although btnNext reads
                // the field again anyway.
                phoneNo = etContactNo.getText().toString().trim();
            }
        });
        
        // These values are filled after the watcher is attached, so the stored phone number also
        // passes through the formatter.
        etContactNo.setText(getPhone());
        etFstNm.setText(firstName1());
        etLstNm.setText(lastName());
        etAboutMe.setText(about());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates that the tracker created in onCreate started.
        tracker.stopUsingGPS();
    }
    
    private void callCountryApi() {
        // Request body shape: {"data":{"langType":1,"token":...}}. The result arrives in
        // onGetCountry.
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", 1);
        dataObject.addProperty("token", getToken());
        
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getCountries(jsonObject);
    }
    
    /**
     * Despite its parameter name, this receives a country name, which is sent under "countryname".
     * The result arrives in onGetState.
     */
    private void callStateApi(String countryId) {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", 1);
        dataObject.addProperty("token", getToken());
        dataObject.addProperty("countryname", countryId);
        
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getState(jsonObject);
    }
    
    /**
     * Sends the state name under "stateName". The result arrives in onGetCity.
     */
    private void callCityApi(String name) {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", 1);
        dataObject.addProperty("token", getToken());
        dataObject.addProperty("stateName", name);
        
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);
        presenter.getCities(jsonObject);
    }
    
    @OnClick(R.id.ivBack)
    public void ivBack(View view) {
        onBackPressed();
    }
    
    /**
     * Back always goes to PLUploadPictureActivity and finishes this screen instead of popping the
     * back stack. The ivBack button uses this same path.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PLUploadPictureActivity.class);
        startActivity(intent);
        finish();
    }
    
    @OnClick(R.id.btnNext)
    public void btnNext(View view) {
        fstNm = etFstNm.getText().toString().trim();
        lstNm = etLstNm.getText().toString().trim();
        aboutMe = StringEscapeUtils.escapeJava(etAboutMe.getText().toString().trim());
        add1 = mAutocomplete.getText().toString().trim();
        add2 = etAdd2.getText().toString().trim();
        zipCode = etZipCode.getText().toString().trim();
        country = tvCountry.getText().toString().trim();
        state = tvState.getText().toString().trim();
        city = tvCity.getText().toString().trim();

        // Strips the formatting characters, e.g. "(555) 123-4567" becomes "5551234567". Any other
        // character, such as ".", remains and fails the digit-only check below.
        phoneNo = etContactNo.getText().toString().trim();
        phoneNo = phoneNo.replace("+", "");
        phoneNo = phoneNo.replace(" ", "");
        phoneNo = phoneNo.replace("_", "");
        phoneNo = phoneNo.replace("(", "");
        phoneNo = phoneNo.replace(")", "");
        phoneNo = phoneNo.replace("-", "");
        
        // The checks run in order, and the first failure shows one alert and sends nothing.
        // Country, state and city also fail when they still show their literal placeholder text.
        if (fstNm.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your first name.", "OK");
        } else if (lstNm.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your last name.", "OK");
        } else if (phoneNo.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter your contact number.", "OK");
        } else if (phoneNo.length() < 9 || !phoneNo.matches("[0-9]+$") || phoneNo.length() > 13) {
            // After stripping, the number must be only digits and between 9 and 13 digits
            // inclusive, so 10 digits pass and 8 or 14 fail.
            showAlertDialog(getContext(), "Alert", "Phone number should be 9 to 13 character long.", "OK");
        } else if (add1.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter address line 1.", "OK");
        } else if (country.isEmpty() || country.equals("Select country")) {
            showAlertDialog(getContext(), "Alert", "Please select country.", "OK");
        } else if (state.isEmpty()|| state.equals("Select state/province")) {
            showAlertDialog(getContext(), "Alert", "Please select state.", "OK");
        } else if (city.isEmpty()|| city.equals("Select city")) {
            showAlertDialog(getContext(), "Alert", "Please select city.", "OK");
        } else if (zipCode.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter zip code.", "OK");
        } else if (zipCode.length() < 4 || zipCode.length() > 10) {
            // Only the length is compared: 4 and 10 characters pass, 3 and 11 fail.
            showAlertDialog(getContext(), "Alert", "Zip code must be 4 to 10 digits", "OK");
        } else {
            
            // Resolves IDs from the names shown. An entry whose name equals the text ends the
            // search, otherwise the last list entry whose name contains the text wins, and an ID
            // picked in a dialog stays when nothing matches. Lists not loaded yet leave the IDs as
            // they are.
            for (int i = 0; i < arrayCountry.size(); i++) {
                // contains() runs against each entry's name. Validation has already ruled out an
                // empty country, state or city, so the empty text can never match every entry.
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

            // langType and type are inherited fields, and profileStatus is always sent as "2". The
            // save result arrives in setData(Response).
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("langType", langType);
            dataObject.addProperty("token", getToken());
            dataObject.addProperty("firstName", fstNm);
            dataObject.addProperty("lastName", lstNm);
            dataObject.addProperty("phone", phoneNo);
            dataObject.addProperty("description", aboutMe);
            dataObject.addProperty("addressFirst", add1);
            dataObject.addProperty("addressSecond", add2);
            dataObject.addProperty("zipcode", zipCode);
            dataObject.addProperty("city", city);
            dataObject.addProperty("state", state);
            dataObject.addProperty("country", country);
            dataObject.addProperty("countryId", countryID);
            dataObject.addProperty("stateId", stateID);
            dataObject.addProperty("cityId", cityID);
            dataObject.addProperty("type", type);
            dataObject.addProperty("profileStatus", "2");
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("data", dataObject);
            presenter.savePersonalInfo(jsonObject);


        }
    }
    
    @Override
    public void showProgress() {
        // The loader text comes from R.string.req. hideProgress asks AppLoader for a loader with
        // the same context and dismisses it.
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }
    
    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }
    
    
    /**
     * Handles the savePersonalInfo result. Only HTTP 200, 404 and 500 are handled; any other code
     * does nothing. The body is re-serialized with Gson and parsed with org.json, so a missing
     * "status" or "message" throws and ends in the toast below.
     */
    @Override
    public void setData(Response<Object> data) {
        
        try {
            switch (data.code()) {
                case 200 /*success*/:
                    
                    String s = new Gson().toJson(data.body());
                    JSONObject jObj = new JSONObject(s);
                    String status = jObj.getString("status");
                    String message = jObj.getString("message");
                    try {
                        // getString returns the nested object's text, which is parsed back into an
                        // object. If "data" is missing or not an object, the inner catch only
                        // logs, and the status handling below still runs.
                        String j1 = jObj.getString("data");
                        JSONObject jsonObject = new JSONObject(j1);
                        
                        SharedPref.setString(getContext(), "userData", jObj.getJSONObject("data").toString());
                        // Stores the returned profile status next to the full user data, and both
                        // are overwritten on every successful save.
                        SharedPref.setString(getContext(), "profileStatus", JsnParse.getI(context).getValFromJsn("profileStatus", jsonObject));
                        trackUserLoginOnFireBaseAnalytics();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    
                    
                    // Status 1 hands off to checkProfileStatus. Status 2 or 5 logs out. Any other
                    // status shows the server's message.
                    if (status.equals("1")) {
                        
                        checkProfileStatus();
                        
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent in = new Intent(context, AccountTypeSelectionActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task, so back cannot
                        // return to the signup screens.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finishAffinity();
                        
                    } else {
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }
                    
                    break;
                case 404:
                    //not found
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                
                case 500:
                    //server broken
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception ex) {
            Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onGetCountry(Response<Object> data) {
        try {
            switch (data.code()) {
                case 200 /*success*/:
                    String s;
                    
                    s = new Gson().toJson(data.body());
                    JSONObject jObj = new JSONObject(s);
                    String status = jObj.getString("status");
                    jObj.getString("message");
                    if (status.equals("1")) {
                        // The whole response is mapped to CountryModel, and its data entries
                        // become the selectable countries.
                        countryModel = new Gson().fromJson(s, CountryModel.class);
                        arrayCountry.clear();
                        arrayCountry.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent in = new Intent(this, AccountTypeSelectionActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finishAffinity();
                    }
                    
                    break;
                case 404:
                    //not found
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                
                case 500:
                    //server broken
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception ex) {
            Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onGetState(Response<Object> data) {
        try {
            switch (data.code()) {
                case 200 /*success*/:
                    String s;
                    s = new Gson().toJson(data.body());
                    JSONObject jObj = new JSONObject(s);
                    String status = jObj.getString("status");
                    jObj.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(s, CountryModel.class);
                        arrayState.clear();
                        arrayState.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent in = new Intent(this, AccountTypeSelectionActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finishAffinity();
                    }
                    
                    
                    break;
                case 404:
                    //not found
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                
                case 500:
                    //server broken
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception ex) {
            Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onGetCity(Response<Object> data) {
        try {
            switch (data.code()) {
                case 200 /*success*/:
                    String s;
                    s = new Gson().toJson(data.body());
                    JSONObject jObj = new JSONObject(s);
                    String status = jObj.getString("status");
                    jObj.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(s, CountryModel.class);
                        arrayCity.clear();
                        arrayCity.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent in = new Intent(this, AccountTypeSelectionActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                        finishAffinity();
                    }
                    
                    break;
                case 404:
                    //not found
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                
                case 500:
                    //server broken
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception ex) {
            Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onClick(View v) {
        // Dialogs open only when their list is non-empty. An empty country list triggers a reload,
        // so the user must tap again. Empty state or city lists only show an alert.
        switch (v.getId()) {
            case R.id.tvCountry:
                if (arrayCountry != null && arrayCountry.size() > 0) {
                    NewCountryDialog newCountryDialog = new NewCountryDialog(this, arrayCountry, "Select country", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            // The entry is taken from the same list the dialog showed, by
                            // position.
                            countryID = arrayCountry.get(positon).getId();
                            countryName = arrayCountry.get(positon).getName();
                            tvCountry.setText(arrayCountry.get(positon).getName());
                            // Clearing state and city forces new picks before validation passes.
                            // arrayState keeps the old entries until the new state response
                            // replaces them.
                            tvState.setText("");
                            tvCity.setText("");
                            callStateApi(countryName);
                            
                        }
                    });
                    newCountryDialog.show();
                } else {
                    callCountryApi();
                }
                break;
            case R.id.tvState:
                if (arrayState != null && arrayState.size() > 0) {
                    new NewCountryDialog(this, arrayState, "Select state", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            // Picking a state requests its cities but leaves the city text, cityID
                            // and arrayCity unchanged until the user picks again.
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
                    new NewCountryDialog(this, arrayCity, "Select city", new NewCountryDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogImageRunClick(int positon) {
                            cityID = arrayCity.get(positon).getId();
                            tvCity.setText(arrayCity.get(positon).getName());
                            
                        }
                    }).show();
                } else {
                    showAlertDialog(getContext(), "Alert", "Please select State..", "OK");
                }
                break;
        }
        
    }
    
    private Activity getContext() {
        // Returns this activity typed as Activity, for the alert dialogs.
        return PLCompleteProfileActivity.this;
    }
    @OnClick(R.id.rlLocation)
    public void rlLocation(View view) {
        try {
            initMapView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
