/*
 * Runs one conversation for the owner over the shared Labels.rxWebSocket. onCreate sets up the
 * list adapter, sends a history request through connectChat and subscribes to incoming text
 * frames. Each frame may refresh the header and the ids in groupId, friendID and role, and its
 * hookMethod decides whether the list is replaced, extended or reloaded, or the screen closed.
 * Text goes out as a socket frame, while an image is first picked or shot, uploaded over HTTP, and
 * its returned URL sent as a type "2" message. The adapter's selection callback fills chatId and
 * shows the delete bar, which deleteMessage and onBackPressed both hide again.
 */
package com.app.globalgame.Ground.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ChatMessages;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The owner's side of one conversation, as PLChatActivity is the player's: history and live
 * messages over Labels.rxWebSocket, text and image messages, multi-select delete of messages and
 * deleting the whole chat.
 */
public class GDChatActivity extends BaseActivity {
    /**
     * Built in loadChats, which onCreate runs before subscribing, so every frame finds an adapter
     * to notify.
     */
    GDChatListAdapter chatListAdapter;
    /**
     * The adapter holds this same list, so frames change it in place and then notify the adapter
     * instead of replacing it.
     */
    ArrayList<ChatMessages> messageListArray = new ArrayList<>();
    /**
     * Ids ticked for deletion; once the adapter reports a selection this field points at the
     * adapter's own list, so clearing it clears that list too.
     */
    List<String> chatId = new ArrayList<>();
    /**
     * groupId starts as the intent extra and is replaced by the server's id from the first frame
     * that has a "group" object; friendID and role stay empty until then, so tapping the header
     * opens nothing before that frame.
     */
    String groupId = "", type = "", friendID = "", role = "";
    Context context;
    /**
     * Set in onActivityResult right before uploadMedia reads it.
     */
    File fileImage;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Disposed in onDestroy so a closed screen stops handling frames from the shared socket.
     */
    Disposable socketDisposable;

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.ivReceiverAvtar)
    ImageView ivReceiverAvtar;
    @BindView(R.id.moreImg)
    ImageView moreImg;
    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.editMsgSend)
    EditText editMsgSend;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.llChatDelete)
    LinearLayout llChatDelete;

    /**
     * One handler for all six clickable views, branching on the view id.
     */
    @OnClick({R.id.moreImg, R.id.llDetail, R.id.ivSent, R.id.mediaImg, R.id.imgBackAppbar, R.id.deleteImg})
    public void ivSent(View view) {
        if (view.getId() == R.id.ivSent) {
            // Whitespace-only input counts as empty; otherwise the trimmed text is Java-escaped,
            // so typing say "hi" sends say \"hi\" as a type "1" message.
            if (!editMsgSend.getText().toString().trim().equalsIgnoreCase("")) {
                sendMsg(StringEscapeUtils.escapeJava(editMsgSend.getText().toString().trim()), "1");
            } else {
                showAlertDialog(this, "Alert", "Enter Message", "OK");
            }
        } else if (view.getId() == R.id.mediaImg) {
            showPictureDialog();
        } else if (view.getId() == R.id.imgBackAppbar) {
            onBackPressed();
        } else if (view.getId() == R.id.moreImg) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.delete_chat_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete) {
                    // The menu item only opens a confirmation; the chat is deleted only on "Yes".
                    new AlertDialog.Builder(context)
                            .setTitle("Are you sure you want to delete this chat?")
                            .setPositiveButton("Yes", (dialog, which) -> deleteChat())
                            .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
                }
                return false;
            });
            popupMenu.show();
        } else if (view.getId() == R.id.llDetail) {
            // Role "2" opens a player profile and "4" a trainer's details; any other role,
            // including the empty one before the first group frame, does nothing.
            if (role.equalsIgnoreCase("2")) {
                startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", friendID));
            } else if (role.equalsIgnoreCase("4")) {
                startActivity(new Intent(context, PLTrainerDetailActivity.class).putExtra("trainerID", friendID));
            }
        } else if (view.getId() == R.id.deleteImg) {
            // With no message ticked the delete button only shows an alert.
            if (chatId.size() == 0) {
                showAlertDialog(context, "Delete message", "Select message", "Okay");
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("Are you sure you want to delete this message?")
                        .setPositiveButton("Yes", (dialog, which) -> deleteMessage())
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_chat);
        context = this;
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");

        // Order matters: the adapter must exist before the subscription can deliver a frame, and
        // connectChat asks for the history that comes back as a list frame.
        loadChats();
        connectChat();
        // Frames are observed on the main thread because every branch touches views or the
        // adapter.
        socketDisposable = Labels.rxWebSocket.onTextMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(socketMessageEvent -> {
            // Each frame is parsed inside its own try, so a frame that fails to parse is printed
            // and skipped while the subscription keeps delivering later frames.
            try {
            JSONObject frame = new JSONObject(socketMessageEvent.getText());
            JSONObject group = frame.optJSONObject("group");
            // The header shows only after a frame carries a group; from then on sendMsg and
            // deleteChat address the server's id held in groupId.
            if (group != null) {
                tvPageTitle.setVisibility(View.VISIBLE);
                ivReceiverAvtar.setVisibility(View.VISIBLE);
                moreImg.setVisibility(View.VISIBLE);
                tvPageTitle.setText(group.getString("name"));
                Glide.with(context).load(group.getString("thumbImage")).into(ivReceiverAvtar);
                groupId = group.getString("id");
                friendID = group.getString("friendUserId");
                role = group.getString("friendRole");
            }
            String hookMethod = frame.getString("hookMethod");
            if (hookMethod.equalsIgnoreCase(Labels.chatmessagelist) || hookMethod.equalsIgnoreCase(Labels.usermessagelist)) {
                // A list frame replaces the whole conversation: the list is emptied and refilled
                // from data in the order the server sent.
                messageListArray.clear();
                JSONArray data = frame.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    messageListArray.add(new Gson().fromJson(data.get(i).toString(), ChatMessages.class));
                }
                chatListAdapter.notifyDataSetChanged();
                scrollToLast();
            } else if (hookMethod.equalsIgnoreCase(Labels.message)) {
                // A single new message is appended at the end and the view scrolled down to it.
                messageListArray.add(new Gson().fromJson(frame.getJSONObject("data").toString(), ChatMessages.class));
                chatListAdapter.addMessage();
                scrollToLast();
            } else if (hookMethod.equalsIgnoreCase(Labels.deletemessage)) {
                // Deletion is not applied locally; the conversation is asked for again and the
                // next list frame replaces the rows.
                connectChat();
            } else if (hookMethod.equalsIgnoreCase(Labels.deletechat)) {
                // The server's deletechat frame is what closes this screen, also after a
                // deleteChat sent from here.
                finish();
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace);
        ChatWebSocket.onFailure();
    }

    @Override
    protected void onDestroy() {
        socketDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; with the delete bar hidden it closes the screen.
        if (llChatDelete.getVisibility() == View.VISIBLE) {
            llChatDelete.setVisibility(View.GONE);
            // Clears the adapter's selection list as well, since chatId refers to it after a
            // selection.
            chatId.clear();
            chatListAdapter.hideAllBoxes();
        } else {
            super.onBackPressed();
        }
    }

    void loadChats() {
        rvChatList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter calls back with its list of selected ids when selection starts or changes;
        // the delete bar is shown and chatId takes that list.
        chatListAdapter = new GDChatListAdapter(messageListArray, context, chatIds -> {
            llChatDelete.setVisibility(View.VISIBLE);
            chatId = chatIds;
        });
        rvChatList.setAdapter(chatListAdapter);
        // The list sits inside nsv, which is what scrollToLast scrolls.
        rvChatList.setNestedScrollingEnabled(false);
    }

    /** A "user" chat is asked for by the other user's id, any other by the chat's id. */
    public void connectChat() {
        try {
            JSONObject javaToJson = new JSONObject();
            javaToJson.put("id", groupId);
            // For example type "user" with groupId "8" sends id "8", hookMethod usermessagelist
            // and type "2"; any other type, null included, sends only the id and chatmessagelist.
            if ("user".equalsIgnoreCase(type)) {
                javaToJson.put("hookMethod", Labels.usermessagelist);
                javaToJson.put("type", "2");
            } else {
                javaToJson.put("hookMethod", Labels.chatmessagelist);
            }
            ChatWebSocket.sendMyMsg(javaToJson, getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Type "1" is text, "2" an uploaded image's URL. The input clears once the frame is written. */
    public void sendMsg(String msg, String type) {
        JSONObject javaToJson = new JSONObject();
        try {
            javaToJson.put("hookMethod", Labels.message);
            javaToJson.put("message", msg);
            javaToJson.put("recipient_id", groupId);
            javaToJson.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The frame is written straight to the socket; on a write error the socket is told to
        // connect again and the frame is not resent, so the text stays in the input.
        Labels.rxWebSocket.sendMessage(javaToJson.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only text clears the input; sending an image leaves anything typed in place.
                    if (type.equals("1")) {
                        editMsgSend.setText("");
                    }
                }, error -> Labels.rxWebSocket.connect());
    }

    /** The ids are copied into the frame before the selection is cleared. */
    void deleteMessage() {
        try {
            JSONObject jsonId = new JSONObject();
            jsonId.put("hookMethod", Labels.deletemessage);
            // The selected ids go as a JSON array, e.g. ids "12" and "15" become ["12","15"].
            jsonId.put("id", new JSONArray(chatId));
            jsonId.put("recipient_id", getId());
            ChatWebSocket.sendMyMsg(jsonId, getActivity());
            chatId.clear();
            // Leaves selection mode the same way onBackPressed does.
            chatListAdapter.hideAllBoxes();
            llChatDelete.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The screen closes when the server's deletechat frame comes back. */
    void deleteChat() {
        try {
            JSONObject javaToJson = new JSONObject();
            javaToJson.put("hookMethod", Labels.deletechat);
            // Uses groupId as it stands, which after the first group frame is the server's id
            // rather than the intent extra.
            javaToJson.put("groupId", groupId);
            javaToJson.put("recipient_id", getId());
            ChatWebSocket.sendMyMsg(javaToJson, getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPictureDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("Select picture")
                .setItems(new String[]{"Gallery", "Camera"}, (dialog, which) -> {
                    // Item 0 is the gallery and item 1 the camera, whose intent names no output
                    // file, so its result carries only a small bitmap in the "data" extra.
                    if (which == 0) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                    } else {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data uploads nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == GALLERY) {
            fileImage = new File(getRealPathFromURI(data.getData()));
            uploadMedia();
        } else if (requestCode == CAMERA) {
            // The camera bitmap is written to a file named GlobalGame.png by
            // PLChatActivity.bitmapToFile before upload.
            fileImage = PLChatActivity.bitmapToFile(this, (Bitmap) data.getExtras().get("data"), "GlobalGame.png");
            uploadMedia();
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Reads the media DATA column; the URI's own path is used when the query gives no cursor,
        // no row, no such column or a null value.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null ? cursor.getString(idx) : contentUri.getPath();
        // Only reached when a cursor exists, so every opened cursor is closed.
        cursor.close();
        return path;
    }

    /** Uploads fileImage and sends base_url plus its media name as an image message. */
    public void uploadMedia() {
        // Every upload is named avtar.png in form field "files", whatever its source.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
        RequestBody langType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        // The loader is dismissed in both onResponse and onFailure.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().mediaUpload(langType, part).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    // The untyped body is turned back into JSON with Gson so it can be read as a
                    // JSONObject; a null body or a missing key lands in the catch below and shows
                    // as a toast.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    String status = jsonObject.getString("status");
                    // On status "1" the message is base_url followed by the first entry's
                    // mediaName, so base_url "B/" and mediaName "x.png" send "B/x.png".
                    if (status.equals("1")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        sendMsg(jsonObject.getString("base_url") + dataArray.getJSONObject(0).getString("mediaName"), "2");
                    } else if (status.equals("2") || status.equals("5")) {
                        SharedPref.clearLogin(context);
                        startActivity(new Intent(context, AccountTypeSelectionActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finishAffinity();
                    } else {
                        showAlertDialog(context, "Alert", jsonObject.getString("message"), "OK");
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed request only closes the loader; no message is shown and nothing is
                // sent.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    void scrollToLast() {
        // The 100 ms delay lets the list lay out its new rows before nsv scrolls to the bottom.
        new Handler().postDelayed(() -> nsv.fullScroll(View.FOCUS_DOWN), 100);
    }
}
