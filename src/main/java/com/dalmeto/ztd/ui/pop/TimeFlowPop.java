package com.dalmeto.ztd.ui.pop;

import android.app.Activity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePopup;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.date.contract.RzxxContract;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

import java.util.ArrayList;

/**
 * Implements every RzxxView callback as a no-op and binds only the flow tag layout.
 */
public class TimeFlowPop extends BasePopup implements RzxxContract.RzxxView {

    @BindView(R.id.flow)
    public FlowTagLayout flow;

    /**
     * Protected, so instances come only from subclasses or this package. It passes no Activity and
     * zero sizes to BasePopup.
     */
    protected TimeFlowPop() {
        super((Activity) null, 0, 0);
    }


    @Override
    public void bankCards(ArrayList<String> data) {

    }

    @Override
    public void creditCardStatusList(ArrayList<String> data) {

    }

    @Override
    public void eduBackgrounds(ArrayList<String> data) {

    }

    @Override
    public void physicalCards(ArrayList<String> data) {

    }

    @Override
    public void courseNames(ArrayList<String> data) {

    }

    @Override
    public void cardRankingList(ArrayList<String> data) {

    }

    @Override
    public void majorLearns(ArrayList<String> data) {

    }

    @Override
    public void getNursingLevelList(ArrayList<String> data) {

    }

    @Override
    public void setNursingLevelList(int status, String msg) {

    }

    @Override
    public void onSuccess(int type, String msg) {

    }

    @Override
    public void onFailure(int type, ErrorBean bean) {

    }
}
