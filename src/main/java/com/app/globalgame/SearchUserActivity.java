/*
 * Searches users by name as the viewer types and opens a chat with the chosen one. After each text
 * change the trimmed input is checked. Blank input clears the list; anything else sends a
 * getUserList request for up to 30 matches. The reply does one of three things: it replaces users,
 * the list the adapter reads; it shows the server message; or, on status "2" or "5", it ends the
 * session. Tapping a row calls openChat, which picks the chat screen by the viewer's role.
 */
package com.app.globalgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.chat.GDChatActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Trainer.chat.TRChatActivity;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from the three chat inboxes: finds users by name (getUserList) and opens a one-to-one
 * conversation with the picked one in the chat screen of the caller's role.
 */
public class SearchUserActivity extends BaseActivity {

    Context context;
    RecyclerView rvUserList;
    TextView tvEmpty;
    /**
     * Raw user objects from the reply. The adapter reads firstName, lastName, profileimage and id
     * with optString, so missing keys give empty strings.
     */
    ArrayList<JSONObject> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        context = this;
        rvUserList = findViewById(R.id.rvUserList);
        tvEmpty = findViewById(R.id.tvEmpty);
        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        rvUserList.setAdapter(new UserAdapter());
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input clears the results without sending a request.
                if (s.toString().trim().isEmpty()) {
                    users.clear();
                    rvUserList.getAdapter().notifyDataSetChanged();
                } else {
                    // Every edit that leaves text sends its own request, with no delay between
                    // them.
                    getUserList(s.toString().trim());
                }
            }
        });
    }

    void getUserList(String keyword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("limit", "30");
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        ApiInterface.Creator.newFullTeamService().getUserList(mainObj).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // Gson re-serializes the body for org.json. A null body becomes "null", which
                    // JSONObject rejects, so the catch below reports it.
                    JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                    String status = reply.getString("status");
                    // Cleared for every status, so a non-success reply empties the list while its
                    // message shows.
                    users.clear();
                    if (status.equals("1")) {
                        JSONArray data = reply.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            users.add(data.getJSONObject(i));
                        }
                        tvEmpty.setVisibility(View.GONE);
                    } else if (status.equals("2") || status.equals("5")) {
                        SharedPref.clearLogin(context);
                        startActivity(new Intent(context, AccountTypeSelectionActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finishAffinity();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(reply.getString("message"));
                    }
                    rvUserList.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    // Any parse failure, such as a missing status or data key, is shown as a
                    // toast.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /** The chat screen of the caller's role, on a "user" conversation with the picked user. */
    void openChat(String userId) {
        // Role "3" opens GDChatActivity and "4" opens TRChatActivity; every other role, including
        // an unrecognized one, opens PLChatActivity.
        Class<?> chat = getRole().equals("3") ? GDChatActivity.class : getRole().equals("4") ? TRChatActivity.class : PLChatActivity.class;
        // The picked user's id travels in the groupId extra.
        startActivity(new Intent(context, chat).putExtra("groupId", userId).putExtra("type", "user"));
    }

    class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            ImageView userImg;
            TextView txtUserName;

            Holder(View view) {
                super(view);
                userImg = view.findViewById(R.id.userImg);
                txtUserName = view.findViewById(R.id.txtUserName);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_search_user_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            JSONObject user = users.get(position);
            // optString returns an empty string for a missing name part, so a row can show just
            // the first name followed by a space.
            holder.txtUserName.setText(user.optString("firstName") + " " + user.optString("lastName"));
            Glide.with(context).load(user.optString("profileimage")).into(holder.userImg);
            // The listener captures this row's user object and is set again on every bind, so a
            // recycled holder never opens the previous user.
            holder.itemView.setOnClickListener(view -> openChat(user.optString("id")));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
