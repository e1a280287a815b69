/*
 * Shows a paged, searchable list of communities in three tabs, each backed by its own endpoint. A
 * row's owner can edit or delete it, and other users can subscribe or unsubscribe. The string
 * field community ("1", "2" or "3") picks which of three load methods runs. Search, tab clicks,
 * onResume, scrolling to the bottom and the join or leave replies all reset or advance page and
 * isClearList, then call that method. Each load posts a token-bearing JSON request through
 * Retrofit, turns the reply into Community objects in arrayCommunity (shared with the inner
 * adapter), records totalPage and redraws.
 */
package com.app.globalgame.Player.menu.fragment.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLCommunityFragment extends Fragment {

    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvSubscribed)
    TextView tvSubscribed;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvCommunityList)
    RecyclerView rvCommunityList;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_message)
    TextView tv_message;
    View view;

    /**
     * Backing list shared by reference with the adapter; the load methods add to it and then
     * notify the adapter. Replacing the object, as onResume does, requires setAdapter to run
     * again, because the adapter keeps whatever list it was built with.
     */
    List<Community> arrayCommunity = new ArrayList<>();
    PLCommunityAdapter communityListAdapter;

    /**
     * Paging state: page is the page sent with the next load, limit is the page size sent to the
     * server, and totalPage is the page count from the last successful reply. Scrolling to the end
     * loads page + 1 only while page differs from totalPage. With totalPage 3, pages 2 and 3 are
     * fetched after page 1, then loading stops.
     */
    int page = 1;
    int limit = 10;
    int totalPage = 1;
    /**
     * Search text sent with every load; an empty string applies no filter. It is set by the search
     * key and reset when the field is cleared.
     */
    String keyword = "";
    /**
     * Takes the message of each load reply that arrives with HTTP 200, whatever its status.
     */
    String groundMessage = "";

    /**
     * When true, the next successful load empties arrayCommunity before adding rows, so the reply
     * replaces the list. When false, rows are appended, as for the next page after scrolling. It
     * is read when the reply arrives, not when the request is sent.
     */
    private boolean isClearList = true;
    Context context;
    /**
     * Selected tab: "1" for tvAll with loadAllCommunityList, "2" for tvCommunity with
     * loadMyCommunityList, "3" for tvSubscribed with loadSubscribeList. The adapter also reads it
     * to decide whether to set the subscribe label and how to refresh after leaving a community.
     */
    String community = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and bound once and reused when the fragment builds its view again.
        // The TextWatcher below is added only on the first build, so etSearch keeps a single one.
        boolean firstBuild = view == null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pl_community, null);
            ButterKnife.bind(this, view);
        }


        // context comes from the host activity on each build. The adapter, the loaders and the
        // keyboard handling all use it, so it must be set before setAdapter runs below.
        context = getActivity();

        if (firstBuild)
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an empty field reacts here; whitespace counts as empty. It drops the
                // keyword and reloads the current tab from page 1. Typing text loads nothing until
                // the search key is pressed. The list is emptied at once, so the reply rows land
                // in an empty list.
                if (s.toString().trim().length() == 0) {
                    keyword = "";
                    page = 1;
                    totalPage = 1;
                    arrayCommunity.clear();
                    if (community.equalsIgnoreCase("1"))
                        loadAllCommunityList();
                    else if (community.equalsIgnoreCase("2"))
                        loadMyCommunityList();
                    else if (community.equalsIgnoreCase("3"))
                        loadSubscribeList();
                }
            }
        });
        // The search key hides the keyboard, takes the field text untrimmed as the keyword and
        // reloads the current tab from page 1 into an emptied list. Returning true consumes the
        // search action; any other IME action returns false, so its default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    keyword = etSearch.getText().toString();
                    page = 1;
                    totalPage = 1;
                    arrayCommunity.clear();
                    if (community.equalsIgnoreCase("1"))
                        loadAllCommunityList();
                    else if (community.equalsIgnoreCase("2"))
                        loadMyCommunityList();
                    else if (community.equalsIgnoreCase("3"))
                        loadSubscribeList();
                    return true;
                }
                return false;
            }
        });


        // A new adapter is built on every view creation over the current arrayCommunity, so the
        // list and the adapter stay the same object pair.
        setAdapter();

        return view;
    }

    /**
     * Opens PLAddCommunityActivity. The list picks up the change when this fragment resumes,
     * because onResume reloads the current tab.
     */
    @OnClick(R.id.tvAddCommunit)
    public void tvAddCommunit(View view) {
        startActivity(new Intent(context, PLAddCommunityActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();


        // onResume swaps in a new list object, so setAdapter must follow to hand that object to a
        // new adapter. Otherwise the old adapter would keep drawing the old list while loads fill
        // the new one. With isClearList true and page 1, the reply replaces whatever is shown.
        arrayCommunity = new ArrayList<>();
        isClearList = true;
        page = 1;


        setAdapter();


        // Reloads the current tab on every resume, for example after returning from the add, edit,
        // detail or member screens, so their changes show.
        if (community.equalsIgnoreCase("1"))
            loadAllCommunityList();
        else if (community.equalsIgnoreCase("2"))
            loadMyCommunityList();
        else if (community.equalsIgnoreCase("3"))
            loadSubscribeList();

        //scroll event
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child of the scroll view holds the content, and diff is how far its
                // bottom lies below the visible bottom edge. Example: content bottom 2400, view
                // height 800 and scrollY 1600 give diff 0, which triggers the next page. Any other
                // value, positive or negative, loads nothing.
                View view1 = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);

                int diff = (view1.getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()));

                if (diff == 0) {
                    try {
                        // With page 2 and totalPage 2, nothing more loads. Otherwise page advances
                        // by one, and isClearList false makes the reply append to the rows already
                        // shown. Exceptions from the load call are printed and the scroll
                        // continues.
                        if (page != totalPage) {
                            isClearList = false;
                            page = page + 1;
                            if (community.equalsIgnoreCase("1"))
                                loadAllCommunityList();
                            else if (community.equalsIgnoreCase("2"))
                                loadMyCommunityList();
                            else if (community.equalsIgnoreCase("3"))
                                loadSubscribeList();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Highlights the first argument with the rounded background and white text, and resets the
     * other two to no background and the plain tab color. Callers pass the selected tab first and
     * the other two in any order.
     */
    private void setView(TextView v, TextView v2, TextView v3) {
        v.setBackgroundResource(R.drawable.rounded_btn_shape);
        v2.setBackgroundResource(0);
        v3.setBackgroundResource(0);

        v.setTextColor(getResources().getColor(R.color.white));
        v2.setTextColor(getResources().getColor(R.color.colorTabtxt));
        v3.setTextColor(getResources().getColor(R.color.colorTabtxt));
    }

    /**
     * Builds a new adapter over the current arrayCommunity and context and attaches it with a
     * vertical linear layout. Nested scrolling is turned off so that the outer NestedScrollView
     * does the scrolling, which is what makes its scroll listener drive paging.
     */
    private void setAdapter() {
        communityListAdapter = new PLCommunityAdapter(arrayCommunity, context);

        rvCommunityList.setLayoutManager(new LinearLayoutManager(context));

        rvCommunityList.setAdapter(communityListAdapter);
        rvCommunityList.setNestedScrollingEnabled(false);
    }

    /**
     * Each tab highlights itself, sets isClearList and page 1 so the reply replaces the list,
     * records itself in community and loads its list. The keyword is kept, so an active search
     * also filters the newly chosen tab.
     */
    @OnClick({R.id.tvAll, R.id.tvCommunity, R.id.tvSubscribed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
                setView(tvAll, tvCommunity, tvSubscribed);
                isClearList = true;
                page = 1;
                community = "1";
                loadAllCommunityList();
                break;
            case R.id.tvCommunity:
                setView(tvCommunity, tvAll, tvSubscribed);
                isClearList = true;
                page = 1;
                community = "2";
                loadMyCommunityList();
                break;
            case R.id.tvSubscribed:
                setView(tvSubscribed, tvCommunity, tvAll);
                isClearList = true;
                page = 1;
                community = "3";
                loadSubscribeList();
                break;
        }
    }

    /**
     * Renders Community rows from the list passed at construction, which is the fragment's
     * arrayCommunity. It reads the fragment's community field and calls the fragment's load
     * methods, page and isClearList after a join or leave. It therefore depends on the enclosing
     * fragment instance.
     */
    public class PLCommunityAdapter extends RecyclerView.Adapter<PLCommunityAdapter.MyViewHolder> {
        List<Community> array_cat;
        Context context;

        /**
         * Holds the views of one row; the constructor binds them by id from the row layout through
         * ButterKnife.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_tital)
            TextView tv_tital;
            @BindView(R.id.tv_stadumname)
            TextView tv_stadumname;
            @BindView(R.id.img_ground)
            ImageView img_ground;
            @BindView(R.id.img_popup)
            ImageView img_popup;
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;
            @BindView(R.id.tvMemberLength)
            TextView tvMemberLength;
            @BindView(R.id.tvMediaMemberLength)
            TextView tvMediaMemberLength;
            @BindView(R.id.tvSubscribe)
            TextView tvSubscribe;
            @BindView(R.id.tvSportName)
            TextView tvSportName;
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
            @BindView(R.id.lblType)
            TextView lblType;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public PLCommunityAdapter(List<Community> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView adds the row to the list
            // itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_hm_community_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // item is captured by the click handlers below, so they act on the community bound
                // at this moment.
                final Community item = array_cat.get(position);

                // The label is set only on tabs "1" and "3". joined "0" shows Requested, "1" shows
                // Unsubscribe, and any other value shows Subscribe.
                if (community.equalsIgnoreCase("1") || community.equalsIgnoreCase("3")) {

                    if (item.getJoined().equalsIgnoreCase("0"))
                        holder.tvSubscribe.setText("Requested");
                    else {
                        if (item.getJoined().equalsIgnoreCase("1"))
                            holder.tvSubscribe.setText("Unsubscribe");
                        else
                            holder.tvSubscribe.setText("Subscribe");
                    }
                }


                // Owners get the popup menu and no subscribe button; every other user gets the
                // subscribe button and no menu.
                if (item.getIsowner().equalsIgnoreCase("1")) {
                    holder.img_popup.setVisibility(View.VISIBLE);
                    holder.tvSubscribe.setVisibility(View.GONE);
                } else {
                    holder.img_popup.setVisibility(View.GONE);
                    holder.tvSubscribe.setVisibility(View.VISIBLE);
                }

                // type "1" shows Private; any other value, including an unexpected one, shows
                // Public.
                if (item.getType().equalsIgnoreCase("1")) {
                    holder.lblType.setText("Private");
                } else {
                    holder.lblType.setText("Public");
                }

                holder.tvSportName.setText(item.getSportsName());

                // Every bound row shows its content and hides the progress overlay.
                holder.rl_bs.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);


                holder.tv_tital.setText(item.getTitle());
                holder.tv_stadumname.setText("Community for -" + item.getStadiumName());

                // Glide loads the cover image into img_ground and shows the default image while it
                // loads.
                Glide.with(context).load(item.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_ground);

                // The owner's menu: menu1 opens PLEditCommunityActivity with the community's
                // fields as extras, and menu2 deletes the community on the server.
                holder.img_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PopupMenu popup = new PopupMenu(context, holder.img_popup);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.options_menu);

                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item1) {
                                switch (item1.getItemId()) {
                                    case R.id.menu1:
                                        // The extra keys must match what PLEditCommunityActivity
                                        // reads. The stadium name goes under both "stadum" and
                                        // "stadumname".
                                        Intent intent = new Intent(context, PLEditCommunityActivity.class);
                                        intent.putExtra("id", item.getId());
                                        intent.putExtra("img", item.getFullimage());
                                        intent.putExtra("stadum", item.getStadiumName());
                                        intent.putExtra("tital", item.getTitle());
                                        intent.putExtra("price", item.getPrice());
                                        intent.putExtra("stadumname", item.getStadiumName());
                                        intent.putExtra("sid", item.getStadiumId());
                                        intent.putExtra("sportid", item.getSportsId());
                                        intent.putExtra("imagename", item.getImage());
                                        intent.putExtra("desc", item.getDescription());
                                        intent.putExtra("spname", item.getSportsName());
                                        intent.putExtra("type", item.getType());
                                        context.startActivity(intent);
                                        break;

                                    case R.id.menu2:
                                        // Request shape shared by every call in this class: an
                                        // object under "data" holding langType "1", the stored
                                        // token and, for delete, the item id under "id".
                                        JsonObject request = new JsonObject();
                                        request.addProperty("langType", "1");
                                        request.addProperty("token", getToken());
                                        request.addProperty("id", item.getId());


                                        JsonObject object = new JsonObject();
                                        object.add("data", request);
                                        // The loader is shown before the call and dismissed first
                                        // thing in onResponse and in onFailure, so it closes on
                                        // every outcome.
                                        AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
                                        Call<Object> call = apiInterface.deleteCommunity(object);

                                        // Retrofit runs the call in the background and delivers
                                        // the callbacks on the main thread, so the adapter and the
                                        // views can be changed directly in them.
                                        call.enqueue(new Callback<Object>() {
                                            @Override
                                            public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                                                // Dismissing before the switch closes the loader for
                                                // every HTTP code, including ones the switch
                                                // ignores.
                                                AppLoader.appLoader(context, "").dismiss();
                                                int responseCode = objectResponse.code();

                                                try {

                                                    switch (responseCode) {
                                                        case 200:
                                                            Gson gson = new Gson();
                                                            String yourJson = gson.toJson(objectResponse.body());


                                                            JSONObject jsonObject = new JSONObject(yourJson);

                                                            String status = jsonObject.getString("status");
                                                            String message = jsonObject.getString("message");
                                                            // Status "1": the row at the captured position is
                                                            // removed from array_cat, the whole list is redrawn,
                                                            // and the server message is shown.
                                                            if (status.equals("1")) {
                                                                array_cat.remove(position);
                                                                notifyDataSetChanged();

                                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                                                SharedPref.clearLogin(context);
                                                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                startActivity(intent);
                                                                getActivity().finishAffinity();
                                                            } else {
                                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                            }
                                                            break;
                                                        // Only 404 and 500 show a message; any other HTTP
                                                        // code leaves the screen unchanged.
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
                                        break;
                                }
                                // Returning false reports the menu click as not consumed.
                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }
                });


                // Tapping the row body opens GDCommunityDetailActivity with the item's id, image,
                // title, stadium, price, sport, description and creation date as extras.
                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent(context, GDCommunityDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("img", item.getFullimage());
                        intent.putExtra("tital", item.getTitle());
                        intent.putExtra("stadumname", item.getStadiumName());
                        intent.putExtra("price", item.getPrice());
                        intent.putExtra("sportname", item.getSportsName());
                        intent.putExtra("desc", item.getDescription());
                        intent.putExtra("createdDate", item.getCreatedDate());
                        context.startActivity(intent);
                    }
                });
                // Shows text such as "Members - 12" and "+3". The media count is hidden first,
                // then shown only when it is not "0", so a reused row never keeps another row's
                // visible count.
                holder.tvMemberLength.setText("Members - " + item.getTotalmember());
                holder.tvMediaMemberLength.setText("+" + item.getTotalMediamember());

                holder.tvMediaMemberLength.setVisibility(View.GONE);
                if (!item.getTotalMediamember().equals("0"))
                    holder.tvMediaMemberLength.setVisibility(View.VISIBLE);


                // Clearing all four thumbnails first stops a reused row from showing another
                // community's images when this one has fewer than four media. Glide then fills iv1
                // to iv4 from the first four entries; any further entries are ignored.
                holder.iv1.setImageResource(0);
                holder.iv2.setImageResource(0);
                holder.iv3.setImageResource(0);
                holder.iv4.setImageResource(0);

                for (int i = 0; i < item.getMemberMedia().size(); i++) {
                    Medium media = item.getMemberMedia().get(i);
                    switch (i) {
                        case 0:
                            Glide.with(context).load(media.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv1);
                            break;
                        case 1:
                            Glide.with(context).load(media.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv2);
                            break;
                        case 2:
                            Glide.with(context).load(media.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv3);
                            break;
                        case 3:
                            Glide.with(context).load(media.getThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.iv4);
                            break;
                    }
                }

                // Tapping the thumbnails opens CommunityMemberActivity with the community as JSON.
                // is_public is false only when the user owns the community and it is private.
                // Owner with type "1" gives false; owner with type "0", or any non-owner, gives
                // true.
                holder.llImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Community community = array_cat.get(position);
                        boolean isOwner = community.getIsowner().equalsIgnoreCase("1");
                        boolean isPrivate = community.getType().equalsIgnoreCase("1");
                        boolean isPublic = !isOwner || !isPrivate;
                        Intent intent = new Intent(context, CommunityMemberActivity.class);
                        intent.putExtra("community", new Gson().toJson(community));
                        intent.putExtra("is_public", isPublic);
                        context.startActivity(intent);
                    }
                });

                holder.rlProgress.setVisibility(View.GONE);

                // Tapping the subscribe button first asks for confirmation. joined "1" offers to
                // leave via leaveCommunity, and any value other than "0" and "1" offers to join
                // via joinCommunity. joined "0" (Requested) opens no dialog, so a pending request
                // cannot be repeated from here.
                holder.tvSubscribe.setOnClickListener(view -> {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

                    if (item.getJoined().equalsIgnoreCase("1")) {
                        alert.setTitle("Are you sure want to unsubscribe community?")
                                .setPositiveButton("Yes", (dialogInterface, i) -> {


                                    JsonObject request = new JsonObject();
                                    request.addProperty("langType", "1");
                                    request.addProperty("token", getToken());
                                    // Join and leave send the id under "communityId", unlike
                                    // delete, which sends it under "id".
                                    request.addProperty("communityId", item.getId());

                                    JsonObject object = new JsonObject();
                                    object.add("data", request);
                                    AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                    ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
                                    Call<Object> call = apiInterface.leaveCommunity(object);

                                    call.enqueue(new Callback<Object>() {
                                        @Override
                                        public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                                            AppLoader.appLoader(context, "").dismiss();
                                            int responseCode = objectResponse.code();

                                            try {

                                                switch (responseCode) {
                                                    case 200:
                                                        Gson gson = new Gson();
                                                        String yourJson = gson.toJson(objectResponse.body());


                                                        JSONObject jsonObject = new JSONObject(yourJson);

                                                        String status = jsonObject.getString("status");
                                                        String message = jsonObject.getString("message");
                                                        // After leaving a community, the "Subscribed" tab
                                                        // drops the row in place. Other tabs reload from
                                                        // page 1 and replace the rows shown.
                                                        if (status.equals("1")) {
                                                            if (!community.equalsIgnoreCase("3")) {
                                                                page = 1;
                                                                isClearList = true;
                                                            }

                                                            if (community.equalsIgnoreCase("1"))
                                                                loadAllCommunityList();
                                                            else if (community.equalsIgnoreCase("2"))
                                                                loadMyCommunityList();
                                                            else if (community.equalsIgnoreCase("3")) {
                                                                array_cat.remove(position);
                                                                notifyDataSetChanged();
                                                            }
                                                        } else if (status.equals("2")) {
                                                            SharedPref.clearLogin(context);
                                                            Intent intent1 = new Intent(context, AccountTypeSelectionActivity.class);
                                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                            startActivity(intent1);
                                                            getActivity().finishAffinity();
                                                        } else {
                                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
                                }).setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                    } else if (!item.getJoined().equalsIgnoreCase("0")) {
                        alert.setTitle("Are you sure want to subscribe community?")
                                .setPositiveButton("Yes", (dialogInterface, i) -> {

                                    JsonObject request = new JsonObject();
                                    request.addProperty("langType", "1");
                                    request.addProperty("token", getToken());
                                    request.addProperty("communityId", item.getId());

                                    JsonObject object = new JsonObject();
                                    object.add("data", request);
                                    AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                    ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
                                    Call<Object> call = apiInterface.joinCommunity(object);

                                    call.enqueue(new Callback<Object>() {
                                        @Override
                                        public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                                            AppLoader.appLoader(context, "").dismiss();
                                            int responseCode = objectResponse.code();

                                            try {

                                                switch (responseCode) {
                                                    case 200:
                                                        Gson gson = new Gson();
                                                        String yourJson = gson.toJson(objectResponse.body());

                                                        JSONObject jsonObject = new JSONObject(yourJson);

                                                        String status = jsonObject.getString("status");
                                                        String message = jsonObject.getString("message");
                                                        // After joining, every tab reloads from page 1 and
                                                        // replaces the rows shown.
                                                        if (status.equals("1")) {
                                                            page = 1;
                                                            isClearList = true;

                                                            if (community.equalsIgnoreCase("1"))
                                                                loadAllCommunityList();
                                                            else if (community.equalsIgnoreCase("2"))
                                                                loadMyCommunityList();
                                                            else if (community.equalsIgnoreCase("3"))
                                                                loadSubscribeList();
                                                        } else if (status.equals("2")) {
                                                            SharedPref.clearLogin(context);
                                                            Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                            startActivity(intent);
                                                            getActivity().finishAffinity();
                                                        } else {
                                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
                                }).setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).show();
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
         * Replaces the adapter's list with a new copy of arr_item and redraws. After this, loads
         * into the fragment's arrayCommunity no longer reach this adapter until setAdapter builds
         * a new one.
         */
        public void setitem(ArrayList<Community> arr_item) {
            array_cat = new ArrayList<>();
            array_cat.addAll(arr_item);
            notifyDataSetChanged();
        }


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
     * Fetches one page of all communities for the current keyword, page and limit, and fills
     * arrayCommunity from the reply. page is read now, when the request is built, but isClearList
     * is read only when the reply arrives, so callers set both before calling.
     */
    final void loadAllCommunityList() {
        JsonObject request = new JsonObject();
        request.addProperty("langType", "1");
        request.addProperty("token", getToken());
        request.addProperty("keyword", keyword);
        request.addProperty("page", page);
        request.addProperty("limit", limit);

        JsonObject object = new JsonObject();
        object.add("data", request);


        // getString needs the fragment to be attached to its activity when the load starts, and
        // the callbacks use getContext and getActivity the same way.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.getAllCommunityList(object);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                AppLoader.appLoader(context, "").dismiss();
                int responseCode = objectResponse.code();

                try {

                    switch (responseCode) {
                        case 200:
                            Gson gson = new Gson();
                            // Retrofit returns a generic Object; turning it back into JSON text
                            // with Gson and parsing it with JSONObject gives key access to status,
                            // message, totalPages and data.
                            String yourJson = gson.toJson(objectResponse.body());


                            JSONObject jsonObject = new JSONObject(yourJson);

                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            groundMessage = message;

                            // Status "1" shows the list and hides the message, records totalPage,
                            // clears the rows if isClearList is set, then appends each element of
                            // data as a Community.
                            if (status.equals("1")) {
                                tv_message.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                totalPage = Integer.parseInt(jsonObject.getString("totalPages"));

                                if (isClearList == true) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // Each element is turned back into text and mapped to Community by
                                // Gson. An empty data array after a clearing load leaves an empty
                                // list on screen rather than the message view.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    Gson gson1 = new Gson();
                                    Community discover = gson1.fromJson(jsonObject1.toString(), Community.class);
                                    arrayCommunity.add(discover);
                                }

                                // The adapter holds this same list object, so a notify is enough
                                // to show the new rows.
                                communityListAdapter.notifyDataSetChanged();


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status "2" or "5" clears the stored login and restarts the app's
                                // task at AccountTypeSelectionActivity, closing this activity
                                // stack.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvCommunityList.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(message);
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
                    // Failures while reading the reply, including a totalPages value that does not
                    // parse as an integer, show the exception text as a toast.
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only closes the loader; the rows and paging state stay as they
                // were.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Same request and reply handling as loadAllCommunityList, but sent to getCommunity for tab
     * "2". The same ordering applies: page is read now, isClearList when the reply arrives.
     */
    final void loadMyCommunityList() {


        JsonObject request = new JsonObject();
        request.addProperty("langType", "1");
        request.addProperty("token", getToken());
        request.addProperty("keyword", keyword);
        request.addProperty("page", page);
        request.addProperty("limit", limit);

        JsonObject object = new JsonObject();
        object.add("data", request);


        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.getCommunity(object);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                AppLoader.appLoader(context, "").dismiss();
                int responseCode = objectResponse.code();

                try {

                    switch (responseCode) {
                        case 200:
                            Gson gson = new Gson();
                            String yourJson = gson.toJson(objectResponse.body());


                            JSONObject jsonObject = new JSONObject(yourJson);

                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            groundMessage = message;

                            if (status.equals("1")) {

                                tv_message.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                totalPage = Integer.parseInt(jsonObject.getString("totalPages"));

                                if (isClearList == true) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    Gson gson1 = new Gson();
                                    Community discover = gson1.fromJson(jsonObject1.toString(), Community.class);
                                    arrayCommunity.add(discover);
                                }

                                communityListAdapter.notifyDataSetChanged();


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvCommunityList.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(message);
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
     * Same request and reply handling as loadAllCommunityList, but sent to
     * getSubscribedCommunityList for tab "3". The leave handler skips this reload and removes the
     * row in place instead.
     */
    final void loadSubscribeList() {


        JsonObject request = new JsonObject();
        request.addProperty("langType", "1");
        request.addProperty("token", getToken());
        request.addProperty("keyword", keyword);
        request.addProperty("page", page);
        request.addProperty("limit", limit);

        JsonObject object = new JsonObject();
        object.add("data", request);


        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.getSubscribedCommunityList(object);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> objectResponse) {
                AppLoader.appLoader(context, "").dismiss();
                int responseCode = objectResponse.code();

                try {

                    switch (responseCode) {
                        case 200:
                            Gson gson = new Gson();
                            String yourJson = gson.toJson(objectResponse.body());


                            JSONObject jsonObject = new JSONObject(yourJson);

                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            groundMessage = message;

                            if (status.equals("1")) {
                                tv_message.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                totalPage = Integer.parseInt(jsonObject.getString("totalPages"));

                                if (isClearList == true) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    Gson gson1 = new Gson();
                                    Community discover = gson1.fromJson(jsonObject1.toString(), Community.class);
                                    arrayCommunity.add(discover);
                                }

                                communityListAdapter.notifyDataSetChanged();


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvCommunityList.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(message);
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
     * Reads the token from the "userData" JSON stored through SharedPref. It returns an empty
     * string when nothing is stored, the JSON cannot be parsed or has no "token" key, or the
     * lookup throws, so requests then carry an empty token.
     */
    public String getToken() {
        String uid = "";

        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));

            uid = jsonObject.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uid;

    }
}
