/*
 * Lets the user set and save a stadium's address and map position. On create it picks a starting
 * position (GPS fix, else stored latitude/longitude) and shows it as a marker on the map. It then
 * fetches the stadium's saved details to prefill the address fields. A place picked in the
 * autocomplete box, or a tap on the location row, reverse-geocodes a position into the fields.
 * Next validates the fields and sends them with `latitude`/`longitude` through the presenter, and
 * `setData(Response)` handles the reply. The map callbacks, autocomplete listener and submit all
 * share the `latitude`/`longitude` fields.
 */
package com.app.globalgame.Ground.EditGround;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.GPSTracker;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDEDGroundLocationActivity extends BaseActivity implements ApiContract.MainView {

    /**
     * Set to this activity in `onCreate`; used for loaders, toasts and intents, including inside
     * the network callback.
     */
    Context context;

    @BindView(R.id.autocomplete)
    PlacesAutocompleteTextView mAutocomplete;
    @BindView(R.id.etAdd1)
    EditText etAdd1;
    @BindView(R.id.etAdd2)
    EditText etAdd2;
    @BindView(R.id.etCountry)
    EditText etCountry;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etZip)
    EditText etZip;

    SupportMapFragment fm;
    GoogleMap gmap;
    ApiContract.Presenter presenter;
    JSONObject joMain;
    GPSTracker tracker;
    /**
     * 0.0 for both coordinates means no position yet, and only that state makes `initMapView` look
     * one up. Autocomplete picks overwrite these, and `btnNext` sends them.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Filled from the fields by `btnNext`, or from the geocoder by `setData(boolean, ...)`.
     */
    String add1 = "", add2 = "", country = "", state = "", city = "", zip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_location);
        // Binding must come before `initMapView`, which registers a listener on `mAutocomplete`.
        ButterKnife.bind(this);
        context = this;
        presenter = new ApiPresenter(this);
        // Created before `initMapView`, which reads the GPS fix from it.
        tracker = new GPSTracker(this);

        // Passing false places the marker without writing geocoded text into the fields, so the
        // server details below can fill them.
        initMapView(false);

        getStadiumDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS updates started by the tracker created in `onCreate`.
        tracker.stopUsingGPS();
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
        // Checks run in order and only the first failing one shows a dialog. The second address
        // line is optional.
        add1 = etAdd1.getText().toString();
        add2 = etAdd2.getText().toString();
        country = etCountry.getText().toString();
        state = etState.getText().toString();
        city = etCity.getText().toString();
        zip = etZip.getText().toString();

        if (add1.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter address.", "OK");
        } else if (country.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter country.", "OK");
        } else if (state.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter state.", "OK");
        } else if (city.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter city.", "OK");
        } else if (zip.isEmpty()) {
            showAlertDialog(getContext(), "Alert", "Please enter zip code.", "OK");
        } else if (zip.length() < 5 || 10 < zip.length()) {
            showAlertDialog(getContext(), "Alert", "Zip code must be 5 to 10 digits", "OK");
        } else {
            // Coordinates are sent as strings, e.g. 12.5 becomes "12.5". The payload is wrapped
            // under a "data" key.
            JsonObject dataObj = new JsonObject();
            dataObj.addProperty("langType", langType);
            dataObj.addProperty("token", getToken());
            dataObj.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));
            dataObj.addProperty("addressFirst", add1);
            dataObj.addProperty("addressSecond", add2);
            dataObj.addProperty("city", city);
            dataObj.addProperty("state", state);
            dataObj.addProperty("country", country);
            dataObj.addProperty("zipcode", zip);
            dataObj.addProperty("latitude", String.valueOf(latitude));
            dataObj.addProperty("longitude", String.valueOf(longitude));

            JsonObject mainObj = new JsonObject();
            mainObj.add("data", dataObj);

            // The reply is handled by `setData(Response<Object>)` below.
            presenter.saveStadiumAdd(mainObj);
        }
    }

    @OnClick(R.id.ivClosePage)
    public void ivClosePage(View v) {
        onBackPressed();
    }

    @OnClick(R.id.rlLocation)
    public void rlLocation(View v) {
        // `latitude`/`longitude` are already set by now, so no new GPS read happens. The map
        // recentres on the last position and its geocoded address is written into the fields.
        initMapView(true);
    }

    /**
     * Resolves a position if none is set, then draws it once the map is ready. With `setData`
     * true, the geocoded address is also written into the fields. It also (re)registers the
     * autocomplete listener.
     */
    public void initMapView(boolean setData) {
        if (latitude == 0.0 && longitude == 0.0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
            } else {
                // If there is no GPS fix, this falls back to the stored lat/long. An empty stored
                // value makes parseDouble throw NumberFormatException, which is caught here and
                // leaves the position unset.
                try {
                    // `Labels` values are turned into preference keys by appending an empty
                    // string.
                    latitude = Double.parseDouble(SharedPref.getString(getActivity(), Labels.lat + "", ""));
                    longitude = Double.parseDouble(SharedPref.getString(getActivity(), Labels.longi + "", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentMap);
        // The first callback only stores the map. The second also stores it, then clears it, adds
        // one marker at zoom 10 and reverse-geocodes the same position.
        fm.getMapAsync(googleMap -> loadMap(googleMap));
        fm.getMapAsync(googleMap -> {
            gmap = googleMap;
            MarkerOptions mp = new MarkerOptions();
            LatLng sydney = new LatLng(latitude, longitude);
            mp.position(sydney);
            // Clearing first keeps a single marker on the map.
            gmap.clear();
            gmap.addMarker(mp);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(sydney, 10);
            gmap.animateCamera(cameraUpdate);
            gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            setData(setData, latitude, longitude);
        });

        mAutocomplete.setOnPlaceSelectedListener(place -> {
            mAutocomplete.getDetailsFor(place, new DetailsCallback() {
                @Override
                public void onSuccess(PlaceDetails placeDetails) {
                    // The picked place replaces the shared position, so a later Next sends these
                    // coordinates.
                    latitude = placeDetails.geometry.location.lat;
                    longitude = placeDetails.geometry.location.lng;
                    MarkerOptions mp = new MarkerOptions();
                    LatLng sydney = new LatLng(latitude, longitude);
                    mp.position(sydney);
                    // Uses `gmap` from the map-ready callbacks above.
                    gmap.clear();
                    gmap.addMarker(mp);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(sydney, 10);
                    gmap.animateCamera(cameraUpdate);
                    gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    // Always true here, so a picked place overwrites every address field.
                    setData(true, latitude, longitude);
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        });
    }

    /**
     * Stores the map for the autocomplete handler.
     */
    public void loadMap(GoogleMap googleMap) {
        gmap = googleMap;
    }

    /**
     * The parameters shadow the fields, so the stored-value fallback changes only the local
     * coordinates used for geocoding. Every result is copied into `add1`..`zip`, but the views
     * change only when `setData` is true. I/O and parse errors are logged and leave everything as
     * it was.
     */
    public void setData(boolean setData, Double latitude, double longitude) {
        try {
            if (latitude == 0 || latitude == 0) {
                latitude = Double.parseDouble(SharedPref.getString(getActivity(), Labels.lat + "", ""));
                longitude = Double.parseDouble(SharedPref.getString(getActivity(), Labels.longi + "", ""));
            }

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses;
            // This asks for at most one result. An empty list leaves the fields as they were.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            add1 = addresses.get(0).getAddressLine(0);
            add2 = addresses.get(0).getFeatureName();
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            zip = addresses.get(0).getPostalCode();
            if (setData) {
                etAdd1.setText(add1);
                etCity.setText(city);
                etState.setText(state);
                etCountry.setText(country);
                etZip.setText(zip);
                etAdd2.setText(add2);
                mAutocomplete.setText(add1);
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        // Shows the loader built from the activity context.
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        // Dismisses through `AppLoader` with the same context as `showProgress`.
        AppLoader.appLoader(context, "").dismiss();
    }

    /**
     * Handles the saveStadiumAdd response. Status "1" moves on to pricing. "2" or "5" clears the
     * login and restarts at account selection with the back stack cleared. Any other status shows
     * the message.
     */
    @Override
    public void setData(Response<Object> data) {
        try {
            // HTTP codes other than 200, 404 and 500 are ignored. A missing "status" or "message"
            // throws and ends in the toast below.
            switch (data.code()) {
                case 200:
                    String json = new Gson().toJson(data.body());
                    JSONObject mainObj = new JSONObject(json);
                    String status = mainObj.getString("status");
                    String message = mainObj.getString("message");
                    try {
                        // Only checks that data.stadiumData parses; nothing is kept from it. A
                        // failure is logged and the status handling still runs.
                        String dataStr = mainObj.getString("data");
                        JSONObject dataObj = new JSONObject(dataStr);
                        dataObj.getJSONObject("stadiumData");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status.equals("1")) {
                        startActivity(new Intent(context, GDEDGroundPricingActivity.class));
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent2 = new Intent(context, AccountTypeSelectionActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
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

    private void getStadiumDetail() {
        // Reads the stadium id under "MystadiumID", not the "stadiumID" key used by `btnNext`.
        String stadiumId = SharedPref.getString(context, "MystadiumID", "");

        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", langType);
        dataObj.addProperty("token", getToken());
        dataObj.addProperty("stadiumId", stadiumId);

        JsonObject mainObj = new JsonObject();
        mainObj.add("data", dataObj);

        // This request calls the service directly rather than through the presenter, so the loader
        // is shown here and dismissed in both callbacks.
        AppLoader.appLoader(context, getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService()
                .getStadiumDetail(mainObj)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    String json = new Gson().toJson(response.body());
                                    // The parsed reply is kept in `joMain`; the checks below use a
                                    // second parse of the same JSON.
                                    joMain = new JSONObject(json);
                                    JSONObject joMain1 = new JSONObject(json);
                                    String status = joMain1.getString("status");
                                    String message = joMain1.getString("message");
                                    Log.e("getStadiumDetail #", json);

                                    if (status.equals("1")) {
                                        // Each `getString` throws when its key is absent. Fields
                                        // set before the missing key keep their new text, and the
                                        // outer catch shows the error.
                                        JSONObject dataObj = joMain1.getJSONObject("data");

                                        // Cached so the value is on hand before any geocoding
                                        // replaces it.
                                        add2 = dataObj.getString("addressSecond");
                                        etAdd1.setText(dataObj.getString("addressFirst"));
                                        etAdd2.setText(dataObj.getString("addressSecond"));
                                        etCity.setText(dataObj.getString("city"));
                                        etState.setText(dataObj.getString("state"));
                                        etCountry.setText(dataObj.getString("country"));
                                        etZip.setText(dataObj.getString("zipcode"));

                                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                        SharedPref.clearLogin(context);
                                        Intent intent2 = new Intent(context, AccountTypeSelectionActivity.class);
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent2);
                                        finishAffinity();
                                    } else {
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
                        // A network failure only hides the loader, with no message and the fields
                        // left as they were.
                        AppLoader.appLoader(context, "").dismiss();
                    }
                });
    }

    /**
     * Gives the alert dialogs this activity as their host.
     */
    private Activity getContext() {
        return this;
    }
}
