/*
 * Declares four paged searches (Cysjs, Cyqbs, Hyybs, Rzdts) over an industry id. Each takes a
 * boolean flag, and its BaseView callback gets the list, that flag and isEnd. It also declares
 * requests to add a hot tag, fetch hot tags and get a number for a tag.
 */
package com.dalmeto.ztd.date.contract;

import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.bean.RzxxBean;

import java.util.ArrayList;

public interface SearchContract {

    interface SearchPresenter{

        void getCysjs(boolean isCysrs, int page, String indusId);

        void getCyqbs(boolean isQbrs, int page, String indusId);

        void getHyybs(boolean isHyybrs, int page, String indusId);

        void getRzdts(boolean isRzdtrs, int page, String indusId);

        void addHot(String tag);

        void getHots(int cout);

        void getNumber(String tag);
    }

    interface SearchView extends BaseView{

        /**
         * The bean types do not follow the search names: Cysjs results use HydtBean and Rzdts
         * results use RzxxBean.
         */
        void getCysjs(ArrayList<HydtBean> hydtBeans, boolean isCysrs, boolean isEnd);

        void getCyqbs(ArrayList<CyqbBean> cyqbBeans, boolean isQbrs, boolean isEnd);

        void getHyybs(ArrayList<HyybBean> hyybBeans, boolean isHyybrs, boolean isEnd);

        void getRzdts(ArrayList<RzxxBean> rzxxBeans, boolean isRzdtrs, boolean isEnd);

        /**
         * getSum takes a plain int total, and getTags takes an InduestyBean rather than a list.
         */
        void getSum(int total);

        void getResult(String result);

        void getTags(InduestyBean hotBean);

    }
}
