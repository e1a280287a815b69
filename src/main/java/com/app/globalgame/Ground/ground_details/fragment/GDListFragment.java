/*
 * Shared machinery for the owner's paged lists: subclasses supply the endpoint, extra request
 * fields, the row layout and the row binding, and may change where rows sit in the reply.
 * onCreateView builds one generic adapter over rows and a scroll listener. load posts the request
 * and, on success, replaces or appends rows according to isClearList. The shared state is page,
 * totalPage, isClearList and isLoading, and the scroll listener asks for the next page only while
 * no request is in flight.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * A list of the owner's data, one endpoint's "data" rows loaded page by page (as GDEventFragment
 * does); the list is reloaded from page 1 on every resume and grows by a page when its last row
 * scrolls into view. Status "6" shows the server message in place of the list.
 */
public abstract class GDListFragment extends Fragment {
    protected RecyclerView rvList;
    protected TextView tv_messge;
    protected TextView tvAdd;
    protected Context context;
    protected ArrayList<JSONObject> rows = new ArrayList<>();
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The page the next request asks for, starting at 1; the scroll listener raises it, and a
     * failed appended page lowers it again.
     */
    public int page = 1;
    /**
     * Taken from "totalPages" when the reply has it; otherwise it keeps its value, which is 1
     * after onResume, so no further pages are requested.
     */
    public int totalPage = 1;
    /**
     * True makes a successful reply replace rows and false makes it append; onResume sets it to
     * true and the scroll listener sets it to false.
     */
    public boolean isClearList = true;
    /**
     * Set just before a request and cleared in the callback's onDone, so the scroll listener
     * cannot stack requests for the same page.
     */
    private boolean isLoading = false;

    /** The request for one page, its body {"data": {langType, token, page, limit, and what fill adds}}. */
    protected abstract Call<Object> call(ApiInterface api, JsonObject body);

    /** Adds the request fields of the list; by default the ground stored under "MystadiumID". */
    protected void fill(JsonObject data) {
        // Reads the ground id stored under "MystadiumID", such as the one MyGroundListActivity
        // writes in edit mode; "" when nothing is stored.
        data.addProperty("stadiumId", SharedPref.getString(context, "MystadiumID", ""));
    }

    protected abstract int rowLayout();

    protected abstract void bind(View row, JSONObject item) throws JSONException;

    /**
     * Default row source; FeedListFragment and GDCommunityFragment override it for replies shaped
     * differently.
     */
    protected JSONArray rowsOf(JSONObject reply) throws JSONException {
        return reply.getJSONArray("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_list, container, false);
        // context is set here and used by fill, getToken, bind and load, so they rely on
        // onCreateView having run.
        context = getActivity();
        rvList = view.findViewById(R.id.rvList);
        tv_messge = view.findViewById(R.id.tv_messge);
        tvAdd = view.findViewById(R.id.tvAdd);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvList.setLayoutManager(manager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough because bind looks up its views on itemView
                // each time.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(rowLayout(), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A JSONException from bind is logged and the row stays as far as bind got, so one
                // bad row does not stop the list.
                try {
                    bind(holder.itemView, rows.get(position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with 10 rows and totalPage 3, showing row index 9 while idle asks
                // for page 2, which is appended.
                if (!isLoading && manager.findLastVisibleItemPosition() == rows.size() - 1 && page < totalPage) {
                    page++;
                    isClearList = false;
                    load();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting totalPage to 1 blocks scroll loading until the reply reports more pages.
        page = 1;
        totalPage = 1;
        isClearList = true;
        load();
    }

    /**
     * Reads the token from the "userData" JSON in SharedPref; if that is missing or unparsable,
     * the exception is logged and "" is sent.
     */
    public String getToken() {
        String token = "";
        try {
            token = new JSONObject(SharedPref.getString(context, "userData", "")).getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    public void load() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", getToken());
        data.addProperty("page", page);
        // limit is sent as the string "10", while page is sent as a number.
        data.addProperty("limit", "10");
        fill(data);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        // Set before enqueue, so a scroll during the request cannot start another one.
        isLoading = true;
        call(ApiInterface.Creator.newFullTeamService(), jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                isLoading = false;
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                // Only an appended page is stepped back: if page 3 fails after a scroll, page
                // returns to 2 and the next scroll to the end asks for 3 again, while a failed
                // reload from page 1 leaves page unchanged.
                if (!isClearList && page > 1) {
                    page--;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Rows are cleared only on success, so a failed reload keeps the old rows on
                // screen.
                if (isClearList) {
                    rows.clear();
                }
                if (reply.has("totalPages")) {
                    // The count is parsed from its string form in the reply.
                    totalPage = Integer.parseInt(reply.getString("totalPages"));
                }
                JSONArray array = rowsOf(reply);
                for (int i = 0; i < array.length(); i++) {
                    rows.add(array.getJSONObject(i));
                }
                adapter.notifyDataSetChanged();
                // Shows the list again in case an earlier status "6" reply hid it.
                rvList.setVisibility(View.VISIBLE);
                tv_messge.setVisibility(View.GONE);
            }

            @Override
            public void onStatus(String status, String message) {
                // Status "6" empties rows and shows the server message in place of the list; other
                // statuses go to ReplyCallback's handling.
                if (status.equals("6")) {
                    rows.clear();
                    adapter.notifyDataSetChanged();
                    rvList.setVisibility(View.GONE);
                    tv_messge.setVisibility(View.VISIBLE);
                    tv_messge.setText(message);
                } else {
                    super.onStatus(status, message);
                }
            }
        });
    }
}
