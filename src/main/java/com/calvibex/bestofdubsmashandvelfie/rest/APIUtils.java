/*
 * Builds request URLs by joining a relative endpoint path onto a base URL, picking the development
 * or production base from mApiMode. It also builds profile-picture URLs on the graph host from a
 * user id.
 */
package com.calvibex.bestofdubsmashandvelfie.rest;

import android.content.Context;

import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;

/**
 * Contains all your API call URL relative path's and params list.
 */
public class APIUtils {
    /**
     * mApiMode is compared with API_DEV_MODE; any other value selects the production base.
     */
    private static final int API_DEV_MODE = 0;
    private static final int API_PROD_MOD = 1;
    private static int mApiMode = API_DEV_MODE;

    private final static String FB_GRAPH = "http://graph.facebook.com/";
    private static final String FB_NORMAL_IMG = "/picture?type=normal";
    private static final String FB_LARGE_IMG = "/picture?type=large";
    private final static String USER_LOGIN = "users/sign_in";
    private final static String USER_FORGOT_PASSEWORD = "users/password";
    /**
     * These fields are not final because the Context overload of appendBaseURL can replace both of
     * them.
     */
    private static String SERVER_URL_DEVELOPMENT = "https://203.0.113.10/api/v3/";
    private static String SERVER_URL_PRODUCTION = "https://203.0.113.10/api/v3/";

    public static final String getUserForgotPwd() {
        return appendBaseURL(USER_FORGOT_PASSEWORD);
    }

    public static final String getUserLogin() {
        return appendBaseURL(USER_LOGIN);
    }

    public static final String getVideoURL(final String currentURL) {
        return appendBaseURL(currentURL);
    }

    /**
     * When it loads the bases from preferences, it stores them in the static fields. Later calls
     * to either overload then reuse them without needing a Context.
     */
    public static final String appendBaseURL(Context context, final String API) {

        // fall back to the URL stored in preferences when no base URL is set
        if (SERVER_URL_DEVELOPMENT == null) {
            SERVER_URL_DEVELOPMENT = SharedPrefUtils.getMainURL(context);
            SERVER_URL_PRODUCTION = SharedPrefUtils.getMainURL(context);
        }

        return (mApiMode == API_DEV_MODE) ? SERVER_URL_DEVELOPMENT + API
                : SERVER_URL_PRODUCTION + API;
    }

    public static final String appendBaseURL(final String API) {

        // The parts are joined with no separator. The base must end in '/' and the path must not
        // start with one: a base ending in '/' plus "users/sign_in" gives ".../users/sign_in".
        return (mApiMode == API_DEV_MODE) ? SERVER_URL_DEVELOPMENT + API
                : SERVER_URL_PRODUCTION + API;
    }

    /**
     * For id "123", this gives the graph host followed by "123/picture?type=normal".
     */
    public static final String getFBUserImgUrl(final String facebookId) {
        return FB_GRAPH + facebookId + FB_NORMAL_IMG;
    }

    public static final String getFBUserLargeImgUrl(final String facebookId) {
        return FB_GRAPH + facebookId + FB_LARGE_IMG;
    }
}
