/*
 * Shows one support ticket and lets the user answer it or reopen it. Every request goes through
 * SupportActivity.post with a body built by ticketData. getSingleTicket is the one refresh path:
 * it runs on start, after a reopen and after each accepted reply, refills the shared replies list
 * and switches between the reply bar and the reopen button. An image reply takes two requests in
 * order: onActivityResult uploads the file with mediaUpload, then setTicketReply sends the
 * returned URL as a type "2" reply.
 */
package com.app.globalgame.support;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.Ticket;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One support ticket (extra ticketId): its subject and description, the replies of the user and of
 * support (getSingleTicket), a text or image reply (setTicketReply, mediaUpload) and, once support
 * has closed it, reopening it (reopenTicket).
 */
public class TicketChatListActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.ivReceiverAvtar)
    ImageView ivReceiverAvtar;
    @BindView(R.id.llSent)
    LinearLayout llSent;
    @BindView(R.id.rvChatList)
    RecyclerView rvChatList;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.etReply)
    EditText etReply;
    @BindView(R.id.ivSent)
    ImageButton ivSent;

    /**
     * Looked up with findViewById in onCreate, not bound, and read by getSingleTicket's callback,
     * so it must be set before the first fetch.
     */
    View btnReopen;
    String ticketId = "";
    /**
     * The same list object is handed to the adapter and is cleared and refilled in place by
     * getSingleTicket, so repeated refreshes never duplicate replies.
     */
    ArrayList<Ticket> replies = new ArrayList<>();
    TicketChatListAdapter ticketChatListAdapter;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera capture
     * (2); any code other than GALLERY is handled as a camera result.
     */
    private int GALLERY = 1, CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_chat_list);
        ButterKnife.bind(this);
        // Used both in the page title, after the support label and " #", and as the ticketId of
        // every request body.
        ticketId = getIntent().getStringExtra("ticketId");
        tvPageTitle.setText(getString(R.string.support) + " #" + ticketId);
        btnReopen = findViewById(R.id.btnReopen);
        // Reopening posts the same three fields as a fetch, then shows the server's message and
        // refetches; that refetch is what swaps the reopen button back for the reply bar if the
        // ticket is open again.
        btnReopen.setOnClickListener(view -> SupportActivity.post(this, ApiInterface.Creator.newFullTeamService().reopenTicket(ticketData()), reply -> {
            showAlertDialog(this, "Alert", reply.getString("message"), "OK");
            getSingleTicket();
        }));
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());
        rvChatList.setLayoutManager(new LinearLayoutManager(this));
        ticketChatListAdapter = new TicketChatListAdapter(replies, this, pos -> {
        });
        rvChatList.setAdapter(ticketChatListAdapter);
        // With the list's own scrolling off, the enclosing NestedScrollView scrolls title,
        // description and replies as one, which is the view getSingleTicket scrolls to the bottom.
        rvChatList.setNestedScrollingEnabled(false);
        getSingleTicket();
    }

    @OnClick({R.id.ivSent, R.id.mediaImg})
    public void ivSent(View view) {
        if (view.getId() == R.id.ivSent) {
            // Whitespace-only input counts as empty and is rejected with an alert, and nothing is
            // sent.
            if (etReply.getText().toString().trim().isEmpty()) {
                showAlertDialog(this, "Alert", "Enter Message", "OK");
            } else {
                // The trimmed text is Java-escaped before sending, so quotes, backslashes, line
                // breaks and non-ASCII characters go out as escape sequences; a typed line break,
                // for example, is sent as a backslash followed by n.
                setTicketReply(StringEscapeUtils.escapeJava(etReply.getText().toString().trim()), "1");
            }
        } else {
            // Item 0 opens the gallery picker and item 1 the camera; both results come back
            // through onActivityResult.
            new android.app.AlertDialog.Builder(this)
                    .setTitle("Select picture")
                    .setItems(new String[]{"Gallery", "Camera"}, (dialog, which) -> {
                        if (which == 0) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                        } else {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                        }
                    }).show();
        }
    }

    /**
     * Builds a new object on each call, shaped {"data":{langType, token, ticketId}}, so
     * setTicketReply can add fields to the inner object without affecting any other request.
     */
    JsonObject ticketData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("ticketId", ticketId);
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        return mainObj;
    }

    /** A closed ticket (status "0") hides the reply bar and offers to reopen it. */
    void getSingleTicket() {
        SupportActivity.post(this, ApiInterface.Creator.newFullTeamService().getSingleTicket(ticketData()), reply -> {
            // Any status other than "1" shows the server message and leaves the screen as it was.
            if (!reply.getString("status").equals("1")) {
                showAlertDialog(this, "Alert", reply.getString("message"), "OK");
                return;
            }
            JSONObject data = reply.getJSONObject("data");
            tvTitle.setText(data.getString("title"));
            tvDesc.setText(data.getString("description"));
            boolean open = data.getString("status").equals("1");
            llSent.setVisibility(open ? View.VISIBLE : View.GONE);
            btnReopen.setVisibility(open ? View.GONE : View.VISIBLE);
            replies.clear();
            JSONArray rows = data.getJSONArray("reply");
            for (int i = 0; i < rows.length(); i++) {
                replies.add(new Gson().fromJson(rows.getJSONObject(i).toString(), Ticket.class));
            }
            ticketChatListAdapter.setitem(replies);
            // Posted to the view's queue, so the scroll runs after the adapter change has been
            // handled and the bottom includes the new rows.
            nsv.post(() -> nsv.fullScroll(View.FOCUS_DOWN));
        });
    }

    /** replyType "1" is text, "2" an uploaded image's URL. */
    void setTicketReply(String text, String replyType) {
        JsonObject mainObj = ticketData();
        mainObj.getAsJsonObject("data").addProperty("reply", text);
        mainObj.getAsJsonObject("data").addProperty("replyType", replyType);
        SupportActivity.post(this, ApiInterface.Creator.newFullTeamService().setTicketReply(mainObj), reply -> {
            if (reply.getString("status").equals("1")) {
                // Only a text reply clears the input, so text typed before sending an image stays
                // in the field.
                if (replyType.equals("1")) {
                    etReply.setText("");
                }
                // The new reply shows up only through this refetch; nothing is added to the list
                // locally.
                getSingleTicket();
            } else {
                showAlertDialog(this, "Alert", reply.getString("message"), "OK");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or a result without data, sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        File fileImage;
        if (requestCode == GALLERY) {
            // Turns the gallery content URI into a file path: the DATA column when the query
            // returns a first row with a non-null value there, otherwise the URI's own path.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor == null) {
                fileImage = new File(data.getData().getPath());
            } else {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                fileImage = new File(cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null ? cursor.getString(idx) : data.getData().getPath());
                cursor.close();
            }
        } else {
            // A camera result carries only a bitmap in the "data" extra;
            // PLChatActivity.bitmapToFile turns it into the file named "GlobalGame.png" that is
            // uploaded.
            fileImage = PLChatActivity.bitmapToFile(this, (Bitmap) data.getExtras().get("data"), "GlobalGame.png");
        }
        // The form part is always named "files" with the file name "avtar.png", whatever the
        // source file is called.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        SupportActivity.post(this, ApiInterface.Creator.newFullTeamService().mediaUpload(type, part), reply -> {
            if (reply.getString("status").equals("1")) {
                // The reply is base_url joined directly to the first uploaded media name; base
                // "B/" and name "m.png", for example, give "B/m.png", which is sent as replyType
                // "2".
                setTicketReply(reply.getString("base_url") + reply.getJSONArray("data").getJSONObject(0).getString("mediaName"), "2");
            } else {
                showAlertDialog(this, "Alert", reply.getString("message"), "OK");
            }
        });
    }
}
