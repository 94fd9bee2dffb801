/*
 * Declares supply list, interested list, detail, add, delete and collect requests, most taking a
 * caller-built HashMap of parameters. The BaseView callbacks receive a ListBeen of SupplyBean, a
 * SupplyDetailBean or a string result.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;

import java.util.HashMap;

public interface SupplyContract {

    interface SupplyPresenter {
        void getSupplyList(HashMap<String,Object> map);
        void getInterestedList(HashMap<String,Object> map);
        void getSupply(String pkid);
        void addCon(HashMap<String,Object> map);
        void delCon(HashMap<String,Object> map);
        /**
         * collect takes only a pkid, and its result comes back through setCollect rather than a
         * callback named collect.
         */
        void collect(String pkid);
    }

    interface SupplyView extends BaseView {
        void getSupplyList(ListBeen<SupplyBean> list);
        void getInterestedList(ListBeen<SupplyBean> list);
        void getSupply(SupplyDetailBean bean);
        void addCon(String result);
        void delCon(String result);
        void setCollect(String result);
    }

}
