package com.dalmeto.ztd.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.ErrorBeen;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.PicBean;
import com.dalmeto.ztd.bean.home.IndustryBean;
import com.dalmeto.ztd.bean.msg.MainMsgBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.CompanyPolicyActivity;
import com.dalmeto.ztd.ui.activity.entrust.HistorySendEntrustActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.FundingChannelActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingListActivity;
import com.dalmeto.ztd.ui.activity.message.MsgActivity;
import com.dalmeto.ztd.ui.activity.msginput.MsgInputActivity;
import com.dalmeto.ztd.ui.activity.notice.Announcement;
import com.dalmeto.ztd.ui.activity.others.OtherActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.search.SearchActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;
import com.dalmeto.ztd.ui.pop.EnterpriseCodePop;
import com.dalmeto.ztd.ui.pop.NewNoticePop;
import com.dalmeto.ztd.ui.pop.NewRDCommissionedPop;
import com.dalmeto.ztd.ui.pop.RegistePop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushManager;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.ImageUtils;
import app.ui.MessageHelper;

import com.gyf.immersionbar.ImmersionBar;

import aop.ClickRecord;
import permission.PermissionAnnotation;
import app.permission.PermissionAspect;
import aspect.SingleClick;

import listener.OnItemClickListener;
import app.ztd.adapter.TabFragmentAdapter;
import adapter.HomeTabAdapter;
import scan.ActivityResultHelper;
import scan.QrScanCallback;
import base.BaseRecyclerAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import closure.HomeActivityClosure;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomeActivity extends BaseErrorActivity implements AppBarLayout.OnOffsetChangedListener,
        OnItemClickListener<PicBean> {

    @BindView(R.id.view_read) View viewRead;
    @BindView(R.id.msg) ImageView msg;
    @BindView(R.id.funding_channel) ImageView fundingChannel;
    @BindView(R.id.bar) AppBarLayout bar;
    @BindView(R.id.fl_search) FrameLayout flSearch;
    @BindView(R.id.rv_tabs) BaseRecyclerView rvTabs;
    @BindView(R.id.tv_flag) TextView tvFlag;
    @BindView(R.id.scan) ImageView scan;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.index_tabs) TabLayout indexTabs;
    @BindView(R.id.user_icon) ImageView userIcon;
    @BindView(R.id.swipe) BaseSwipeLayout swipe;
    @BindView(R.id.r_d_commission) ImageView rDCommission;


    private InfoBean.DataBean userInfo;
    private NewRDCommissionedPop commissionPop;

    /**
     * Set by the first back press and cleared 2000 ms later by exitHandler. A second press while
     * it is still true exits the app.
     */
    private boolean exitPending = false;

    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    @Override
    public int contentViewID() {
        return R.layout.activity_home;
    }

    @Override
    public boolean isSetSystemBar() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // init sdk
        initPush();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_trans);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        BaseRecyclerAdapter<PicBean, HomeTabAdapter.ViewHolder> tabsAdapter = new HomeTabAdapter(mActivity);
        rvTabs.setLayoutManager(2, RecyclerView.VERTICAL, false, 4);
        rvTabs.setAdapter(tabsAdapter);
        tabsAdapter.setOnItemClickListener(this);

        List<PicBean> tabList = new ArrayList<>();
        tabList.add(new PicBean(R.drawable.ic_report, "通知公告"));
        tabList.add(new PicBean(R.mipmap.ic_home_meeting, "会议通知"));
        tabList.add(new PicBean(R.drawable.ic_supply, "供销渠道"));
        tabList.add(new PicBean(R.mipmap.ic_home_service, "企业服务"));
        tabsAdapter.setData(tabList, true);

        userInfo = PreContants.getUserInfo(mActivity);

        swipe.setOnRefreshListener(this::refreshAll);

        checkRegisterOrEnterprise();

        // 通知跳转
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // A detail page is opened only for extras that carry a non-empty "title".
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                MessageHelper.openMessageDetail(bundle, this);
            }
        }

    }

    private void openEntrust() {
    }

    private void showRDCommissionPop() {
        commissionPop = new NewRDCommissionedPop();
        commissionPop.setGravity(Gravity.CENTER);
        commissionPop.setType(3);
        commissionPop.setListener(new NewRDCommissionedPop.RDCommissionedListener() {
            @Override
            public void onRequirementsClick() {
                startIntent(RDCommissionActivity.class);
            }

            @Override
            public void onHistoryClick() {
                startIntent(HistorySendEntrustActivity.class);
            }

            @Override
            public void onVenueClick() {
                Bundle bundle = new Bundle();
                bundle.putString("title", "项目场地申请需求");
                bundle.putInt("type", 2);
                startIntent(OtherDemandsActivity.class, bundle);
            }

            @Override
            public void onFundClick() {
                Bundle bundle = new Bundle();
                bundle.putString("title", "项目资金申请需求");
                bundle.putInt("type", 1);
                startIntent(OtherDemandsActivity.class, bundle);
            }

            @Override
            public void onSubsidyClick() {
                Bundle bundle = new Bundle();
                bundle.putString("title", "合作补贴申请");
                bundle.putInt("type", 3);
                startIntent(OtherDemandsActivity.class, bundle);
            }
        });
        commissionPop.show(getSupportFragmentManager(), "NewRDCommissionedPop");
    }

    private void checkRegisterOrEnterprise() {
        // from == 1 shows the registration pop, which cannot be cancelled, and skips the
        // enterprise check.
        if (getIntent().getIntExtra("from", 0) == 1) {
            RegistePop registePop = RegistePop.newInstance();
            registePop.withCancelable(false);
            registePop.withGravity(17);
            registePop.withType(3);
            registePop.showIn(mActivity);
        } else {
            String id = "" + PreContants.getUserId(mActivity);
            // Account type 1 queries by the enterprise id from the cached user info instead of the
            // user id.
            if (PreContants.getAccountType(mActivity) == 1) {
                if (userInfo == null) return;
                id = userInfo.getEnterpriseId();
            }
            NetUtils.Load().setUrl("ztd/enterprise/select").isShow(false)
                    .setNetData("sysId", id)
                    .setCallBack(this::handleEnterpriseResponse).postJson(mActivity);
        }
    }

    private void handleEnterpriseResponse(BaseResponse res) {
        // Only status 2000 is handled. Any other status shows nothing and skips hideLoading.
        if (res.getStatusCode() == 2000) {
            InfoBean info = JsonUtils.gson(res.getJson(), InfoBean.class);
            // An empty credit code blocks use of the app. An enterprise account (type 0) is asked
            // to enter it. Any other account can only log out.
            if (TextUtils.isEmpty(info.getData().getSocial_code())) {
                if (PreContants.getAccountType(mActivity) == 0) {
                    EnterpriseCodePop pop = EnterpriseCodePop.create();
                    pop.withCancelable(false);
                    pop.withGravity(Gravity.CENTER);
                    pop.withType(3);
                    pop.showIn(mActivity);
                } else {
                    NewNoticePop pop = NewNoticePop.newInstance();
                    pop.setTitle("公司统一社会信用代码未维护");
                    pop.setMessage("请联系企业账号管理员重新登录账号，根据操作进行“统一社会信用代码”的维护。");
                    pop.setButtonText("退出登录");
                    pop.withGravity(Gravity.CENTER);
                    pop.withType(3);//设置弹框类型
                    pop.setListener(this::logoutAndExit);
                    pop.showTips(mActivity);
                }
            }
            hideLoading();
        }
    }

    /**
     * The session is cleared before the login screen opens. Managed activities are cleared last,
     * after this one finishes.
     */
    private void logoutAndExit(NewNoticePop pop) {
        pop.dismiss();
        MessageHelper.logOut(mActivity);
        MessageHelper.cancelAppNotifications(mActivity);
        PreContants.setToken(mActivity, "");
        startIntent(LoginActivity.class);
        finish();
        BaseActManager.getInstance().clear();
    }

    /**
     * 开始签到
     */
    private void startMeetingSignIn() {
        ActivityResultHelper helper = ActivityResultHelper.getInstance();
        helper.with(this);
        helper.setMode(1);
        helper.start(new QrScanCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String qrCode) {
                // The QR text is expected to look like "...=<meetingId>", and only the second
                // segment is used: "a?id=123" gives "123", and "a=1=2" gives "1". "a=" splits to
                // one element because trailing empty strings are dropped, so it fails.
                String[] arr = qrCode.split("=");
                if (arr.length > 1) {
                    String sysId = arr[1];
                    // Account type 0 signs in as the enterprise. Every other type signs in as a
                    // contact.
                    if (PreContants.getAccountType(mActivity) == 0) {
                        NetUtils.Load().setUrl("ztd/enterpriseSignIn").isShow(false)
                                .setNetData("meetingId", sysId)
                                .setNetData("enterpriseId", PreContants.getUserId(mActivity))
                                .setCallBack(res -> handleEnterpriseSignIn(sysId, res))
                                .postJson(mActivity);
                    } else {
                        NetUtils.Load().setUrl("ztd/contactSignIn").isShow(false)
                                .setNetData("meetingId", sysId)
                                .setNetData("contactId", PreContants.getUserId(mActivity))
                                .setCallBack(res -> handleContactSignIn(sysId, res))
                                .postJson(mActivity);
                    }
                } else {
                    ToastUtils.showCenterToast(mActivity, "会议签到失败");
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showCenterToast(mActivity, "(错误)" + error.toString());
            }
        });
    }

    private void handleContactSignIn(String id, BaseResponse res) {
        System.out.println(res.getStatusMsg());
        ErrorBeen bean = JsonUtils.gson(res.getJson(), ErrorBeen.class);
        if (bean.getStatusCode() == 2000) {
            // Status 2000 with the cancelled-meeting message counts as a failure.
            if ("十分抱歉，该会议已被取消".equals(bean.getStatusMsg())) {
                ToastUtils.showCenterToast(mActivity, "会议签到失败");
            } else {
                ToastUtils.showCenterToast(mActivity, "会议签到成功");
                Bundle bundle = new Bundle();
                bundle.putString("meetingId", id);
                bundle.putBoolean("isQR", true);
                startIntent(MeetingDetailsActivity.class, bundle);
            }
        } else if (bean.getStatusCode() == 6013) {
            ToastUtils.showCenterToast(mActivity, "会议签到失败");
        } else if (bean.getStatusCode() == 6003) {
            // Status 6003 opens the meeting details without the success toast. Codes not listed
            // here give no feedback.
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", id);
            bundle.putBoolean("isQR", true);
            startIntent(MeetingDetailsActivity.class, bundle);
        }
    }

    private void handleEnterpriseSignIn(String id, BaseResponse res) {
        System.out.println(res.getStatusMsg());
        ErrorBeen bean = JsonUtils.gson(res.getJson(), ErrorBeen.class);
        if (bean.getStatusCode() == 2000) {
            if ("十分抱歉，该会议已被取消".equals(bean.getStatusMsg())) {
                ToastUtils.showCenterToast(mActivity, "会议签到失败");
            } else {
                ToastUtils.showCenterToast(mActivity, "会议签到成功");
                Bundle bundle = new Bundle();
                bundle.putString("meetingId", id);
                bundle.putBoolean("isQR", true);
                startIntent(MeetingDetailsActivity.class, bundle);
            }
        } else if (bean.getStatusCode() == 6013) {
            ToastUtils.showCenterToast(mActivity, "会议签到失败");
        } else if (bean.getStatusCode() == 6003) {
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", id);
            bundle.putBoolean("isQR", true);
            startIntent(MeetingDetailsActivity.class, bundle);
        } else if (bean.getStatusCode() == 6001) {
            // Only the enterprise path treats 6001 as a failure.
            ToastUtils.showCenterToast(mActivity, "会议签到失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared helper is rebound to this instance before the result is passed to it.
        ActivityResultHelper helper = ActivityResultHelper.getInstance();
        helper.with(this);
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_icon, R.id.funding_channel, R.id.msg, R.id.r_d_commission,
            R.id.fl_search, R.id.scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_icon:
                startIntent(PersonActivity.class);
                break;
            case R.id.funding_channel:
                startIntent(FundingChannelActivity.class);
                break;
            case R.id.msg:
                startIntent(MsgActivity.class);
                break;
            case R.id.r_d_commission:
                showRDCommissionPop();
                break;
            case R.id.fl_search:
                startIntent(SearchActivity.class);
                break;
            case R.id.scan:
                d0();
                break;
        }
    }

    @Override
    public void onItemClick(PicBean item, int position) {
        // Dispatch is keyed by icon resource id. If an icon in the list built in initialize
        // changes, the matching case must change with it. That list holds four of these icons.
        switch (item.getPic()) {
            case R.drawable.ic_report:
                startIntent(Announcement.class);
                break;
            case R.mipmap.ic_home_meeting:
            case R.drawable.ic_meeting:
                // The flag is set before the list opens.
                SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh", true);
                startIntent(MeetingListActivity.class);
                break;
            case R.drawable.ic_supply:
                startIntent(SupplyTypeNewActivity.class);
                break;
            case R.mipmap.ic_home_service:
            case R.drawable.ic_service:
                startIntent(CorporateServicesActivity.class);
                break;
            case R.drawable.ic_input:
                startIntent(MsgInputActivity.class);
                break;
            case R.drawable.ic_zhushou:
                startIntent(FundingChannelActivity.class);
                break;
            case R.drawable.ic_zhengce:
                startIntent(CompanyPolicyActivity.class);
                break;
            case R.drawable.ic_others:
                startIntent(OtherActivity.class);
                break;
            case R.drawable.ic_weituo:
                openEntrust();
                break;
        }
    }

    /*------------------------------ 总览消息 ------------------------------*/
    private void loadMainMessages() {
        // onResume calls refreshData before this method. The industry request there therefore uses
        // the userInfo read on the previous load or in initialize.
        userInfo = PreContants.getUserInfo(mActivity);
        NetUtils.Load().setUrl("ztd/notice/mainList")
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(this::handleUnreadResponse).postJson(mActivity);
    }

    private void handleUnreadResponse(BaseResponse res) {
        MainMsgBean info = JsonUtils.gson(res.getJson(), MainMsgBean.class);
        int unreadCount = 0;
        // The dot is shown when the unread counts across all tabs sum to anything but zero.
        for (MainMsgBean.DataBean tab : info.getData()) {
            unreadCount += tab.getUnReadNum();
        }
        if (unreadCount != 0) viewRead.setVisibility(View.VISIBLE);
        else viewRead.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        loadUserAvatar();
        loadMainMessages();
        // Added here and removed in onPause, so each resume/pause pair registers the listener
        // exactly once.
        bar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStringEvent(String event) {
        super.onStringEvent(event);
        if (TextUtils.equals(event, "更新数据")) {
            refreshData();
        }
    }

    private void loadUserAvatar() {
        InfoBean.DataBean user = PreContants.getUserInfo(mActivity);
        if (user != null) {
            // Type 0 uses the enterprise logo and every other type uses the contact head. Without
            // cached user info, the previous AVATAR value is loaded.
            PreContants.AVATAR = PreContants.getAccountType(mActivity) == 0 ?
                    user.getEnterpriseLogo() : user.getContactHead();
        }
        ImageUtils.loadRounded(mActivity, PreContants.AVATAR, userIcon, R.drawable.ic_icon);
    }

    /*------------------------------刷新数据------------------------------*/

    private void refreshData() {
        loadIndustryList();
        hideLoading();
    }

    private void refreshAll() {
        refreshData();
        swipe.setRefreshing(false);
    }

    private void hideLoading() {
        MessageHelper.refreshUserInfo(mActivity);
    }

    /*------------------------------行业列表接口------------------------------*/
    private void loadIndustryList() {
        // Without cached user info no request is made, and the existing tabs stay as they are.
        if (userInfo != null) {
            NetUtils.Load().setUrl("ztd/industryList")
                    .isShow(false).setNetData("parkId", userInfo.getParkId())
                    .setCallBack(this::handleIndustryResponse).postJson(mActivity);
        }
    }

    private void handleIndustryResponse(BaseResponse res) {
        IndustryBean info = JsonUtils.gson(res.getJson(), IndustryBean.class);
        showIndustryTabs(info.getData());
    }

    private void showIndustryTabs(List<IndustryBean.DataBean> datas) {
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (IndustryBean.DataBean data : datas) {
            BusinessFragment fg = new BusinessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getPkid());
            fg.setArguments(bundle);
            fragments.add(fg);
            tabs.add(data.getTitle());
        }

        // The first child of a TabLayout is the strip that holds the tab views. Dividers set on it
        // appear between tabs.
        LinearLayout linearLayout = (LinearLayout) indexTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.drawable.divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(mActivity, 9.0F));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabs);
        // Each refresh builds new fragments and a new adapter for the pager.
        adapter.updateFragments(fragments, true);
        viewPager.setAdapter(adapter);
        indexTabs.setupWithViewPager(viewPager);
        // The limit equals the tab count, so every industry page stays alive while switching tabs.
        // ViewPager raises a count of 0 to its default of 1.
        viewPager.setOffscreenPageLimit(datas.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        bar.removeOnOffsetChangedListener(this);
        // The pop is dismissed only when its dialog exists and is showing, so a pop that was never
        // opened or is already closed is left alone.
        if (commissionPop != null && commissionPop.getDialog() != null && commissionPop.getDialog().isShowing()) {
            commissionPop.dismiss();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Pull-to-refresh works only while the app bar is fully expanded, that is, at offset 0. At
        // any other offset a downward drag scrolls the bar instead.
        swipe.setEnabled(i == 0);
    }

    private void initPush() {
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().setDebugLogger(this, s -> Log.i("PUSH_LOG", s));
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isToMain = intent.getBooleanExtra("isToMain", false);
            if (isToMain) {
                // 依次打开个人主页和供需发布页
                Intent toMainIntent = new Intent(this, PersonActivity.class);
                Intent toReleaseIntent = new Intent(this, SupplyAndDemandReleaseActivity.class);
                toReleaseIntent.putExtra("fromMain", true);
                // Both activities are started as one stack. Back from the release page returns to
                // the person page.
                startActivities(new Intent[]{toMainIntent, toReleaseIntent});
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning false without calling super keeps the system from finishing the activity
            // on the first back press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showCenterToast(this, "再按一次退出程序");
            // Example: a first press at t=0 and a second at 1500 ms exits the app. A second press
            // at 2500 ms only shows the toast again and restarts the window.
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        finish();
        BaseActManager.getInstance().clear();
        MessageHelper.exitApp(this);
    }

    @Override
    public void onFailure(String err) {
    }

    /*------------------------------切面编程------------------------------*/

    static JoinPoint.StaticPart scanQrCodeJoinPoint = null;

    static {
        // Runs after the "= null" initializer on the field above it. If this block were moved
        // above that declaration, the initializer would run second and put null back into the join
        // point that d0 needs.
        initTraceData();
    }

    static Annotation cachedPermissionAnnotation;
    static Annotation cachedTraceAnnotation;


    private static void initTraceData() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity.class);
        // The signature names the method "scanQrCode", not d0. That name is what the debounce key
        // and its log line carry.
        scanQrCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "scanQrCode", "com.dalmeto.ztd.ui.activity.home.HomeActivity", "", "", "", "void"), 445);

    }

    private static void scanOrWarnNoPark(HomeActivity homeActivity, JoinPoint joinPoint) {
        // Scanning needs cached user info, a non-empty park id and a park status other than "2".
        // Any other state only shows the toast.
        if (homeActivity.userInfo != null && !TextUtils.isEmpty(homeActivity.userInfo.getParkId()) && !"2".equals(homeActivity.userInfo.getParkStatus())) {
            homeActivity.startMeetingSignIn();
        } else
            ToastUtils.showCenterToast(homeActivity.mActivity, "未绑定园区");
    }

    private static final void debounceClick(HomeActivity homeActivity, JoinPoint joinPoint, ClickRecord clickRecord, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // 同一方法在设定时间内重复点击时直接忽略
        String typeName = ((MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringType().getName();
        String methodName = ((MethodSignature) proceedingJoinPoint.getSignature()).getName();
        // The key is "type.method(arg, arg)". d0 takes no arguments, so every scan click yields
        // the same key, "com.dalmeto.ztd.ui.activity.home.HomeActivity.scanQrCode()".
        StringBuilder methodNameBuilder = new StringBuilder(typeName + "." + methodName);
        methodNameBuilder.append("(");
        Object aLong = null;
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            aLong = args[i];
            if (i == 0) {
                methodNameBuilder.append(aLong);
            } else {
                methodNameBuilder.append(", ").append(aLong);
            }
        }
        methodNameBuilder.append(")");
        String methodInfo = methodNameBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A click is dropped only when both conditions hold: it falls inside singleClick.value()
        // ms and it has the same key as the last accepted click. A dropped click does not update
        // the record, so the window counts from the last accepted click. For example, with a value
        // of 1000 and an accepted click at 5000, a click at 5600 is dropped and a click at 6100
        // goes through.
        if (currentTimeMillis - ClickRecord.getLastClickTime(clickRecord) < (long) singleClick.value() && methodInfo.equals(ClickRecord.getLastMethod(clickRecord))) {
            com.orhanobut.logger.Logger.e("%s 毫秒内发生快速点击：%s", Integer.valueOf(singleClick.value()), methodInfo);
            return;
        }
        ClickRecord.setLastClickTime(clickRecord, currentTimeMillis);
        ClickRecord.setLastMethod(clickRecord, methodInfo);
        // An accepted click goes to the park check, not straight to the scan.
        scanOrWarnNoPark(homeActivity, proceedingJoinPoint);
    }

    public static final void onDebouncedClick(HomeActivity homeActivity, JoinPoint joinPoint) {
        try {
            ClickRecord clickRecord = ClickRecord.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedTraceAnnotation;
            if (annotation == null) {
                Class clazz = HomeActivity.class;
                // The annotation is looked up once by reflection and cached. Like the lookup in
                // d0, it finds the method by the name "d0", so renaming that method makes
                // getDeclaredMethod throw NoSuchMethodException, which sneakyThrow passes on
                // unchanged.
                annotation = clazz.getDeclaredMethod("d0").getAnnotation(SingleClick.class);
                cachedTraceAnnotation = annotation;
            }
            debounceClick(homeActivity, joinPoint, clickRecord, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 先经过相机权限切面，再经过防重复点击切面，最后执行扫码
    @PermissionAnnotation(code = 0, value = "android.permission.CAMERA")
    @SingleClick
    public final void d0() {
        try {
            Object[] objArray = new Object[2];
            objArray[0] = this;
            JoinPoint joinPoint = Factory.makeJP(scanQrCodeJoinPoint, this, this);
            PermissionAspect permissionAspect = PermissionAspect.aspectOf();
            objArray[1] = joinPoint;
            // objArray holds the activity and then the join point, in the same order as the two
            // parameters of onDebouncedClick.
            ProceedingJoinPoint proceedingJoinPoint = new HomeActivityClosure(objArray).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedPermissionAnnotation;
            if (annotation == null) {
                Class clazz = HomeActivity.class;
                annotation = clazz.getDeclaredMethod("d0").getAnnotation(PermissionAnnotation.class);
                cachedPermissionAnnotation = annotation;
            }
            permissionAspect.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is rethrown without
        // wrapping. The RuntimeException return type lets callers write "throw sneakyThrow(th)",
        // so the compiler sees the catch block end the method.
        throw (T) thrown;
    }
}
