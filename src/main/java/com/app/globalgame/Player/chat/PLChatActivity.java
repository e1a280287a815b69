/*
 * Runs a one-to-one chat screen over a websocket held in Labels.rxWebSocket. onCreate builds the
 * list adapter over messageListArray, asks the server for history with connectChat, then
 * subscribes to socket text events that are dispatched by their hookMethod: history replies and
 * single messages are appended to the shared list, a deletemessage reply triggers a full reload,
 * and a deletechat reply leaves the screen. Text goes out through sendMsg as type "1". Picked or
 * captured images are uploaded over HTTP, and the returned URL is sent as a type "2" message.
 * Message ids chosen in the adapter land in chatId and drive the delete bar llChatDelete.
 */
package com.app.globalgame.Player.chat;

import android.app.Activity;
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

import hu.agta.rxwebsocket.entities.SocketMessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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

public class PLChatActivity extends BaseActivity {
    PLChatListAdapter chatListAdapter;
    /**
     * The adapter is built over this same list instance, so the socket handler only appends here
     * and then calls chatListAdapter.addMessage.
     */
    ArrayList<ChatMessages> messageListArray = new ArrayList<>();
    /**
     * groupId starts as the "groupId" intent extra and is later replaced by the "id" of any
     * "group" object a socket reply carries; it is the recipient_id of every sent message. type
     * "user" selects the user message list request in connectChat.
     */
    String groupId = "", type = "";
    LinearLayoutManager linearLayoutManager;

    Context context;

    String groupID = "", mediaName = "";
    File fileImage;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell a
     * gallery pick from a camera shot.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Created in onCreate and disposed in onDestroy, so socket events stop reaching this screen's
     * views once it is destroyed.
     */
    private Disposable socketDisposable;

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.ivReceiverAvtar)
    ImageView ivReceiverAvtar;
    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.editMsgSend)
    EditText editMsgSend;
    @BindView(R.id.llChatDelete)
    LinearLayout llChatDelete;
    @BindView(R.id.moreImg)
    ImageView moreImg;
    /**
     * friendID and role are filled only from a "group" object in a socket reply; until one arrives
     * both are empty and tapping llDetail opens nothing.
     */
    String friendID="";
    String role="";
    /**
     * One handler serves seven views, branching on the view id. Sending needs non-blank text: the
     * trimmed text is escaped with escapeJava, so a typed line break goes out as a backslash
     * followed by n, and it is sent as type "1".
     */
    @OnClick({R.id.ivSent, R.id.mediaImg, R.id.imgBackAppbar, R.id.editMsgSend,R.id.moreImg,R.id.llDetail,R.id.deleteImg})
    public void ivSent(View view) {
        if (view.getId() == R.id.ivSent) {
            if (!editMsgSend.getText().toString().trim().equalsIgnoreCase("")) {
                sendMsg(StringEscapeUtils.escapeJava(editMsgSend.getText().toString().trim()), "1");
            } else {
                showAlertDialog(this, "Alert", "Enter Message", "OK");
            }
        } else if (view.getId() == R.id.mediaImg) {

            showPictureDialog();
        } else if (view.getId() == R.id.imgBackAppbar) {
            onBackPressed();
        } else if (view.getId() == R.id.editMsgSend) {
            rvChatList.scrollToPosition(messageListArray.size() - 1);
        }else if(view.getId()==R.id.moreImg){
            popupMenu(view);
        }else if(view.getId()==R.id.llDetail){
            Log.e("ROLE", "ivSent: "+role);

           // Role "2" opens the player profile and "4" the trainer detail, each given friendID;
           // any other role does nothing.
           if(role.equalsIgnoreCase("2")){
                startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id",friendID));
            }else if(role.equalsIgnoreCase("4")){
                startActivity(new Intent(context, PLTrainerDetailActivity.class).putExtra("trainerID",friendID));
            }
        }else if(view.getId()==R.id.deleteImg){
            // chatId is filled by the adapter callback in loadChats; with nothing selected a
            // prompt is shown instead of the confirmation dialog.
            if(chatId.size()==0){
                showAlertDialog(context, "Delete message", "Select message", "Okay");
            }else{
                deleteDialog(chatId);
            }

        }
    }
    void popupMenu(View view){
        PopupMenu popupMenu = new PopupMenu(this,view);
        // Force the popup menu to show item icons
        try {
            // PopupMenu offers no public way to show icons, so its field "mPopup" is read by
            // reflection and setForceShowIcon(true) is called on it. If the field or method is
            // absent, the exception is printed and the menu still opens, without icons.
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

                // Only the delete item is handled, and it asks for confirmation before anything is
                // sent.
                switch (item.getItemId()) {
                    case R.id.delete:
                        deleteConversationDialog(groupId);
                        break;
                }
                return false;
            }
        });

        popupMenu.show();
    }
    /**
     * The groupID parameter hides the field of the same name; callers pass the current groupId.
     */
    void deleteConversationDialog(String groupID){
            new AlertDialog.Builder(context)
                    .setTitle("Are you sure you want to delete this chat?")
                    .setPositiveButton("Yes", (dialog, whichButton) -> {
                        getDeleteConversation(groupID);
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Sends a deletechat request for the group through ChatWebSocket. The screen does not close
     * here; it closes when the server's deletechat event reaches the socket subscriber.
     */
    private void getDeleteConversation(String groupID) {
        try {
            JSONObject javaToJson = new JSONObject();
            try {
                javaToJson.put("hookMethod", Labels.deletechat);
                javaToJson.put("groupId", groupID);
                javaToJson.put("recipient_id", getId());
                ChatWebSocket.sendMyMsg(javaToJson,getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // While messages are selected, back only leaves selection mode: it hides the bar, clears
        // chatId and unchecks every row. A second press closes the screen.
        if(llChatDelete.getVisibility()==View.VISIBLE){
            llChatDelete.setVisibility(View.GONE);
            chatId.clear();
            chatListAdapter.hideAllBoxes();
        }else{
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_chat);

        context = this;

        ButterKnife.bind(this);

        // Both extras stay null when absent; connectChat then fails inside its own try block and
        // sends no history request.
        try {
            groupId = getIntent().getStringExtra("groupId");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
        }

        // loadChats must run before the subscriber can fire, because every list or message event
        // calls chatListAdapter.
        loadChats();
        connectChat();

        // Socket events are handled on the main thread, and every event is read as JSON. A payload
        // that is not JSON, that lacks hookMethod or whose data is no message, is printed and
        // skipped.
        socketDisposable = Labels.rxWebSocket.onTextMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SocketMessageEvent>() {
            @Override
            public void accept(SocketMessageEvent socketMessageEvent) throws Exception {
                Log.e(" socketMessageEvent", "onCreate: " + socketMessageEvent.getText());
                try {
                JSONObject javaToJson = new JSONObject(socketMessageEvent.getText());
                int index;

                // The "group" object is optional. When it is present, the header is shown and
                // groupId, friendID and role are updated from it. When it is absent, getJSONObject
                // throws, the exception is swallowed, and the previous values stay.
                try {
                    JSONObject jsonObject = javaToJson.getJSONObject("group");
                    tvPageTitle.setVisibility(View.VISIBLE);
                    ivReceiverAvtar.setVisibility(View.VISIBLE);
                    moreImg.setVisibility(View.VISIBLE);
                    tvPageTitle.setText(jsonObject.getString("name"));
                    Glide.with(context).load(jsonObject.getString("thumbImage")).transition(DrawableTransitionOptions.withCrossFade()).into(ivReceiverAvtar);
                    groupId=jsonObject.getString("id");
                    friendID=jsonObject.getString("friendUserId");
                    role=jsonObject.getString("friendRole");
                } catch (Exception e) {

                }
                // Every element of "data" is appended to what the list already holds. Only the
                // deletemessage branch empties the list before asking for history again.
                if (javaToJson.getString("hookMethod").equalsIgnoreCase(Labels.chatmessagelist)
                        || javaToJson.getString("hookMethod").equalsIgnoreCase(Labels.usermessagelist)) {
                    JSONArray jsonArray = javaToJson.getJSONArray("data");
                    for (index = 0; index < jsonArray.length(); index++) {
                        Gson gson = new Gson();
                        messageListArray.add(gson.fromJson(jsonArray.get(index).toString(), ChatMessages.class));
                    }
                    AppLoader.appLoader(PLChatActivity.this, "").dismiss();
                    chatListAdapter.addMessage();
                    scrollToLast();
                } else if (javaToJson.getString("hookMethod").equalsIgnoreCase(Labels.message)) {
                    Gson gson = new Gson();
                    ChatMessages status = gson.fromJson(javaToJson.getJSONObject("data").toString(), ChatMessages.class);
                    messageListArray.add(status);
                    chatListAdapter.addMessage();
                    scrollToLast();
                    editMsgSend.requestFocus();

                }else if(javaToJson.getString("hookMethod").equalsIgnoreCase(Labels.deletemessage)){
                    // After a delete, the list is emptied, a fresh adapter is built and the
                    // history is requested again, so the screen redraws from the server's state.
                    messageListArray.clear();
                    loadChats();
                    connectChat();
                }else if(javaToJson.getString("hookMethod").equalsIgnoreCase(Labels.deletechat)){

                    // Goes through onBackPressed, so if messages are selected at that moment this
                    // event only clears the selection.
                    onBackPressed();
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

            }
        });

        ChatWebSocket.onFailure();

    }

    @Override
    protected void onDestroy() {
        // socketDisposable is set in onCreate, so this relies on onCreate having reached the
        // subscribe call.
        socketDisposable.dispose();
        super.onDestroy();
    }
    /**
     * Replaced by whatever list the adapter passes to clickItem; deleteMessage copies it and then
     * clears it.
     */
    List<String> chatId=new ArrayList<>();
    /**
     * Each call creates a new layout manager and adapter over the same messageListArray. The
     * adapter's callback shows the delete bar and stores the selected ids.
     */
    void loadChats() {
        linearLayoutManager = new LinearLayoutManager(context);
        rvChatList.setLayoutManager(linearLayoutManager);
        chatListAdapter = new PLChatListAdapter(messageListArray, context, new PLChatListAdapter.CallbackListen() {
            @Override
            public void clickItem(List<String> id) {
                llChatDelete.setVisibility(View.VISIBLE);
                chatId=id;
                Log.e("TAG", "clickItem: "+chatId);
            }
        });
        rvChatList.setAdapter(chatListAdapter);
        // The list sits inside nsv, which does the scrolling; for that reason scrollToLast scrolls
        // nsv rather than the RecyclerView.
        rvChatList.setNestedScrollingEnabled(false);
        scrollToLast();

    }

    /**
     * Asks the server for the history of groupId. For example, type "user" sends usermessagelist
     * with an extra type "2", while any other type sends chatmessagelist. The reply arrives
     * through the subscriber in onCreate, not here.
     */
    public void connectChat() {
        try {
            JSONObject javaToJson = new JSONObject();
            try {
                javaToJson.put("id", groupId);
                if (type.equalsIgnoreCase("user")) {
                    javaToJson.put("hookMethod", Labels.usermessagelist);
                    javaToJson.put("type", "2");
                } else {
                    javaToJson.put("hookMethod", Labels.chatmessagelist);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ChatWebSocket.sendMyMsg(javaToJson, PLChatActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * type is "1" for text and "2" for a media URL from uploadMedia. The request goes straight to
     * Labels.rxWebSocket, not through ChatWebSocket. The sent message appears in the list only
     * when the server echoes it back as a message event.
     */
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
        // The JSONObject's own string form is read into Gson before sending. Only the result of
        // sendMessage is used; myCustomJson is never read.
        String src = javaToJson.toString();
        Gson gson = new Gson();
        JsonObject myCustomJson = gson.fromJson(src, JsonObject.class);
        Labels.rxWebSocket.sendMessage(gson.fromJson(src, JsonObject.class).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                // Runs once the socket reports the send, clearing the input for the next message.
                scrollToLast();
                editMsgSend.setText("");
                editMsgSend.requestFocus();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                // On a send error the socket is reconnected, but the message is not queued or
                // resent and the text stays in the input.
                Log.e("TAG", "sendMsg: " + error.getMessage());
                Labels.rxWebSocket.connect();
                Log.e("TAG", "sendMsg123: ");
            }
        });

    }
    /**
     * Confirms before deleting; "Yes" passes the same chatId list on to deleteMessage.
     */
    void deleteDialog(List<String> id) {
        new android.app.AlertDialog.Builder(this)
                .setTitle("Are you sure you want to delete this message?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMessage(id);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * The selected ids go into a new ArrayList, so clearing id just below does not empty the list
     * stored in the request. Selection mode is closed before sending, and the server's
     * deletemessage event then reloads the whole history.
     */
    public void deleteMessage(List<String> id) {
        JSONObject jsonId = new JSONObject();
        try {
            jsonId.put("hookMethod", Labels.deletemessage);
            jsonId.put("id",new ArrayList<>(id));
            jsonId.put("recipient_id",getId());
            id.clear();
            chatListAdapter.hideAllBoxes();
            llChatDelete.setVisibility(View.GONE);
            ChatWebSocket.sendMyMsg(jsonId,getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Item 0 opens the gallery picker and item 1 the camera; both report back through
     * onActivityResult.
     */
    private void showPictureDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Select picture");
        String[] attachItems = {"Gallery", "Camera"};
        builder.setItems(attachItems, new DialogInterface.OnClickListener() {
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
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's external Pictures folder under name; an existing
     * file of that name is overwritten. If writing fails, the stack trace is printed and f is
     * still returned.
     */
    public static File bitmapToFile(Context context, Bitmap bmp, String name) {
        File f = null;
        try {
            f = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + name);
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns before either branch runs, so no upload starts.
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
            if (resultCode == Activity.RESULT_OK) {
                // With no output file given to the camera intent, the result carries only a small
                // bitmap in the "data" extra, and that bitmap is what gets uploaded.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                // The fixed file name means each new camera shot replaces the previous one on
                // disk.
                fileImage = bitmapToFile(this, thumbnail, "GlobalGame.png");

                uploadMedia();
            }
        }

    }


    /**
     * Inserts the bitmap into the shared media store with the title "avtar" and turns the returned
     * string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row for the picked Uri. "" comes back only when there is
     * no resolver or the query returns no cursor. Any failure while reading the row is thrown to
     * the caller, which then sets fileImage to null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Does nothing when fileImage is null. Otherwise the file is posted as form part "files",
     * always named "avtar.png", together with a type value "1". A loader is shown before the call
     * and dismissed in both callbacks.
     */
    public void uploadMedia() {

        if (fileImage != null) {

            MultipartBody.Part part = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));

            RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
                Call<Object> call = apiInterface.mediaUpload(type, part);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            int responseCode = response.code();
                            switch (responseCode) {
                                case 200:
                                    // The body arrives as a generic Object, so it is turned back
                                    // into JSON text with Gson and read with org.json. A missing
                                    // status, message or base_url key throws, and the catch below
                                    // shows its message as a toast.
                                    String src = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(src);
                                    String status = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    String base_url = jsonObject.getString("base_url");

                                    // On success only the first element of "data" is used:
                                    // base_url and mediaName are joined, so "B/" and "x.png" give
                                    // "B/x.png", and that URL is sent as a type "2" message. An
                                    // empty "data" array sends nothing.
                                    if (status.equals("1")) {
                                        JSONArray dataArray = jsonObject.getJSONArray("data");

                                        if (dataArray.length() > 0) {
                                            JSONObject obj = dataArray.getJSONObject(0);
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", obj);
                                            String mediaThumbUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", obj);
                                            String mediaUrl = base_url + mediaName;

                                            sendMsg(mediaUrl, "2");

                                        }

                                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                        SharedPref.clearLogin(context);
                                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finishAffinity();
                                    } else {
                                        showAlertDialog(PLChatActivity.this, "Alert", message, "OK");
                                    }

                                    break;
                                // Only 200, 404 and 500 are handled; any other code just dismisses
                                // the loader.
                                case 404:
                                    Toast.makeText(PLChatActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;

                                case 500:
                                    Toast.makeText(PLChatActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(PLChatActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable throwable) {
                        // On a network failure only the loader is dismissed; the user sees no
                        // message.
                        AppLoader.appLoader(context, "").dismiss();

                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * The Handler is created on the calling thread, and every shown caller runs on the main
     * thread. The scroll to the bottom is posted 100 ms later, after the current event has been
     * handled, while the focus request happens at once.
     */
    void scrollToLast() {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nsv.fullScroll(View.FOCUS_DOWN);
                }
            }, 100);
            editMsgSend.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
