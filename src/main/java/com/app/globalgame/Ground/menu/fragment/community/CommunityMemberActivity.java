/*
 * Shows the members of one community in a paged list fed by a JSON API, and for a non-public
 * community also its pending join requests. onCreate reads the community and the public flag from
 * the launching intent. onResume resets paging, rebuilds the adapter and installs a scroll
 * listener that asks for the next page. getCommunityName posts the page, limit and status filter,
 * then replaces or appends rows in alCommunityName, which the adapter reads directly. The adapter
 * picks each row layout from the same status field: member rows offer a friend request popup, and
 * request rows call acceptAPI to accept or decline and then drop the row.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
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
import com.app.globalgame.model.Community;
import com.app.globalgame.model.CommunityName;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getToken and getUserInfoByKey come from BaseActivity. The fields below are shared paging and
 * filter state that the tab clicks, the scroll listener and the network callbacks all read and
 * write.
 */
public class CommunityMemberActivity extends BaseActivity {
    /**
     * Intent extra key for a boolean; when it is absent, the screen treats the community as
     * public.
     */
    public static final String IS_PUBLIC = "is_public";
    boolean isPublic;
    Context context;
    Community community;
    @BindView(R.id.rvCommunityName)
    RecyclerView rvCommunityName;
    @BindView(R.id.lblMember)
    TextView lblMember;
    @BindView(R.id.lblRequest)
    TextView lblRequest;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.viewRequest)
    View viewRequest;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    private Menu menu;

    /**
     * page is the last page requested and totalPage is the count reported by the server. Both
     * start at 1, so the first request is page 1 and no further page is fetched until a response
     * raises totalPage.
     */
    private int page = 1, totalPage = 1;
    /**
     * When true, the next successful list response replaces the rows instead of appending. Only
     * the scroll listener sets it false, when it fetches a further page.
     */
    private boolean isClearList = true;
    /**
     * True while a list request is outstanding; it keeps the scroll listener from requesting
     * another page and is reset in both callbacks.
     */
    private boolean isLoading = false;

    /**
     * Filter sent to the server and read by the adapter to pick the row type: "1" lists members
     * and "0" lists join requests.
     */
    String status = "1";
    CommunityNameAdapter communityNameAdapter;

    /**
     * Backing list for the adapter, which holds this same reference, so every change here needs a
     * notify call before the rows update.
     */
    ArrayList<CommunityName> alCommunityName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_member);

        context = this;
        ButterKnife.bind(this);

        // Defaults to true, so a caller that omits the extra gets the members-only layout with
        // both underline views hidden.
        isPublic = getIntent().getBooleanExtra(IS_PUBLIC,true);

        // The launching intent must carry the community as a JSON string under "community"; it is
        // rebuilt with Gson, and its title and id feed the page title and every list request.
        String data = getIntent().getExtras().getString("community");
        Gson gson = new Gson();
        community = gson.fromJson(data, Community.class );

        tvPageTitle.setText(community.getTitle());

        // Public communities show only the member label and no underlines. Private ones show both
        // tabs and start with members highlighted, which matches the initial status of "1".
        if(isPublic){
            lblMember.setVisibility(View.VISIBLE);
            lblRequest.setVisibility(View.GONE);

            viewMember.setVisibility(View.GONE);
            viewRequest.setVisibility(View.GONE);

        }else {
            lblMember.setVisibility(View.VISIBLE);
            lblRequest.setVisibility(View.VISIBLE);

            viewMember.setVisibility(View.VISIBLE);
            viewRequest.setVisibility(View.VISIBLE);
            selectedView(lblMember, viewMember);
        }

        // The adapter must exist before getCommunityName runs, because the response handler
        // notifies it.
        setRvCommunityName();
        getCommunityName();
    }

    /**
     * onResume also follows onCreate, so it reloads page 1 of the current status both on first
     * display and on return from another screen such as a player profile. status keeps whichever
     * tab was last chosen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A new list object is needed because setRvCommunityName builds the adapter around
        // whatever alCommunityName currently references.
        alCommunityName = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        setRvCommunityName();
        getCommunityName();

        // Each resume replaces any earlier scroll listener, so only one listener advances the page.
        LinearLayoutManager manager = (LinearLayoutManager) rvCommunityName.getLayoutManager();
        rvCommunityName.clearOnScrollListeners();
        rvCommunityName.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The next page loads when the last row is visible and no page request is in
                // flight.
                if (!isLoading && manager.findLastVisibleItemPosition() == alCommunityName.size() - 1) {
                    // Stops once the last page is loaded. With totalPage 3, reaching the end loads
                    // page 2 and then page 3; after that page equals totalPage and no further
                    // request is made.
                    if (page != totalPage) {
                        page++;
                        isClearList = false;
                        getCommunityName();
                    }
                }
            }
        });
    }

    /**
     * Replaces both the layout manager and the adapter, so onResume has to read the layout manager
     * for its scroll listener after this call, not before.
     */
    public void setRvCommunityName() {
        rvCommunityName.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        communityNameAdapter = new CommunityMemberActivity.CommunityNameAdapter(alCommunityName, context);
        rvCommunityName.setAdapter(communityNameAdapter);
        rvCommunityName.setNestedScrollingEnabled(false);
    }

    /**
     * Switches the list filter: the tapped tab highlights itself, sets status, resets paging to
     * page 1 and reloads with the list cleared. The adapter is not recreated, because
     * getItemViewType reads status, so the rows switch layout once the response notifies the
     * adapter.
     */
    @OnClick({R.id.lblMember, R.id.lblRequest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lblMember:
                selectedView(lblMember, viewMember);
                status = "1";
                page = 1;
                totalPage = 1;
                isClearList = true;
                getCommunityName();
                break;
            case R.id.lblRequest:
                selectedView(lblRequest, viewRequest);
                status = "0";
                page = 1;
                totalPage = 1;
                isClearList = true;
                getCommunityName();
                break;
        }
    }

    /**
     * Requests one page for the current community, page and status, and shows a loader until
     * either callback dismisses it. On result "1" each data entry is parsed into a CommunityName
     * and added to alCommunityName, which is cleared first if isClearList is set.
     */
    void getCommunityName(){
        JsonObject objMain = new JsonObject();

        JsonObject objData = new JsonObject();
        objData.addProperty("langType", "1");
        objData.addProperty("token", getToken());

        objData.addProperty("communityId", community.getId());
        objData.addProperty("page", page);
        // Page size is fixed at ten, sent as a string, while page is sent as a number.
        objData.addProperty("limit", "10");
        objData.addProperty("status", status);

        objMain.add("data", objData);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        isLoading = true;

        ApiInterface.Creator.newFullTeamService().getCommunityMemberList(objMain).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                try {

                    int code = response.code();
                    switch (code) {
                        case 200:
                            Gson gson = new Gson();
                            String jsonResponse = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonResponse);

                            // This local status is the server's result code and shadows the filter
                            // field of the same name. "1" carries data, "2" or "5" ends the
                            // session, and "6" shows the server message in place of the list.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            tvMsg.setVisibility(View.GONE);
                            if (status.equals("1")) {
                                // totalPages from the response caps the scroll listener. The list
                                // is cleared only after a successful reply, so a reload that fails
                                // leaves the old rows on screen.
                                totalPage = jsonObject.getInt("totalPages");
                                rvCommunityName.setVisibility(View.VISIBLE);
                                if (isClearList) {
                                    alCommunityName.clear();
                                }

                                final String jsonObjectData = jsonObject.getString("data");
                                JSONArray jsonArray = new JSONArray(jsonObjectData);

                                // An empty data array hides the list and shows the server's
                                // message instead.
                                if (jsonArray.length() == 0) {
                                    rvCommunityName.setVisibility(View.GONE);
                                    tvMsg.setVisibility(View.VISIBLE);
                                    tvMsg.setText(message);
                                } else {

                                    rvCommunityName.setVisibility(View.VISIBLE);
                                    tvMsg.setVisibility(View.GONE);

                                    Log.d("alCommunityNameSize", "" + jsonArray.length());

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        final JSONObject obj = jsonArray.getJSONObject(i);

                                        CommunityName communityName = new Gson().fromJson(obj.toString(), CommunityName.class);
                                        alCommunityName.add(communityName);
                                    }

                                    // One full refresh after the loop; the adapter reads the same
                                    // list, so nothing needs to be copied into it.
                                    communityNameAdapter.notifyDataSetChanged();

                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();

                            } else if (status.equalsIgnoreCase("6")) {
                                rvCommunityName.setVisibility(View.GONE);
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                            }
                            break;
                        // Only 404 and 500 produce a message; any other HTTP code is ignored, with
                        // the loader already dismissed.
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
                isLoading = false;
                // Undoes the scroll listener's increment: if page 3 was requested and failed, page
                // goes back to 2, so reaching the end again retries page 3. A fresh load keeps
                // page 1.
                if (!isClearList && page > 1) {
                    page = page - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the options menu in the menu field and adds no items to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        return true ;
    }

    /**
     * Renders alCommunityName with one of two layouts, chosen by the activity's status field.
     * Member rows show name, avatar, online dot and a friend popup. Request rows show name, online
     * dot, and accept and decline buttons wired to acceptAPI.
     */
    public class CommunityNameAdapter extends RecyclerView.Adapter {

        /**
         * View type ids that getItemViewType returns and that onCreateViewHolder and
         * onBindViewHolder switch on.
         */
        final int requestModel = 2;
        final int memberModel = 1;

        /**
         * Holds the list object the activity passed in, so reads here see the activity's additions
         * and removals.
         */
        private ArrayList<CommunityName> nameArrayList = new ArrayList<>();
        private Context context;

        public CommunityNameAdapter(ArrayList<CommunityName> nameArrayList, Context context) {
            this.nameArrayList = nameArrayList;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case memberModel:
                    View viewMember = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_community_member, parent, false);
                    return new MemberViewHolder(viewMember);
                case requestModel:
                    View viewRequest = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_community_member_request, parent, false);
                    return new RequestViewHolder(viewRequest);
            }
            // Reached only for a view type other than 1 or 2, which getItemViewType never returns.
            return null;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CommunityName data = nameArrayList.get(position);
            switch (holder.getItemViewType()) {
                case memberModel:
                    MemberViewHolder memberHolder = (MemberViewHolder) holder;
                    try {
                        // The online dot shows only for isOnline "1". The same try block covers
                        // the name and the row click, so an exception here leaves those unset for
                        // this row.
                        if (data.getIsOnline().equals("1")) {
                            memberHolder.ivOnline.setVisibility(View.VISIBLE);
                        } else {
                            memberHolder.ivOnline.setVisibility(View.GONE);
                        }

                        memberHolder.tvName.setText(nameArrayList.get(position).getFirstName() + " " + nameArrayList.get(position).getLastName());

                        memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only rows whose userRole is "2" open a player profile, passing
                                // userId; taps on any other row do nothing.
                                if(nameArrayList.get(position).getUserRole().equalsIgnoreCase("2")) {
                                    context.startActivity(new Intent(context, PlayerProfileActivity.class)
                                            .putExtra("user_id", nameArrayList.get(position).getUserId()));
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        RequestOptions requestOptions = new RequestOptions();
                        // Loads profileimage into the avatar, with default_image as the
                        // placeholder.
                        Glide.with(context).load(nameArrayList.get(position).getProfileimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(memberHolder.ivUserProf);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The popup icon is hidden on the row of the signed-in user, matched against
                    // the stored id.
                    if (nameArrayList.get(position).getUserId().equals(getUserInfoByKey("id"))) {
                        memberHolder.img_popup.setVisibility(View.GONE);
                    } else {
                        memberHolder.img_popup.setVisibility(View.VISIBLE);
                    }

                    // A popup is built on every bind. Its friend item is retitled from the friend
                    // field for the values "0" to "4"; any other value keeps the title from the
                    // menu resource.
                    final PopupMenu popup = new PopupMenu(context, memberHolder.img_popup);
                    popup.inflate(R.menu.friend_request);

                    menu = popup.getMenu();
                    MenuItem menuFrdItem = menu.findItem(R.id.menu_friend_request);

                    if (nameArrayList.get(position).getFriend().equalsIgnoreCase("0")) {
                        menuFrdItem.setTitle("Friend Request");

                    } else if (nameArrayList.get(position).getFriend().equalsIgnoreCase("1")) {
                        menuFrdItem.setTitle("AlReady Friend");

                    } else if (nameArrayList.get(position).getFriend().equalsIgnoreCase("2")) {
                        menuFrdItem.setTitle("Pending Request");

                    } else if (nameArrayList.get(position).getFriend().equalsIgnoreCase("3")) {
                        menuFrdItem.setTitle("Already Sent");

                    } else if (nameArrayList.get(position).getFriend().equalsIgnoreCase("4")) {
                        menuFrdItem.setTitle("Blocked user");

                    }

                    memberHolder.img_popup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The item listener is attached on each tap, just before the popup
                            // shows. Only friend "0" sends a request, so for every other value
                            // choosing the item does nothing.
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    if (item.getItemId() == R.id.menu_friend_request) {

                                        if (nameArrayList.get(position).getFriend().equalsIgnoreCase("0")) {
                                            JsonObject data = new JsonObject();
                                            data.addProperty("langType", "1");
                                            data.addProperty("token", getToken());
                                            data.addProperty("friend_id", nameArrayList.get(position).getUserId());

                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.add("data", data);
                                            AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                            // Posts friend_id to sendConnectionRequest. On success
                                            // the list reloads from page 1, so the row picks up
                                            // its new friend state from the server.
                                            ApiInterface.Creator.newFullTeamService().sendConnectionRequest(jsonObject)
                                                    .enqueue(new Callback<Object>() {
                                                        @Override
                                                        public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                                                            AppLoader.appLoader(context, "").dismiss();
                                                            try {
                                                                int code = response.code();
                                                                switch (code) {
                                                                    case 200:
                                                                        Gson gson = new Gson();
                                                                        String jsonResponse = gson.toJson(response.body());
                                                                        JSONObject jsonObject = new JSONObject(jsonResponse);

                                                                        String status = jsonObject.getString("status");
                                                                        String message = jsonObject.getString("message");

                                                                        if (status.equals("1")) {
                                                                            // Reloads from page 1, replacing the current list.
                                                                            page = 1;
                                                                            isClearList = true;
                                                                            getCommunityName();
                                                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                                                        } else if (status.equals("2")
                                                                                || status.equalsIgnoreCase("5")) {
                                                                            SharedPref.clearLogin(context);
                                                                            Intent intent = new
                                                                                    Intent(context,
                                                                                    AccountTypeSelectionActivity.class);
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            startActivity(intent);
                                                                            finishAffinity();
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
                                                            // A network failure only dismisses the loader; no
                                                            // message is shown.
                                                            AppLoader.appLoader(context, "").dismiss();
                                                        }
                                                    });
                                        }
                                    }
                                    return false;
                                }
                            });
                            popup.show();
                        }
                    });
                    break;
                case requestModel:
                    RequestViewHolder requestHolder =  (RequestViewHolder) holder;
                    try {
                        if (data.getIsOnline().equals("1")) {
                            requestHolder.ivOnline.setVisibility(View.VISIBLE);
                        } else {
                            requestHolder.ivOnline.setVisibility(View.GONE);
                        }

                        requestHolder.tvName.setText(nameArrayList.get(position).getFirstName() + " " + nameArrayList.get(position).getLastName());
                        // Accept sends "1" and decline sends "2" with the request id. The row
                        // position goes along so that acceptAPI can remove that row on success.
                        requestHolder.acceptImg.setOnClickListener(view -> acceptAPI(nameArrayList.get(position).getId(), "1", position));
                        requestHolder.closeImg.setOnClickListener(view -> acceptAPI(nameArrayList.get(position).getId(), "2", position));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        /**
         * All rows share one type, taken from the activity's status, so a tab switch changes every
         * row once the adapter is notified.
         */
        @Override
        public int getItemViewType(int position) {
            if (status.equalsIgnoreCase("1")) {
                return memberModel;
            } else {
                return requestModel;
            }
        }

        @Override
        public int getItemCount() {
            // Counts alCommunityName rather than nameArrayList; the two are the same object,
            // because setRvCommunityName, the only place the adapter is built, passes the current
            // alCommunityName.
            return alCommunityName.size();
        }

        /**
         * ButterKnife fills these fields through the generated binding, so all five ids must exist
         * in the member row layout.
         */
        public class MemberViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_community_name)
            RelativeLayout rl_community_name;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivUserProf)
            ImageView ivUserProf;
            @BindView(R.id.img_popup)
            ImageView img_popup;
            @BindView(R.id.ivOnline)
            ImageView ivOnline;

            public MemberViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Filled by the generated binding, so all five ids must exist in the request row layout.
         */
        public class RequestViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivUserProf)
            ImageView ivUserProf;
            @BindView(R.id.ivOnline)
            ImageView ivOnline;
            @BindView(R.id.closeImg)
            ImageView closeImg;
            @BindView(R.id.acceptImg)
            ImageView acceptImg;

            public RequestViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Answers one join request, where val "1" accepts and "2" declines, and pos is the index of
     * the tapped row. Result "1" removes that row locally instead of reloading, "2" or "5" ends
     * the session, and "6" shows the server message.
     */
    void acceptAPI(String id, String val, int pos) {
        JsonObject objMain = new JsonObject();
        JsonObject objData = new JsonObject();
        objData.addProperty("langType", "1");
        objData.addProperty("token", getToken());
        objData.addProperty("requestId", id);
        objData.addProperty("status", val);
        objMain.add("data", objData);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().confirmRequest(objMain).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    int code = response.code();
                    switch (code) {
                        case 200:
                            Gson gson = new Gson();
                            String jsonResponse = gson.toJson(response.body());

                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            tvMsg.setVisibility(View.GONE);
                            if (status.equals("1")) {
                                // Removes by the index captured at bind time. notifyDataSetChanged
                                // then rebinds the remaining rows with fresh positions: after row
                                // 2 of 5 is removed, the old row 3 rebinds at position 2, so later
                                // taps use current indexes.
                                alCommunityName.remove(pos);
                                communityNameAdapter.notifyDataSetChanged();

                            } else if (status.equals("2")
                                    || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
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
    }

    /**
     * Greys both labels and clears both underlines, then colors the given label black and its
     * underline with the primary color, so exactly one tab looks selected.
     */
    void selectedView(TextView textView, View view) {
        lblMember.setTextColor(getResources().getColor(R.color.colorGrayTxt));
        lblRequest.setTextColor(getResources().getColor(R.color.colorGrayTxt));

        viewMember.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewRequest.setBackgroundColor(getResources().getColor(R.color.transparent));

        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }
}
