/*
 * Shows a fixed user agreement layout under a blue toolbar with a back icon, and makes no network
 * calls and takes no input.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;

public class UserPolicyActivity extends ToolbarActivity {
    @Override
    public int contentViewID() {
        return R.layout.activity_user_policy;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("用户协议");
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitleColor(R.color.white);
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

    /**
     * Left empty, so reported failures show nothing on this screen.
     */
    @Override
    public void onFailure(String errorInfo) {
    }
}
