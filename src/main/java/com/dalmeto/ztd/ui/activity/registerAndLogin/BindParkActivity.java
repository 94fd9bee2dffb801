/*
 * Shows the parks a user can apply to join, and sends the join request for the tapped park.
 * initialize sets up the title bar from the "from" intent extra, connects the adapter and empty
 * view to the recycler, then calls requestParkList. That request's response is flattened into
 * ParkListBean rows for the adapter. Tapping a row opens a confirmation pop; confirming posts the
 * bind request, and on status 2000 the activity refreshes user info, exits, and tells
 * MyParkActivity that the park changed. The from field decides both the title bar setup and how
 * the screen exits after binding.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ParkBean;
import com.dalmeto.ztd.bean.ParkListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.MessageHelper;

import listener.OnItemClickListener;

import parklist.ParkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the adapter's click listener, so onItemClick receives the ParkListBean of the
 * tapped row.
 */
public class BindParkActivity extends ToolbarActivity implements OnItemClickListener<ParkListBean> {

    /**
     * BindParkActivity_ViewBinding fills these fields from the layout and sets them back to null
     * in unbind, so the views can only be used between binding and unbind.
     */
    @BindView(R.id.recycler)
    public BaseRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.tv_park_tip)
    public TextView tvParkTip;

    /**
     * Created in initialize; onParkListLoaded replaces its data whenever the list request returns.
     */
    public ParkListAdapter adapter;
    //为0时显示跳过
    public int from;

    @Override
    public int contentViewID() {
        return R.layout.activity_bind_park;
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        // Defaults to -1 when the extra is missing, which takes the back-icon branch like any
        // other nonzero value.
        from = getIntent().getIntExtra("from", -1);
        titleBar.setTitle("选择园区");
        titleBar.setBarColor(R.color.white);
        // Only from == 0 gets a skip action that goes straight home; every other caller gets a
        // back icon instead.
        if (from == 0) {
            titleBar.setRightText("跳过");
            titleBar.setRightTextColor(R.color.bg_blue);
            titleBar.setRightClickListener(v -> goHome());
        } else {
            titleBar.setLeftIcon(R.drawable.ic_back_black);
        }
        // Builds the tip as a space, the tip icon, then the message, so the image sits inline
        // before the text.
        tvParkTip.setText(SpannedTextFactory.create("")
                .setText(" ")
                .setImageResId(R.mipmap.ic_park_tip)
                .setText(" 如未找到您所在园区，则代表贵园区还未引入示例科技\n智慧管理平台")
                .build());

        adapter = new ParkListAdapter(baseActivity);
        recycler.setLayoutManager(1, 1, false, 1);
        emptyView.setEmptyText(R.string.no_data).setEmptyImage(R.drawable.svg_null).setImageSize(60);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recycler.setEmptyView(emptyView);
        //请求园区列表
        requestParkList();
    }


    /**
     * Finishing after starting HomeActivity takes this screen off the stack, so Back does not
     * return to park selection.
     */
    public final void goHome() {
        startIntent(HomeActivity.class);
        finish();
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }

    //请求园区列表
    public final void requestParkList() {
        // Posts with no body fields; onParkListLoaded handles the response.
        NetUtils.Load()
                .setUrl("ztd/selectParkList")
                .setCallBack(this::onParkListLoaded)
                .postJson(baseActivity);
    }

    //加载园区列表
    private void onParkListLoaded(BaseResponse response) {
        // If parsing yields null, or the code is not 2000, the else branch shows the response's
        // status message.
        ParkBean  data = JsonUtils.gson(response.getJson(), ParkBean.class);
        List<ParkListBean> list = new ArrayList<>();
        if (data != null && data.getCode() == 2000) {

            // Flattens two levels: each DataBean group holds a list of parks, and each park
            // becomes one row with its pkid, title and address. For example, groups of 3 and 2
            // parks give 5 rows in group order.
            List<ParkBean.DataBean> data1 = data.getData();
            for (ParkBean.DataBean datum : data1) {
                List<ParkBean.DataBean.ListBean> list1 = datum.getList();
                for (ParkBean.DataBean.ListBean listBean : list1) {
                    list.add(new ParkListBean(listBean.getPkid(), listBean.getTitle(), listBean.getAddress()));
                }
            }

            // Runs even when the flattened list is empty, so the adapter is still updated on an
            // empty result.
            adapter.setData(list, true);
        } else {
            ToastUtils.showCenterToast(baseActivity, response.getStatusMsg());
        }
    }


    @Override
    public void onFailure(String reason) {

    }

    //提示加入园区
    @Override
    public void onItemClick(ParkListBean bean, int position) {
        // The prompt puts the tapped park's title inside the quotes.
        NewDeletePop newDeletePop = new NewDeletePop("请确认是否要向“" + bean.getTitle() + "”发送入园申请？申请成功后即可享受该园区带来的便捷服务。", "否", "是");
        newDeletePop.setType(3);
        newDeletePop.setGravity(Gravity.CENTER);
        newDeletePop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void onConfirm() {
                // Sends the stored user id along with the tapped park's id and name; only a 2000
                // status triggers the follow-up steps.
                NetUtils.Load()
                        .setUrl("ztd/enterPark/bindPark")
                        .setNetData("userId", PreContants.getUserId(mActivity))
                        .setNetData("parkId", bean.getPkid())
                        .setNetData("parkName", bean.getTitle())
                        .setCallBack((res) -> {
                            if (res.getStatusCode() == 2000) {
                                //申请成功后刷新用户信息
                                MessageHelper.refreshUserInfo(mActivity);
                                // Matches the title bar choice: callers that got the skip action
                                // continue to HomeActivity, and the others just close this screen.
                                if (from == 0) {
                                    goHome();
                                } else {
                                    finishAct();
                                }
                                // Runs after either exit branch, so MyParkActivity is notified
                                // whichever way the screen closes.
                                MyParkActivity.notifyParkChanged();
                            }
                        })
                        .postJson(baseActivity);
            }

            @Override
            public void cancel() {
                // "否" only dismisses the pop; no request is sent.
                newDeletePop.dismiss();
            }
        });
        newDeletePop.show(getSupportFragmentManager(), "pop");

    }

}
