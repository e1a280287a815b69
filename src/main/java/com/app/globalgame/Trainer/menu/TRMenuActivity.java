/*
 * Sets up the trainer's home screen: it copies the login token out of the stored user data, wires
 * the drawer entries and shows TRSearchFragment in the content frame. Drawer entries go through
 * open, which closes the drawer before starting their screen, so the drawer is shut on return; the
 * shop starts without closing it. Logout asks for confirmation and tells the server, and only on
 * its success clears the stored login and restarts at the intro as a fresh task.
 */
package com.app.globalgame.Trainer.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu_page.GDMyProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingActivity;
import com.app.globalgame.Trainer.chat.TRUserChatListActivity;
import com.app.globalgame.Trainer.menu.Fragment.Search.TRSearchFragment;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The trainer's home: TRSearchFragment, the shop, and a drawer with his chat inbox, subscription,
 * profile and logout.
 */
public class TRMenuActivity extends BaseActivity {

    /**
     * Shared by the toggle, open and onBackPressed; it is assigned in onCreate before any listener
     * can fire.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tr_menu);
        // The "token" preference is refreshed from userData each time the activity is created. If
        // userData is empty, is not JSON or has no token, the exception is only logged and the
        // earlier token stays.
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(this, "userData", ""));
            SharedPref.setString(this, "token", jsonObject.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.ivMenuToggle).setOnClickListener(v -> drawer.openDrawer(Gravity.START));
        findViewById(R.id.llShop).setOnClickListener(v -> startActivity(new Intent(this, ShoppingActivity.class)));
        findViewById(R.id.llChat).setOnClickListener(v -> open(new Intent(this, TRUserChatListActivity.class)));
        findViewById(R.id.llSubscription).setOnClickListener(v -> open(new Intent(this, TRSubscriptionActivity.class).putExtra(TRSubscriptionActivity.IS_EDIT, true)));
        findViewById(R.id.llProfile).setOnClickListener(v -> open(new Intent(this, GDMyProfileActivity.class)));
        findViewById(R.id.ll_logout).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Alert").setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", (DialogInterface dialogInterface, int i) -> {
                    dialogInterface.dismiss();
                    logout();
                })
                .setNegativeButton("No", (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss()).show());
        // replace is used instead of add, so flSubView holds a single fragment after the commit;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.flSubView, new TRSearchFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        // The name is set on every resume instead of once, so a change made in the profile screen
        // shows on return.
        super.onResume();
        ((TextView) findViewById(R.id.tvNm)).setText(firstName());
    }

    private void open(Intent intent) {
        drawer.closeDrawer(Gravity.START);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the activity only when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    private void logout() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", getToken());
        JsonObject requestObj = new JsonObject();
        requestObj.add("data", dataObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().logout(requestObj).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                // Stored login is cleared only when the server reports success; on any other reply
                // this code does nothing more, so the user stays on this screen.
                SharedPref.clearLogin(TRMenuActivity.this);
                Intent intent = new Intent(TRMenuActivity.this, IntroActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every screen of the task, so Back from
                // the intro cannot return to the logged-in home.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
