/*
 * Shows a paged list of communities for the stadium id stored in shared preferences, and lets the
 * player open a community, see its members, and subscribe or unsubscribe. onResume resets paging,
 * builds the adapter again over a fresh list and requests page one. A scroll listener then
 * requests the next page once the last row is visible. Each successful reply either replaces or
 * extends the shared list, depending on isClearList, and the adapter, which holds that same list
 * object, is redrawn. Join and leave actions on a row reset paging to page one and reload, and
 * server statuses that end the session clear the login and restart at account type selection.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Ground.menu.fragment.community.CommunityMemberActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDCommunityDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Community;
import com.app.globalgame.model.Medium;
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

public class PLCommunityDetailFragment extends Fragment {
    /**
     * Rows shown by the adapter. The adapter keeps a reference to this exact list, so after this
     * field is reassigned, loadGroundList() must run again before results are appended.
     */
    ArrayList<Community> arrayCommunityList = new ArrayList<>();
    @BindView(R.id.rvCommunity)
    RecyclerView rvCommunity;
    Context context;

    /**
     * Message view shown in place of the list when the server replies with status 6.
     */
    @BindView(R.id.tv_messge)
    TextView tv_messge;
    GDCommunityAdapter communityAdapter;
    /**
     * page is the next page to request, counting from 1. limit is the page size sent to the
     * server. totalPage is the count from the last successful reply, and paging stops once page
     * equals it.
     */
    int page = 1;
    int limit = 10;
    int totalPage = 1;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    View view;
    /**
     * When true, the next successful reply replaces the list instead of appending to it. It is set
     * for page one and after a join or leave.
     */
    private boolean isClearList = true;
    /**
     * True while a list request is in flight, so the scroll listener does not start a second
     * request for the same page.
     */
    private boolean isLoading = false;

    public PLCommunityDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Inflated with no parent, and ButterKnife binds only on this first inflate; later
            // calls return the same view with its fields already set.
            view = inflater.inflate(R.layout.fragment_pl_community_detail, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        // Gives the RecyclerView an adapter right away; onResume builds another one over a new
        // list.
        loadGroundList();


        return view;
    }


    /**
     * Attaches a new LinearLayoutManager and a new adapter over the current arrayCommunityList on
     * every call, with nested scrolling disabled on the RecyclerView.
     */
    void loadGroundList() {
        rvCommunity.setLayoutManager(new LinearLayoutManager(context));
        communityAdapter = new GDCommunityAdapter(arrayCommunityList, context);
        rvCommunity.setAdapter(communityAdapter);
        rvCommunity.setNestedScrollingEnabled(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over with a new empty list, page one and clearing on reply, so rows
        // from before the pause are not mixed into the reload. The list must be replaced before
        // loadGroundList() so the new adapter wraps it.
        arrayCommunityList = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        loadGroundList();
        getCommunityDetail();
        // This is the manager that loadGroundList() just set.
        final LinearLayoutManager manager = (LinearLayoutManager) rvCommunity.getLayoutManager();
        // The view is kept across recreations, so the listener from an earlier resume is removed
        // before a new one is added to the same RecyclerView.
        rvCommunity.clearOnScrollListeners();
        rvCommunity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires while the last row is visible. For example, with 10 rows loaded, position
                // 9 on screen, page 1 and totalPage 3, page becomes 2, clearing is turned off and
                // the reply is appended.
                if (manager.findLastVisibleItemPosition() == arrayCommunityList.size() - 1) {
                    // Requests continue until page reaches the reported total. The isLoading flag
                    // blocks repeats while scroll events keep firing during a request.
                    if (page != totalPage && !isLoading) {
                        page++;
                        isClearList = false;
                        getCommunityDetail();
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
     * Requests the current page of communities for the stored stadium and updates the list, or the
     * message view, from the reply. The fields below are sent wrapped under a data key.
     */
    void getCommunityDetail() {
        String stadiumId = SharedPref.getString(context, "MystadiumID", "");

        JsonObject object = new JsonObject();
        object.addProperty("langType", "1");
        object.addProperty("token", getToken());
        object.addProperty("stadiumId", stadiumId);
        object.addProperty("limit", limit);
        object.addProperty("page", page);

        JsonObject mainObj = new JsonObject();
        mainObj.add("data", object);
        // Set before enqueueing and cleared in both callbacks, so the scroll listener can page
        // again after either success or failure.
        isLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        // Retrofit on Android delivers these callbacks on the main thread, which is why they touch
        // views directly.
        ApiInterface.Creator.newFullTeamService().getStadiumCommunity(mainObj).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loader is dismissed and isLoading cleared before parsing, so an exception
                // while parsing still leaves paging usable.
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;

                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a plain Object, so Gson writes it back to JSON
                            // text and org.json reads that. A missing status, message or
                            // totalPages key throws, and the catch shows the exception message as
                            // a toast.
                            String data = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            Log.e("getCommunityDetail #", data);


                            if (status.equals("1")) {

                                // totalPage follows the server on every success. A non-numeric
                                // value throws NumberFormatException, which the catch below
                                // handles.
                                totalPage = Integer.parseInt(jsonObject.getString("totalPages"));

                                // The list is cleared only here, after a successful status, so the
                                // old rows stay on screen when a reload does not succeed.
                                if (isClearList) {
                                    arrayCommunityList.clear();
                                }

                                rvCommunity.setVisibility(View.VISIBLE);
                                tv_messge.setVisibility(View.GONE);
                                jsonObject.getJSONObject("data");
                                JSONArray jsonArray = jsonObject.getJSONArray("community");

                                // Each array entry is mapped to a Community with Gson and appended
                                // in server order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    Community communityObj = new Gson().fromJson(jsonObject1.toString(), Community.class);

                                    arrayCommunityList.add(communityObj);

                                }

                                // The adapter is told to redraw only when at least one row exists.
                                if (arrayCommunityList != null && arrayCommunityList.size() > 0) {
                                    if (page == 1) {
                                        communityAdapter.notifyDataSetChanged();
                                    } else {
                                        communityAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status 2 or 5 ends the session. The stored login is cleared,
                                // account type selection starts as a new task that replaces the
                                // back stack, and finishAffinity closes the current activities.
                                SharedPref.clearLogin(context);

                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();

                            } else if (status.equals("6")) {
                                // Status 6 hides the list and shows the server's message instead.
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
                                rvCommunity.setVisibility(View.GONE);


                            }


                            break;
                        // Only 404 and 500 get a toast; any other HTTP code passes through the
                        // switch with no visible effect.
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
                // On a transport failure only the loader and the loading flag are reset, and no
                // message is shown.
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;

            }
        });

    }

    /**
     * Reads the token from the JSON user record stored under userData. If that record is missing,
     * is not a JSON object or has no token, the exception is printed and an empty token is
     * returned and sent as it is.
     */
    public String getToken() {
        String token = "";
        try {

            JSONObject jsonObjectUserData = new JSONObject(SharedPref.getString(getContext(), "userData", ""));
            token = jsonObjectUserData.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Adapter over the fragment's community list. As an inner class it reaches the fragment's
     * getToken(), getCommunityDetail() and paging fields from its row actions.
     */
    public class GDCommunityAdapter extends RecyclerView.Adapter<GDCommunityAdapter.MyViewHolder> {
        Context context;
        /**
         * Shares the fragment's arrayCommunityList until setitem() swaps in a copy.
         */
        private ArrayList<Community> data;

        public GDCommunityAdapter(ArrayList<Community> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params and the RecyclerView adds the row itself.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_community_item, parent, false);
            MyViewHolder mvh = new MyViewHolder(itemLayoutView);
            return mvh;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The progress overlay is hidden on every bind. Everything after it sits inside a try,
            // so an exception leaves the row with whatever was set before it and prints the trace.
            holder.rlProgress.setVisibility(View.GONE);
            try {

                Community itemData = data.get(position);
                holder.tvCommunityMembers.setText("Members - " + itemData.getTotalmember());
                holder.tvCommunityName.setText(itemData.getTitle());
                holder.tvCommunityStadiumName.setText("Community for - " + itemData.getStadiumName());

                Glide.with(context).load(itemData.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.imgCommunity);


                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.default_image);
                requestOptions.circleCrop();

                holder.tvMediaMemberLength.setVisibility(View.GONE);
                // The extra-member count is shown only when it is not "0". For example, "3" shows
                // "+3", while "0" keeps the label hidden.
                if (!itemData.getTotalMediamember().equals("0")) {
                    holder.tvMediaMemberLength.setVisibility(View.VISIBLE);
                }

                holder.tvMediaMemberLength.setText("+" + itemData.getTotalMediamember());


                // All four slots are cleared first because holders are recycled. A row with two
                // media must not keep the third and fourth thumbnails from an earlier row.
                holder.iv1.setImageResource(0);
                holder.iv2.setImageResource(0);
                holder.iv3.setImageResource(0);
                holder.iv4.setImageResource(0);
                // Only the first four media fill iv1 to iv4, in order. Any entry past index 3
                // matches no case and is skipped.
                for (int i = 0; i < itemData.getMemberMedia().size(); i++) {
                    Medium medium = itemData.getMemberMedia().get(i);
                    switch (i) {
                        case 0:
                            Glide.with(context).load(medium.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv1);
                            break;
                        case 1:
                            Glide.with(context).load(medium.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv2);
                            break;
                        case 2:
                            Glide.with(context).load(medium.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv3);
                            break;
                        case 3:
                            Glide.with(context).load(medium.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv4);
                            break;
                    }
                }


                // The handler captures itemData from this bind and opens the detail screen with
                // that row's values under the listed extra keys.
                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GDCommunityDetailActivity.class);
                        intent.putExtra("id", itemData.getId());
                        intent.putExtra("img", itemData.getFullimage());
                        intent.putExtra("tital", itemData.getTitle());
                        intent.putExtra("stadumname", itemData.getStadiumName());
                        intent.putExtra("price", itemData.getPrice());
                        intent.putExtra("sportname", itemData.getSportsName());
                        intent.putExtra("desc", itemData.getDescription());
                        intent.putExtra("createdDate", itemData.getCreatedDate());
                        context.startActivity(intent);
                    }
                });


                // The server's joined flag decides the label: "1" means joined, and any other
                // value counts as not joined.
                if (!itemData.getJoined().equalsIgnoreCase("1")) {
                    holder.tvSubscribe.setText("Subscribe");
                } else {
                    holder.tvSubscribe.setText("Unsubscribe");
                }


                // The dialog is chosen from the captured item's joined flag, the same test that
                // set the label. Both paths ask for confirmation before calling the server.
                holder.tvSubscribe.setOnClickListener(v -> {
                    androidx.appcompat.app.AlertDialog.Builder builder =new
                            androidx.appcompat.app.AlertDialog.Builder(getContext());
                    if (!itemData.getJoined().equalsIgnoreCase("1")) {

                        builder.setTitle("Are you sure you want to subscribe community?").setPositiveButton("Yes", (dialog, which) -> {

                            // The join body uses the same data wrapper as the list request, with
                            // the community id and an empty card id.
                            JsonObject object = new JsonObject();
                            object.addProperty("langType", "1");
                            object.addProperty("token", getToken());
                            object.addProperty("communityId", itemData.getId());
                            object.addProperty("cardId", "");

                            JsonObject mainObj = new JsonObject();
                            mainObj.add("data", object);
                            // The try around showing the loader means a failure there does not
                            // stop the join request.
                            try {
                                AppLoader.appLoader(context, getString(R.string.req)).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ApiInterface.Creator.newFullTeamService().joinCommunity(mainObj).enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    AppLoader.appLoader(context, "").dismiss();

                                    try {
                                        switch (response.code()) {
                                            case 200:
                                                String data = new Gson().toJson(response.body());
                                                JSONObject jsonObject = new JSONObject(data);
                                                String status = jsonObject.getString("status");
                                                String message = jsonObject.getString("message");

                                                if (status.equals("1")) {

                                                    // A successful join reloads the list from the
                                                    // first page, clearing the rows shown so far.
                                                    page = 1;
                                                    isClearList = true;
                                                    getCommunityDetail();
                                                    // The label changes on this holder at once; the
                                                    // reload started just before may rebind the row when
                                                    // its reply arrives.
                                                    holder.tvSubscribe.setText("Subscribed");

                                                } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                                    // Status 2 or 5 ends the session the same way as in
                                                    // the list request.
                                                    SharedPref.clearLogin(context);

                                                    Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    getActivity().finishAffinity();
                                                } else {
                                                    // Any other status shows the server's message as a
                                                    // toast.
                                                    AppLoader.appLoader(context, "").dismiss();

                                                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();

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


                        }).setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();

                        }).show();
                    } else {
                        builder.setTitle("Are you sure you want to unsubscribe community?").setPositiveButton("Yes", (dialog, which) -> {

                            // The leave body carries only language, token and community id, with
                            // no card id.
                            JsonObject object = new JsonObject();
                            object.addProperty("langType", "1");
                            object.addProperty("token", getToken());
                            object.addProperty("communityId", itemData.getId());

                            JsonObject mainObj = new JsonObject();
                            mainObj.add("data", object);
                            AppLoader.appLoader(context, context.getString(R.string.req)).show();

                            ApiInterface.Creator.newFullTeamService().leaveCommunity(mainObj).enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    AppLoader.appLoader(context, "").dismiss();

                                    try {
                                        switch (response.code()) {
                                            case 200:
                                                String data = new Gson().toJson(response.body());
                                                JSONObject jsonObject = new JSONObject(data);
                                                String status = jsonObject.getString("status");
                                                String message = jsonObject.getString("message");

                                                if (status.equals("1")) {

                                                    // On success the list reloads from page one, as
                                                    // after joining, and the label goes back to
                                                    // Subscribe at once.
                                                    page = 1;
                                                    isClearList = true;
                                                    getCommunityDetail();
                                                    holder.tvSubscribe.setText("Subscribe");


                                                } else if (status.equals("2")) {
                                                    // Here only status 2 ends the session. Any other
                                                    // status that is not success, 5 included, shows the
                                                    // server message.
                                                    SharedPref.clearLogin(context);

                                                    Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    getActivity().finishAffinity();
                                                } else {
                                                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();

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

                                    // On a transport failure only the loader is dismissed, and the
                                    // label and list stay unchanged.
                                    AppLoader.appLoader(context, "").dismiss();



                                }
                            });


                        }).setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();


                    }
                });


                // Opens the member list for the community at the bound position. The community is
                // passed as Gson JSON together with an is_public flag.
                holder.llImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Community community = data.get(position);

                        boolean isPublic = true;


                        // is_public is false only when both isowner and type equal "1", ignoring
                        // case. For example, owner "1" with type "2" gives true, and owner "0"
                        // with type "1" also gives true.
                        if (
                                !community.getIsowner().equalsIgnoreCase("1") ||
                                        !community.getType().equalsIgnoreCase("1")
                        ) {
                            isPublic = true;
                        } else {
                            isPublic = false;

                        }


                        Intent intent = new Intent(context, CommunityMemberActivity.class);
                        intent.putExtra("community", new Gson().toJson(community));
                        intent.putExtra("is_public", isPublic);

                        context.startActivity(intent);
                    }
                });


            } catch (
                    Exception e) {
                e.printStackTrace();

            }

        }

        @Override
        public int getItemCount() {
            // The row count follows data, which is the fragment's list unless setitem() has
            // replaced it.
            return data.size();
        }

        /**
         * Replaces data with a new copy of the given list, so later changes to arrayCommunityList
         * no longer reach this adapter, then redraws every row.
         */
        public void setitem(ArrayList<Community> conversationList) {
            data = new ArrayList<>();
            data.addAll(conversationList);
            notifyDataSetChanged();

        }

        /**
         * Grows the view from zero to full size around its centre over 300 ms, overshooting
         * slightly before it settles. Any exception is printed and ignored.
         */
        public void viewAnim(ImageView v) {
            try {
                ScaleAnimation anim = new ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, (float) 0.5,
                        Animation.RELATIVE_TO_SELF, (float) 0.5);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                v.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Holds one row's views. ButterKnife.bind in the constructor fills these fields through
         * the matching ViewBinding class.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.imgCommunity)
            ImageView imgCommunity;
            @BindView(R.id.tvCommunityName)
            TextView tvCommunityName;
            @BindView(R.id.tvCommunityStadiumName)
            TextView tvCommunityStadiumName;
            @BindView(R.id.tvCommunityMembers)
            TextView tvCommunityMembers;
            @BindView(R.id.tvMediaMemberLength)
            TextView tvMediaMemberLength;
            @BindView(R.id.tvSubscribe)
            TextView tvSubscribe;
            @BindView(R.id.iv1)
            ImageView iv1;
            @BindView(R.id.iv2)
            ImageView iv2;
            @BindView(R.id.iv3)
            ImageView iv3;
            @BindView(R.id.iv4)
            ImageView iv4;
            @BindView(R.id.llImg)
            LinearLayout llImg;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
