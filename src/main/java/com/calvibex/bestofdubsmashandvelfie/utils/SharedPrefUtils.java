package com.calvibex.bestofdubsmashandvelfie.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in the {@link Constants#APP_PREF} preferences.
 */
public class SharedPrefUtils {
    private static final String DEFAULT_MAIN_URL = "https://api.instagram.com/v1/tags";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE);
    }

    /**
     * The feed endpoint that the tag paths are appended to.
     */
    public static String getMainURL(Context context) {
        return getPref(context).getString(Constants.SHARED_PREF_MAIN_URL, DEFAULT_MAIN_URL);
    }

    public static String getUserEmail(Context context) {
        return getPref(context).getString(Constants.SHARED_PREF_USER_EMAIL, null);
    }

    public static void setUserEmail(Context context, String email) {
        getPref(context).edit().putString(Constants.SHARED_PREF_USER_EMAIL, email).apply();
    }

    /**
     * The tag whose feed was shown last.
     */
    public static String getLastSearchTag(Context context) {
        return getPref(context).getString(Constants.SHARED_PREF_USER_STATUS, null);
    }

    public static void setLastSearchTag(Context context, String searchTag) {
        getPref(context).edit().putString(Constants.SHARED_PREF_USER_STATUS, searchTag).apply();
    }
}
