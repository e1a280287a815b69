/*
 * Shows the trainer's chat inbox, kept up to date over a shared web socket. Each onResume builds a
 * fresh adapter around a fresh list, sends the token and then an inbox request, and subscribes to
 * socket text. An inbox reply rebuilds the list in place, while a new-message or delete-chat event
 * triggers another inbox request. Typing in the search box filters through the adapter, and
 * clearing it repeats the resume-time reload. Deleting goes from the adapter callback through a
 * confirm dialog to a deletechat request, whose event then refreshes the inbox.
 */
package com.app.globalgame.Trainer.chat;

import android.app.Dialog;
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
import com.app.globalgame.R;
import com.app.globalgame.SearchUserActivity;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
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

public class TRUserChatListActivity extends BaseActivity {

    Context context;

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;

    @BindView(R.id.txtSearch)
    EditText txtSearch;

    @BindView(R.id.cardView)
    LinearLayout cardView;

    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Must be the same object the current adapter holds, because socket replies fill this list and
     * then only notify the adapter. loadChats assigns both together.
     */
    ArrayList<ChatMessageList> arrayList = new ArrayList<>();
    /**
     * Subscription to socket text. It is replaced on each resume and disposed on pause.
     */
    Disposable socketDisposable;
    TRUserChatListAdapter userChatListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tr_user_chat_list);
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
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters the current rows without contacting the server.
                if (!editable.toString().equalsIgnoreCase("")) {
                    userChatListAdapter.getFilter().filter(editable.toString());
                } else {
                    // An empty box rebuilds the adapter and asks the server for the inbox again,
                    // as onResume does.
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


    @Override
    protected void onResume() {
        // The list and adapter are created before the subscription, so a handled reply always has
        // an adapter to notify.
        loadChats();
        connect();
        getMyChatInBox();

        // Without this, each resume would add another subscriber and every message would be
        // handled once per resume.
        if (socketDisposable != null) socketDisposable.dispose();
        // Results are observed on the main thread, so the handler can update views directly.
        socketDisposable = Labels.rxWebSocket.onTextMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketMessageEvent -> {
                    Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
                    try {
                    JSONObject jsonObject = new JSONObject(socketMessageEvent.getText());
                    // Messages are dispatched by their hookMethod field, and any other hook is
                    // ignored.
                    if (jsonObject.getString("hookMethod").equalsIgnoreCase(Labels.chatinbox)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // An empty inbox shows tvMsg and hides the list card; a non-empty one does
                        // the reverse.
                        if (jsonArray.length()==0){
                            tvMsg.setVisibility(View.VISIBLE);
                            cardView.setVisibility(View.GONE);
                        }else {
                            tvMsg.setVisibility(View.GONE);
                            cardView.setVisibility(View.VISIBLE);
                        }
                        tvMsg.setText(getString(R.string.Seemslike));
                        // Cleared in place rather than replaced, which keeps the adapter's
                        // reference valid.
                        arrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Every listed key must be present. A missing key throws and is caught
                            // below, which leaves the list partly filled.
                            JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                            ChatMessageList listAll = new ChatMessageList();
                            listAll.setId(jsonObject1.getString("id"));
                            listAll.setName(jsonObject1.getString("name"));
                            listAll.setImage(jsonObject1.getString("image"));
                            listAll.setType(jsonObject1.getString("type"));
                            listAll.setUnreadMessages(jsonObject1.getString("unreadMessages"));
                            listAll.setMessage(jsonObject1.getString("message"));
                            listAll.setThumbImage(jsonObject1.getString("thumbImage"));
                            listAll.setMessageDate(jsonObject1.getString("messageDate"));
                            listAll.setMessageId(jsonObject1.getString("messageId"));

                            arrayList.add(listAll);
                        }
                        Dialog dd = AppLoader.appLoader(TRUserChatListActivity.this, "");
                        dd.dismiss();

                        userChatListAdapter.notifyDataSetChanged();
                    } else if (jsonObject.getString("hookMethod").equalsIgnoreCase(Labels.message) ||
                            jsonObject.getString("hookMethod").equalsIgnoreCase(Labels.deletechat)) {
                        // A new message or a deleted chat changes the inbox, so the full inbox is
                        // requested again and the reply takes the branch above.
                        getMyChatInBox();
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);

        ChatWebSocket.onFailure();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops socket handling while the screen is not in front. onResume subscribes again.
        if (socketDisposable != null) socketDisposable.dispose();
        super.onPause();
    }

    /**
     * Both the label and its container open the user search screen.
     */
    @OnClick({R.id.lblSearch,R.id.llSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lblSearch:
            case R.id.llSearch:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
        }
    }


    /**
     * Replaces the list and adapter each time. The adapter's callback opens the delete dialog with
     * the id it reports.
     */
    void loadChats() {
        arrayList.clear();
        arrayList = new ArrayList<>();
        rvChatList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
         userChatListAdapter = new TRUserChatListAdapter(arrayList, context, new TRUserChatListAdapter.CallbackListen() {
             @Override
             public void clickItem(String recipient_id) {
                 deleteDialog(recipient_id);
             }
         });
        rvChatList.setAdapter(userChatListAdapter);
        rvChatList.setNestedScrollingEnabled(false);

    }


    /**
     * Shows a loader and sends the stored token. A JSON error is printed and any other failure is
     * dropped.
     */
    public void connect() {
        try {
            AppLoader.appLoader(TRUserChatListActivity.this, "");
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

    /**
     * The reply comes back through the subscription set up in onResume, not as a return value.
     */
    private void getMyChatInBox() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hookMethod", Labels.chatinbox);
                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only "Yes" sends the delete; "No" just closes the dialog.
     */
    void deleteDialog(String recipient_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Are you sure you want to delete this chat?");
        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> getDeleteChat(recipient_id));
        alertDialogBuilder.setNegativeButton("No", (dialog, which) ->
                dialog.dismiss());
        alertDialogBuilder.show();
    }

    private void getDeleteChat(String recipient_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hookMethod", Labels.deletechat);
                // The id from the adapter goes in groupId, and the value from getId() goes in
                // recipient_id.
                jsonObject.put("groupId", recipient_id);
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
        // Back opens the trainer menu and finishes this screen.
        startActivity(new Intent(this, TRMenuActivity.class));
        finish();
        super.onBackPressed();
    }
}
