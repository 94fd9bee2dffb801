/*
 * Drives a policy search screen with three drop-down filters above a tab strip: national funding,
 * local funding by province and city, and industry. Each tab page is a FragPolicySearch fragment.
 * The first load fetches the tab categories and builds the pager. After that, each filter choice
 * or new keyword (bus event 1809) re-queries the per-tab counts through loadIndustryBySelection
 * and broadcasts the current filter as a TermBean in event 1808. Popup callbacks write the filter
 * state to publicFundId, industryId, level, privateFundId/privateFundTitle and searchedWord, and
 * the request builders read it from there.
 */
package com.dalmeto.ztd.ui.activity.search.searchPolicy;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.ToastUtils;

import dialog.PopDialogAdapter;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryListBean;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.bean.TermBean;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayAreaListBinding;
import app.binding.PopDialogBinding;
import app.binding.MyTabItemBinding;

import org.greenrobot.eventbus.EventBus;

import area.ProvinceAdapter;
import area.CityAdapter;

import app.ztd.adapter.TabFragmentAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import aspect.SingleClick;

import fragment.LazyLoadFragment;

/**
 * 资金政策
 */
@SuppressLint("NonConstantResourceId")
public class FragPolicyChildSearch extends LazyLoadFragment {
    /**
     * Holds the popup created most recently, which is replaced each time a filter popup is built;
     * the selection callbacks dismiss it through this field.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;
    @BindView(R.id.fl_list)
    public FrameLayout flList;
    @BindView(R.id.fl_state_funding)
    public FrameLayout flStateFunding;
    @BindView(R.id.cb_funding)
    public CheckBox cb_funding;
    /**
     * Key sent as levelId, where "0" is sent as an empty string; a local pick stores a province id
     * or a province-city pair such as "12-5".
     */
    public String publicFundId = "";
    @BindView(R.id.fl_industry)
    public FrameLayout flIndustry;
    @BindView(R.id.cb_industry)
    public CheckBox cb_industry;
    /**
     * Industry key sent as industryId; it is cleared whenever a national or local funding choice
     * is made.
     */
    public String industryId = "";
    @BindView(R.id.fl_local_funds)
    public FrameLayout flLocalFunds;
    @BindView(R.id.cb_funds)
    public CheckBox cb_funds;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * privateFundId and privateFundTitle track the province highlighted in the city popup;
     * searchedWord is the keyword from event 1809, sent as policyTitle.
     */
    public String privateFundId = "", privateFundTitle = "", searchedWord = "";
    /**
     * Sent with requests: the starting value 2 is sent as an empty string, a national pick sets 0
     * and a local pick sets 1.
     */
    public int level = 2;
    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Built in onFilterTypesLoaded, with one page per returned category.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Province list from the last address response, already padded with the nationwide entry and
     * each province's "不限" city.
     */
    public ArrayList<SupplyAddressBeen.Data> cityAddresses;
    /**
     * Only mode 2 turns on the empty-result view in showEmptyIfNone.
     */
    public int mode;

    public FragPolicyChildSearch() {
    }

    /**
     * A mode set here would be lost when the system recreates the fragment through the no-argument
     * constructor, so onSaveInstanceState stores it.
     */
    public FragPolicyChildSearch(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores mode after recreation and keeps the current value when the key is absent.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    /**
     * Last national-fund option list, shown in popup mode 1.
     */
    public List<IndustryListBean.DataBean> industries;

    /**
     * True until the first successful tab-type response arrives.
     */
    public boolean initialLoad = true;

    @Override
    public void onFirstLoad() {
        // The lazy-load base calls this first; while initialLoad is true, it fetches the tab
        // categories.
        loadFilterData();
    }

    /**
     * 筛选框交互
     */
    public final void toggleFilter(int filterType) {
        // Each case flips its own checkbox and unchecks the other two, then requests options: code
        // 1 for national funding, 3 for local funding, 2 for industry.
        switch (filterType) {
            case 0: // 国家资金
                cb_funding.setChecked(!cb_funding.isChecked());
                cb_funds.setChecked(false);
                cb_industry.setChecked(false);
                loadFilter(1);
                break;
            case 1: // 地方资金
                cb_funds.setChecked(!cb_funds.isChecked());
                cb_funding.setChecked(false);
                cb_industry.setChecked(false);
                loadFilter(3);
                break;
            case 2: // 所属行业
                cb_industry.setChecked(!cb_industry.isChecked());
                cb_funds.setChecked(false);
                cb_funding.setChecked(false);
                loadFilter(2);
                break;
        }
    }

    public final void loadFilter(int reqCode) {
        // Code 3 fetches provinces and cities, code 1 the national-fund options, and any other
        // code the industries under the current level and publicFundId.
        if (reqCode == 3) {
            loadSupplyAddress();
        } else if (reqCode == 1) {
            loadIndustryTypes();
        } else {
            loadIndustryByLevel(level, publicFundId);
        }
    }

    public final void loadSupplyAddress() {
        // Sends no parameters; onSupplyAddressLoaded pads the result and opens the city popup.
        NetUtils.Load()
                .setUrl("ztd/supplyAddressListByPolicy")
                .isShow(false)
                .setCallBack(this::onSupplyAddressLoaded)
                .postJson(getActivity());
    }

    /**
     * Each of the three filter headers maps to one toggleFilter case.
     */
    @SingleClick
    @OnClick({R.id.fl_state_funding, R.id.fl_local_funds, R.id.fl_industry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_state_funding:
                toggleFilter(0);
                break;
            case R.id.fl_local_funds:
                toggleFilter(1);
                break;
            case R.id.fl_industry:
                toggleFilter(2);
                break;
        }
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event 1809 carries the new keyword as a String; the counts are re-queried with it, or
        // the tabs are built first if the initial load has not succeeded yet.
        if (event.getEventCode() == 1809) {
            searchedWord = (String) event.getBean();
            loadFilterData();
        }
    }

    public final void loadIndustryByLevel(int level, String publicFundId) {
        // Both level 2 and levelId "0" are sent as empty strings; the result fills the industry
        // popup in mode 2.
        NetUtils.Load()
                .setUrl("ztd/industry/selectByLevel")
                .isShow(false)
                .setNetData("level", level == 2 ? "" : level)
                .setNetData("levelId", "0".equals(publicFundId) ? "" : publicFundId)
                .setCallBack(this::onIndustryLevelLoaded)
                .postJson(mActivity);
    }

    public final void loadIndustryTypes() {
        // Requests the type 5 options that fill the national-fund popup (mode 1).
        NetUtils.Load()
                .setUrl("ztd/industry/select")
                .isShow(false)
                .setNetData("type", 5)
                .setCallBack(this::onIndustryTypesLoaded)
                .postJson(mActivity);
    }

    public final void loadIndustryBySelection(String fundingState, String industryId) {
        // Blanks level and levelId the same way as loadIndustryByLevel and adds the chosen
        // industry and keyword; the response relabels the existing tabs with per-category counts.
        NetUtils.Load()
                .setUrl("ztd/industry/selectByIndustry")
                .isShow(false)
                .setNetData("level", level == 2 ? "" : level)
                .setNetData("levelId", "0".equals(fundingState) ? "" : fundingState)
                .setNetData("industryId", industryId)
                .setNetData("policyTitle", searchedWord)
                .setCallBack(this::onIndustryByIndustryLoaded)
                .postJson(mActivity);
    }

    /**
     * 加载过滤数据
     */
    public final void loadFilterData() {
        // After onFilterTypesLoaded succeeds it clears initialLoad and queries counts itself, so
        // later calls only refresh counts.
        if (initialLoad) { // 初始化加载一次
            NetUtils.Load()
                    .setUrl("ztd/industry/select")
                    .isShow(false)
                    .setNetData("type", 1)
                    .setCallBack(response -> onFilterTypesLoaded(response))
                    .postJson(mActivity);
        } else {
            loadIndustryBySelection(publicFundId, industryId);
        }
    }

    /**
     * Running total of category counts, used only by showEmptyIfNone in mode 2.
     */
    public int industryCountSum = 0;

    public final void showIndustryPopup(List<IndustryListBean.DataBean> data, int mode) {
        // Converts the options to key/value pairs, with sysId as the key and name as the displayed
        // value.
        ArrayList<KVBean> kvBeans = new ArrayList<>();
        for (IndustryListBean.DataBean datum : data) {
            kvBeans.add(new KVBean(datum.getSysId(), datum.getName()));
        }
        PopDialogBinding binding = PopDialogBinding.inflate(getLayoutInflater());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        popupWindow = new PopupWindow(binding.getRoot(), -1, -2);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets an outside tap dismiss the popup, which runs
        // the dismiss listener set below.
        popupWindow.setFocusable(true);
        // 限制弹窗最大高度
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height check runs on the first layout
                // pass only.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Caps the list at 320dp: content that measures 500dp is cut to 320dp and scrolls,
                // while shorter content keeps its wrapped height.
                if (binding.getRoot().getMeasuredHeight() > DensityUtils.dp2px(mActivity, 320.0F)) {
                    LinearLayout layout = binding.getRoot();
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(mActivity, 320.0F);
                    layout.setLayoutParams(layoutParams);
                }
            }
        });
        binding.popList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.getRoot().setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_white1));
        PopDialogAdapter industryAdapter = new PopDialogAdapter(mActivity, kvBeans);
        binding.popList.setAdapter(industryAdapter);
        // mode (1 national, 2 industry) is captured so the shared onKVSelected knows which filter
        // to update.
        industryAdapter.setOnItemClickListener(bean -> onKVSelected(mode, bean));

        // Semi-transparent overlay added to flList while the popup is open; the dismiss listener
        // removes this same instance.
        View getVit = new View(getContext());
        getVit.setBackgroundColor(Color.parseColor("#66000000"));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(line);
            flList.addView(getVit);
        }
        // Both a selection and an outside tap end here, so the overlay is always removed.
        popupWindow.setOnDismissListener(() -> onIndustryPopupDismissed(getVit));

    }

    public final void showCityPopup(ArrayList<SupplyAddressBeen.Data> data) {
        LayAreaListBinding binding = LayAreaListBinding.inflate(getLayoutInflater());
        // Unlike the industry popup, this popup has a fixed height of 320dp.
        popupWindow = new PopupWindow(binding.getRootView(), -1, DensityUtils.dp2px(mActivity, 320.0F));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        CityAdapter cityAdapter = new CityAdapter(mActivity);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(mActivity);
        binding.policyType.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.policyType.setAdapter(provinceAdapter);
        binding.policyDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.policyDetail.setAdapter(cityAdapter);
        binding.getRootView().setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_white1));
        // If a province was chosen before, the popup reopens with it highlighted and scrolled into
        // view; otherwise the first entry is the default, and onSupplyAddressLoaded always
        // prepends the nationwide entry, so data is not empty here.
        if (!TextUtils.isEmpty(privateFundTitle)) {
            for (int i = 0; i < data.size(); i++) {
                if (privateFundTitle.equals(data.get(i).getTitle())) {
                    provinceAdapter.setData(data, true);
                    cityAdapter.setData(data.get(i).getCity(), true);
                    privateFundTitle = data.get(i).getTitle();
                    privateFundId = "" + data.get(i).getPkid();
                    provinceAdapter.setSelectedPosition(i);
                    binding.policyType.scrollToPosition(i);
                    break;
                }
            }
        } else {
            provinceAdapter.setData(data, true);
            cityAdapter.setData(data.get(0).getCity(), true);
            privateFundTitle = data.get(0).getTitle();
            privateFundId = "" + data.get(0).getPkid();
        }
        //添加一级选项监听
        provinceAdapter.setOnItemClickListener((item, i) -> onCitySelected(provinceAdapter, data, cityAdapter, binding, item, i));
        //添加二级选项监听
        cityAdapter.setOnItemClickListener((item, i) -> onCityChosen(item, i));
        // Same dimming overlay as the industry popup, removed by onCityPopupDismissed.
        View getVit = new View(getContext());
        getVit.setBackgroundColor(Color.parseColor("#66000000"));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(line);
            flList.addView(getVit);
        }
        popupWindow.setOnDismissListener(() -> onCityPopupDismissed(getVit));

    }

    @Override
    public int getContentViewID() {
        // Layout holds the filter row, the tabs, the pager and the empty view.
        return R.layout.lay_policy_root;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoad() {

    }


    @Override
    public void onFailure(String method) {

    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        // Subscribes to the event bus so onMessageEvent receives event 1809.
        return true;
    }

    private void onIndustryTypesLoaded(BaseResponse response) {
        // 2000 is the success status; otherwise the server message is toasted and no popup opens.
        if (response.getStatusCode() == 2000) {
            IndustryListBean industry = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            industries = industry.getData();
            showIndustryPopup(industries, 1);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void onIndustryByIndustryLoaded(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean mIndustry = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // When showEmptyIfNone returns true, the tab update and event 1808 are skipped.
            int size = mIndustry.getData().size();
            if (showEmptyIfNone(mIndustry, size)) return;
            // Relies on the tabs built by onFilterTypesLoaded, matched by index, whose custom
            // views hold a TextView with id tv.
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = indexTabs.getTabAt(i);
                View view = tab.getCustomView();
                TextView tv = view.findViewById(R.id.tv);
                MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
                tv.setText(mIndustry.getData().get(i).getName());
                if (0 == i) {
                    indexTabs.selectTab(tab);
                }
                // Categories with zero results get the alternate background selector_btn_bg_tab1.
                if (mIndustry.getData().get(i).getCount() == 0) {
                    tv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.selector_btn_bg_tab1));
                } else {
                    tv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.selector_btn_bg_tab));
                }
                tab.setCustomView(view);
            }
            // After tab 0 is selected, selection moves to the first category with a positive
            // count: counts [0, 0, 3] select tab 2, and if all counts are zero, tab 0 stays
            // selected.
            for (int i = 0; i < size; i++) {
                if (mIndustry.getData().get(i).getCount() > 0) {
                    indexTabs.getTabAt(i).select();
                    break;
                }
            }
            // Broadcasts the industry, fund key, level and keyword as event 1808 so listeners can
            // reload.
            EventBus.getDefault().post(new BaseMsgEvent<>(new TermBean(industryId, publicFundId, level, searchedWord), 1808));
        }
    }

    private void onFilterTypesLoaded(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean mIndustry = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // Each returned category becomes a FragPolicySearch page keyed by its sysId and titled
            // by its name.
            fragments = new ArrayList<>();
            // Event 1808 is posted here with the current filter, and again in
            // onIndustryByIndustryLoaded once counts arrive.
            EventBus.getDefault().post(new BaseMsgEvent<>(new TermBean(industryId, publicFundId, level, searchedWord), 1808));
            ArrayList<String> navTitle = new ArrayList<>();
            for (IndustryListBean.DataBean datum : mIndustry.getData()) {
                FragPolicySearch mFragPolicySearch1 = FragPolicySearch.newInstance(datum.getSysId());
                fragments.add(mFragPolicySearch1);
                navTitle.add(datum.getName());
            }
            TabFragmentAdapter mAdapter = new TabFragmentAdapter(getChildFragmentManager(), 1, navTitle);
            mAdapter.updateFragments(fragments, true);
            viewPager.setAdapter(mAdapter);
            indexTabs.setupWithViewPager(viewPager);
            // The offscreen limit equals the page count, so every page stays alive once created.
            viewPager.setOffscreenPageLimit(mIndustry.getData().size());
            viewPager.setCurrentItem(0);
            for (int i = 0; i < mIndustry.getData().size(); i++) {
                TabLayout.Tab tab = indexTabs.getTabAt(i);
                // Installs the custom tab views whose tv field onIndustryByIndustryLoaded later
                // finds by id.
                MyTabItemBinding binding = MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
                binding.tv.setText(mIndustry.getData().get(i).getName());
                tab.setCustomView(binding.getRoot());
            }
            // The flag is cleared only on success, so a failed first load is retried by the next
            // loadFilterData call.
            initialLoad = false;
            loadIndustryBySelection(publicFundId, industryId);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void onIndustryLevelLoaded(BaseResponse response) {
        if (response.getCode() == 2000) {
            IndustryListBean industry = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // Prepends a "全部" entry with an empty key, so picking it clears industryId.
            industry.getData().add(0, new IndustryListBean.DataBean("", "全部"));
            List<IndustryListBean.DataBean> indLvl = industry.getData();
            showIndustryPopup(indLvl, 2);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void onSupplyAddressLoaded(BaseResponse response) {
        // Unlike the other callbacks, this one reads success from the code in the parsed body.
        SupplyAddressBeen supplyAddress = JsonUtils.gson(response.getJson(), SupplyAddressBeen.class);
        if (supplyAddress.getCode() == 2000) {
            // Prepends a nationwide entry with pkid 0; choosing it yields publicFundId "0", which
            // the requests send as an empty string.
            SupplyAddressBeen.Data temp = new SupplyAddressBeen.Data();
            temp.setPkid(0);
            temp.setTitle("全国");
            temp.setCity(new ArrayList<>());
            supplyAddress.getData().add(0, temp);
            for (SupplyAddressBeen.Data data : supplyAddress.getData()) {
                // Every province, including the nationwide entry, gets a "不限" city with pkid 0 at
                // the front; the list is created if the server sent none.
                if (data.getCity() == null) {
                    data.setCity(new ArrayList<>());
                }
                ArrayList<SupplyAddressBeen.Data.City> city = data.getCity();
                city.add(0, new SupplyAddressBeen.Data.City(0, "不限"));
                data.setCity(city);
            }
            // 弹出dialog
            this.cityAddresses = supplyAddress.getData();
            showCityPopup(cityAddresses);
        } else {
            ToastUtils.showCenterToast(getActivity(), supplyAddress.getMsg());
        }
    }

    private void onKVSelected(int mode, KVBean bean) {
        // A national pick resets the local and industry labels, clears industryId and the province
        // state, and sets level 0.
        if (mode == 1) {
            cb_funding.setText(bean.getValue());
            publicFundId = bean.getKey();
            cb_funds.setText("地方资金");
            cb_industry.setText("所属行业");
            level = 0;
            // A value containing "全部" restores the default label, while its key still goes into
            // publicFundId.
            if (bean.getValue().contains("全部")) {
                cb_funding.setText("国家资金");
            }
            industryId = "";
            privateFundTitle = "";
            privateFundId = "";
        } else if (mode == 2) {
            cb_industry.setText(bean.getValue());
            if ("全部".equals(bean.getValue())) {
                cb_industry.setText("所属行业");
            }
            industryId = bean.getKey();
        }
        // Refreshes before dismissing; the dismiss listener then removes the overlay and unchecks
        // all boxes.
        loadFilterData();
        popupWindow.dismiss();
    }

    /**
     * A province tap highlights the province, swaps in its cities and remembers its title and id;
     * nothing is sent until a city is tapped.
     */
    private void onCitySelected(ProvinceAdapter provinceAdapter, ArrayList<SupplyAddressBeen.Data> data, CityAdapter cityAdapter, LayAreaListBinding binding, SupplyAddressBeen.Data item, int i) {
        provinceAdapter.setSelectedPosition(i);
        if (data != null) {
            cityAdapter.setData(data.get(i).getCity(), true);
            binding.policyDetail.scrollToPosition(0);
            privateFundTitle = data.get(i).getTitle();
            privateFundId = "" + data.get(i).getPkid();
        }
    }

    private void onCityChosen(SupplyAddressBeen.Data.City item, int i) {
        // "不限" means the whole province: the label shows the province title and the key is the
        // province id. Otherwise, province 12 and city 5 give "12-5".
        cb_funds.setText("不限".equals(item.getTitle()) ? privateFundTitle : item.getTitle());
        publicFundId = "不限".equals(item.getTitle()) ? privateFundId : privateFundId + "-" + item.getPkid();
        // A local pick clears the industry and national choices and sets level 1.
        industryId = "";
        cb_funding.setText("国家资金");
        cb_industry.setText("所属行业");
        level = 1;
        // The nationwide choice restores the default label; publicFundId is then "0", which
        // requests send as an empty string.
        if ("全国".equals(privateFundTitle)) {
            cb_funds.setText("地方资金");
        }
        loadFilterData();
        popupWindow.dismiss();
    }

    /**
     * Both dismiss handlers remove their overlay and uncheck all three boxes, whichever filter was
     * open.
     */
    private void onCityPopupDismissed(View getVit) {
        flList.removeView(getVit);
        cb_industry.setChecked(false);
        cb_funds.setChecked(false);
        cb_funding.setChecked(false);
    }

    private void onIndustryPopupDismissed(View getVit) {
        flList.removeView(getVit);
        cb_industry.setChecked(false);
        cb_funds.setChecked(false);
        cb_funding.setChecked(false);
    }

    /**
     * Works only in mode 2, adding counts into industryCountSum. A zero total with a keyword shows
     * the empty view and returns true. A zero total without a keyword returns false, so the tabs
     * still update. A positive total hides the view and resets the sum.
     */
    public final boolean showEmptyIfNone(IndustryListBean mIndustry, int size) {
        if (mode == 2) {
            for (int i = 0; i < size; i++) {
                industryCountSum += mIndustry.getData().get(i).getCount();
            }
            if (industryCountSum <= 0) {
                if (TextUtils.isEmpty(searchedWord)) {
                    return false;
                }
                emptyView.setTopMargin(60);
                emptyView.setEmptyImage(R.drawable.svg_null);
                emptyView.setEmptyText("没有找到关键词“" + searchedWord + "”的搜索结果"
                        + "您可以换个搜索词试试~");
                emptyView.setVisibility(View.VISIBLE);
                return true;
            }
            emptyView.setVisibility(View.GONE);
            industryCountSum = 0;
        }
        return false;
    }
}
