/*
 * Shows a paged list of stadiums requested with the favourite flag set, ten per request, and
 * appends later pages as the user scrolls to the last row. onCreateView sets up the RecyclerView,
 * its adapter and a scroll listener, then fetches page one. The scroll listener and the reply
 * callback share page, totalPage, loading and arrayStadium, and the adapter reads that same list
 * directly. The loading flag is raised before each request and cleared in onDone, so reaching the
 * bottom again during a fling does not start a second overlapping request. Tapping a row stores
 * the stadium id in shared preferences under "MystadiumID" and then opens the ground detail
 * screen.
 */
package com.app.globalgame.Player.menu.fragment.playground;

import com.app.globalgame.service.ReplyCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Player.ground_details.PLGroundDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Stadium;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home's playground tab: the grounds the player likes (getUserIntrestedStadiumList with
 * favourite "1"), paged; a row opens the ground as the search tab does.
 */
public class PLPlaygroundFragment extends Fragment {
    View view;
    Context context;
    RecyclerView recyclerview;
    TextView tvMsg;
    /**
     * Backing list for the adapter; a page-one reply replaces its contents and later pages append
     * to it.
     */
    ArrayList<Stadium> arrayStadium = new ArrayList<>();
    /**
     * page is the 1-based page being requested. totalPage comes from the reply's totalPages; it
     * starts at 1 so the scroll listener cannot request page 2 before the first reply arrives.
     */
    int page = 1, totalPage = 1;
    /**
     * True while a request is in flight, so the scroll listener cannot start a second one.
     */
    boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with another screen; only its recyclerview and tvMsg views are used
        // here.
        view = inflater.inflate(R.layout.fragment_pl_shopping, container, false);
        context = getActivity();
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(new PlaygroundAdapter());
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when three things hold: the last row is visible, no
                // request is running, and more pages exist. With totalPage 3 and ten rows from
                // page 1, reaching row index 9 bumps page to 2. Once page is 3, page < totalPage
                // fails and scrolling stops fetching.
                if (!loading && manager.findLastVisibleItemPosition() == arrayStadium.size() - 1 && page < totalPage) {
                    page++;
                    getPlaygroundList();
                }
            }
        });
        getPlaygroundList();
        return view;
    }

    /**
     * Reads the session token from the JSON stored under userData. A missing or malformed value
     * yields an empty string instead of an exception, so the request is still sent.
     */
    public String getToken() {
        try {
            return new JSONObject(SharedPref.getString(getActivity(), "userData", "")).getString("token");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the request for the current page with favourite "1" and ten rows per page; keyword,
     * verified and both coordinates are left empty. The reply either fills the list or shows the
     * server's message.
     */
    void getPlaygroundList() {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("langType", "1");
        dataObj.addProperty("token", getToken());
        dataObj.addProperty("keyword", "");
        dataObj.addProperty("favourite", "1");
        dataObj.addProperty("verified", "");
        dataObj.addProperty("longitude", "");
        dataObj.addProperty("latitude", "");
        dataObj.addProperty("page", page);
        dataObj.addProperty("limit", 10);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObj);

        // Set before enqueueing so the scroll listener will not fire another request while this
        // one runs.
        loading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserIntrestedStadiumList(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                loading = false;
            }

            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // A first-page reply replaces the list; later pages are added after the rows
                // already shown.
                if (page == 1) arrayStadium.clear();
                totalPage = reply.getInt("totalPages");
                JSONArray dataArray = reply.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    Stadium stadium = new Stadium();
                    stadium.setId(object.getString("id"));
                    stadium.setName(object.getString("name"));
                    stadium.setCity(object.getString("city"));
                    stadium.setFullImg(object.getString("fullimage"));
                    stadium.setRating(object.getString("rating"));
                    arrayStadium.add(stadium);
                }
                recyclerview.getAdapter().notifyDataSetChanged();
                // The message text is set on every success, but it is only visible when no stadium
                // has been loaded.
                tvMsg.setVisibility(arrayStadium.isEmpty() ? View.VISIBLE : View.GONE);
                tvMsg.setText(reply.getString("message"));
            }

            @Override
            public void onStatus(String status, String message) {
                // Any non-success status shows the server message over the list; rows already
                // loaded stay in place.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    class PlaygroundAdapter extends RecyclerView.Adapter<PlaygroundAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_ground_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Stadium st = arrayStadium.get(position);
            holder.tvName.setText(st.getName());
            holder.tvCity.setText(st.getCity());
            // An empty rating string shows zero stars instead of reaching parseFloat, which would
            // throw on it.
            holder.rating.setRating(st.getRating().isEmpty() ? 0 : Float.parseFloat(st.getRating()));
            Glide.with(context).load(st.getFullImg()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivGround);
            holder.itemView.setOnClickListener(v -> {
                // The chosen id is handed over through shared preferences, not the intent, and is
                // written before the detail screen starts.
                SharedPref.setString(context, "MystadiumID", st.getId());
                startActivity(new Intent(context, PLGroundDetailActivity.class));
            });
        }

        @Override
        public int getItemCount() {
            return arrayStadium.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvCity;
            ImageView ivGround;
            AppCompatRatingBar rating;

            MyViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvCity = itemView.findViewById(R.id.tvCity);
                ivGround = itemView.findViewById(R.id.ivGround);
                rating = itemView.findViewById(R.id.rating);
                // The shared row layout carries a chat icon and a favourite icon. Here chat is
                // hidden and the favourite icon always shows the filled drawable, since this list
                // is requested with favourite "1".
                itemView.findViewById(R.id.chatImg).setVisibility(View.GONE);
                ((ImageView) itemView.findViewById(R.id.ivFav)).setImageResource(R.drawable.ic_fav);
            }
        }
    }
}
