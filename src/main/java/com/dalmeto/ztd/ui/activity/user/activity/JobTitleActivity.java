/*
 * Lists six fixed position names. Tapping one picks it at once when the account type is 0. For any
 * other account type it is first saved through ztd/contact/update under the current user id.
 * Picking posts the name on the default EventBus under code 9999 and then finishes the page.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;

import app.text.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择职位：点选一项后以事件 9999 发出职位名称（ConstcatAddActivity 接收）并关闭页面。
 * 个人账号（个人设置的职位一栏）先把自己的职位存到服务器（ztd/contact/update）。
 */
public class JobTitleActivity extends ToolbarActivity {
    /**
     * The tapped row index is used directly as an index into this array, so the array order must
     * match the list order.
     */
    public static final String[] POSITIONS = {"法定代表人", "总经理", "财务负责人", "行政人事", "技术负责人", "其它"};

    @Override
    public int contentViewID() {
        return R.layout.activity_job_title;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("选择职位");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        ListView list = findViewById(R.id.lv_job);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, POSITIONS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (PreContants.getAccountType(mActivity) == 0) {
                choose(POSITIONS[position]);
                return;
            }
            NetUtils.Load().setUrl("ztd/contact/update")
                    .setNetData("contactId", PreContants.getUserId(mActivity))
                    .setNetData("position", POSITIONS[position])
                    .setCallBack(response -> {
                        if (response.getStatusCode() == 2000) {
                            choose(POSITIONS[position]);
                        } else {
                            // On any status other than 2000 the page stays open and shows the
                            // server message, so the user can choose again.
                            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
                        }
                    }).postJson(mActivity);
        });
    }

    private void choose(String position) {
        // A plain post is not sticky, so only subscribers registered at this moment receive the
        // chosen name.
        EventBus.getDefault().post(new BaseMsgEvent<>(position, 9999));
        finish();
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
        // This page only posts events and never receives them, so it does not register.
        return false;
    }

    @Override
    public void onFailure(String msg) {
    }
}
