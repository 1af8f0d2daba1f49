/*
 * Wraps one private SharedPreferences file with static get, put, remove and clear helpers, and
 * names the keys the app stores in it. Every method opens the file through getSharedPreferences,
 * so all of them share the same store.
 */
package com.example.newliebin_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Every method reads and writes this single file, so clear wipes all the keys listed below at
     * once.
     */
    private static final String SHARE_PREFS_NAME = "bendigg";

    /**
     * 第一次打开app
     */
    public static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";
    /**
     * 用户登录信息
     */
    public static final String LOGIN_USER_INFO = "LOGIN_USER_INFO";
    public static final String GGINFO = "GGINFO";
    public static final String ISACTINGdata = "isactingdata";
    public static final String LOGIN_USER_NAME = "LOGIN_USER_NAME";
    public static final String LOGIN_USER_PHONE = "LOGIN_USER_PHONE";
    public static final String USER_PROMOTION = "USER_PROMOTION";
    public static final String GOODS_HISTORY = "GOODS_HISTORY";
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";

    public static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes use apply: the new value is visible in memory at once and is saved to disk in the
     * background, with no result reported back.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = getSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The getters return defaultValue when the key is absent; a key stored under another type
     * throws ClassCastException instead.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Passing null as value removes the key, as with Editor.remove.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = getSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pref = getSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        SharedPreferences pref = getSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key in the file, including FIRST_OPEN_APP and the login entries.
     */
    public static void clear(Context context) {
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().clear().apply();

    }

}
