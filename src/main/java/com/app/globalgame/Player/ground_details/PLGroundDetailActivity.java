/*
 * Shows one stadium's detail screen. It reads the stadium ID saved under "MystadiumID", posts a
 * detail request, fills the header and loads PLStadiumFragment into R.id.framelayout with the
 * response. Seven menu icons swap fragments into that container, while the stadium icon repeats
 * the detail request; every menu tap tints the chosen icon. Follow, check-in, check-out and
 * request actions post a {"data": {...}} body with the token and branch on a status string: "1"
 * updates the UI, "2" or "5" clears the login and restarts at account type selection, and most
 * other values are toasted. The media list from the detail response, plus the item and position
 * the fragment reports back, feed the full-screen image and video views.
 */
package com.app.globalgame.Player.ground_details;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.FullScreenImageActivity;
import com.app.globalgame.Player.ground_details.fragment.PLCalenderFragment;
import com.app.globalgame.Player.ground_details.fragment.PLCommunityDetailFragment;
import com.app.globalgame.Player.ground_details.fragment.PLDonationFragment;
import com.app.globalgame.Player.ground_details.fragment.PLEventFragment;
import com.app.globalgame.Player.ground_details.fragment.PLRatingFragment;
import com.app.globalgame.Player.ground_details.fragment.PLStadiumFragment;
import com.app.globalgame.Player.ground_details.fragment.PLSubscriptionFragment;
import com.app.globalgame.Player.ground_details.fragment.PLTrainersFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.SharedFragTransition;
import com.app.globalgame.model.StadiumDetails;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.halilibo.bvpkotlin.BetterVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLGroundDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The eight menu icons. changeColor tints one of them colorPrimary and the rest
     * clrDisableMenu. The detail response hides the trainer, event and donation icons when
     * isSubscribed is "0".
     */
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
    @BindView(R.id.ivMnSubscription)
    ImageView ivMnSubscription;
    @BindView(R.id.ivMnDonation)
    ImageView ivMnDonation;
    @BindView(R.id.ivMnTrainers)
    ImageView ivMnTrainers;


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvStadium)
    TextView tvStadium;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.txtCheckIn)
    TextView txtCheckIn;
    @BindView(R.id.txtCheckOut)
    TextView txtCheckOut;
    @BindView(R.id.ivStadium)
    ImageView ivStadium;
    @BindView(R.id.sportImg)
    ImageView sportImg;
    @BindView(R.id.tvSoccer)
    TextView tvSoccer;
    /**
     * Checkbox whose checked state and "Follow"/"Unfollow" label track whether the user follows
     * this stadium. It is visible only for role "2".
     */
    @BindView(R.id.btnFollow)
    AppCompatCheckBox btnFollow;
    /**
     * Set to the header's full image URL by the detail response, and to the tapped media entry's
     * full URL by the fragment callback.
     */
    String url = "";
    /**
     * Copied from prefs in onCreate and sent by the detail, follow and unfollow requests.
     * Check-in, check-out and the ground request read the same prefs key again instead of this
     * field.
     */
    String stadiumID = "";
    boolean is_loaded = false;

    Context context;

    @BindView(R.id.txtTotalCheck)
    TextView txtTotalCheck;
    /**
     * Parsed copy of the last successful-code body from the detail, check-in or check-out request.
     */
    JSONObject joMain;
    /**
     * Raw isSubscribed value from the last detail response; "0" hides three menu icons.
     */
    String isSubscribed = "";
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivFullImg)
    ImageView ivFullImg;
    /**
     * Full-screen player overlay. While it is visible, back closes it instead of leaving the
     * screen.
     */
    @BindView(R.id.bvpFull)
    BetterVideoPlayer bvpFull;
    @BindView(R.id.player)
    BetterVideoPlayer player;
    @BindView(R.id.flvideoview)
    FrameLayout flvideoview;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.lblRequest)
    TextView lblRequest;
    /**
     * Static copy of the stadium's fullimage URL from the last detail response. Because it is
     * static, it outlives this activity instance and is shared by all instances.
     */
    public static String imagepath = "";
    /**
     * Replaced by a single-element list of the stored stadium ID each time sendRequestAPITask
     * runs.
     */
    List<String> groundId = new ArrayList<String>();
    /**
     * Media entry last reported by the fragment through clickitem or autoclickitem. It stays null
     * until one of them fires, and showFullScreens reads it.
     */
    StadiumDetails item;
    /**
     * Media entries rebuilt from the detail response's media array. This list is handed whole to
     * FullScreenImageActivity.
     */
    List<StadiumDetails> stadiumDetailsList = new ArrayList<>();
    /**
     * Index of the media entry last reported by the fragment. It starts at 0, so the full image
     * viewer opens at the first entry if no callback has fired.
     */
    int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_ground_detail);

        context = this;
        ButterKnife.bind(this);

        ivMnStadium.setOnClickListener(this);
        ivMnCal.setOnClickListener(this);
        ivMnCommunity.setOnClickListener(this);
        ivMnRating.setOnClickListener(this);
        ivMnEvent.setOnClickListener(this);
        ivMnSubscription.setOnClickListener(this);
        ivMnDonation.setOnClickListener(this);
        txtCheckOut.setOnClickListener(this);
        txtCheckIn.setOnClickListener(this);
        ivMnTrainers.setOnClickListener(this);
        // Goes through the overridden onBackPressed, so an open full-screen overlay closes before
        // the activity does.
        ivBack.setOnClickListener(view -> onBackPressed());
        stadiumID = SharedPref.getString(PLGroundDetailActivity.this, "MystadiumID", "");


        // Runs asynchronously, so the role check and typeface below finish before any response
        // fills the views.
        getStadiumDetail();


        // getRole is inherited from BaseActivity. Only role "2" gets the follow checkbox; role "4"
        // is tested later for the request label.
        if (getRole().equals("2")) {
            btnFollow.setVisibility(View.VISIBLE);
        }else{
            btnFollow.setVisibility(View.GONE);
        }
        Typeface typeface = ResourcesCompat.getFont(context, R.font.poppins_semi_bold);
        tvStadium.setTypeface(typeface);

    }

    /**
     * Each menu case passes the tapped icon first to changeColor, then loads a fresh fragment
     * instance. The stadium case re-requests the details instead, because PLStadiumFragment is
     * built from that response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMnStadium:
                changeColor(ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnEvent, ivMnSubscription, ivMnDonation, ivMnTrainers);
                getStadiumDetail();
                break;
            case R.id.ivMnCal:
                changeColor(ivMnCal, ivMnStadium, ivMnCommunity, ivMnRating, ivMnEvent, ivMnSubscription, ivMnDonation, ivMnTrainers);
                loadFragmentByObject(new PLCalenderFragment(), true);
                break;
            case R.id.ivMnCommunity:
                changeColor(ivMnCommunity, ivMnStadium, ivMnCal, ivMnRating, ivMnEvent, ivMnSubscription, ivMnDonation, ivMnTrainers);
                loadFragmentByObject(new PLCommunityDetailFragment(), true);
                break;
            case R.id.ivMnRating:
                changeColor(ivMnRating, ivMnStadium, ivMnCal, ivMnCommunity, ivMnEvent, ivMnSubscription, ivMnDonation, ivMnTrainers);
                loadFragmentByObject(new PLRatingFragment(), true);
                break;
            case R.id.ivMnEvent:
                changeColor(ivMnEvent, ivMnStadium, ivMnCal, ivMnCommunity, ivMnRating, ivMnSubscription, ivMnDonation, ivMnTrainers);
                loadFragmentByObject(new PLEventFragment(), true);
                break;
            case R.id.ivMnSubscription:
                changeColor(ivMnSubscription, ivMnStadium, ivMnRating, ivMnCal, ivMnCommunity, ivMnEvent, ivMnDonation, ivMnTrainers);
                loadFragmentByObject(new PLSubscriptionFragment(), true);
                break;
            case R.id.ivMnDonation:
                changeColor(ivMnDonation, ivMnStadium, ivMnRating, ivMnCal, ivMnCommunity, ivMnEvent, ivMnSubscription, ivMnTrainers);
                loadFragmentByObject(new PLDonationFragment(), true);
                break;
            case R.id.ivMnTrainers:
                // The request label is hidden while the trainers fragment is shown. Only a new
                // detail response can bring it back.
                lblRequest.setVisibility(View.GONE);
                changeColor(ivMnTrainers, ivMnStadium, ivMnRating, ivMnCal, ivMnCommunity, ivMnEvent, ivMnSubscription, ivMnDonation);
                loadFragmentByObject(new PLTrainersFragment(), true);
                break;
            case R.id.txtCheckOut:
                // txtCheckOut is shown while not checked in, so it starts the check-in
                checkInApi();

                break;
            // txtCheckIn is visible only while the user is checked in, so tapping it starts the
            // check-out confirmation.
            case R.id.txtCheckIn:
                checkOutApi();


                break;
        }
    }

    /**
     * Shows a yes/no confirmation built from R.layout.alert_dialog. Only Yes calls checkinstadium,
     * and either button dismisses the dialog.
     */
    void checkInApi() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog);
        TextView yesview = dialog.findViewById(R.id.yes);
        TextView noView = dialog.findViewById(R.id.no);
        TextView message = dialog.findViewById(R.id.message);

        message.setText("Are you sure you want to check in this facility?");


        yesview.setOnClickListener(view -> {

            // The request is only started here; the dialog closes at once while the loader shows
            // until the response arrives.
            checkinstadium();
            dialog.dismiss();
        });
        noView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }

    /**
     * Same confirmation flow as checkInApi, but Yes calls checkoutstadium.
     */
    void checkOutApi() {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog);
        TextView yesview = dialog.findViewById(R.id.yes);
        TextView noView = dialog.findViewById(R.id.no);
        TextView message = dialog.findViewById(R.id.message);

        message.setText("Are you sure you want to check out this facility");


        yesview.setOnClickListener(view -> {

            checkoutstadium();
            dialog.dismiss();
        });
        noView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * By the time this runs the checkbox has already toggled itself, so isChecked gives the state
     * the user asked for. Checked sends follow and unchecked sends unfollow.
     */
    @OnClick(R.id.btnFollow)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnFollow:
                if (btnFollow.isChecked()) {
                    setFollowGround(stadiumID);
                } else {
                    setUnFollowGround(stadiumID);
                }

                break;
        }
    }

    /**
     * Posts a follow request for the given ID with langType fixed to "1", rather than the
     * inherited langType used by the detail and check-in requests. Only status "1" sets the
     * checkbox and label; other outcomes leave the checkbox as the tap left it.
     */
    private void setFollowGround(String stadiumId) {

        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", "1");
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.addProperty("stadiumId", stadiumId);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(PLGroundDetailActivity.this, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.followStadium(jsonObject);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLGroundDetailActivity.this, "").dismiss();
                try {
                    // Codes other than 200, 404 and 500 fall through the switch, so only the
                    // loader is dismissed.
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");

                            if (status.equals("1")) {
                                btnFollow.setChecked(true);
                                btnFollow.setText("Unfollow");
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLGroundDetailActivity.this);
                                Intent i = new Intent(PLGroundDetailActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLGroundDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(PLGroundDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLGroundDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLGroundDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLGroundDetailActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Uses the same body as setFollowGround but calls unfollowStadium. On status "1" it unchecks
     * the checkbox and sets the label back to "Follow".
     */
    private void setUnFollowGround(String stadiumId) {

        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", "1");
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.addProperty("stadiumId", stadiumId);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(PLGroundDetailActivity.this, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.unfollowStadium(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLGroundDetailActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");

                            if (status.equals("1")) {
                                btnFollow.setChecked(false);
                                btnFollow.setText("Follow");
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLGroundDetailActivity.this);
                                Intent i = new Intent(PLGroundDetailActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLGroundDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(PLGroundDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLGroundDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLGroundDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLGroundDetailActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Replaces whatever is in R.id.framelayout without adding to the back stack, so one menu
     * fragment lives there at a time and back does not step through them. With animate true, fade
     * and shared-element transitions are set on the fragment itself, and only on API 21+. With
     * animate false, a standard open transition is set on the transaction. Every call in this
     * class passes true.
     */
    void loadFragmentByObject(Fragment fragment, boolean animate) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (animate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SharedFragTransition());
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new SharedFragTransition());
            }
        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.replace(R.id.framelayout, fragment);
        // Allows the commit after the activity state has been saved, which can happen when a
        // network callback lands while the screen is in the background. The change may then be
        // lost on restore instead of throwing IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    /**
     * Tints the selected icon colorPrimary and the seven others clrDisableMenu, using SRC_ATOP so
     * the tint replaces the icon's colour while keeping its shape. Because the seven others are
     * treated alike, callers may list them in any order.
     */
    public void changeColor(ImageView ivSelect, ImageView m1, ImageView m2, ImageView m3, ImageView m4, ImageView m5, ImageView m6, ImageView m7) {
        ivSelect.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        m1.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m2.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m3.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m4.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m5.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m6.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
        m7.setColorFilter(getResources().getColor(R.color.clrDisableMenu), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Requests the detail for stadiumID. On status "1" it builds PLStadiumFragment from the
     * response, fills the header, price and check-in state, and rebuilds stadiumDetailsList from
     * the media array. It runs from onCreate and again on every stadium-icon tap.
     */
    private void getStadiumDetail() {

        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", langType);
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.addProperty("stadiumId", stadiumID);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.getStadiumDetail(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            // joMain and jo are two separate parses of the same string, so the
                            // fragment's jo and the stored joMain are distinct objects.
                            joMain = new JSONObject(str_json);
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");
                            // totalCheckin, is_request and isSubscribed are read before status is
                            // checked. A response missing any of them, such as an error body,
                            // therefore goes to the catch and the screen is left unfilled.
                            String totalCheckin = jo.getString("totalCheckin");
                            String isRequest = jo.getString("is_request");
                            Log.e("getStadiumDetail #", str_json);
                            isSubscribed = jo.getString("isSubscribed");

                            // Only the exact value "0" hides the trainer, event and donation
                            // icons. Any other value, including an empty string, shows them.
                            if(isSubscribed.equalsIgnoreCase("0")){
                                ivMnTrainers.setVisibility(View.GONE);
                                ivMnEvent.setVisibility(View.GONE);
                                ivMnDonation.setVisibility(View.GONE);
                            }else{
                                ivMnTrainers.setVisibility(View.VISIBLE);
                                ivMnEvent.setVisibility(View.VISIBLE);
                                ivMnDonation.setVisibility(View.VISIBLE);
                            }

                            // The request label shows only when the role is "4" and is_request is
                            // "0". Any other role or value hides it.
                            if (getRole().equals("4") && isRequest.equalsIgnoreCase("0")) {
                                lblRequest.setVisibility(View.VISIBLE);
                            } else {
                                lblRequest.setVisibility(View.GONE);
                            }
                            if (status.equals("1")) {
                                // The fragment is loaded before the header is filled and receives
                                // the whole response object. Its two callbacks report which media
                                // entry is current back to this activity.
                                loadFragmentByObject(new PLStadiumFragment(jo, new PLStadiumFragment.CallbacklistenActivity() {
                                    @Override
                                    public void clickitem(int position,StadiumDetails stadiumDetails) {
                                        item = stadiumDetails;
                                        PLGroundDetailActivity.this.position=position;
                                        if (stadiumDetails.getVideo().equalsIgnoreCase("1")) {
                                            url =stadiumDetails.getMediafullimage();
                                            flvideoview.setVisibility(View.VISIBLE);
                                            Glide.with(context)
                                                    .load(stadiumDetails.getVideoThumbImgNameUrl())
                                                    .apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder))
                                                    .into(ivStadium);
                                        } else {
                                            url =stadiumDetails.getMediafullimage();
                                            ivStadium.setVisibility(View.VISIBLE);
                                            flvideoview.setVisibility(View.GONE);
                                            Glide.with(context)
                                                    .load(stadiumDetails.getMediafullimage())
                                                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                                    .into(ivStadium);
                                        }
                                    }

                                    @Override
                                    public void autoclickitem(int position,StadiumDetails stadiumDetails) {
                                        item = stadiumDetails;
                                        PLGroundDetailActivity.this.position=position;
                                    }
                                }), true);
                                JSONObject data = jo.getJSONObject("data");
                                // The header starts with the stadium's own fullimage, until a
                                // fragment tap replaces it with a media entry.
                                imagepath = data.getString("fullimage");
                                url = data.getString("fullimage");
                                Glide.with(context)
                                        .load(data.getString("fullimage"))
                                        .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                        .into(ivStadium);

                                Glide.with(context)
                                        .load(data.getString("primarysportsimagethumb"))
                                        .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                        .into(sportImg);

                                // Built as "country, state", for example "Spain, Madrid".
                                tvLocation.setText(data.getString("country") + ", " + data.getString("state"));
                                tvStadium.setText(data.getString("name"));

                                // isCheckin "0" means not checked in: txtCheckOut is shown as the
                                // check-in trigger and the count is grey. Otherwise txtCheckIn is
                                // shown and the count takes colorPrimary. checkinstadium and
                                // checkoutstadium switch between the same two states.
                                if (data.getString("isCheckin").equalsIgnoreCase("0")) {
                                    txtCheckOut.setVisibility(View.VISIBLE);
                                    txtCheckIn.setVisibility(View.GONE);
                                    txtTotalCheck.setText(totalCheckin);
                                    txtTotalCheck.setTextColor(getResources().getColor(R.color.colorGray));

                                } else {
                                    txtCheckOut.setVisibility(View.GONE);
                                    txtCheckIn.setVisibility(View.VISIBLE);

                                    txtTotalCheck.setText(totalCheckin);
                                    txtTotalCheck.setTextColor(getResources().getColor(R.color.colorPrimary));

                                }

                                // A count of "0" hides the label entirely, whatever colour was
                                // just set.
                                if (totalCheckin.equalsIgnoreCase("0")) {
                                    txtTotalCheck.setVisibility(View.GONE);
                                } else {
                                    txtTotalCheck.setVisibility(View.VISIBLE);

                                }

                                // Sets the checkbox directly, which does not fire the @OnClick
                                // handler, so filling the screen sends no follow request.
                                if (data.getString("isfollow").equalsIgnoreCase("0")) {
                                    btnFollow.setChecked(false);
                                    btnFollow.setText("Follow");
                                } else {
                                    btnFollow.setChecked(true);
                                    btnFollow.setText("Unfollow");
                                }
                                tvSoccer.setText(data.getString("primarySportsName"));
                                // Only the first prices entry is shown. getJSONObject(0) sits
                                // outside the inner try, so an empty prices array throws to the
                                // outer catch and the media list below is not rebuilt.
                                JSONArray array = jo.getJSONArray("prices");
                                JSONObject value = array.getJSONObject(0);
                                String priceDuration = value.getString("priceDuration");
                                String pricetype = "";
                                // Duration "3" maps to Year and "2" to Month; any other value,
                                // including "1" or an empty string, maps to Day. For example,
                                // price "25" with duration "2" shows "  $ 25/" followed by " Month
                                // ".
                                if (priceDuration.equals("3")) {
                                    pricetype = "Year  ";
                                } else if (priceDuration.equals("2")) {
                                    pricetype = "Month  ";
                                } else {
                                    pricetype = "Day  ";
                                }

                                try {
                                    tv_price.setText("  $" + " " + array.getJSONObject(0).getString("price") + "/");
                                    txtDay.setText(" " + pricetype);
                                } catch (Exception e) {
                                    tv_price.setText(" NA ");

                                }
                                // Cleared first so that repeated detail requests from the stadium
                                // icon do not append duplicate entries.
                                stadiumDetailsList.clear();

                                JSONArray array1 = jo.getJSONArray("media");
                                Log.e("getStadiumDetail #", str_json);
                                // Every listed key is required for each media object; a missing
                                // one throws and ends the loop with the list only partly built.
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject jsonObject1 = array1.getJSONObject(i);

                                    StadiumDetails stadiumDetails = new StadiumDetails();
                                    stadiumDetails.setId(jsonObject1.getString("id"));
                                    stadiumDetails.setStadiumId(jsonObject1.getString("stadiumId"));
                                    stadiumDetails.setMedia(jsonObject1.getString("media"));
                                    stadiumDetails.setVideoThumbImgName(jsonObject1.getString("videoThumbImgName"));
                                    stadiumDetails.setVideo(jsonObject1.getString("video"));
                                    stadiumDetails.settype(jsonObject1.getString("type"));
                                    stadiumDetails.setUpdatedDate(jsonObject1.getString("updatedDate"));
                                    stadiumDetails.setCreatedDate(jsonObject1.getString("createdDate"));
                                    stadiumDetails.setStatus(jsonObject1.getString("status"));
                                    stadiumDetails.setMediathumbImage(jsonObject1.getString("mediathumbImage"));
                                    stadiumDetails.setMediafullimage(jsonObject1.getString("mediafullimage"));
                                    stadiumDetails.setVideoThumbImgNameUrl(jsonObject1.getString("videoThumbImgNameUrl"));
                                    // Both thumbnail setters receive the same videoThumbImgNameUrl
                                    // value.
                                    stadiumDetails.setThumbvideoThumbImgName(jsonObject1.getString("videoThumbImgNameUrl"));
                                    stadiumDetailsList.add(stadiumDetails);
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                // getActivity is inherited from BaseActivity and is used as the
                                // toast context here.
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
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }
    /**
     * The request label's only action is to send the ground request for the stored stadium.
     */
    @OnClick(R.id.lblRequest)
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.lblRequest:
                sendRequestAPITask();
                break;
        }
    }

    /**
     * Sends the stored stadium ID as a one-element JSON array under stadiumId, while the other
     * requests send a plain string. groundId is replaced by an immutable single-element list, so
     * the loop adds exactly one entry.
     */
    public void sendRequestAPITask() {
        groundId = Collections.singletonList(SharedPref.getString(PLGroundDetailActivity.this, "MystadiumID", ""));

        JsonArray stadiumArray = new JsonArray();
        for (int i = 0; i < groundId.size(); i++) {
            stadiumArray.add(groundId.get(i));
        }
        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", "1");
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.add("stadiumId", stadiumArray);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.sendGroundRequest(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(getActivity(), "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");
                            // Status "1" hides the label so the same request cannot be sent twice
                            // from this screen until a new detail response shows it again.
                            if (status.equals("1")) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                lblRequest.setVisibility(View.GONE);
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(getActivity());
                                Intent i = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equals("0")) {
                                showAlertDialog(PLGroundDetailActivity.this, "Alert", message, "OK");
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
                AppLoader.appLoader(getActivity(), "").dismiss();
            }
        });
    }

    /**
     * Builds a dialog with a fixed single-ground message. Ok cancels it and sends the ground
     * request again; No only cancels.
     */
    public void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You can not select multiple grounds as you have subscribed for single ground.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                sendRequestAPITask();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts check-in for the ID read from prefs. On status "1" it shows the returned totalCheckin,
     * hidden when "0", and switches to the checked-in state without re-requesting the details.
     * Here totalCheckin is read only inside the success branch, so an error body missing it still
     * reaches the toast.
     */
    private void checkinstadium() {

        String stadiumId = SharedPref.getString(this, "MystadiumID", "");
        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", langType);
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.addProperty("stadiumId", stadiumId);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.checkinstadium(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            joMain = new JSONObject(str_json);
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");
                            Log.e("getStadiumDetail #", str_json);
                            if (status.equals("1")) {
                                String totalCheckin = jo.getString("totalCheckin");

                                txtTotalCheck.setText(totalCheckin + "");
                                if (totalCheckin.equalsIgnoreCase("0")) {
                                    txtTotalCheck.setVisibility(View.GONE);
                                } else {
                                    txtTotalCheck.setVisibility(View.VISIBLE);
                                }
                                // After check-in txtCheckIn is the visible label, and tapping it
                                // leads to check-out.
                                txtCheckIn.setVisibility(View.VISIBLE);
                                txtCheckOut.setVisibility(View.GONE);
                                txtTotalCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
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
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Mirror of checkinstadium that calls checkoutstadium. On status "1" it switches back to the
     * not-checked-in state: txtCheckOut visible and the count grey.
     */
    private void checkoutstadium() {

        String stadiumId = SharedPref.getString(this, "MystadiumID", "");
        JsonObject jsonObject_data = new JsonObject();
        jsonObject_data.addProperty("langType", langType);
        jsonObject_data.addProperty("token", getToken());
        jsonObject_data.addProperty("stadiumId", stadiumId);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonObject_data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.checkoutstadium(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str_json = new Gson().toJson(response.body());
                            joMain = new JSONObject(str_json);
                            JSONObject jo = new JSONObject(str_json);

                            String status = jo.getString("status");
                            String message = jo.getString("message");

                            Log.e("getStadiumDetail #", str_json);
                            if (status.equals("1")) {
                                String totalCheckin = jo.getString("totalCheckin");
                                txtTotalCheck.setText(totalCheckin + "");
                                if (totalCheckin.equalsIgnoreCase("0")) {
                                    txtTotalCheck.setVisibility(View.GONE);
                                } else {
                                    txtTotalCheck.setVisibility(View.VISIBLE);
                                }
                                txtCheckIn.setVisibility(View.GONE);
                                txtCheckOut.setVisibility(View.VISIBLE);
                                txtTotalCheck.setTextColor(getResources().getColor(R.color.colorGray));
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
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
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * A tap on the video frame opens the full-screen player for the current item.
     */
    @OnClick(R.id.flvideoview)
    void rlVdo(View view) {
        showFullScreens();
    }

    @OnClick(R.id.ivStadium)
    void ivStadium(View view) {
        showFullImg();
    }

    @OnClick(R.id.ivClose)
    void ivClose(View view) {
        // The close icon reuses the back logic, so it hides whichever overlay is open.
        onBackPressed();
    }

    /**
     * Pauses the inline player and plays item's full media URL in the full-screen player. item is
     * set only by the fragment callbacks, so one of them must have fired first. The close icon is
     * shown with the player so either it or back can dismiss it.
     */
    public void showFullScreens() {
        player.pause();
        bvpFull.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);

        bvpFull.reset();
        bvpFull.setSource(Uri.parse(item.getMediafullimage()));
        bvpFull.start();
        bvpFull.setAutoPlay(true);
    }

    /**
     * Passes the whole media list, wrapped with Parceler, and the current position. The viewer
     * opens at the entry last reported by the fragment, or at index 0 if none was reported.
     */
    public void showFullImg() {
        context.startActivity(new Intent(PLGroundDetailActivity.this,FullScreenImageActivity.class).putExtra("stadium_detail", Parcels.wrap(stadiumDetailsList))
                .putExtra("position", position));
    }

    /**
     * Back closes an open overlay before leaving, checking the full-screen player first and then
     * the full image view. Only when neither is visible does the default back run and finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (bvpFull.getVisibility() == View.VISIBLE) {
            bvpFull.pause();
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
