/*
 * Declares file upload and download requests and their BaseView callbacks. upLoad on the view
 * takes a result string with total and position counters, plus the file and its content type.
 * upLoadError takes the same file, type and position.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.DownBean;

import java.io.File;

public interface LoadContract {

    interface LoadPresenter{

        void upLoad(File file,int contentType,int perSite);

        void downLoad(DownBean downBean, File out);
    }

    interface LoadView extends BaseView{

        void upLoad(String result, int total, int position, File out, int contentType);

        void upLoadError(File out,int contentType,int position);

        void downLoad(DownBean downBean);
    }
}
