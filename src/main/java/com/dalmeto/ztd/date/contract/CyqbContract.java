/*
 * Declares presenter requests for a paged Cyqb list filtered by industry, address and policy ids,
 * for two condition lookups and for a detail lookup by pkId. Each request has a BaseView callback
 * that takes its result.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;

import java.util.ArrayList;

public interface CyqbContract {

    interface CyqbPresenter {

        /**
         * page is the page to fetch. The matching CyqbModel.getCyqbDatas leaves out any empty id,
         * so an empty string means no filter on that field.
         */
        void getCyqbDatas(boolean isRefresh, int page, String indusId, String addressId, String policyId);

        void getCondition();

        void getZcCondition();

        void getCyqbDetail(String pkId);
    }

    interface CyqbView extends BaseView {

        void getDatas(ArrayList<CyqbBean> cyqbBeans, boolean isRefresh, boolean isEnd);

        void getCondition(CyqbConBean cyqbConBean);

        void getZcCondition(ArrayList<ConditionBean> conditionBeans);

        void getDetail(CyqbBean cyqbBean);
    }
}
