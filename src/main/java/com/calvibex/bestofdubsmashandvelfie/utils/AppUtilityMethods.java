/*
 * Shows short toasts. showNetworkNotAvailToast resolves the network_not_available string and
 * passes it to showMsgToastShort, which displays any message briefly.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

import android.content.Context;
import android.widget.Toast;

import com.calvibex.bestofdubsmashandvelfie.R;

public class AppUtilityMethods {

    public static void showNetworkNotAvailToast(Context context) {
        showMsgToastShort(context, context.getString(R.string.network_not_available));
    }

    public static void showMsgToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
