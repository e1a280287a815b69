/*
 * Shows one stadium's detail tab. It fills the overview, size, shape, category and sports from a
 * detail JSON the host passes in, lists the stadium's media horizontally, and reports taps back to
 * the host through CallbacklistenActivity. The first media row is also reported without a tap.
 * Each creation requests the follower list and shows a count and rows through the inner
 * GDFollowerAdapter; each resume requests the feed card, whose popup menu leads to editing or
 * removing it. Requests are wrapped as {"data": {...}} with the token from the stored "userData",
 * and replies branch on a "status" string, where "2" or "5" clears the login and restarts at
 * AccountTypeSelectionActivity.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Ground.ground_details.FeedImageAdapter;
import com.app.globalgame.Ground.ground_details.GDFollowerListActivity;
import com.app.globalgame.Ground.ground_details.LinePagerIndicatorDecoration;
import com.app.globalgame.Ground.ground_details.NewFeedActivity;
import com.app.globalgame.Player.ground_details.fragment.PLStadiumListAdapter;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Image;
import com.app.globalgame.model.Stadium;
import com.app.globalgame.model.StadiumDetails;
import com.app.globalgame.model.StadiumFollowerResponse;
import com.app.globalgame.service.ApiInterface;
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

public class GDStadiumFragment extends Fragment {

    /**
     * Inflated layout, kept across onCreateView calls: once set, the layout is neither inflated
     * nor bound again, but all the data loading in onCreateView still reruns.
     */
    View view;

    ArrayList<Stadium> arrayStadium = new ArrayList<>();
    /**
     * Media rows from the host's detail JSON; this list object is handed to PLStadiumListAdapter
     * and refilled in place by getStadiumDetail, which then notifies that adapter.
     */
    ArrayList<StadiumDetails> arrayStadiumDetails = new ArrayList<>();
    /**
     * Follower rows from the last successful follower reply; GDFollowerAdapter receives a copy of
     * them through setUserList.
     */
    ArrayList<StadiumFollowerResponse.Data> followerList = new ArrayList<>();
    /**
     * Feed media from the last feed reply; it is cleared and refilled on each successful reply
     * before a new FeedImageAdapter is built over it.
     */
    ArrayList<Image> arrayImgVideo = new ArrayList<>();


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null until then, so
     * methods that touch them must not run earlier.
     */
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.moreImg)
    ImageView moreImg;
    @BindView(R.id.moreImg1)
    ImageView moreImg1;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.cardViewFeed)
    CardView cardViewFeed;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.tvAddFeed)
    TextView tvAddFeed;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.tvOverView)
    TextView tvOverView;
    @BindView(R.id.rvStadium)
    RecyclerView rvStadium;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvCategoryShape)
    TextView tvCategoryShape;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.tvSportGame)
    TextView tvSportGame;
    @BindView(R.id.lblView)
    TextView lblView;
    @BindView(R.id.lblFollowers)
    TextView lblFollowers;
    @BindView(R.id.recycleFollower)
    RecyclerView recycleFollower;
    @BindView(R.id.tv_message)
    TextView tv_message;


    /**
     * Host activity, set in onCreateView; the reply callbacks use it to dismiss the loader.
     */
    Context context;

    /**
     * Stays true until the first feed reply has added the pager indicator decoration to
     * recyclerViewImage.
     */
    boolean isCheck = true;
    /**
     * Stadium detail from the host; getStadiumDetail expects a "data" object with the stadium
     * fields and a top-level "media" array.
     */
    JSONObject jsonObject;
    /**
     * May be null, since the no-arg constructor passes null; loadGroundList checks for that before
     * forwarding taps.
     */
    CallbacklistenActivity callbacklistenActivity;
    PLStadiumListAdapter stadiumListAdapter;
    /**
     * Sent with the follower request and to GDFollowerListActivity; the feed requests use the
     * stored "MystadiumID" instead.
     */
    String stadiumId;

    StadiumFollowerResponse stadiumFollowerResponse;
    GDFollowerAdapter gdFollowerAdapter;


    /** Used when the system re-creates the tab; the host's next detail reply replaces it. */
    public GDStadiumFragment() {
        this(new JSONObject(), null, null);
    }

    /**
     * Only stores the arguments; they are read once the view is created.
     */
    public GDStadiumFragment(JSONObject jsonObject, String stadiumId, CallbacklistenActivity callbacklistenActivity) {
        this.jsonObject = jsonObject;
        this.callbacklistenActivity = callbacklistenActivity;
        this.stadiumId = stadiumId;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_stadium, null);
            ButterKnife.bind(this, view);

        }

        // Name and avatar come from the logged-in user stored under "userData", not from the
        // stadium.
        txtName.setText(firstName());
        Glide
                .with(getActivity())
                .load(profileimage())
                .apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into(userImg);
        // context is set before loadGroundList, which uses it for the layout manager and the
        // adapter.
        context = getActivity();
        // The adapter must exist before getStadiumDetail runs, because that method calls
        // notifyDataSetChanged on it. Each call replaces the media held in
        // arrayStadiumDetails.
        loadGroundList();
        getStadiumDetail(jsonObject);
        // The follower adapter is attached before the request is sent, so the asynchronous reply
        // always finds gdFollowerAdapter set.
        setGdFollowerAdapter();
        getFollowerList();
        return view;
    }

    /**
     * Reads "thumbImage" from the stored "userData" JSON; it returns "" when nothing is stored,
     * the text does not parse, or the key is absent.
     */
    public String profileimage() {
        String firstName = "";
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            firstName = jsonObject.getString("thumbImage");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstName;
    }

    /**
     * Joins "firstName" and "lastName" from the stored "userData" with one space. Example:
     * {"firstName":"Sam","lastName":"Lee"} gives "Sam Lee". If "lastName" is missing, getString
     * throws before the join is assigned, so "Sam" alone is returned. If nothing parses, the
     * result is "".
     */
    public String firstName() {
        String firstName = "";
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            firstName = jsonObject.getString("firstName");
            firstName = firstName + " " + jsonObject.getString("lastName");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstName;
    }

    /**
     * load ground list
     */
    void loadGroundList() {
        rvStadium.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stadiumListAdapter = new PLStadiumListAdapter(arrayStadiumDetails, context, (int position, StadiumDetails stadi) -> {
            if (callbacklistenActivity != null)
                callbacklistenActivity.clickitem(position, stadi);
        });
        rvStadium.setAdapter(stadiumListAdapter);
        rvStadium.setNestedScrollingEnabled(false);
    }

    /**
     * Creates the follower adapter empty; rows appear only after getFollowerList's reply calls
     * setUserList.
     */
    public void setGdFollowerAdapter() {

        gdFollowerAdapter = new GDFollowerAdapter(getActivity());
        recycleFollower.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleFollower.setAdapter(gdFollowerAdapter);
    }

    /**
     * The feed and the menu listener are set up on every resume, so returning from NewFeedActivity
     * reloads the card; handleMoreOption replaces the previous click listener rather than adding
     * another.
     */
    @Override
    public void onResume() {
        handleMoreOption();
        getStadiumFeed();
        super.onResume();
    }


    /**
     * Posts {"data":{"langType":"1","token":...,"stadiumId":stored "MystadiumID"}} and shows a
     * loader until the reply or the failure arrives.
     */
    private void getStadiumFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService().getStadiumFeed(jsonObject1).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // A reply for a tab the host has replaced meanwhile is dropped.
                if (getActivity() == null) return;
                JSONObject jsonObject22 = null;
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            // The body is typed Object, so Gson turns it back into a JSON string,
                            // which org.json then parses.
                            String jsonObjectString = gson.toJson(response.body());
                            jsonObject22 = new JSONObject(jsonObjectString);
                            String status = jsonObject22.getString("status");
                            String message = jsonObject22.getString("message");
                            // Status "1" breaks out of the switch into the second try below, which
                            // fills the card; every other branch returns before it.
                            if (status.equals("1")) {
                                // GET SUCCESS FEED
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // The stored login is cleared and AccountTypeSelectionActivity
                                // starts as a new task with the old one cleared; finishAffinity
                                // then closes this task's remaining activities.
                                SharedPref.clearLogin(getActivity());
                                Intent ii = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(ii);
                                getActivity().finishAffinity();
                                return;
                            } else {
                                /* GET ERROR */
                                cardViewFeed.setVisibility(View.GONE);
                                return;
                            }
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            return;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            return;
                        // Other HTTP codes leave the card as it was and show no message.
                        default:
                            return;
                    }
                } catch (Exception e) {
                    // A body that does not parse, or one missing "status" or "message", lands here
                    // and the exception text is shown as a toast.
                    Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
                try {
                    // The card is made visible again because an earlier error reply or a removal
                    // may have hidden it.
                    cardViewFeed.setVisibility(View.VISIBLE);
                    JSONObject valueObj = jsonObject22.getJSONObject("data");
                    arrayImgVideo.clear();
                    txtDescription.setText(valueObj.getString("feed"));
                    txtTime.setText(valueObj.getString("formatedTime"));

                    // Each media entry whose "video" equals "0" (any case) becomes an image, and
                    // any other value a video; both keep the thumbnail, media name and full image.
                    // Example: [{"video":"0"},{"video":"1"}] gives an image, then a video, in that
                    // order.
                    JSONArray jsonArray = valueObj.getJSONArray("media");
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                        if (jsonObject1.getString("video").equalsIgnoreCase("0")) {
                            Image image = new Image();
                            image.setVideoThumbImgName(jsonObject1.getString("mediathumbImage"));
                            image.setName(jsonObject1.getString("media"));
                            image.setMediafullimage(jsonObject1.getString("mediafullimage"));
                            image.setLocal(false);
                            image.setVdo(false);
                            arrayImgVideo.add(image);
                        } else {
                            Image image = new Image();
                            image.setVideoThumbImgName(jsonObject1.getString("mediathumbImage"));
                            image.setName(jsonObject1.getString("media"));
                            image.setMediafullimage(jsonObject1.getString("mediafullimage"));
                            image.setLocal(false);
                            image.setVdo(true);
                            arrayImgVideo.add(image);

                        }


                    }

                    // A new adapter and layout manager are attached on each reply, replacing the
                    // previous ones.
                    FeedImageAdapter adapter = new FeedImageAdapter(getActivity(), arrayImgVideo);
                    recyclerViewImage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerViewImage.setAdapter(adapter);
                    // RecyclerView keeps every decoration added to it, so without this flag each
                    // resume would stack one more indicator.
                    if (isCheck) {
                        isCheck = false;
                        recyclerViewImage.addItemDecoration(new LinePagerIndicatorDecoration());
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On network failure only the loader is dismissed; the card keeps whatever it
                // showed.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Posts the same payload shape as getStadiumFeed; it is reached only through the Yes button of
     * removeFeedPopup.
     */
    private void removeStadiumFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService().removeStadiumFeed(jsonObject1).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // A reply for a tab the host has replaced meanwhile is dropped.
                if (getActivity() == null) return;
                JSONObject jsonObject22 = null;
                // message is declared outside the switch so the success block after it can toast
                // the server's text.
                String message = "";
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String jsonObjectString = gson.toJson(response.body());
                            jsonObject22 = new JSONObject(jsonObjectString);
                            String status = jsonObject22.getString("status");
                            message = jsonObject22.getString("message");
                            // Status "1" breaks out to the block below, which toasts the message
                            // and hides the card; statuses other than "2" and "5" only toast it.
                            if (status.equals("1")) {
                                //REMVE SUCCESS FEED
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                                SharedPref.clearLogin(getActivity());
                                Intent ii = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(ii);
                                getActivity().finishAffinity();
                                return;
                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            return;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            return;
                        default:
                            return;
                    }
                } catch (Exception e) {

                    Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }

                try {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    cardViewFeed.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


    /**
     * The popup is anchored to moreImg1, while the tap is on moreImg. Menu items are matched by
     * title against the edit and delete strings, so the titles in feed_setting must equal those
     * resources.
     */
    public void handleMoreOption() {
        moreImg.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getActivity(), moreImg1);
            popup.getMenuInflater().inflate(R.menu.feed_setting, popup.getMenu());
            popup.setOnMenuItemClickListener((MenuItem item11) -> {
                if (item11.getTitle().equals(getActivity().getResources().getString(R.string.edit))) {
                    startActivity(new Intent(getActivity(), NewFeedActivity.class).putExtra(NewFeedActivity.IS_EDIT, true));
                } else if (item11.getTitle().equals(getActivity().getResources().getString(R.string.delete))) {
                    removeFeedPopup();
                }
                return true;
            });
            popup.show();
        });
    }

    /**
     * Asks for confirmation; only Yes sends the removal request, and No just closes the dialog.
     */
    public void removeFeedPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.Areyousurewanttoremovefeed)
                .setPositiveButton("Yes", (dialog, id) -> {
                    dialog.dismiss();
                    removeStadiumFeed();
                })
                .setNegativeButton("No", (dialog, id) -> {
                    //  Action for 'NO' Button
                    dialog.dismiss();
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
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
     * lblView opens the full follower list for this fragment's stadiumId under the key
     * "stadiumID". tvAddFeed opens NewFeedActivity for a new feed, whereas the menu's edit item
     * opens it with IS_EDIT true.
     */
    @OnClick({R.id.tvAddFeed, R.id.lblView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lblView:
                startActivity(new Intent(getActivity(), GDFollowerListActivity.class).putExtra("stadiumID",stadiumId));
                break;
            case R.id.tvAddFeed:
                startActivity(new Intent(getActivity(), NewFeedActivity.class).putExtra(NewFeedActivity.IS_EDIT, false));
                break;
        }
    }

    /**
     * A missing key throws JSONException, which is only printed, so fields after it stay unset.
     * The empty object from the no-arg constructor fails at the first lookup, leaving the section
     * as laid out.
     */
    private void getStadiumDetail(JSONObject jsonObject) {
        try {
            JSONObject valueObj = jsonObject.getJSONObject("data");
            // An empty description hides the overview text.
            if (valueObj.getString("description").length() == 0) {
                tvOverView.setVisibility(View.GONE);
            } else {
                tvOverView.setText(valueObj.getString("description"));
            }
            String size = valueObj.getString("size");
            // Size codes "1", "2" and "3" map to Small, Medium and Large; any other value leaves
            // tvSize as it was.
            if (size.equals("1")) {
                tvSize.setText("Small");
            } else if (size.equals("2")) {
                tvSize.setText("Medium");
            } else if (size.equals("3")) {
                tvSize.setText("Large");
            }
            tvCategoryShape.setText(valueObj.getString("stadiumShapeName"));
            tvCategoryName.setText(valueObj.getString("stadiumCategoryName"));
            // Example: primary "Football" and secondary "Futsal" show as "Football, Futsal".
            tvSportGame.setText(valueObj.getString("primarySportsName") + ", " + valueObj.getString("secondarySportsName"));


            // "media" is read from the outer object, not from "data".
            JSONArray jsonArray = jsonObject.getJSONArray("media");
            this.arrayStadiumDetails.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                StadiumDetails mstadkum = new StadiumDetails();
                mstadkum.setId(jsonObject1.getString("id"));
                mstadkum.setStadiumId(jsonObject1.getString("stadiumId"));
                mstadkum.setMedia(jsonObject1.getString("media"));
                mstadkum.setVideoThumbImgName(jsonObject1.getString("videoThumbImgName"));
                mstadkum.setVideo(jsonObject1.getString("video"));
                mstadkum.settype(jsonObject1.getString("type"));
                mstadkum.setUpdatedDate(jsonObject1.getString("updatedDate"));
                mstadkum.setCreatedDate(jsonObject1.getString("createdDate"));
                mstadkum.setStatus(jsonObject1.getString("status"));
                mstadkum.setMediathumbImage(jsonObject1.getString("mediathumbImage"));
                mstadkum.setMediafullimage(jsonObject1.getString("mediafullimage"));
                mstadkum.setVideoThumbImgNameUrl(jsonObject1.getString("videoThumbImgNameUrl"));
                // Both video thumbnail setters receive the same "videoThumbImgNameUrl" value.
                mstadkum.setThumbvideoThumbImgName(jsonObject1.getString("videoThumbImgNameUrl"));
                this.arrayStadiumDetails.add(mstadkum);
                // The first row is reported through autoclickitem while the loop still runs; with
                // an empty "media" array nothing is reported.
                if (i == 0)
                    callbacklistenActivity.autoclickitem(0, mstadkum);
            }
            // Reached only when every row has parsed, because an exception skips it.
            stadiumListAdapter.notifyDataSetChanged();

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Implemented by the host: clickitem for a user tap on a media row, and autoclickitem for the
     * first row when the details load.
     */
    public interface CallbacklistenActivity {
        void clickitem(int position, StadiumDetails mstadkum);

        void autoclickitem(int i, StadiumDetails stadiumDetails);
    }

    /**
     * Returns "token" from the stored "userData", or "" when it is absent or does not parse; every
     * request in this class sends it.
     */
    public String getToken() {
        String DeviceId = "";
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            DeviceId = jsonObject.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DeviceId;
    }

    /**
     * Posts this fragment's stadiumId with "page" empty and "limit" "10"; the list shows whatever
     * this single reply holds.
     */
    private void getFollowerList() {
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("page", "");
        jsonObject.addProperty("limit", "10");
        jsonObject.addProperty("stadiumId", stadiumId);
        jsonObject1.add("data", jsonObject);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService().stadiumfollowerList(jsonObject1).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // A reply for a tab the host has replaced meanwhile is dropped.
                if (getActivity() == null) return;
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String jsonObjectString = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonObjectString);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // The same JSON string is parsed a second time, by Gson into
                            // StadiumFollowerResponse, for the typed fields.
                            stadiumFollowerResponse = new Gson().fromJson(jsonObjectString, StadiumFollowerResponse.class);

                            // The count label is set from "totalRecords" before the status is
                            // checked. Example: "12" shows "Followers ( 12 )", while "0" shows
                            // "Followers ( 0 )" and hides lblView.
                            if (stadiumFollowerResponse.getTotalRecords().equalsIgnoreCase("0")) {

                                lblFollowers.setText("Followers ( 0 )");
                                lblView.setVisibility(View.GONE);

                            } else {

                                lblFollowers.setText("Followers ( " + stadiumFollowerResponse.totalRecords + " )");

                            }


                            if (status.equals("1")) {
                                recycleFollower.setVisibility(View.VISIBLE);
                                tv_message.setVisibility(View.GONE);

                                // followerList is cleared first, so a repeated onCreateView
                                // call does not append the same followers again.
                                // setUserList then copies the whole list.
                                followerList.clear();
                                followerList.addAll(stadiumFollowerResponse.getData());
                                gdFollowerAdapter.setUserList(followerList);
                                gdFollowerAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(getActivity());
                                Intent ii = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(ii);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                recycleFollower.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(message);


                            }
                            break;
                        // Unlike the feed replies, 404 and 500 only toast here, and any other code
                        // is ignored because this switch has no default.
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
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
     * Holds its own copy of the follower rows; setUserList replaces them and notifies the
     * RecyclerView itself.
     */
    public class GDFollowerAdapter extends RecyclerView.Adapter<GDFollowerAdapter.ViewHolder> {

        ArrayList<StadiumFollowerResponse.Data> userList = new ArrayList<>();
        /**
         * Used for Glide and to start the profile screen from a row tap.
         */
        Context context;

        public void setUserList(ArrayList<StadiumFollowerResponse.Data> list) {
            userList.clear();
            // A null list leaves the adapter empty instead of failing.
            if (list != null) {
                userList.addAll(list);
            }
            notifyDataSetChanged();
        }

        public GDFollowerAdapter(Context context) {
            this.context = context;

        }


        @NonNull
        @Override
        public GDFollowerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_follower, parent, false);
            return new ViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(@NonNull GDFollowerAdapter.ViewHolder holder, int position) {

            // position comes from RecyclerView and is always below getItemCount, which is
            // userList's size.
            StadiumFollowerResponse.Data userData = userList.get(position);
            Glide
                    .with(context)
                    .load(userData.getProfileimage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                    .into(holder.userImg);
            String fullName = userData.getFirstName() + " " + userData.getLastName();
            holder.lblUserName.setText(fullName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only followers whose userRole is "2" open PlayerProfileActivity, with userId
                    // passed as "user_id"; taps on other rows do nothing.
                    if (userData.getUserRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", userData.userId));
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            return  userList.size();
        }

        /**
         * ButterKnife.bind fills rl, userImg and lblUserName through
         * GDStadiumFragment$GDFollowerAdapter$ViewHolder_ViewBinding, so ad_gd_follower must
         * contain all three ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl)
            RelativeLayout rl;
            @BindView(R.id.userImg)
            ImageView userImg;
            @BindView(R.id.lblUserName)
            TextView lblUserName;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


        }
    }
}
