/*
 * Collects the old password and the new one twice, checks them in a fixed order and shows the
 * first rule that fails as an alert. Only when every check passes does it post the passwords to
 * changePassword, wrapped in a "data" object with the language and the session token. On success
 * the three fields are emptied and the server's message is toasted; a status reply is shown as an
 * alert.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Changes the password: the old one, the new one twice, checked as on the set-new-password screen.
 */
public class GDChangePwdFragment extends Fragment {

    /**
     * Read by btnUpdate and cleared by the success callback. They are bound in onCreateView, so
     * btnUpdate needs the view to exist.
     */
    EditText etOldPwd, etNewPwd, etConfirmPwd;
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_change_pwd, container, false);
        context = getActivity();
        etOldPwd = view.findViewById(R.id.etOldPwd);
        etNewPwd = view.findViewById(R.id.etNewPwd);
        etConfirmPwd = view.findViewById(R.id.etConfirmPwd);
        view.findViewById(R.id.btnUpdate).setOnClickListener(this::btnUpdate);
        return view;
    }

    public void btnUpdate(View view) {
        BaseActivity activity = (BaseActivity) getActivity();
        // All three inputs are trimmed, so surrounding spaces neither count toward the length rule
        // nor break the match between the new and confirm fields.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        // The checks run in order and stop at the first failure. For example, old "abc" with new
        // "short1" (6 characters) reports the length rule before the confirm field is looked at.
        // The old password is only checked for being non-empty.
        if (oldPwd.isEmpty()) {
            activity.showAlertDialog(context, "Alert", "Please enter your old password.", "OK");
        } else if (newPwd.isEmpty()) {
            activity.showAlertDialog(context, "Alert", "Please enter your password.", "OK");
        } else if (newPwd.length() < 8 || newPwd.length() > 15) {
            activity.showAlertDialog(context, "Alert", "Password should be 8 to 15 character long.", "OK");
        } else if (confirmPwd.isEmpty()) {
            activity.showAlertDialog(context, "Alert", "Please enter your confirm password.", "OK");
        } else if (!confirmPwd.equals(newPwd)) {
            activity.showAlertDialog(context, "Alert", "Password mismatch.", "OK");
        } else {
            changePassword(activity, oldPwd, newPwd);
        }
    }

    private void changePassword(BaseActivity activity, String oldPwd, String newPwd) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        data.addProperty("token", activity.getToken());
        data.addProperty("oldPassword", oldPwd);
        data.addProperty("newPassword", newPwd);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        // Shows the request loader before the call is queued; the reply arrives asynchronously in
        // the callback below.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().changePassword(jsonObject).enqueue(new ReplyCallback(activity) {
            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                // Once the fields are emptied, a second tap on Update stops at the empty
                // old-password check instead of sending the request again.
                etOldPwd.setText("");
                etNewPwd.setText("");
                etConfirmPwd.setText("");
                Toast.makeText(context, obj.getString("message"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStatus(String status, String message) {
                // The server's status message is shown as an alert, and the fields keep what was
                // typed so it can be corrected.
                activity.showAlertDialog(context, "Alert", message, "OK");
            }
        });
    }
}
