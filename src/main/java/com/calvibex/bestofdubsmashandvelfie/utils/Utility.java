/*
 * Static device helpers that find an email-shaped account name, hide the soft keyboard, check
 * connectivity and derive orientation from the screen size. Each helper reads a system service or
 * the resources of the Context or Activity it is given.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;

public class Utility {

    /**
     * The first account name on the device that is an email address, or null.
     */
    public static String getPrimaryEmailId(Context context) {
        // Accounts are checked in the order AccountManager returns them, so that order decides
        // which email wins. Names that are not emails are skipped.
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                return account.name;
            }
        }
        return null;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network yields null info, which counts as unavailable, and so does a network
        // that exists but is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * ORIENTATION_LANDSCAPE when the screen is wider than high, else ORIENTATION_PORTRAIT.
     */
    public static int getScreenOrientation(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, 1920 by 1080 pixels gives landscape and 1080 by 1920 gives portrait. Equal
        // width and height fall to portrait.
        return metrics.widthPixels > metrics.heightPixels ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_PORTRAIT;
    }
}
