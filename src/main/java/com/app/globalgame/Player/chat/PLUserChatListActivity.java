/*
 * Shows the player's chat inbox, which is loaded and refreshed over a shared websocket. Each
 * resume rebuilds the adapter, sends the token, asks for the inbox and subscribes to incoming text
 * frames, disposing the previous subscription first. A chatinbox reply replaces the list contents,
 * while message or deletechat events only trigger a fresh inbox request. Typing filters through
 * the adapter, clearing the search box reloads as on resume, and deleting a chat sends a
 * deletechat request after a confirmation dialog.
 */
package com.app.globalgame.Player.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.R;
import com.app.globalgame.SearchUserActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ChatMessageList;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.Labels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PLUserChatListActivity extends BaseActivity {
    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    Context context;
    PLUserChatListAdapter userChatListAdapter;
    /**
     * loadChats swaps in a new list and gives that same object to the adapter, so the socket
     * handler's clear and add calls reach the adapter.
     */
    ArrayList<ChatMessageList> arrayList = new ArrayList<>();
    /**
     * Disposed in onPause and before each resubscribe, so frames are handled only while the screen
     * is in front.
     */
    Disposable socketDisposable;

    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.txtSearch)
    EditText txtSearch;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_user_chat_list);
        ButterKnife.bind(this);
        context = this;
        tvPageTitle.setText("Chat");
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is filtered; empty text rebuilds the adapter and requests the
                // inbox again, as onResume does.
                if (!s.toString().equalsIgnoreCase("")) {
                    userChatListAdapter.getFilter().filter(s.toString());
                } else {
                    arrayList.clear();
                    arrayList = new ArrayList<>();
                    loadChats();
                    connect();
                    getMyChatInBox();
                    hideKeyBoardFromView(getActivity());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        loadChats();
        connect();
        getMyChatInBox();
        // Handling runs on the main thread. A JSON error is printed and the subscription keeps
        // receiving messages.
        if (socketDisposable != null) socketDisposable.dispose();
        socketDisposable = Labels.rxWebSocket.onTextMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(socketMessageEvent -> {
            Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
            try {
            JSONObject jsonObject = new JSONObject(socketMessageEvent.getText());
            if ((jsonObject.getString("hookMethod")).equalsIgnoreCase(Labels.chatinbox)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty inbox shows tvMsg and hides the list card; otherwise the reverse.
                if (jsonArray.length() == 0) {
                    tvMsg.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.GONE);
                } else {
                    tvMsg.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                }
                tvMsg.setText(getString(R.string.Seemslike));
                // Entries are replaced, not merged, on each inbox reply.
                arrayList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry must carry all nine keys read below; a missing one throws, which
                    // the catch below prints, so the list keeps only the entries added so far and
                    // the adapter is not notified.
                    JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                    ChatMessageList chatMessageList = new ChatMessageList();
                    chatMessageList.setId(jsonObject1.getString("id"));
                    chatMessageList.setName(jsonObject1.getString("name"));
                    chatMessageList.setImage(jsonObject1.getString("image"));
                    chatMessageList.setType(jsonObject1.getString("type"));
                    chatMessageList.setUnreadMessages(jsonObject1.getString("unreadMessages"));
                    chatMessageList.setMessage(jsonObject1.getString("message"));
                    chatMessageList.setThumbImage(jsonObject1.getString("thumbImage"));
                    chatMessageList.setMessageDate(jsonObject1.getString("messageDate"));
                    chatMessageList.setMessageId(jsonObject1.getString("messageId"));

                    arrayList.add(chatMessageList);
                }
                AppLoader.appLoader(PLUserChatListActivity.this, "").dismiss();
                userChatListAdapter.notifyDataSetChanged();

            } else if (jsonObject.getString("hookMethod").equalsIgnoreCase(Labels.message) || jsonObject.getString("hookMethod").equalsIgnoreCase(Labels.deletechat)) {
                getMyChatInBox();
            }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace);
        ChatWebSocket.onFailure();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops handling frames while paused; onResume subscribes again.
        if (socketDisposable != null) socketDisposable.dispose();
        super.onPause();
    }

    @OnClick({R.id.lblSearch, R.id.llSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
            case R.id.lblSearch:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
        }
    }

    /**
     * Builds a new list and adapter on each call; the adapter's callback opens the delete dialog
     * for the chat id it reports.
     */
    void loadChats() {
        arrayList.clear();
        arrayList = new ArrayList<>();
        rvChatList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        userChatListAdapter = new PLUserChatListAdapter(arrayList, context, new PLUserChatListAdapter.CallbackListen() {
            @Override
            public void clickItem(String chatId) {
                deleteDialog(chatId);
            }
        });
        rvChatList.setAdapter(userChatListAdapter);
        rvChatList.setNestedScrollingEnabled(false);
    }

    /**
     * Sends the stored token over the socket; any failure is swallowed without a message.
     */
    public void connect() {
        try {
            AppLoader.appLoader(PLUserChatListActivity.this, "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", getToken());
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    private void getMyChatInBox() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // The reply arrives through the subscription in onResume as a chatinbox event.
                jsonObject.put("hookMethod", Labels.chatinbox);
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The chat is deleted only after "Yes"; "No" just closes the dialog.
     */
    void deleteDialog(String chatId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Are you sure you want to delete this chat?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            getDeleteChat(chatId);

        });
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }


    private void getDeleteChat(String chatid) {

        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // The chat id goes out as groupId and this user's getId() as recipient_id; the
                // list refreshes when the deletechat event comes back.
                jsonObject.put("hookMethod", Labels.deletechat);
                jsonObject.put("groupId", chatid);
                jsonObject.put("recipient_id", getId());
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to the menu screen and closes this one instead of going to the previous screen.
        startActivity(new Intent(this, PLMenuActivity.class));
        finish();
        super.onBackPressed();
    }
}
