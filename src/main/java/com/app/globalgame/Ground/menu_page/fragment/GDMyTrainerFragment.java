/*
 * Lists trainers in a RecyclerView whose adapter is built inline, loads them page by page as the
 * last row scrolls into view, and sends accept, reject or remove actions for a row. isRequest
 * switches between the two lists: it picks the list endpoint, whether the accept icon shows, the
 * wording of the confirm dialog, and whether the close icon rejects or removes. Both list loads
 * and row actions go through send, where a null trainer means a list load and a non-null one means
 * an action on that trainer. Its callback updates pageNum, totalPage, loading and trainerList to
 * match.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.app.Dialog;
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

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.GDListTrainer;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The trainers who train at the owner's grounds, page by page; the close icon removes one.
 * GDMyTRRequestFragment shows the trainers' requests the same way, with accept and reject.
 */
public class GDMyTrainerFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg;
    Context context;
    /**
     * Shared by the inline adapter, the scroll listener and the reply callback. Rows are taken off
     * with ArrayList.remove, which matches by equals.
     */
    ArrayList<GDListTrainer.Data> trainerList = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    int pageNum = 1;
    int totalPage = 1;
    /**
     * Set at the start of each list load and cleared in onDone only for list loads, so actions on
     * rows neither block nor release paging.
     */
    boolean loading;

    /**
     * Overridden by subclasses. False gives the added-trainers list with remove; true gives the
     * requests list with accept and reject.
     */
    boolean isRequest() {
        return false;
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
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row inflates ad_gd_request_item and is rebound from scratch, looking its
                // views up by id on every bind instead of keeping them in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ad_gd_request_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GDListTrainer.Data trainer = trainerList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(trainer.getName());
                Glide.with(context).load(trainer.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image))
                        .into((ImageView) holder.itemView.findViewById(R.id.ivProfile));
                View ivAccept = holder.itemView.findViewById(R.id.ivAccept);
                // The accept icon is hidden for added trainers, so its listener fires only on the
                // requests list.
                ivAccept.setVisibility(isRequest() ? View.VISIBLE : View.GONE);
                ivAccept.setOnClickListener(v -> setTrainer(trainer, "accept"));
                // The close icon always asks for confirmation first. Yes sends reject or remove,
                // depending on isRequest, and dismisses the dialog; No only dismisses it.
                holder.itemView.findViewById(R.id.ivClose).setOnClickListener(v -> {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.alert_dialog);
                    ((TextView) dialog.findViewById(R.id.message)).setText(isRequest()
                            ? "Are you sure you want to reject this request?" : "Are you sure you want to remove this trainer?");
                    dialog.findViewById(R.id.yes).setOnClickListener(v1 -> {
                        setTrainer(trainer, isRequest() ? "reject" : "remove");
                        dialog.dismiss();
                    });
                    dialog.findViewById(R.id.no).setOnClickListener(v1 -> dialog.dismiss());
                    dialog.show();
                });
            }

            @Override
            public int getItemCount() {
                return trainerList.size();
            }
        };
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The loading flag is set inside getTrainers, so this listener only advances
                // pageNum before calling it.
                if (!loading && manager.findLastVisibleItemPosition() == trainerList.size() - 1 && pageNum < totalPage) {
                    pageNum++;
                    getTrainers();
                }
            }
        });
        getTrainers();
        return view;
    }

    /**
     * Adds a fixed langType of "1" and the session token to the given fields and wraps them in a
     * "data" object. It writes into the object passed in, so each call needs a fresh one.
     */
    JsonObject request(JsonObject data) {
        data.addProperty("langType", "1");
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    void getTrainers() {
        loading = true;
        JsonObject data = new JsonObject();
        data.addProperty("page", pageNum);
        data.addProperty("limit", "10");
        ApiInterface api = ApiInterface.Creator.newFullTeamService();
        // Passing null as the trainer marks this as a list load for send's callback.
        send(isRequest() ? api.groundTrainerRequestList(request(data)) : api.addedtrainerList(request(data)), null);
    }

    void setTrainer(GDListTrainer.Data trainer, String action) {
        JsonObject data = new JsonObject();
        data.addProperty("id", trainer.getId());
        ApiInterface api = ApiInterface.Creator.newFullTeamService();
        // Any action other than "accept" or "reject" goes to removeTrainer; the adapter passes
        // only these three values.
        Call<Object> call = action.equals("accept") ? api.acceptGroundTrainerRequest(request(data))
                : action.equals("reject") ? api.rejectGroundTrainerRequest(request(data)) : api.removeTrainer(request(data));
        send(call, trainer);
    }

    /** A list reply (trainer null) fills the list; a reply to an action on a trainer takes his row off. */
    void send(Call<Object> call, GDListTrainer.Data trainer) {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        call.enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                // Only list loads touch loading, so an action that finishes during a page load
                // does not clear it.
                if (trainer == null) loading = false;
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                if (trainer == null) {
                    // Steps pageNum back after a failed later page so that scrolling retries it. A
                    // failed action leaves paging alone and gets only the base callback's
                    // handling.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                if (trainer != null) {
                    // After the row is removed, an empty list triggers a reload from page 1, which
                    // can bring in rows from later pages. For example, removing the last shown row
                    // when there are 3 pages reloads page 1.
                    trainerList.remove(trainer);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    if (trainerList.isEmpty()) {
                        pageNum = 1;
                        getTrainers();
                    }
                } else {
                    // Page 1 replaces the list, which covers both the first load and the reload
                    // after the list empties; later pages append.
                    if (pageNum == 1) {
                        trainerList.clear();
                    }
                    // totalPages comes as a string and is parsed before any rows are added.
                    totalPage = Integer.parseInt(obj.getString("totalPages"));
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        trainerList.add(new Gson().fromJson(array.getJSONObject(i).toString(), GDListTrainer.Data.class));
                    }
                    adapter.notifyDataSetChanged();
                    tvMsg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStatus(String status, String message) {
                // For a list load, a status message replaces the list with its text. For an
                // action, it goes to the base callback's handling.
                if (trainer == null) {
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(message);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    super.onStatus(status, message);
                }
            }
        });
    }
}
