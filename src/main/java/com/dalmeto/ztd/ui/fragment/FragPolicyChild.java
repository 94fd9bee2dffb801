/*
 * Shows a policy list screen with three filter drop-downs (national funding, local funding,
 * industry) above a tab strip and a view pager. The first refresh fetches the tab categories and
 * builds one FragPolicy page for each. It then asks the server for per-tab counts under the
 * current filters, and later refreshes only repeat that count request. Each filter popup writes
 * into shared fields (level, levelId, industryId and the region fields), then calls refresh;
 * dismissing any popup removes the dim overlay and unchecks all three filter boxes. The current
 * filter terms are posted on EventBus as a TermBean with code 2.
 */
package com.dalmeto.ztd.ui.fragment;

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

import app.ztd.adapter.TabFragmentAdapter;

import area.CityAdapter;
import area.ProvinceAdapter;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryListBean;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.bean.TermBean;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragPolicy;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.binding.LayAreaListBinding;
import app.binding.MyTabItemBinding;
import app.binding.PopDialogBinding;

import dialog.PopDialogAdapter;

import fragment.LazyLoadFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import org.greenrobot.eventbus.EventBus;

import app.text.DensityUtils;
import app.text.ToastUtils;

/**
 * Lazy-loading fragment whose first load runs refresh through onFirstLoad; its view fields are
 * filled by FragPolicyChild_ViewBinding.
 */
@SuppressLint("NonConstantResourceId")
public class FragPolicyChild extends LazyLoadFragment {

    @BindView(R.id.fl_state_funding)
    public FrameLayout flStateFunding;
    @BindView(R.id.fl_local_funds)
    public FrameLayout flLocalFunds;
    @BindView(R.id.fl_industry)
    public FrameLayout flIndustry;
    @BindView(R.id.cb_funding)
    public CheckBox cb_funding;
    @BindView(R.id.cb_funds)
    public CheckBox cb_funds;
    @BindView(R.id.cb_industry)
    public CheckBox cb_industry;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;
    @BindView(R.id.fl_list)
    public FrameLayout flList;//蒙版
    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    //    自定义的弹窗
    public PopupWindow popupWindow;
    /**
     * Province list last shown in the region popup, with a leading "全国" entry and a "不限" entry at
     * the head of each city list.
     */
    public ArrayList<SupplyAddressBeen.Data> supplyAddresses;
    /**
     * Industry types from the national-funding request.
     */
    public List<IndustryListBean.DataBean> industryList;

    /**
     * One FragPolicy page per tab, built only during the initial tab load.
     */
    public ArrayList<Fragment> fragments;

    public String industryId = "";//行业id
    public String levelId = "";//级别id
    public String regionTitle = "";//地区名
    public String regionId = "";//地区id
    public String keyword = "";//搜索关键字
    /**
     * Sent as an empty string while it is 2; a national-funding pick sets it to 0 and a region
     * pick sets it to 1.
     */
    public int level = 2;//默认全部
    /**
     * Running total of tab counts, summed by showEmptyIfNoResults.
     */
    public int resultCount = 0;//搜索结果数量
    /**
     * Cleared once the first successful tab response arrives, so later refreshes only reload counts
     * and never rebuild the tabs.
     */
    public boolean initialLoad = true;//是否是进入页面时的初始加载

    /**
     * Only value 2 enables the empty-result view; saved and restored across recreation.
     */
    public int tabType;

    /**
     * The framework uses the no-argument constructor when it recreates the fragment, so tabType is
     * also kept in the saved bundle.
     */
    public FragPolicyChild() {
    }

    public FragPolicyChild(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the constructor value when the bundle has no "tabType" entry.
        if (savedInstanceState != null) {
            tabType = savedInstanceState.getInt("tabType", tabType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabType", tabType);
    }

    @Override
    public int getContentViewID() {
        return R.layout.lay_policy_root;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String msg) {
    }

    @SingleClick
    @OnClick({R.id.fl_state_funding
            , R.id.fl_local_funds
            , R.id.fl_industry})
    public void onClick(View view) {
        // Stays -1 for an unmatched id, and selectFilter then does nothing because no case
        // matches.
        int filterType = -1;
        int vid = view.getId();
        if (vid == R.id.fl_state_funding) {
            filterType = 0;
        } else if (vid == R.id.fl_local_funds) {
            filterType = 1;
        } else if (vid == R.id.fl_industry) {
            filterType = 2;
        }
        selectFilter(filterType);
    }

    /**
     * 切换筛选项的选中状态并加载筛选数据
     */
    public final void selectFilter(int filterType) {

        // Each case toggles its own box and unchecks the other two, so at most one filter box is
        // checked; the request is sent even when the toggle turns the box off.
        switch (filterType) {
            case 0: // 国家资金
                cb_funding.setChecked(!cb_funding.isChecked());
                cb_funds.setChecked(false);
                cb_industry.setChecked(false);
                // Filter 0 maps to sub type 1 (industry types), filter 1 to 3 (regions) and filter
                // 2 to 2 (industries by level); see loadFilterData.
                loadFilterData(1);
                break;
            case 1: // 地方资金
                cb_funds.setChecked(!cb_funds.isChecked());
                cb_funding.setChecked(false);
                cb_industry.setChecked(false);
                loadFilterData(3);
                break;
            case 2: // 所属行业
                cb_industry.setChecked(!cb_industry.isChecked());
                cb_funds.setChecked(false);
                cb_funding.setChecked(false);
                loadFilterData(2);
                break;
        }
    }

    /**
     * 加载筛选数据
     */
    public final void loadFilterData(int subType) {
        // Any sub type other than 3 or 1 falls through to the by-level request, which uses the
        // current level and levelId fields.
        if (subType == 3) {
            loadSupplyAddresses();
        } else if (subType == 1) {
            loadIndustryTypes();
        } else {
            loadIndustriesByLevel(level, levelId);
        }
    }

    /**
     * On the first load initialLoad is still true, so this performs the tab fetch that builds the
     * pages.
     */
    @Override
    public void onFirstLoad() {
        refresh();
    }

    @Override
    public void onMessageEvent(BaseMsgEvent baseMsgEvent) {
        super.onMessageEvent(baseMsgEvent);

    }

    /**
     * 加载供应地区
     */
    public final void loadSupplyAddresses() {
        NetUtils.Load()
                .setUrl("ztd/supplyAddressListByPolicy")
                .isShow(false)
                .setCallBack(this::onSupplyAddressLoaded)
                .postJson(getActivity());
    }

    /**
     * 处理地区列表加载
     */
    private void onSupplyAddressLoaded(BaseResponse response) {
        // Success is decided by the code in the parsed body, not by the response status code that
        // the other handlers check.
        SupplyAddressBeen supplyAddressBeen = JsonUtils.gson(response.getJson(), SupplyAddressBeen.class);
        if (supplyAddressBeen.getCode() == 2000) {
            // Prepends a "全国" entry with pkid 0 and an empty city list, so index 0 always exists
            // when the popup opens with no region chosen.
            SupplyAddressBeen.Data totalLevel = new SupplyAddressBeen.Data();
            totalLevel.setPkid(0);
            totalLevel.setTitle("全国");
            totalLevel.setCity(new ArrayList<>());
            supplyAddressBeen.getData().add(0, totalLevel);
            for (SupplyAddressBeen.Data datum : supplyAddressBeen.getData()) {
                // Null city lists become empty so that "不限" can be inserted into each one; "全国"
                // ends up with only "不限".
                if (datum.getCity() == null) {
                    datum.setCity(new ArrayList<>());
                }
                ArrayList<SupplyAddressBeen.Data.City> city = datum.getCity();
                // "不限" has pkid 0; onCitySelected treats it as the whole province and uses the
                // province id alone.
                city.add(0, new SupplyAddressBeen.Data.City(0, "不限"));
                datum.setCity(city);
            }
            this.supplyAddresses = supplyAddressBeen.getData();
            // 显示地区选择弹窗
            showSupplyAddressPopup(supplyAddresses);
        } else {
            ToastUtils.showCenterToast(getActivity(), supplyAddressBeen.getMsg());
        }
    }

    /**
     * 加载行业类型
     */
    public final void loadIndustryTypes() {
        NetUtils.Load()
                .setUrl("ztd/industry/select")
                .isShow(false)
                .setNetData("type", 5)
                .setCallBack(this::onIndustryTypesLoaded)
                .postJson(mActivity);
    }

    /**
     * 处理行业类型加载
     */
    private void onIndustryTypesLoaded(BaseResponse response) {
        // Only status 2000 opens the popup; any other status shows the server message as a toast.
        if (response.getStatusCode() == 2000) {
            IndustryListBean bean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // Popup type 1 marks these items as national-funding choices for onKvSelected.
            industryList = bean.getData();
            // 显示行业类型选择弹窗
            showIndustryPopup(industryList, 1);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    /**
     * 加载级别数据
     */
    public final void loadIndustriesByLevel(int level, String levelId) {
        // level 2 (the default) and a levelId of "0" are both sent as empty strings. For example,
        // choosing "全国" and then "不限" gives levelId "0", which is sent as "".
        NetUtils.Load()
                .setUrl("ztd/industry/selectByLevel")
                .isShow(false)
                .setNetData("level", level == 2 ? "" : level)
                .setNetData("levelId", "0".equals(levelId) ? "" : levelId)
                .setCallBack(this::onAllIndustryLoaded)
                .postJson(mActivity);
    }

    /**
     * 处理所有行业加载
     */
    private void onAllIndustryLoaded(BaseResponse response) {
        if (response.getCode() == 2000) {
            IndustryListBean bean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // Prepends a "全部" entry; picking it restores the default industry label in
            // onKvSelected.
            bean.getData().add(0, new IndustryListBean.DataBean("", "全部"));
            // 显示行业类型选择弹窗
            showIndustryPopup(bean.getData(), 2);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    /**
     * 加载政策标签
     */
    public final void loadIndustriesByIndustry(String levelId, String industryId) {
        // Uses the same level and levelId encoding as loadIndustriesByLevel, with level read from
        // the field and levelId from the argument; it also sends the industry id and the search
        // keyword.
        NetUtils.Load()
                .setUrl("ztd/industry/selectByIndustry")
                .isShow(false)
                .setNetData("level", level == 2 ? "" : level)
                .setNetData("levelId", "0".equals(levelId) ? "" : levelId)
                .setNetData("industryId", industryId)
                .setNetData("policyTitle", keyword)//搜索关键词
                .setCallBack(this::onIndustryTabsLoaded)
                .postJson(mActivity);
    }

    /**
     * 处理行业标签加载
     */
    private void onIndustryTabsLoaded(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean industryListBean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // Number of tabs to relabel; the loop below expects at least this many tabs, which
            // onPolicyTabsLoaded creates.
            int size = industryListBean.getData().size();
            // 检查搜索结果是否为空
            if (showEmptyIfNoResults(industryListBean, size)) return;
            // Reuses each tab's existing custom view and replaces its text and background.
            for (int i = 0; i < size; i++) {
                TabLayout.Tab tabAt = indexTabs.getTabAt(i);
                View customView = tabAt.getCustomView();
                TextView tv = customView.findViewById(R.id.tv);
                MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
                tv.setText(industryListBean.getData().get(i).getName());
                // Tab 0 is selected first, so it stays selected if every count is zero.
                if (i == 0) indexTabs.selectTab(tabAt);

                // Tabs with no results get the selector_btn_bg_tab1 background.
                if (industryListBean.getData().get(i).getCount() == 0) {
                    tv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.selector_btn_bg_tab1));
                } else {
                    tv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.selector_btn_bg_tab));
                }

                tabAt.setCustomView(customView);
            }

            // Then selects the first tab with a positive count. For example, counts 0, 0, 4 select
            // tab 2.
            for (int i = 0; i < size; i++) {
                if (industryListBean.getData().get(i).getCount() > 0) {
                    indexTabs.getTabAt(i).select();
                    break;
                }
            }

            // Posts the current filter terms with code 2 once the tabs reflect them.
            EventBus.getDefault().post(new BaseMsgEvent<>(new TermBean(industryId, levelId, level, this.keyword), 2));
        }
    }

    /**
     * 刷新政策标签
     */
    public final void refresh() {
        // The first call builds the tabs from the type 1 list. After onPolicyTabsLoaded clears
        // initialLoad, each call only reloads counts under the current filters.
        if (initialLoad) {
            NetUtils.Load()
                    .setUrl("ztd/industry/select")
                    .isShow(false)
                    .setNetData("type", 1)
                    .setCallBack(this::onPolicyTabsLoaded)
                    .postJson(mActivity);
        } else {
            loadIndustriesByIndustry(levelId, industryId);
        }
    }

    /**
     * 加载政策标签
     */
    private void onPolicyTabsLoaded(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean listBean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            // A new page list is made each time this runs, which happens only while initialLoad is
            // true.
            fragments = new ArrayList<>();
            // 发送消息
            EventBus.getDefault().post(new BaseMsgEvent<>(new TermBean(industryId, levelId, level, this.keyword), 2));

            ArrayList<String> titlesList = new ArrayList<>();
            for (IndustryListBean.DataBean datum : listBean.getData()) {
                FragPolicy newIndustry = FragPolicy.newInstance(datum.getSysId());
                fragments.add(newIndustry);
                titlesList.add(datum.getName());
            }

            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), 1, titlesList);
            tabFragmentAdapter.updateFragments(fragments, true);

            // setupWithViewPager must run before the loop below, because it creates the tabs that
            // getTabAt returns.
            viewPager.setAdapter(tabFragmentAdapter);
            indexTabs.setupWithViewPager(viewPager);
            // Keeps every page alive off screen, so switching tabs does not recreate them.
            viewPager.setOffscreenPageLimit(listBean.getData().size());
            viewPager.setCurrentItem(0);

            // Replaces each tab's default view with a MyTabItemBinding layout, whose tv text view
            // onIndustryTabsLoaded later edits.
            for (int i = 0; i < listBean.getData().size(); i++) {
                TabLayout.Tab tabAt = indexTabs.getTabAt(i);
                MyTabItemBinding commonTabItemBinding = MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
                commonTabItemBinding.tv.setText(listBean.getData().get(i).getName());
                tabAt.setCustomView(commonTabItemBinding.getRoot());
            }

            // Cleared before the count request, so later refresh calls go straight to
            // loadIndustriesByIndustry.
            initialLoad = false;
            loadIndustriesByIndustry(levelId, industryId);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    // 刷新UI或处理未找到结果
    public final boolean showEmptyIfNoResults(IndustryListBean industryListBean, int size) {

        // Other tab types never show the empty view and always let the caller continue.
        if (tabType != 2) return false;

        // For example, counts 0, 2 and 5 sum to 7, so the empty view is hidden and the total is
        // reset to 0; if all counts are 0 the empty view is shown and true is returned.
        for (int i = 0; i < size; i++) {
            resultCount += industryListBean.getData().get(i).getCount();
        }
        // 没有搜索结果时显示空视图
        if (resultCount <= 0) {
            emptyView.setTopMargin(60);
            emptyView.setEmptyImage(R.drawable.svg_null);
            emptyView.setEmptyText("没有找到关键词“" + keyword + "”的搜索结果您可以换个搜索词试试~");
            emptyView.setVisibility(View.VISIBLE);
            return true;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        resultCount = 0;
        return false;
    }

    /**
     * 显示供应地区选择弹窗
     */
    public final void showSupplyAddressPopup(ArrayList<SupplyAddressBeen.Data> data) {
        LayAreaListBinding binding = LayAreaListBinding.inflate(getLayoutInflater());
        // -1 is MATCH_PARENT width and the height is fixed at 320 dp; the popup is focusable and
        // outside-touchable, so a tap outside dismisses it.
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
        // With a remembered region, restores its province selection, its city list and the scroll
        // position; otherwise defaults to index 0, the "全国" entry.
        if (!TextUtils.isEmpty(regionTitle)) {
            for (int i = 0; i < data.size(); i++) {
                if (regionTitle.equals(data.get(i).getTitle())) {
                    provinceAdapter.setData(data, true);
                    cityAdapter.setData(data.get(i).getCity(), true);
                    regionTitle = data.get(i).getTitle();
                    // The province pkid is stored as a string; onCitySelected builds levelId from
                    // it.
                    regionId = data.get(i).getPkid() + "";
                    provinceAdapter.setSelectedPosition(i);
                    binding.policyType.scrollToPosition(i);
                    break;
                }
            }
        } else {
            provinceAdapter.setData(data, true);
            cityAdapter.setData(data.get(0).getCity(), true);
            regionTitle = data.get(0).getTitle();
            regionId = data.get(0).getPkid() + "";
        }

        // A province tap only refreshes the city list and the region fields; the filter is applied
        // only when a city is tapped.
        provinceAdapter.setOnItemClickListener((item, position) -> onRegionSelected(provinceAdapter, data, cityAdapter, binding, item, position));
        cityAdapter.setOnItemClickListener((item, position) -> onCitySelected(item, position));
        View view = new View(getContext());
        // Semi-transparent black overlay, added over the list frame while the popup is showing.
        view.setBackgroundColor(Color.parseColor("#66000000"));
        // A popup built just above is not yet showing, so it is shown under line and the overlay
        // is added.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(line);
            flList.addView(view);
        }
        // Any dismissal, whether by an outside tap or by a selection, removes the overlay and
        // unchecks all filter boxes.
        popupWindow.setOnDismissListener(() -> removeOverlay(view));
    }

    // 处理地区选择
    private void onRegionSelected(ProvinceAdapter provinceAdapter, ArrayList<SupplyAddressBeen.Data> data, CityAdapter cityAdapter, LayAreaListBinding binding, SupplyAddressBeen.Data item, int position) {
        // data is the list captured when the popup opened, so position indexes it directly.
        provinceAdapter.setSelectedPosition(position);
        if (data != null) {
            cityAdapter.setData(data.get(position).getCity(), true);
            binding.policyDetail.scrollToPosition(0);
            regionTitle = data.get(position).getTitle();
            regionId = data.get(position).getPkid() + "";
        }
    }

    // 处理城市选择
    private void onCitySelected(SupplyAddressBeen.Data.City item, int position) {
        // "不限" labels and filters by the province alone, while a city gives levelId
        // "province-city". For example, province pkid 5 and city pkid 12 give "5-12", and "不限"
        // gives "5".
        cb_funds.setText("不限".equals(item.getTitle()) ? regionTitle : item.getTitle());
        levelId = "不限".equals(item.getTitle()) ? regionId : regionId + "-" + item.getPkid();
        // A region choice clears the industry and national-funding filters and their labels, and
        // sets level to 1.
        industryId = "";
        cb_funding.setText("国家资金");
        cb_industry.setText("所属行业");
        level = 1;
        // For "全国" the label goes back to the default "地方资金" text.
        if ("全国".equals(regionTitle)) {
            cb_funds.setText("地方资金");
        }
        // Reloads the counts; the dismissal that follows unchecks every filter box through
        // removeOverlay.
        refresh();
        popupWindow.dismiss();
    }

    // 移除蒙版
    private void removeOverlay(View view) {
        // Same cleanup as removeOverlayView: the overlay is removed and no filter box stays
        // checked.
        flList.removeView(view);
        cb_industry.setChecked(false);
        cb_funds.setChecked(false);
        cb_funding.setChecked(false);
    }

    /**
     * 显示行业类型选择弹窗
     */
    public final void showIndustryPopup(List<IndustryListBean.DataBean> data, int type) {
        // Maps each item's sysId to the key and its name to the value, which onKvSelected reads.
        ArrayList<KVBean> arrayList = new ArrayList<>();
        for (IndustryListBean.DataBean string : data) {
            arrayList.add(new KVBean(string.getSysId(), string.getName()));
        }
        PopDialogBinding binding = PopDialogBinding.inflate(getLayoutInflater());
        // Width is MATCH_PARENT and height is WRAP_CONTENT until the layout listener below caps
        // it.
        popupWindow = new PopupWindow(binding.getRoot(), -1, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复调用
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Caps the content at 320 dp only when its measured height is larger; the listener
                // is removed first, so the check runs on the first layout pass only.
                if (binding.getRoot().getMeasuredHeight() > DensityUtils.dp2px(mActivity, 320.0F)) {
                    LinearLayout rootView = binding.getRoot();
                    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                    // 设置高度
                    layoutParams.height = DensityUtils.dp2px(mActivity, 320.0F);
                    rootView.setLayoutParams(layoutParams);
                }
            }
        });

        binding.popList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.getRoot().setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_white1));
        PopDialogAdapter adapter = new PopDialogAdapter(mActivity, arrayList);
        binding.popList.setAdapter(adapter);
        // Type 1 is the national-funding list and type 2 the industry list.
        adapter.setOnItemClickListener(item -> onKvSelected(type, item));
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#66000000"));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(line);
            flList.addView(view);
        }
        // Dismissal removes the overlay and clears every filter box.
        popupWindow.setOnDismissListener(() -> removeOverlayView(view));
    }

    // 移除蒙版
    private void removeOverlayView(View view) {
        flList.removeView(view);
        cb_industry.setChecked(false);
        cb_funds.setChecked(false);
        cb_funding.setChecked(false);
    }

    // 处理KV选择
    private void onKvSelected(int type, KVBean item) {
        // A national-funding pick sets level to 0 and levelId to the item key, and clears the
        // industry and region filters and their labels.
        if (type == 1) {
            cb_funding.setText(item.getValue());
            levelId = item.getKey();
            cb_funds.setText("地方资金");
            cb_industry.setText("所属行业");
            level = 0;
            // Any value containing "全部" restores the default "国家资金" label, while levelId still
            // takes that item's key.
            if (item.getValue().contains("全部")) {
                cb_funding.setText("国家资金");
            }
            industryId = "";
            regionTitle = "";
            regionId = "";
        } else if (type == 2) {
            // An industry pick keeps level and levelId and only sets industryId; "全部" restores the
            // default label.
            cb_industry.setText(item.getValue());
            if ("全部".equals(item.getValue())) {
                cb_industry.setText("所属行业");
            }
            industryId = item.getKey();
        }
        // Reloads the counts under the new filter, then closes the popup.
        refresh();
        popupWindow.dismiss();
    }
}
