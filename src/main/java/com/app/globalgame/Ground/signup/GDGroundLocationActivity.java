/*
 * Collects a stadium's street address and map position during ground signup and sends both to the
 * server. On start, and again when the location row is tapped, initMapView takes a GPS fix if no
 * position is held yet, puts a marker on the map and reverse-geocodes the point through setData,
 * writing the result into the edit texts only when asked to. Picking a place in the autocomplete
 * box moves the marker and always fills the fields. btnNext validates the fields and posts them
 * with the held latitude and longitude through the presenter. setData(Response) handles the reply
 * and, on status "1", records profile status "4" and opens the pricing step.
 */
package com.app.globalgame.Ground.signup;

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
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.GPSTracker;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.OnPlaceSelectedListener;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GDGroundLocationActivity extends BaseActivity implements ApiContract.MainView {
    Context context;
    ApiContract.Presenter presenter;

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
    @BindView(R.id.autocomplete)
    PlacesAutocompleteTextView mAutocomplete;

    GPSTracker tracker;
    SupportMapFragment fm;

    private GoogleMap gmap;
    /**
     * Held position that btnNext sends. Both values at 0.0 means no position is known yet, which
     * makes initMapView ask the GPS tracker. Autocomplete picks overwrite it, and so do the stored
     * coordinates read in setData.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * Values read or geocoded last. btnNext rereads every one of them from the edit texts before
     * sending, so geocoded values reach the server only after they have been written into the
     * fields.
     */
    String add1 = "", add2 = "", country = "", state = "", city = "", zip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_location);
        ButterKnife.bind(this);
        context = this;
        // Passing this as the view lets the presenter report back through the MainView methods
        // below.
        presenter = new ApiPresenter(this);
        // Created before initMapView, which reads it; onDestroy stops it.
        tracker = new GPSTracker(this);
        // With false, the map is centred but the edit texts keep what the user typed.
        initMapView(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tracker.stopUsingGPS();
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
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
        } else if (!(zip.length() >= 5 && 10 >= zip.length())) {
            showAlertDialog(getContext(), "Alert", "Zip code must be 5 to 10 digits", "OK");
        } else {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("langType", langType);
            dataObject.addProperty("token", getToken());
            // Read from shared preferences and sent as "" when nothing is stored.
            dataObject.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));
            dataObject.addProperty("addressFirst", add1);
            dataObject.addProperty("addressSecond", add2);
            dataObject.addProperty("city", city);
            dataObject.addProperty("state", state);
            dataObject.addProperty("country", country);
            dataObject.addProperty("zipcode", zip);
            // Coordinates go as strings. They hold whatever initMapView, an autocomplete pick or
            // setData stored last, and stay 0.0 if none of them found a position.
            dataObject.addProperty("latitude", String.valueOf(latitude));
            dataObject.addProperty("longitude", String.valueOf(longitude));

            JsonObject requestDataObject = new JsonObject();
            // Wrapped as {"data": {...}}, the same envelope the pricing step sends.
            requestDataObject.add("data", dataObject);
            presenter.saveStadiumAdd(requestDataObject);
        }
    }

    @OnClick(R.id.ivClosePage)
    public void ivClosePage(View v) {
        onBackPressed();
    }

    @OnClick(R.id.rlLocation)
    public void rlLocation(View v) {
        // Re-centres on the held position, and this time writes the geocoded address into the
        // fields.
        initMapView(true);
    }

    /**
     * Only a 0.0,0.0 position is replaced by the GPS fix, so after an autocomplete pick, tapping
     * the location row keeps the picked place. Each call registers two map callbacks and replaces
     * the autocomplete listener.
     */
    public void initMapView(boolean fillFields) {
        if (latitude == 0.0 && longitude == 0.0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
            }
        }

        fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentMap);
        // Both callbacks receive the same map; this one only stores it in gmap.
        fm.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                loadMap(googleMap);
            }
        });
        // Draws the marker at zoom 10 and geocodes the position. fillFields is taken from the
        // enclosing call.
        fm.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                gmap = googleMap;
                MarkerOptions marker = new MarkerOptions();
                LatLng latLng = new LatLng(latitude, longitude);
                marker.position(latLng);

                // Clearing first leaves a single marker however often the map is re-centred.
                gmap.clear();
                googleMap.addMarker(marker);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
                gmap.animateCamera(cameraUpdate);
                gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // A position still at 0.0 here makes setData fall back to the coordinates stored
                // in shared preferences.
                setData(fillFields, latitude, longitude);
            }
        });

        mAutocomplete.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener() {
                    @Override
                    public void onPlaceSelected(final Place place) {
                        // Details are fetched asynchronously. On failure, the map, the position
                        // and the fields stay as they were.
                        mAutocomplete.getDetailsFor(place, new DetailsCallback() {
                            @Override
                            public void onSuccess(final PlaceDetails details) {
                                latitude = details.geometry.location.lat;
                                longitude = details.geometry.location.lng;

                                MarkerOptions marker = new MarkerOptions();
                                LatLng latLng = new LatLng(latitude, longitude);
                                marker.position(latLng);

                                // Same redraw as the map callback, except that fields are always
                                // filled for a picked place.
                                gmap.clear();
                                gmap.addMarker(marker);
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
                                gmap.animateCamera(cameraUpdate);
                                gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                setData(true, latitude, longitude);
                            }

                            @Override
                            public void onFailure(final Throwable failure) {
                            }
                        });
                    }
                });
    }

    public void loadMap(GoogleMap googleMap) {
        gmap = googleMap;

    }

    public void setData(boolean fillFields, Double lat, double longi) {
        try {
            // When the latitude is 0.0, both coordinates are read from shared preferences and kept
            // for the save; a missing stored value parses "" and throws NumberFormatException,
            // which the catch below handles like an IOException.
            if (lat == 0.0 || lat == 0.0) {
                lat = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.lat), ""));
                longi = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.longi), ""));
                latitude = lat;
                longitude = longi;
            }

            Geocoder geocoder;
            List<Address> addresses;
            // Results use the device's default locale.
            geocoder = new Geocoder(this, Locale.getDefault());
            // Only one result is asked for; an empty list, like an IOException, fills in nothing.
            addresses = geocoder.getFromLocation(lat, longi, 1);
            if (addresses.isEmpty()) return;
            Log.e("hello", "setData: " + addresses.get(0).getAddressLine(0));
            String address = addresses.get(0).getAddressLine(0);
            String[] parts = address.split(",");
            add1 = parts[0];
            Log.e("TAG", "setData: " + parts[0]);
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            zip = addresses.get(0).getPostalCode();

            if (fillFields) {
                etAdd1.setText(parts[0]);
                etAdd2.setText(addresses.get(0).getFeatureName());
                etCity.setText(city);
                etState.setText(state);
                etCountry.setText(country);
                etZip.setText(zip);
                // The search box shows the same first address segment.
                mAutocomplete.setText(parts[0]);
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        // The loader text comes from the R.string.req resource.
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    /**
     * Handles the reply to saveStadiumAdd. On HTTP 200 the body is re-serialised with Gson and
     * parsed as a JSONObject. Status "1" records profileStatus "4" and opens pricing. Status "2"
     * or "5" clears the login and restarts at account type selection. Any other status shows the
     * server message. 404 and 500 show toasts, and other codes do nothing.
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
                    // A missing or non-object "data" or "stadiumData" is only logged and does not
                    // stop the status handling below.
                    try {
                        String dataSet = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(dataSet);
                        JSONObject jobj = jsonObject1.getJSONObject("stadiumData");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status.equals("1")) {
                        SharedPref.setString(context, "profileStatus", "4");
                        Intent intent = new Intent(context, GDGroundPricingActivity.class);
                        startActivity(intent);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, and finishAffinity closes
                        // this activity's stack, so Back cannot return to signup.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(this, "Alert", message, "OK");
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
