/*
 * Shows industry news as one swipeable tab per industry, fetched from the server for the user's
 * park. On first load the title bar is set up and reloadData runs: loadIndustries posts the park
 * id, onIndustryResponse parses a success reply, and showIndustryTabs builds a BusinessFragment
 * per industry inside the ViewPager and TabLayout. An event with code 20000 triggers the same
 * reload. onResume records a start time and onPause sends it with page details to KeepLifeService.
 * The three view fields are assigned and cleared by FragInformation_ViewBinding.
 */
package com.dalmeto.ztd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.home.IndustryBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.home.BusinessFragment;
import com.dalmeto.ztd.ui.activity.search.SearchActivity;
import com.dalmeto.ztd.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import app.ztd.adapter.TabFragmentAdapter;

import fragment.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class FragInformation extends LazyLoadFragment {
    @BindView(R.id.comment_toolbar)
    public TitleBar toolbar;
    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Formatted time at which the page last resumed; onResume writes it and onPause sends it as
     * OperaTime, so each pause reports the start of the visit that is ending.
     */
    public String pageStartTime;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_information;
    }

    @Override
    public boolean isBindEventBus() {
        // Returning true is what lets this fragment take part in message events, which
        // onMessageEvent uses to reload the tabs.
        return true;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String failure) {

    }

    /**
     * Single reload entry point shared by onFirstLoad and onMessageEvent, so both paths rebuild
     * the tabs the same way.
     */
    public void reloadData() {
        loadIndustries();
    }

    @Override
    public void onFirstLoad() {
        toolbar.setTitle("产业资讯");
        toolbar.setTitleColor(R.color.white);
        toolbar.setRightIcon(R.drawable.ic_search_white);
        // Tapping the right-hand search icon opens SearchActivity through onSearchClick.
        toolbar.setRightClickListener(v -> onSearchClick(v));
        reloadData();
    }

    private void onSearchClick(View view) {
        startIntent(SearchActivity.class);
    }

    public final void loadIndustries() {
        // Saved user info may be absent; in that case parkId is sent as an empty string instead of
        // failing.
        final InfoBean.DataBean entity = PreContants.getUserInfo(mActivity);
        NetUtils.Load()
                .setUrl("ztd/industryList")
                .isShow(false)
                .setNetData("parkId", entity != null ? entity.getParkId() : "")
                .setCallBack((NetUtils.NetCallBack) response -> onIndustryResponse(response))
                .postJson(mActivity);
    }

    private void onIndustryResponse(BaseResponse response) {
        // Only code 2000 is handled as success; any other code shows the server's message in a
        // centred toast and leaves the current tabs as they are.
        if (response.getCode() == 2000) {
            IndustryBean result = JsonUtils.gson(response.getJson(), IndustryBean.class);
            showIndustryTabs(result.getData());
        } else {
            ToastUtils.showCenterToast(mActivity, response.getMsg());
        }
    }

    /**
     * Builds one tab page per industry.
     *
     * @param list industries to show
     */
    public final void showIndustryTabs(List<IndustryBean.DataBean> list) {
        // titles and fragments are filled in the same loop, so page i shows the fragment for
        // industry i under that industry's title.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (IndustryBean.DataBean bean : list) {
            // Each page is created from the industry's pkid, with an empty string as the second
            // argument.
            fragments.add(BusinessFragment.newInstance(bean.getPkid(), ""));
            titles.add(bean.getTitle());
        }
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), 1, titles);
        adapter.updateFragments(fragments, Boolean.TRUE);
        // The adapter must be set before setupWithViewPager so the tabs can read their titles from
        // it.
        viewPager.setAdapter(adapter);
        indexTabs.setupWithViewPager(viewPager);
        // The limit equals the number of industries, so every page stays inside it and none is
        // destroyed while swiping; with 6 industries and page 0 shown, pages 1 to 5 are all within
        // the limit of 6.
        viewPager.setOffscreenPageLimit(list.size());
        // Scrollable mode lets a long industry list overflow sideways instead of squeezing the
        // tabs.
        indexTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onMessageEvent(BaseMsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        // Events with any other code get only the base handling above.
        if (msgEvent.getEventCode() == 20000) {
            reloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause starts KeepLifeService with the page's module id, class name, operation "1",
        // display name and the start time recorded in onResume.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "29dacbc3fc204d66a337ba38cfa58375");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", pageStartTime);
        bundle.putString("PageName", "产业资讯列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);

    }

    @Override
    public void onResume() {
        // The time is taken before super.onResume so it is already set for the next onPause.
        pageStartTime = DateUtils.formatDateTime(System.currentTimeMillis());
        super.onResume();
    }

}
