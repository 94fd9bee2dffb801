/*
 * A fragment showing funding policies. For account type 0 it shows a non-scrolling list of matched
 * policies with rank icons, plus a floating button that opens a search popup. For every account
 * type it shows a tab strip of industries, each backed by a FragPolicy page in the ViewPager.
 * onFirstLoad builds the views, then calls initListeners and loadData2; swipe refresh runs
 * loadData2 again. The popup stores its choices in the static PreContants.Search fields, which
 * loadData2 reuses, so the last filter carries over into later refreshes.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.MyTabItemBinding;
import app.text.ToastUtils;
import app.ztd.adapter.TabFragmentAdapter;

import butterknife.BindView;

import listener.OnItemClickListener;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryListBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.fundingChannel.PolicyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.SocialMatchPop;
import com.dalmeto.ztd.widget.DragFloatActionButton;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import java.util.ArrayList;

import policy.PolicyAdapter;

/**
 * 融资模块-融资政策界面
 */

@SuppressLint("NonConstantResourceId")
public class FragDeclarationPolicy extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener {

    //适配器
    public PolicyAdapter adapter;

    /**
     * Rebuilt with a new list on each successful industry response, one FragPolicy per industry in
     * response order.
     */
    public ArrayList<Fragment> fragments;

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    //融资通标题
    @BindView(R.id.ll_root_title)
    public LinearLayout ll_root_title;

    //顶部
    @BindView(R.id.bar)
    public AppBarLayout bar;

    @BindView(R.id.title)
    public TextView title;

    //标题
    @BindView(R.id.title2)
    public TextView title2;

    @BindView(R.id.rv)
    public BaseRecyclerView rv;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.drag_btn)
    public DragFloatActionButton dragBtn;

    //排名图标
    public final int[] rankIcons = new int[]{
            R.drawable.num1,
            R.drawable.num2,
            R.drawable.num3,
            R.drawable.num4,
            R.drawable.num5
    };

    @Override
    public int getContentViewID() {
        return R.layout.frag_declaration_policy;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isNetView() {
        return false;
    }


    /**
     * Left empty: all loading starts from onFirstLoad and from refresh.
     */
    @Override
    public void onLoad() {
    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onFirstLoad() {
        // Only account type 0 creates the adapter and shows the list, title and button. For other
        // types the adapter stays null, so policy responses must only come back for type 0.
        int accountType = PreContants.getAccountType(mActivity);
        if (accountType == 0) {
            ll_root_title.setVisibility(View.VISIBLE);
            dragBtn.setVisibility(View.VISIBLE);
            title.setText("与我相关");

            //设置RecyclerView的管理器
            rv.setLayoutManager(new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滚动
                    return false;
                }
            });
            //设置RecyclerView的适配器和数据源
            adapter = new PolicyAdapter(getActivity());
            // The adapter has to be created before policy responses arrive, because onPolicyLoaded
            // writes into it.
            rv.setAdapter(adapter);

            //设置空布局
            emptyView.setEmptyImage(R.drawable.svg_null);
            emptyView.setTopMargin(60);
            rv.setEmptyView(emptyView);
            dragBtn.setOnClickListener(this::onDragBtnClick);
            adapter.setOnItemClickListener((OnItemClickListener<PolicyBean.DataBean>)this::onPolicyClick);
            adapter.setData(null, true);
        } else {
            ll_root_title.setVisibility(View.GONE);
            dragBtn.setVisibility(View.GONE);

        }
        title2.setText("政策惠企");

        // Listeners are set up before the requests, so tab and page syncing is ready when the
        // industry response builds the tabs.
        initListeners();
        loadData2();
    }

    /**
     * A static entry point that the popup's confirm callback uses to run a search on this
     * fragment.
     */
    public static void applySearch(FragDeclarationPolicy frag, String zc, String lb, String amountMin, String amountMax) {
        frag.loadPolicies(zc, lb, amountMin, amountMax);
    }

    //数据获得
    public final void loadData2() {
        int accountType = PreContants.getAccountType(mActivity);
        if (accountType == 0) {
            // Reuses the last filters saved by the popup, so a refresh repeats the previous search
            // rather than clearing it.
            loadPolicies(PreContants.Search.ZC, PreContants.Search.LB, PreContants.Search.AMOUNT_MIN,
                    PreContants.Search.AMOUNT_MAX);
        }

        // Industries are loaded for every account type, unlike the policy list above.
        loadIndustries();
    }

    //响应与监听
    public final void initListeners() {
        //刷新
        swipe.setOnRefreshListener(this::onRefresh);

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
            public void onPageSelected(int position) {
                indexTabs.selectTab(indexTabs.getTabAt(position));
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void onRefresh() {
        // The refresh indicator is cleared at once, not when the responses arrive.
        swipe.setRefreshing(false);
        loadData2();
    }

    private void onPolicyLoaded(BaseResponse r) {
        // 2000 is treated as success. Any other status shows the server message and leaves the
        // current list unchanged.
        if (r.getStatusCode() != 2000) {
            ToastUtils.showCenterToast(mActivity, r.getStatusMsg());
            return;
        }
        PolicyBean bean = JsonUtils.gson(r.getJson(), PolicyBean.class);
        // Rank icons are assigned by position, one per rankIcons slot; entries past the fifth get
        // none.
        for (int i = 0; i < bean.getData().size(); i++)
            if (i < rankIcons.length) bean.getData().get(i).setResID(rankIcons[i]);
        adapter.setData(bean.getData(), true);
    }

    private void onIndustryLoaded(BaseResponse r) {
        // On success, the tabs and pages are rebuilt entirely from this response.
        if (r.getStatusCode() == 2000){
            IndustryListBean bean = JsonUtils.gson(r.getJson(), IndustryListBean.class);

            fragments = new ArrayList<>();
            ArrayList<String> list = new ArrayList<>();
            for (IndustryListBean.DataBean data : bean.getData()) {
                FragPolicy frag = FragPolicy.newInstance(data.getSysId());
                fragments.add(frag);
                list.add(data.getName());
            }

            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the
            // other pages stay started.
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this.getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list);
            tabFragmentAdapter.updateFragments(fragments, true);
            viewPager.setAdapter(tabFragmentAdapter);
            // setupWithViewPager recreates the tabs from the adapter, so custom tab views can only
            // be attached after this call.
            indexTabs.setupWithViewPager(viewPager);
            // Setting the limit to the industry count keeps every page alive. With zero
            // industries, ViewPager raises a limit below 1 to 1.
            viewPager.setOffscreenPageLimit(bean.getData().size());
            viewPager.setCurrentItem(0);
            // Each tab gets its own inflated binding showing the industry name, in the same order
            // as the pages.
            final MyTabItemBinding[] tb = new MyTabItemBinding[bean.getData().size()];
            for (int i = 0; i < bean.getData().size(); i++) {
                TabLayout.Tab tabAt = indexTabs.getTabAt(i);
                tb[i] = MyTabItemBinding.inflate(getLayoutInflater(), indexTabs, false);
                tb[i].tv.setText(bean.getData().get(i).getName());
                tabAt.setCustomView(tb[i].getRoot());
                // The first tab is selected explicitly so it matches setCurrentItem(0) above.
                if (i==0){
                    indexTabs.selectTab(tabAt);
                }
            }
        }else {
            ToastUtils.showCenterToast(mActivity, r.getStatusMsg());
        }
    }

    private void onPolicyClick(PolicyBean.DataBean data, int position) {
        Bundle bundle = new Bundle();
        // The primary key goes into the "id" extra as a string.
        bundle.putString("id", data.getPkid() + "");
        startIntent(PolicyTitleDetailActivity.class, bundle);
    }

    private void onDragBtnClick(View v) {
        showSearchPop();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded; pull-to-refresh is allowed only
        // then.
        swipe.setEnabled(i == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here pairs with adding it in onResume, so it is registered only
        // while the fragment is resumed.
        bar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bar.addOnOffsetChangedListener(this);
    }

    public final void showSearchPop() {
        SocialMatchPop pop = SocialMatchPop.getInstance();
        pop.withMode(2);
        pop.withGravity(Gravity.CENTER);
        pop.withType(3);
        pop.setListener(new SocialMatchPop.SelectionListener() {
            @Override
            public void onConfirm(SocialMatchPop pop, String zcDetail, String lbDetail, String amountMinDetail, String amountMaxDetail) {
                // The choices are stored in the static search fields before the request, so later
                // loadData2 calls reuse the same filters.
                pop.dismiss();
                PreContants.Search.ZC = zcDetail;
                PreContants.Search.LB = lbDetail;
                PreContants.Search.AMOUNT_MIN = amountMinDetail;
                PreContants.Search.AMOUNT_MAX = amountMaxDetail;
                FragDeclarationPolicy.applySearch(FragDeclarationPolicy.this, zcDetail, lbDetail, amountMinDetail, amountMaxDetail);
            }

            @Override
            public void onCancel(SocialMatchPop pop) {
                pop.dismiss();
            }
        });
        pop.showIn(getActivity());
    }

    // 与我相关：按级别、行业和金额区间匹配政策
    public final void loadPolicies(String zcDetail, String lbDetail, String amountMinDetail, String amountMaxDetail) {
        InfoBean.DataBean info = PreContants.getUserInfo(mActivity);
        // companyId is the enterprise id for account type 1 and the user id otherwise. Each
        // filter's third argument is whether that filter is non-empty.
        NetUtils.Load().setUrl("ztd/feedbackResult").isPostType(false).isPostToken(false)
                .setNetData("companyName", info.getEnterpriseName())
                .setNetData("companyId", PreContants.getAccountType(mActivity) == 1 ?
                        info.getEnterpriseId() : PreContants.getUserId(mActivity))
                .setNetData("industry", lbDetail, !TextUtils.isEmpty(lbDetail))
                .setNetData("level", zcDetail, !TextUtils.isEmpty(zcDetail))
                .setNetData("maxAmount", amountMaxDetail, !TextUtils.isEmpty(amountMaxDetail))
                .setNetData("minAmount", amountMinDetail, !TextUtils.isEmpty(amountMinDetail))
                .setCallBack(this::onPolicyLoaded).postJson(mActivity);
    }

    public final void loadIndustries() {
        // Requests the industry list with type 1; the response goes to onIndustryLoaded.
        NetUtils.Load().setUrl("ztd/industry/select")
                .setNetData("type", 1)
                .setCallBack(this::onIndustryLoaded).postJson(mActivity);
    }
}
