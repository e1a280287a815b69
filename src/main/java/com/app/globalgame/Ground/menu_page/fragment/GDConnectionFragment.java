/*
 * Lists the user's connections page by page and lets the user remove one. onResume resets the
 * paging state, builds a new adapter over a fresh list, requests page 1 and installs a scroll
 * listener that asks for the next page when the last row shows. getMyConnectionList posts the
 * token, search text and page number, then replaces or extends the shared list depending on
 * isClearList and redraws. removeConnection, called from the adapter's dialog, deletes on the
 * server, then restarts from page 1 with the host activity's search text. Server statuses 2 and 5
 * clear the login and restart at account-type selection.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDConnectionFragment extends Fragment {
    /**
     * The inflated layout is cached, so a later onCreateView returns the same view and bindings
     * instead of inflating again.
     */
    View view;
    Context context;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    GDConnectionAdapter adapter;
    /**
     * Shared with the adapter by reference; onResume swaps in a new list and loadConnection builds
     * a new adapter over it.
     */
    ArrayList<MyConnectionList.Data> myConnectionListArrayList = new ArrayList<>();

    /**
     * pageNum is 1-based and is sent as "page"; totalPage caps how far scrolling can advance it.
     */
    public int pageNum = 1;
    public int totalPage = 1;

    /**
     * True makes the next successful response replace the list, as on a reload; false makes it
     * append, as on a scroll to the next page.
     */
    public boolean isClearList = true;

    private String token = "";
    /**
     * Set while a page request is in flight so the scroll listener does not send a second one.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        token = getToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and ButterKnife binds its fields only on that
        // first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_connection, null);
            ButterKnife.bind(this, view);
        }

        context = getActivity();
        token = getToken();

        // The adapter is created here, but the list is only filled once onResume requests page 1.
        loadConnection();
        return view;
    }

    void loadConnection() {
        // Each call installs a new layout manager and adapter, so the scroll listener in onResume
        // must read the layout manager after this has run.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GDConnectionAdapter(myConnectionListArrayList, context, new GDConnectionAdapter.Callbacklisten() {
            @Override
            public void clickitem(int pos) {

            }
        },this);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
    }

    public String getToken() {
        String token = "";
        try {
            // If "userData" is missing or is not JSON with a "token" key, the exception is caught
            // and the empty default is returned.
            JSONObject objUserData = new JSONObject(SharedPref.getString(getActivity(), "userData", ""));
            token = objUserData.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public void getMyConnectionList(String search) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", token);
        data.addProperty("search", search);
        // The body is {"data": {...}} with 10 rows per page; with pageNum 3 the server is asked
        // for rows 21 to 30.
        data.addProperty("page", pageNum);
        data.addProperty("limit", "10");
        JsonObject obj = new JsonObject();
        obj.add("data", data);

        try {
            AppLoader.appLoader(context, getString(R.string.req)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<Object> call = ApiInterface.Creator.newFullTeamService().getMyConnectionList(obj);
        // Set before enqueue and cleared in both onResponse and onFailure, so a finished request
        // always frees the scroll listener.
        isLoading = true;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                try {
                    // Only 200, 404 and 500 are handled; any other code just hides the loader and
                    // clears isLoading.
                    switch (response.code()) {
                        case 200:
                            String dataStr = new Gson().toJson(response.body());
                            final JSONObject obj = new JSONObject(dataStr);
                            // getString throws if "status" or "message" is absent; the catch below
                            // turns that into a toast.
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            // This runs before the status check; a response without "totalPages"
                            // keeps the previous value.
                            totalPage = obj.optInt("totalPages", totalPage);
                            tvMsg.setVisibility(View.GONE);

                            if (status.equals("1")) {
                                // On a reload the old rows are dropped only now, after a
                                // successful reply, so a failed reload keeps the previous rows on
                                // screen.
                                if (isClearList) {
                                    myConnectionListArrayList.clear();
                                }

                                String dataArray = obj.getString("data");
                                JSONArray data = new JSONArray(dataArray);
                                // An empty page hides the list and shows the server's message;
                                // this check does not look at isClearList, so an empty appended
                                // page hides the list too.
                                if (data.length() == 0) {
                                    recyclerview.setVisibility(View.GONE);
                                    tvMsg.setVisibility(View.VISIBLE);
                                    tvMsg.setText(message);
                                } else {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    tvMsg.setVisibility(View.GONE);

                                    Log.d("alCommunityNameSize", "" + data.length());
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject objData = data.getJSONObject(i);
                                        // Each row is converted to a Data object by Gson, through
                                        // its JSON text.
                                        MyConnectionList.Data rowData = new Gson().fromJson(objData.toString(), MyConnectionList.Data.class);
                                        myConnectionListArrayList.add(rowData);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                recyclerview.setVisibility(View.GONE);
                                tvMsg.setVisibility(View.VISIBLE);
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
                    // Parsing and other errors in the handler appear as a toast with the
                    // exception's message.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure hides the loader, shows the error and steps pageNum back, so
                // the next scroll asks for the same page again.
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                if (!isClearList && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * pos is the adapter index captured at bind time. The list is then reloaded from page 1, and
     * pageNum is reset here to match.
     */
    public void removeConnection(String friendId, int pos) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        // The token is read again from storage here instead of using the cached field.
        data.addProperty("token", getToken());
        data.addProperty("friend_id", friendId);
        JsonObject obj = new JsonObject();
        obj.add("data", data);

        // Unlike the page request, showing the loader here is not wrapped in a try.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().removeConnection(obj);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String dataStr = new Gson().toJson(response.body());
                            final JSONObject obj = new JSONObject(dataStr);
                            String status = obj.getString("status");
                            String message = obj.getString("message");

                            if (status.equals("1")) {
                                // Removes by the index the adapter captured at bind time, then
                                // marks the next response as a full replace starting from page 1.
                                myConnectionListArrayList.remove(pos);
                                isClearList = true;
                                pageNum = 1;

                                // The reload only happens when the hosting activity is a
                                // GDConnectActivity, whose current search text it reuses.
                                if (context instanceof GDConnectActivity) {
                                    String search =  ((GDConnectActivity) context).getSearchText();
                                    getMyConnectionList(search);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                // Status 6 only shows the server's message; the list stays as it
                                // was.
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
                // A failed removal only hides the loader; the row stays and no message is shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        token = getToken();

        // A fresh list plus page 1 and totalPage 1 reset paging, so returning to the screen always
        // starts again from the first page.
        myConnectionListArrayList = new ArrayList<>();
        pageNum = 1;
        totalPage = 1;

        isClearList = true;

        loadConnection();
        // The first load on resume uses an empty search, whatever text the host activity holds.
        getMyConnectionList("");

        // Read after loadConnection so the listener uses the layout manager of the newly built
        // RecyclerView setup.
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        // drop the listener added by an earlier resume so each scroll loads a page only once
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested when the last row comes into view and no page
                // request is still running.
                if (!isLoading && manager.findLastVisibleItemPosition() == myConnectionListArrayList.size() - 1) {
                    //bottom of list!
                    if (pageNum < totalPage) {
                        pageNum = pageNum + 1;

                        isClearList = false;

                        // The next page uses the host activity's current search text and is
                        // requested only when that host is a GDConnectActivity.
                        if (context instanceof GDConnectActivity) {
                            String search =  ((GDConnectActivity) context).getSearchText();
                            getMyConnectionList(search);
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing is saved on pause, because onResume rebuilds the list and paging from scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
