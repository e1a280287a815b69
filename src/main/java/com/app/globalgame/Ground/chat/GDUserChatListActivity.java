/*
 * Shows the user's chat inbox as a list fed by a shared web socket. Each resume rebuilds arrayList
 * and its adapter, sends the token and an inbox request through ChatWebSocket, and subscribes to
 * incoming text frames. A chatinbox frame refills arrayList and refreshes the adapter, while
 * message and deletechat frames trigger another inbox request. The subscription is held in
 * socketDisposable from onResume until onPause. Search text filters the adapter by name, clearing
 * it reloads the inbox, and a long press on a row leads through a confirmation dialog to a
 * deletechat request.
 */
package com.app.globalgame.Ground.chat;

import android.annotation.SuppressLint;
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
import com.app.globalgame.Ground.menu.GDMenuActivity;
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

public class GDUserChatListActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.txtSearch)
    EditText txtSearch;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    /**
     * Replaced by every loadChats call, so listeners read this field each time instead of keeping
     * an older adapter.
     */
    GDUserChatListAdapter userChatListAdapter;
    Context context;

    /**
     * Shared with the adapter as its full list: the socket handler clears and refills this same
     * object, so a newly assigned list reaches the adapter only through a following loadChats.
     */
    ArrayList<ChatMessageList> arrayList = new ArrayList<>();
    /**
     * Disposed in onPause and before each new subscription in onResume, so at most one frame
     * handler runs at a time.
     */
    Disposable socketDisposable;

    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_user_chat_list);
        ButterKnife.bind(this);
        context = this;

        tvPageTitle.setText("Chat");

        ///------- on search textChange listener ------///
        txtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query only narrows the adapter's rows by name. An empty field, for
                // example after deleting the last character, rebuilds the list and adapter and
                // asks the server for a fresh inbox, because the filter replaced the rows the
                // adapter shows.
                if (!s.toString().equalsIgnoreCase("")) {
                    userChatListAdapter.getFilter().filter(s.toString());

                } else {
                    // The old list is emptied before it is replaced; loadChats then hands the new
                    // object to a new adapter.
                    arrayList.clear();
                    arrayList = new ArrayList<>();
                    loadChats();
                    connect();
                    getMyChatInBox();

                    BaseActivity.hideKeyBoardFromView(getActivity());
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override  
    protected void onResume() {

        // Same reset as an emptied search: new list and adapter, then the token, then the inbox
        // request whose reply is handled by the subscription below.
        arrayList.clear();
        arrayList = new ArrayList<>();
        loadChats();
        connect();
        getMyChatInBox();



        // Dropping any earlier subscription keeps a second resume from adding a duplicate handler.
        if (socketDisposable != null) socketDisposable.dispose();
        socketDisposable = Labels.rxWebSocket.onTextMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(socketMessageEvent -> {
            Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());

            // A malformed frame, or one without hookMethod, throws here. The error is printed and
            // the subscription keeps receiving frames.
            try {
            JSONObject jSon = new JSONObject(socketMessageEvent.getText());
            // The hookMethod value is compared case-insensitively against the Labels constants to
            // pick how the frame is handled.
            if (jSon.getString("hookMethod").equalsIgnoreCase(Labels.chatinbox)) {

                JSONArray dataJSONArray = jSon.getJSONArray("data");

                // An empty inbox swaps the list card for the message text; one or more entries
                // show the card and hide the text.
                if (dataJSONArray.length() == 0){
                    tvMsg.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.GONE);
                }else {
                    tvMsg.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                }
                tvMsg.setText(getString(R.string.Seemslike));
                // The list is cleared only once the frame has parsed, so a bad frame leaves the
                // previous rows. A missing key in one entry stops the loop with only the rows read
                // so far and skips the notify below.
                arrayList.clear();

                for (int k = 0; k < dataJSONArray.length(); k++) {

                    // Each array element is turned back into a string and parsed again as its own
                    // object.
                    JSONObject chatData = new JSONObject(dataJSONArray.get(k).toString());

                    ChatMessageList chatMessageList = new ChatMessageList();
                    // Every field is read with getString, so each of these nine keys must be
                    // present in every entry.
                    chatMessageList.setId(chatData.getString("id"));
                    chatMessageList.setName(chatData.getString("name"));
                    chatMessageList.setImage(chatData.getString("image"));
                    chatMessageList.setType(chatData.getString("type"));
                    chatMessageList.setUnreadMessages(chatData.getString("unreadMessages"));
                    chatMessageList.setMessage(chatData.getString("message"));
                    chatMessageList.setThumbImage(chatData.getString("thumbImage"));
                    chatMessageList.setMessageDate(chatData.getString("messageDate"));
                    chatMessageList.setMessageId(chatData.getString("messageId"));

                    arrayList.add(chatMessageList);

                }
                AppLoader.appLoader(this, "").dismiss();
                // The adapter holds arrayList by reference, so this redraws the rows just added.
                userChatListAdapter.notifyDataSetChanged();

            }else if(jSon.getString("hookMethod").equalsIgnoreCase(Labels.message)){
                // A new message can change previews and unread counts, so the whole inbox is
                // requested again instead of patching one row.
                getMyChatInBox();

            }else if(jSon.getString("hookMethod").equalsIgnoreCase(Labels.deletechat)){
                // After a deletion the inbox is requested again, so the removed chat drops out
                // once the server answers.
                getMyChatInBox();

            }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, throwable -> {
            throwable.printStackTrace();
        });

        ChatWebSocket.onFailure();
        super.onResume();
    }

    //------ on click method ------//
    @OnClick({R.id.llSearch, R.id.lblSearch})
    public void onClick(View view) {
        // Both search views open the same search screen.
        switch (view.getId()) {
            case R.id.llSearch:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
            case R.id.lblSearch:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
        }
    }

    //------- set adapter view of user chat list ------//
    void loadChats() {
        rvChatList.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        // The adapter calls back here with a row's id when Delete is chosen on a long press; the
        // dialog confirms before anything is sent.
        userChatListAdapter = new GDUserChatListAdapter(arrayList, context,
                new GDUserChatListAdapter.CallbackListen() {
                    @Override
                    public void clickItem(String groupId) {
                        deleteDialog(groupId);
                    }

                });
        rvChatList.setAdapter(userChatListAdapter);
        rvChatList.setNestedScrollingEnabled(false);
    }

    //------ initialize socket connection ---------//
    public void connect() {
        // Sends only the auth token. Any exception other than JSONException is dropped by the
        // outer catch without logging.
        try {
            AppLoader.appLoader(this, "");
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

    //------ get my chat Inbox -------//
    private void getMyChatInBox() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // The request carries only hookMethod; its answer comes back as a chatinbox frame
                // handled by the subscription set up in onResume.
                jsonObject.put("hookMethod", Labels.chatinbox);
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    //------- delete chat dialog ---------//
    void deleteDialog(String groupId){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Yes sends the deletion request; No only closes the dialog and nothing is sent.
        builder.setTitle("Are you sure you want to delete this chat?")
                .setPositiveButton("Yes", (dialogInterface, which) -> {
                    getDeleteChat(groupId);
                })
                .setNegativeButton("No", (dialogInterface, which) -> {

                    dialogInterface.dismiss();
                })
                .show();
    }

    //------ get delete chat -------//
    private void getDeleteChat(String groupId) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // groupId is the row id passed up from the adapter; recipient_id comes from getId
                // in BaseActivity.
                jsonObject.put("hookMethod", Labels.deletechat);
                jsonObject.put("groupId", groupId);
                jsonObject.put("recipient_id", getId());
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        // Setting the field to null as well lets the null check in onResume skip an already
        // disposed subscription.
        if (socketDisposable != null) {
            socketDisposable.dispose();
            socketDisposable = null;
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the menu screen and closes this one.
        startActivity(new Intent(this, GDMenuActivity.class));
        finish();
        super.onBackPressed();
    }
}
