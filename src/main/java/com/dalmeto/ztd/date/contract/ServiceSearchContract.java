/*
 * Declares a detail request by pkId that returns a GxDetailBean. It also declares a history-list
 * request that takes an Android Context and a menu name and returns a List of strings, each
 * request paired with a BaseView callback.
 */
package com.dalmeto.ztd.date.contract;

import android.content.Context;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.GxDetailBean;

import java.util.List;

public interface ServiceSearchContract {

    interface SearchPresenter{
        void getGongDetail(String pkId);
        void getHistoryList(Context context, String menuName);

    }
    interface SearchView extends BaseView{

        void getGongDetail(GxDetailBean detailBean);
        void getHistoryList(List<String> list);

    }
}
