/*
 * Holds helpers that every screen inherits: a blocking alert, permission and keyboard utilities,
 * tinting, and readers for the session stored in SharedPref. The user fields all come from the
 * "userData" JSON string, which is parsed again on each call, and they yield "" when the string or
 * the key is missing. checkProfileStatus combines role and profileStatus to pick the screen to
 * open after login, and it resets the back stack there.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Ground.signup.GDCompleteProfileActivity;
import com.app.globalgame.Ground.signup.GDGroundAvailabilityActivity;
import com.app.globalgame.Ground.signup.GDGroundInfoActivity;
import com.app.globalgame.Ground.signup.GDGroundLocationActivity;
import com.app.globalgame.Ground.signup.GDGroundPricingActivity;
import com.app.globalgame.Ground.signup.GDOtherInfoActivity;
import com.app.globalgame.Ground.signup.GDPhotoVideoActivity;
import com.app.globalgame.Ground.signup.GDUploadLogoActivity;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.Player.signup.PLCompleteProfileActivity;
import com.app.globalgame.Player.signup.PLSelectSportsActivity;
import com.app.globalgame.Player.signup.PLUploadPictureActivity;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.Trainer.signUp.SelectGDForTrainingActivity;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.utils.SharedPref;

import org.json.JSONObject;

/**
 * Common base of the app's screens: alerts, the stored session and user fields, tab colouring and
 * the routing by role and profileStatus after login.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one language code is shared by every screen and sent as "langType" in requests.
     */
    public static String langType = "1";
    public String type = "1";

    public void showAlertDialog(Context context, String title, String message, String button) {
        // Not cancelable, so a tap outside or Back leaves it open; only its single button closes
        // it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Lets code inside anonymous classes, where this names the inner object, reach this activity.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * The "token" key, written by the menus, else the token inside "userData"; "" when neither is
     * stored (a guest).
     */
    public String getToken() {
        String token = SharedPref.getString(this, "token", "");
        if (token.isEmpty()) {
            token = getUserInfoByKey("token");
        }
        return token;
    }

    public String getRole() {
        // Defaults to "2" when no role was stored, so an unset role takes the player paths in
        // checkProfileStatus.
        return SharedPref.getString(this, "userRole", "2");
    }

    public String getId() {
        return getUserInfoByKey("id");
    }

    /**
     * A missing or unparsable "userData" makes the JSONObject constructor throw, and an absent key
     * makes getString throw. Both are caught and logged, so callers always get a String, "" in
     * those cases.
     */
    public String getUserInfoByKey(String key) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(this, "userData", ""));
            value = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String profileimage() {
        return getUserInfoByKey("thumbImage");
    }

    public String firstName() {
        // Joins first and last name with one space and trims, so a missing last name leaves no
        // trailing space and both missing give "".
        return (getUserInfoByKey("firstName") + " " + getUserInfoByKey("lastName")).trim();
    }

    public String firstName1() {
        return getUserInfoByKey("firstName");
    }

    public String lastName() {
        return getUserInfoByKey("lastName");
    }

    public String getPhone() {
        return getUserInfoByKey("phone");
    }

    public String about() {
        return getUserInfoByKey("description");
    }

    public String address() {
        return getUserInfoByKey("addressFirst");
    }

    public String country() {
        return getUserInfoByKey("country");
    }

    public String state() {
        return getUserInfoByKey("state");
    }

    public String city() {
        return getUserInfoByKey("city");
    }

    public String countryID() {
        return getUserInfoByKey("countryId");
    }

    public String stateID() {
        return getUserInfoByKey("stateId");
    }

    public String cityID() {
        return getUserInfoByKey("cityId");
    }

    public String imageName() {
        return getUserInfoByKey("image");
    }

    /**
     * "1" when the stored user has an active plan, "0" when not.
     */
    public String activeSubscription() {
        String active = getUserInfoByKey("activeSubscription");
        // A missing key or missing userData reads as "", which is reported as "0".
        return active.isEmpty() ? "0" : active;
    }

    public void trackUserLoginOnFireBaseAnalytics() {
        // Writes only a debug log line with the stored user id.
        Log.d("BaseActivity", "user login: " + getId());
    }

    public void setTintToView(ImageView imageView, int color) {
        // valueOf builds a single-colour list, so the tint is the same in every view state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    public void setTextColorToView(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; with no permissions passed it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void hideKeyBoardFromView(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view a new unattached View is used, so getWindowToken can still be
        // called.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the next screen for the stored role and profileStatus (the last sign-up step done),
     * or the role's menu once sign-up is complete, and finishes this screen. A player's gallery
     * page belongs to the picture step "1".
     */
    public void checkProfileStatus() {
        // An unset profileStatus reads as "" and is treated like "0", the first sign-up step.
        String profileStatus = SharedPref.getString(this, "profileStatus", "");
        Class<?> next;
        // Role "3" is the ground owner. A stored profileStatus such as "4" opens
        // GDGroundPricingActivity, and any value not listed, for example "8", opens
        // GDMenuActivity.
        if (getRole().equals("3")) {
            switch (profileStatus) {
                case "":
                case "0":
                    next = GDUploadLogoActivity.class;
                    break;
                case "1":
                    next = GDCompleteProfileActivity.class;
                    break;
                case "2":
                    next = GDGroundInfoActivity.class;
                    break;
                case "3":
                    next = GDGroundLocationActivity.class;
                    break;
                case "4":
                    next = GDGroundPricingActivity.class;
                    break;
                case "5":
                    next = GDGroundAvailabilityActivity.class;
                    break;
                case "6":
                    next = GDPhotoVideoActivity.class;
                    break;
                case "7":
                    next = GDOtherInfoActivity.class;
                    break;
                default:
                    next = GDMenuActivity.class;
            }
        } else if (getRole().equals("4")) {
            switch (profileStatus) {
                case "":
                case "0":
                    next = PLUploadPictureActivity.class;
                    break;
                case "1":
                    next = PLCompleteProfileActivity.class;
                    break;
                case "2":
                    next = PLSelectSportsActivity.class;
                    break;
                case "3":
                    next = TRSubscriptionActivity.class;
                    break;
                case "4":
                    next = SelectGDForTrainingActivity.class;
                    break;
                default:
                    next = TRMenuActivity.class;
            }
        } else {
            // Every other role takes the player path, where subscription ("2") comes before sports
            // ("3"); for example, role "2" with profileStatus "3" opens PLSelectSportsActivity.
            switch (profileStatus) {
                case "":
                case "0":
                    next = PLUploadPictureActivity.class;
                    break;
                case "1":
                    next = PLCompleteProfileActivity.class;
                    break;
                case "2":
                    next = TRSubscriptionActivity.class;
                    break;
                case "3":
                    next = PLSelectSportsActivity.class;
                    break;
                default:
                    next = PLMenuActivity.class;
            }
        }
        Intent intent = new Intent(this, next);
        // NEW_TASK with CLEAR_TASK drops every screen behind the new one, so Back cannot return to
        // login or to earlier sign-up steps.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
