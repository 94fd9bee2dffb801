/*
 * Shows a toolbar screen with five tabs, each a list fragment, paged in a ViewPager that a
 * TabLayout mirrors. initialize sets up the title bar, empties the two lists and then builds the
 * tabs, so the fragment list and the title list stay matched. onStart stamps the time the page
 * became visible, and onStop sends that time with fixed page fields to KeepLifeService before the
 * normal stop runs.
 */
package com.dalmeto.ztd.ui.activity.collection;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.fragment.collection.IndustryFragment;
import com.dalmeto.ztd.ui.fragment.collection.InstitutionsFragment;
import com.dalmeto.ztd.ui.fragment.collection.PolicyFragment;
import com.dalmeto.ztd.ui.fragment.collection.SupplyFragment;
import com.google.android.material.tabs.TabLayout;

import app.notice2.TitledPagerAdapter;
import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

import fragment.CollectionListFragment;

public class CollectionActivity extends ToolbarActivity {


    @BindView(R.id.vp_content)
    public ViewPager ancVp;
    @BindView(R.id.tl_tabs)
    public TabLayout ancTb;
    /**
     * Index-aligned with titles: the fragment at position i is the page labelled by the title at
     * position i, and the adapter receives both lists.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public String startTime;


    /**
     * Must run after the views are bound. setupWithViewPager is called after setAdapter so the
     * TabLayout builds its tabs from the adapter's page titles. The 1 is passed to the adapter as
     * is.
     */
    public final void initTabs() {
        titles.add("投资机构");
        titles.add("政策惠企");
        titles.add("产业资讯");
        titles.add("供销渠道");
        titles.add("企业服务");
        fragments.add(new InstitutionsFragment());
        fragments.add(new PolicyFragment());
        fragments.add(new IndustryFragment());
        fragments.add(new SupplyFragment());
        fragments.add(new CollectionListFragment());
        TitledPagerAdapter tp = new TitledPagerAdapter(getSupportFragmentManager(), 1, fragments, titles);
        ancVp.setAdapter(tp);
        ancTb.setupWithViewPager(ancVp);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_tabandvp;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("我的收藏");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Clearing first keeps a repeated initialize from appending a second set of five tabs.
        fragments.clear();
        titles.clear();
        initTabs();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Captured on every start, so the value sent in onStop is the time the page last became
        // visible, not the stop time.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        //moduleId 模块ID
        //PageUrl 页面url
        //PageName 页面名称
        //Operation 操作类型
        //OperaTime 操作时间

        Intent intent = new Intent(mActivity, KeepLifeService.class);
        // The bundle is built and the service started before super.onStop(). OperaTime is null if
        // onStart has not run.
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "345fcb0e0dea4ff7ac83471e5bc90a1f");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "我的收藏列表");


        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();


    }
}
