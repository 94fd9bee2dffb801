/*
 * Declares a chart presenter with three requests and a BaseView whose two callbacks take either an
 * RcjgBean or a ZjxmBean. The ZjxmBean callback also carries a type string.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.RcjgBean;
import com.dalmeto.ztd.bean.ZjxmBean;

public interface ChartDataContract {

    interface ChartPresenter{

        void getDatas(String industryId);

        void getRcjgDatas();

        void getRzxxChart(String type);
    }

    interface ChartView extends BaseView{

        void getRcjg(RcjgBean rcjgBean);

        void getZjxm(ZjxmBean zjxmBean,String type);

    }
}
