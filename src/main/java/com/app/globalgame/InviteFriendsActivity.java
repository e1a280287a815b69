package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        data.addProperty("email", etEmail.getText().toString().trim());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().inviteFriend(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(InviteFriendsActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                            String status = reply.getString("status");
                            String message = reply.getString("message");
                            if (status.equals("2") || status.equals("5")) {
                                SharedPref.clearLogin(InviteFriendsActivity.this);
                                Intent intent = new Intent(InviteFriendsActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                if (status.equals("1")) {
                                    etEmail.setText("");
                                }
                                Toast.makeText(InviteFriendsActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(InviteFriendsActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(InviteFriendsActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(InviteFriendsActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(InviteFriendsActivity.this, "").dismiss();
            }
        });
    }
}
