/*
 * Declares report-order, paged list, file and detail requests for Yqzd. The view receives YqfxBean
 * pages, a YqzdBean detail and string results.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.YqfxBean;
import com.dalmeto.ztd.bean.YqzdBean;

import java.util.ArrayList;

public interface YqzdContract {

    interface YqzdPresenter{

        void orderReport(String indusId, String title, String linkman, String linkphone);

        void getYqzdDatas(boolean isRefresh, int page, String indusId, String registePlace, String rzlc);

        void orderZdReport(String gsmc, String map);

        void getYqzdFile(String gsmc);

        void getYqzdDetail(String pkid);
    }

    interface YqzdView extends BaseView{

        void getYqfxDatas(ArrayList<YqfxBean> yqfxBeans, boolean isRefresh, boolean isEnd);

        void getResult(String result);

        /**
         * getResult is overloaded: one form takes only the string, this one adds an int flag, and
         * a view must implement both.
         */
        void getResult(String result,int flag);

        void getYqzdDetail(YqzdBean bean);
    }

}
