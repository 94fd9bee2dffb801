package com.dalmeto.ztd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import adapter.AgencyAdapter;

import aspect.LoginCheck;
import aspect.SingleClick;

import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.text.PermissionHelper;
import app.text.ToastUtils;
import app.ui.DateUtils;
import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.AgencyBean;
import com.dalmeto.ztd.bean.ErrorBeen;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import listener.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import scan.ActivityResultHelper;
import scan.QrScanCallback;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class FragAgency extends LazyLoadFragment implements OnItemClickListener<AgencyBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.comment_toolbar)
    public TitleBar toolbar;
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    @BindView(R.id.agency_list)
    public LoadMoreRecyclerView agenctList;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    public AgencyAdapter adapter;
    public int pageNum = 1;
    public InfoBean.DataBean userInfo;
    public String operaTime;

    public static InfoBean.DataBean getUserInfo(FragAgency agency) {
        return agency.userInfo;
    }

    public static void openQrScanner(FragAgency agency) {
        agency.showQrScanner();
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_agency;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }


    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadAgencyList();
    }

    @Override
    public void onFirstLoad() {
        userInfo = PreContants.getUserInfo(mActivity);
        toolbar.setTitle("投资机构");
        toolbar.setTitleSize(18);
        toolbar.setTitleColor(R.color.white);
        toolbar.setLeftIcon(R.drawable.ic_scan_n);
        toolbar.setLeftClickListener(v -> scanQrCode());
        toolbar.setRightIcon(R.drawable.ic_msg_n);
        toolbar.setRightClickListener(new FragAgency$ToolbarMsgClickListener(this));
        adapter = new AgencyAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        agenctList.setLayoutManager(1, 1, false, 0);
        agenctList.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dp2px(mActivity, 5), R.color.bg_gray));
        mEmptyView.setEmptyText("暂无搜索结果");
        mEmptyView.setEmptyImage(R.drawable.svg_null);
        mEmptyView.setImageSize(60);
        agenctList.setLoadMoreListener(this);
        agenctList.setAdapter(adapter);
        agenctList.setEmptyView(mEmptyView);

        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mActivity);
                pageNum = 1;
                loadAgencyList();
            }

            return false;
        });
        setupRefresh();
    }

    @Override
    public void onLoad() {
        userInfo = PreContants.getUserInfo(mActivity);
        requestUnreadNotice();

    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onItemClick(AgencyBean.DataBean agencyBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", agencyBean.getPkid());
        bundle.putString("title", agencyBean.getTitle());
        startIntent(ZtdFeedBackDetailActivity.class, bundle);
    }

    @LoginCheck
    @SingleClick
    private void scanQrCode() {
        // 申请摄像头权限
        PermissionHelper.request(new RxPermissions(getActivity()), new FragAgency$ScanPermissionCallback(this), "android.permission.CAMERA");
    }

    /**
     * 打开二维码扫描界面
     */
    public final void showQrScanner() {
        ActivityResultHelper rxActivityResult = ActivityResultHelper.getInstance();
        rxActivityResult.with(mActivity);
        rxActivityResult.setMode(1);
        rxActivityResult.start(new QrScanCallback() {
            @Override
            public void onResult(String s) {
                String[] arr = s.split("=");
                if (arr.length > 1) {
                    String id = arr[1];
                    if (PreContants.getAccountType(mActivity) == 0) {
                        NetUtils.Load().setUrl("ztd/meetingSignIn").isShow(false).setNetData("meetingId", id).setNetData("userId",
                                PreContants.getUserId(mActivity))
                                .setCallBack(response -> {
                                    ErrorBeen bean = JsonUtils.gson(response.getJson(), ErrorBeen.class);
                                    if (bean.getCode() == 2000) {
                                        if ("十分抱歉，该会议已被取消".equals(bean.getStatusMsg())) {
                                            ToastUtils.showCenterToast(mActivity, "会议签到失败");
                                        } else {
                                            ToastUtils.showCenterToast(mActivity, "会议签到成功");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("meetingId", id);
                                            bundle.putBoolean("isQR", true);
                                            startIntent(MeetingDetailsActivity.class, bundle);
                                        }
                                    } else if (bean.getCode() == 6013) {
                                        ToastUtils.showCenterToast(mActivity, "会议签到失败");
                                    } else if (bean.getCode() == 6003) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("meetingId", id);
                                        bundle.putBoolean("isQR", true);
                                        startIntent(MeetingDetailsActivity.class, bundle);
                                    } else if (bean.getCode() == 6001) {
                                        ToastUtils.showCenterToast(mActivity, "会议签到失败");
                                    }
                                })
                                .postJson(mActivity);
                    } else {
                        NetUtils.Load().setUrl("ztd/meetingSignIn").isShow(false).setNetData("meetingId", id).setNetData("userId", PreContants.getUserId(mActivity))
                                .setCallBack(response -> {
                                    System.out.println(response.getStatusMsg());
                                    ErrorBeen bean = JsonUtils.gson(response.getJson(), ErrorBeen.class);
                                    if (bean.getCode() == 2000) {
                                        if ("十分抱歉，该会议已被取消".equals(bean.getStatusMsg())) {
                                            ToastUtils.showCenterToast(mActivity, "会议签到失败");
                                        } else {
                                            ToastUtils.showCenterToast(mActivity, "会议签到成功");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("meetingId", id);
                                            bundle.putBoolean("isQR", true);
                                            startIntent(MeetingDetailsActivity.class, bundle);
                                        }
                                    } else if (bean.getCode() == 6013) {
                                        ToastUtils.showCenterToast(mActivity, "会议签到失败");
                                    } else if (bean.getCode() == 6003) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("meetingId", id);
                                        bundle.putBoolean("isQR", true);
                                        startIntent(MeetingDetailsActivity.class, bundle);
                                    }
                                })
                                .postJson(mActivity);
                    }
                } else {
                    ToastUtils.showCenterToast(mActivity, "会议签到失败");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showCenterToast(mActivity, "(错误)" + throwable.toString());
            }
        });
    }


    private void requestUnreadNotice() {
        NetUtils.Load().setUrl("ztd/notice/unRead").isShow(false).setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(response -> updateUnreadBadge(response))
                .postJson(mActivity);
    }


    private void updateUnreadBadge(BaseResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getJson());
            int data = jsonObject.getInt("data");
            toolbar.showRedDot(data != 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setupRefresh() {
        swipe.setOnRefreshListener(this::onSwipeRefresh);
        loadAgencyList();
    }

    /**
     * 加载列表数据
     */
    public final void loadAgencyList() {
        PreContants.getUserInfo(mActivity);
        NetUtils.Load().setUrl("ztd/socialCapital").isPostType(false).isPostToken(false).isShow(pageNum == 1).setNetData("page", pageNum)
                .setNetData("keyword", etSearch.getText().toString().trim())
                .setCallBack(response -> {
                    handleAgencyList(response);
                }).postJson(mActivity);
    }

    private void handleAgencyList(BaseResponse response) {
        if (response.getCode() == 2000) {
            AgencyBean agencyBean = JsonUtils.gson(response.getJson(), AgencyBean.class);
            agenctList.setHasMore(pageNum < agencyBean.getPage());
            adapter.setData(agencyBean.getData(), pageNum == 1);
        } else {
            adapter.setData(null, true);
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    /**
     * 下拉刷新监听
     */
    private void onSwipeRefresh() {
        swipe.setRefreshing(false);
        pageNum = 1;
        loadAgencyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper rxActivityResult = ActivityResultHelper.getInstance();
        rxActivityResult.with(mActivity);
        rxActivityResult.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onMessageEvent(BaseMsgEvent eventMsg) {
        super.onMessageEvent(eventMsg);
        int eventCode = eventMsg.getEventCode();
        if (eventCode == 10000) {
            setupRefresh();

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "79289c20d7654cbc9efe36c2961bd04c");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "投资机构列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);
    }

    @Override
    public void onResume() {
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
        super.onResume();
    }
}
