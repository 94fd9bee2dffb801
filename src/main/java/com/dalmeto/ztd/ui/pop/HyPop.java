/*
 * A popup that asks the CyqbPresenter for condition data, shows its industry list as single-choice
 * tags and reports each pick through ConditionListener. initialize builds the adapter and the
 * presenter and requests the conditions. getCondition(CyqbConBean) then fills the tags and
 * preselects the first one. The other view callbacks do nothing.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Activity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePopup;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;
import com.dalmeto.ztd.date.contract.CyqbContract;
import com.dalmeto.ztd.date.presenter.CyqbPresenterImpl;
import com.dalmeto.ztd.ui.pop.adapter.TagAdapter;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

import ui.flow.OnTagSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class HyPop extends BasePopup implements CyqbContract.CyqbView {

    @BindView(R.id.flow)
    public FlowTagLayout flow;
    public CyqbContract.CyqbPresenter presenter;
    public ArrayList<ConditionBean> industryList;

    public void setConditionListener(ConditionListener conditionListener) {
        this.conditionListener = conditionListener;
    }

    /**
     * Must be set before a tag can be selected, because the selection callback calls it without a
     * null check.
     */
    public ConditionListener conditionListener;
    public TagAdapter tagAdapter;

    public HyPop(Activity activity, int width, int height) {
        super(activity, width, height);
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_cyqb_hy;
    }

    @Override
    public void initialize() {
        // single-choice mode
        flow.setTagCheckedMode(1);
        tagAdapter = new TagAdapter(activity);
        flow.setAdapter(tagAdapter);
        presenter = new CyqbPresenterImpl(activity, this);
        presenter.getCondition();
        flow.setOnTagSelectListener(new OnTagSelectionListener() {
            @Override
            public void onSelectionChanged(FlowTagLayout parent, List<Integer> selects) {
                // Until getCondition has run, industryList is null and selections are ignored. The
                // first selected position indexes the list directly, so position 0 is the leading
                // entry added there.
                if (industryList != null) {
                    conditionListener.onConditionSelected(industryList.get(selects.get(0)));
                }
            }
        });
    }

    @Override
    public void showResDialog(int resId) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

    @Override
    public void onFailure(String function) {

    }

    @Override
    public void getDetail(CyqbBean data) {

    }

    @Override
    public void getDatas(ArrayList<CyqbBean> cyqbBeans, boolean allLoaded, boolean hasNextPage) {

    }

    @Override
    public void getCondition(CyqbConBean cyqbConBean) {
        ArrayList<ConditionBean> industry = cyqbConBean.getIndustry();
        // Inserts a leading ConditionBean built from 0 and a fixed label into the list returned by
        // the bean itself, moving every real industry up by one. For example, three industries
        // become four tags, with the originals at positions 1 to 3.
        industry.add(0, new ConditionBean(0, "不限"));
        this.industryList = industry;
        tagAdapter.setData(industryList);
        flow.setSelection(0);
    }

    @Override
    public void getZcCondition(ArrayList<ConditionBean> zcList) {

    }

    public interface ConditionListener {
        void onConditionSelected(ConditionBean conditionBean);
    }
}
