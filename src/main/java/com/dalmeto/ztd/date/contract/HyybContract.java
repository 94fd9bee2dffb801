/*
 * Declares presenter requests for a paged Hyyb list, a detail by pkId, the type list and a report
 * order built from a title and notes, each with a BaseView callback. getResult takes a plain
 * string result.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;

import java.util.ArrayList;

public interface HyybContract {

    interface HyybPresenter{

        void getHyybDatas(boolean isRefresh, int page, String indusId);

        void getHyybDetail(String pkId);

        void getTypes();

        void orderHyybReport(String title, String notes);
    }

    interface HyybView extends BaseView{

        void getHyybDatas(ArrayList<HyybBean> hyybBeans,  boolean isRefresh, boolean isEnd);

        void getHyybDetail(HyybBean hyybBean);

        void getTypes(InduestyBean induestyBean);

        void getResult(String result);
    }

}
