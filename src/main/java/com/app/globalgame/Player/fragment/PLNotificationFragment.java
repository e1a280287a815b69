/*
 * Shows and edits the player's notification setting. On creation the switch is first drawn from
 * the default "1", then getUserInfo replaces it with the server's value. Taps change only the
 * local notification field; nothing reaches the server until btnUpdate sends that field with
 * appNotiInfo. Both requests are built from body(), which wraps langType and the stored token
 * inside a "data" object.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ReplyCallback;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Settings tab: notifications on or off, read from getUserInfo and saved with appNotiInfo.
 */
public class PLNotificationFragment extends Fragment {
    Context context;
    ImageView onSwitchImg, offSwitchImg;
    TextView lblMsg;
    /**
     * "1" means on and any other value means off; this is the value btnUpdate sends.
     */
    String notification = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_notification, container, false);
        context = getActivity();
        onSwitchImg = view.findViewById(R.id.onSwitchImg);
        offSwitchImg = view.findViewById(R.id.offSwitchImg);
        lblMsg = view.findViewById(R.id.lblMsg);
        // Only the image for the current state is visible, so a tap switches to the opposite
        // state: the on image sets "0" and the off image sets "1".
        onSwitchImg.setOnClickListener(v -> setSwitch("0"));
        offSwitchImg.setOnClickListener(v -> setSwitch("1"));
        view.findViewById(R.id.btnUpdate).setOnClickListener(v -> btnUpdate());
        // Draws the default state so the views are consistent before the user-info reply arrives.
        setSwitch(notification);
        getUserInfo();
        return view;
    }

    /**
     * Example: setSwitch("0") hides onSwitchImg, shows offSwitchImg and sets the off message; any
     * value other than "1" is treated as off.
     */
    void setSwitch(String value) {
        notification = value;
        onSwitchImg.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
        offSwitchImg.setVisibility(value.equals("1") ? View.GONE : View.VISIBLE);
        lblMsg.setText(value.equals("1") ? "Notifications are on" : "Notifications are off");
    }

    JsonObject body() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        try {
            // If userData is missing or is not JSON, the token is left out and the request goes
            // with langType only; the exception is just printed.
            data.addProperty("token", new JSONObject(SharedPref.getString(context, "userData", "")).getString("token"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    void getUserInfo() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserInfo(body()).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Reads data.personalData.notification from the reply; if any of those keys is
                // missing, getString throws out of onSuccess.
                setSwitch(reply.getJSONObject("data").getJSONObject("personalData").getString("notification"));
            }
        });
    }

    void btnUpdate() {
        JsonObject jsonObject = body();
        // Sends the current local state, including taps not yet saved.
        jsonObject.getAsJsonObject("data").addProperty("notification", notification);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().appNotiInfo(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                Toast.makeText(context, reply.getString("message"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
