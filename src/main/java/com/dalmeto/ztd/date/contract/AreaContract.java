/*
 * Pairs a no-argument presenter request for the area list with a BaseView callback of the same
 * name that takes the resulting ArrayList of AreaBean.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.AreaBean;

import java.util.ArrayList;

public interface AreaContract {

    interface AreaPresenter{

        void getAreaList();
    }

    interface AreaView extends BaseView{

        void getAreaList(ArrayList<AreaBean> areaBeans);
    }

}
