/*
 * Declares a paged Hydt list request by industry id and a detail request by pkId, each with a
 * matching BaseView callback. The list callback also takes isRefresh and isEnd flags.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.HydtBean;

import java.util.ArrayList;

public interface HydtContract {

    interface HydtPresenter{

        void getHydtDatas(boolean isRefresh, int page, String indusId);

        void getHydtDetail(String pkId);

    }

    interface HydtView extends BaseView{

        void getHydtDatas(ArrayList<HydtBean> hydtBeans, boolean isRefresh, boolean isEnd);

        void getHydtDetail(HydtBean hydtBean);
    }
}
