/*
 * Builds a funding screen with two parts. For account type 0 it shows a ranked, non-scrolling list
 * of social-capital matches and a floating filter button. For every account type it shows a row of
 * industry tabs, each backed by a FinancingFragment. loadSocialData drives both parts:
 * requestSocialCapital uses the filters saved in PreContants.Search, and requestBindPark leads to
 * requestIndustries and then to setupTabs. Pull-to-refresh repeats loadSocialData and works only
 * while the app bar is fully expanded. The filter popup saves its choices into the shared
 * PreContants.Search fields and requests again.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import listener.OnItemClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ParkStatusBean;
import com.dalmeto.ztd.bean.fundingChannel.SocialBean;
import com.dalmeto.ztd.bean.home.IndustryBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.financing.FeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.financing.FinancingFragment;
import com.dalmeto.ztd.ui.pop.SocialMatchPop;
import com.dalmeto.ztd.widget.DragFloatActionButton;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ztd.adapter.TabFragmentAdapter;

import app.binding.MyTabItemBinding;

import fragment.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

import social.SocialCapitalAdapter;

public class FragSocialCapital extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * The first five list items get these rank icons in order; items from index 5 on get none.
     */
    public final int[] rankIcons = {R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4, R.drawable.num5};
    @BindView(R.id.bar)
    public AppBarLayout bar;
    public SocialCapitalAdapter adapter;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    @BindView(R.id.rv)
    public BaseRecyclerView rv;
    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.drag_btn)
    public DragFloatActionButton dragBtn;
    @BindView(R.id.ll_root_title)
    public LinearLayout ll_root_title;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title2)
    public TextView title2;

    @Override
    public int getContentViewID() {
        return R.layout.frag_social_capital;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    private void refresh() {
        swipe.setRefreshing(false);
        loadSocialData();
    }

    @Override
    public void onFirstLoad() {
        // The adapter exists only for account type 0. loadSocialData checks the same condition
        // before requesting list data, so other account types never reach the list handler.
        if (PreContants.getAccountType(mActivity) == 0) {
            ll_root_title.setVisibility(View.VISIBLE);
            dragBtn.setVisibility(View.VISIBLE);
            title.setText("与我相关");
            // This layout manager reports that it cannot scroll vertically, so the list does not
            // scroll on its own.
            rv.setLayoutManager(new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            adapter = new SocialCapitalAdapter(getActivity());
            rv.setAdapter(adapter);
            emptyView.setEmptyImage(R.drawable.svg_null);
            emptyView.setTopMargin(60);
            rv.setEmptyView(emptyView);
            dragBtn.setOnClickListener(view -> onFilterClick(view));
            adapter.setOnItemClickListener((OnItemClickListener<SocialBean.DataBean>) (data, position) -> openFeedBack(data, position));
            // The list starts out passed null with the flag set until the first response arrives.
            adapter.setData(null, true);
        } else {
            ll_root_title.setVisibility(View.GONE);
            dragBtn.setVisibility(View.GONE);
        }
        title2.setText("融资资讯");

        setupListeners();
        loadSocialData();
    }

    private void openFeedBack(SocialBean.DataBean data, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getPkid());
        startIntent(FeedBackDetailActivity.class, bundle);
    }

    /**
     * Finds the park bound to the current user and loads that park's industries. On status 2000
     * the parkId string is parsed as an int; any other status loads the industries of park 4.
     */
    public final void requestBindPark() {
        NetUtils.Load()
                .setUrl("ztd/enterPark/selectBindPark").isShow(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("userType", PreContants.getAccountType(mActivity))
                .setCallBack((NetUtils.NetCallBack) response -> {
                    if (response.getStatusCode() == 2000) {
                        ParkStatusBean bean = JsonUtils.gson(response.getJson(), ParkStatusBean.class);
                        int pkId = Integer.parseInt(bean.getData().getParkId());
                        requestIndustries(pkId);
                    } else {
                        requestIndustries(4);
                    }
                })
                .postJson(mActivity);
    }

    @Override
    public void onFailure(String msg) {
    }

    private void onFilterClick(View v) {
        showFilterPop();
    }

    /**
     * Only account type 0 requests list data, but the park and industry tabs are always reloaded,
     * so a refresh rebuilds the tabs.
     */
    public final void loadSocialData() {
        if (PreContants.getAccountType(mActivity) == 0)
            requestSocialCapital(PreContants.Search.CITY, PreContants.Search.HANG, PreContants.Search.ROUND, PreContants.Search.AMOUNT);
        requestBindPark();

    }

    /**
     * The enterprise name from the stored user info is always sent as "title". Each filter is
     * added only when it is non-empty, so an empty city is left out of the request.
     */
    public final void requestSocialCapital(String city, String industry, String rounds, String amount) {
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);

        NetUtils.Load()
                .setUrl("ztd/socialCapital")
                .setNetData("title", userInfo.getEnterpriseName())
                .setNetData("city", city, !TextUtils.isEmpty(city))
                .setNetData("industry", industry, !TextUtils.isEmpty(industry))
                .setNetData("rounds", rounds, !TextUtils.isEmpty(rounds))
                .setNetData("amount", amount, !TextUtils.isEmpty(amount))
                .setCallBack((NetUtils.NetCallBack) response -> requestSocialCapital(response))
                .postJson(mActivity);
    }

    /**
     * A status other than 2000 leaves the list as it was. On success, rank icons are set and the
     * adapter is passed the data with the replace flag true.
     */
    private void requestSocialCapital(BaseResponse response) {
        if (response.getStatusCode() != 2000) return;
        SocialBean bean = JsonUtils.gson(response.getJson(), SocialBean.class);
        for (int i = 0; i < bean.getData().size(); i++) {
            if (i < rankIcons.length) bean.getData().get(i).setResID(rankIcons[i]);
        }
        adapter.setData(bean.getData(), true);
    }

    // the park id argument is sent as the parkId
    public final void requestIndustries(int pkId) {
        NetUtils.Load().setUrl("ztd/industryList")
                .isShow(false).setNetData("parkId", pkId)
                .setCallBack((NetUtils.NetCallBack) response -> requestIndustries(response))
                .postJson(mActivity);
    }

    /**
     * No status check is made here; the body is parsed as IndustryBean whatever the status.
     */
    private void requestIndustries(BaseResponse response) {
        setupTabs(JsonUtils.gson(response.getJson(), IndustryBean.class).getData());
    }

    @Override
    public void onLoad() {
    }

    /**
     * An offset of 0 means the app bar is fully expanded, so refresh is enabled only then and
     * collapsing the bar disables it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        swipe.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal here matches the registration in onResume, so the listener is attached only
        // while the fragment is resumed.
        bar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bar.addOnOffsetChangedListener(this);
    }

    /**
     * Tab selection moves the pager and page selection selects the tab, which keeps the two in
     * step in both directions.
     */
    public final void setupListeners() {
        swipe.setOnRefreshListener(() -> refresh());
        indexTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indexTabs.selectTab(indexTabs.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The popup comes from getInstance; FundingChannelActivity releases it in its onDestroy.
     */
    public final void showFilterPop() {
        SocialMatchPop social_pop = SocialMatchPop.getInstance();
        social_pop.withMode(1);
        social_pop.withGravity(Gravity.CENTER);
        social_pop.withType(3);
        social_pop.setListener(new SocialMatchPop.SelectionListener() {
            @Override
            public void onConfirm(SocialMatchPop pop, String city, String industry, String round, String amount) {
                pop.dismiss();
                // The choices go into static fields, so a later loadSocialData sends the same
                // filters again.
                PreContants.Search.CITY = city;
                PreContants.Search.HANG = industry;
                PreContants.Search.ROUND = round;
                PreContants.Search.AMOUNT = amount;
                requestSocialCapital(city, industry, round, amount);
            }

            @Override
            public void onCancel(SocialMatchPop pop) {
                pop.dismiss();
            }
        });
        social_pop.showIn(getActivity());
    }


    /**
     * Creates one FinancingFragment per industry, keyed by its pkid and titled with its title. An
     * empty list gives a pager with no pages and no tabs.
     */
    public final void setupTabs(List<IndustryBean.DataBean> tabs) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // This local list shadows the title TextView field for the rest of the method.
        ArrayList<String> title = new ArrayList<>();
        for (IndustryBean.DataBean bean : tabs) {
            fragments.add(FinancingFragment.newInstance(bean.getPkid()));
            title.add(bean.getTitle());
        }
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, title);
        tabAdapter.updateFragments(fragments, true);
        viewPager.setAdapter(tabAdapter);
        indexTabs.setupWithViewPager(viewPager);
        // The offscreen limit equals the tab count, so every industry page is kept alive once it
        // has been created.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setCurrentItem(0);

        // setupWithViewPager has already created one tab per page; each tab now gets a custom view
        // showing the same title, and the first tab is selected.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = indexTabs.getTabAt(i);
            MyTabItemBinding binding = MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
            binding.tv.setText(tabs.get(i).getTitle());
            tab.setCustomView(binding.getRoot());
            if (i == 0) indexTabs.selectTab(tab);
        }
    }

}
