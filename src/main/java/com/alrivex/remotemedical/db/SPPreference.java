/*
 * Stores and reads the app's local settings (login name and password, user id, sign time, share
 * link prefix, central server address and port, last location and a background flag) through
 * SPUtils key/value calls. Each getter passes a fixed key and a default to SPUtils.get and casts
 * the result, and each setter passes the same key to SPUtils.put. One shared instance lives in the
 * static field pref, created either by init with the Application or lazily by
 * getinstance(Context). Callers that use the no-argument getinstance must run one of those two
 * first.
 */
package com.alrivex.remotemedical.db;

import android.app.Application;
import android.content.Context;

import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.util.SPUtils;

public class SPPreference {

    /**
     * Every getter and setter pair shares one of these keys, so renaming a key changes which
     * stored entry both of them use.
     */
    private static final String SP_USERNAME = "username";
    private static final String SP_PASSWORD = "password";
    private static final String SP_SHARE_URL_PREFIX = "share_url_prefix";
    private static final String CENTER_SERVER_IP = "center_server_ip";
    private static final String CENTER_SERVER_PORT = "center_server_port";
    private static final String SP_USER_ID = "user_id";
    private static final String SP_SIGN_TIME = "sign_time";
    private final String CURRENT_ADDRESS = "current_address";
    private final String CURRENT_LAT = "current_lat";
    private final String CURRENT_LON = "current_long";
    private final String BACKSTAGE_OPERATION = "backstage_operation";

    /**
     * Each default also sets the type the matching getter casts to, which is why DEFAULT_LAT and
     * DEFAULT_LON are floats and DEFAULT_USER_ID is a long.
     */
    private static final String DEFAULT_CSI = "203.0.113.10";
    private static final String DEFAULT_CSP = "98";
    private static final String DEFAULT_ADDRESS = "中国-福建-厦门";
    private static final float DEFAULT_LAT = 0;
    private static final float DEFAULT_LON = 0;
    public static final long DEFAULT_USER_ID = -1;
    public static final String DEFAULT_SIGN_TIME =  "2000-01-01";
    public static final String DEFAULT_SHARE_URL_PREFIX =  "http://share.example/app/";
    private static final boolean DEFAULT_BACKSTAGE_OPERATION =  true;


    /**
     * Every instance getter and setter reads and writes through this context; the static
     * getShareUrlPrefix uses App.getInstance() instead.
     */
    Context context;

    public SPPreference(Context context) {
        this.context = context;
    }

    /**
     * Holds null until init or getinstance(Context) has run.
     */
    static SPPreference pref;

    /**
     * Replaces any existing shared instance each time it runs, unlike getinstance(Context), which
     * builds one only when none exists.
     */
    public static void init(Application app) {
        pref = new SPPreference(app);
    }

    /**
     * Returns pref unchanged, so it gives null if neither init nor getinstance(Context) has run
     * yet.
     */
    public static SPPreference getinstance() {
        return pref;
    }

    /**
     * Builds the instance only on the first call and stores the application context rather than
     * the one passed in, so the shared instance does not keep a reference to the caller's own
     * context. Later calls ignore the argument.
     */
    public static SPPreference getinstance(Context context) {
        if (pref == null) {
            pref = new SPPreference(context.getApplicationContext());
        }
        return pref;
    }

    public  String getUsername() {
        String username = (String) SPUtils.get(context, SP_USERNAME, "");
        return username;
    }

    public  void setUsername(String username) {
        SPUtils.put(context, SP_USERNAME, username);
    }

    public  String getPassword() {
        String password = (String) SPUtils.get(context, SP_PASSWORD, "");
        return password;
    }

    public  void setPassword(String password) {
        SPUtils.put(context, SP_PASSWORD, password);
    }


    /**
     * Static, so callers can read the prefix without an instance; it reads the same key that
     * setShareUrlPrefix writes through the instance context.
     */
    public static String getShareUrlPrefix() {
        String shareUrlPrefix = (String) SPUtils.get(App.getInstance(), SP_SHARE_URL_PREFIX, DEFAULT_SHARE_URL_PREFIX);
        return shareUrlPrefix;
    }

    public  void setShareUrlPrefix(String shareUrlPrefix) {
        SPUtils.put(context, SP_SHARE_URL_PREFIX, shareUrlPrefix);
    }

    public void setCenterServerIp(String ip) {
        SPUtils.put(context, CENTER_SERVER_IP, ip);
    }

    public String getCenterServerIp() {
        String ip = (String) SPUtils.get(context, CENTER_SERVER_IP, DEFAULT_CSI);
        return ip;
    }

    public void setCenterServerPort(String port) {
        SPUtils.put(context, CENTER_SERVER_PORT, port);
    }

    public String getCenterServerPort() {
        String port = (String) SPUtils.get(context, CENTER_SERVER_PORT, DEFAULT_CSP);
        return port;
    }

    public void setCurrentLat(float lat) {
        SPUtils.put(context, CURRENT_LAT, lat);
    }

    public float getCurrentLat() {
        // The float cast unboxes the stored value, so it must have been written as a float, which
        // setCurrentLat does.
        float lat = (float) SPUtils.get(context, CURRENT_LAT, DEFAULT_LAT);
        return lat;
    }
    public void setCurrentLon(float lon) {
        SPUtils.put(context, CURRENT_LON, lon);
    }

    public float getCurrentLon() {
        float lon = (float) SPUtils.get(context, CURRENT_LON, DEFAULT_LON);
        return lon;
    }
    public void setCurrentAddress(String address) {
        SPUtils.put(context, CURRENT_ADDRESS, address);
    }

    public String getCurrentAddress() {
        String address = (String) SPUtils.get(context, CURRENT_ADDRESS, DEFAULT_ADDRESS);
        return address;
    }

    public  long getUserId() {
        // The cast unboxes a Long, which holds because setUserId writes a long and DEFAULT_USER_ID
        // is a long. Storing -1 here makes isUserLogin report false.
        long userId = (long) SPUtils.get(context, SP_USER_ID, DEFAULT_USER_ID);
        return userId;
    }

    public  void setUserId(long userId) {
        SPUtils.put(context, SP_USER_ID, userId);
    }

    /**
     * Logged in means a stored id other than DEFAULT_USER_ID.
     */
    public static boolean isUserLogin(){
        // Goes through getinstance(App.getInstance()), so it creates the shared instance if none
        // exists yet and does not depend on init having run.
        return getinstance(App.getInstance()).getUserId() != DEFAULT_USER_ID;
    }

    public  String getSignTime() {
        String signTime = (String) SPUtils.get(context, SP_SIGN_TIME, DEFAULT_SIGN_TIME);
        return signTime;
    }

    public  void setSignTime(String signTime) {
        SPUtils.put(context, SP_SIGN_TIME, signTime);
    }


    public boolean getBackstageOperation() {
        // Returns true when nothing has been stored under this key.
        boolean backstageOperation = (boolean) SPUtils.get(context, BACKSTAGE_OPERATION, DEFAULT_BACKSTAGE_OPERATION);
        return backstageOperation;
    }

    public void setBackstageOperation(boolean backstageOperation) {
        SPUtils.put(context, BACKSTAGE_OPERATION, backstageOperation);
    }


}
