/*
 * Shows a page with a blue bar and a back icon, plus the app version prefixed with "v" as read
 * through KeyboardUtils.getVersionName. It does not subscribe to EventBus.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;

import app.text.KeyboardUtils;

/**
 * 关于我们：应用名称和当前版本号。从 FragMine（设置）和 PersonActivity（关于我们）进入。
 */
public class AboutUsActivity extends ToolbarActivity {

    @Override
    public int contentViewID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("关于我们");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        TextView tvVersion = findViewById(R.id.tv_version);
        // A version name of 2.1.0 displays as "v2.1.0".
        tvVersion.setText("v" + KeyboardUtils.getVersionName(this));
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
     * Left empty, since this page sends no requests whose errors would need reporting.
     */
    @Override
    public void onFailure(String msg) {
    }
}
