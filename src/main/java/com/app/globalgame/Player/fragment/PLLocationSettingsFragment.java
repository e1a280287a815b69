/*
 * Lets a player switch location-based notifications on or off and keep a list of named locations,
 * then sends both to the server. When the view is created it loads the user's profile to fill the
 * list and the toggle, and each place picked in the autocomplete field is reverse-geocoded to an
 * address line and appended to that list. The fragment and the inner adapter hold the same list
 * object, so server reloads, additions and removals all change the data that saveLocationDataAPI
 * serializes when Next is pressed. The toggle state lives in isEnable and in locationBaseNotif,
 * the "0"/"1" string sent as locationBasedNoti.
 */
package com.app.globalgame.Player.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.UserInfo;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.GPSTracker;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.OnPlaceSelectedListener;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLLocationSettingsFragment extends Fragment {
    @BindView(R.id.btnToggle)
    ToggleButton btnToggle;
    @BindView(R.id.txtNotif)
    TextView txtNotif;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Not bound by ButterKnife; it is looked up in onViewCreated, after the root view exists.
     */
    RecyclerView gridLocation;
    /**
     * Both coordinates start at 0, which initMapView reads as "no fix yet"; the GPS reading and
     * each selected place overwrite them.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * String copies of the GPS reading, written only in initMapView and used only for logging.
     */
    String lat = "", lon = "";
    /**
     * Mirrors the toggle. onClick flips it and the profile response sets it; onClick reads it
     * instead of the button's own checked state.
     */
    private boolean isEnable = false;
    @BindView(R.id.txtLocation)
    PlacesAutocompleteTextView txtLocation;
    Context context;
    GPSTracker tracker;
    /**
     * Last address line produced by setData; it becomes the label of a newly added entry.
     */
    String location;
    View view;
    /**
     * Shared by reference with locationAdapter. Its order is both the display order and the order
     * in which entries are sent to the server.
     */
    private List<UserInfo.Data.NotificationlocationData> notificationlocationDataList = new ArrayList<>();
    @BindView(R.id.btnNext)
    MaterialButton btnNext;
    private LocationAdapter locationAdapter;
    /**
     * "0" means off and "1" means on; it is sent unchanged as locationBasedNoti.
     */
    private String locationBaseNotif = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once per fragment instance, so a repeated
        // onCreateView returns the same view without binding it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pl_location_settings, null);
            ButterKnife.bind(this, view);
        }

        context = getActivity();
        // A new tracker is created on every onCreateView; onDestroy stops it.
        tracker = new GPSTracker(context);
        // Passes false because setData(true, ...) calls locationAdapter, and the adapter is only
        // created in onViewCreated, which runs after this method returns.
        initMapView(false);
        return view;
    }

    /**
     * Resolves a starting position and registers the place listener. Stored coordinates are
     * reused. Otherwise the GPS tracker is asked, and if it cannot give a location setData is not
     * called at all.
     */
    public void initMapView(final boolean addToList) {
        // Only both coordinates being exactly 0 counts as unset here, while setData falls back
        // when either one is 0.
        if (latitude == 0 && longitude == 0) {
            if (tracker.canGetLocation()) {
                latitude = tracker.getLatitude();
                longitude = tracker.getLongitude();
                lat = Double.toString(latitude);
                lon = Double.toString(longitude);
                Log.e("lat", "initMapView: " + lat);
                Log.e("long", "initMapView: " + lon);
                setData(addToList, latitude, longitude);

            }
        } else {
            setData(addToList, latitude, longitude);
        }
        // Details are fetched asynchronously. On success the chosen coordinates overwrite the
        // fields and the place is appended through setData(true, ...). On failure nothing is
        // added.
        txtLocation.setOnPlaceSelectedListener(new OnPlaceSelectedListener() {
            @Override
            public void onPlaceSelected(Place place) {
                txtLocation.getDetailsFor(place, new DetailsCallback() {
                    @Override
                    public void onSuccess(PlaceDetails details) {
                        latitude = details.geometry.location.lat;
                        longitude = details.geometry.location.lng;
                        setData(true, latitude, longitude);
                    }

                    @Override
                    public void onFailure(Throwable failure) {

                    }
                });
            }
        });
    }

    /**
     * Reverse-geocodes a coordinate pair to its first address line and, when addToList is set,
     * appends it as a new entry. The parameter latitude hides the field of the same name, so the
     * SharedPref fallback changes only the local values. For example, a lone 0 longitude, as on
     * the prime meridian, is enough to trigger the fallback.
     */
    public void setData(boolean addToList, Double latitude, double longitude) {
        try {
            if (latitude == 0 || longitude == 0) {
                // Fallback to the coordinates saved in SharedPref. An empty or missing value makes
                // parseDouble throw NumberFormatException, which the catch below also handles.
                latitude = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.lat), ""));
                longitude = Double.parseDouble(SharedPref.getString(getActivity(), String.valueOf(Labels.longi), ""));
            }

            List<Address> addresses;
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Only one result is requested; an empty list, like an IOException, fills in nothing.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.isEmpty()) return;
            Log.e("hello", "setData: " + addresses.get(0));
            location = addresses.get(0).getAddressLine(0);
            // Without addToList only the location field is refreshed and the list stays as it was.
            if (addToList) {
                // The text is set and then cleared in the same pass, so the search field ends up
                // empty, ready for the next place.
                txtLocation.setText(location);
                UserInfo.Data.NotificationlocationData locationData = new UserInfo.Data.NotificationlocationData();
                locationData.setLocation(location);
                // Coordinates are stored as strings, e.g. 12.5 becomes "12.5", which is the form
                // saveLocationDataAPI sends.
                locationData.setLatitude(String.valueOf(latitude));
                locationData.setLongitude(String.valueOf(longitude));
                notificationlocationDataList.add(locationData);
                // A full refresh is used because the entry is appended at the end of the shared
                // list.
                locationAdapter.notifyDataSetChanged();
                txtLocation.setText("");
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridLocation = view.findViewById(R.id.gridLocation);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        gridLocation.setLayoutManager(mLayoutManager);
        gridLocation.setNestedScrollingEnabled(false);

        // The adapter receives this same list instance, so later changes to
        // notificationlocationDataList are what it shows.
        locationAdapter = new LocationAdapter(this, notificationlocationDataList);
        gridLocation.setAdapter(locationAdapter);
        // Runs after the adapter exists because the profile response calls
        // locationAdapter.notifyDataSetChanged.
        getprofile();
        // Saving sends the whole current list and the toggle value, whatever changed since the
        // profile was loaded.
        btnNext.setOnClickListener(view1 -> {
            saveLocationDataAPI();
        });
    }

    @OnClick({R.id.btnToggle})
    public void onClick(View view) {
        // Sets the button's checked state from isEnable so the button, the label, the visibility
        // of ll and locationBaseNotif always move together. While the feature is on, the label
        // shows the "disable" text.
        switch (view.getId()) {
            case R.id.btnToggle:
                if (isEnable) {
                    btnToggle.setChecked(false);
                    txtNotif.setText(getResources().getString(R.string.location_notif_enable));
                    ll.setVisibility(View.GONE);
                    isEnable = false;
                    locationBaseNotif = "0";
                } else {
                    btnToggle.setChecked(true);
                    ll.setVisibility(View.VISIBLE);
                    txtNotif.setText(getResources().getString(R.string.location_notif_disable));
                    isEnable = true;
                    locationBaseNotif = "1";

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the tracker that onCreateView created.
        tracker.stopUsingGPS();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Forward-geocodes an address, asking for up to five matches, and returns the first match as a
     * LatLng. It returns null when the geocoder returns a null list or throws IOException, since
     * p1 is then never set.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            Address location = address.get(0);
            try {
                // Called only for its logging and its effect on the text field; its result is
                // discarded and any exception it throws is swallowed.
                getCompleteAddressString(location.getLatitude(), location.getLongitude());
            } catch (Exception e) {
            }
            System.out.println(location.getLatitude() + "---" + location.getLongitude());
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }

    /**
     * Joins every address line of the first reverse-geocoding result, from 0 to
     * getMaxAddressLineIndex, and ends each line with a comma. For example, lines "A" and "B" give
     * "A,B,". It returns "" on a null list or on any exception.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {

            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                }
                strAdd = strReturnedAddress.toString();
                // The joined text is written and then immediately cleared, so the field ends up
                // empty.
                txtLocation.setText(strReturnedAddress.toString());
                txtLocation.setText("");
                Log.e("MyCurrentloctionress", "" + strReturnedAddress.toString());
            } else {
                Log.e("MyCurrentloctionress", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MyCurrentloctionress", "Canont get Address!");
        }
        return strAdd;
    }

    /**
     * Posts {"data":{"langType","token"}} and applies the reply. Status "1" reloads the locations
     * and the toggle, "2" logs out, and any other status shows the server message. HTTP codes
     * other than 200, 404 and 500 only dismiss the loader.
     */
    private void getprofile() {
        String language = BaseActivity.langType;
        JsonObject data = new JsonObject();
        data.addProperty("langType", language);
        data.addProperty("token", getToken());
        JsonObject js = new JsonObject();
        js.add("data", data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserInfo(js).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loader is dismissed before any parsing, so a parse error still leaves it
                // closed.
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            Object jsonResponse = response.body();
                            // The body arrives as an untyped Object. It is re-serialized with Gson
                            // and parsed again so that status and message can be read as strings.
                            String json = new Gson().toJson(jsonResponse);
                            JSONObject jsonObject = new JSONObject(json);
                            String dataStatus = jsonObject.getString("status");
                            String dataMsg = jsonObject.getString("message");
                            if (dataStatus.equals("1")) {
                                UserInfo userInfo = new Gson().fromJson(jsonObject.toString(), UserInfo.class);
                                // Clearing and refilling keeps the list instance the adapter
                                // holds, so the adapter sees the server's entries without being
                                // given a new list.
                                notificationlocationDataList.clear();
                                notificationlocationDataList.addAll(userInfo.getData().getNotificationlocationData());
                                locationAdapter.notifyDataSetChanged();
                                locationBaseNotif = userInfo.getData().getPersonalData().getLocationBasedNoti();
                                // Any value other than "0" (case-insensitive) is treated as on.
                                if (locationBaseNotif.equalsIgnoreCase("0")) {
                                    isEnable = false;
                                    btnToggle.setChecked(false);
                                    txtNotif.setText(getResources().getString(R.string.location_notif_enable));
                                    ll.setVisibility(View.GONE);
                                } else {
                                    isEnable = true;
                                    btnToggle.setChecked(true);
                                    ll.setVisibility(View.VISIBLE);
                                    txtNotif.setText(getResources().getString(R.string.location_notif_disable));
                                }

                            } else if (dataStatus.equals("2")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                // Combined with finishAffinity below, this leaves the account
                                // selection screen as the only task content.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else {
                                Toast.makeText(getActivity(), dataMsg, Toast.LENGTH_SHORT).show();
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
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Displays each entry's location text and removes an entry when its close area is tapped. It
     * works directly on the list passed to its constructor, which is the fragment's list.
     */
    public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {
        Fragment fragment;
        List<UserInfo.Data.NotificationlocationData> notificationlocationDataList = new ArrayList<>();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public RelativeLayout relativeClose;


            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                relativeClose = view.findViewById(R.id.relativeClose);
                // getAdapterPosition returns NO_POSITION (-1) while layout is pending. A tap at
                // that moment is ignored.
                relativeClose.setOnClickListener(view1 -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        removeItem(position);
                    }
                });

            }


        }


        public LocationAdapter(Fragment mContext, List<UserInfo.Data.NotificationlocationData> notificationlocationDataList) {
            this.fragment = mContext;
            this.notificationlocationDataList = notificationlocationDataList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.location_items, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // A null entry skips setText, so the holder keeps whatever title it already had.
            UserInfo.Data.NotificationlocationData locationData = notificationlocationDataList.get(position);
            if(locationData != null) {
                holder.title.setText(locationData.getLocation());
            }
        }

        @Override
        public int getItemCount() {
            return notificationlocationDataList.size();
        }

        /**
         * Removing from the shared list also drops the entry from the next save.
         */
        public void removeItem(int position) {
            notificationlocationDataList.remove(position);
            // notify the item removed by position
            // to perform recycler view delete animations
            notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end. For example, removing index 1
            // of 4 leaves 3 items, so the range (1, 3) is refreshed.
            notifyItemRangeChanged(position, notificationlocationDataList.size());
        }


    }

    /**
     * Builds
     * {"data":{"langType","token","locationBasedNoti","locationData":[{location,latitude,longitude},...]}}
     * from the adapter's list, posts it, and handles the reply status. Entries are sent even when
     * the toggle is off, and an empty list is sent as an empty array.
     */
    private void saveLocationDataAPI() {
        String language = BaseActivity.langType;
        JsonObject gsonObject = new JsonObject();
        JsonObject data = new JsonObject();
        JsonArray locationData = new JsonArray();

        if(locationAdapter.notificationlocationDataList.size()>0) {
            for (int i = 0; i < locationAdapter.notificationlocationDataList.size(); i++) {
                JsonObject locationObject = new JsonObject();
                locationObject.addProperty("location", locationAdapter.notificationlocationDataList.get(i).getLocation());
                locationObject.addProperty("latitude", locationAdapter.notificationlocationDataList.get(i).getLatitude());
                locationObject.addProperty("longitude", locationAdapter.notificationlocationDataList.get(i).getLongitude());

                locationData.add(locationObject);
            }
        }
        try {

            data.addProperty("langType", language);
            data.addProperty("token", getToken());
            data.addProperty("locationBasedNoti", locationBaseNotif);
            data.add("locationData", locationData);
            gsonObject.add("data", data);


        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setUserLocationSetting(gsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {
                    // Statuses "0", "1" and "6" show the server message, "1" also refreshes the
                    // list, and "2" logs out. Any other status, or an HTTP code outside 200, 404
                    // and 500, leaves no feedback.
                    switch (response.code()) {
                        case 200:
                            Object jsonResponse = response.body();
                            String json = new Gson().toJson(jsonResponse);
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equalsIgnoreCase("0")) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                            } else if (status.equalsIgnoreCase("1")) {
                                locationAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("2")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if(status.equalsIgnoreCase("6")){
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Reads the "token" key from the JSON stored under "userData". It returns "" when that value
     * is missing, unparsable or has no token key, because both catches only print the error.
     */
    public String getToken() {
        String data = SharedPref.getString(context, "userData", "");
        String token = "";
        try {
            JSONObject jObjError = new JSONObject(data);
            token = jObjError.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }
}
