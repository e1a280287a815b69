/*
 * Loads the causes of the ground whose id is stored under MystadiumID, lists them, and turns a tap
 * into an amount prompt that hands off to MyCardActivity. onCreateView sets a CauseAdapter before
 * getGroundCauses runs, so the reply only has to refill causeList and notify the adapter.
 * causeList is the one piece of state shared by the request callback and the adapter, which reads
 * it directly at every bind. Each bound row captures its own Donation for amountDialog, so a tap
 * always uses the cause shown in that row.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.ground_details.MyCardActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Donation;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Donation tab of the player's ground detail: the ground's causes; a tap asks for an amount and
 * donates it through MyCardActivity's donation flow.
 */
public class PLDonationFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg;
    /**
     * Written only by the request callback and read by CauseAdapter at bind and count time; it
     * starts empty, so the list shows no rows until a reply arrives.
     */
    ArrayList<Donation> causeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_ground_list, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(new CauseAdapter());
        // Runs after the adapter is set, so the callback's getAdapter() already returns
        // CauseAdapter when it notifies.
        getGroundCauses();
        return view;
    }

    private void getGroundCauses() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        // The ground id is read from shared preferences when the request is built, so the tab
        // follows whichever id is stored at that moment.
        data.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));
        JsonObject jsonObject = new JsonObject();
        // The fields go under a top-level data key, the same envelope the other ground tabs send.
        jsonObject.add("data", data);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getMyCause(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Clearing first makes a repeated reply replace the rows instead of appending
                // duplicates.
                causeList.clear();
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry is turned back into JSON text and mapped onto a Donation by
                    // Gson.
                    causeList.add(new Gson().fromJson(array.getJSONObject(i).toString(), Donation.class));
                }
                // The adapter keeps no copy of the data, so this full refresh is what makes the
                // new rows appear.
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                // Only the message view changes here; causeList and the rows keep whatever they
                // held before.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    void amountDialog(Donation cause) {
        EditText etAmount = new EditText(getActivity());
        // Number input limits the keyboard to digits, with no sign or decimal point, so the amount
        // is a whole number such as 50.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setHint("Amount");
        new AlertDialog.Builder(getActivity())
                .setTitle(cause.getTitle())
                .setView(etAmount)
                .setPositiveButton("Donate", (dialog, which) -> {
                    // Blank text starts nothing, though the dialog still closes as AlertDialog
                    // buttons do by default.
                    if (!etAmount.getText().toString().trim().isEmpty()) {
                        // The amount travels as trimmed text, for example "25", not as a number,
                        // together with the donation flag and the cause id.
                        startActivity(new Intent(getActivity(), MyCardActivity.class)
                                .putExtra(MyCardActivity.IS_DONATION, true)
                                .putExtra(MyCardActivity.CAUSE_ID, cause.getId())
                                .putExtra(MyCardActivity.TOTAL_AMOUNT, etAmount.getText().toString().trim()));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    class CauseAdapter extends RecyclerView.Adapter<CauseAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_donation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Donation cause = causeList.get(position);
            holder.tv_cusetitel.setText(cause.getTitle());
            // The labels are joined as shown, so a stadium named Central displays "Fund raising
            // for -Central".
            holder.tv_compunityfor.setText("Fund raising for -" + cause.getStadiumName());
            holder.tv_categoryname.setText("Category -" + cause.getCauseCategoryName());
            holder.tv_casueDesc.setText(cause.getDescription());
            // The placeholder stays visible until the cause image has loaded.
            Glide.with(getActivity()).load(cause.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_ground);
            // The lambda captures this row's Donation, so rebinding the holder to another position
            // replaces the listener with one for the new cause.
            holder.itemView.setOnClickListener(v -> amountDialog(cause));
        }

        @Override
        public int getItemCount() {
            return causeList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_cusetitel, tv_compunityfor, tv_categoryname, tv_casueDesc;
            ImageView img_ground;

            ViewHolder(View itemView) {
                super(itemView);
                tv_cusetitel = itemView.findViewById(R.id.tv_cusetitel);
                tv_compunityfor = itemView.findViewById(R.id.tv_compunityfor);
                tv_categoryname = itemView.findViewById(R.id.tv_categoryname);
                tv_casueDesc = itemView.findViewById(R.id.tv_casueDesc);
                img_ground = itemView.findViewById(R.id.img_ground);
                // The shared donation item layout has a popup icon that this player list hides.
                itemView.findViewById(R.id.img_popup).setVisibility(View.GONE);
            }
        }
    }
}
