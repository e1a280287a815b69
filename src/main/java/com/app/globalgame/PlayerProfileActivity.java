/*
 * Shows another user's profile and lets the viewer send or accept a connection request from a
 * single button. onCreate reads the target id, wires the gallery and the button, and loads the
 * profile through send with isConnection false. setProfile fills the views and stores two values
 * the click handlers read later: the friend state and the raw profile JSON. A connection call also
 * goes through send, with isConnection true, and its success reloads the profile so the button
 * label follows the new state.
 */
package com.app.globalgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.adapter.UserImgGalleryAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.GalleryModel;
import com.app.globalgame.model.UserProfileDetailResponse;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * A user's public profile (extra "user_id"): picture, name, place, bio and gallery, with the
 * connection state between the viewer and him ("0" none, "1" friends, "2" his request to the
 * viewer, "3" the viewer's request sent, "4" blocked). "0" sends a request, "2" accepts his.
 */
public class PlayerProfileActivity extends BaseActivity {

    ImageView img_profile;
    TextView txtName, txtLocation, txtAbout;
    MaterialButton btnConnect;
    RecyclerView rvGallery;
    ArrayList<GalleryModel> imageList = new ArrayList<>();
    UserImgGalleryAdapter galleryAdapter;
    Context context;
    /**
     * friend holds the connection code from the last profile reply; it stays empty until that
     * reply arrives, so earlier taps do nothing. userData is the raw profile JSON passed to the
     * gallery screen.
     */
    String userId, friend = "", userData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        context = this;
        userId = getIntent().getStringExtra("user_id");
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Profile");
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());
        img_profile = findViewById(R.id.img_profile);
        txtName = findViewById(R.id.txtName);
        txtLocation = findViewById(R.id.txtLocation);
        txtAbout = findViewById(R.id.txtAbout);
        btnConnect = findViewById(R.id.btnConnect);
        rvGallery = findViewById(R.id.rvGallery);

        galleryAdapter = new UserImgGalleryAdapter(this, imageList);
        // The gallery screen receives the whole profile JSON together with the tapped image URL.
        galleryAdapter.setGalleryListener((url, position) -> startActivity(new Intent(this, GalleryActivity.class)
                .putExtra(GalleryActivity.FROM_PROFILE, true)
                .putExtra(GalleryActivity.USER_DATA, userData)
                .putExtra(GalleryActivity.IMAGE, url)));
        rvGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGallery.setAdapter(galleryAdapter);

        btnConnect.setOnClickListener(view -> {
            // Only states "0" and "2" have an action; a tap in any other state does nothing.
            if (friend.equals("0")) {
                send(ApiInterface.Creator.newFullTeamService().sendConnectionRequest(request()), true);
            } else if (friend.equals("2")) {
                send(ApiInterface.Creator.newFullTeamService().acceptConnectionRequest(request()), true);
            }
        });
        send(ApiInterface.Creator.newFullTeamService().getUserProfileData(request()), false);
    }

    JsonObject request() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        // The same id goes into both user_id and friend_id, so one body serves the profile, send
        // and accept calls.
        data.addProperty("user_id", userId);
        data.addProperty("friend_id", userId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    /** The profile reply fills the screen; a connection reply is toasted and the profile read again. */
    void send(Call<Object> call, boolean isConnection) {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                if (isConnection) {
                    Toast.makeText(context, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    // Reloading picks up the new friend state and relabels the button.
                    send(ApiInterface.Creator.newFullTeamService().getUserProfileData(request()), false);
                } else {
                    setProfile(obj.getJSONObject("data"));
                }
            }
        });
    }

    void setProfile(JSONObject data) throws Exception {
        userData = data.toString();
        txtName.setText(data.getString("firstName") + " " + data.getString("lastName"));
        // Empty parts collapse: city "A", state "" and country "C" first join to "A, , C", which
        // becomes "A, C". A leading or trailing ", " is then trimmed, so three empty parts give an
        // empty string.
        txtLocation.setText((data.getString("city") + ", " + data.getString("state") + ", " + data.getString("country"))
                .replaceAll("(, )+", ", ").replaceAll("^, |, $", ""));
        // Java-style escapes in the description, such as \n, are turned back into the characters
        // they stand for.
        txtAbout.setText(StringEscapeUtils.unescapeJava(data.getString("description")));
        Glide.with(context).load(data.getString("profileimage"))
                .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_profile);
        friend = data.getString("friend");
        String[] labels = {"Connect", "Connected", "Accept request", "Request sent", "Blocked user"};
        // The friend code is the index into labels, so "3" shows "Request sent".
        btnConnect.setText(labels[Integer.parseInt(friend)]);
        // The button is hidden when the profile's id matches the viewer's own.
        btnConnect.setVisibility(data.getString("id").equals(getId()) ? View.GONE : View.VISIBLE);
        imageList.clear();
        // The same JSON is parsed again into the response model to obtain its profile gallery
        // list.
        imageList.addAll(new Gson().fromJson(userData, UserProfileDetailResponse.Data.class).getProfileGallery());
        galleryAdapter.notifyDataSetChanged();
    }
}
