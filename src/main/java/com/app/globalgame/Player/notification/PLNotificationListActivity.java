/*
 * Shows the player's notifications as a paged list and lets the user mark them all as read. Each
 * resume resets paging to page 1, builds a fresh adapter over the shared notificationLists,
 * requests the first page and installs a scroll listener that asks for the next page when the last
 * row is visible. getNotificationRequestList handles each reply by status: "1" replaces or extends
 * the list according to isClearList, "2" clears the login and restarts at account type selection,
 * and any other status shows the server message. Marking all as read runs the same reset and
 * reload.
 */
package com.app.globalgame.Player.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.NotificationList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLNotificationListActivity extends BaseActivity {
    @BindView(R.id.rvNotificationList)
    RecyclerView rvNotificationList;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Set to this in onCreate; the loaders, toasts and intents below use it.
     */
    Context context;

    /**
     * Rebuilt by each loadNotifications call. It holds the same list object this activity fills,
     * so adding to notificationLists and then notifying the adapter is enough to update the rows.
     */
    PLNotificationListAdapter notificationListAdapter;
    private List<NotificationList.Data> notificationLists = new ArrayList<>();
    /**
     * 1-based page to request. The scroll listener increments it before a request, and onFailure
     * rolls it back for appended pages.
     */
    public int pageNum = 1;
    /**
     * Taken from each successful response. It starts at 1, so no scroll load happens until the
     * server reports more pages.
     */
    public int totalPages = 1;
    /**
     * True when a load should replace the list (first page), false when it appends a later page.
     */
    private boolean isClearList = true;
    /**
     * True from enqueue until either callback runs; it stops the scroll listener from starting a
     * second request while one is pending.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_notification_list);
        ButterKnife.bind(this);
        context = this;

        tvPageTitle.setText("Notifications");

    }

    @OnClick({R.id.txtMarkAsRead})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtMarkAsRead:
                markAllNotificaitonReadApiTask();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume starts over from the first page and replaces whatever the list held.
        pageNum = 1;
        totalPages = 1;
        isClearList = true;

        // The adapter must exist before the request, because the response handler calls
        // notifyDataSetChanged on it.
        loadNotifications();

        getNotificationRequestList();

        // Earlier scroll listeners are removed before a new one is added on every resume, so
        // only one listener reacts to a scroll.
        rvNotificationList.clearOnScrollListeners();
        // Example: 10 items loaded (positions 0 to 9), pageNum 1, totalPages 3. When position 9
        // becomes the last visible one, pageNum becomes 2 and page 2 is appended. The cast relies
        // on the LinearLayoutManager set in loadNotifications.
        rvNotificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the last item is visible
                LinearLayoutManager currentManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && currentManager.findLastVisibleItemPosition() == notificationLists.size() - 1 && pageNum < totalPages) {
                    isClearList = false;
                    pageNum = pageNum + 1;
                    getNotificationRequestList();
                }
            }
        });

    }

    /**
     * Creates a new layout manager and adapter on each call; the list contents are left as they
     * are.
     */
    void loadNotifications() {
        rvNotificationList.setLayoutManager(new LinearLayoutManager(context));
        notificationListAdapter = new PLNotificationListAdapter(notificationLists, PLNotificationListActivity.this);
        rvNotificationList.setAdapter(notificationListAdapter);
        rvNotificationList.setNestedScrollingEnabled(false);
    }

    /**
     * Posts {"data": {langType, token, page, limit}}. page is sent as a number and limit as the
     * string "10".
     */
    public void getNotificationRequestList() {

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", getToken());
        dataObject.addProperty("page", pageNum);
        dataObject.addProperty("limit", "10");

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);

        // The loader is dismissed in both onResponse and onFailure.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiService = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiService.getNotificationList(jsonObject);
        isLoading = true;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;

                try {

                    // Only 200, 404 and 500 are handled; any other code just dismisses the loader.
                    switch (response.code()) {
                        case 200:
                            // The body is written back to JSON text with Gson and parsed with
                            // org.json. A missing status, message, totalPages or data key throws a
                            // JSONException, which the catch below shows as a toast.
                            String json = new Gson().toJson(response.body());
                            JSONObject res_object = new JSONObject(json);

                            String status = res_object.getString("status");
                            String message = res_object.getString("message");

                            if (status.equals("1")) {

                                // Cleared only here, after a successful reply, so a failed
                                // first-page load keeps the old rows.
                                if (isClearList) {
                                    notificationLists.clear();
                                }

                                totalPages = res_object.getInt("totalPages");
                                rvNotificationList.setVisibility(View.VISIBLE);
                                tvMsg.setVisibility(View.GONE);
                                JSONArray jsonArray = res_object.getJSONArray("data");
                                // An empty page hides the list and shows the server message, even
                                // if rows from earlier pages are loaded.
                                if (jsonArray.length() == 0) {
                                    tvMsg.setVisibility(View.VISIBLE);
                                    rvNotificationList.setVisibility(View.GONE);
                                    tvMsg.setText(message);

                                } else {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the generic element type, so Gson builds
                                    // NotificationList.Data objects rather than maps.
                                    notificationLists.addAll(gson.fromJson(jsonArray.toString(), new TypeToken<List<NotificationList.Data>>() {
                                    }.getType()));

                                    notificationListAdapter.notifyDataSetChanged();

                                }

                            } else if (status.equals("2")) {
                                // Session ended on the server: the stored login is cleared and the
                                // task is restarted at account type selection, closing every
                                // activity in this task.
                                SharedPref.clearLogin(context);
                                Intent logoutIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(logoutIntent);
                                finishAffinity();

                            } else {
                                tvMsg.setVisibility(View.VISIBLE);
                                rvNotificationList.setVisibility(View.GONE);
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
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // Undoes the increment made by the scroll listener, so the next scroll to the end
                // asks for the same page again. For example, a failed page 2 sets pageNum back to
                // 1.
                if (!isClearList) {
                    pageNum = pageNum - 1;
                }
                Toast.makeText(context, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends only langType and token; no page or limit is sent.
     */
    private void markAllNotificaitonReadApiTask() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", getToken());

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiService = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = apiService.markAllNotificaitonRead(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {

                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject res_object = new JSONObject(json);

                            String status = res_object.getString("status");
                            String message = res_object.getString("message");

                            if (status.equals("1")) {


                                // After a successful mark, the list is reloaded from page 1 so
                                // rows show their new state.
                                pageNum = 1;
                                totalPages = 1;
                                isClearList = true;

                                loadNotifications();

                                getNotificationRequestList();

                            } else if (status.equals("2")) {
                                SharedPref.clearLogin(context);
                                Intent logoutIntent = new Intent(context, AccountTypeSelectionActivity.class);
                                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(logoutIntent);
                                finishAffinity();

                            } else {
                                tvMsg.setVisibility(View.VISIBLE);
                                rvNotificationList.setVisibility(View.GONE);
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
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }
            }

            // A failed mark only dismisses the loader and shows no message.
            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

}
