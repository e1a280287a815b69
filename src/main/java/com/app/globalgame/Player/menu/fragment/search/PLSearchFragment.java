/*
 * Shows a player's search screen with two tabs, grounds and trainers. Each tab holds a nearby list
 * and a discover list, shown in horizontal RecyclerViews. Each of the four lists is an ArrayList
 * field that its adapter holds by reference, so the request methods clear or fill that list and
 * then notify the adapter. Paging for each list uses a page counter, a total-page count, a loading
 * flag and a clear flag. The scroll listeners added in onResume move to the next page when the
 * last row comes into view, and the clear flag tells the next reply whether to replace or append.
 * A server status of 2 or 5 logs the user out, and row taps without a stored token show a login
 * prompt.
 */
package com.app.globalgame.Player.menu.fragment.search;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.LoginActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Player.ground_details.PLGroundDetailActivity;
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Stadium;
import com.app.globalgame.model.TrainerListResponse;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLSearchFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated only once and kept, so a later onCreateView returns the same view tree with its
     * bound fields.
     */
    View view;
    /**
     * Set to the host activity on each onCreateView; adapters, loaders and toasts use it.
     */
    Context context;
    @BindView(R.id.tvVerified)
    TextView tvVerified;
    @BindView(R.id.tvUnVerified)
    TextView tvUnVerified;
    @BindView(R.id.tvGrounds)
    TextView tvGrounds;
    @BindView(R.id.tvTrainers)
    TextView tvTrainers;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llTrainers)
    LinearLayout llTrainers;
    @BindView(R.id.llGrounds)
    LinearLayout llGrounds;

    @BindView(R.id.recyclerGround)
    RecyclerView recyclerGround;
    @BindView(R.id.recyclerDiscover)
    RecyclerView recyclerDiscover;
    @BindView(R.id.recyclerTrainer)
    RecyclerView recyclerTrainer;
    @BindView(R.id.recyclerTRDiscover)
    RecyclerView recyclerTRDiscover;
    
    @BindView(R.id.tvNearEmpty)
    TextView tvNearEmpty;
    @BindView(R.id.tvDiscoverEmpty)
    TextView tvDiscoverEmpty;
    @BindView(R.id.tvTrEmpty)
    TextView tvTrEmpty;
    @BindView(R.id.tvTrDiscoverEmpty)
    TextView tvTrDiscoverEmpty;

    /**
     * Each is rebuilt by its setPl...Adapter method in onCreateView and again in every onResume,
     * so request callbacks always notify the adapter that is currently attached.
     */
    PLGroundListAdapter plGroundListAdapter;
    PLDiscoverListAdapter plDiscoverListAdapter;
    PLTrainerListAdapter plTrainerListAdapter;
    PLDiscoverTrListAdapter plDiscoverTrListAdapter;

    @BindView(R.id.linearCheckStadium)
    LinearLayout linearCheckStadium;
    @BindView(R.id.txtStadiumName)
    TextView txtStadiumName;

    /**
     * Owned by the fragment and handed to the adapters by reference. Clearing or adding here
     * changes what the matching list shows after the next notifyDataSetChanged.
     */
    ArrayList<Stadium> arrayStadium = new ArrayList<>();
    ArrayList<Stadium> arrayStadiumDiscover = new ArrayList<>();
    ArrayList<TrainerListResponse.Data> trList = new ArrayList<>();
    ArrayList<TrainerListResponse.Data> trDiscoverList = new ArrayList<>();

    /**
     * Request code sent with the location permission request in getLocation.
     */
    private static final int REQUEST_LOCATION = 1;
    LocationManager locationManager;
    /**
     * Start at 0.0 and keep their previous values when getLocation finds no fix; the ground and
     * nearby-trainer requests send them as they are.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Each list has its own current page and its total pages from the last successful reply, and
     * limit is the page size sent with every list request. Example: a reply with totalPages 3 lets
     * scrolling request pages 2 and then 3, and then nothing more.
     */
    int nearPage = 1, nearTotalPage = 1, discoverPage = 1, discoverTotalPage = 1, trPage = 1, trTotalPage = 1, discoverTrPage = 1, discoverTrTotalPage = 1, limit = 10;
    /**
     * keyword filters only the nearby grounds request. verified is "1" or "0" from the two filter
     * tabs. StadiumId is replaced by the checked-in stadium id from currentCheckIn and is opened
     * from the banner.
     */
    String keyword = "", verified = "1", StadiumId = "1";
    /**
     * True means the next successful reply replaces its list. The scroll listeners set it to false
     * so that a later page is appended instead.
     */
    private boolean isNearListClear = true, isDiscoverListClear = true, isTrListClear = true, isTrDiscoverListClear = true;
    /**
     * True while a request for that list is in flight and reset in both callbacks; the scroll
     * listeners check it so one list never has two requests at once.
     */
    private boolean isNearLoading = false, isDiscoverLoading = false, isTrLoading = false, isTrDiscoverLoading = false;

    /**
     * Gson-parsed body of the most recent trainer reply, overwritten by both getTrainer and
     * getDiscoverTrainer.
     */
    TrainerListResponse trainerListResponse = null;


    /**
     * Builds the screen once, selects the verified and grounds tabs, finds a position, creates the
     * four adapters, loads page 1 of every list and wires the search box. The order matters:
     * adapters must exist before the requests start, because every callback notifies its adapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the earlier view and its bindings are reused; only the listeners below
        // are set again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pl_search, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        // Selects the verified filter tab to match verified's initial "1", and on the next line
        // the grounds tab.
        setView(tvVerified,tvUnVerified);

        setView(tvGrounds,tvTrainers);
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the coordinates are parsed from the strings stored under Labels.lat and
        // Labels.longi. With GPS on, getLocation reads a last known fix instead.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            latitude = Double.parseDouble(SharedPref.getString(getActivity(),
                    String.valueOf(Labels.lat), ""));
            longitude = Double.parseDouble(SharedPref.getString(getActivity(),
                    String.valueOf(Labels.longi), ""));
        } else {
            getLocation();
        }
        // Creating the adapters first matters: the four requests below reach notifyDataSetChanged
        // on them when their replies arrive.
        setPlGroundListAdapter();
        setPlDiscoverListAdapter();
        setPlTrainerListAdapter();
        setPlDiscoverTrListAdapter();
        // Resets ground paging and empties both ground lists before loading page 1 of each; the
        // trainer lists are reset the same way just below.
        nearPage = 1;
        nearTotalPage = 1;
        discoverPage = 1;
        discoverTotalPage = 1;
        keyword="";
        arrayStadium.clear();
        arrayStadiumDiscover.clear();
        getNearList();
        getDiscoverList();
        trPage = 1;
        trTotalPage = 1;
        discoverTrPage = 1;
        discoverTrTotalPage = 1;
        trList.clear();
        trDiscoverList.clear();
        getTrainer();
        getDiscoverTrainer();

        // All five tabs and the check-in banner go through this fragment's onClick, which switches
        // on the view id.
        tvVerified.setOnClickListener(this);
        tvUnVerified.setOnClickListener(this);
        txtStadiumName.setOnClickListener(this);
        tvGrounds.setOnClickListener(this);
        tvTrainers.setOnClickListener(this);
        // Typing alone sends nothing. Only clearing the box, even down to spaces, reloads nearby
        // grounds from page 1 with no keyword.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: deleting the last character gives length 0, so the keyword resets and
                // arrayStadium is refilled from page 1.
                if (editable.toString().trim().length()==0){
                    keyword="";
                    nearPage = 1;
                    nearTotalPage = 1;
                    arrayStadium.clear();
                    getNearList();
                }

            }
        });
        // The keyboard's search action is the only trigger for a keyword search. Returning true
        // marks it as handled; any other action returns false and is left to the system.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled=false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // Hides the soft keyboard using the root view's window token before the results
                // load.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The text is sent untrimmed, so any leading or trailing spaces become part of the
                // keyword.
                keyword=etSearch.getText().toString();
                nearPage = 1;
                nearTotalPage = 1;
                arrayStadium.clear();
                // Notifying right after the clear empties the visible row display while the new
                // page is being fetched.
                plGroundListAdapter.notifyDataSetChanged();

                getNearList();

                handled = true;
            }
            return handled;
        });
        
        return view;
    }

    /**
     * Attaches a new ground adapter over arrayStadium with the token read now, using a horizontal
     * LinearLayoutManager. Nested scrolling is off so this list does not take part in the parent's
     * nested scrolling.
     */
    private void setPlGroundListAdapter() {
        plGroundListAdapter = new PLGroundListAdapter(arrayStadium, context, getToken());
        recyclerGround.setAdapter(plGroundListAdapter);
        recyclerGround.setNestedScrollingEnabled(false);
        recyclerGround.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Same setup for the discover grounds list over arrayStadiumDiscover.
     */
    private void setPlDiscoverListAdapter() {
        plDiscoverListAdapter = new PLDiscoverListAdapter(arrayStadiumDiscover, context, getToken());
        recyclerDiscover.setAdapter(plDiscoverListAdapter);
        recyclerDiscover.setNestedScrollingEnabled(false);
        recyclerDiscover.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Same setup for the nearby trainer list over trList.
     */
    private void setPlTrainerListAdapter() {
        plTrainerListAdapter = new PLTrainerListAdapter(trList, context, getToken());
        recyclerTrainer.setAdapter(plTrainerListAdapter);
        recyclerTrainer.setNestedScrollingEnabled(false);
        recyclerTrainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Same setup for the discover trainer list over trDiscoverList.
     */
    private void setPlDiscoverTrListAdapter() {
        plDiscoverTrListAdapter = new PLDiscoverTrListAdapter(trDiscoverList, context, getToken());
        recyclerTRDiscover.setAdapter(plDiscoverTrListAdapter);
        recyclerTRDiscover.setNestedScrollingEnabled(false);
        recyclerTRDiscover.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Each resume resets all paging counters and sets every clear flag. It rebuilds the four
     * adapters so they take the current token, refreshes the check-in banner and reattaches the
     * paging listeners. The lists are not fetched again here; the clear flags only make the next
     * successful reply for each list replace it.
     */
    @Override
    public void onResume() {
        super.onResume();
        nearPage = 1;
        nearTotalPage = 1;
        discoverPage = 1;
        discoverTotalPage = 1;
        isNearListClear = true;
        isDiscoverListClear = true;
        // Replacing the adapters also installs a new LinearLayoutManager on each RecyclerView, so
        // the managers must be read after this.
        setPlGroundListAdapter();
        setPlDiscoverListAdapter();
        
        trPage = 1;
        trTotalPage = 1;
        discoverTrPage = 1;
        discoverTrTotalPage = 1;
        isTrListClear = true;
        isTrDiscoverListClear = true;
        setPlTrainerListAdapter();
        setPlDiscoverTrListAdapter();

        // These managers are captured by the scroll listeners below and must be the ones now
        // attached.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerGround.getLayoutManager();
        final LinearLayoutManager discoverManager = (LinearLayoutManager) recyclerDiscover.getLayoutManager();
        final LinearLayoutManager trManager = (LinearLayoutManager) recyclerTrainer.getLayoutManager();
        final LinearLayoutManager discoverTrManager = (LinearLayoutManager) recyclerTRDiscover.getLayoutManager();
        // Runs on every resume, so the checked-in banner follows the server state each time the
        // screen returns.
        currentCheckIn();

        // the views outlive a pause, so drop the listeners added by an earlier resume
        recyclerGround.clearOnScrollListeners();
        recyclerDiscover.clearOnScrollListeners();
        recyclerTrainer.clearOnScrollListeners();
        recyclerTRDiscover.clearOnScrollListeners();
        
        // load the next page once the last item of a list becomes visible
        recyclerGround.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The value is the index of the last visible row. Example: with 10 rows loaded,
                // index 9 equals size - 1, so reaching the end requests the next page.
                int totalItemCount = layoutManager.findLastVisibleItemPosition();
                if (totalItemCount == arrayStadium.size() - 1) {
                    // Paging stops once nearPage reaches nearTotalPage. The loading flag also
                    // keeps further scroll events during a fetch from sending the same page again.
                    if (nearPage != nearTotalPage && !isNearLoading) {
                        nearPage = nearPage + 1;
                        // Cleared so the reply is appended to the rows already shown instead of
                        // replacing them.
                        isNearListClear = false;
                        getNearList();
                    }
                }
            }
        });
        // Same end-of-list paging for discover grounds, driven by discoverPage and
        // discoverTotalPage.
        recyclerDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = discoverManager.findLastVisibleItemPosition();
                if (totalItemCount == arrayStadiumDiscover.size() - 1) {
                    if (discoverPage != discoverTotalPage && !isDiscoverLoading) {
                        discoverPage = discoverPage + 1;
                        isDiscoverListClear = false;
                        getDiscoverList();
                    }
                }
            }
        });
        
        // Same paging for nearby trainers, driven by trPage and trTotalPage.
        recyclerTrainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = trManager.findLastVisibleItemPosition();
                if (totalItemCount == trList.size() - 1) {
                    if (trPage != trTotalPage && !isTrLoading) {
                        trPage = trPage + 1;
                        isTrListClear = false;
                        getTrainer();
                    }
                }
            }
        });
        // Same paging for discover trainers, driven by discoverTrPage and discoverTrTotalPage.
        recyclerTRDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = discoverTrManager.findLastVisibleItemPosition();
                if (totalItemCount == trDiscoverList.size() - 1) {
                    if (discoverTrPage != discoverTrTotalPage && !isTrDiscoverLoading) {
                        discoverTrPage = discoverTrPage + 1;
                        isTrDiscoverListClear = false;
                        getDiscoverTrainer();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Styles x as the selected tab (rounded background, white text) and y as the unselected one
     * (no background, tab text colour). Callers pass the chosen tab first.
     */
    private void  setView(TextView x, TextView y){
        x.setBackgroundResource(R.drawable.rounded_btn_shape);
        y.setBackgroundResource(0);
        x.setTextColor(getResources().getColor(R.color.white));
        y.setTextColor(getResources().getColor(R.color.colorTabtxt));
    }

    /**
     * Handles the grounds and trainers tabs, the verified and unverified filters, and the
     * checked-in banner. The view id decides which one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGrounds:
                // Switching tabs restarts both lists of the chosen tab from page 1 and reloads them.
                discoverPage = 1;
                nearPage = 1;
                nearTotalPage = 1;
                discoverTotalPage = 1;
                isNearListClear = true;
                isDiscoverListClear = true;
                // The lists aren't cleared before these calls; the clear flags make each
                // successful reply replace its list.
                getNearList();
                getDiscoverList();
                setView(tvGrounds,tvTrainers);
                llGrounds.setVisibility(View.VISIBLE);
                llTrainers.setVisibility(View.GONE);
                
                break;
            // Trainers tab: resets both trainer lists to page 1, reloads them and shows the
            // trainer layout in place of the grounds layout.
            case R.id.tvTrainers:
                trPage = 1;
                discoverTrPage = 1;
                trTotalPage = 1;
                discoverTrTotalPage = 1;
                isTrListClear = true;
                isTrDiscoverListClear = true;
                getTrainer();
                getDiscoverTrainer();

                setView(tvTrainers,tvGrounds);
                llGrounds.setVisibility(View.GONE);
                llTrainers.setVisibility(View.VISIBLE);
                break;
            // The filter tabs reload only nearby grounds, with the chosen verified value and an
            // empty keyword. The text in the search box is left as it is.
            case R.id.tvUnVerified:
                verified = "0";
                setView(tvUnVerified,tvVerified);
                nearPage = 1;
                nearTotalPage = 1;
                keyword = "";
                arrayStadium.clear();
                getNearList();
                break;
            case R.id.tvVerified:
                verified = "1";
                setView(tvVerified,tvUnVerified);
                nearPage = 1;
                nearTotalPage = 1;
                keyword = "";
                arrayStadium.clear();
                getNearList();
                break;

            // The stadium is handed over by storing its id under MystadiumID in SharedPref, not as
            // an intent extra; the ground rows do the same.
            case R.id.txtStadiumName:
                SharedPref.setString(getContext(), "MystadiumID",StadiumId);
                startActivity(new Intent(context, PLGroundDetailActivity.class));
                break;
        }
    }

    /**
     * Asks the user to turn on location. YES opens the system location settings and NO only closes
     * the dialog; setCancelable(false) blocks closing it any other way.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sets latitude and longitude from a last known fix when location permission is granted.
     * Without fine or coarse permission it requests fine location and returns, leaving the
     * coordinates unchanged.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // Prefers the GPS fix, then network, then passive. A last known fix can be old, and
            // when none exists the previous coordinates stay and a toast reports it.
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (locationGPS != null) {
                double lat = locationGPS.getLatitude();
                double longi = locationGPS.getLongitude();
                latitude = lat;
                longitude = longi;
                Log.e("LATLONG", "getLocation: " + "Lattitude-----> " + latitude + "\n" + "Longitude------> " + longitude);
            } else if (locationNetwork != null) {
                double lat = locationNetwork.getLatitude();
                double longi = locationNetwork.getLongitude();
                latitude = lat;
                longitude = longi;
                Log.e("LATLONG", "getLocation: " + "Lattitude-----> " + latitude + "\n" + "Longitude------> " + longitude);
            } else if (locationPassive != null) {
                double lat = locationPassive.getLatitude();
                double longi = locationPassive.getLongitude();
                latitude = lat;
                longitude = longi;
                Log.e("LATLONG", "getLocation: " + "Lattitude-----> " + latitude + "\n" + "Longitude------> " + longitude);
            } else {
                Toast.makeText(getActivity(), "Can't Get Your Location", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the token field of the userData JSON stored in SharedPref. Any failure gives an
     * empty string, for example no stored data (the "" default is not valid JSON) or no token key.
     * The adapters and getLike treat that empty string as logged out.
     */
    public String getToken() {
        String token = "";
        try {
            token = new JSONObject(SharedPref.getString(getActivity(),
                    "userData", "")).getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Requests one page of nearby grounds for the current keyword, verified filter and position,
     * and loads the reply into arrayStadium. The request body is {"data": {...}}, with the
     * coordinates sent as strings and favourite sent empty.
     */
    void getNearList() {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        dataObj.addProperty("keyword", keyword);
        dataObj.addProperty("favourite", "");
        dataObj.addProperty("verified", verified);
        dataObj.addProperty("longitude", String.valueOf(longitude));
        dataObj.addProperty("latitude", String.valueOf(latitude));
        dataObj.addProperty("page", nearPage);
        dataObj.addProperty("limit", limit);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        // Set before the request starts and reset first thing in both callbacks, so a failure or
        // an error reply also allows further paging.
        isNearLoading = true;
        // A loader is shown for each request and dismissed in both onResponse and onFailure.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserIntrestedStadiumList(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                isNearLoading = false;
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic object, so Gson writes it back to JSON
                            // text and org.json reparses it to read the fields.
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            // status drives the branch: "1" is success, "2" or "5" logs out, and
                            // anything else shows message in place of the list.
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            if (verificationStatus.equals("1")) {
                                // Replaces the list for page 1 or a reset, and appends when a
                                // scroll listener asked for a later page.
                                if (isNearListClear) {
                                    arrayStadium.clear();
                                }
                                // totalPages from each successful reply is the bound the scroll
                                // listener checks before asking for more.
                                nearTotalPage = mainObj.getInt("totalPages");
                                JSONArray dataArray = mainObj.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    final Stadium stadium = new Stadium();
                                    stadium.setId(object.getString("id"));
                                    stadium.setName(object.getString("name"));
                                    stadium.setCity(object.getString("city"));
                                    stadium.setThumbImg(object.getString("thumbImage"));
                                    stadium.setFullImg(object.getString("fullimage"));
                                    stadium.setRating(object.getString("rating"));
                                    stadium.setUserId(object.getString("userId"));
                                    // isLike "1" marks the stadium as a favourite, so its row
                                    // shows the filled heart; any other value shows the empty one.
                                    if (object.getString("isLike").equals("1")){
                                        stadium.setShow(true);
                                    }else {
                                        stadium.setShow(false);
                                    }
                                    arrayStadium.add(stadium);
                                }
                                // When no rows are left after this reply, the list is hidden and
                                // the server message is shown in its place.
                                if (arrayStadium != null && arrayStadium.size() > 0) {
                                    recyclerGround.setVisibility(View.VISIBLE);
                                    tvNearEmpty.setVisibility(View.GONE);

                                    plGroundListAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerGround.setVisibility(View.GONE);
                                    tvNearEmpty.setVisibility(View.VISIBLE);
                                    tvNearEmpty.setText(message);
                                }
                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                // status 2 or 5: drop the stored login and go back to account selection
                                SharedPref.clearLogin(context);
                                // The new task plus clear task flags leave the account selection
                                // screen as the only screen in the back stack, and finishAffinity
                                // closes the current activity's task as well.
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else {
                                recyclerGround.setVisibility(View.GONE);
                                tvNearEmpty.setVisibility(View.VISIBLE);
                                tvNearEmpty.setText(message);
                                Log.e("eroooor", message);
                            }

                            break;
                        // Only 404 and 500 get a toast; any other non-200 code changes nothing on
                        // screen.
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    // A parse error, for example a field missing from the reply, stops handling at
                    // that point and shows the exception message.
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only resets the loading flag and closes the loader; the list
                // is left unchanged.
                isNearLoading = false;
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Requests one page of all stadiums (getAll "1") with empty keyword and verified values, so
     * the search box and the filter tabs do not affect this list. Unlike getNearList, the
     * coordinates are sent as numbers, not strings.
     */
    void getDiscoverList() {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        dataObj.addProperty("keyword", "");
        dataObj.addProperty("favourite", "");
        dataObj.addProperty("verified", "");
        dataObj.addProperty("longitude", longitude);
        dataObj.addProperty("latitude", latitude);
        dataObj.addProperty("page", discoverPage);
        dataObj.addProperty("limit", limit);
        dataObj.addProperty("getAll", "1");
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        // Keeps the discover scroll listener from sending a second page request while this one is
        // pending.
        isDiscoverLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getStadiumList(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                isDiscoverLoading = false;
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            if (verificationStatus.equals("1")) {
                                // Same replace-or-append rule as the nearby list, driven by
                                // isDiscoverListClear.
                                if (isDiscoverListClear) {
                                    arrayStadiumDiscover.clear();
                                }
                                discoverTotalPage = mainObj.getInt("totalPages");
                                JSONArray dataArray = mainObj.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    final Stadium stadium = new Stadium();
                                    stadium.setId(object.getString("id"));
                                    stadium.setName(object.getString("name"));
                                    stadium.setCity(object.getString("city"));
                                    stadium.setThumbImg(object.getString("thumbImage"));
                                    stadium.setFullImg(object.getString("fullimage"));
                                    stadium.setRating(object.getString("rating"));
                                    stadium.setUserId(object.getString("userId"));
                                    // Discover rows have no favourite icon, so the like state in
                                    // the reply isn't read.
                                    stadium.setShow(false);
                                    arrayStadiumDiscover.add(stadium);
                                }
                                if (arrayStadiumDiscover != null && arrayStadiumDiscover.size() > 0) {
                                    recyclerDiscover.setVisibility(View.VISIBLE);
                                    tvDiscoverEmpty.setVisibility(View.GONE);

                                    plDiscoverListAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerDiscover.setVisibility(View.GONE);
                                    tvDiscoverEmpty.setVisibility(View.VISIBLE);
                                    tvDiscoverEmpty.setText(message);
                                }
                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                // Status 2 or 5 logs out the same way as in getNearList.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (verificationStatus.equalsIgnoreCase("6")) {
                                // Only status 6 shows the server message here. Any status other
                                // than 1, 2, 5 or 6 leaves the discover list as it was.
                                recyclerDiscover.setVisibility(View.GONE);
                                tvDiscoverEmpty.setVisibility(View.VISIBLE);
                                tvDiscoverEmpty.setText(message);
                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                isDiscoverLoading = false;
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Asks whether the user is checked in at a stadium. Status 1 shows the banner with the stadium
     * name and stores its id in StadiumId for the banner tap; status 6 or 0 hides the banner. Any
     * other status leaves it as it was.
     */
    void currentCheckIn() {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().curruntcheckin(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            if (verificationStatus.equals("1")) {
                                linearCheckStadium.setVisibility(View.VISIBLE);
                                JSONObject object = mainObj.getJSONObject("data");
                                // StadiumId keeps this id until the next check-in reply, and the
                                // banner tap in onClick opens it.
                                StadiumId = object.getString("id");
                                txtStadiumName.setText(object.getString("name"));


                            } else if (verificationStatus.equalsIgnoreCase("6")||verificationStatus.equalsIgnoreCase("0")) {
                                linearCheckStadium.setVisibility(View.GONE);

                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Loads one page of trainers near the current position; no token is sent with this request.
     * The reply is parsed twice: org.json reads status, message and totalPages, and Gson maps the
     * rows into TrainerListResponse.
     */
    void getTrainer() {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        // Coordinates go as strings, as in getNearList.
        dataObj.addProperty("longitude", String.valueOf(longitude));
        dataObj.addProperty("latitude", String.valueOf(latitude));
        dataObj.addProperty("page", trPage);
        dataObj.addProperty("limit", limit);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        isTrLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getTrainer(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                isTrLoading = false;
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            // Parsed before the status check, so even an error reply replaces the
                            // shared trainerListResponse.
                            trainerListResponse = new Gson().fromJson(resp, TrainerListResponse.class);
                            if (verificationStatus.equals("1")) {
                                if (isTrListClear) {
                                    trList.clear();
                                }
                                // On success the rows from the Gson model are appended, or replace
                                // the list when isTrListClear is set.
                                trTotalPage = mainObj.getInt("totalPages");
                                trList.addAll(trainerListResponse.getData());
                                if (trList != null && trList.size() > 0) {
                                    recyclerTrainer.setVisibility(View.VISIBLE);
                                    tvTrEmpty.setVisibility(View.GONE);

                                    plTrainerListAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerTrainer.setVisibility(View.GONE);
                                    tvTrEmpty.setVisibility(View.VISIBLE);
                                    tvTrEmpty.setText(message);
                                }
                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else {
                                recyclerTrainer.setVisibility(View.GONE);
                                tvTrEmpty.setVisibility(View.VISIBLE);
                                tvTrEmpty.setText(message);
                                Log.e("eroooor", message);
                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                isTrLoading = false;
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Uses the same getTrainer endpoint as the nearby trainer list, but with empty latitude and
     * longitude. It has its own page counter and loading flag and fills trDiscoverList.
     */
    void getDiscoverTrainer() {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        // Empty coordinate strings set this request apart from getTrainer, which sends the current
        // position.
        dataObj.addProperty("longitude", "");
        dataObj.addProperty("latitude", "");
        dataObj.addProperty("page", discoverTrPage);
        dataObj.addProperty("limit", limit);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        isTrDiscoverLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getTrainer(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                isTrDiscoverLoading = false;
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            // Writes to the same trainerListResponse field as getTrainer;
                            // whichever reply arrives last leaves its body there.
                            trainerListResponse = new Gson().fromJson(resp, TrainerListResponse.class);
                            if (verificationStatus.equals("1")) {
                                if (isTrDiscoverListClear) {
                                    trDiscoverList.clear();
                                }
                                discoverTrTotalPage = mainObj.getInt("totalPages");
                                trDiscoverList.addAll(trainerListResponse.getData());
                                if (trDiscoverList != null && trDiscoverList.size() > 0) {
                                    recyclerTRDiscover.setVisibility(View.VISIBLE);
                                    tvTrDiscoverEmpty.setVisibility(View.GONE);

                                    plDiscoverTrListAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerTRDiscover.setVisibility(View.GONE);
                                    tvTrDiscoverEmpty.setVisibility(View.VISIBLE);
                                    tvTrDiscoverEmpty.setText(message);
                                }
                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else {
                                recyclerTRDiscover.setVisibility(View.GONE);
                                tvTrDiscoverEmpty.setVisibility(View.VISIBLE);
                                tvTrDiscoverEmpty.setText(message);
                                Log.e("eroooor", message);
                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                isTrDiscoverLoading = false;
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Binds nearby ground rows from arrayStadium: image, name, city, rating and favourite heart,
     * plus chat and detail taps. The list is held by reference and the token is fixed when the
     * adapter is built; onResume rebuilds the adapter to refresh it.
     */
    public class PLGroundListAdapter extends RecyclerView.Adapter<PLGroundListAdapter.MyViewHolder> {
        private ArrayList<Stadium> array_cat;
        private Context context;
        /**
         * An empty token means logged out, and the chat and detail taps then show loginDialog.
         */
        String token;

        public PLGroundListAdapter(ArrayList<Stadium> array_cat, Context context, String token) {
            this.array_cat = array_cat;
            this.context = context;
            this.token = token;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_pl_ground_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                final Stadium st = array_cat.get(position);
                // Shows the row body and hides the progress overlay on every bind, so a recycled
                // row never stays in its loading state.
                holder.rl_bs.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);
                // show, set from isLike or by getLike and getUnLike, picks the filled or empty
                // heart.
                if(st.isShow()){
                    holder.ivFav.setImageResource(R.drawable.ic_fav);

                }else {
                    holder.ivFav.setImageResource(R.drawable.ic_unfav);

                }
                // An empty rating leaves the bar as it is. Otherwise, for example, "3.5" gives
                // three and a half stars. A value that is not a number throws, and the catch below
                // then skips the rest of this bind.
                if (!st.getRating().equals("")) {
                    holder.rating.setRating(Float.parseFloat(st.getRating()));
                }

                // Glide shows default_image while the full image loads.
                Glide.with(context).load(st.getFullImg()).apply(new RequestOptions().
                        placeholder(R.drawable.default_image)).into(holder.ivGround);
                holder.tvName.setText(st.getName());
                holder.tvCity.setText(st.getCity());

                // The tap reads st's current favourite state and calls getUnLike or getLike. Those
                // methods then find the same item in arrayStadium by position.
                holder.ivFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (st.isShow()){
                            getUnLike(position);
                        }else{
                            getLike(position);
                        }
                    }
                });
                // Chat opens with the stadium's userId as groupId and type "user", read from the
                // list at tap time.
                holder.chatImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (token.equalsIgnoreCase("")){
                            loginDialog();
                        }else{
                            context.startActivity(new Intent(
                                    context, PLChatActivity.class).
                                    putExtra("groupId",array_cat.get(position).getUserId()).putExtra("type","user"));
                        }
                    }
                });
                // The detail screen receives the stadium id through the MystadiumID preference,
                // stored just before it starts.
                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (token.equalsIgnoreCase("")){
                            loginDialog();
                        }else{
                            Intent intent = new Intent(getActivity(), PLGroundDetailActivity.class);
                            SharedPref.setString(getContext(), "MystadiumID",st.getId());
                            startActivity(intent);
                        }


                    }
                });
            }catch (Exception e){
                // A failure while binding is only logged, so the row keeps whatever had been set
                // before it.
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvCity)
            TextView tvCity;
            @BindView(R.id.ivFav)
            ImageView ivFav;
            @BindView(R.id.ivGround)
            ImageView ivGround;
            @BindView(R.id.rating)
            AppCompatRatingBar rating;
            @BindView(R.id.chatImg)
            ImageView chatImg;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds discover ground rows from arrayStadiumDiscover with image, name and rating. A tap
     * opens the ground detail, or the login prompt when the token is empty; this row has no
     * favourite or chat controls.
     */
    public class PLDiscoverListAdapter extends RecyclerView.Adapter<PLDiscoverListAdapter.MyViewHolder> {
        private ArrayList<Stadium> array_cat;
        private Context context;
        String token;

        public PLDiscoverListAdapter(ArrayList<Stadium> array_cat, Context context, String token) {
            this.array_cat = array_cat;
            this.context = context;
            this.token = token;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // This row layout is shared with the discover trainer adapter, which hides its rating
            // bar.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_pl_discover_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                final Stadium st = array_cat.get(position);
                // The row body is made visible and the progress overlay hidden before any data is
                // set.
                holder.ll_bs.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);
                // Same rating rule as the ground rows: empty leaves the bar, a number sets it, and
                // anything else throws into the catch.
                if (!st.getRating().equals("")) {
                    holder.rating.setRating(Float.parseFloat(st.getRating()));
                }
                Glide.with(context).load(st.getFullImg()).apply(new RequestOptions().
                        placeholder(R.drawable.default_image)).into(holder.ivGround);
                holder.tvName.setText(st.getName());
                holder.ll_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (token.equalsIgnoreCase("")){
                            loginDialog();
                        }else{
                            SharedPref.setString(getContext(), "MystadiumID",st.getId());
                            Intent intent = new Intent(context, PLGroundDetailActivity.class);
                            startActivity(intent);
                        }


                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_bs)
            LinearLayout ll_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivGround)
            ImageView ivGround;
            @BindView(R.id.rating)
            AppCompatRatingBar rating;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds nearby trainer rows from trList with a cropped photo, full name and up to two ground
     * names, plus chat and detail taps that need a token.
     */
    public class PLTrainerListAdapter extends RecyclerView.Adapter<PLTrainerListAdapter.MyViewHolder> {
        /**
         * The empty list given here is replaced by the constructor argument, so the adapter reads
         * the fragment's trList.
         */
        private ArrayList<TrainerListResponse.Data> trList = new ArrayList<>();
        private Context context;
        String token;

        public PLTrainerListAdapter(ArrayList<TrainerListResponse.Data> trList, Context context, String token) {
            this.trList = trList;
            this.context = context;
            this.token = token;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_pl_trainer_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final TrainerListResponse.Data data = trList.get(position);
            Glide.with(context).load(data.getProfileimage()).apply(new RequestOptions().
                    placeholder(R.drawable.default_image).centerCrop()).into(holder.trImg);
            // First and last names are joined with a space: first "A" and last "B" show "A B".
            String name = data.getFirstName() + " " + data.getLastName();
            holder.lblTrainerName.setText(name);
            // Shows at most the first two ground names. Unused labels are hidden, and labels with
            // a name are made visible again.
            if (data.getGround().size() == 0) {
                // A row that shows no grounds hides both labels with INVISIBLE, so the row keeps
                // its height.
                holder.lblGroundName1.setVisibility(View.INVISIBLE);
                holder.lblGroundName2.setVisibility(View.INVISIBLE);
            } else {
                holder.lblGroundName1.setVisibility(View.VISIBLE);
                if (data.getGround().size() == 1) {
                    holder.lblGroundName1.setText((CharSequence) data.getGround().get(0));
                    holder.lblGroundName2.setVisibility(View.INVISIBLE);
                } else {
                    holder.lblGroundName1.setText((CharSequence) data.getGround().get(0));
                    holder.lblGroundName2.setVisibility(View.VISIBLE);
                    holder.lblGroundName2.setText((CharSequence) data.getGround().get(1));
                }
            }
            // Chat uses the trainer's id as groupId, with type "user", as the ground rows do.
            holder.chatImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equalsIgnoreCase("")){
                        loginDialog();
                    }else{
                        context.startActivity(new Intent(context, PLChatActivity.class).putExtra("groupId",data.getId()).putExtra("type","user"));
                    }

                }
            });
            // Unlike the ground rows, the trainer detail screen gets the id as the trainerID
            // intent extra.
            holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equalsIgnoreCase("")){
                        loginDialog();
                    }else{
                        context.startActivity(new Intent(context, PLTrainerDetailActivity.class)
                                .putExtra("trainerID", data.getId()));
                    }

                }
            });
            // The progress overlay is hidden on every bind; nothing in this adapter shows it.
            holder.rlProgress.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return trList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.trImg)
            ImageView trImg;
            @BindView(R.id.lblTrainerName)
            TextView lblTrainerName;
            @BindView(R.id.chatImg)
            ImageView chatImg;

            @BindView(R.id.lblGroundName1)
            TextView lblGroundName1;
            @BindView(R.id.lblGroundName2)
            TextView lblGroundName2;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds discover trainer rows into the discover ground row layout. It shows only the photo and
     * full name, and a tap opens the trainer detail when a token exists.
     */
    public class PLDiscoverTrListAdapter extends RecyclerView.Adapter<PLDiscoverTrListAdapter.MyViewHolder> {
        /**
         * The constructor replaces this empty list with the one it is given.
         */
        private ArrayList<TrainerListResponse.Data> array_cat = new ArrayList<>();
        private Context context;
        String token;

        public PLDiscoverTrListAdapter(ArrayList<TrainerListResponse.Data> array_cat, Context context, String token) {
            this.array_cat = array_cat;
            this.context = context;
            this.token = token;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_pl_discover_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The shared layout's rating bar is hidden, since trainer rows carry no rating.
            holder.rlProgress.setVisibility(View.GONE);
            holder.rating.setVisibility(View.GONE);
            final TrainerListResponse.Data data = array_cat.get(position);
            Glide.with(context).load(data.getProfileimage()).apply(new RequestOptions().
                    placeholder(R.drawable.default_image).centerCrop()).into(holder.ivGround);
            String name = data.getFirstName() + " " + data.getLastName();
            holder.tvName.setText(name);
            // The trainer id goes as the trainerID extra, as in PLTrainerListAdapter.
            holder.ll_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (token.equalsIgnoreCase("")){
                        loginDialog();
                    }else{
                        context.startActivity(new Intent(context, PLTrainerDetailActivity.class).putExtra("trainerID", data.getId()));
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's trDiscoverList, not array_cat; setPlDiscoverTrListAdapter
            // passes that same list, so both sizes are equal.
            return trDiscoverList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_bs)
            LinearLayout ll_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivGround)
            ImageView ivGround;
            @BindView(R.id.rating)
            AppCompatRatingBar rating;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Asks the user to log in. Yes starts LoginActivity and finishes the host activity, and No
     * only closes the dialog.
     */
    public void loginDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Please login to access dashboard");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            //        Yes button clicked
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host activity means Back from the login screen does not return here.
            getActivity().finish();
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.cancel();
        });

        builder.show();

    }
    /**
     * Marks the ground at pos in arrayStadium as a favourite on the server. On status 1 it sets
     * show to true and refreshes the list so the heart fills. pos is read from arrayStadium both
     * when the request is built and when the reply arrives.
     */
    void getLike(final int pos) {
        // With no token it shows the login prompt and sends nothing.
        if (getToken().equalsIgnoreCase("")) {
            loginDialog();
            return;
        }
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        dataObj.addProperty("stadiumId", arrayStadium.get(pos).getId());
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumLike(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            if (verificationStatus.equals("1")) {
                                // The heart changes only after the server confirms; a failed or
                                // error reply leaves the earlier state.
                                arrayStadium.get(pos).setShow(true);
                                plGroundListAdapter.notifyDataSetChanged();

                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Removes the favourite through setStadiumUnlike and, on status 1, sets show to false so the
     * heart empties. Unlike getLike it does not check the token before sending.
     */
    void getUnLike(final int pos) {
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        // The stadium is looked up by pos here and again when the reply comes back.
        dataObj.addProperty("stadiumId", arrayStadium.get(pos).getId());
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumUnlike(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    String resp = null;
                    switch (response.code()) {
                        case 200:
                            resp = new Gson().toJson(response.body());
                            JSONObject mainObj = new JSONObject(resp);
                            final String verificationStatus = mainObj.getString("status");
                            final String message = mainObj.getString("message");
                            if (verificationStatus.equals("1")) {
                                arrayStadium.get(pos).setShow(false);
                                plGroundListAdapter.notifyDataSetChanged();

                            } else if (verificationStatus.equals("2") || verificationStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            }

                            break;
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }


                } catch (final Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }
}
