/*
 * Builds one inviteFriend request from the email field plus the language and session token,
 * wrapped in a "data" object. On success it clears the field and toasts the server's message.
 */
package com.app.globalgame;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Invite friends, opened from the menus: sends an invitation to the email typed (inviteFriend)
 * and shows the server's answer.
 */
public class InviteFriendsActivity extends BaseActivity {
    EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Invite friends");
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        etEmail = findViewById(R.id.etEmail);
        findViewById(R.id.btnInvite).setOnClickListener(v -> inviteFriend());
    }

    void inviteFriend() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        // The email is trimmed but not checked here, so an empty or malformed address is sent as
        // typed.
        data.addProperty("email", etEmail.getText().toString().trim());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        // Only onSuccess is overridden; every other outcome gets ReplyCallback's default handling.
        ApiInterface.Creator.newFullTeamService().inviteFriend(jsonObject).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Because the field is cleared after success, a repeat tap sends an empty email
                // rather than the same address again.
                etEmail.setText("");
                Toast.makeText(InviteFriendsActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
