/*
 * Hosts two fixed tabs, FragSocialCapital and FragDeclarationPolicy, in a ViewPager below a titled
 * toolbar. initialize sets up the title bar and then builds the pager. Every layout pass copies
 * the title bar height into PreContants.HEIGHT. onDestroy resets all the shared PreContants.Search
 * filters to "" and releases the SocialMatchPop singleton, so the next visit starts with no
 * filters.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.SocialMatchPop;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.binding.FundingChannelBinding;

import app.ztd.adapter.TabFragmentAdapter;

public class FundingChannelActivity extends ToolbarBindingActivity {
    /**
     * Both fields are set from the inflated binding in createContentView; setupViewPager uses
     * them.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View createContentView() {
        FundingChannelBinding binding = FundingChannelBinding.inflate(getLayoutInflater());
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        return binding.getRoot();
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {
    }

    public final void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("社会资本");
        titles.add("政策惠企");
        fragments.add(new FragSocialCapital());
        fragments.add(new FragDeclarationPolicy());

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles);
        tabAdapter.updateFragments(fragments, true);

        viewPager.setAdapter(tabAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // This listener is never removed, so the height is copied again after every layout pass.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateHeight());
    }

    private void updateHeight() {
        PreContants.HEIGHT = titleBar.getHeight();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("资金渠道");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        setupViewPager();
    }

    @Override
    public void onDestroy() {
        // These filters are static and shared, and FragSocialCapital reads them on each load, so
        // they are cleared here to stop them outliving this screen.
        PreContants.Search.CITY = "";
        PreContants.Search.HANG = "";
        PreContants.Search.ROUND = "";
        PreContants.Search.AMOUNT = "";
        PreContants.Search.ZC = "";
        PreContants.Search.LB = "";
        PreContants.Search.AMOUNT_MIN = "";
        PreContants.Search.AMOUNT_MAX = "";
        SocialMatchPop.releaseInstance();
        super.onDestroy();
    }
}
