/*
 * Shows one FinancingFragment page per industry in tabs, plus a demand form and a path to a
 * feedback list. initialize sets up the title bar and starts a chain: the bound park is fetched,
 * its id selects the industry list, and that list builds the pager. The bottom button and the
 * title bar's right text both run ParkChecker first and continue only when it reports false. One
 * opens the FinancingPop form that posts to ztd/addDemand; the other queries the feedback list and
 * opens FeedBackActivity.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ParkStatusBean;
import com.dalmeto.ztd.bean.home.IndustryBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.FinancingPop;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.ParkChecker;

import app.ztd.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinancingActivity extends ToolbarActivity {
    @BindView(R.id.financing_pager)
    public ViewPager financingPager;
    @BindView(R.id.financing_tabs)
    public TabLayout financingTabs;
    @BindView(R.id.financing_btn)
    public FrameLayout financingBtn;
    /***
     * 适配器
     */
    public TabFragmentAdapter pagerAdapter;
    /***
     * 需求PO
     */
    public FinancingPop financingPop;


    @Override
    public int contentViewID() {
        return R.layout.activity_financing;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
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
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("\u878d\u8d44\u52a9\u624b");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setRightText("\u67e5\u770b\u53cd\u9988");
        titleBar.setRightClickListener(this::onFeedbackButtonClick);
        titleBar.setRightTextColor(R.color.white);
        loadBoundPark();
    }


    @OnClick(R.id.financing_btn)
    public void onClick() {
        ParkChecker.checkParkStatus(mActivity, this::onDemandClick);
    }

    private void onIndustryLoaded(BaseResponse data) {
        IndustryBean industryBean = JsonUtils.gson(data.getJson(), IndustryBean.class);
        setupPager(industryBean.getData());
    }

    private void onFeedbackButtonClick(View view) {
        checkFeedbackPermission();
    }

    private void onBoundParkLoaded(BaseResponse data) {
        // Only status 2000 continues the chain; any other code leaves the pager without an
        // adapter. The park id string goes through Integer.parseInt, which throws on non-numeric
        // text.
        if (data.getStatusCode() == 2000) {
            ParkStatusBean parkStatus = JsonUtils.gson(data.getJson(), ParkStatusBean.class);
            loadIndustries(Integer.parseInt(parkStatus.getData().getParkId()), parkStatus.getData().getParkStatus());
        }
    }

    private void onFeedbackListLoaded(BaseResponse data) {
        // Status 3020 ends with a toast; every other status code, failures included, opens
        // FeedBackActivity.
        if (data.getStatusCode() == 3020) {
            ToastUtils.showCenterToast(baseActivity, "\u6682\u65e0\u53cd\u9988\u4fe1\u606f");
            return;
        }
        startIntent(FeedBackActivity.class);
    }

    /**
     * ParkChecker's flag gates the action: the demand pop opens only when it is false.
     */
    private void onDemandClick(boolean notInPark) {
        if (!notInPark) {
            showDemandPop();
        }
    }

    private void onFeedbackPermission(boolean notInPark) {
        if (!notInPark) {
            InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
            NetUtils.Load().setUrl("ztd/noticeService/financingFeedbackNoticeList")
                    .isShow(false)
                    .setNetData("parkId", PreContants.getParkId(mActivity))
                    .setNetData("companyId", userInfo.getEnterpriseId())
                    .setNetData("memberId", userInfo.getContactId(), PreContants.getAccountType(mActivity) == 1)
                    .setNetData("page", 1)
                    .setCallBack((data) -> onFeedbackListLoaded(data))
                    .postJson(mActivity);
        }
    }

    /**
     * A park id of 0 is replaced by "4", e.g. a bound park id of 0 requests the industry list for
     * park 4.
     */
    public final void loadIndustries(int parkId, int parkStatus) {
        NetUtils.Load().setUrl("ztd/industryList")
                .isShow(false)
                .setNetData("parkId", parkId == 0 ? "4" : parkId)
                .setCallBack((data) -> onIndustryLoaded(data))
                .postJson(mActivity);
    }

    /**
     * Fragments and titles are added in the same order, so tab i labels page i. The offscreen
     * limit equals the list size, so with 5 industries all 5 pages are kept alive; ViewPager
     * raises a value below 1, as with an empty list, to 1.
     */
    public final void setupPager(List<IndustryBean.DataBean> list){
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (IndustryBean.DataBean data : list) {
            fragments.add(FinancingFragment.newInstance(data.getPkid()));
            titles.add(data.getTitle());
        }
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), 1, titles);
        pagerAdapter.updateFragments(fragments, true);
        financingPager.setAdapter(pagerAdapter);
        financingTabs.setupWithViewPager(financingPager);
        financingPager.setOffscreenPageLimit(list.size());
        financingPager.setCurrentItem(0);
    }

    /**
     * 查询绑定园区
     */
    public final void loadBoundPark() {
        NetUtils.Load().setUrl("ztd/enterPark/selectBindPark")
                .isShow(false)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("userType", PreContants.getAccountType(mActivity))
                .setCallBack((data) -> onBoundParkLoaded(data))
                .postJson(mActivity);
    }

    /**
     * 提交需求
     */
    public final void showDemandPop() {
        // User info is read once when the pop opens and is captured for every submit from this
        // pop.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        // Each call creates a new pop and replaces the field, which the success branch and cancel
        // use to dismiss it.
        financingPop = new FinancingPop();
        financingPop.setGravity(Gravity.CENTER);
        financingPop.setType(3);
        financingPop.setListener(new FinancingPop.OnFinancingListener() {

            private void showSubmitResult(BaseResponse data) {
                // The first server text shows a toast and closes the pop; the second shows a
                // different toast and leaves it open; any other data shows nothing.
                if ("\u53d1\u9001\u6210\u529f".equals(data.getData())) {
                    ToastUtils.showCenterToast(mActivity, "\u63d0\u4ea4\u6210\u529f");
                    financingPop.dismiss();
                } else if ("\u4e0d\u7528\u91cd\u590d\u63d0\u4ea4".equals(data.getData())) {
                    ToastUtils.showCenterToast(mActivity, "\u9700\u6c42\u5df2\u63d0\u4ea4");
                }
            }

            @Override
            public void onSubmit(String userName, String userPhone, String projectIntro, String projectName) {
                NetUtils.Load().setUrl("ztd/addDemand")
                        .setNetData("parkId", userInfo.getParkId())
                        .setNetData("companyId", userInfo.getEnterpriseId())
                        .setNetData("memberId", PreContants.getAccountType(mActivity) == 0 ? 0 : PreContants.getUserId(mActivity))
                        .setNetData("name", userName)
                        .setNetData("model", projectName)
                        .setNetData("tel", userPhone)
                        .setNetData("content", projectIntro)
                        .setNetData("companytitle", userInfo.getEnterpriseName())
                        .setCallBack((json) -> showSubmitResult(json))
                        .postJson(getBaseActivity(FinancingActivity.this));
            }

            @Override
            public void cancel() {
                getFinancingPop(FinancingActivity.this).dismiss();
            }

        });
        financingPop.show(getSupportFragmentManager(), "financing");
    }

    /**
     * 检测并进行反馈
     */
    public final void checkFeedbackPermission() {
        ParkChecker.checkParkStatus(mActivity, this::onFeedbackPermission);
    }

    /**
     * Reads the baseActivity field inherited from the superclass, so the anonymous listener can
     * pass it to postJson.
     */
    public static BaseErrorActivity getBaseActivity(FinancingActivity baseActivity) {
        return baseActivity.baseActivity;
    }

    public static FinancingPop getFinancingPop(FinancingActivity baseActivity) {
        return baseActivity.financingPop;
    }

    @Override
    public void onFailure(String msg) {

    }
}
