/*
 * Keeps a ticket list in step with the server and submits new tickets. Both requests go through
 * the static post helper, which shows a loader, ends the session on status 2 or 5 and passes any
 * other reply to a lambda. onResume starts the load, and a successful submit starts it again. The
 * shared tickets list is rewritten by getTicket and read by position in TicketAdapter, whose rows
 * open the chat screen.
 */
package com.app.globalgame.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from the owner's and the player's menus: the user's support tickets (getTicket), a form
 * to open a new one (setTicket), and a ticket's conversation in TicketChatListActivity.
 */
public class SupportActivity extends BaseActivity {

    Context context;
    EditText etTitle, etDesc;
    TextView tvEmpty;
    RecyclerView rvTicketList;
    /**
     * Backing list for TicketAdapter; getTicket clears it on each reply that post hands over, so a
     * reply whose status is not 1 leaves the list empty.
     */
    ArrayList<JSONObject> tickets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        context = this;
        etTitle = findViewById(R.id.etTitle);
        etDesc = findViewById(R.id.etDesc);
        tvEmpty = findViewById(R.id.tvEmpty);
        rvTicketList = findViewById(R.id.rvTicketList);
        rvTicketList.setLayoutManager(new LinearLayoutManager(this));
        rvTicketList.setAdapter(new TicketAdapter());
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());
        // Title is checked before description, so with both blank only the title alert shows;
        // because of trim, input of only spaces counts as blank.
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            if (etTitle.getText().toString().trim().isEmpty()) {
                showAlertDialog(this, "Alert", getString(R.string.enter_ticket_title), "OK");
            } else if (etDesc.getText().toString().trim().isEmpty()) {
                showAlertDialog(this, "Alert", getString(R.string.enter_ticket_description), "OK");
            } else {
                setTicket();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded in onResume rather than onCreate, so the list is fetched on first show and again
        // each time the screen comes back to the foreground.
        getTicket();
    }

    /**
     * Requests only page 1 with a limit of 50, and nothing here asks for later pages.
     */
    void getTicket() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("limit", "50");
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        post(this, ApiInterface.Creator.newFullTeamService().getTicket(mainObj), reply -> {
            tickets.clear();
            // Status 2 and 5 never reach this point because post handles them; any other status
            // that is not 1 shows the server's message in tvEmpty in place of rows.
            if (reply.getString("status").equals("1")) {
                JSONArray data = reply.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    tickets.add(data.getJSONObject(i));
                }
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(reply.getString("message"));
            }
            // Called in both branches, so the adapter redraws after the clear even when no tickets
            // came back.
            rvTicketList.getAdapter().notifyDataSetChanged();
        });
    }

    void setTicket() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("title", etTitle.getText().toString().trim());
        jsonObject.addProperty("description", etDesc.getText().toString().trim());
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        post(this, ApiInterface.Creator.newFullTeamService().setTicket(mainObj), reply -> {
            Toast.makeText(context, reply.getString("message"), Toast.LENGTH_SHORT).show();
            // The form is cleared and the list reloaded only on success, so a failed submit keeps
            // the typed text for another try.
            if (reply.getString("status").equals("1")) {
                etTitle.setText("");
                etDesc.setText("");
                getTicket();
            }
        });
    }

    /**
     * Lambda target for post; it may throw, because post catches any exception from reply handling
     * and shows it as a toast.
     */
    interface OnReply {
        void onReply(JSONObject reply) throws Exception;
    }

    /** Shows the loader for the call; status "2"/"5" ends the session, any other reply goes to onReply. */
    static void post(BaseActivity activity, Call<Object> call, OnReply onReply) {
        AppLoader.appLoader(activity, activity.getString(R.string.req)).show();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissed before parsing, so a parse error or the end of the session still
                // removes the loader.
                AppLoader.appLoader(activity, "").dismiss();
                try {
                    // The body goes through Gson into org.json. A null body, which Retrofit gives
                    // for a non-2xx response, becomes the text null, so the constructor throws and
                    // the catch shows a toast. Unlike ReplyCallback, the HTTP status code is never
                    // checked.
                    JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                    String status = reply.getString("status");
                    // On status 2 or 5 the login is cleared and account type selection starts as a
                    // new, cleared task; finishAffinity then finishes this activity and the ones
                    // below it, and onReply is not called.
                    if (status.equals("2") || status.equals("5")) {
                        SharedPref.clearLogin(activity);
                        activity.startActivity(new Intent(activity, AccountTypeSelectionActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finishAffinity();
                    } else {
                        onReply.onReply(reply);
                    }
                } catch (Exception e) {
                    // Catches JSON errors and anything onReply throws; concatenating with the
                    // empty string turns a null message into the text null.
                    Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only dismisses the loader: no message is shown and the lambda
                // is not called, so the list keeps its previous rows.
                AppLoader.appLoader(activity, "").dismiss();
            }
        });
    }

    class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvStatus;

            Holder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvStatus = view.findViewById(R.id.tvStatus);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_ticket_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // optString returns an empty string for a missing key, so a ticket without a title
            // shows a blank row rather than throwing.
            JSONObject ticket = tickets.get(position);
            holder.tvTitle.setText(ticket.optString("title"));
            // Status 1 shows as open; any other value, including a missing status, shows as
            // closed.
            holder.tvStatus.setText(ticket.optString("status").equals("1") ? R.string.ticket_open : R.string.ticket_closed);
            // The listener is set again on each bind with the ticket bound at that moment, so a
            // recycled row opens the ticket it now shows.
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(context, TicketChatListActivity.class)
                    .putExtra("ticketId", ticket.optString("id"))));
        }

        @Override
        public int getItemCount() {
            return tickets.size();
        }
    }
}
