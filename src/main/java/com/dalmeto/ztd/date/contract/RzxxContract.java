/*
 * Declares presenter requests for a paged Rzxx list with four filters, three lookup lists and a
 * report order, each with a BaseView callback. Moneys and steps both arrive as StepBean lists and
 * times as TimeBean.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.RzxxBean;
import com.dalmeto.ztd.bean.StepBean;
import com.dalmeto.ztd.bean.TimeBean;

import java.util.ArrayList;

public interface RzxxContract {

    interface RzxxPresenter{

        void getRzxxDatas(boolean isRefresh, int page, String indusId, String rzBe, String rzLc, String po);

        void getRzMoneys();

        void getRzSteps();

        void getRzTimes();

        void orderRzxxReport(String money,String org,String year,String contact);
    }

    interface RzxxView extends BaseView{

        void getRzxxDatas(ArrayList<RzxxBean> rzxxBeans,boolean isRefresh,boolean isEnd);

        void getRzMoneys(ArrayList<StepBean> stepBeans);

        void getRzSteps(ArrayList<StepBean> stepBeans);

        void getRzTimes(ArrayList<TimeBean> timeBeans);

        /**
         * Besides the result string, this callback takes an int isEndDow.
         */
        void getResult(String result,int isEndDow);
    }

}
