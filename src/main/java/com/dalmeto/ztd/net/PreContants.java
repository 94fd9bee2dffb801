/*
 * Holds SharedPreferences key names, static getters and setters that store the login token, user
 * id, account type, park id and serialized user info through SharedPrefs, and mutable static
 * fields for process-wide state such as NET_TYPE and the search criteria in Search. String getters
 * pass an empty-string default and the account type defaults to 0. The static fields live for the
 * whole process and are shared by every caller, so writing one affects all readers.
 */
package com.dalmeto.ztd.net;

import android.app.Activity;
import android.content.Context;

import app.text.SharedPrefs;

import com.dalmeto.ztd.bean.InfoBean;
import com.yang.library.utils.JsonUtils;

public class PreContants {
    /**
     * USER_ID
     */
    public final static String USER_ID = "user_id";
    /**
     * ACCOUNT_TYPE
     */
    public final static String ACCOUNT_TYPE = "account_type";
    /**
     * TOKEN
     */
    public final static String TOKEN = "TOKEN";

    /**
     * APPID
     */
    public final static String APPID = "APPID";

    /**LOGIN STRING
     * USERINFO
     */

    public final static String USERINFO = "info";

    /**
     * SEARCHISTORY
     * 求购搜索记录
     */
    public final static String SEARCHISTORY = "history";

    /**
     * 供应搜索记录
     * */
    public final static String SUPPLYSEARCHISTORY = "supply_history";

    /**
     * Static holder whose fields start null and are shared by all screens until reassigned.
     */
    public static class Search{
        public static String CITY;
        public static String LB;
        public static String HANG;
        public static String AMOUNT;
        public static String ZC;
        public static String ROUND;
        public static String AMOUNT_MIN;
        public static String AMOUNT_MAX;
    }

    /**
     * Starts at -1, which NetUtils treats as disconnected and warns about before sending; it stays
     * -1 until code elsewhere assigns it.
     */
    public static int NET_TYPE = -1;

    /**
     * 是否是第一次打开App
     */
    public static final String IS_FRIST = "IS_FRIST";
    public static final String IS_FRIST_NOTICE = "IS_FRIST_NOTICE";

    public static final String DAYS = "days";
    public static final String CACHE_FILE = "errorMsg.txt";
    public final static String INDUSTRY = "industry";

    public static boolean click_push = false;
    public static String OPERATIME = "";

    /**
     * Null until assigned elsewhere.
     */
    public static String CLIENTID;

    public static String CURRENTNAME = "";

    public static String CURRENTACT;

    public static Activity CURRENTA;

    public static final String FILE_PROVIDER = "com.dalmeto.ztd.provider";
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    public static final String PARK_ID = "park_id";

    public static String AVATAR = ""; //账号头像

    public static int MODETYPE;

    public static int HEIGHT;

    /**
     * Returns the empty default when no token is stored; NetUtils and OkHttpUtils send that value
     * unchanged.
     */
    public static String getToken(Context context) {
        return SharedPrefs.getInstance(context).getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        SharedPrefs.getInstance(context).putString(TOKEN, token);
    }

    public static String getUserId(Context context) {
        return SharedPrefs.getInstance(context).getString(USER_ID, "");
    }

    public static void setUserId(Context context, String token) {
        SharedPrefs.getInstance(context).putString(USER_ID, token);
    }

    public static void setAccountType(Context context, int type) {
        SharedPrefs.getInstance(context).putInt(ACCOUNT_TYPE, type);
    }

    public static int getAccountType(Context context) {
        // Defaults to 0 when no account type was saved.
        return SharedPrefs.getInstance(context).getInt(ACCOUNT_TYPE, 0);
    }

    public static void setUserInfo(Context context, String userTall) {
        // Stores the raw JSON that getUserInfo and getEnterpriseId later parse as InfoBean.
        SharedPrefs.getInstance(context).putString(USERINFO, userTall);
    }

    public static InfoBean.DataBean getUserInfo(Context context) {
        // Parses the stored JSON again on every call instead of caching it.
        InfoBean infoBean = JsonUtils.gson(SharedPrefs.getInstance(context).getString(USERINFO, ""), InfoBean.class);
        // A null parse result yields an empty DataBean, so callers get an object instead of null
        // in that case.
        if (infoBean == null)
            return new InfoBean.DataBean();

        return infoBean.getData();
    }

    public static String getEnterpriseId(Context context) {
        // Same parse as getUserInfo, but an unparsed value yields an empty string instead of an
        // empty bean.
        InfoBean infoBean = JsonUtils.gson(SharedPrefs.getInstance(context).getString(USERINFO, ""), InfoBean.class);
        if (infoBean != null)
            return infoBean.getData().getEnterpriseId();
        return "";
    }

    public static String getParkId(Context context) {
        return SharedPrefs.getInstance(context).getString(PARK_ID, "");
    }

    public static void setParkId(Context context, String parkId) {
        SharedPrefs.getInstance(context).putString(PARK_ID, parkId);
    }
}
