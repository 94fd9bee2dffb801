/*
 * Shows a two-level filter of provinces and their cities as tag flows and reports the chosen
 * ConditionBean to a ConditionSelectListener. initialize wires the flows, then asks a
 * CyqbPresenterImpl for conditions. The presenter answers through the CyqbView callbacks, and only
 * getCondition does any work. getCondition fills the province flow, and loadCities rebuilds the
 * city flow for whichever province is current. Only the city flow reports a selection, so a
 * province tap alone sends nothing.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Activity;
import android.widget.TextView;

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

public class AreaPop extends BasePopup implements CyqbContract.CyqbView {
    @BindView(R.id.tv_pro)
    public TextView tvPro;
    @BindView(R.id.provice)
    public FlowTagLayout provice;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.city)
    public FlowTagLayout city;
    public ConditionSelectListener listener;
    public TagAdapter provinceAdapter;
    public TagAdapter cityAdapter;
    public ArrayList<ConditionBean> provinces;//市集合
    public ArrayList<ConditionBean> cities;//县区集合
    public CyqbContract.CyqbPresenter presenter;
    public ConditionBean selectedProvince;
    /**
     * Position of the last province tap. It starts at -1, so any first tap reloads cities.
     */
    public int selectedIndex = -1;

    public void setListener(ConditionSelectListener listener) {
        this.listener = listener;
    }

    public AreaPop(Activity context, int themeResId, int heightType) {
        super(context, themeResId, heightType);
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_cyqb_area;
    }

    @Override
    public void initialize() {
        provinceAdapter = new TagAdapter(activity);
        cityAdapter = new TagAdapter(activity);
        provice.setAdapter(provinceAdapter);
        city.setAdapter(cityAdapter);

        provice.setTagCheckedMode(1);
        city.setTagCheckedMode(1);
        provice.setOnTagSelectListener((parent, selectedList) -> onProvinceSelected(parent, selectedList));
        city.setOnTagSelectListener((parent, selectedList) -> onCitySelected(parent, selectedList));

        // Requested last, after the adapters exist, because the getCondition callback writes
        // straight into them.
        presenter = new CyqbPresenterImpl(activity, this);
        presenter.getCondition();
    }

    /**
     * 切换了集合
     */
    private void onProvinceSelected(FlowTagLayout parent, List selectedList) {
        // Re-tapping the current province is ignored. selectedIndex is updated even while
        // provinces is still null.
        int selectIndex = (int) selectedList.get(0);
        if (selectedIndex != selectIndex) {
            if (provinces != null) {
                loadCities(provinces.get(selectIndex));
            }
            selectedIndex = selectIndex;
        }
    }

    /**
     * 切换了城市
     */
    private void onCitySelected(FlowTagLayout parent, List selectedList) {
        int selectIndex = (int) selectedList.get(0);
        // City position 0 is the "不限" entry added by loadCities, so it reports the whole province.
        // Any other position i reports cities[i], which is the (i-1)-th city of that province.
        // listener is called without a null check, so setListener must run before the user taps a
        // city.
        if (selectIndex == 0) {
            if (selectedProvince != null) {
                listener.onConditionSelected(selectedProvince);
            }
        } else {
            if (cities != null) {
                listener.onConditionSelected(cities.get((int) selectedList.get(0)));
            }
        }
    }


    public final void loadCities(ConditionBean pro) {
        if (pro != null) {
            selectedProvince = pro;
            ArrayList<ConditionBean> cities = new ArrayList<>();
            // "不限" goes in first, so city positions are offset by one from pro.getCity().
            cities.add(0, new ConditionBean(0, "不限"));
            // ArrayList.addAll throws NullPointerException on a null collection. Catching it
            // leaves a province without a city list showing only "不限".
            try {
                cities.addAll(pro.getCity());
            } catch (Exception e) {
            }
            this.cities = cities;
            cityAdapter.setData(cities, true);
        }
    }

    /**
     * The loading, failure and error callbacks are empty. A failed condition request leaves both
     * flows empty and province taps without effect.
     */
    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showResDialog(int msgRes) {

    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

    /**
     * The detail, list and category callbacks are not used by this popup and do nothing.
     */
    @Override
    public void getDetail(CyqbBean detail) {
    }

    @Override
    public void getDatas(ArrayList<CyqbBean> list, boolean noMore, boolean isRefresh) {
    }

    @Override
    public void getCondition(CyqbConBean con) {
        // Inserts "不限" at position 0 of the received province list, matching the index offset that
        // onProvinceSelected relies on.
        ArrayList<ConditionBean> provinces = con.getProvince();
        provinces.add(0, new ConditionBean(0, "不限"));
        this.provinces = provinces;
        provinceAdapter.setData(provinces, true);
        // Preloads the cities of the first real province, at position 1, while the province flow
        // shows index 0. An empty list from the server leaves only "不限", so no cities are loaded.
        // selectedIndex stays -1, so any tap reloads.
        if (provinces.size() > 1) {
            loadCities(provinces.get(1));
        }
        provice.setSelection(0);
        city.setSelection(0);
    }

    @Override
    public void getZcCondition(ArrayList<ConditionBean> categories) {

    }

    public interface ConditionSelectListener {
        void onConditionSelected(ConditionBean condition);
    }
}
