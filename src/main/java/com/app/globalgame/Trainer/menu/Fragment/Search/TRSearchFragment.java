/*
 * Runs a trainer's search screen made of three horizontal lists: the trainer's own grounds, nearby
 * grounds filtered by a typed keyword and the device location, and a discover list of grounds.
 * Each list has a page counter, a total-page count taken from the server, a loading flag and a
 * clear flag; onResume resets them and fires all three requests, and scroll listeners ask for the
 * next page once the last row shows. Every request posts a JSON body wrapped under "data" with the
 * stored token, then reads the reply's "status", where 2 or 5 clears the login and restarts at
 * account-type selection. The nearby and discover adapters are built on the fragment's own lists,
 * while the training adapter keeps its own copy.
 */
package com.app.globalgame.Trainer.menu.Fragment.Search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.GlideApp;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Player.ground_details.PLGroundDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.GDListTrainer;
import com.app.globalgame.model.Stadium;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.GPSTracker;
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

public class TRSearchFragment extends Fragment {

    Context context;
    View view;
    /**
     * Holds every loaded page of the trainer's grounds; the adapter receives a copy through
     * setTrGDList after each change.
     */
    ArrayList<GDListTrainer.Data> trGDList = new ArrayList<>();
    /**
     * Passed by reference to TRGroundListAdapter, so adding to or clearing this list and then
     * notifying the adapter changes the nearby rows.
     */
    ArrayList<Stadium> arrayStadium = new ArrayList<>();
    /**
     * Passed by reference to DiscoverListAdapter in the same way as arrayStadium.
     */
    ArrayList<Stadium> arrayStadiumDiscover = new ArrayList<>();
    GDListTrainer gdListTrainer;
    TRTrainingGDAdapter trTrainingGDAdapter;
    TRGroundListAdapter trGroundListAdapter;
    DiscoverListAdapter discoverListAdapter;
    GPSTracker tracker;
    /**
     * These stay 0.0 when the tracker cannot give a location, and those zeros are then sent with
     * the nearby request.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    @BindView(R.id.rvTrainerGround)
    RecyclerView rvTrainerGround;
    @BindView(R.id.rvTrainerGDNear)
    RecyclerView rvTrainerGDNear;
    @BindView(R.id.tvTRGd)
    TextView tvTRGd;
    @BindView(R.id.tvNearEmpty)
    TextView tvNearEmpty;
    @BindView(R.id.tvDiscoverEmpty)
    TextView tvDiscoverEmpty;
    @BindView(R.id.llYourTrainingGround)
    LinearLayout llYourTrainingGround;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerDiscover)
    RecyclerView recyclerDiscover;
    /**
     * Pages count from 1. Total pages also start at 1, so before the first reply page equals total
     * and the scroll listeners load nothing more; limit is the page size sent with every list
     * request.
     */
    int trGdPage = 1, nearPage = 1, trGdTotalPage = 1, nearTotalPage = 1, discoverPage = 1, discoverTotalPage = 1, limit = 10;
    /**
     * keyword is set by the search action and reset when the field is emptied; verified is sent
     * with the nearby request.
     */
    String keyword = "", verified = "1", StadiumId = "1";
    /**
     * A clear flag set to true makes the next successful reply replace the list (a first page);
     * false makes it append (a later page asked for by scrolling).
     */
    private boolean isTrGdListClear = true;
    /**
     * Each loading flag is set just before its request is queued and cleared in both callbacks, so
     * a scroll cannot queue a second request for the same list.
     */
    private boolean isTrGdLoading = false;
    private boolean isNearListClear = true;
    private boolean isNearLoading = false;
    private boolean isDiscoverListClear = true;
    private boolean isDiscoverLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to come before any use of the bound views below.
        view = inflater.inflate(R.layout.fragment_tr_ground, container, false);
        ButterKnife.bind(this, view);
        context = (Context) getActivity();
        // The location is read only here, once per view creation; onResume reuses these
        // coordinates.
        tracker = new GPSTracker(getActivity());
        if (tracker.canGetLocation()) {
            latitude = tracker.getLatitude();
            longitude = tracker.getLongitude();
        }

        // Nearby and discover paging restart and their lists are emptied so the adapters built
        // next start with no rows; onResume repeats this setup and then fetches.
        nearPage = 1;
        nearTotalPage = 1;
        discoverPage = 1;
        discoverTotalPage = 1;
        keyword = "";
        arrayStadium.clear();
        arrayStadiumDiscover.clear();
        setTrTrainingGDAdapter();
        setTrGroundListAdapter();
        setDiscoverListAdapter();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() == 0) {
                    keyword = "";
                    nearPage = 1;
                    nearTotalPage = 1;
                    arrayStadium.clear();
                    getNearList();
                }
            }
        });

        // On the keyboard's search action the keyboard is hidden, the untrimmed text becomes the
        // keyword and nearby paging restarts at page 1.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
                keyword = etSearch.getText().toString();
                handled = true;
                nearPage = 1;
                nearTotalPage = 1;
                arrayStadium.clear();
                // Notifying right after the clear removes the old rows while the new request is in
                // flight.
                trGroundListAdapter.notifyDataSetChanged();
                getNearList();
            }
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            return handled;
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        trGdPage = 1;
        trGdTotalPage = 1;
        nearPage = 1;
        nearTotalPage = 1;
        discoverPage = 1;
        discoverTotalPage = 1;
        isTrGdListClear = true;
        isNearListClear = true;
        isDiscoverListClear = true;
        trGDList.clear();
        // New adapters are installed before the requests go out, so the replies notify the
        // adapters now on screen.
        setTrTrainingGDAdapter();
        setTrGroundListAdapter();
        setDiscoverListAdapter();
        getTrainerGDList();
        getNearList();
        getDiscoverList();
        // These casts hold because the set*Adapter calls above have just installed
        // LinearLayoutManager instances; the listeners below keep these references.
        LinearLayoutManager trGdManager = (LinearLayoutManager) rvTrainerGround.getLayoutManager();
        LinearLayoutManager nearManager = (LinearLayoutManager) rvTrainerGDNear.getLayoutManager();
        LinearLayoutManager discoverManager = (LinearLayoutManager) recyclerDiscover.getLayoutManager();

        // The views outlive a pause, so the listeners added by an earlier resume are removed
        // before new ones are added.
        rvTrainerGround.clearOnScrollListeners();
        rvTrainerGDNear.clearOnScrollListeners();
        recyclerDiscover.clearOnScrollListeners();
        rvTrainerGround.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the last row is visible and more pages remain, load the next page. No
                // further page is asked for while one is still loading.
                if (trGdManager.findLastVisibleItemPosition() == trGDList.size() - 1) {
                    // Example: after a first reply with totalPages 3, reaching the last row asks
                    // for page 2, the next time for page 3, and at page 3 the counter equals the
                    // total so loading stops.
                    if (trGdPage != trGdTotalPage && !isTrGdLoading) {
                        // Re-copies the current rows into the adapter before the next page is
                        // asked for; the reply copies them again after appending.
                        trTrainingGDAdapter.setTrGDList(trGDList);
                        trGdPage++;
                        // The next reply appends to the rows already loaded instead of replacing
                        // them.
                        isTrGdListClear = false;
                        getTrainerGDList();
                    }
                }
            }
        });

        rvTrainerGDNear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same rule as above for the nearby list: only when its last row is visible, pages
                // remain and no request is pending.
                if (nearManager.findLastVisibleItemPosition() == arrayStadium.size() - 1) {
                    if (nearPage != nearTotalPage && !isNearLoading) {
                        nearPage += 1;
                        isNearListClear = false;
                        getNearList();

                    }
                }
            }
        });

        recyclerDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same rule again for the discover list, checked against arrayStadiumDiscover.
                if (discoverManager.findLastVisibleItemPosition() == arrayStadiumDiscover.size() - 1) {
                    if (discoverPage != discoverTotalPage && !isDiscoverLoading) {
                        discoverPage = discoverPage + 1;
                        isDiscoverListClear = false;
                        getDiscoverList();

                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tracker created in onCreateView.
        tracker.stopUsingGPS();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The new adapter starts with an empty copy; rows appear only once setTrGDList is called.
     * Nested scrolling is switched off so the horizontal list does not take part in the parent's
     * nested scrolling.
     */
    public void setTrTrainingGDAdapter() {
        trTrainingGDAdapter = new TRTrainingGDAdapter(getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTrainerGround.setLayoutManager(mLayoutManager);
        rvTrainerGround.setAdapter(trTrainingGDAdapter);
        rvTrainerGround.setNestedScrollingEnabled(false);
    }

    /**
     * The adapter wraps arrayStadium itself rather than a copy.
     */
    public void setTrGroundListAdapter() {
        trGroundListAdapter = new TRGroundListAdapter(arrayStadium, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTrainerGDNear.setLayoutManager(mLayoutManager);
        rvTrainerGDNear.setAdapter(trGroundListAdapter);
        rvTrainerGDNear.setNestedScrollingEnabled(false);
    }

    public void setDiscoverListAdapter() {
        discoverListAdapter = new DiscoverListAdapter(arrayStadiumDiscover, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerDiscover.setLayoutManager(mLayoutManager);
        recyclerDiscover.setAdapter(discoverListAdapter);
        recyclerDiscover.setNestedScrollingEnabled(false);
    }

    /**
     * Reads the saved "userData" JSON and returns its "token"; any failure, such as missing data
     * or a missing key, is printed and the empty default is returned, so requests still go out.
     */
    public String getToken() {
        String token = "";
        try {
            token = new JSONObject(SharedPref.getString(getActivity(), "userData", "")).getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Asks for one page of the trainer's grounds with getAll set to "1". On status 1 the reply's
     * data is appended, or replaces the list when the clear flag is on, and copied into the
     * adapter; an empty result shows the server message in tvTRGd instead of the list.
     */
    void getTrainerGDList() {
        JsonObject body = new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("langType", "1");
        j.addProperty("token", getToken());
        j.addProperty("page", trGdPage);
        j.addProperty("limit", limit);
        j.addProperty("getAll", "1");
        body.add("data", j);
        // The loader is shown before queuing; every callback path dismisses it first.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        isTrGdLoading = true;
        Call<Object> call = ApiInterface.Creator.newFullTeamService().trainersGround(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isTrGdLoading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a plain Object, so it is written back to JSON
                            // text and read with org.json for the status fields and with Gson for
                            // the typed list.
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(strResponse);
                            // A missing status or message throws here and ends in the catch below,
                            // which toasts the error.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                if (isTrGdListClear)
                                    trGDList.clear();
                                // totalPages is stored before appending and feeds the scroll
                                // listener's page check.
                                trGdTotalPage = jsonObject.getInt("totalPages");
                                gdListTrainer = new Gson().fromJson(strResponse, GDListTrainer.class);
                                trGDList.addAll(gdListTrainer.getData());
                                trTrainingGDAdapter.setTrGDList(trGDList);
                                trTrainingGDAdapter.notifyDataSetChanged();
                                if (trGDList != null && trGDList.size() > 0) {
                                    rvTrainerGround.setVisibility(View.VISIBLE);
                                    tvTRGd.setVisibility(View.GONE);
                                    trTrainingGDAdapter.notifyDataSetChanged();
                                } else {
                                    rvTrainerGround.setVisibility(View.GONE);
                                    tvTRGd.setVisibility(View.VISIBLE);
                                    tvTRGd.setText(message);
                                }


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")){
                                SharedPref.clearLogin(context);
                                Intent mIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                getActivity().finishAffinity();
                            } else {
                                rvTrainerGround.setVisibility(View.GONE);
                                tvTRGd.setVisibility(View.VISIBLE);
                                tvTRGd.setText(message);
                                Log.e("eroooor", message);
                            }
                            break;
                        // Only 404 and 500 get a toast; any other HTTP code just leaves the loader
                        // dismissed and the loading flag cleared.
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isTrGdLoading = false;
            }
        });
    }

    /**
     * Asks for one page of nearby grounds, sending the keyword, verified flag and coordinates as
     * text along with page and limit. Each returned entry becomes a Stadium, and an empty result
     * shows the server message in tvNearEmpty instead of the list.
     */
    void getNearList() {
        JsonObject body = new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("langType", "1");
        j.addProperty("token", getToken());
        j.addProperty("keyword", keyword);
        j.addProperty("favourite", "");
        j.addProperty("verified", verified);
        j.addProperty("longitude", String.valueOf(longitude));
        j.addProperty("latitude", String.valueOf(latitude));
        j.addProperty("page", nearPage);
        j.addProperty("limit", limit);
        body.add("data", j);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        isNearLoading = true;
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getUserIntrestedStadiumList(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isNearLoading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                if (isNearListClear)
                                    arrayStadium.clear();
                                nearTotalPage = jsonObject.getInt("totalPages");
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Every entry must carry all seven string fields and isLike; a
                                // missing one throws and ends the loop, and the rows already added
                                // stay in arrayStadium while the notify below is skipped and the
                                // catch runs.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    Stadium stadium = new Stadium();
                                    stadium.setId(jsonObject1.getString("id"));
                                    stadium.setName(jsonObject1.getString("name"));
                                    stadium.setCity(jsonObject1.getString("city"));
                                    stadium.setThumbImg(jsonObject1.getString("thumbImage"));
                                    stadium.setFullImg(jsonObject1.getString("fullimage"));
                                    stadium.setRating(jsonObject1.getString("rating"));
                                    stadium.setUserId(jsonObject1.getString("userId"));
                                    // Only the string "1" marks a ground as liked; any other value
                                    // shows the empty heart.
                                    if (jsonObject1.getString("isLike").equals("1")) {
                                        stadium.setShow(true);
                                    } else {
                                        stadium.setShow(false);
                                    }
                                    arrayStadium.add(stadium);
                                }
                                if (arrayStadium != null && arrayStadium.size() > 0) {
                                    rvTrainerGDNear.setVisibility(View.VISIBLE);
                                    tvNearEmpty.setVisibility(View.GONE);
                                    trGroundListAdapter.notifyDataSetChanged();
                                } else {
                                    rvTrainerGDNear.setVisibility(View.GONE);
                                    tvNearEmpty.setVisibility(View.VISIBLE);
                                    tvNearEmpty.setText(message);
                                }


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")){
                                SharedPref.clearLogin(context);
                                Intent mIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                getActivity().finishAffinity();
                            } else {
                                rvTrainerGDNear.setVisibility(View.GONE);
                                tvNearEmpty.setVisibility(View.VISIBLE);
                                tvNearEmpty.setText(message);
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

                } catch (Exception e) {
                    // Here the toast is shown only while the fragment still has an activity.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isNearLoading = false;
            }
        });
    }

    /**
     * Asks for one page of discover grounds with an empty keyword, verified flag and coordinates
     * and getAll set to "1", so neither the search field nor the location affects this list.
     * Entries are mapped as for nearby grounds, but with the like flag left false.
     */
    void getDiscoverList() {
        JsonObject body = new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("langType", "1");
        j.addProperty("token", getToken());
        j.addProperty("keyword", "");
        j.addProperty("favourite", "");
        j.addProperty("verified", "");
        j.addProperty("longitude", "");
        j.addProperty("latitude", "");
        j.addProperty("getAll", "1");
        j.addProperty("page", discoverPage);
        j.addProperty("limit", limit);
        body.add("data", j);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        isDiscoverLoading = true;
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getStadiumList(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isDiscoverLoading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                if (isDiscoverListClear)
                                    arrayStadiumDiscover.clear();
                                discoverTotalPage = jsonObject.getInt("totalPages");
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    Stadium stadium = new Stadium();
                                    stadium.setId(jsonObject1.getString("id"));
                                    stadium.setName(jsonObject1.getString("name"));
                                    stadium.setCity(jsonObject1.getString("city"));
                                    stadium.setThumbImg(jsonObject1.getString("thumbImage"));
                                    stadium.setFullImg(jsonObject1.getString("fullimage"));
                                    stadium.setRating(jsonObject1.getString("rating"));
                                    stadium.setUserId(jsonObject1.getString("userId"));
                                    stadium.setShow(false);
                                    arrayStadiumDiscover.add(stadium);
                                }
                                if (arrayStadiumDiscover != null && arrayStadiumDiscover.size() > 0) {
                                    recyclerDiscover.setVisibility(View.VISIBLE);
                                    tvDiscoverEmpty.setVisibility(View.GONE);
                                    discoverListAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerDiscover.setVisibility(View.GONE);
                                    tvDiscoverEmpty.setVisibility(View.VISIBLE);
                                    tvDiscoverEmpty.setText(message);
                                }


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")){
                                SharedPref.clearLogin(context);
                                Intent mIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                getActivity().finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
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

                } catch (Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isDiscoverLoading = false;
            }
        });
    }

    /**
     * Shows a dialog pinned to the bottom of the window with fixed title and message texts; OK
     * only dismisses it. The training-ground adapter opens it for grounds whose request status is
     * "0".
     */
    void bottomDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.setContentView(R.layout.bottom_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        CardView btnOk = (CardView) dialog.findViewById(R.id.btnOk);
        title.setText("Sorry Ground Hasn't Approved you yet.");
        message.setText("Our process goes through verification to assure the quality. Once approved you will get the notification. Please have patience.");

        btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    /**
     * Marks the ground at pos in arrayStadium as liked on the server, and on status 1 sets its
     * flag and redraws the nearby list. pos must be a valid index into arrayStadium, since it is
     * read both when the body is built and again in the reply.
     */
    void getLike(int pos) {
        JsonObject body = new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("langType", "1");
        j.addProperty("token", getToken());
        j.addProperty("stadiumId", arrayStadium.get(pos).getId());
        body.add("data", j);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().setStadiumLike(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                arrayStadium.get(pos).setShow(true);
                                trGroundListAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")){
                                SharedPref.clearLogin(context);
                                Intent mIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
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

                } catch (Exception e) {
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
     * Mirror of getLike: on status 1 the ground at pos is set to not liked and the nearby list
     * redraws.
     */
    void getUnLike(int pos) {
        JsonObject body = new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("langType", "1");
        j.addProperty("token", getToken());
        j.addProperty("stadiumId", arrayStadium.get(pos).getId());
        body.add("data", j);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().setStadiumUnlike(body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                arrayStadium.get(pos).setShow(false);
                                trGroundListAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")){
                                SharedPref.clearLogin(context);
                                Intent mIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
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

                } catch (Exception e) {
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
     * Keeps its own copy of the trainer's grounds; its trGDList field shadows the fragment's list
     * of the same name, so inside this adapter that name means the copy.
     */
    public class TRTrainingGDAdapter extends RecyclerView.Adapter<TRTrainingGDAdapter.ViewHolder> {

        ArrayList<GDListTrainer.Data> trGDList = new ArrayList<>();
        Context context;

        public TRTrainingGDAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the copy's contents with the given list; a null argument leaves the adapter
         * empty, and the adapter notifies itself.
         */
        public void setTrGDList(ArrayList<GDListTrainer.Data> trgdList) {
            trGDList.clear();
            if (trgdList != null) {
                trGDList.addAll(trgdList);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TRTrainingGDAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_tr_training_gd_item, parent, false);
            return new TRTrainingGDAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final TRTrainingGDAdapter.ViewHolder holder, int position) {
            GDListTrainer.Data trGD = trGDList.get(position);

            holder.card.setCardElevation(0);
            // A request status of "0" draws the overlay image and the colorBlackOp text colour;
            // any other value hides the overlay and uses colorLightBlack.
            if (trGD.getStadiumRequestStatus().equalsIgnoreCase("0")) {
                holder.imgWhite.setVisibility(View.VISIBLE);
                holder.lblGdName.setTextColor(getResources().getColor(R.color.colorBlackOp));
            } else {
                holder.imgWhite.setVisibility(View.GONE);
                holder.lblGdName.setTextColor(getResources().getColor(R.color.colorLightBlack));
            }
            holder.lblGdName.setText(trGD.getName());

            // skipMemoryCache(true) keeps this image out of Glide's memory cache, so each bind
            // loads it again through the other cache layers or the network.
            GlideApp.with(context).load(trGD.getFullimage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.gdImg);

            holder.card.setOnClickListener(view -> {
                // Tapping a ground whose status is "0" shows the bottom dialog; any other status
                // opens the ground detail screen.
                if (trGD.getStadiumRequestStatus().equalsIgnoreCase("0")) {
                    bottomDialog();
                } else {
                    Intent intent = new Intent(getActivity(), PLGroundDetailActivity.class);
                    // The ground id travels under the "MystadiumID" preference, written before the
                    // activity starts; the intent itself carries no extras.
                    SharedPref.setString(getContext(), "MystadiumID", trGD.getId());

                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return trGDList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.lblGdName)
            TextView lblGdName;
            @BindView(R.id.gdImg)
            ImageView gdImg;
            @BindView(R.id.imgWhite)
            ImageView imgWhite;
            @BindView(R.id.card)
            CardView card;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows discover grounds from the list it was given, which is arrayStadiumDiscover; each row
     * shows name, image and rating, and tapping it stores the ground id and opens the detail
     * screen.
     */
    public class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.MyViewHolder> {

        private ArrayList<Stadium> array_cat;

        private Context context;

        public DiscoverListAdapter(ArrayList<Stadium> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_discover_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            try {

                final Stadium st = array_cat.get(position);
                // The content block is shown and the progress block hidden on every bind.
                holder.ll_bs.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);

                // An empty rating skips setRating; text such as "4.5" becomes 4.5f, and
                // non-numeric text throws NumberFormatException, which the catch prints, leaving
                // the rest of the row unbound.
                if (!st.getRating().equals("")) {
                    holder.rating.setRating(Float.parseFloat(st.getRating()));
                }

                Glide.with(context).load(st.getFullImg()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivGround);

                holder.tvName.setText(st.getName());

                holder.ll_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SharedPref.setString(getContext(), "MystadiumID", st.getId());
                        Intent b = new Intent(context, PLGroundDetailActivity.class);
                        startActivity(b);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        /**
         * Replaces array_cat with a new copy of getList, so after this call the adapter no longer
         * follows later changes to the list first passed in.
         */
        public void setitem(ArrayList<Stadium> getList) {
            array_cat = new ArrayList<>();
            array_cat.addAll(getList);
            notifyDataSetChanged();
        }

        /**
         * Scales the view from nothing up to full size around its centre over 300 ms, with an
         * overshoot at the end.
         */
        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation anim = new ScaleAnimation(
                        0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);

                anim.setDuration(300);    // animation duration
                anim.setInterpolator(new android.view.animation.OvershootInterpolator());
                view.startAnimation(anim);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivGround)
            ImageView ivGround;
            @BindView(R.id.rating)
            AppCompatRatingBar rating;
            @BindView(R.id.ll_bs)
            LinearLayout ll_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Shows nearby grounds from arrayStadium with name, city, rating, image, a favourite toggle
     * and a chat button; tapping the row opens the ground detail screen the same way the other
     * adapters do.
     */
    public class TRGroundListAdapter extends RecyclerView.Adapter<TRGroundListAdapter.MyViewHolder> {

        private ArrayList<Stadium> array_cat;

        private Context context;

        public TRGroundListAdapter(ArrayList<Stadium> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_ground_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            try {

                final Stadium st = array_cat.get(position);
                holder.rl_bs.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);

                // The stadium's show flag, set from isLike or by a like or unlike reply, picks the
                // filled or empty heart.
                if (st.isShow()) {
                    holder.ivFav.setImageResource(R.drawable.ic_fav);
                } else {
                    holder.ivFav.setImageResource(R.drawable.ic_unfav);
                }
                if (!st.getRating().equals("")) {
                    holder.rating.setRating(Float.parseFloat(st.getRating()));
                }

                Glide.with(context).load(st.getFullImg()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivGround);

                holder.tvName.setText(st.getName());

                holder.tvCity.setText(st.getCity());

                // The click reads the row's current flag to choose between unlike and like; the
                // reply flips the flag and redraws the list.
                holder.ivFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (st.isShow()) {
                            // position is the index from this bind, captured by the listener, and
                            // is passed as the index into arrayStadium.
                            getUnLike(position);
                        } else {
                            getLike(position);
                        }
                    }
                });

                holder.chatImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the chat screen with the ground's userId as "groupId" and type
                        // "user", started from the context handed to the adapter.
                        context.startActivity(new Intent(context, PLChatActivity.class).putExtra("groupId", array_cat.get(position).getUserId()).putExtra("type", "user"));
                    }
                });

                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b = new Intent(getActivity(), PLGroundDetailActivity.class);
                        SharedPref.setString(getContext(), "MystadiumID", st.getId());
                        startActivity(b);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's arrayStadium, which is the same list array_cat refers to until
            // setitem replaces it.
            return arrayStadium.size();
        }

        /**
         * Replaces array_cat with a new copy of getList and notifies, as in
         * DiscoverListAdapter.setitem.
         */
        public void setitem(ArrayList<Stadium> getList) {
            array_cat = new ArrayList<>();
            array_cat.addAll(getList);
            notifyDataSetChanged();
        }

        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation anim = new ScaleAnimation(
                        0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);

                anim.setDuration(300);    // animation duration
                anim.setInterpolator(new android.view.animation.OvershootInterpolator());
                view.startAnimation(anim);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivFav)
            ImageView ivFav;
            @BindView(R.id.ivGround)
            ImageView ivGround;
            @BindView(R.id.rating)
            AppCompatRatingBar rating;
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.tvCity)
            TextView tvCity;
            @BindView(R.id.chatImg)
            ImageView chatImg;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

}
