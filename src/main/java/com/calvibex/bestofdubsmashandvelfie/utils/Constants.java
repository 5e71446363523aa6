/*
 * Gathers the app's shared constant values in one class with no methods or instances: a preference
 * file name and the key strings saved under it, image sizes, social-login permission lists, string
 * identifiers for screens and events, timing numbers and an API number. Other code reads them as
 * static fields, so there is no state to set up and no call order to keep. Only POST_IMG_WIDTH and
 * post_permissions are non-final, so any caller can change them at runtime.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

public class Constants {
    /**
     * Name of the preference store that the key names below belong to; changing it makes readers
     * open a different store, so values saved earlier are not found.
     */
    public static final String APP_PREF = "com.calvibex.inweon.smartserve.pref";

    // Shared Preference Key Names
    public static final String SHARED_PREF_X_AUTH_TOKEN = "auth_token";
    public static final String SHARED_PREF_USER_AUTH_TOKEN = "user_auth_token";
    public static final String SHARED_PREF_USER_EMAIL = "user_email";
    /**
     * The stored key is the string "lattitude", not the field name, and likewise "harware_id"
     * further down; renaming any key string leaves values saved under the old string unreadable.
     */
    public static final String SHARED_PREF_USER_LAT = "lattitude";
    public static final String SHARED_PREF_USER_LNG = "longitude";
    public static final String SHARED_PREF_IS_REGISTERED = "register_status";
    public static final String SHARED_PREF_FB_LOGIN_ID = "login_id";
    public static final String SHARED_PREF_FB_USER_ID = "fb_user_id";
    /**
     * Holds the same string as user_id below, so both name one slot if they are used against the
     * same store.
     */
    public static final String SHARED_PREF_USER_ID = "user_id";
    public static final String SHARED_PREF_POS_VALUE_LANGUAGE_LOCALE = "localePos";
    public static final String SHARED_PREF_USER_COLOGNE = "cologne";
    public static final String SHARED_PREF_USER_STREET_NUMBER = "street";
    public static final String SHARED_PREF_USER_STREETS = "streets";
    public static final String SHARED_PREF_USER_INSIDE = "inside";
    public static final String SHARED_PREF_USER_F_NAME = "f_name";
    public static final String SHARED_PREF_USER_L_NAME = "l_name";
    public static final String SHARED_PREF_USER_TELEPHONE = "telephone";
    public static final String SHARED_PREF_APP_LANGUAGE = "app_language";
    public static final String SHARED_PREF_VALUE_LOCALE = "locale";
    public static final String SHARED_PREF_PUSH_REG_ID = "push_id";
    public static final String SHARED_PREF_HARDWARE_ID = "harware_id";
    public static final String SHARED_PREF_APP_VERSION_STRING = "ver_string_id";
    public static final String SHARED_PREF_SELECTED_ADDRESS_ID = "sel_address_id";
    public static final String SHARED_PREF_SELECTED_BRANCH_ID = "sel_branch_id";
    public static final String SHARED_PREF_LOGIN_STATUS = "login_status";
    public static final String SHARED_PREF_USER_STATUS = "user_status";
    public static final String SHARED_PREF_NEARBY_NOTIF= "nearby_post";
    public static final String SHARED_PREF_POST_REPLY_NOTIF= "reply_notif";
    public static final String SHARED_PREF_HAS_LOCATION = "hasLocation";
    public static final String SHARED_PREF_USER_COMMENT ="comment";
    public static final String SHARED_PREF_MAIN_URL = "main_url";
    /**
     * Thumbnail sizes are square: THUMB_WIDTH and THUMB_HEIGHT are both 400, and the post
     * thumbnail width of 200 is half of that.
     */
    public static final int POST_THUMB_WIDTH = 200;
    public static final int THUMB_WIDTH = 400;
    public static final int THUMB_HEIGHT = 400;
    /**
     * Not final, so an assignment anywhere changes the value that every later reader sees.
     */
    public static int POST_IMG_WIDTH = 1280;

    // facebook
    public static final String[] profile_info_perm = {"public_profile", "user_friends"};

    public static final String FACEBOOK_PERMISSION = "publish_stream";

    /**
     * Not final, and its second entry repeats the string in FACEBOOK_PERMISSION.
     */
    public static String[] post_permissions = {"publish_actions", "publish_stream"};

    public static final String user_id = "user_id";
    public static final String access_token = "access_token";
    public static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";

    public static final String REST_NOT_FIND = "RestNotFind";

    public static final String GOOGLE_SIMPLE_API_ACESS_KEY= "YOUR_GOOGLE_API_KEY";

    public static final boolean IS_DEBUG = true;
    public static final String NOTIFICATION = "notification";
    public static final String HOME = "home";
    public static final String ACTION_INTENT_CANCEL_NOTIFICATION ="Order Cancellation";
    public static final String PROFILE = "profile";
    public static final String LOGIN = "login";
    public static final String SIGNUP = "signUp";



    public static final String CUSTOM_CAMERA = "custom_camera";
    public static final String IMAGE_VIEW_FRAG = "image_view_frag";
    public static final String GALLERY_FRAG = "gallery_frag";
    public static final String CROP_FRAG = "crop_frag";
    public static final String TAG_FRAG = "tag_frag";
    public static final String MAIN_FRAGMENT = "main_frag";
    public static final String MAP_VIEW_FRAG = "map_view_frag";
    public static final String EVENT_FRAG = "event_frag";
    public static final String CONFIRM_FRAG = "confirm";
    public static final String FEED = "feed";
    public static final String OUTFIT_UPLOAD = "outfit_upload";

    public static final String PAYMENT = "payment";
    public static final String REVIEW_FRAG = "review_frag";
    public static final String SEARCH_FRAG = "search_frag";
    public static final String VOTED_FRAG = "voted_frag";
    public static final String PROFILE_VIEW = "view_profile";
    public static final String PROFILE_EDIT = "edit_profile";
    public static final String SETTING_FRAG = "setting_frag";
    public static final String TERMS = "terms_and_conditions";
    public static final String PRIVACY_POLICY = "privacy_policy";

    public static final String RESPONSE_TYPE_POLY = "poly";
    public static final String RESPONSE_TYPE_ROOM = "room";

    public static final String DATA_TYPE_TEMP = "temp";
    /**
     * Comparisons must use this exact stored spelling, "parmanent".
     */
    public static final String DATA_TYPE_PERMANENT = "parmanent";

    public static final int ROOM_SIZE = 9;

    /**
     * CHECK_OUT and BACK are the distinct int codes 1 and 2; code comparing them relies only on
     * their being different.
     */
    public static final int CHECK_OUT = 1;
    public static final int BACK = 2;

    public static final int CONNECTION_TIME_OUT = 10000;


    //Sockets Api Event
    public static final String SOCKET_FAILED = "socket_connection_failed";
    public static final int RESTART_SOCKET_CALLING = 5000;
    /**
     * 300000 is 60 times RESTART_SOCKET_CALLING (300000 / 5000 = 60).
     */
    public static final int RESTART_API_CALLING= 300000;
    public static final String SHOW_CARD_LIST = "show_card_list";
    public static final String SHOW_VIEW_LIST = "show_view_list";
    public static final String SHOW_VIEW_MAP = "show_view_map";
    public static final String FLURRY_ANALYTICS_KEY = "YOUR_FLURRY_API_KEY";
    public static final int API_VERSION = 3;
}
