/*
 * Shows one chat conversation for a trainer and keeps it in step with a WebSocket feed. onCreate
 * binds the views, builds the list adapter over messageListArray, asks the socket for the history
 * of groupId through connectChat, and subscribes to incoming text frames. Each frame is dispatched
 * on its "hookMethod" to append history or a single message, to reload after a message deletion,
 * or to leave after the chat is deleted. Outgoing text and uploaded media URLs leave through
 * sendMsg, while message selection reported by the adapter fills chatId, which the delete bar, the
 * delete button and the back button act on.
 */
package com.app.globalgame.Trainer.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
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
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ChatMessages;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

public class TRChatActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used wherever a Context is needed: the adapter, Glide,
     * dialogs, intents and the upload loader.
     */
    Context context;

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
    @BindView(R.id.llChatDelete)
    LinearLayout llChatDelete;

    /**
     * Recreated by every loadChats call; the socket handler calls addMessage on whichever instance
     * is current after appending to messageListArray.
     */
    TRChatListAdapter chatListAdapter;
    LinearLayoutManager linearLayoutManager;


    /**
     * Shared with the adapter: only the socket handler appends to it, and a deletemessage frame
     * clears it before loadChats, so the adapter must keep working on this same list object.
     */
    ArrayList<ChatMessages> messageListArray = new ArrayList<>();

    /**
     * groupId and type come from the intent; groupId and friendID and role are then overwritten by
     * any frame that carries a "group" object, and until then role and friendID stay empty, so the
     * llDetail click opens nothing.
     */
    String groupId = "";
    String type = "";
    String role = "";
    String friendID = "";


    /**
     * Set in onActivityResult and read by uploadMedia; null means there is nothing to upload.
     */
    File fileImage;
    String mediaName = "";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Kept so onDestroy can end the subscription and stop frames from reaching the views of a
     * destroyed activity.
     */
    private Disposable socketDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tr_chat);
        context = this;
        ButterKnife.bind(this);
        try {
            groupId = getIntent().getStringExtra("groupId");
            type = getIntent().getStringExtra("type");
        } catch (Exception ev) {
        }


        // loadChats has to run before any frame is handled because the handler calls
        // chatListAdapter.addMessage; connectChat then requests the history, which comes back as a
        // chatmessagelist or usermessagelist frame.
        loadChats();
        connectChat();
        // Frames are received on an io thread and observed on the main thread, so every view
        // update below runs on the UI thread.
        socketDisposable = Labels.rxWebSocket.onTextMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketMessageEvent -> {
                    Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
                    // A frame that is not valid JSON, that has no "hookMethod" or whose data is no
                    // message makes this handler throw. The error is printed and the subscription keeps receiving
                    // frames.
                    try {
                    JSONObject jsonObjWebSocketResp = new JSONObject(socketMessageEvent.getText());
                    try {
                        // The "group" object is optional; when it is missing, getJSONObject
                        // throws, the inner catch skips the header update and the earlier ids stay
                        // in place.
                        JSONObject userDetail = jsonObjWebSocketResp.getJSONObject("group");
                        tvPageTitle.setVisibility(View.VISIBLE);
                        ivReceiverAvtar.setVisibility(View.VISIBLE);
                        moreImg.setVisibility(View.VISIBLE);
                        tvPageTitle.setText(userDetail.getString("name"));
                        Glide.with(context).load(userDetail.getString("thumbImage"))
                                .transition(DrawableTransitionOptions.withCrossFade()).into(ivReceiverAvtar);
                        // From here on sends, the delete menu and the detail click use the ids the
                        // server reported rather than the intent extras.
                        groupId = userDetail.getString("id");
                        friendID = userDetail.getString("friendUserId");
                        role = userDetail.getString("friendRole");
                    } catch (Exception ex) {

                    }
                    // A history frame appends every element of its "data" array; for example a
                    // frame holding 3 messages adds 3 entries and then makes one addMessage call
                    // and one scroll.
                    if (jsonObjWebSocketResp.getString("hookMethod").equalsIgnoreCase(Labels.chatmessagelist) || jsonObjWebSocketResp.getString("hookMethod").equalsIgnoreCase(Labels.usermessagelist)) {
                        JSONArray jsonArrayChatListing = jsonObjWebSocketResp.getJSONArray("data");
                        for (int i = 0; i < jsonArrayChatListing.length(); i++) {
                            Gson gsonInnerMessageDetail = new Gson();
                            ChatMessages messageListModel = gsonInnerMessageDetail.fromJson((jsonArrayChatListing.get(i)).toString(), ChatMessages.class);
                            messageListArray.add(messageListModel);
                        }
                        AppLoader.appLoader(TRChatActivity.this, "").dismiss();
                        chatListAdapter.addMessage();
                        scrollToLast();
                    } else if (jsonObjWebSocketResp.getString("hookMethod").equalsIgnoreCase(Labels.message)) {
                        Gson gsonInnerMessageDetail = new Gson();
                        ChatMessages messageListModel = gsonInnerMessageDetail.fromJson((jsonObjWebSocketResp.getJSONObject("data")).toString(), ChatMessages.class);

                        messageListArray.add(messageListModel);

                        chatListAdapter.addMessage();
                        scrollToLast();
                        editMsgSend.requestFocus();
                    } else if (jsonObjWebSocketResp.getString("hookMethod").equalsIgnoreCase(Labels.deletemessage)) {
                        messageListArray.clear();
                        loadChats();
                        connectChat();
                    } else if (jsonObjWebSocketResp.getString("hookMethod").equalsIgnoreCase(Labels.deletechat)) {
                        // onBackPressed only closes the selection bar when it is visible, so in
                        // that state this frame does not leave the screen.
                        onBackPressed();
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);

        ChatWebSocket.onFailure();
    }

    /**
     * Ids of the messages currently selected in the adapter; deleteImg needs it to be non-empty,
     * and deleteMessage and onBackPressed empty it.
     */
    List<String> chatId = new ArrayList<>();

    /**
     * Builds a fresh layout manager and adapter on messageListArray; called at start and again
     * after every deletemessage frame.
     */
    void loadChats() {
        linearLayoutManager = new LinearLayoutManager(context);
        rvChatList.setLayoutManager(linearLayoutManager);

        // Each selection change shows the delete bar and stores the list object the adapter
        // passes, so clearing chatId later empties that same object.
        chatListAdapter = new TRChatListAdapter(messageListArray, context, new TRChatListAdapter.CallbackListen() {
            @Override
            public void clickItem(List<String> chatId_1) {
                llChatDelete.setVisibility(View.VISIBLE);
                chatId = chatId_1;
                Log.e("TAG", "clickItem: " + chatId);
            }
        });

        rvChatList.setAdapter(chatListAdapter);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is the
        // view scrollToLast moves.
        rvChatList.setNestedScrollingEnabled(false);
        scrollToLast();
    }

    /**
     * Asks for the conversation history: type "user" selects usermessagelist with "type" "2", any
     * other type selects chatmessagelist; the answer is handled in the onCreate subscription.
     */
    public void connectChat() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", groupId);
                if (type.equalsIgnoreCase("user")) {
                    jsonObject.put("hookMethod", Labels.usermessagelist);
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("hookMethod", Labels.chatmessagelist);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ChatWebSocket.sendMyMsg(jsonObject, TRChatActivity.this);
        } catch (Exception ed) {
        }
    }

    /**
     * One handler for seven views, dispatched on the clicked view's id; the binding class routes
     * every one of these clicks here.
     */
    @OnClick({R.id.ivSent, R.id.mediaImg, R.id.imgBackAppbar, R.id.editMsgSend, R.id.moreImg, R.id.llDetail, R.id.deleteImg})
    public void ivSent(View view) {
        if (view.getId() == R.id.ivSent) {
            String inputMsg = "";
            // Whitespace-only input raises an alert instead of sending; otherwise the trimmed text
            // is Java-escaped, so a newline becomes a backslash followed by n and a quote gains a
            // backslash, and it is sent with type "1".
            if (!editMsgSend.getText().toString().trim().equalsIgnoreCase("")) {
                inputMsg = StringEscapeUtils.escapeJava(editMsgSend.getText().toString().trim());
                sendMsg(inputMsg, "1");
            } else {
                showAlertDialog(TRChatActivity.this, "Alert", "Enter Message", "OK");
            }
        } else if (view.getId() == R.id.mediaImg) {
            showPictureDialog();
        } else if (view.getId() == R.id.imgBackAppbar) {
            onBackPressed();
        } else if (view.getId() == R.id.editMsgSend) {
            rvChatList.scrollToPosition(messageListArray.size() - 1);
        } else if (view.getId() == R.id.moreImg) {
            popupMenu(view);
        } else if (view.getId() == R.id.llDetail) {
            Log.e("ROLE", "ivSent: " + role);
            // Role "2" opens the player profile and role "4" the trainer detail, both with
            // friendID; any other role, including the initial empty one, does nothing.
            if (role.equalsIgnoreCase("2")) {
                startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", friendID));
            } else if (role.equalsIgnoreCase("4")) {
                startActivity(new Intent(context, PLTrainerDetailActivity.class).putExtra("trainerID", friendID));
            }
        } else if (view.getId() == R.id.deleteImg) {
            // Deleting needs at least one selected message; with none, only an alert is shown.
            if (chatId.size() == 0) {
                showAlertDialog(context, "Delete message", "Select message", "Okay");
            } else {
                deleteDialog(chatId);
            }
        }
    }

    /**
     * Uses reflection to find PopupMenu's private "mPopup" field and call setForceShowIcon(true)
     * on it so the menu shows its icons; if the field or method cannot be reached, the exception
     * is printed and the menu is shown without icons.
     */
    void popupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(TRChatActivity.this, view);
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.delete_chat_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.delete) {
                    deleteConversationDialog(groupId);
                }
                // Only the delete item is handled, and returning false reports the click as not
                // consumed.
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Confirms before removing the whole conversation; "Yes" sends the deletechat request, and the
     * screen closes only when the matching deletechat frame comes back through the socket.
     */
    void deleteConversationDialog(String chatId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Are you sure you want to delete this chat?");
        builder.setPositiveButton("Yes", (DialogInterface.OnClickListener) (dialog, which) -> {
            getDeleteConversation(chatId);
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Sends the deletechat request for the given group; a JSONException is printed and any other
     * exception is dropped without sending.
     */
    private void getDeleteConversation(String chatId) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hookMethod", Labels.deletechat);
                jsonObject.put("groupId", chatId);
                jsonObject.put("recipient_id", getId());

                ChatWebSocket.sendMyMsg(jsonObject, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ed) {
        }
    }

    /**
     * Sends one chat message to groupId, where type "1" marks text and type "2" marks a media URL
     * produced by uploadMedia.
     */
    public void sendMsg(String inputMsg, String mediaOrTxt) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("hookMethod", Labels.message);
            msg.put("message", inputMsg);
            msg.put("recipient_id", groupId);
            msg.put("type", mediaOrTxt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson1 = new Gson();
        String string1 = msg.toString();
        JsonObject jsonObject1 = gson1.fromJson(string1, JsonObject.class);
        // On success the input is cleared and refocused; errors are swallowed, so on a failed send
        // the typed text stays in the box.
        Labels.rxWebSocket.sendMessage(jsonObject1.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        jsonElement -> {
                            scrollToLast();
                            editMsgSend.setText("");
                            editMsgSend.requestFocus();

                        }, throwable -> {
                        });
    }

    /**
     * Confirms before deleting the selected messages; "Yes" hands the same list on to
     * deleteMessage.
     */
    void deleteDialog(List<String> chatId) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setTitle("Are you sure you want to delete this message?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            deleteMessage(chatId);
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Sends the selected ids, then ends selection mode right away by hiding the boxes, emptying
     * chatId and hiding the bar; the list itself refreshes when the deletemessage frame arrives.
     */
    public void deleteMessage(List<String> chatId) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("hookMethod", Labels.deletemessage);
            // copy, since the selection list is cleared before sending
            msg.put("id", new ArrayList<>(chatId));
            msg.put("recipient_id", getId());
            chatListAdapter.hideAllBoxes();
            chatId.clear();
            llChatDelete.setVisibility(View.GONE);
            ChatWebSocket.sendMyMsg(msg, getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Item index 0 opens the gallery picker and index 1 the camera; both answers come back through
     * onActivityResult.
     */
    private void showPictureDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Select picture");
        String[] items = {"Gallery",
                "Camera"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        choosePhotoFromGallery();
                        break;
                    case 1:
                        takePhotoFromCamera();
                        break;
                }
            }
        });
        builder.show();
    }

    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's external Pictures directory under the given name,
     * replacing earlier content because FileOutputStream truncates the file; on any exception the
     * trace is printed and whatever File reference was built is returned.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            file.createNewFile();
            //write the bytes in file
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here for both request codes, so no upload starts.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // If the path cannot be resolved, fileImage is cleared and uploadMedia sends
                    // nothing.
                    fileImage = new File(getRealPathFromURI(contentURI));
                } catch (Exception e) {
                    fileImage = null;
                    e.printStackTrace();
                }
                uploadMedia();
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap in the
                // "data" extra; it is saved as GlobalGame.png, replacing the previous capture,
                // before upload.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                fileImage = bitmapToFile(TRChatActivity.this, bm, "GlobalGame.png");
                uploadMedia();
            }
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore images with the title "avtar" and returns the
     * URI string that insertImage reports, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row for the content URI; it returns "" when there is no
     * resolver or the query yields no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Uploads fileImage as the multipart part "files" with type "1"; on status "1" the first data
     * entry's mediaName is joined to base_url, so base_url "B/" with mediaName "m.png" gives
     * "B/m.png", which is then sent as a type "2" message.
     */
    public void uploadMedia() {
        if (fileImage != null) {
            MultipartBody.Part files = MultipartBody.Part.createFormData("files", "avtar.png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            RequestBody type = RequestBody.create(
                    MediaType.parse("multipart/form-data"), "1");

            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
                Call<Object> call = apiInterface.mediaUpload(type, files);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            // Only 200, 404 and 500 are handled; any other status code just leaves
                            // the loader dismissed with no message.
                            switch (response.code()) {
                                case 200:
                                    String body = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(body);
                                    String responseStatus = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    String baseMediaUr = jsonObject.getString("base_url");
                                    if (responseStatus.equals("1")) {
                                        JSONArray array = jsonObject.getJSONArray("data");
                                        if (array.length() > 0) {
                                            JSONObject obj = array.getJSONObject(0);
                                            String id = JsnParse.getI(context).getValFromJsn("mediaName", obj);
                                            JsnParse.getI(context).getValFromJsn("medialThumUrl", obj);
                                            mediaName = id;
                                            String originalUrl = baseMediaUr + id;

                                            sendMsg(originalUrl, "2");
                                        }
                                    } else if (responseStatus.equals("2") || responseStatus.equalsIgnoreCase("5")) {
                                        SharedPref.clearLogin(context);
                                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finishAffinity();
                                    } else {
                                        showAlertDialog(TRChatActivity.this, "Alert", message, "OK");
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(TRChatActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(TRChatActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(TRChatActivity.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A failed request only dismisses the loader; the user gets no message.
                        AppLoader.appLoader(context, "").dismiss();
                    }
                });
            } catch (Exception ex) {
                Toast.makeText(TRChatActivity.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }


    /**
     * Posts a scroll of the outer scroll view to its bottom after 100 ms, so rows just added to
     * the list are laid out before the bottom is measured, and refocuses the input.
     */
    void scrollToLast() {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(() -> nsv.fullScroll(View.FOCUS_DOWN), 100);
            editMsgSend.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (socketDisposable != null) {
            socketDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //hide all cross
        if (llChatDelete.getVisibility() == View.VISIBLE) {
            llChatDelete.setVisibility(View.GONE);
            chatListAdapter.hideAllBoxes();
            chatId.clear();
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
