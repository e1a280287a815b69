/*
 * Lists the user's received connection requests page by page, and lets the user accept or reject
 * each one through GDReceivedAdapter. onResume resets paging, binds a new adapter to a fresh list,
 * requests page 1, and adds a scroll listener that requests the next page when the last row is
 * visible. Each page reply either replaces or extends myConnectionListArrayList, depending on
 * isClearList. Accepting removes the row locally, while rejecting removes it and reloads from page
 * 1 with the hosting GDConnectActivity's search text. A status of "2" or "5" from any call clears
 * the login and restarts at AccountTypeSelectionActivity.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Ground.menu_page.GDConnectActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.MyConnectionList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDReceivedFragment extends Fragment {

    GDReceivedAdapter adapter;
    Context context;
    View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * The list shown by the adapter. onResume swaps in a new object and loadRequest hands that
     * object to a new adapter, so the two must always be replaced together.
     */
    ArrayList<MyConnectionList.Data> myConnectionListArrayList = new ArrayList<>();
    /**
     * The page sent in the current or next request. It starts at 1 and grows by one for each
     * scroll-triggered load.
     */
    public int pageNum = 1;
    /**
     * The last page the server reported. Scrolling stops asking for more once pageNum reaches it;
     * while it is still 1, nothing past page 1 is requested.
     */
    public int totalPage = 1;
    /**
     * When true, the next successful reply replaces the list (a first page or a reload). When
     * false, the reply is appended (a next page).
     */
    public boolean isClearList = true;
    private String token = "";
    /**
     * True while a page request is in flight, so the scroll listener does not start a second one.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        token = getToken();


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and is reused when the fragment's view is
        // recreated, so the bound fields keep pointing at the same views.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_received, container, false);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        token = getToken();
        // Only builds the adapter; the first data request comes from onResume.
        loadRequest();

        return view;
    }

    void loadRequest() {
        // Each call replaces both the layout manager and the adapter, so the new adapter picks up
        // whatever list object the field holds at that moment.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GDReceivedAdapter(myConnectionListArrayList, context, new GDReceivedAdapter.Callbacklisten() {
            @Override
            public void clickitem(int position) {

            }

        }, GDReceivedFragment.this);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);

    }


    public String getToken() {
        String token = "";
        try {
            // Any parse failure, or a missing token key, is caught, and the token stays empty.
            JSONObject object = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            token = object.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public void getReceivedConnectionRequestList(String search) {

        // The request body is wrapped as {"data": {...}}, with a fixed page size of 10 and
        // langType "1".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("search", search);
        jsonObject.addProperty("page", pageNum);
        jsonObject.addProperty("limit", "10");

        JsonObject main = new JsonObject();
        main.add("data", jsonObject);
        try {
            // A failure to show the loader is caught, so the request is still sent.
            AppLoader.appLoader(context, this.getString(R.string.req)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.getReceivedConnectionRequestList(main);
        // Set just before enqueue and cleared in both callbacks.
        isLoading = true;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
                // Dismissed first, so the loader closes whatever the response code is.
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;

                try {
                    switch (response.code()) {
                        case 200:
                            Gson json = new Gson();
                            // The body arrives as an untyped Object. Gson turns it back into JSON
                            // text, which org.json then parses to read the fields.
                            String responseReceived = json.toJson(response.body());
                            JSONObject jsonObject1 = new JSONObject(responseReceived);

                            String status = jsonObject1.getString("status");
                            String message = jsonObject1.getString("message");
                            // Read before the status check; a response without totalPages keeps
                            // the previous value.
                            totalPage = jsonObject1.optInt("totalPages", totalPage);

                            if (status.equals("1")) { // success response

                                // On a reload, old rows are dropped only after a success reply, so
                                // a failed reload keeps the rows already shown.
                                if (isClearList) {
                                    myConnectionListArrayList.clear();
                                }

                                recyclerview.setVisibility(View.VISIBLE);
                                tvMsg.setVisibility(View.GONE);
                                String data = jsonObject1.getString("data");
                                JSONArray array = new JSONArray(data);
                                // An empty page hides the list and shows the server message. This
                                // also happens when appending, even though the earlier rows are
                                // still in the list.
                                if (array.length() == 0) {
                                    tvMsg.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                    tvMsg.setText(message);
                                } else {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    tvMsg.setVisibility(View.GONE);

                                    Log.e("getSendingConnectit", "" + array);
                                    // Each element becomes a MyConnectionList.Data through its
                                    // JSON text and is appended in server order.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        Gson gson = new Gson();
                                        MyConnectionList.Data data1 = gson.fromJson(jsonObject.toString(), MyConnectionList.Data.class);
                                        myConnectionListArrayList.add(data1);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status 2 or 5 ends the session: the stored login is cleared and
                                // AccountTypeSelectionActivity starts in a new task that replaces
                                // the current one.
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finishAffinity();
                            } else {
                                tvMsg.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);

                                tvMsg.setText(message);
                            }
                            break;
                        // Only 200, 500 and 404 are handled. Any other code only dismisses the
                        // loader and clears isLoading.
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // Any parse error or missing field ends up here and is shown as a toast with
                    // the exception message.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // A failed next-page request steps pageNum back, so the same page is asked for
                // again. For example, pageNum 3 falls back to 2, and the next scroll to the end
                // requests 3 again.
                if (!isClearList && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Accepts the request from friend_id. On success it removes the row at pos from the shared
     * list without reloading; pos is the adapter position captured at bind time.
     */
    public void acceptConnectionRequest(String friend_id, int pos) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("friend_id", friend_id);
        JsonObject main = new JsonObject();
        main.add("data", jsonObject);

        AppLoader.appLoader(context, this.getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.acceptConnectionRequest(main);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:
                            Gson json = new Gson();
                            String responseReceived = json.toJson(response.body());
                            JSONObject jsonObject1 = new JSONObject(responseReceived);

                            String status = jsonObject1.getString("status");
                            String message = jsonObject1.getString("message");

                            if (status.equals("1")) { // success response
                                // If pos is out of range, the IndexOutOfBoundsException is caught
                                // below and shown as a toast.
                                myConnectionListArrayList.remove(pos);

                                adapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finishAffinity();
                            } else {
                                // On any other status, the list is hidden and the message is shown
                                // in its place.
                                tvMsg.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                tvMsg.setText(message);
                            }
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
                // A network failure only closes the loader; the row stays and no message is shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Rejects the request from friend_id. On success it removes the row and reloads the list from
     * page 1.
     */
    public void removeConnection(String friend_id, int pos) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("friend_id", friend_id);
        JsonObject main = new JsonObject();
        main.add("data", jsonObject);

        AppLoader.appLoader(context, this.getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiInterface.removeConnection(main);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:
                            Gson json = new Gson();
                            String responseReceived = json.toJson(response.body());
                            JSONObject jsonObject1 = new JSONObject(responseReceived);

                            String status = jsonObject1.getString("status");
                            String message = jsonObject1.getString("message");

                            if (status.equals("1")) { // success response
                                // The row is removed at once, and the reload that follows replaces
                                // the whole list anyway, because isClearList is now true.
                                myConnectionListArrayList.remove(pos);
                                isClearList = true;
                                pageNum = 1;

                                // The reload runs only when the host is GDConnectActivity, which
                                // supplies the search text. Under any other host, only the local
                                // removal happens.
                                if (context instanceof GDConnectActivity) {
                                    // reload the list with the activity's current search text
                                    String searchText = ((GDConnectActivity) context).getSearchText();
                                    getReceivedConnectionRequestList(searchText);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finishAffinity();
                            } else {
                                // Unlike the list request, a failure status here only shows a
                                // toast and keeps the list visible.
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so requests use the token stored at that moment.
        token = getToken();
        // The new list object, together with loadRequest below, gives a fresh adapter. The paging
        // reset makes page 1 replace everything.
        myConnectionListArrayList = new ArrayList<>();
        pageNum = 1;
        totalPage = 1;
        isClearList = true;
        loadRequest();
        // The first load always uses an empty search, not the activity's search text.
        getReceivedConnectionRequestList("");
        // loadRequest has just set a LinearLayoutManager, so this cast holds. The listener reuses
        // this one instance.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        // drop the listener added by an earlier resume so each scroll loads a page only once
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 10 rows, pageNum 1 and totalPage 3, reaching row index 9 requests
                // page 2 with isClearList false, and the reply is appended.
                if (manager.findLastVisibleItemPosition() == myConnectionListArrayList.size() - 1) {
                    // Asks only while no page request is pending and pages remain.
                    if (!isLoading && pageNum < totalPage) {
                        pageNum = pageNum + 1;
                        isClearList = false;
                        // Under any host other than GDConnectActivity, pageNum is still increased
                        // and isClearList set to false, but no request is sent.
                        if (context instanceof GDConnectActivity) {
                            // load the next page with the activity's current search text
                            String searchText = ((GDConnectActivity) context).getSearchText();
                            getReceivedConnectionRequestList(searchText);
                        }
                    }
                }

            }

        });
    }

}
