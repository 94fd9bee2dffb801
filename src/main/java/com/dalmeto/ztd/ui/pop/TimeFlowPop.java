/*
 * Defines a popup built on BasePopup around the pop_time_flow layout. Only its FlowTagLayout is
 * bound, and the constructor passes a null Activity and zero sizes to the base class. Because the
 * constructor is protected, only subclasses or classes in this package can create it.
 */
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
 * Every callback below is a no-op; only the flow tag layout is bound.
 */
public class TimeFlowPop extends BasePopup {

    @BindView(R.id.flow)
    public FlowTagLayout flow;

    protected TimeFlowPop() {
        super((Activity) null, 0, 0);
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_time_flow;
    }

    /**
     * Does nothing, so the flow layout stays as the layout file inflates it.
     */
    @Override
    public void initialize() {
    }


    public void bankCards(ArrayList<String> data) {

    }

    public void creditCardStatusList(ArrayList<String> data) {

    }

    public void eduBackgrounds(ArrayList<String> data) {

    }

    public void physicalCards(ArrayList<String> data) {

    }

    public void courseNames(ArrayList<String> data) {

    }

    public void cardRankingList(ArrayList<String> data) {

    }

    public void majorLearns(ArrayList<String> data) {

    }

    public void getNursingLevelList(ArrayList<String> data) {

    }

    public void setNursingLevelList(int status, String msg) {

    }

    public void onSuccess(int type, String msg) {

    }

    public void onFailure(int type, ErrorBean bean) {

    }
}
