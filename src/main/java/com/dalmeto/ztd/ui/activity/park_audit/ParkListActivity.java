/*
 * Lists parks fetched from ztd/parkList and leads the user from picking one to either a
 * join-request dialog or the proof upload screen. The list response is flattened from nested data
 * groups into ParkListBean rows for the adapter. A tap first runs ParkChecker's status check, then
 * posts ztd/enterPark/select, whose ztdStatus chooses between showApplyDialog (which posts
 * ztd/enterPark/bindPark on confirm) and UploadProofActivity. A static weak reference lets other
 * code close the screen through finishActivity. The time captured in onStart travels with a visit
 * record to KeepLifeService in onStop.
 */
package com.dalmeto.ztd.ui.activity.park_audit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.ParkBean;
import com.dalmeto.ztd.bean.ParkListBean;
import com.dalmeto.ztd.bean.ParkStateBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.settings.ExceptionHandle;
import com.yang.library.utils.JsonUtils;

import app.binding.ActivityParkListBinding;
import app.ui.DateUtils;
import app.ui.ParkChecker;

import parklist.ParkListAdapter;

import listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ParkListActivity
        extends ToolbarBindingActivity
        implements OnItemClickListener<ParkListBean> {

    /**
     * Set in initialize and held weakly, so a finished activity can still be collected;
     * finishActivity reads it.
     */
    public static WeakReference<ParkListActivity> instance;
    public BaseRecyclerView recyclerView;
    public EmptyView emptyView4;
    public ParkListAdapter adapter;
    /**
     * Formatted when the page becomes visible in onStart and sent as OperaTime in onStop, so each
     * start/stop pair reports its own visit.
     */
    public String startTime;
    public TextView hintView;

    /* ================= 生命周期 ================= */

    @Override
    public View createContentView() {
        // Only the views used later are cached; the binding itself is not kept beyond this method.
        ActivityParkListBinding binding =
                ActivityParkListBinding.inflate(getLayoutInflater());

        recyclerView = binding.recyclerView;
        emptyView4 = binding.emptyView;
        hintView = binding.hintView;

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
    public void onStart() {
        super.onStart();
        // Refreshed on every onStart, not only on creation, so returning to this screen starts a
        // new visit time.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {

        /* 上报页面访问记录 */
        Intent intent =
                new Intent(currentActivity, KeepLifeService.class);

        // The visit record is handed to KeepLifeService before super.onStop runs, using the
        // startTime captured in the matching onStart.
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "adfe63aa1a58453f809c15b55df68998");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "园区认证列表");

        intent.putExtras(bundle);
        currentActivity.startService(intent);

        super.onStop();
    }

    public static void finishActivity() {
        // Both checks are needed: the field is null before any initialize, and the referent is
        // null once the activity has been collected.
        if (instance != null && instance.get() != null) {
            instance.get().finish();
        }
    }

    /* ================= 初始化 ================= */

    @Override
    public void initialize(Bundle savedInstanceState) {

        /* 1. 持有 Activity */
        instance = new WeakReference<>(this);

        /* 2. TitleBar */
        TitleBar titleBar = this.titleBar;
        titleBar.setTitle("选择园区");
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitleColor(R.color.white);

        /* 3. hintView */
        hintView.setVisibility(View.GONE);

        /* 4. 初始化 Adapter */
        adapter = new ParkListAdapter(currentActivity);

        recyclerView.setLayoutManager(
                1,
                1,
                false,
                1
        );

        /* 5. 空页面 */
        emptyView4.setEmptyText(R.string.no_data);
        emptyView4.setEmptyImage(R.drawable.svg_null);
        emptyView4.setTopMargin(60);

        /* 6. 绑定 Adapter 与点击监听 */
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        recyclerView.setEmptyView(emptyView4);

        /* 7. 请求数据 */
        loadParkList();
    }

    /* ================= 业务请求 ================= */

    public final void loadParkList() {

        // Posts with no request parameters; the reply is handled on handleListResponse, and the
        // cast picks the success-callback overload of setCallBack.
        NetUtils.Load()
                .setUrl("ztd/parkList")
                .setCallBack((NetUtils.NetCallBack) this::handleListResponse)
                .postJson(currentActivity);
    }

    private void handleListResponse(BaseResponse response) {

        // A null bean, from a body that does not parse, falls to the else branch and shows the
        // response's status message.
        ParkBean bean =
                JsonUtils.gson(response.getJson(), ParkBean.class);

        ArrayList<ParkListBean> list = new ArrayList<>();

        // On code 2000 every ListBean of every DataBean is flattened in order, e.g. two groups
        // with 2 and 3 parks give 5 rows.
        if (bean != null && bean.getCode() == 2000) {

            for (ParkBean.DataBean data : bean.getData()) {
                for (ParkBean.DataBean.ListBean park : data.getList()) {

                    list.add(new ParkListBean(
                            park.getPkid(),
                            park.getTitle(),
                            park.getAddress()
                    ));
                }
            }

            /* 刷新列表 */
            adapter.setData(list, true);

        } else {
            ToastUtils.showCenterToast(
                    currentActivity,
                    response.getStatusMsg()
            );
        }
    }

    /* ================= Item 点击 ================= */

    @Override
    public void onItemClick(ParkListBean bean, int position) {

        // The park-specific request waits until ParkChecker reports its state; the tapped bean is
        // captured in the lambda for later steps.
        ParkChecker.fetchEnterStatus(
                currentActivity,
                (state, json) -> handleAuthCheck(bean, state, json)
        );
    }

    private void handleAuthCheck(
            ParkListBean bean,
            String state,
            String json) {

        // State "0" stops the flow with a toast, and no select request is sent.
        if (TextUtils.equals(state, "0")) {
            ToastUtils.showCenterToast(
                    currentActivity,
                    "修改名称正在审核中,无法进行园区认证"
            );
            return;
        }

        // The enterpriseId and parkId sent here come from PreContants preferences; the tapped bean
        // only travels into the callbacks below.
        NetUtils.Load()
                .setUrl("ztd/enterPark/select")
                .setNetData(
                        "enterpriseId",
                        PreContants.getUserId(currentActivity)
                )
                .setNetData(
                        "parkId",
                        PreContants.getParkId(currentActivity)
                )
                .setCallBack((NetUtils.NetCallBack) resp ->
                        handleStateResponse(bean, resp))
                .setCallBack((NetUtils.ErrorBack) error ->
                        onStateError(bean, error))
                .postJson(currentActivity);
    }

    private void handleStateResponse(
            ParkListBean bean,
            BaseResponse response) {

        // Only code 2000 is parsed; any other code shows the server message and stays on this
        // list.
        if (response.getCode() == 2000) {

            ParkStateBean stateBean =
                    JsonUtils.gson(
                            response.getJson(),
                            ParkStateBean.class
                    );

            ParkStateBean.DataBean data =
                    stateBean.getData();

            // ztdStatus "1" asks for confirmation first; any other value, including null, goes
            // straight to proof upload with the tapped park.
            if ("1".equals(data.getZtdStatus())) {
                showApplyDialog(data.getPicLink(), bean);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                startIntent(UploadProofActivity.class, bundle);
            }

        } else {
            ToastUtils.showCenterToast(
                    currentActivity,
                    response.getMsg()
            );
        }
    }

    private void onStateError(ParkListBean bean, ExceptionHandle.ResponeThrowable throwable) {

        // A failed select request takes the same path as a non-"1" status, opening
        // UploadProofActivity with the tapped park.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        startIntent(UploadProofActivity.class, bundle);
    }

    public final void showApplyDialog(
            String picLink,
            ParkListBean bean) {

        // The park title is put into the confirmation text; the strings are the message, then the
        // "no" and "yes" button labels.
        NewDeletePop pop = new NewDeletePop(
                "请确认是否要向“" + bean.getTitle() +
                        "”发送入园申请？申请成功后即可享受该园区带来的便捷服务。",
                "否",
                "是"
        );
        pop.setType(3);
        pop.setGravity(Gravity.CENTER);

        pop.setListener(new NewDeletePop.DeleteListener() {

            @Override
            public void onConfirm() {

                // Unlike the select request, this one sends the tapped park's pkid, name and
                // address together with the stored user id.
                NetUtils.Load()
                        .setUrl("ztd/enterPark/bindPark")
                        .setNetData(
                                "userId",
                                PreContants.getUserId(currentActivity)
                        )
                        .setNetData("parkId", bean.getPkid())
                        .setNetData(
                                "applyType",
                                "1"
                        )
                        .setNetData("parkName", bean.getTitle())
                        .setNetData("parkAddress", bean.getAddress())
                        .setNetData(
                                "picLink",
                                picLink,
                                !TextUtils.isEmpty(picLink)
                        )
                        .setCallBack((NetUtils.NetCallBack)
                                this::handleBindResponse)
                        .postJson(currentActivity);
            }

            private void handleBindResponse(BaseResponse response) {

                // On success, proof upload opens without the park bundle and this list is closed;
                // otherwise the server message is shown and the list stays open.
                if (response.getCode() == 2000) {
                    startIntent(UploadProofActivity.class);
                    finish();
                } else {
                    ToastUtils.showCenterToast(
                            currentActivity,
                            response.getMsg()
                    );
                }
            }

            @Override
            public void cancel() {
                pop.dismiss();
            }

        });

        pop.show(getSupportFragmentManager(), "pop");
    }

    @Override
    public void onFailure(String msg) {
    }
}
