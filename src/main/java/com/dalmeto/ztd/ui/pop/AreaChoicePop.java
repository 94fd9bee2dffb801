/*
 * Shows a two-level picker of provinces and their cities as tag flows and reports one chosen name
 * to an AreaSelectListener. initialize wires both flows and fills the province flow in one of two
 * ways: from an AreaBean passed to the constructor, or from a "ztd/supplyAddressList" request
 * answered in onAreaResponse. Each fill puts a "不限" entry at index 0 of the province data and
 * seeds the city flow with a lone "不限". The tap handlers index into provinces and cities with the
 * positions the flows report, so those lists must stay in the order given to the adapters.
 * selectedName carries the result until a button sends it.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePopup;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.AreaBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.activity.supply.adapter.AreasAdapter;
import com.dalmeto.ztd.ui.activity.supply.adapter.CityAdapter;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaChoicePop extends BasePopup implements View.OnClickListener {
    @BindView(R.id.flow_province)
    public FlowTagLayout flowProvince;
    @BindView(R.id.flow_city)
    public FlowTagLayout flowCity;
    @BindView(R.id.btn_cancel)
    public TextView btnLeft;
    @BindView(R.id.btn_sure)
    public TextView btnRight;
    /**
     * Indexed by the positions the province flow reports. It is null until data arrives, which
     * makes province taps do nothing.
     */
    public ArrayList<AreaBean.Data> provinces;
    public AreasAdapter provinceAdapter;
    public AreaBean.Data selectedProvince;
    public ArrayList<AreaBean.Data.City> cities;
    public AreaBean.Data.City selectedCity;
    public CityAdapter cityAdapter;
    /**
     * Name handed to the listener on confirm. "不限" means no restriction, and cancel restores it.
     */
    public String selectedName = "不限";
    public AreaSelectListener listener;
    public AreaBean areaBean;

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public AreaChoicePop(Context context, int themeResId, AreaBean areaBean) {
        super(context, themeResId);
        this.areaBean = areaBean;
    }

    public AreaChoicePop(Activity context, int themeResId, int heightType) {
        super(context, themeResId, heightType);
    }

    @Override
    public int getContentViewID() {
        return R.layout.view_area_choice;
    }

    @Override
    public void initialize() {
        flowProvince.setTagCheckedMode(1);
        flowCity.setTagCheckedMode(1);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        provinceAdapter = new AreasAdapter(context);
        flowProvince.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(context);
        flowCity.setAdapter(cityAdapter);

        // The Activity constructor leaves areaBean null, so a popup built that way loads its
        // provinces over the network.
        if (areaBean == null) {
            NetUtils.Load().setUrl("ztd/supplyAddressList").setCallBack(response -> onAreaResponse(response)).postJson(context);
        } else {
            provinces = areaBean.getData();
            // Inserts "不限" at position 0 of the data list before handing it to the adapter. Tag
            // index 0 then means no restriction, and index i ≥ 1 is the i-th province of the data.
            areaBean.getData().add(0, new AreaBean.Data(0, "不限", null));
            provinceAdapter.setData(areaBean.getData(), true);
            ArrayList<AreaBean.Data.City> cities = new ArrayList<>();
            cities.add(new AreaBean.Data.City(0, "不限"));
            cityAdapter.setData(cities, true);
        }
        flowProvince.setOnTagSelectListener((parent, selectedList) -> onProvinceSelected(parent, selectedList));
        flowCity.setOnTagSelectListener((parent, selectedList) -> onCitySelected(parent, selectedList));
    }

    private void onAreaResponse(BaseResponse response) {
        AreaBean areaBean = JsonUtils.gson(response.getJson(), AreaBean.class);
        // Fills the flows only when the body parses and its code equals 2000. Any other answer
        // leaves both flows empty and provinces null.
        if (areaBean != null && areaBean.getCode() == 2000) {
            provinces = areaBean.getData();
            areaBean.getData().add(0, new AreaBean.Data(0, "不限", null));
            provinceAdapter.setData(areaBean.getData(), true);
            ArrayList<AreaBean.Data.City> cities = new ArrayList<>();
            cities.add(new AreaBean.Data.City(0, "不限"));
            cityAdapter.setData(cities, true);
        }
    }

    private void onProvinceSelected(FlowTagLayout parent, List selectedList) {
        if (provinces != null) {
            // Reads the first entry of selectedList as the tapped position, so at least one tag
            // must be reported as selected.
            int selectIndex = (int) selectedList.get(0);
            selectedProvince = provinces.get(selectIndex);
            ArrayList<AreaBean.Data.City> cities = selectedProvince.getCity();
            if (cities != null && cities.size()>0) {
                // Adds "不限" only if it is not already first, so re-selecting a province does not
                // stack entries. Cities [A, B] become [不限, A, B] on the first tap and stay that
                // way on later taps.
                if (!"不限".equals(cities.get(0).getTitle())) {
                    cities.add(0, new AreaBean.Data.City(0, "不限"));
                }
                cityAdapter.setData(cities, true);
                this.cities = cities;
            } else {
                // A province with no cities, such as the "不限" entry built with a null city list,
                // gets a city flow holding only "不限".
                ArrayList<AreaBean.Data.City> cityList = new ArrayList<>();
                cityList.add(new AreaBean.Data.City(0, "不限"));
                cityAdapter.setData(cityList, true);
                this.cities = cityList;
            }
            // Choosing a province resets the reported name to the province title until a city is
            // picked.
            selectedName = selectedProvince!=null?selectedProvince.getTitle():"不限";
        }
    }

    /**
     * this.cities is the list shown in the city flow, so a tapped position maps directly into it.
     * Position 0 is "不限", so choosing it reports "不限" rather than the province title.
     */
    private void onCitySelected(FlowTagLayout parent, List selectedList) {
        if (cities != null && cities.size()>0) {
            int selectIndex = (int) selectedList.get(0);
            selectedCity = cities.get(selectIndex);
            selectedName = selectedCity.getTitle();
        } else {
            // initialize and onAreaResponse fill the city flow through a local list and leave
            // this.cities null. A city tap before any province tap therefore lands here.
            selectedName = selectedProvince!=null?selectedProvince.getTitle():"不限";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // Cancel dismisses first, then puts both flows back on their "不限" tag and clears all
            // selection state, so the next opening starts unfiltered. The listener is told "不限".
            dismiss();
            flowProvince.clearSelection();
            flowProvince.setSelection(0);
            flowCity.clearSelection();
            flowCity.setSelection(0);
            selectedName = "不限";
            selectedCity = null;
            selectedProvince = null;
            if(cities != null)cities = null;
            ArrayList<AreaBean.Data.City> cityList = new ArrayList<>();
            cityList.add(new AreaBean.Data.City(0, "不限"));
            cityAdapter.setData(cityList, true);
            this.cities = cityList;

            if (listener != null)
                listener.onAreaSelected("不限");
        } else if (id == R.id.btn_sure) {
            // Confirm sends the selectedName left by the last province or city tap, or "不限" if
            // nothing was tapped.
            dismiss();
            if (listener != null)
                listener.onAreaSelected(selectedName);
        }
    }

    public interface AreaSelectListener {
        void onAreaSelected(String name);
    }
}
