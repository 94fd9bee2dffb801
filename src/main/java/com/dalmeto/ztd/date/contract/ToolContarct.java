/*
 * Declares a version check that takes a version string and an appid lookup by device id and type,
 * each with a BaseView callback.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.VersionBean;

public interface ToolContarct {

    interface ToolPresenter{

        void updateVersion(String ver);
        void getAppid(String deviceid,int type);
    }

    interface ToolView extends BaseView{

        void getVersionInfo(VersionBean versionBean);
        void getAppid(String appid);
    }

}
