/*
 * Reads the three fields when Update is tapped and checks them in order in btnUpdate. If all
 * checks pass, changePassword sends the old and new password with the stored token. On success, a
 * toast shows the server's message and the fields are emptied; a status reply shows the message in
 * an alert instead.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ReplyCallback;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Settings tab: the old password, a new one and its confirmation, sent with changePassword.
 */
public class PLChangePwdFragment extends Fragment {
    /**
     * Set to the host activity in onCreateView and used for the dialogs, the stored prefs and the
     * toasts.
     */
    Context context;
    EditText etOldPwd, etNewPwd, etConfirmPwd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_change_pwd, container, false);
        context = getActivity();
        etOldPwd = view.findViewById(R.id.etOldPwd);
        etNewPwd = view.findViewById(R.id.etNewPwd);
        etConfirmPwd = view.findViewById(R.id.etConfirmPwd);
        view.findViewById(R.id.btnUpdate).setOnClickListener(v -> btnUpdate());
        return view;
    }

    void btnUpdate() {
        // The values are not trimmed, so spaces count as characters.
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        if (oldPwd.isEmpty()) {
            alert("Please enter your old password.");
        } else if (newPwd.isEmpty()) {
            alert("Please enter your new password.");
        } else if (newPwd.length() < 8 || newPwd.length() > 15) {
            alert("Password should be 8 to 15 character long.");
        } else if (confirmPwd.isEmpty()) {
            alert("Please enter your confirm password.");
        } else if (!confirmPwd.equals(newPwd)) {
            alert("Password mismatch.");
        } else {
            changePassword(oldPwd, newPwd);
        }
    }

    void alert(String message) {
        new AlertDialog.Builder(context).setTitle("Alert").setMessage(message).setPositiveButton("OK", null).show();
    }

    public String getToken() {
        try {
            // The token is read from the stored userData JSON. If the key is missing or the JSON
            // does not parse, an empty string is returned and sent.
            return new JSONObject(SharedPref.getString(context, "userData", "")).getString("token");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    void changePassword(String oldPwd, String newPwd) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        data.addProperty("token", getToken());
        data.addProperty("oldPassword", oldPwd);
        data.addProperty("newPassword", newPwd);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().changePassword(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                Toast.makeText(context, reply.getString("message"), Toast.LENGTH_SHORT).show();
                etOldPwd.setText("");
                etNewPwd.setText("");
                etConfirmPwd.setText("");
            }

            @Override
            public void onStatus(String status, String message) {
                // A status reply shows the server's message in this fragment's own alert.
                alert(message);
            }
        });
    }
}
