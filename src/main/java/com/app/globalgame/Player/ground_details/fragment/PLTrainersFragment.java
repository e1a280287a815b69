/*
 * Loads the trainers of the stored ground with getGroundTrainers and shows each as a picture and a
 * name that opens PLTrainerDetailActivity by trainer id. onCreateView sets TrainerAdapter before
 * the request, so the callback only refills trainerList and notifies. Rows are kept as raw JSON
 * objects and read with optString during binding, so absent fields become empty text. The trainer
 * id is the only value passed on to the detail screen.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Trainers tab of the player's ground detail: the trainers of the ground; a tap opens the
 * trainer's profile.
 */
public class PLTrainersFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg;
    /**
     * Replaced as a whole by each successful reply and read by TrainerAdapter at bind and count
     * time.
     */
    ArrayList<JSONObject> trainerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_ground_list, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(new TrainerAdapter());
        // Runs after the adapter is set, so the callback's getAdapter() is never null when it
        // notifies.
        getGroundTrainers();
        return view;
    }

    private void getGroundTrainers() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        // The ground id comes from shared preferences when the request is built, like the other
        // ground tabs.
        data.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getGroundTrainers(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Clearing first makes a repeated reply replace the trainers instead of listing
                // them twice.
                trainerList.clear();
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Entries are stored as the array's JSONObject items without mapping them to a
                    // model class.
                    trainerList.add(array.getJSONObject(i));
                }
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                // On a status reply the current rows stay, and the message becomes visible.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    class TrainerAdapter extends RecyclerView.Adapter<TrainerAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_trainers_name_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject trainer = trainerList.get(position);
            // The placeholder shows until the trainer's picture has loaded.
            Glide.with(getActivity()).load(trainer.optString("fullimage")).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.trImg);
            holder.lblTrName.setText(trainer.optString("name"));
            // The listener is set again on every bind, so a reused row always opens the trainer it
            // now shows; the id travels as a string extra.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(getActivity(), PLTrainerDetailActivity.class)
                    .putExtra(PLTrainerDetailActivity.TRAINER_ID, trainer.optString("trainerId"))));
        }

        @Override
        public int getItemCount() {
            return trainerList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView trImg;
            TextView lblTrName;

            ViewHolder(View itemView) {
                super(itemView);
                trImg = itemView.findViewById(R.id.trImg);
                lblTrName = itemView.findViewById(R.id.lblTrName);
            }
        }
    }
}
