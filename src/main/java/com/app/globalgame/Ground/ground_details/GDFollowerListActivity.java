/*
 * Shows the followers of one stadium as a paged, scrolling list. onCreate reads the stadium id
 * from the launching intent, then attaches the adapter and a scroll listener. onResume resets to
 * page 1 and fetches, and the listener fetches the next page once the last loaded row is visible.
 * getFollowerList posts the request and, on success, either replaces or extends followerList
 * according to isClearList, then copies it into the adapter. pageNum, isClearList, isLoading and
 * totalPage are shared by the scroll listener and the network callbacks, and together decide which
 * page is requested and whether rows are appended.
 */
package com.app.globalgame.Ground.ground_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.StadiumFollowerResponse;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDFollowerListActivity extends BaseActivity {


    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.recycleFollower)
    RecyclerView recycleFollower;
    Activity activity;
    String stadiumId;
    /**
     * Rows gathered across every page loaded so far; the adapter holds its own separate copy.
     */
    ArrayList<StadiumFollowerResponse.Data> followerList = new ArrayList<>();
    GDFollowerAdapter gdFollowerAdapter;
    StadiumFollowerResponse stadiumFollowerResponse;
    /**
     * Intent extra key under which callers pass the stadium id.
     */
    public static final String STADIUM_ID = "stadiumID";
    /**
     * One-based page of the latest request; the scroll listener raises it before fetching and
     * onFailure can lower it again.
     */
    public int pageNum = 1;
    /**
     * True when the next successful response should replace the rows (first page), false when it
     * should append them.
     */
    private boolean isClearList = true;
    /**
     * Set while a request is in flight, so further scrolling does not fire a second request for
     * the same page.
     */
    private boolean isLoading = false;
    /**
     * Page count from the last successful response, stored as text and parsed in the scroll
     * listener.
     */
    private String totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_follower_list);
        // Binding has to follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        this.activity = this;
        tvPageTitle.setText("Followers");
        stadiumId = getIntent().getStringExtra(STADIUM_ID);
        // setGdFollowerAdapter installs the LinearLayoutManager that the cast below reads back.
        setGdFollowerAdapter();

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycleFollower.getLayoutManager();
        recycleFollower.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks only when the bottom loaded row is on screen. For example, with 10 rows,
                // pageNum 1 and totalPage "3", a last visible position of 9 raises pageNum to 2
                // and appends that page.
                if (linearLayoutManager.findLastVisibleItemPosition() == (followerList.size() - 1)) {
                    // Throws NumberFormatException while totalPage is still null, e.g. after a
                    // failed first request.
                    if (!isLoading && pageNum < (Integer.parseInt(totalPage))) {
                        pageNum++;
                        isClearList = false;
                        getFollowerList();
                    }

                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and replaces the list, so returning from a profile
        // screen reloads from the top.
        pageNum = 1;
        isClearList = true;
        getFollowerList();

    }

    public void setGdFollowerAdapter() {
        gdFollowerAdapter = new GDFollowerAdapter(GDFollowerListActivity.this);
        recycleFollower.setLayoutManager(new LinearLayoutManager(GDFollowerListActivity.this, LinearLayoutManager.VERTICAL, false));
        recycleFollower.setAdapter(gdFollowerAdapter);
    }

    @OnClick(R.id.imgBackAppbar)
    public void onClick(View view) {
        if (view.getId() == R.id.imgBackAppbar) {
            onBackPressed();
        }
    }


    public class GDFollowerAdapter extends RecyclerView.Adapter<GDFollowerAdapter.ViewHolder> {
        /**
         * The adapter's own list; setFollowerList refills it from the activity's list instead of
         * sharing that list.
         */
        ArrayList<StadiumFollowerResponse.Data> followerList = new ArrayList<>();
        Context context;

        public GDFollowerAdapter(Context context) {
            this.context = context;
        }

        public void setFollowerList(ArrayList<StadiumFollowerResponse.Data> followerList) {
            // Clearing before addAll makes each call a full replacement. Passing the activity's
            // accumulated list therefore keeps all pages, and a null argument leaves the adapter
            // empty.
            this.followerList.clear();
            if (followerList != null) {
                this.followerList.addAll(followerList);
            }
            notifyDataSetChanged();

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_follower, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StadiumFollowerResponse.Data userData = followerList.get(position);
            Glide.with(context)
                    .load(userData.getProfileimage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_image))
                    .into(holder.userImg);
            // First and last names are joined with one space, and a null part shows as the text
            // null.
            String fullName = userData.getFirstName() + " " + userData.getLastName();
            holder.lblUserName.setText(fullName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose role is "2" open PlayerProfileActivity with userId under
                    // "user_id"; taps on other rows do nothing.
                    if (userData.getUserRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class)
                                .putExtra("user_id", userData.userId));
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return (followerList.size());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.userImg)
            ImageView userImg;
            @BindView(R.id.lblUserName)
            TextView lblUserName;
            @BindView(R.id.rl)
            RelativeLayout rl;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

    private void getFollowerList() {
        // The body is an object whose "data" member holds the language type, session token, page
        // number, an empty limit and the stadium id.
        JsonObject data = new JsonObject();
        JsonObject request = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", getToken());
        data.addProperty("page", pageNum);
        data.addProperty("limit", "");
        data.addProperty("stadiumId", stadiumId);
        request.add("data", data);
        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        // Set before enqueue and cleared at the start of both callbacks, so the scroll listener is
        // blocked only while the call is pending.
        isLoading = true;
        ApiInterface.Creator.newFullTeamService().stadiumfollowerList(request).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> r) {
                isLoading = false;
                AppLoader.appLoader(getActivity(), "").dismiss();
                try {
                    // Only 404, 500 and 200 are handled; any other HTTP code leaves the screen
                    // unchanged and shows no message.
                    switch (r.code()) {
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 200:
                            // The body arrives untyped, so it is turned back into JSON text and
                            // read twice: once as a JSONObject for status and message, and once
                            // into StadiumFollowerResponse.
                            String s = new Gson().toJson(r.body());
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            stadiumFollowerResponse = new Gson().fromJson(s, StadiumFollowerResponse.class);
                            if (status.equals("1")) {
                                recycleFollower.setVisibility(View.VISIBLE);
                                // The first page replaces the rows and later pages append. For
                                // example, page 2 of 3 adds its rows after those of page 1.
                                if (isClearList) {
                                    followerList.clear();
                                }
                                totalPage=stadiumFollowerResponse.getTotalPages();
                                followerList.addAll(stadiumFollowerResponse.getData());
                                // Copies the accumulated rows into the adapter's own list, which
                                // also notifies it.
                                gdFollowerAdapter.setFollowerList(followerList);
                                gdFollowerAdapter.notifyDataSetChanged();
                            } else if (status.equals("2")||status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(getActivity());
                                Intent intent = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(GDFollowerListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed next page steps pageNum back, so scrolling asks for that page again.
                isLoading = false;
                AppLoader.appLoader(getActivity(), "").dismiss();
                // A failed first-page load keeps pageNum at 1. A failed page 3 returns pageNum to
                // 2, so the next bottom scroll requests page 3 again.
                if (!isClearList && pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

}
