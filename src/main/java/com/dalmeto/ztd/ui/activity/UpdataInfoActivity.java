/*
 * Shows a layout, asks MessageHelper to refresh user info, then 500 ms later logs the stored park
 * id and status and finishes. Nothing waits for the refresh to complete, so the read sees whatever
 * PreContants holds at that moment.
 */
package com.dalmeto.ztd.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.PreContants;

import app.ui.MessageHelper;

import log.Logger;

public class UpdataInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_info);

        MessageHelper.refreshUserInfo(this);

        new Handler().postDelayed(()->{
            logUserInfoAndFinish();
        },500);
    }

    private void logUserInfoAndFinish() {
        InfoBean.DataBean userInfo = PreContants.getUserInfo(UpdataInfoActivity.this);
        Logger.d(userInfo.getParkId()+"");
        Logger.d(userInfo.getParkStatus()+"");
        finish();
    }
}
