/*
 * Shows one trainer's profile screen: the header details and follow state, a horizontally paged
 * list of the trainer's grounds, a horizontal community list and a vertically paged follower list.
 * onCreate reads the trainer id, loads the details once and builds the ground and community
 * adapters. onResume reloads grounds and followers from page one each time the screen comes back.
 * Every request posts a {"data": {...}} body through ApiInterface and shows an AppLoader while it
 * is pending. They share one status scheme: "1" applies the data, and "2" or "5" clears the login
 * and restarts at account type selection.
 */
package com.app.globalgame.Player.ground_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDCommunityDetailActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.TrainerAvailabilityActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Community;
import com.app.globalgame.model.TrainerDetailResponse;
import com.app.globalgame.model.TrainerFollowerResponse;
import com.app.globalgame.model.TrainerGroundResponse;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Grounds and followers page independently: pageNum, isClearList and isLoadingGd drive the ground
 * list, and followPage, followTotalPage and isClearListFollow drive the follower list. A true
 * clear flag makes the next response replace its list; false makes it append.
 */
public class PLTrainerDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the trainer id that onCreate reads.
     */
    public static final String TRAINER_ID = "trainerID";

    Activity activity;

    TRGDAdapter trgdAdapter;
    TRSubscriberAdapter trSubscriberAdapter;
    TRCommunityAdapter trCommunityAdapter;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rvTrainerGround)
    RecyclerView rvTrainerGround;
    @BindView(R.id.tvFacilityEmpty)
    TextView tvFacilityEmpty;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.chatImg)
    ImageView chatImg;
    @BindView(R.id.trImg)
    ImageView trImg;
    @BindView(R.id.lblTrainerName)
    TextView lblTrainerName;
    @BindView(R.id.lblPSportsName)
    TextView lblPSportsName;
    @BindView(R.id.lblTotalUser)
    TextView lblTotalUser;
    @BindView(R.id.btnFollow)
    AppCompatCheckBox btnFollow;
    @BindView(R.id.rvTrSubscribe)
    RecyclerView rvTrSubscribe;
    @BindView(R.id.lblAboutMe)
    TextView lblAboutMe;
    @BindView(R.id.llAboutMe)
    LinearLayout llAboutMe;
    @BindView(R.id.rvCommunity)
    RecyclerView rvCommunity;
    @BindView(R.id.llTrainer)
    LinearLayout llTrainer;
    @BindView(R.id.lblCheckAvailable)
    TextView lblCheckAvailable;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    /**
     * Grounds gathered across all loaded pages. The ground adapter keeps its own copy, so this
     * list has to be pushed again with setGdList after every change.
     */
    ArrayList<TrainerGroundResponse.Data> gdList = new ArrayList<>();
    /**
     * Shared by reference with trSubscriberAdapter, which reads it directly. onResume replaces it
     * with a new list and then rebuilds the adapter, so both point at the same object again.
     */
    ArrayList<TrainerFollowerResponse.Data> subscribeList = new ArrayList<>();
    /**
     * Filled once from the trainer detail response and then copied into the community adapter.
     */
    ArrayList<Community> communityList = new ArrayList<>();
    TrainerGroundResponse trainerGroundResponse;
    TrainerDetailResponse trainerDetailResponse;
    TrainerFollowerResponse trainerFollowerResponse;

    /**
     * Null until getTrainerDetail succeeds. The follow callbacks update its follow flag, so the
     * next button tap sends the opposite request.
     */
    TrainerDetailResponse.Data trainerData;
    /**
     * Ground page count as the server returns it, kept as text and parsed by the ground scroll
     * listener each time it checks for another page.
     */
    private String totalPage;
    String trainerId = "";

    /**
     * Follower page to request next; it starts at 1 and is compared with followTotalPage before
     * the bottom-of-scroll listener asks for more.
     */
    public int followPage = 1;
    /**
     * Follower page count taken from totalPages in the last successful follower response.
     */
    int followTotalPage = 1;
    /**
     * Page size sent as limit with every follower request.
     */
    int followLimit = 10;
    private boolean isClearListFollow = true;

    /**
     * Ground page to request; incremented by the ground scroll listener and reset to 1 in
     * onResume.
     */
    public int pageNum = 1;
    private boolean isClearList = true;
    /**
     * True from the moment a ground request is enqueued until its response or failure arrives, so
     * scrolling cannot start a second page load at the same time.
     */
    private boolean isLoadingGd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_trainer_detail);
        // Binding has to come right after setContentView and before the adapter setup below,
        // because those methods use the bound RecyclerViews.
        ButterKnife.bind(this);
        activity = this;

        // Read before getTrainerDetail, which sends it as trainerId; the ground and follower
        // requests send the same value later.
        trainerId = getIntent().getStringExtra(TRAINER_ID);

        getTrainerDetail();

        // Follower paging is reset here, but onResume, which runs after onCreate, resets it again
        // and creates a new list and adapter.
        subscribeList.clear();
        followPage = 1;
        followTotalPage = 1;
        setTrGdAdapter();
        setTrCommunityAdapter();

        // Must be read after setTrGdAdapter has installed the horizontal LinearLayoutManager, so
        // that the listener queries that manager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvTrainerGround.getLayoutManager();
        rvTrainerGround.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last loaded ground is visible; with 10 items that is position 9.
                // No further page is requested while a ground page is still loading.
                if (linearLayoutManager.findLastVisibleItemPosition() == gdList.size() - 1) {
                    // With pageNum 1 and totalPage "3", the listener allows loads of pages 2 and
                    // 3; at pageNum 3 the check 3 < 3 fails and loading stops.
                    if (!isLoadingGd && pageNum < Integer.parseInt(totalPage)) {
                        trgdAdapter.setGdList(gdList);
                        pageNum++;
                        // Set to false so the response appends the new page to gdList instead of
                        // replacing it.
                        isClearList = false;
                        getGDListForTrainer();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the screen reloads grounds from page one and replaces the list shown.
        pageNum = 1;
        isClearList = true;

        getGDListForTrainer();

        // The fresh list must be assigned before setTrSubscriberAdapter, which hands this
        // reference to the new adapter; getFollowerList then fills the same object.
        subscribeList = new ArrayList<>();
        isClearListFollow = true;
        followPage = 1;
        setTrSubscriberAdapter();
        getFollowerList();

        // A view keeps only one scroll-change listener, so setting it on each resume replaces the
        // previous one instead of stacking them.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Distance left between the bottom of the scroll content and the bottom of the
                // visible area. For example, a content bottom of 2000, a height of 800 and a
                // scrollY of 1200 give 0.
                int diff = (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()));

                if (diff == 0) {
                    // Scrolled to the bottom: load the next follower page
                    try {
                        // With followTotalPage 3, pages 2 and 3 are fetched on successive arrivals
                        // at the bottom, appended because isClearListFollow is false; at page 3
                        // nothing more is requested.
                        if (followPage != followTotalPage) {
                            isClearListFollow = false;
                            followPage++;
                            getFollowerList();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public void setTrGdAdapter() {
        trgdAdapter = new TRGDAdapter(this);
        // Horizontal list with nested scrolling off, so its scrolling is not passed on to the
        // outer NestedScrollView.
        rvTrainerGround.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrainerGround.setNestedScrollingEnabled(false);
        rvTrainerGround.setAdapter(trgdAdapter);
    }

    public void setTrCommunityAdapter() {
        trCommunityAdapter = new TRCommunityAdapter(this);
        rvCommunity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCommunity.setNestedScrollingEnabled(false);
        rvCommunity.setAdapter(trCommunityAdapter);
    }

    public void setTrSubscriberAdapter() {
        // The adapter receives the activity's subscribeList itself, not a copy, so items added by
        // getFollowerList appear after a notify call.
        trSubscriberAdapter = new TRSubscriberAdapter(this, subscribeList);
        rvTrSubscribe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTrSubscribe.setAdapter(trSubscriberAdapter);
        rvTrSubscribe.setNestedScrollingEnabled(false);
    }


    /**
     * Adapter for ground items; each item shows an image and a name and opens the ground detail
     * screen. Inside this class, its gdList field hides the activity's list of the same name.
     */
    public class TRGDAdapter extends RecyclerView.Adapter<TRGDAdapter.ViewHolder> {

        ArrayList<TrainerGroundResponse.Data> gdList = new ArrayList<>();
        Context context;

        public TRGDAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the contents with a copy of the given list; null leaves it empty. Passing the
         * activity's gdList works because the clear empties only this adapter's own list.
         */
        public void setGdList(ArrayList<TrainerGroundResponse.Data> gdList) {
            this.gdList.clear();
            if (gdList != null) {
                this.gdList.addAll(gdList);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_tr_training_gd_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            TrainerGroundResponse.Data data = gdList.get(position);

            // Elevation and overlay are reset on every bind because recycled holders move between
            // positions.
            holder.card.setCardElevation(0);
            holder.imgWhite.setVisibility(View.GONE);
            Glide.with(context).load(data.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.gdImg);
            holder.lblGdName.setText(data.getName());

            // The selected ground id reaches the next screen through SharedPref under
            // "MystadiumID" rather than as an intent extra, so it is written before startActivity.
            holder.itemView.setOnClickListener(view -> {
                Intent i = new Intent(getActivity(), PLGroundDetailActivity.class);
                SharedPref.setString(context, "MystadiumID", data.getId());
                startActivity(i);

            });
        }

        @Override
        public int getItemCount() {
            return gdList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgWhite)
            ImageView imgWhite;
            @BindView(R.id.gdImg)
            ImageView gdImg;
            @BindView(R.id.lblGdName)
            TextView lblGdName;
            @BindView(R.id.card)
            CardView card;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * Adapter for follower rows; it shows a name and picture and reads the list that the activity
     * owns and fills.
     */
    public class TRSubscriberAdapter extends RecyclerView.Adapter<TRSubscriberAdapter.ViewHolder> {

        Context context;
        ArrayList<TrainerFollowerResponse.Data> subscribeList = new ArrayList<>();

        public TRSubscriberAdapter(Context context, ArrayList<TrainerFollowerResponse.Data> subscribeList) {
            this.context = context;
            this.subscribeList = subscribeList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_trainers_name_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TrainerFollowerResponse.Data data = subscribeList.get(position);
            Glide.with(context).load(data.getProfileimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.trImg);
            String name = data.getFirstName() + " " + data.getLastName();
            holder.lblTrName.setText(name);

            holder.itemView.setOnClickListener(view -> {
                // Only users whose role is "2" open a player profile, with their id sent as
                // "user_id"; taps on any other role do nothing.
                if (data.getUserRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", data.getUserId()));

                }
            });
        }

        @Override
        public int getItemCount() {
            return subscribeList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl)
            RelativeLayout rl;
            @BindView(R.id.trImg)
            ImageView trImg;
            @BindView(R.id.lblTrName)
            TextView lblTrName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Community items reuse the ground item layout, so the holder has the same four views, and
     * titles may wrap to two lines.
     */
    public class TRCommunityAdapter extends RecyclerView.Adapter<TRCommunityAdapter.ViewHolder> {

        ArrayList<Community> communityList = new ArrayList<>();
        Context context;

        public TRCommunityAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the given list in the same way as TRGDAdapter.setGdList; null leaves the list
         * empty.
         */
        public void setCommunityList(ArrayList<Community> communityList) {
            this.communityList.clear();
            if (communityList != null) {
                this.communityList.addAll(communityList);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_tr_training_gd_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.card.setCardElevation(0);
            holder.imgWhite.setVisibility(View.GONE);
            Glide.with(context).load(communityList.get(position).getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.gdImg);
            // Set on every bind so that any recycled holder allows a two-line title.
            holder.lblGdName.setSingleLine(false);
            holder.lblGdName.setMaxLines(2);
            holder.lblGdName.setText(communityList.get(position).getTitle());

            // Every field of the tapped community item is passed as an extra under the key names
            // that GDCommunityDetailActivity is opened with; the values are read from
            // communityList when the tap happens.
            holder.itemView.setOnClickListener(view -> {
                Intent i = new Intent(context, GDCommunityDetailActivity.class);
                i.putExtra("id", communityList.get(position).getId());
                i.putExtra("img", communityList.get(position).getFullimage());
                i.putExtra("tital", communityList.get(position).getTitle());
                i.putExtra("stadumname", communityList.get(position).getStadiumName());
                i.putExtra("price", communityList.get(position).getPrice());
                i.putExtra("sportname", communityList.get(position).getSportsName());
                i.putExtra("desc", communityList.get(position).getDescription());
                i.putExtra("createdDate", communityList.get(position).getCreatedDate());
                context.startActivity(i);
            });

        }

        @Override
        public int getItemCount() {
            return communityList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.gdImg)
            ImageView gdImg;
            @BindView(R.id.lblGdName)
            TextView lblGdName;
            @BindView(R.id.card)
            CardView card;
            @BindView(R.id.imgWhite)
            ImageView imgWhite;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * One handler serves three views, and the view id picks the action.
     */
    @OnClick({R.id.lblCheckAvailable, R.id.btnFollow, R.id.chatImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFollow:
                // trainerData is null until getTrainerDetail succeeds, so a tap before then is
                // ignored.
                if (trainerData == null) break;
                // An isFollow of "0" means not following, so the tap follows; any other value
                // unfollows. The request callbacks flip isFollow afterwards.
                if (trainerData.getIsFollow().equalsIgnoreCase("0")) {
                    setFollowTrainer(trainerData.getId());
                } else {
                    setUnFollowTrainer(trainerData.getId());
                }
                break;
            case R.id.chatImg:
                if (trainerData == null) break;
                startActivity(new Intent(this, PLChatActivity.class)
                        .putExtra("groupId", trainerData.getId())
                        .putExtra("type", "user"));
                break;
            case R.id.lblCheckAvailable:
                // The trainer id travels through the static Labels.trainerID field instead of the
                // intent, so it has to be set before the activity starts.
                Labels.trainerID = trainerId;
                startActivity(new Intent(PLTrainerDetailActivity.this, TrainerAvailabilityActivity.class));
                break;
        }
    }

    /**
     * Loads the trainer's profile once from onCreate and fills the header, follow button, about
     * section and community list; it does not touch any paging state.
     */
    void getTrainerDetail() {
        JsonObject jsonObject = new JsonObject();
        JsonObject mainData = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("trainerId", trainerId);
        mainData.add("data", jsonObject);
        // The loader is dismissed in both onResponse and onFailure; onFailure shows nothing else.
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiService =
                ApiInterface.Creator.newFullTeamService();
        Call<Object> responseCall = apiService.trainerDetail(mainData);
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as an untyped Object, so it is turned back into
                            // JSON text. That text is read with JSONObject for status and message,
                            // and parsed again into TrainerDetailResponse on success. A missing
                            // status or message throws and lands in the catch, which shows the
                            // exception message as a toast.
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(myResponse);
                            String status = object.getString("status");
                            String message = object.getString("message");
                            Log.e("getTrainerDetail", myResponse);

                            if (status.equals("1")) {

                                trainerDetailResponse = new Gson().fromJson(myResponse, TrainerDetailResponse.class);
                                trainerData = trainerDetailResponse.getData();

                                String name = trainerData.getFirstName() + " " + trainerData.getLastName();
                                // If either part of the name is empty, the label is hidden,
                                // although its text is still set.
                                if (trainerData.getFirstName().equalsIgnoreCase("") ||
                                        trainerData.getLastName().equalsIgnoreCase("")) {
                                    lblTrainerName.setVisibility(View.GONE);
                                }
                                lblTrainerName.setText(name);

                                // Each sport name is appended with ", " after it. Starting from an
                                // empty label, sports A and B give "A, B, ", which is trimmed to
                                // "A, B," and cut at the last comma to "A, B".
                                if (trainerData.getSports().size() > 0) {
                                    for (int i = 0; i < trainerData.getSports().size(); i++) {
                                        lblPSportsName.append(trainerData.getSports().get(i).getName() + ", ");
                                    }
                                    String sport = lblPSportsName.getText().toString().trim();
                                    String sportName = sport.substring(0, sport.lastIndexOf(","));
                                    lblPSportsName.setText(sportName);
                                }

                                Glide.with(PLTrainerDetailActivity.this).load(trainerData.getProfileimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(trImg);

                                if (trainerData.getIsFollow().equalsIgnoreCase("0")) {
                                    btnFollow.setChecked(false);
                                    btnFollow.setText("Follow");
                                } else {
                                    btnFollow.setChecked(true);
                                    btnFollow.setText("Unfollow");
                                }

                                // The about section is shown only when the description is
                                // non-empty.
                                if (trainerData.getDescription().equals("")) {
                                    llAboutMe.setVisibility(View.GONE);
                                } else {
                                    llAboutMe.setVisibility(View.VISIBLE);
                                }

                                // unescapeJava turns Java-style escapes in the stored text, such
                                // as \n, into the characters they stand for.
                                lblAboutMe.setText(StringEscapeUtils.unescapeJava(trainerData.getDescription()));

                                // Both checks test the same thing; with no community items the
                                // whole llTrainer section is hidden.
                                if (trainerData.getCommunity().size() != 0 && !trainerData.getCommunity().isEmpty()) {
                                    communityList.addAll(trainerData.getCommunity());
                                    trCommunityAdapter.setCommunityList(communityList);
                                    trCommunityAdapter.notifyDataSetChanged();
                                } else {
                                    llTrainer.setVisibility(View.GONE);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" clear the stored login and restart at
                                // account type selection in a new task. finishAffinity also closes
                                // the activities below this one that share its affinity.
                                SharedPref.clearLogin(PLTrainerDetailActivity.this);
                                Intent intent = new Intent(PLTrainerDetailActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLTrainerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Only 200, 404 and 500 are handled; any other code is ignored without a
                        // message.
                        case 404:
                            Toast.makeText(PLTrainerDetailActivity.this.getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLTrainerDetailActivity.this.getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLTrainerDetailActivity.this.getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the header keeps whatever the layout shows, and trainerData
                // stays null.
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Follows the trainer. On status "1" the button shows Unfollow and the follower list is
     * reloaded from page one so that it reflects the new follow.
     */
    private void setFollowTrainer(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("trainerId", id);
        JsonObject mainData = new JsonObject();
        mainData.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiService = ApiInterface.Creator.newFullTeamService();
        Call<Object> responseCall = apiService.followTrainer(mainData);
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(myResponse);
                            String status = object.getString("status");
                            String message = object.getString("message");
                            if (status.equals("1")) {
                                btnFollow.setChecked(true);
                                btnFollow.setText("Unfollow");
                                // Keeping the local flag in step lets the next tap send an
                                // unfollow without reloading the details.
                                trainerData.setIsFollow("1");
                                // Restarts from page 1 with a clearing load, so the list shown is
                                // replaced rather than appended to.
                                isClearListFollow = true;
                                followPage = 1;
                                getFollowerList();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLTrainerDetailActivity.this);
                                Intent intent = new Intent(PLTrainerDetailActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLTrainerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(PLTrainerDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLTrainerDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(PLTrainerDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
            }
        });

    }

    /**
     * Counterpart of setFollowTrainer: on success it shows Follow, sets isFollow to "0" and
     * reloads the followers from page one.
     */
    private void setUnFollowTrainer(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("trainerId", id);
        JsonObject mainData = new JsonObject();
        mainData.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiService = ApiInterface.Creator.newFullTeamService();
        Call<Object> responseCall = apiService.unfollowTrainer(mainData);
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(myResponse);
                            String status = object.getString("status");
                            String message = object.getString("message");
                            if (status.equals("1")) {
                                btnFollow.setChecked(false);
                                btnFollow.setText("Follow");
                                // Setting "0" makes the next tap on btnFollow send a follow
                                // request.
                                trainerData.setIsFollow("0");
                                isClearListFollow = true;
                                followPage = 1;
                                getFollowerList();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLTrainerDetailActivity.this);
                                Intent intent = new Intent(PLTrainerDetailActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLTrainerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(PLTrainerDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLTrainerDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(PLTrainerDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
            }
        });

    }

    /**
     * Requests ground page pageNum. Whether the result replaces or extends gdList depends on
     * isClearList, which the caller sets beforehand.
     */
    private void getGDListForTrainer() {
        JsonObject jsonObject = new JsonObject();
        JsonObject mainData = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("trainerId", trainerId);
        jsonObject.addProperty("page", pageNum);
        jsonObject.addProperty("limit", "");
        mainData.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiService =
                ApiInterface.Creator.newFullTeamService();
        Call<Object> responseCall = apiService.trainersGround(mainData);
        // Set before enqueue and cleared first thing in both callbacks, so a failed request does
        // not leave ground paging blocked.
        isLoadingGd = true;
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
                isLoadingGd = false;
                try {
                    switch (response.code()) {
                        case 200:
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(myResponse);
                            String status = object.getString("status");
                            String message = object.getString("message");

                            if (status.equals("1")) {
                                rvTrainerGround.setVisibility(View.VISIBLE);
                                tvFacilityEmpty.setVisibility(View.GONE);

                                // onResume sets isClearList to true for a fresh first page, and
                                // the scroll listener sets it to false to append.
                                if (isClearList) {
                                    gdList.clear();
                                }

                                // The availability link is made visible whenever a ground page
                                // loads successfully.
                                lblCheckAvailable.setVisibility(View.VISIBLE);
                                trainerGroundResponse = new Gson().fromJson(myResponse, TrainerGroundResponse.class);
                                gdList.addAll(trainerGroundResponse.getData());

                                // Updated on every successful page and read by the ground scroll
                                // listener.
                                totalPage = trainerGroundResponse.getTotalPages();
                                trgdAdapter.setGdList(gdList);
                                trgdAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLTrainerDetailActivity.this);
                                Intent intent = new Intent(PLTrainerDetailActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equals("6")) {
                                // Status "6" swaps the ground list for tvFacilityEmpty, which
                                // shows the server message.
                                rvTrainerGround.setVisibility(View.GONE);
                                tvFacilityEmpty.setVisibility(View.VISIBLE);
                                tvFacilityEmpty.setText(message);
                            } else {
                                Toast.makeText(PLTrainerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(PLTrainerDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLTrainerDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(PLTrainerDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
                isLoadingGd = false;

            }
        });
    }

    /**
     * Requests follower page followPage with followLimit items. It is called from onResume, from
     * the bottom-of-scroll listener, and after a follow or unfollow.
     */
    void getFollowerList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("trainerId", trainerId);
        jsonObject.addProperty("page", followPage);
        jsonObject.addProperty("limit", followLimit);

        JsonObject mainData = new JsonObject();
        mainData.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiService =
                ApiInterface.Creator.newFullTeamService();
        Call<Object> responseCall = apiService.trainerFollowers(mainData);
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(myResponse);
                            String status = object.getString("status");
                            String message = object.getString("message");
                            // The total count is shown before the status check, so it updates for
                            // any status whose body parses into TrainerFollowerResponse.
                            trainerFollowerResponse = new Gson().fromJson(myResponse, TrainerFollowerResponse.class);
                            // For example, "0" gives "(0 user)", "1" gives "(1 user)" and "12"
                            // gives "(12 users)".
                            if (trainerFollowerResponse.getTotalRecords().equalsIgnoreCase("0")) {
                                lblTotalUser.setText("(0 user)");
                            } else if (trainerFollowerResponse.getTotalRecords().equalsIgnoreCase("1")) {
                                lblTotalUser.setText("(" + trainerFollowerResponse.getTotalRecords() + " user)");
                            } else {
                                lblTotalUser.setText("(" + trainerFollowerResponse.getTotalRecords() + " users)");
                            }

                            if (status.equals("1")) {
                                // The clear and the add act on the same list the subscriber
                                // adapter holds, so a notify is enough to refresh it.
                                if (isClearListFollow) {
                                    subscribeList.clear();
                                }
                                // totalPages is read from the raw JSON as an int for the
                                // bottom-of-scroll comparison.
                                followTotalPage = object.getInt("totalPages");
                                subscribeList.addAll(trainerFollowerResponse.getData());
                                trSubscriberAdapter.notifyDataSetChanged();

                                if (subscribeList != null && subscribeList.size() > 0) {
                                    rvTrSubscribe.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);

                                    // On page one a new adapter is built over the same
                                    // subscribeList; later pages only notify.
                                    if (followPage == 1) {
                                        setTrSubscriberAdapter();
                                    } else {
                                        trSubscriberAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty list after a successful response shows the server
                                    // message in tvEmpty.
                                    rvTrSubscribe.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText(message);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLTrainerDetailActivity.this);
                                Intent intent = new Intent(PLTrainerDetailActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                // Status "6" also shows the message as the empty state; any other
                                // status leaves the list and empty view unchanged.
                                rvTrSubscribe.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText(message);
                            }
                            break;
                        case 404:
                            Toast.makeText(PLTrainerDetailActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLTrainerDetailActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(PLTrainerDetailActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Only the loader is dismissed; the list, the count and followPage stay as they
                // were.
                AppLoader.appLoader(PLTrainerDetailActivity.this, "").dismiss();

            }
        });

    }


}
