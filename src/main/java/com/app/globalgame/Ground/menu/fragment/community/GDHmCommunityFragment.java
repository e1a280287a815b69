/*
 * Shows a paged, searchable list of communities in three tabs (all, own, subscribed), and each row
 * lets the user open, edit, delete, join or leave a community. The tab code in community, the
 * search keyword and the page counters are fragment state shared by every load method. Each load
 * posts that state to one of three endpoints and then replaces or appends rows in arrayCommunity,
 * which the adapter reads directly. Resume, tab clicks, the search action, clearing the search
 * box, and successful join or leave calls all restart at page 1. Reaching the bottom of the scroll
 * view instead advances page and appends. Every response handler treats server status 2 or 5 as an
 * ended session and restarts at account type selection.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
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

public class GDHmCommunityFragment extends Fragment {
    /**
     * The inflated root is kept across onCreateView calls, so coming back to this fragment reuses
     * the same view tree and the already bound fields instead of inflating again.
     */
    View view;
    /**
     * These view fields are filled by ButterKnife.bind only when the root is first inflated; later
     * onCreateView calls keep the same instances.
     */
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSubscribed)
    TextView tvSubscribed;
    @BindView(R.id.rvCommunityList)
    RecyclerView rvCommunityList;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvAddCommunit)
    TextView tvAddCommunit;

    /**
     * Set from getActivity() on every onCreateView. It is used for loaders, toasts, intents and
     * the adapter, and the network callbacks read it when they run.
     */
    Context context;
    /**
     * Rebuilt by setAdapter on every onCreateView and onResume, always wrapping whatever list
     * arrayCommunity refers to at that moment.
     */
    GDHmCommunityAdapter communityListAdapter;
    /**
     * Shared with the adapter by reference: the load callbacks clear and append to this list and
     * then notify the adapter. Assigning a new list therefore has to be followed by setAdapter, as
     * onResume does, or the adapter keeps rendering the old one.
     */
    ArrayList<Community> arrayCommunity = new ArrayList<>();
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    /**
     * page is the page number sent with the next request, limit the page size, and totalPage the
     * last totalPages value the server returned. Scroll paging stops once page equals totalPage;
     * with totalPages 3, bottom hits load pages 2 and 3 and then nothing more.
     */
    int page = 1,limit=10,totalPage=1;
    @BindView(R.id.tv_messge)
    TextView tv_messge;
    /**
     * Sent as the search filter with every load. It is set only by the keyboard search action and
     * reset only when the box is emptied, so a typed keyword stays in force across tab switches.
     */
    String keyword = "";
    /**
     * Decides whether the next successful response replaces the list (true) or appends to it
     * (false). Scroll paging sets it false, while resume, tab clicks and successful join or leave
     * calls set it true again.
     */
    private boolean isClearList = true;
    /**
     * Set only by the scroll listener and cleared in each load callback, on success or failure.
     * This keeps a later bottom hit from firing while a page request is still open.
     */
    private boolean isLoading = false;

    String community="1";//1:all Community,2:My Community,3:Subscribed Community

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be computed before view is assigned below: it decides whether the text watcher is
        // added, and adding one on every call would stack duplicate watchers on the reused
        // EditText.
        boolean firstCreate = view == null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_hm_community, null);
            ButterKnife.bind(this, view);
        }
        // Refreshed even when the view is reused, so later loads and dialogs use the activity the
        // fragment is currently attached to.
        context = getActivity();
        // Rebinds the RecyclerView to a new adapter around the current arrayCommunity, whether or
        // not the view tree was reused.
        setAdapter();
        if (firstCreate) etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never searches: only an emptied or whitespace-only box triggers a
                // load, and that load restores the unfiltered current tab from page 1. The list is
                // cleared directly here, so it works even if isClearList was left false by paging.
                if (s.toString().trim().length() == 0) {
                    keyword="";
                    page=1;
                    totalPage=1;
                    arrayCommunity.clear();

                    // The same dispatch on the tab code appears in every reset and paging path; a
                    // code other than 1, 2 or 3 loads nothing.
                    if(community.equalsIgnoreCase("1")){
                        loadAllCommunityList();
                    }else if(community.equalsIgnoreCase("2")){
                        loadMyCommunityList();
                    }else if(community.equalsIgnoreCase("3")){
                        loadSubscribeList();
                    }
                }
            }
        });
        // setOnEditorActionListener replaces any earlier listener, so setting it on every
        // onCreateView still leaves a single one, unlike the text watcher above.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the root view's window token before the
                    // results load.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    tv_messge.setVisibility(View.GONE);
                    // The keyword is taken as typed, without trimming, so surrounding spaces are
                    // sent to the server; an all-space entry would instead be caught by the
                    // watcher above once the box changes.
                    keyword=etSearch.getText().toString();
                    page=1;
                    totalPage=1;
                    // The rows are removed here and totalPage is reset to 1. Whatever isClearList
                    // currently holds, the search result then starts from an empty list.
                    arrayCommunity.clear();

                    if(community.equalsIgnoreCase("1")){
                        loadAllCommunityList();
                    }else if(community.equalsIgnoreCase("2")){
                        loadMyCommunityList();
                    }else if(community.equalsIgnoreCase("3")){
                        loadSubscribeList();
                    }

                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @OnClick({R.id.tvAddCommunit})
    public void tvAddCommunit(View view) {
        // Opens the add screen. No result is read back; a newly added community appears because
        // onResume reloads the current tab on return.
        Intent intent = new Intent(context, GDAddCommunityActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh list is created and handed to a new adapter before loading. This way the adapter
        // and the load callbacks work on the same list, and rows from an earlier visit are not
        // reused.
        arrayCommunity = new ArrayList<>();
        isClearList=true;
        page=1;
        setAdapter();

        // Each return to the fragment reloads the current tab from page 1 with the kept keyword.
        if(community.equalsIgnoreCase("1")){
            loadAllCommunityList();
        }else if(community.equalsIgnoreCase("2")){
            loadMyCommunityList();
        }else if(community.equalsIgnoreCase("3")){
            loadSubscribeList();
        }

        // Reattached on every resume; the view keeps only the most recent scroll listener, so this
        // does not stack.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A bottom hit is detected only when the last child's bottom equals the visible
                // bottom exactly. For example, a child bottom of 2400, a height of 800 and a
                // scrollY of 1600 give 2400 - 2400 = 0 and trigger a load; stopping one pixel
                // short does not.
                if (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()) == 0) {
                    try {
                        // A bottom hit while a page request is in flight is ignored, so each
                        // page is asked for once.
                        if (!isLoading && page != totalPage) {
                            // The order matters: isLoading blocks further bottom hits, and
                            // isClearList false makes the response append rather than replace.
                            isLoading = true;
                            isClearList = false;
                            // page is raised before the call because the load methods read it when
                            // building the request body, for example from 1 to 2 when totalPage is
                            // 3. onFailure steps it back if the request fails.
                            page = page + 1;

                            if(community.equalsIgnoreCase("1")){
                                loadAllCommunityList();
                            }else if(community.equalsIgnoreCase("2")){
                                loadMyCommunityList();
                            }else if(community.equalsIgnoreCase("3")){
                                loadSubscribeList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tvCommunity, R.id.tvAll,R.id.tvSubscribed})
    public void onClick(View v) {
        // Each tab click highlights its tab, restarts at page 1 with replacement, and records the
        // tab code. That code is read by every later load, reset and row binding.
        switch (v.getId()){
            case R.id.tvAll:
                setView(tvAll,tvCommunity,tvSubscribed);

                // The list itself is not cleared here; the old rows stay visible until the
                // response replaces them. totalPage keeps its old value until then too.
                isClearList=true;
                page=1;
                community="1";

                loadAllCommunityList();
                break;

            case R.id.tvCommunity:
                setView(tvCommunity,tvAll,tvSubscribed);

                isClearList=true;
                page=1;
                community="2";

                loadMyCommunityList();

                break;
            case R.id.tvSubscribed:
                setView(tvSubscribed,tvCommunity,tvAll);

                isClearList=true;
                page=1;
                community="3";

                loadSubscribeList();
                break;
        }
    }

    /**
     * tv1 is the selected tab and gets the rounded background with white text; the other two
     * revert to no background and the tab text color.
     */
    private void setView(TextView tv1,TextView tv2,TextView tv3){
        tv1.setBackgroundResource(R.drawable.rounded_btn_shape);
        // Resource id 0 removes the background entirely, which is how a previously selected tab
        // loses its highlight.
        tv2.setBackgroundResource(0);
        tv3.setBackgroundResource(0);
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv2.setTextColor(getResources().getColor(R.color.colorTabtxt));
        tv3.setTextColor(getResources().getColor(R.color.colorTabtxt));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void setAdapter() {
        // Passes arrayCommunity itself, not a copy, which is what lets the load callbacks change
        // the rows by editing that list.
        communityListAdapter = new GDHmCommunityAdapter(arrayCommunity, context);
        rvCommunityList.setLayoutManager(new LinearLayoutManager(context));
        rvCommunityList.setAdapter(communityListAdapter);
        // With nested scrolling off, the RecyclerView scrolls together with the NestedScrollView.
        // That puts scrolling, and so paging, under the nestedScroll listener set in onResume.
        rvCommunityList.setNestedScrollingEnabled(false);
    }

    /**
     * Loads one page of all communities for tab 1. The body sent looks like
     * {"data":{"langType":"1","token":…,"keyword":"","page":1,"limit":10}}, and the callback
     * replaces or appends rows according to isClearList.
     */
    final void loadAllCommunityList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType","1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", limit);

        JsonObject finalObject = new JsonObject();
        finalObject.add("data", jsonObject);
        // The loader is shown before the request is queued; both callbacks dismiss it as their
        // first step, including when the fragment has since been detached.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getAllCommunityList(finalObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // isLoading is cleared before the detach check, so a response that arrives after
                // detaching still leaves paging unblocked.
                isLoading = false;
                // When the fragment is no longer attached, nothing below runs, so no views or
                // resources are touched.
                if (getContext() == null) return;
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            // The body arrives as an untyped Object, so it is written back to JSON
                            // text with Gson and parsed again with org.json to read fields by
                            // name. A missing status or message key throws into the catch below.
                            String res = gson.toJson(response.body());

                            JSONObject mainObject = new JSONObject(res);
                            String status = mainObject.getString("status");
                            String message = mainObject.getString("message");

                            // Status 1 is success. Other statuses are handled only for 2, 5 and 6,
                            // and any other value changes nothing on screen.
                            if (status.equals("1")) {
                                tv_messge.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                // A totalPages value that parseInt cannot read throws into the
                                // catch. The toast is then shown, and the list and page counters
                                // stay untouched.
                                totalPage = Integer.parseInt(mainObject.getString("totalPages"));
                                // On a reset load, for example after a tab click, the current rows
                                // are replaced by page 1. On a paging load, page 2's ten rows are
                                // added after the first ten.
                                if (isClearList) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = mainObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // Each array element goes through its JSON text into a
                                    // Community with Gson, in server order, so row positions
                                    // follow the response.
                                    Community cat_list = new Gson().fromJson(obj.toString(), Community.class);
                                    arrayCommunity.add(cat_list);
                                }
                                communityListAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Statuses 2 and 5 end the session: stored login data is cleared,
                                // account type selection starts as the root of a fresh task
                                // (NEW_TASK with CLEAR_TASK), and finishAffinity closes this
                                // task's activities.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                // Status 6 hides the list and shows the server's message in its
                                // place. The rows in arrayCommunity are kept but not shown until a
                                // later status 1 makes the list visible again.
                                rvCommunityList.setVisibility(View.GONE);
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
                            }
                            break;

                        // Only 200, 404 and 500 are handled; any other HTTP code is ignored with
                        // no message.
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // Parse errors of any kind end here as a toast of the exception message, with
                    // the list left as it was.
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // Only a scroll paging request (isClearList false) is rolled back. For example, a
                // failed page 3 leaves page at 2, so the next bottom hit asks for page 3 again.
                // Reset loads stay at page 1.
                if (!isClearList && page > 1) {
                    page = page - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads tab 2 through getCommunity with the same body and the same response handling as
     * loadAllCommunityList. Both read and write the shared page, totalPage, isLoading and
     * isClearList, so changes to one usually need to be made to the others.
     */
    final void loadMyCommunityList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType","1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", limit);

        JsonObject finalObject = new JsonObject();
        finalObject.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getCommunity(finalObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                if (getContext() == null) return;
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String res = gson.toJson(response.body());

                            JSONObject mainObject = new JSONObject(res);
                            String status = mainObject.getString("status");
                            String message = mainObject.getString("message");

                            if (status.equals("1")) {
                                tv_messge.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                totalPage = Integer.parseInt(mainObject.getString("totalPages"));
                                if (isClearList) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = mainObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    Community cat_list = new Gson().fromJson(obj.toString(), Community.class);
                                    arrayCommunity.add(cat_list);
                                }
                                communityListAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvCommunityList.setVisibility(View.GONE);
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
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
                isLoading = false;
                if (!isClearList && page > 1) {
                    page = page - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads tab 3 through getSubscribedCommunityList with the same body and response handling as
     * the other two load methods.
     */
    final void loadSubscribeList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType","1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", limit);

        JsonObject finalObject = new JsonObject();
        finalObject.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getSubscribedCommunityList(finalObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                if (getContext() == null) return;
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String res = gson.toJson(response.body());

                            JSONObject mainObject = new JSONObject(res);
                            String status = mainObject.getString("status");
                            String message = mainObject.getString("message");

                            if (status.equals("1")) {
                                tv_messge.setVisibility(View.GONE);
                                rvCommunityList.setVisibility(View.VISIBLE);

                                totalPage = Integer.parseInt(mainObject.getString("totalPages"));
                                if (isClearList) {
                                    arrayCommunity.clear();
                                }

                                JSONArray jsonArray = mainObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    Community cat_list = new Gson().fromJson(obj.toString(), Community.class);
                                    arrayCommunity.add(cat_list);
                                }
                                communityListAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvCommunityList.setVisibility(View.GONE);
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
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
                isLoading = false;
                if (!isClearList && page > 1) {
                    page = page - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the stored "userData" JSON and returns its "token" field. When that text cannot be
     * parsed or has no token, the exception is printed and "" is returned, so requests are still
     * sent, just without a usable token.
     */
    public String getToken() {
        String token = "";
        try {
            JSONObject loginOBJ = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            token = loginOBJ.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /*---------------CommunityAdapter--------------*/
    public class GDHmCommunityAdapter extends RecyclerView.Adapter<GDHmCommunityAdapter.MyViewHolder> {
        /**
         * The list rendered, by position. When created through setAdapter it is the fragment's
         * arrayCommunity itself, so the fragment's clear and add calls followed by
         * notifyDataSetChanged change what is shown.
         */
        ArrayList<Community> array_cat;
        /**
         * The context handed in by setAdapter. It is used for Glide, the row intents, loaders and
         * toasts.
         */
        Context context;

        /**
         * Stores the given list reference as is, without copying it.
         */
        public GDHmCommunityAdapter(ArrayList<Community> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
            // the parent is passed so the layout params resolve.
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_hm_community_item, parent, false);
            return new MyViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
            // The progress overlay is hidden on every bind, and nothing in this adapter shows it.
            holder.rlProgress.setVisibility(View.GONE);

            try {
                // i is the position at bind time. The delete and leave callbacks remove by this i,
                // and the member-list click reads array_cat at i when tapped; the other handlers
                // use the captured community.
                final Community community = array_cat.get(i);

                // The subscribe label is set only on tabs 1 and 3, from joined: "0" shows
                // Requested (tapping then does nothing), "1" shows Unsubscribe, and any other
                // value shows Subscribe.
                if(GDHmCommunityFragment.this.community.equalsIgnoreCase("1") || GDHmCommunityFragment.this.community.equalsIgnoreCase("3")){
                    if(community.getJoined().equalsIgnoreCase("0")){
                        holder.tvSubscribe.setText("Requested");
                    }else if(community.getJoined().equalsIgnoreCase("1")){
                        holder.tvSubscribe.setText("Unsubscribe");
                    }else{
                        holder.tvSubscribe.setText("Subscribe");
                    }
                }

                // Owners get the edit and delete menu instead of the subscribe button; non-owners
                // get the reverse. Both visibilities are set each time because holders are reused.
                if(community.getIsowner().equalsIgnoreCase("1")){
                    holder.img_popup.setVisibility(View.VISIBLE);
                    holder.tvSubscribe.setVisibility(View.GONE);
                }else{
                    holder.img_popup.setVisibility(View.GONE);
                    holder.tvSubscribe.setVisibility(View.VISIBLE);
                }

                // Type "1" is labelled Private; any other value, including an unexpected one, is
                // labelled Public.
                if(community.getType().equalsIgnoreCase("1")){
                    holder.lblType.setText("Private");
                }else{
                    holder.lblType.setText("Public");
                }

                holder.tvSportName.setText(community.getSportsName());
                holder.tv_tital.setText(community.getTitle());
                holder.tv_stadumname.setText("Community for -"+community.getStadiumName());

                // Glide loads the full image into the row, showing the default image while
                // loading; Glide.with ties the load to this context's lifecycle.
                Glide.with(context)
                        .load(community.getFullimage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image))
                        .into(holder.img_ground);

                // The popup offers menu1 (edit) and menu2 (delete). It is built on each tap,
                // anchored to the popup icon.
                holder.img_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(context, holder.img_popup);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.options_menu);
                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu1:
                                        // Passes the row's fields to the edit screen as
                                        // string-keyed extras. The stadium name goes in under both
                                        // "stadum" and "stadumname", and renaming any key changes
                                        // what that screen receives.
                                        Intent intent1 = new Intent(context, GDEditCommunityActivity.class);
                                        intent1.putExtra("id", community.getId());
                                        intent1.putExtra("img", community.getFullimage());
                                        intent1.putExtra("stadum", community.getStadiumName());
                                        intent1.putExtra("tital", community.getTitle());
                                        intent1.putExtra("price", community.getPrice());
                                        intent1.putExtra("stadumname", community.getStadiumName());
                                        intent1.putExtra("sid", community.getStadiumId());
                                        intent1.putExtra("sportid", community.getSportsId());
                                        intent1.putExtra("imagename", community.getImage());
                                        intent1.putExtra("desc", community.getDescription());
                                        intent1.putExtra("sportsName", community.getSportsName());
                                        intent1.putExtra("type", community.getType());

                                        context.startActivity(intent1);
                                        break;

                                    case R.id.menu2:
                                        // The confirmation dialog uses the fragment's context; the
                                        // request is sent only after Yes.
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                                        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                                        alertDialogBuilder.setMessage("Are you sure you want to delete?");
                                        alertDialogBuilder.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int arg1) {
                                                        dialog.cancel();

                                                        // The delete body carries the community under "id",
                                                        // while join and leave send it as "communityId".
                                                        JsonObject jsonObject = new JsonObject();
                                                        jsonObject.addProperty("langType","1");
                                                        jsonObject.addProperty("token", getToken());
                                                        jsonObject.addProperty("id", community.getId());

                                                        JsonObject finalObject = new JsonObject();
                                                        finalObject.add("data", jsonObject);
                                                        AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                                        ApiInterface.Creator.newFullTeamService().deleteCommunity(finalObject).enqueue(new Callback<Object>() {
                                                            @Override
                                                            public void onResponse(Call<Object> call, Response<Object> response) {
                                                                AppLoader.appLoader(context, "").dismiss();
                                                                try {
                                                                    switch (response.code()) {
                                                                        case 200:
                                                                            Gson gson = new Gson();
                                                                            String res = gson.toJson(response.body());

                                                                            JSONObject mainObject = new JSONObject(res);
                                                                            String status = mainObject.getString("status");
                                                                            String message = mainObject.getString("message");

                                                                            if (status.equals("1")) {
                                                                                Toast.makeText(getActivity(), "Community delete successfully", Toast.LENGTH_SHORT).show();
                                                                                // On success the row at bound position i leaves
                                                                                // array_cat, which is also the fragment's list when
                                                                                // set through setAdapter. The whole list is then
                                                                                // redrawn, and "No Data Found" is shown once it is
                                                                                // empty.
                                                                                array_cat.remove(i);
                                                                                notifyDataSetChanged();
                                                                                if (array_cat.size() == 0) {
                                                                                    tv_messge.setVisibility(View.VISIBLE);
                                                                                    tv_messge.setText("No Data Found");
                                                                                } else {
                                                                                    tv_messge.setVisibility(View.GONE);
                                                                                }
                                                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                                                                SharedPref.clearLogin(context);
                                                                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                startActivity(intent);
                                                                                getActivity().finishAffinity();
                                                                            } else {
                                                                                // Any other status shows the server's message, and
                                                                                // the list is left unchanged.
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
                                                                // On a network failure only the loader is dismissed:
                                                                // no message is shown and the row stays.
                                                                AppLoader.appLoader(context, "").dismiss();
                                                            }
                                                        });

                                                    }
                                                });
                                        alertDialogBuilder.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        alertDialogBuilder.show();
                                        break;
                                }
                                // Returning false reports the menu click as not consumed, after
                                // the chosen action has already started.
                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }
                });

                // Tapping the row body opens the detail screen with the community's display fields
                // as extras.
                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GDCommunityDetailActivity.class);
                        intent.putExtra("id", community.getId());
                        intent.putExtra("img", community.getFullimage());
                        intent.putExtra("tital", community.getTitle());
                        intent.putExtra("stadumname", community.getStadiumName());
                        intent.putExtra("price", community.getPrice());
                        intent.putExtra("sportname", community.getSportsName());
                        intent.putExtra("desc", community.getDescription());
                        intent.putExtra("createdDate", community.getCreatedDate());
                        context.startActivity(intent);
                    }
                });

                // Shows the total member count as text, for example "Members - 12".
                holder.tvMemberLength.setText("Members - "+community.getTotalmember());

                holder.tvMediaMemberLength.setText("+"+community.getTotalMediamember());
                // The badge is hidden first and shown only when the count is not "0", so a reused
                // holder never keeps the previous row's badge. "3" shows as "+3", and "0" stays
                // hidden.
                holder.tvMediaMemberLength.setVisibility(View.GONE);
                if(!community.getTotalMediamember().equals("0")){
                    holder.tvMediaMemberLength.setVisibility(View.VISIBLE);
                }

                // All four thumbnails are cleared first because holders are reused; otherwise a
                // row with fewer media would still show images from an earlier row.
                holder.iv1.setImageResource(0);
                holder.iv2.setImageResource(0);
                holder.iv3.setImageResource(0);
                holder.iv4.setImageResource(0);
                // Only the first four media fill iv1 to iv4 in order. Six media leave the fifth
                // and sixth unshown, and two media leave iv3 and iv4 empty.
                for (int j=0;j<community.getMemberMedia().size();j++){
                    Medium medium=community.getMemberMedia().get(j);
                    switch (j){
                        case 0:
                            Glide.with(context)
                                    .load(medium.getThumbImage())
                                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                    .into(holder.iv1);
                            break;
                        case 1:
                            Glide.with(context)
                                    .load(medium.getThumbImage())
                                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                    .into(holder.iv2);
                            break;

                        case 2:
                            Glide.with(context)
                                    .load(medium.getThumbImage())
                                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                    .into(holder.iv3);
                            break;
                        case 3:
                            Glide.with(context)
                                    .load(medium.getThumbImage())
                                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                    .into(holder.iv4);
                            break;
                    }
                }

                holder.llImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the community up again from array_cat at the bound position when
                        // tapped, rather than using the community captured at bind time.
                        Community group = array_cat.get(i);

                        // only an owned private community counts as non-public
                        boolean is_public = !(group.getIsowner().equalsIgnoreCase("1") && group.getType().equalsIgnoreCase("1"));

                        Intent intent = new Intent(context, CommunityMemberActivity.class);
                        // The whole community goes to the member screen as Gson JSON text,
                        // together with the is_public flag.
                        intent.putExtra("community", new Gson().toJson(group));
                        intent.putExtra("is_public", is_public);
                        context.startActivity(intent);
                    }
                });

                holder.tvSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A dialog is built only when joined is "1" (leave) or not "0" (join).
                        // When joined is "0" the builder is never shown, so tapping Requested has
                        // no effect.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                        // Leaving is offered only for joined "1", matching the Unsubscribe label
                        // set above.
                        if (community.getJoined().equalsIgnoreCase("1")) {
                            builder.setTitle("Are you sure want to unsubscribe community?")
                                    .setPositiveButton("Yes", (dialog, which) -> {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("langType","1");
                                        jsonObject.addProperty("token", getToken());
                                        // Leave and join both send the community under
                                        // "communityId", alongside the same langType and token
                                        // fields as the list requests.
                                        jsonObject.addProperty("communityId", community.getId());

                                        JsonObject finalObject = new JsonObject();
                                        finalObject.add("data", jsonObject);
                                        AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                        ApiInterface.Creator.newFullTeamService().leaveCommunity(finalObject).enqueue(new Callback<Object>() {
                                            @Override
                                            public void onResponse(Call<Object> call, Response<Object> response) {
                                                AppLoader.appLoader(context, "").dismiss();
                                                try {
                                                    switch (response.code()) {
                                                        case 200:
                                                            Gson gson = new Gson();
                                                            String res = gson.toJson(response.body());

                                                            JSONObject mainObject = new JSONObject(res);
                                                            String status = mainObject.getString("status");
                                                            String message = mainObject.getString("message");

                                                            if (status.equals("1")) {
                                                                // After leaving a community, tabs 1 and 2 reload
                                                                // from the first page, replacing the list. Tab 3
                                                                // drops the row locally by its bound position
                                                                // instead.
                                                                if(GDHmCommunityFragment.this.community.equalsIgnoreCase("1")){
                                                                    // This reload starts again from the first page
                                                                    // and replaces the list.
                                                                    page = 1;
                                                                    isClearList = true;
                                                                    loadAllCommunityList();
                                                                }else if(GDHmCommunityFragment.this.community.equalsIgnoreCase("2")){
                                                                    page = 1;
                                                                    isClearList = true;
                                                                    loadMyCommunityList();
                                                                }else if(GDHmCommunityFragment.this.community.equalsIgnoreCase("3")){
                                                                    // On tab 3 the left community is removed by its
                                                                    // bound position and the list redrawn without a
                                                                    // request; page and isClearList are left as they
                                                                    // were.
                                                                    array_cat.remove(i);
                                                                    notifyDataSetChanged();
                                                                }
                                                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                                                SharedPref.clearLogin(context);
                                                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                                                // On a network failure only the loader is dismissed,
                                                // and the label and list are unchanged.
                                                AppLoader.appLoader(context, "").dismiss();
                                            }
                                        });
                                    })
                                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                                    .show();
                        } else if (!community.getJoined().equalsIgnoreCase("0")) {
                            // Any joined value other than "0" or "1" reaches this join dialog,
                            // matching the Subscribe label.
                            builder.setTitle("Are you sure want to subscribe community?")
                                    .setPositiveButton("Yes", (dialog, which) -> {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("langType","1");
                                        jsonObject.addProperty("token", getToken());
                                        jsonObject.addProperty("communityId", community.getId());

                                        JsonObject finalObject = new JsonObject();
                                        finalObject.add("data", jsonObject);
                                        AppLoader.appLoader(context, context.getString(R.string.req)).show();
                                        ApiInterface.Creator.newFullTeamService().joinCommunity(finalObject).enqueue(new Callback<Object>() {
                                            @Override
                                            public void onResponse(Call<Object> call, Response<Object> response) {
                                                AppLoader.appLoader(context, "").dismiss();
                                                try {
                                                    switch (response.code()) {
                                                        case 200:
                                                            Gson gson = new Gson();
                                                            String res = gson.toJson(response.body());

                                                            JSONObject mainObject = new JSONObject(res);
                                                            String status = mainObject.getString("status");
                                                            String message = mainObject.getString("message");

                                                            // A successful join reloads the current tab from
                                                            // page 1 with replacement, so the row's new joined
                                                            // value comes from the server. This includes tab 3,
                                                            // which leave handles locally instead.
                                                            if (status.equals("1")) {
                                                                page = 1;
                                                                isClearList = true;
                                                                if(GDHmCommunityFragment.this.community.equalsIgnoreCase("1")){
                                                                    loadAllCommunityList();
                                                                }else if(GDHmCommunityFragment.this.community.equalsIgnoreCase("2")){
                                                                    loadMyCommunityList();
                                                                }else if(GDHmCommunityFragment.this.community.equalsIgnoreCase("3")){
                                                                    loadSubscribeList();
                                                                }
                                                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                                                SharedPref.clearLogin(context);
                                                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                                    })
                                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while binding, for example from a null joined, isowner or type
                // value, stops the rest of this row's setup and is only printed; the row is still
                // shown.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the current size of array_cat, so it follows the fragment's edits
            // once notifyDataSetChanged is called.
            return array_cat.size();
        }

        /**
         * Copies the given rows into a new list. After this call the adapter renders its own copy,
         * separate from the fragment's arrayCommunity, so the fragment's loads no longer reach it
         * until setAdapter builds a new adapter.
         */
        public void setitem(ArrayList<Community> array_cat) {
            this.array_cat = new ArrayList<>();
            this.array_cat.addAll(array_cat);
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views. Every id must exist in ad_gd_hm_community_item with the declared
         * widget type, because binding uses required lookups and throws otherwise.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.tv_stadumname)
            TextView tv_stadumname;
            @BindView(R.id.img_ground)
            ImageView img_ground;
            @BindView(R.id.tv_tital)
            TextView tv_tital;
            @BindView(R.id.img_popup)
            ImageView img_popup;

            @BindView(R.id.tvMemberLength)
            TextView tvMemberLength;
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
            @BindView(R.id.lblType)
            TextView lblType;
            @BindView(R.id.tvSportName)
            TextView tvSportName;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife fills the fields above through the matching ViewBinding class. The
                // holder never calls unbind, so the fields keep their views for the holder's
                // lifetime.
                ButterKnife.bind(this, itemView);
            }
        }

        /*-------------animation-------------*/
        public void viewAnim(ImageView interest_lay) {
            try {
                // Scales from nothing to full size around the view's center (pivot 0.5 of its own
                // width and height) over 300 ms. The overshoot interpolator grows it slightly past
                // full size before it settles.
                ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                scale.setDuration(300);
                scale.setInterpolator(new OvershootInterpolator());
                interest_lay.startAnimation(scale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getToken() {
            String token = "";
            try {
                // Uses the adapter's stored context rather than getActivity(), so it still reads
                // the stored login data when the fragment is detached, provided that context is
                // still usable.
                JSONObject loginOBJ = new JSONObject(SharedPref.getString(context, "userData", ""));
                token = loginOBJ.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return token;
        }
    }
}
