/*
 * Reads and writes string values in a single private preferences file, and removes the login keys
 * when a session ends.
 */
package com.app.globalgame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SharedPref {

    private static final String PREF_NAME = "GlobalGamePref";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but a getString right after it already sees the
        // new value.
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * Removes the session keys; the stored coordinates (Labels.lat / Labels.longi) stay.
     */
    public static void clearLogin(Context context) {
        // Keys that are absent are simply skipped, so calling this twice has no further effect.
        getPref(context).edit()
                .remove("userData")
                .remove("token")
                .remove("profileStatus")
                .remove("userRole")
                .remove("stadiumID")
                .remove("MystadiumID")
                .apply();
    }
}
