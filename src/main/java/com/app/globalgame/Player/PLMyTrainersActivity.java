/*
 * Shows the player's followed trainers as a paged list. onResume reloads page 1, the scroll
 * listener asks for the next page once the last row is visible, and getFollowingTrainerList either
 * replaces or extends the activity's trList and then copies it into the adapter. pageNum,
 * totalPage, isLoading and isClearList are shared by the scroll listener and the request
 * callbacks. totalPage is set only in a successful response, before the listener compares against
 * it. Each row opens trainer details or a chat, or, through a popup, calls unFollowTrainerAPITask
 * and removes that row from the adapter. Server status "2" or "5" from either request clears the
 * stored login and restarts the app at account type selection.
 */
package com.app.globalgame.Player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.FollowingTrainerResponse;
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

public class PLMyTrainersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;

    @BindView(R.id.rvMyTrainers)
    RecyclerView rvMyTrainers;

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;

    /**
     * The 1-based page most recently requested. onResume resets it to 1, the scroll listener
     * increments it, and a failed append request steps it back.
     */
    public int pageNum = 1;
    PLMyTRAdapter plMyTRAdapter;
    /**
     * Keeps the most recently parsed list response. It is overwritten on every HTTP 200, whatever
     * the status value.
     */
    FollowingTrainerResponse followingTrainerResponse;
    /**
     * Rows collected across all loaded pages. The adapter holds its own copy, which setTrList
     * refreshes.
     */
    ArrayList<FollowingTrainerResponse.Data> trList = new ArrayList<>();
    // false while appending a further page, true when reloading from the first page
    private boolean isClearList = true;
    /**
     * Total page count from the last status "1" response, kept as a string and parsed by the
     * scroll listener.
     */
    private String totalPage;
    /**
     * True from sending a list request until one of its callbacks runs, so scroll events cannot
     * start a second page request at the same time.
     */
    private boolean isLoading = false;


    /**
     * Shown in place of the list when the adapter is empty or the server returns status "6".
     */
    @BindView(R.id.tv_message)
    public TextView tv_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_my_trainers);
        ButterKnife.bind(this);
        tvPageTitle.setText("My trainers");
        imgBackAppbar.setOnClickListener(this);

        // Must run before the cast below, because setPlMyTRAdapter is what installs the
        // LinearLayoutManager that the scroll listener reads.
        setPlMyTRAdapter();


        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvMyTrainers.getLayoutManager();
        rvMyTrainers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Fires on a scroll event while the last row is showing and no page request is
                // still in flight.
                if (!isLoading && linearLayoutManager.findLastVisibleItemPosition() == trList.size() - 1) {

                    //bottom of list!
                    if (pageNum < Integer.parseInt(totalPage)) {
                        // Example: with 10 rows loaded, pageNum 1 and totalPage "3", showing row 9
                        // requests page 2. isClearList false makes the response append page 2
                        // instead of replacing page 1.
                        pageNum++;
                        isClearList = false;
                        getFollowingTrainerList();

                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, and right after onCreate, so it does the first load
        // too. Going back to page 1 with isClearList true replaces all loaded rows.
        pageNum = 1;
        isClearList = true;
        getFollowingTrainerList();
    }

    public void setPlMyTRAdapter() {
        plMyTRAdapter = new PLMyTRAdapter(this);
        rvMyTrainers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyTrainers.setAdapter(plMyTRAdapter);
        // Stops the RecyclerView from passing its scroll movement to a scrolling parent.
        rvMyTrainers.setNestedScrollingEnabled(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
        }
    }


    /**
     * Keeps a separate list from the activity's trList; this inner field hides the outer one
     * everywhere inside the adapter. getItemCount also switches the activity's tv_message on or
     * off, so the context must be a PLMyTrainersActivity.
     */
    public class PLMyTRAdapter extends RecyclerView.Adapter<PLMyTRAdapter.ViewHolder> {
        Context context;
        ArrayList<FollowingTrainerResponse.Data> trList = new ArrayList<>();

        public PLMyTRAdapter(final Context context) {
            this.context = context;
        }

        /**
         * Copies the items rather than keeping the passed list, so later changes to the caller's
         * list show only after another call. Passing null empties the adapter.
         */
        public void setTrList(final ArrayList<FollowingTrainerResponse.Data> trList) {
            this.trList.clear();
            if (trList != null) {
                this.trList.addAll(trList);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_my_trainers, parent, false);

            return new PLMyTRAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PLMyTRAdapter.ViewHolder holder, int position) {

            FollowingTrainerResponse.Data trainerData = trList.get(position);

            // Glide shows default_image while the trainer's profile image loads.
            Glide.with(context)
                    .load(trainerData.getTrainerprofileimage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                    .into(holder.trImg);
            String trName = trainerData.getTrainerfirstname() + " " + trainerData.getTrainerlastname();
            holder.lblTrName.setText(trName);

            // The ground name label is always hidden in this list.
            holder.lblGroundName.setVisibility(View.GONE);

            // The trainer's id is passed as the "trainerID" extra to the detail screen.
            holder.rl.setOnClickListener(v -> startActivity(new Intent(context, PLTrainerDetailActivity.class).putExtra("trainerID",trainerData.getTrainerId())));
            // Opens chat with the trainer: "groupId" is the other user's id.
            holder.chatImg.setOnClickListener(v -> context.
                    startActivity(new Intent(context, PLChatActivity.class).putExtra("groupId", trainerData.getTrainerId())
                            .putExtra("type", "user")));

            // Opens the unfollow menu anchored to this row's more button. Choosing the unfollow
            // item asks for confirmation first.
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(context, holder.rlMore);
                    //inflating menu from xml resource
                    popup.inflate(R.menu.unfollow);
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            //handle unfollow click
                            if (item.getItemId() == R.id.action_un) {
                                new AlertDialog.Builder(context)
                                        .setMessage("Are you sure you want to unfollow this trainer ?")
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                // The request is sent and the row is dropped
                                                // straight away, without waiting for the server. A
                                                // failed or rejected request does not put the row
                                                // back.
                                                unFollowTrainerAPITask(trainerData.getTrainerId());

                                                // Removes from the adapter's own list, at the
                                                // position this row had when it was bound.
                                                trList.remove(position);
                                                plMyTRAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();

                            }

                            // Returning false reports the menu click as not consumed.
                            return false;
                        }
                    });
                    //displaying the popup
                    popup.show();
                }
            });
        }

        @Override
        public int getItemCount() {

            // Runs each time RecyclerView asks for the count, so the empty message follows the
            // adapter's list size, including after an unfollow empties it.
            if (trList.size() == 0) {
                ((PLMyTrainersActivity) context).tv_message.setVisibility(View.VISIBLE);
            } else {
                ((PLMyTrainersActivity) context).tv_message.setVisibility(View.GONE);
            }
            return trList.size();
        }

        /**
         * Holds the six row views, which ButterKnife.bind fills in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.trImg)
            ImageView trImg;

            @BindView(R.id.chatImg)
            ImageView chatImg;

            @BindView(R.id.rl)
            RelativeLayout rl;

            @BindView(R.id.rlMore)
            RelativeLayout rlMore;

            @BindView(R.id.lblTrName)
            TextView lblTrName;

            @BindView(R.id.lblGroundName)
            TextView lblGroundName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Sends {"data": {langType, token, page, limit}} for page pageNum. The response either
     * replaces or extends trList, depending on isClearList.
     */
    private void getFollowingTrainerList() {

        JsonObject jObjData = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        jObjData.addProperty("langType", "1");
        jObjData.addProperty("token", getToken());
        jObjData.addProperty("page", pageNum);
        jObjData.addProperty("limit", "");


        jsonObject.add("data", jObjData);
        // Both callbacks dismiss the loader shown here and clear isLoading, so the listener can
        // request again after success or failure.
        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        isLoading = true;

        Call<Object> call = ApiInterface.Creator.newFullTeamService().followingTrainerList(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(getActivity(), "").dismiss();
                isLoading = false;

                try {
                    switch (response.code()) {
                        case 200:
                            // Turns the untyped body back into JSON text, reads status and message
                            // from it, and then maps the same text onto FollowingTrainerResponse.
                            String responseStr = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(responseStr);

                            // getString throws a JSONException if either key is missing; the catch
                            // below shows it as a toast.
                            String status = obj.getString("status");
                            String message = obj.getString("message");

                            followingTrainerResponse = new Gson().fromJson(responseStr, FollowingTrainerResponse.class);

                            if (status.equals("1")) {

                                rvMyTrainers.setVisibility(View.VISIBLE);
                                tv_message.setVisibility(View.GONE);

                                // Only a reload from page 1 discards the old rows; a next-page
                                // response is added after them.
                                if (isClearList)
                                    trList.clear();

                                totalPage = followingTrainerResponse.getTotalPages();
                                trList.addAll(followingTrainerResponse.getData());

                                // Copies the whole accumulated list into the adapter, replacing
                                // the adapter's earlier copy.
                                plMyTRAdapter.setTrList(trList);

                                plMyTRAdapter.notifyDataSetChanged();


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status "2" or "5" clears the saved login. The new-task and
                                // clear-task flags, together with finishAffinity, leave account
                                // type selection as the only screen.
                                SharedPref.clearLogin(getActivity());
                                Intent mIntent = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                finishAffinity();
                            } else if (status.equals("6")) {
                                // Status "6" hides the list and shows the server's message
                                // instead. The rows already loaded stay in trList.
                                rvMyTrainers.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(message);
                            }


                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        // Other HTTP codes do nothing more; the loader is already dismissed.
                        default:
                            break;
                    }


                } catch (Exception e) {
                    // Any JSON or mapping failure in the 200 branch ends here and shows as a
                    // toast.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(getActivity(), "").dismiss();
                isLoading = false;
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                // A failed next-page request steps pageNum back, so the next scroll retries that
                // page. For example, 3 goes back to 2. A failed reload leaves pageNum at 1.
                if (!isClearList)
                    pageNum--;

            }
        });
    }

    /**
     * Sends {"data": {langType, token, trainerId}} to unfollow one trainer. The row was already
     * removed locally, so the outcome is only reported with a toast or a logout.
     */
    private void unFollowTrainerAPITask(final String trId) {

        JsonObject jObjData = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        jObjData.addProperty("langType", "1");
        jObjData.addProperty("token", getToken());
        jObjData.addProperty("trainerId", trId);

        jsonObject.add("data", jObjData);
        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();

        Call<Object> call = ApiInterface.Creator.newFullTeamService().unfollowTrainer(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(getActivity(), "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:
                            String responseStr = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(responseStr);

                            String status = obj.getString("status");
                            String message = obj.getString("message");

                            // Status "1" and any other status except "2" and "5" both just show
                            // the server's message.
                            if (status.equals("1")) {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(getActivity());
                                Intent mIntent = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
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
                        default:
                            break;
                    }


                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only dismisses the loader. No message is shown and the row
                // stays removed.
                AppLoader.appLoader(getActivity(), "").dismiss();

            }
        });
    }
}
