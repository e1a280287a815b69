/*
 * Static helpers that act only on the activity, context or string passed in.
 */
package com.app.globalgame.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Small screen helpers: full-screen mode, dialog views sized to the screen, styled HTML for
 * WebViews and hiding the keyboard.
 */
public class Utils {

    public static void FullScreenUIMode(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, which is then made
        // transparent; LAYOUT_STABLE keeps the reported insets steady when the system bars change.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Inflates the layout with a minimum width of 90% of the screen, for Dialog.setContentView.
     */
    public static View getScreenSizeDialog(Context context, int layout) {
        // Inflating with no parent ignores the root's layout params, so the width comes only from
        // the minimum set below.
        View view = LayoutInflater.from(context).inflate(layout, null);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // A 1080-pixel-wide screen, for example, gives a minimum width of 972.
        view.setMinimumWidth((int) (displayMetrics.widthPixels * 0.9f));
        return view;
    }

    /**
     * The input goes into the body without escaping, so it may carry markup; the font is loaded
     * from the app's font resources.
     */
    public static String getStyledFont(String html) {
        return "<html><head><style type=\"text/css\">"
                + "@font-face {font-family: PoppinsSemiBold; src: url(\"file:///android_res/font/poppins_semi_bold.ttf\")}"
                + "body {font-family: PoppinsSemiBold; font-size: 14px; color: #4A4A4A; margin: 0; padding: 0}"
                + "</style></head><body>" + html + "</body></html>";
    }

    public static void hideKeyBoardFromView(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new view that is attached to no window is used for the token.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        // Changes the window's soft input mode instead of closing an open keyboard directly.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
