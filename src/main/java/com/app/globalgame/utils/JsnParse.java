/*
 * Reads single values out of JSON, either from a parsed JSONObject or from raw JSON text. Each
 * reader returns a default ("" or false) when the key is missing or the text does not parse, and
 * prints the exception instead of throwing it. Callers reach the methods through one lazily
 * created shared instance.
 */
package com.app.globalgame.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsnParse {

    public static JsnParse jsnParse;

    /**
     * Creates the shared instance on the first call, and later calls return that same object.
     */
    public static JsnParse getI(Context context) {
        if (jsnParse == null) {
            jsnParse = new JsnParse();
        }
        return jsnParse;
    }


    public String getValFromJsn(
            String key, JSONObject stringResult) {
        String value = "";
        try {
            // getString also converts non-string values to text, so a stored number 5 comes back
            // as "5".
            if (stringResult.has(key) && stringResult.getString(key) != null) {
                value = stringResult.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getValFromStr(String key, String stringResult) {
        String value = "";
        try {
            // Empty text returns "" at once instead of failing to parse.
            if (stringResult.isEmpty())
                return value;

            JSONObject stringResultJson = new JSONObject(stringResult);
            if (stringResultJson.has(key) && stringResultJson.getString(key) != null) {
                value = stringResultJson.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean getValFromBool(String key, String stringResult) {
        boolean value = false;
        try {
            JSONObject stringResultJson = new JSONObject(stringResult);
            if (stringResultJson.has(key) && stringResultJson.getString(key) != null) {
                // getBoolean accepts true/false or the strings "true"/"false"; any other value
                // throws, which leaves the result false.
                value = stringResultJson.getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
