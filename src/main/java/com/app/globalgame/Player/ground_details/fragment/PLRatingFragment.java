/*
 * Shows the stored ground's average rating and its reviews, and lets the player send a star rating
 * with a review. onCreateView wires the submit button to setStadiumRating, sets a RatingAdapter
 * over ratingList and loads the ratings. Both requests start from request(), which builds the
 * shared token and stadium fields, and setStadiumRating adds rating and review to it. A successful
 * submit calls getStadiumRating again, so the average, count and list are reloaded from the server
 * rather than patched locally.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rating tab of the player's ground detail: the ground's average and reviews, and the player's own
 * rating sent with setStadiumRating.
 */
public class PLRatingFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg, tvAvgRating;
    RatingBar ratingBar;
    EditText etReview;
    /**
     * Holds the raw reply objects; they are read field by field with optString at bind time, so a
     * missing field shows as empty text.
     */
    ArrayList<JSONObject> ratingList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_rating, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvAvgRating = view.findViewById(R.id.tvAvgRating);
        ratingBar = view.findViewById(R.id.ratingBar);
        etReview = view.findViewById(R.id.etReview);
        // The button is wired before the first load, so a submit can start while the ratings are
        // still loading.
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> setStadiumRating());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(new RatingAdapter());
        getStadiumRating();
        return view;
    }

    /**
     * Returns a new object on each call, so the rating fields added for a submit never carry into
     * a later fetch; callers still wrap it under data.
     */
    private JsonObject request() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        data.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));
        return data;
    }

    private void getStadiumRating() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", request());
        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getStadiumRating(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Hides a message left by an earlier status reply, since this tab reloads after
                // every successful submit.
                tvMsg.setVisibility(View.GONE);
                // getString needs both keys in the reply; values 4.5 and 12 give "Rating 4.5
                // (12)".
                tvAvgRating.setText("Rating " + reply.getString("averageRating") + " (" + reply.getString("totalRecords") + ")");
                // Clearing before the refill makes a reload after a submit replace the rows
                // instead of duplicating them.
                ratingList.clear();
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    ratingList.add(array.getJSONObject(i));
                }
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    private void setStadiumRating() {
        JsonObject data = request();
        // The bar's float is cut to an int before sending, so 3.5 stars goes as "3" and 0.5 goes
        // as "0".
        data.addProperty("rating", String.valueOf((int) ratingBar.getRating()));
        // The review is trimmed and is sent even when it is empty.
        data.addProperty("review", etReview.getText().toString().trim());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumRating(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // The server's own message is shown as it is, before the reload starts.
                Toast.makeText(getActivity(), reply.getString("message"), Toast.LENGTH_SHORT).show();
                // Reloading fetches the new average, count and list, which then include the review
                // just sent.
                getStadiumRating();
            }
        });
    }

    class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_rating_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject item = ratingList.get(position);
            // Missing names become empty strings, so a reviewer with only a first name shows that
            // name followed by a space.
            holder.txtName.setText(item.optString("firstName") + " " + item.optString("lastName"));
            // A missing rating falls back to "0", which shows no stars; the text is parsed as a
            // float, so "4" becomes 4.0.
            holder.rating.setRating(Float.parseFloat(item.optString("rating", "0")));
            holder.txtReview.setText(item.optString("review"));
        }

        @Override
        public int getItemCount() {
            return ratingList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtName, txtReview;
            RatingBar rating;

            ViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
                txtReview = itemView.findViewById(R.id.txtReview);
                rating = itemView.findViewById(R.id.rating);
            }
        }
    }
}
