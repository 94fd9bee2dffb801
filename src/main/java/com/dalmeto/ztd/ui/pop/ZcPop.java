/*
 * Shows a two-row picker of policy conditions: the top tag row lists categories loaded through the
 * presenter, the second row lists the sub-items of the chosen category, and taps report a
 * ConditionBean to the registered listener. initialize builds both adapters, wires both selection
 * handlers and asks the presenter for conditions. The presenter answers through getZcCondition,
 * which adds a "不限" entry at index 0, fills the top row and loads the details of the first server
 * item. The callbacks share conditions, details, selectedIndex and selectedCondition. setListener
 * must be called before the first top-row tap, since that handler calls listener without checking
 * it.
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

import java.util.ArrayList;
import java.util.List;

import ui.flow.OnTagSelectionListener;

public class ZcPop extends BasePopup implements CyqbContract.CyqbView {
    @BindView(R.id.provice)
    public FlowTagLayout provice;
    @BindView(R.id.city)
    public FlowTagLayout city;

    public CyqbContract.CyqbPresenter presenter;

    public TagAdapter provinceAdapter;
    public TagAdapter cityAdapter;
    public ArrayList<ConditionBean> conditions;
    public ArrayList<ConditionBean> details;
    /**
     * Top-row position last handled, or -1 before any top-row tap, so the first tap always differs
     * and loads details.
     */
    public int selectedIndex = -1;
    /**
     * Category whose details fill the second row; only updateDetails sets it, and it is what a tap
     * on the second row's "不限" entry reports.
     */
    public ConditionBean selectedCondition;

    public ConditionSelectListener listener;

    public ZcPop(Activity activity, int width, int height) {
        super(activity, width, height);

    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_cyqb_zc;
    }

    @Override
    public void initialize() {
        provice.setTagCheckedMode(1);
        city.setTagCheckedMode(1);
        // 适配器
        provinceAdapter = new TagAdapter(activity);
        provice.setAdapter(provinceAdapter);
        cityAdapter = new TagAdapter(activity);
        city.setAdapter(cityAdapter);
        // 监听
        provice.setOnTagSelectListener(new OnTagSelectionListener() {
            @Override
            public void onSelectionChanged(FlowTagLayout parent, List<Integer> selectedPositionList) {
                // Reads only the first selected position, so the layout must report at least one.
                int position = selectedPositionList.get(0);
                // Rebuilds the second row only when the category changes; conditions stays null
                // until the presenter answers, and selectedIndex is still updated then.
                if (selectedIndex != position) {
                    if (conditions != null) {
                        updateDetails(conditions.get(position));
                    }
                    selectedIndex = position;
                }
                // Example: with conditions [不限, A, B], tapping position 2 loads B's details and
                // reports B.
                listener.onConditionSelected(selectedCondition);
            }
        });
        city.setOnTagSelectListener(new OnTagSelectionListener() {
            @Override
            public void onSelectionChanged(FlowTagLayout parent, List<Integer> selectedPositionList) {
                // Position 0 is the synthetic "不限" entry, so the parent category is reported
                // instead. Other positions index details directly, which works because details and
                // the adapter hold the same list: with [不限, d1, d2], position 2 reports d2.
                if (selectedPositionList.get(0) == 0) {
                    if (selectedCondition != null) {
                        listener.onConditionSelected(selectedCondition);
                    }
                } else {
                    if (details != null) {
                        listener.onConditionSelected(details.get(selectedPositionList.get(0)));
                    }
                }
            }
        });
        // 获取筛选条件
        presenter = new CyqbPresenterImpl(activity, this);
        // The result arrives asynchronously in getZcCondition.
        presenter.getZcCondition();
    }

    @Override
    public void getCondition(CyqbConBean bean) {

    }

    /*** 获取政策排列筛选条件 */
    @Override
    public void getZcCondition(ArrayList<ConditionBean> list) {
        // Changes the presenter's list in place; after the insert, top-row position n matches
        // conditions.get(n).
        list.add(0, new ConditionBean(0, "不限"));
        conditions = list;
        provinceAdapter.setData(list);
        // Index 1 is the first server item. An empty list from the server leaves only index 0, so
        // no details are loaded.
        if (list.size() > 1) {
            updateDetails(list.get(1));
        }
        provice.setSelection(0);
        city.setSelection(0);
    }

    @Override
    public void getDatas(ArrayList<CyqbBean> list, boolean hasMore, boolean isRefresh) {
    }

    @Override
    public void getDetail(CyqbBean bean) {
    }

    @Override
    public void showResDialog(int resID) {
    }

    @Override
    public void showDialog(String msg) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onError(ErrorBean error) {
    }

    public void setListener(ConditionSelectListener listener) {
        this.listener = listener;
    }

    /*** 更新筛选条件 */
    public final void updateDetails(ConditionBean bean) {
        // A null bean is ignored and the current details stay in place.
        if (bean != null) {
            selectedCondition = bean;
            ArrayList<ConditionBean> temp = new ArrayList<>();
            temp.add(0, new ConditionBean(0, "不限"));
            // If reading or adding the sub-items throws, for instance because addAll rejects a
            // null list, the row shows only "不限".
            try {
                temp.addAll(bean.getPolicytypedetail());
            } catch (Exception e) {
            }
            // details and the adapter get the same list so that second-row positions index details
            // directly.
            details = temp;
            cityAdapter.setData(temp, true);
        }
    }

    public interface ConditionSelectListener {
        void onConditionSelected(ConditionBean bean);
    }
}
