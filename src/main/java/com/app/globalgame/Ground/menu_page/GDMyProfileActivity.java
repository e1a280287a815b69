/*
 * Shows and edits the signed-in user's personal profile. On start it fills the form from a
 * user-info request, loads the country list through the presenter, and reverse-geocodes the device
 * position or a picked place into the address fields. Choosing a country fetches its states, and
 * choosing a state fetches its cities; these lists back the pickers and the name-to-ID lookup done
 * on save. A photo from the gallery or camera is uploaded at once, and only the returned media
 * name is kept for the later save request. Every response handler here treats status "1" as
 * success, treats "2" or "5" by clearing the login and restarting at account type selection, and
 * shows a toast for HTTP 404 or 500.
 */
package com.app.globalgame.Ground.menu_page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.UploadGalleryActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.CountryModel;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.GPSTracker;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.NewCountryDialog;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MainView and CompleteProfileCallBack so the ApiPresenter built in onCreate can report
 * progress and deliver the save, country, state and city responses back here. It is also the click
 * listener for the country, state and city labels.
 */
public class GDMyProfileActivity extends BaseActivity implements ApiContract.MainView, ApiContract.CompleteProfileCallBack, View.OnClickListener {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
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
    @BindView(R.id.img_camera)
    RelativeLayout img_camera;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etAboutMe)
    EditText etAboutMe;
    /**
     * Created in onCreate with this activity as both view and callback. It carries the country,
     * state, city and save requests, while the profile fetch and the photo upload call the service
     * directly.
     */
    ApiContract.Presenter presenter;
    Context context;
    /**
     * Reused as a parse target for country, state and city responses alike; only the lists copied
     * out of it are kept.
     */
    CountryModel countryModel;
    /**
     * Filled by onGetCountry and read by the country picker and by the ID lookup in btnNext. It
     * stays empty until the first successful country response.
     */
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    /**
     * Replaced by each successful state response. A new request is sent for the saved country when
     * the profile loads, and again whenever a country is picked.
     */
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    /**
     * Replaced by each successful city response, requested for the saved state on profile load and
     * again after each state pick.
     */
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();
    /**
     * Picture waiting to be uploaded, set in onActivityResult. It is null after a failed gallery
     * path lookup, and uploadMedia then sends nothing.
     */
    File fileImage;
    /**
     * These IDs start empty, take the saved values from the profile response, and are then
     * overwritten by picker choices and by the name lookup in btnNext just before saving.
     */
    String countryID = "";
    String stateID = "";
    String cityID = "";
    @BindView(R.id.img_profile)
    ImageView img_profile;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Server-side name of the profile image. It starts as the profile's "image" value, is replaced
     * after a successful upload, and is sent as "image" when saving.
     */
    String mediaName = "";
    /**
     * Names sent to the state and city list requests, which filter by name rather than by ID.
     */
    String countryName = "";
    String stateName = "";
    String cityName = "";
    /**
     * Position used for reverse geocoding. A value of 0.0 for both means no position yet, which
     * initMapView uses to decide whether to take the first tracker fix.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double latitude1 = 0.0;
    public double longitude1 = 0.0;
    @BindView(R.id.autocomplete)
    PlacesAutocompleteTextView mAutocomplete;
    @BindView(R.id.lblAbout)
    TextView lblAbout;
    /**
     * Created in onCreate before initMapView first reads it, and stopped in onDestroy.
     */
    GPSTracker tracker;
    @BindView(R.id.rlAbout)
    RelativeLayout rlAbout;

    @BindView(R.id.moreImg)
    ImageView moreImg;


    /**
     * Tapping the location row calls initMapView with true, so the geocoded address is written
     * into the visible fields.
     */
    @OnClick(R.id.rlLocation)
    public void rlLocation(View v) {
        initMapView(true);
    }

    /**
     * Gets a position from the tracker and geocodes it. Then it registers a listener on the
     * autocomplete field that fetches details for a chosen suggestion and geocodes that place's
     * coordinates instead. A failed details lookup does nothing, so the fields keep their previous
     * values.
     */
    public void initMapView(boolean setValue) {
        // With no position yet, the tracker is used only if it reports it can get a location.
        // Otherwise nothing is geocoded on this call.
        if (latitude == 0.0 && longitude == 0.0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
                latitude1 = tracker.getLatitude();
                longitude1 = tracker.getLongitude();
                setData(setValue, latitude, longitude);

            }
        } else {
            // A position already exists, so the tracker is read again and geocoded without
            // checking canGetLocation first.
            latitude = tracker.getLatitude();
            longitude = tracker.getLongitude();
            setData(setValue, latitude, longitude);
        }


        mAutocomplete.setOnPlaceSelectedListener(
                place -> {

                    mAutocomplete.getDetailsFor(place, new DetailsCallback() {
                        @Override
                        public void onSuccess(PlaceDetails details) {
                            latitude = details.geometry.location.lat;
                            longitude = details.geometry.location.lng;

                            MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude));

                            // Always passes true because the user chose this place explicitly, so
                            // its address replaces what the form shows.
                            setData(true, latitude, longitude);

                        }

                        @Override
                        public void onFailure(Throwable failure) {
                        }
                    });
                });

    }

    /**
     * Reverse-geocodes one coordinate pair into the address fields. A zero latitude is replaced,
     * together with the longitude, by coordinates stored in SharedPref under Labels.lat and
     * Labels.longi. If that text does not parse as a number, the NumberFormatException is caught
     * and nothing changes. The first result is always copied into add1, add2, city, state, country
     * and zip. The views change only when setAddress is true.
     */
    public void setData(boolean setAddress, Double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            if (latitude == 0 || latitude == 0.000) {
                latitude = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.lat), ""));
                longitude = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.longi), ""));
            }
            // Asks for at most one result. Geocoder throws IOException when its service cannot be
            // reached, and the catch below swallows it.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && addresses.size() > 0) {
                Log.e("hello", "setData: " + addresses.get(0));
                String address1 = addresses.get(0).getAddressLine(0);
                // Only the part of the first address line before the first comma is kept. For
                // example, "12 Main St, Springfield, IL" gives "12 Main St" in add1, the
                // first-line field and the autocomplete box.
                String[] split = address1.split(",");
                add1 = split[0];
                Log.e("TAG", "setData: " + split[0]);

                add2 = addresses.get(0).getFeatureName();
                city = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
                country = addresses.get(0).getCountryName();
                zip = addresses.get(0).getPostalCode();

                // onCreate passes false, so the first geocode only stores values and does not
                // overwrite what the saved profile later puts into the form.
                if (setAddress == true) {
                    etAdd1.setText(split[0]);
                    tvCity.setText(city);
                    tvState.setText(state);
                    tvCountry.setText(country);
                    etZipCode.setText(zip);
                    etAdd2.setText(add2);
                    mAutocomplete.setText(split[0]);
                }

            }


        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * Form values read in btnNext just before validation. add1, add2, city, state and country are
     * also written by setData. Of the two zip fields, zipCode is the one sent on save.
     */
    String fstNm = "";
    String lstNm = "";
    String phoneNo = "";
    String add1 = "";
    String add2 = "";
    String zipCode = "";
    String country = "";
    String state = "";
    String city = "";
    String zip = "";
    String aboutMe = "";

    /**
     * ButterKnife.bind must run before any bound view is touched, and the presenter and tracker
     * must exist before initMapView and callCountryApi use them. The country list and profile
     * requests then run at the same time. The profile response in turn requests states and cities
     * for the saved names, so the pickers match the saved location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_my_profile);
        ButterKnife.bind(this);
        tvPageTitle.setText("Profile");
        imgBackAppbar.setOnClickListener(this);
        presenter = new ApiPresenter(this, this);
        context = this;
        tvCountry.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tracker = new GPSTracker(this);
        initMapView(false);
        callCountryApi();
        getprofile();

        // This replaces the listener set above, so the back arrow calls onBackPressed rather than
        // going through the switch in onClick.
        imgBackAppbar.setOnClickListener(view -> {
            onBackPressed();
        });
        // The About section shows only for roles "4" and "2". Any other role hides it, but btnNext
        // still sends its text.
        if (getRole().equals("4") || getRole().equalsIgnoreCase("2")) {
            rlAbout.setVisibility(View.VISIBLE);

        } else
            rlAbout.setVisibility(View.GONE);

        // Role "2" keeps the same field but relabels it as a bio.
        if (getRole().equalsIgnoreCase("2")) {
            lblAbout.setText("Your Bio");
            etAboutMe.setHint("Enter your bio");
        }
        // Only role "2" gets the gallery shortcut icon in the app bar.
        if (getRole().equals("2")) {
            moreImg.setImageResource(R.drawable.gallery_img);
            moreImg.setVisibility(View.VISIBLE);
            moreImg.setPadding(0, 0, 30, 0);
        }
        // Formats the contact number as it is typed. It also formats the number loaded by
        // getprofile, because setText there fires this watcher. All three callbacks are overridden
        // without calling super, so the base class's own formatting never runs.
        etContactNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            // Records how many characters lie after the cursor, and whether this edit removes text
            // (count > after), so deletions are left unformatted.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Strips everything but digits and rebuilds the text. setText fires this method again,
            // so editedFlag is set first; the nested call sees it, clears it and skips formatting,
            // which stops an endless loop. setSelection then puts the cursor cursorComplement
            // characters before the end.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                String phone = string.replaceAll("[^\\d]", "");
                if (!editedFlag) {

                    // With six or more digits the text becomes area code, three digits and the
                    // rest. For example, digits 5551234567 become "(555) 123-4567", and 1234567
                    // becomes "(123) 456-7".
                    if (phone.length() >= 6 && !backspacingFlag) {
                        editedFlag = true;
                        // substring(6) takes all remaining digits with no upper limit. The 9 to 13
                        // digit rule is checked only in btnNext.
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
                    // Reached by the nested call made by setText above; resetting here lets the
                    // next real edit be formatted.
                    editedFlag = false;
                }
                // Kept current on every edit, though btnNext reads and cleans the field again
                // itself.
                phoneNo = etContactNo.getText().toString().trim();
            }
        });
    }

    /**
     * Releases the tracker created in onCreate when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tracker.stopUsingGPS();
    }

    /**
     * Posts {"data":{langType, token}} straight to the service and manages the loader itself. On
     * status "1" it fills the form and the stored IDs and names from data.personalData. Each key
     * is read with getString, so one missing key throws; the outer catch then shows the exception
     * message and the remaining fields stay unfilled.
     */
    private void getprofile() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());

        JsonObject data = new JsonObject();
        data.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserInfo(data).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:

                            String json = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(json);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            // Only this branch fills the form. Any other status either ends the
                            // session or shows the server message.
                            if (status.equals("1")) {
                                JSONObject jsonObject1 = obj.getJSONObject("data");
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("personalData");
                                etFstNm.setText(jsonObject2.getString("firstName"));
                                etLstNm.setText(jsonObject2.getString("lastName"));
                                etContactNo.setText(jsonObject2.getString("phone"));
                                // The description is saved Java-escaped by btnNext, so it is
                                // unescaped here. For example, a stored backslash-n shows again as
                                // a real line break.
                                etAboutMe.setText(StringEscapeUtils.unescapeJava(jsonObject2.getString("description")));
                                etAdd1.setText(jsonObject2.getString("addressFirst"));
                                mAutocomplete.setText(jsonObject2.getString("addressFirst"));
                                etAdd2.setText(jsonObject2.getString("addressSecond"));
                                etZipCode.setText(jsonObject2.getString("zipcode"));
                                tvCountry.setText(jsonObject2.getString("country"));
                                tvState.setText(jsonObject2.getString("state"));
                                tvCity.setText(jsonObject2.getString("city"));
                                mediaName = jsonObject2.getString("image");
                                countryID = jsonObject2.getString("countryId");
                                countryName = jsonObject2.getString("country");
                                stateID = jsonObject2.getString("stateId");
                                stateName = jsonObject2.getString("state");
                                cityID = jsonObject2.getString("cityId");
                                cityName = jsonObject2.getString("city");

                                // Both requests go out together. The city request uses the saved
                                // state name and does not wait for the state response.
                                callStateApi(countryName);
                                callCityApi(stateName);
                                try {
                                    // The picture is loaded from "profileimage", while mediaName
                                    // keeps the separate "image" value that the save request sends
                                    // back.
                                    Glide.with(context).load(jsonObject2.getString("profileimage"))
                                            .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_profile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status "2" or "5" logs out: the saved login is cleared and a new
                                // task starts at account type selection, and finishAffinity closes
                                // this task's activities.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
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
                    // Any parse failure, including a missing key, reaches here and is shown as a
                    // toast with the exception message.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Sends a fixed langType of 1, unlike getprofile and btnNext, which send the langType field.
     * The result arrives in onGetCountry.
     */
    private void callCountryApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());

        JsonObject data = new JsonObject();
        data.add("data", jsonObject);
        presenter.getCountries(data);
    }

    /**
     * Filters states by country name rather than ID. The result replaces arrayState in onGetState.
     */
    private void callStateApi(String CountryName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("countryname", CountryName);

        JsonObject data = new JsonObject();
        data.add("data", jsonObject);
        presenter.getState(data);
    }

    /**
     * Filters cities by state name. The result replaces arrayCity in onGetCity.
     */
    private void callCityApi(String stateName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", 1);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stateName", stateName);

        JsonObject data = new JsonObject();
        data.add("data", jsonObject);
        presenter.getCities(data);
    }

    @OnClick(R.id.img_camera)
    public void img_camera(View view) {
        showPictureDialog();
    }

    /**
     * Opens the gallery upload screen in edit mode. Its button is shown only for role "2", as set
     * in onCreate.
     */
    @OnClick(R.id.moreImg)
    public void moreImg(View view) {
        startActivity(new Intent(this, UploadGalleryActivity.class).putExtra("is_edit", true));
    }

    /**
     * Offers the two photo sources. Item positions 0 and 1 must stay in the same order as the
     * switch below.
     */
    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {"Gallery", "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallery();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    /**
     * Picks from external image storage. The chosen item comes back as a content URI in
     * onActivityResult under the GALLERY code.
     */
    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * No output URI is passed, so the camera app returns only a small thumbnail Bitmap in the
     * "data" extra, which onActivityResult reads.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Reads and cleans the form, then validates it in a fixed order and shows only the first
     * failing message. When everything passes, it resolves the location IDs by name and sends the
     * save through the presenter; the reply arrives in setData(Response).
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View view) {
        fstNm = etFstNm.getText().toString().trim();
        lstNm = etLstNm.getText().toString().trim();
        // The about text is Java-escaped, so line breaks and quotes travel as escape sequences.
        // getprofile reverses this when loading.
        aboutMe = StringEscapeUtils.escapeJava(etAboutMe.getText().toString().trim());
        add1 = mAutocomplete.getText().toString().trim();
        add2 = etAdd2.getText().toString().trim();
        zipCode = etZipCode.getText().toString().trim();
        country = tvCountry.getText().toString().trim();
        state = tvState.getText().toString().trim();
        city = tvCity.getText().toString().trim();
        phoneNo = etContactNo.getText().toString().trim();
        // Strips the characters the phone watcher and users add. For example, "(555) 123-4567"
        // becomes 5551234567, which is ten digits and passes the 9 to 13 check.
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

        } else if (phoneNo.length() < 9 || !phoneNo.matches("[0-9]+$") || phoneNo.length() > 13) {
            showAlertDialog(getContext(), "Alert", "Contact number must be 9 to 13 digits", "OK");
        } else if (add1.isEmpty()) {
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
            // Each name that contains the shown text overwrites the ID, and an exact match ends
            // the search, so "Georgia" keeps its own ID even with "South Georgia" in the list.
            // If nothing matches, the ID from the dialog or profile stays.
            for (int i = 0; i < arrayCountry.size(); i++) {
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
            // Sends both the location names and the resolved IDs, the current mediaName, and the
            // Java-escaped description.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("langType", langType);
            jsonObject.addProperty("token", getToken());
            jsonObject.addProperty("firstName", fstNm);
            jsonObject.addProperty("lastName", lstNm);
            jsonObject.addProperty("phone", phoneNo);
            jsonObject.addProperty("description", aboutMe);
            jsonObject.addProperty("addressFirst", add1);
            jsonObject.addProperty("addressSecond", add2);
            jsonObject.addProperty("zipcode", zipCode);

            jsonObject.addProperty("city", city);
            jsonObject.addProperty("state", state);
            jsonObject.addProperty("country", country);
            jsonObject.addProperty("countryId", countryID);
            jsonObject.addProperty("stateId", stateID);
            jsonObject.addProperty("cityId", cityID);
            jsonObject.addProperty("type", type);
            jsonObject.addProperty("image", mediaName);
            // Role comes from SharedPref "userRole" and falls back to "2" when nothing is stored.
            jsonObject.addProperty("role", SharedPref.getString(this, "userRole", "2"));

            JsonObject data = new JsonObject();
            data.add("data", jsonObject);
            presenter.savePersonalInfo(data);
        }
    }

    /**
     * MainView progress hooks. They use the same AppLoader show and dismiss calls as the direct
     * service requests in this class.
     */
    @Override
    public void showProgress() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    /**
     * Handles the save response from the presenter, which is a different overload from the
     * geocoding setData. Before the status is checked, a JSON object under "data" is cached as
     * "userData" in SharedPref. If "data" is missing or not an object, the JSONException is caught
     * and status handling still runs.
     */
    @Override
    public void setData(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:

                    String json = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    String message = obj.getString("message");
                    try {
                        String string = obj.getString("data");
                        JSONObject jsonObject = new JSONObject(string);
                        SharedPref.setString(getContext(), "userData", obj.getJSONObject("data").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success the user is told and the screen closes through onBackPressed,
                    // returning to the previous screen.
                    if (status.equals("1")) {
                        Toast.makeText(context, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        // Any other status shows the server's message in a dialog and keeps the
                        // form open for another try.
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
     * Fills arrayCountry from a successful response. A status other than "1", "2" or "5" leaves
     * the list as it was and shows no message.
     */
    @Override
    public void onGetCountry(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:

                    String json = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    String message = obj.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(json, CountryModel.class);
                        // The list is cleared and refilled in place, so the same list object stays
                        // in use for later pickers and lookups.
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

    /**
     * Fills arrayState in the same way. Each response replaces the whole list, whichever country
     * it was requested for.
     */
    @Override
    public void onGetState(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:

                    String json = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    String message = obj.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(json, CountryModel.class);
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

    /**
     * Fills arrayCity in the same way, replacing the whole list with each response.
     */
    @Override
    public void onGetCity(Response<Object> response) {
        try {
            switch (response.code()) {
                case 200:

                    String json = new Gson().toJson(response.body());
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    String message = obj.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(json, CountryModel.class);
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

    /**
     * Drives the chained pickers. Picking a country clears state and city and fetches states;
     * picking a state clears city and fetches cities; picking a city sets only its ID and label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCountry:
                // If the country list has not arrived yet, a tap sends the country request again
                // instead of opening the dialog.
                if (arrayCountry != null && arrayCountry.size() > 0) {
                    NewCountryDialog dialog = new NewCountryDialog(this, arrayCountry, "Select country", position -> {
                        countryID = arrayCountry.get(position).getId();
                        countryName = arrayCountry.get(position).getName();
                        tvCountry.setText(arrayCountry.get(position).getName());
                        // Clearing the labels makes btnNext reject the form until a new state and
                        // city are chosen.
                        tvState.setText("");
                        tvCity.setText("");
                        callStateApi(countryName);
                    });
                    dialog.show();
                } else {
                    callCountryApi();
                }
                break;
            case R.id.tvState:
                if (arrayState != null && arrayState.size() > 0) {
                    NewCountryDialog dialog = new NewCountryDialog(this, arrayState, "Select state", position -> {
                        stateID = arrayState.get(position).getId();
                        stateName = arrayState.get(position).getName();
                        tvState.setText(arrayState.get(position).getName());
                        tvCity.setText("");
                        callCityApi(stateName);
                    });
                    dialog.show();
                } else {
                    showAlertDialog(getContext(), "Alert", "Please select country..", "OK");
                }

                break;
            case R.id.tvCity:
                if (arrayCity != null && arrayCity.size() > 0) {
                    NewCountryDialog dialog = new NewCountryDialog(this, arrayCity, "Select city", position -> {
                        // Unlike the other two pickers, this one sends no further request.
                        cityID = arrayCity.get(position).getId();
                        tvCity.setText(arrayCity.get(position).getName());
                    });
                    dialog.show();
                } else {
                    showAlertDialog(getContext(), "Alert", "Please select state..", "OK");
                }

                break;
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory under the given name.
     * The File reference is returned even after an exception, so the caller may get a path whose
     * file is missing or only partly written.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        //create a file to write bitmap data
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            // createNewFile does nothing when the file exists, and the stream below overwrites it.
            // The camera always uses "GlobalGame.png", so each capture replaces the last one.
            file.createNewFile();

            //Convert bitmap to byte array
            Bitmap bitmapp = bitmap;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            bitmapp.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is RESULT_CANCELED, so a backed-out picker or camera uploads nothing.
        if (resultCode == 0) {
            return;
        }
        // Gallery results are uploaded only when an intent with a URI came back.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // Gallery picks are turned into a file path through the MediaStore DATA
                    // column. On failure fileImage is cleared and nothing is uploaded.
                    fileImage = new File(getRealPathFromURI(contentURI));
                } catch (Exception e) {
                    fileImage = null;
                    e.printStackTrace();
                }
                uploadMedia();
            }

        } else if (requestCode == CAMERA) {
            // The camera branch also checks RESULT_OK, so no thumbnail is read unless the capture
            // succeeded.
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                fileImage = bitmapToFile(this, bitmap, "GlobalGame.png");
                uploadMedia();
            }

        }

    }

    /**
     * Inserts the bitmap into the shared MediaStore image collection with the title "avtar" and
     * parses the returned string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row. The
     * result is "" when there is no resolver or the query returns no cursor.
     */
    public String getRealPathFromURI(Uri contentURI) {
        String result = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // A missing DATA column gives index -1, and the exception that follows is caught
                // in onActivityResult, which clears fileImage.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Uploads fileImage as multipart straight to the service and shows the returned thumbnail. The
     * profile itself changes only when btnNext later sends the new mediaName.
     */
    public void uploadMedia() {
        if (fileImage != null) {
            // The file part is always named "avtar.png" under the "files" field, whatever the
            // source file is called.
            MultipartBody.Part vFile = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            // A plain text part with the value "1" is passed as mediaUpload's first argument
            // alongside the file.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface.Creator.newFullTeamService().mediaUpload(photoRequestBody, vFile).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:

                                    String jsonStr = new Gson().toJson(response.body());
                                    JSONObject root = new JSONObject(jsonStr);
                                    String status = root.getString("status");
                                    String message = root.getString("message");
                                    if (status.equals("1")) {
                                        JSONArray dataArray = root.getJSONArray("data");

                                        // Only the first element of the "data" array is used. An
                                        // empty array leaves mediaName and the picture unchanged.
                                        if (dataArray.length() > 0) {
                                            JSONObject object = dataArray.getJSONObject(0);
                                            // Both values are read through JsnParse by key.
                                            // "mediaName" is what the save request sends, and the
                                            // thumbnail URL is used only for display.
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", object);
                                            String imgUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", object);
                                            RequestOptions options = new RequestOptions();
                                            options.diskCacheStrategy(DiskCacheStrategy.ALL);
                                            options.transforms(new RoundedCorners(25));
                                            try {
                                                Glide.with(context).load(imgUrl).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_profile);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                        // A status of "2" or "5" from the upload ends the session
                                        // just as the other handlers do.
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
                                    Toast.makeText(GDMyProfileActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDMyProfileActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;

                            }
                        } catch (Exception e) {
                            Toast.makeText(GDMyProfileActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        AppLoader.appLoader(context, "").dismiss();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns this activity for the showAlertDialog calls, including those made from inside
     * callbacks.
     */
    private Activity getContext() {
        return this;
    }
}
