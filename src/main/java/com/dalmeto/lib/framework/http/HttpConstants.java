package com.dalmeto.lib.framework.http;

import com.dalmeto.lib.framework.BaseApp;
import com.dalmeto.lib.framework.R;

/**
 * Server addresses. Each is a setting: the string resource of res/values/settings.xml, unless a
 * JVM system property with the dotted name (ztd.base.url, common.url, img.url, ...) is set.
 */
public class HttpConstants {

    public static final String ZTD_BASE_URL = setting("ztd_base_url", R.string.ztd_base_url);
    /**
     * Base of the .ashx services, e.g. COMMON_URL + "userinc/hidingstrategy.ashx".
     */
    public static final String COMMON_URL = setting("common_url", R.string.common_url);
    /**
     * Prefix of the relative image and file paths the server returns.
     */
    public static final String IMG_URL = setting("img_url", R.string.img_url);

    /**
     * Reads the property first, so a run can point the app at another server without BaseApp.
     */
    public static String setting(String name, int resId) {
        String value = System.getProperty(name.replace('_', '.'));
        return value != null ? value : BaseApp.context.getString(resId);
    }
}
