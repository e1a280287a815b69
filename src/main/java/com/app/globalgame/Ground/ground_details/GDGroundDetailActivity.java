/*
 * Shows one ground's detail screen: on creation it reads the stadium id stored in shared
 * preferences, posts it with the language and token to the stadium-detail endpoint, and fills the
 * header views, price line and a media list from the JSON reply. A row of seven menu icons swaps
 * fragments into the framelayout container, with changeColor tinting the tapped icon and greying
 * the other six. The stadium fragment receives the parsed reply and reports media taps back
 * through a callback, which updates the shared item, position and url fields and the header image.
 * Those fields then drive the full-screen video player, the full-screen image activity and the
 * layered back handling.
 */
package com.app.globalgame.Ground.ground_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.FullScreenImageActivity;
import com.app.globalgame.Ground.ground_details.fragment.FeedListFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDCalenderFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDCommunityFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDEventFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDRatingFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDStadiumFragment;
import com.app.globalgame.Ground.ground_details.fragment.GDTrainersFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.SharedFragTransition;
import com.app.globalgame.model.StadiumDetails;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.halilibo.bvpkotlin.BetterVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDGroundDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivMnStadium)
    ImageView ivMnStadium;

    @BindView(R.id.ivMnCal)
    ImageView ivMnCal;

    @BindView(R.id.ivMnCommunity)
    ImageView ivMnCommunity;

    @BindView(R.id.ivMnRating)
    ImageView ivMnRating;

    @BindView(R.id.ivMnEvent)
    ImageView ivMnEvent;

    @BindView(R.id.ivMnTrainers)
    ImageView ivMnTrainers;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivAddEvent)
    ImageView ivAddEvent;

    @BindView(R.id.player)
    BetterVideoPlayer player;


    @BindView(R.id.flvideoview)
    FrameLayout flvideoview;

    @BindView(R.id.sportImg)
    ImageView sportImg;

    @BindView(R.id.bvpFull)
    BetterVideoPlayer bvpFull;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivFullImg)
    ImageView ivFullImg;


    Context context;
    @BindView(R.id.tvStadium)
    TextView tvStadium;
    @BindView(R.id.tvSoccer)
    TextView tvSoccer;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.ivStadium)
    ImageView ivStadium;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    JSONObject joMain;

    boolean is_loaded = false;
    /**
     * Set from the isSubscribed key of each successful reply; only the value "0" (case ignored)
     * blocks the event and trainers tabs. Before the first reply arrives it is empty, which does
     * not equal "0", so those tabs open.
     */
    String isSubscribed = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_detail);
        context = this;
        // Binds every @BindView field and @OnClick method; it must run after setContentView so the
        // views exist, and before the listener calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        ivMnStadium.setOnClickListener(this);
        ivMnCal.setOnClickListener(this);
        ivMnCommunity.setOnClickListener(this);
        ivMnRating.setOnClickListener(this);
        ivMnEvent.setOnClickListener(this);
        ivMnTrainers.setOnClickListener(this);
        ivAddEvent.setOnClickListener(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        // The stadium tab is not a plain fragment swap: it refetches the detail, and its fragment
        // is only shown once the reply arrives.
        getStadiumDetail();
    }


    @Override
    public void onClick(View v) {
        // Each menu case passes the tapped icon first to changeColor and the remaining six after
        // it, then swaps in a new fragment instance; the stadium case instead refetches from the
        // server, which reloads its fragment on success.
        switch (v.getId()) {
            case R.id.ivMnStadium:
                changeColor(ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnEvent, ivMnTrainers, ivAddEvent);
                getStadiumDetail();
                break;
            case R.id.ivMnCal:
                changeColor(ivMnCal, ivMnStadium, ivMnCommunity, ivMnRating, ivMnEvent, ivMnTrainers, ivAddEvent);
                loadFragmentByObject(new GDCalenderFragment(), true);
                break;
            case R.id.ivMnCommunity:
                changeColor(ivMnCommunity, ivMnStadium, ivMnCal, ivMnRating, ivMnEvent, ivMnTrainers, ivAddEvent);
                loadFragmentByObject(new GDCommunityFragment(), true);
                break;
            case R.id.ivMnRating:
                changeColor(ivMnRating, ivMnStadium, ivMnCal, ivMnCommunity, ivMnEvent, ivMnTrainers, ivAddEvent);
                loadFragmentByObject(new GDRatingFragment(), true);
                break;
            case R.id.ivMnEvent:


                // Shows an alert instead of switching tabs; changeColor is not called, so the
                // previously tinted icon still looks selected.
                if (isSubscribed.equalsIgnoreCase("0")) {
                    showAlertDialog(this, "Alert", "For access the event feature ground needs to upgrade for the premium subscription plan", "OK");
                } else {
                    changeColor(ivMnEvent, ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnTrainers, ivAddEvent);
                    loadFragmentByObject(new GDEventFragment(), true);
                }

                break;
            case R.id.ivMnTrainers:

                if (isSubscribed.equalsIgnoreCase("0")) {
                    showAlertDialog(this, "Alert", "For access the event feature ground needs to upgrade for the premium subscription plan", "OK");
                } else {
                    changeColor(ivMnTrainers, ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnEvent, ivAddEvent);
                    loadFragmentByObject(new GDTrainersFragment(), true);
                }

                break;

            case R.id.ivAddEvent:
                changeColor(ivAddEvent, ivMnTrainers, ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnEvent);
                loadFragmentByObject(new FeedListFragment(), true);

                break;
        }
    }


    /**
     * Replaces whatever sits in the framelayout container with the given fragment, so only one tab
     * fragment is attached at a time and none is added to the back stack.
     */
    void loadFragmentByObject(final Fragment fragment, boolean isWithAnim) {

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        if (isWithAnim) {
            // Transition objects are only set from API 21, so older devices get no animation when
            // isWithAnim is true; every caller here passes true.
            if (Build.VERSION.SDK_INT >= 21) {
                fragment.setSharedElementEnterTransition(new
                        SharedFragTransition());
                fragment.setEnterTransition(new
                        Fade());
                fragment.setExitTransition(new
                        Fade());
                fragment.setSharedElementReturnTransition(new
                        SharedFragTransition());
            }
        } else {
            // Reached only when isWithAnim is false, using the built-in open animation instead of
            // per-fragment transitions.
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        ft.replace(R.id.framelayout,
                fragment);
        // Allows the commit after the activity state is saved, which can happen when the network
        // callback in getStadiumDetail arrives late; such a commit is not recorded in saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Tints with SRC_ATOP so each icon keeps its shape's alpha but takes a solid color:
     * colorPrimary for sel, clrDisableMenu for d1 to d6. The seven icons must be distinct, since a
     * later call overwrites an earlier tint on the same view.
     */
    public void changeColor(ImageView sel, ImageView d1, ImageView d2, ImageView d3, ImageView d4, ImageView d5, ImageView d6) {
        sel.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        d1.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        d2.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        d3.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        d4.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        d5.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        d6.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Posts {"data": {langType, token, stadiumId}}; Retrofit delivers the callbacks on the main
     * thread, so the views can be updated directly. Nothing is cached: each stadium-tab tap
     * repeats the request and rebuilds the media list.
     */
    private void getStadiumDetail() {

        // Falls back to an empty id when no stadium has been stored; the request is still sent.
        String stadiumID = SharedPref.getString(this, "MystadiumID", "");

        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        data.addProperty("stadiumId", stadiumID);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        // The loader is shown before enqueue and dismissed in both onResponse and onFailure.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getStadiumDetail(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic Object, so it is serialised back to a
                            // JSON string and reparsed with org.json; any missing key then throws
                            // JSONException into the catch below.
                            String asJson = new Gson().toJson(response.body());
                            joMain = new JSONObject(asJson);
                            JSONObject jo = new JSONObject(asJson);
                            String status = jo.getString("status");
                            String message = jo.getString("message");
                            // Read before the status check, so a reply without an isSubscribed
                            // key, even a logout or error reply, goes straight to the catch.
                            isSubscribed = jo.getString("isSubscribed");
                            if (status.equals("1")) {
                                // The fragment is committed before the header is filled, so if a
                                // later lookup throws, the fragment is already shown while the
                                // header keeps its old content.
                                loadFragmentByObject(new GDStadiumFragment(jo, stadiumID, new GDStadiumFragment.CallbacklistenActivity() {
                                    @Override
                                    public void clickitem(int position, StadiumDetails item) {
                                        GDGroundDetailActivity.this.item = item;
                                        GDGroundDetailActivity.this.position = position;
                                        // Only the value "1" counts as video; both branches set
                                        // url to the full media URL, but the video branch shows
                                        // the thumbnail and leaves ivStadium's visibility as it
                                        // was.
                                        if (item.getVideo().equalsIgnoreCase("1")) {
                                            url = item.getMediafullimage();
                                            flvideoview.setVisibility(View.GONE);
                                            Glide.with(context).load(item.getVideoThumbImgNameUrl()).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(ivStadium);

                                        } else {
                                            url = item.getMediafullimage();
                                            ivStadium.setVisibility(View.VISIBLE);
                                            flvideoview.setVisibility(View.GONE);
                                            Glide.with(context).load(item.getMediafullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(ivStadium);
                                        }
                                    }

                                    @Override
                                    public void autoclickitem(int position, StadiumDetails item) {
                                        GDGroundDetailActivity.this.item = item;
                                        GDGroundDetailActivity.this.position = position;
                                    }
                                }), true);


                                // Header fields come from the nested data object; tvLocation, for
                                // example, reads "Country, State" from the country and state keys.
                                JSONObject jarr = jo.getJSONObject("data");
                                url = jarr.getString("fullimage");
                                Glide.with(context).load(jarr.getString("fullimage")).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(ivStadium);
                                Glide.with(context).load(jarr.getString("primarysportsimagethumb")).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(sportImg);
                                tvLocation.setText(jarr.getString("country") + ", " + jarr.getString("state"));
                                tvStadium.setText(jarr.getString("name"));
                                tvSoccer.setText(jarr.getString("primarySportsName"));

                                JSONArray jaPrices = jo.getJSONArray("prices");

                                // Only the first price entry is shown. An empty prices array makes
                                // getJSONObject(0) throw here, outside the inner try, so the outer
                                // catch shows a toast and the media list below is not rebuilt.
                                String chk = jaPrices.getJSONObject(0).getString("priceDuration");
                                // priceDuration 3: year, 2: month, otherwise day
                                String Priceary = "";
                                if (chk.equals("3")) {

                                    Priceary = "Year  ";
                                } else if (chk.equals("2")) {
                                    Priceary = "Month  ";
                                } else {
                                    Priceary = "Day  ";
                                }


                                // For priceDuration "2" and price "15" this shows "  $ 15/" and "
                                // Month  "; a missing price key leaves txtDay unchanged and shows
                                // " NA ".
                                try {
                                    tv_price.setText("  $ " + jaPrices.getJSONObject(0).getString("price") + "/");
                                    txtDay.setText(" " + Priceary);
                                } catch (Exception e) {
                                    tv_price.setText(" NA ");
                                }

                                // Cleared before the refill so repeated stadium-tab loads don't
                                // duplicate entries.
                                stadiumDetailsList.clear();

                                JSONArray ja_media = jo.getJSONArray("media");
                                Log.e("getStadiumDetail #", asJson);
                                for (int i = 0; i < ja_media.length(); i++) {
                                    JSONObject jo_media = ja_media.getJSONObject(i);
                                    StadiumDetails stadiumDetails = new StadiumDetails();
                                    stadiumDetails.setId(jo_media.getString("id"));
                                    stadiumDetails.setStadiumId(jo_media.getString("stadiumId"));
                                    stadiumDetails.setMedia(jo_media.getString("media"));
                                    stadiumDetails.setVideoThumbImgName(jo_media.getString("videoThumbImgName"));
                                    stadiumDetails.setVideo(jo_media.getString("video"));
                                    stadiumDetails.settype(jo_media.getString("type"));
                                    stadiumDetails.setUpdatedDate(jo_media.getString("updatedDate"));
                                    stadiumDetails.setCreatedDate(jo_media.getString("createdDate"));
                                    stadiumDetails.setStatus(jo_media.getString("status"));
                                    stadiumDetails.setMediathumbImage(jo_media.getString("mediathumbImage"));
                                    stadiumDetails.setMediafullimage(jo_media.getString("mediafullimage"));
                                    stadiumDetails.setVideoThumbImgNameUrl(jo_media.getString("videoThumbImgNameUrl"));
                                    stadiumDetails.setThumbvideoThumbImgName(jo_media.getString("videoThumbImgNameUrl"));
                                    stadiumDetailsList.add(stadiumDetails);
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                //this code for auto logout device..
                                SharedPref.clearLogin(context);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task, and
                                // finishAffinity also closes this one, so back cannot return to
                                // this screen.
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                // Any other status shows the server's message text.
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Covers parse errors and missing keys; appending "" turns a null message into
                    // the text "null" rather than passing null.
                    Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failures only hide the loader; no message is shown and the screen keeps
                // its previous content.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


    /**
     * Selected media item and index, written by the stadium fragment callbacks; position stays 0
     * until a callback reports one.
     */
    StadiumDetails item;
    /**
     * Rebuilt from the reply's media array on each successful load and passed whole to the
     * full-screen image activity.
     */
    List<StadiumDetails> stadiumDetailsList = new ArrayList<>();
    String img;
    int position = 0;

    /**
     * Last media URL placed in the header, from the data object's fullimage or from a tapped item.
     */
    String url = "";

    @OnClick(R.id.rlVdo)
    void rlVdo(View view) {

        showFullScreens();
    }

    @OnClick(R.id.ivStadium)
    void ivStadium(View v) {
        showFullImg();
    }

    @OnClick(R.id.ivClose)
    void ivClose(View v) {
        onBackPressed();
    }


    /**
     * Pauses and resets the inline player first so two players don't play at once, then shows
     * bvpFull with ivClose above the screen; the source is the selected item's full media URL, so
     * item must already be set by a callback.
     */
    public void showFullScreens() {
        player.pause();
        player.reset();
        bvpFull.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        bvpFull.reset();
        bvpFull.setSource(Uri.parse(item.getMediafullimage()));
        bvpFull.start();
        bvpFull.setAutoPlay(true);

    }

    public void showFullImg() {

        // Opens the gallery at the current position with the whole list wrapped by Parceler.
        context.startActivity(new Intent(this, FullScreenImageActivity.class).putExtra("stadium_detail", Parcels.wrap(stadiumDetailsList)).putExtra("position", position));
    }

    @Override
    public void onBackPressed() {
        // Closes one layer per press: the full-screen video first, then the full-image overlay,
        // and only then leaves the activity. ivClose routes here too, so it closes whichever
        // overlay is on top.
        if (bvpFull.getVisibility() == View.VISIBLE) {
            bvpFull.pause();
            bvpFull.reset();
            bvpFull.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else if (ivFullImg.getVisibility() == View.VISIBLE) {

            ivClose.setVisibility(View.GONE);
            ivFullImg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
