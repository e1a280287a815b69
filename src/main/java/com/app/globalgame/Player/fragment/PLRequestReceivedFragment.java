/*
 * Pages through connection requests ten at a time into requestList and shows them in a
 * RecyclerView. onResume restarts at page 1. Scrolling to the last row fetches the next page while
 * pageNum is below totalPage, and the loading flag stops a second fetch from starting while one is
 * outstanding. listCall and canAnswer are the hooks a subclass overrides; PLRequestSentFragment
 * uses them to fetch sent requests and hide the answer buttons.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ReplyCallback;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.MyConnectionList;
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

/**
 * Connect tab: the connection requests the player received (getReceivedConnectionRequestList),
 * each accepted (acceptConnectionRequest) or rejected (removeConnection), as the owner's
 * GDReceivedFragment does. PLRequestSentFragment shows his sent ones the same way.
 */
public class PLRequestReceivedFragment extends Fragment {
    Context context;
    RecyclerView recyclerview;
    TextView tvMsg;
    /**
     * Rows shown by RequestAdapter; a page-1 reply replaces the list, and later pages are appended
     * to it.
     */
    ArrayList<MyConnectionList.Data> requestList = new ArrayList<>();
    /**
     * pageNum is the page last requested; totalPage comes from each reply's totalPages and limits
     * fetches triggered by scrolling.
     */
    int pageNum = 1, totalPage = 1;
    /**
     * Set at the start of getRequestList and cleared in the callback's onDone, so the scroll
     * listener cannot ask for the next page while one is loading.
     */
    boolean loading;

    /**
     * Builds the list request; overriding it changes which list is shown without touching paging
     * or display.
     */
    Call<Object> listCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getReceivedConnectionRequestList(body);
    }

    /**
     * Whether rows get accept and reject buttons; it is read once per row view, when that row's
     * holder is created.
     */
    boolean canAnswer() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_received, container, false);
        context = getActivity();
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(new RequestAdapter());
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 rows loaded and totalPage 3, reaching row index 9 moves pageNum
                // to 2 and loads that page.
                if (!loading && manager.findLastVisibleItemPosition() == requestList.size() - 1 && pageNum < totalPage) {
                    pageNum++;
                    getRequestList();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, so the list is refreshed
        // whenever it comes back into view.
        pageNum = 1;
        getRequestList();
    }

    JsonObject body() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        try {
            // If userData is missing or cannot be parsed, the token is left out; the exception is
            // only printed.
            data.addProperty("token", new JSONObject(SharedPref.getString(context, "userData", "")).getString("token"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    void getRequestList() {
        loading = true;
        JsonObject jsonObject = body();
        jsonObject.getAsJsonObject("data").addProperty("search", "");
        jsonObject.getAsJsonObject("data").addProperty("page", pageNum);
        jsonObject.getAsJsonObject("data").addProperty("limit", "10");
        AppLoader.appLoader(context, getString(R.string.req)).show();
        listCall(ApiInterface.Creator.newFullTeamService(), jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                loading = false;
            }

            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // A first-page reply replaces the rows; any other page is appended after the rows
                // already loaded.
                if (pageNum == 1) requestList.clear();
                // totalPages arrives as a string; a non-numeric value makes parseInt throw before
                // any row is added.
                totalPage = Integer.parseInt(reply.getString("totalPages"));
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    requestList.add(new Gson().fromJson(array.getJSONObject(i).toString(), MyConnectionList.Data.class));
                }
                recyclerview.getAdapter().notifyDataSetChanged();
                // The server message is set on every reply, but it is only visible when the list
                // is empty.
                tvMsg.setVisibility(requestList.isEmpty() ? View.VISIBLE : View.GONE);
                tvMsg.setText(reply.getString("message"));
            }

            @Override
            public void onStatus(String status, String message) {
                // A non-success status empties the list and shows the server's message in its
                // place.
                requestList.clear();
                recyclerview.getAdapter().notifyDataSetChanged();
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                // Undoes the scroll listener's increment so the next scroll retries the same page;
                // pageNum is never lowered below 1. Example: a failed request for page 3 sets
                // pageNum back to 2.
                if (pageNum > 1)
                    pageNum--;
                // Concatenating with "" shows the text "null" when the throwable has no message.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Accepts or rejects one request, then reloads the list from its first page.
     */
    void answer(String friendId, boolean accept) {
        // friend_id is the row's getMyFriendId. The same body goes to acceptConnectionRequest when
        // accept is true and to removeConnection otherwise.
        JsonObject jsonObject = body();
        jsonObject.getAsJsonObject("data").addProperty("friend_id", friendId);
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        AppLoader.appLoader(context, getString(R.string.req)).show();
        (accept ? apiInterface.acceptConnectionRequest(jsonObject) : apiInterface.removeConnection(jsonObject)).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) {
                // Restarting at page 1 makes onSuccess clear the list, so the rows reflect the
                // server's state after the answer.
                pageNum = 1;
                getRequestList();
            }
        });
    }

    class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_request_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            MyConnectionList.Data item = requestList.get(position);
            holder.txtName.setText(item.getUserName());
            Glide.with(context).load(item.getUserThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivProfile);
            // The lambdas capture this row's item, so each button answers the request it was bound
            // to.
            holder.ivAccept.setOnClickListener(v -> answer(item.getMyFriendId(), true));
            holder.ivClose.setOnClickListener(v -> answer(item.getMyFriendId(), false));
        }

        @Override
        public int getItemCount() {
            return requestList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtName;
            ImageView ivProfile, ivAccept, ivClose;

            MyViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
                ivProfile = itemView.findViewById(R.id.ivProfile);
                ivAccept = itemView.findViewById(R.id.ivAccept);
                ivClose = itemView.findViewById(R.id.ivClose);
                // Visibility is fixed when the holder is created. Click listeners are still
                // attached in onBindViewHolder even when the buttons are hidden.
                ivAccept.setVisibility(canAnswer() ? View.VISIBLE : View.GONE);
                ivClose.setVisibility(canAnswer() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
