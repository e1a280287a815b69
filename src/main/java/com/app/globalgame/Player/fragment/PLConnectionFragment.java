/*
 * Shows the signed-in player's connections as a paged list and removes one when the adapter asks.
 * Each resume resets paging, builds a new adapter over a fresh list, fetches page 1 and attaches a
 * scroll listener that fetches the following pages; pause detaches that listener.
 * getMyConnectionList posts a JSON request carrying the stored token, then either replaces or
 * extends the shared list depending on isClearList. removeConnection posts a removal and, on
 * success, reloads from page 1. A status of "2" or "5" from either request clears the login and
 * restarts the app at account type selection.
 */
package com.app.globalgame.Player.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.MyConnectionList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLConnectionFragment extends Fragment {
    /**
     * Inflated once and reused whenever onCreateView runs again for this fragment instance.
     */
    View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    Context context;

    PLConnectionAdapter adapter;
    ArrayList<MyConnectionList.Data> myConnectionListArrayList = new ArrayList<>();
    /**
     * The page most recently requested; totalPage is the count reported by the server and caps
     * scroll loading.
     */
    int pageNum = 1;
    int totalPage = 1;
    /**
     * When true, the next successful list response replaces the rows; when false, it appends them.
     */
    private boolean isClearList = true;
    /**
     * True while a list request is in flight, which keeps scroll events from starting a second
     * request.
     */
    private boolean isLoading = false;
    /**
     * Kept in a field so onPause can remove the same listener instance that onResume added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pl_connection, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        // onResume runs after this, reassigns the list and builds another adapter over it, so the
        // adapter set here is replaced before any data arrives.
        loadConnection();
        return view;
    }


    /**
     * Builds a new layout manager and adapter on each call. The adapter holds
     * myConnectionListArrayList by reference, so this must run again whenever that field is
     * reassigned, as onResume does.
     */
    void loadConnection() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setNestedScrollingEnabled(false);
        adapter = new PLConnectionAdapter(myConnectionListArrayList, context, new PLConnectionAdapter.Callbacklisten() {
            @Override
            public void clickitem(int position) {

            }
        },this);
        // The adapter is attached after it is built, so it shows the current list.
        recyclerview.setAdapter(adapter);
    }

    /**
     * Reads the stored "userData" JSON and returns its "token"; a missing or unparsable entry is
     * logged and yields an empty token.
     */
    public String getToken() {
        String token = "";
        try {
            token = new JSONObject(SharedPref.getString(getActivity(), "userData", "")).getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;

    }


    /**
     * Sends a request body shaped like {"data": {...}} with page set to pageNum and limit "10".
     * For example, after two scroll loads pageNum is 3, so page 3 is requested.
     */
    void getMyConnectionList() {

        JsonObject dataNode2 = new JsonObject();
        dataNode2.addProperty("langType", "1");
        dataNode2.addProperty("token", getToken());
        dataNode2.addProperty("search", "");
        dataNode2.addProperty("page", pageNum);
        dataNode2.addProperty("limit", "10");

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataNode2);
        AppLoader.appLoader(context, getString(R.string.req)).show();

        // Set before enqueueing so that scroll events fired while the request is running do not
        // start another one.
        isLoading = true;
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getMyConnectionList(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // Cleared before parsing, so a parse failure does not block later page requests.
                isLoading = false;

                try {

                    switch (response.code()) {
                        case 200:
                            // The body arrives as an untyped Object, so it is turned back into
                            // JSON text with Gson and read with org.json.
                            String string = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(string);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // A missing or non-numeric totalPages keeps the previous page count.
                            totalPage = jsonObject.optInt("totalPages", totalPage);
                            tvMsg.setVisibility(View.GONE);


                            if (status.equals("1")) {
                                if (isClearList) {
                                    myConnectionListArrayList.clear();
                                }
                                String s = jsonObject.getString("data");
                                JSONArray alCommunityName = new JSONArray(s);
                                // An empty array hides the list and shows the server message, even
                                // when rows from earlier pages are already in it.
                                if (alCommunityName.length() == 0) {
                                    recyclerview.setVisibility(View.GONE);
                                    tvMsg.setVisibility(View.VISIBLE);
                                    tvMsg.setText(message);
                                } else {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    tvMsg.setVisibility(View.GONE);
                                    Log.d("alCommunityNameSize", "" + alCommunityName.length());

                                    for (int i = 0; i < alCommunityName.length(); i++) {
                                        JSONObject communityObj = alCommunityName.getJSONObject(i);
                                        // Each array element is converted separately into a Data
                                        // entry and appended to the shared list.
                                        MyConnectionList.Data myConnectionList = new Gson().fromJson(communityObj.toString(), MyConnectionList.Data.class);
                                        myConnectionListArrayList.add(myConnectionList);
                                    }
                                    // The attached adapter holds this list, so it only needs a refresh.
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // The login is cleared and account selection starts as a new task
                                // with the old one cleared; finishAffinity then closes this task's
                                // activities.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                if (getActivity() != null) getActivity().finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                // Status "6" shows the server message in place of the list.
                                recyclerview.setVisibility(View.GONE);
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                            }
                            break;


                        // Codes other than 200, 404 and 500 only dismiss the loader.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();

                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception ex) {
                    // Any JSON or parsing error, including a missing status or message field, ends
                    // up as a toast.
                    Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }

            // When an appended page fails, pageNum steps back so the next scroll asks for the same
            // page again. For example, if page 3 fails, pageNum returns to 2 and the next scroll
            // requests 3 once more.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                if (!isClearList)
                    pageNum--;
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Called by the adapter after the user confirms; the friend id is sent as "friend_id".
     */
    public void removeConnection(String Id,int position) {

        JsonObject dataNode2 = new JsonObject();
        dataNode2.addProperty("langType", "1");
        dataNode2.addProperty("token", getToken());
        dataNode2.addProperty("friend_id",Id);


        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataNode2);
        AppLoader.appLoader(context, getString(R.string.req)).show();

        Call<Object> call = ApiInterface.Creator.newFullTeamService().removeConnection(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {

                    switch (response.code()) {
                        case 200:
                            String string = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(string);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (status.equals("1")) {
                                // Forces the reload to replace the list, starting again from page 1.
                                pageNum = 1;
                                isClearList = true;
                                getMyConnectionList();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                if (getActivity() != null) getActivity().finishAffinity();
                            } else {
                                // Any status other than 1, 2 or 5 hides the list and shows the
                                // server message.
                                tvMsg.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                tvMsg.setText(message);
                            }
                            break;


                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed removal only dismisses the loader; the list and its paging state are
                // left as they were.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new list is created here, so loadConnection must follow and build an adapter over it;
        // otherwise the adapter would keep showing the old list.
        myConnectionListArrayList = new ArrayList<>();
        pageNum = 1;
        totalPage = 1;
        isClearList = true;
        loadConnection();
        getMyConnectionList();
        // This is the layout manager that loadConnection has just installed, so it matches the
        // adapter now in use.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        // Load the next page once the last item becomes visible
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check fires when the last row is visible. For example, with 10 rows, a last
                // visible position of 9 starts a request for the next page.
                if (linearLayoutManager.findLastVisibleItemPosition() == myConnectionListArrayList.size() - 1) {
                    // The next page is requested only while pageNum is below totalPage. For
                    // example, pages 1 to 3 are requested and then it stops at 3.
                    if (pageNum < totalPage && !isLoading) {
                        pageNum = pageNum + 1;
                        // The next response must append to the rows already shown rather than
                        // replace them.
                        isClearList = false;
                        getMyConnectionList();
                    }
                }

            }
        };
        // A listener is added on every resume, and onPause removes it, so listeners do not pile up
        // across resume cycles.
        recyclerview.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here stops scroll loading while the fragment is paused.
        recyclerview.removeOnScrollListener(scrollListener);
    }

}
