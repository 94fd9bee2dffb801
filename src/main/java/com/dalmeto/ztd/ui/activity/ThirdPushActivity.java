/*
 * Acts as a trampoline for push or external launches: it reads the "title" and "id" extras and
 * finishes right away without a layout. If MainActivity already exists, it opens the message
 * detail directly. Otherwise it refreshes user info and starts SplashActivity with the data under
 * EXTRA_BUNDLE, which the splash's enterMain passes on to MainActivity.
 */
package com.dalmeto.ztd.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.MainActivity;

import app.ui.MessageHelper;

import log.Logger;

/**
 * 第三方跳转
 */
public class ThirdPushActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }

    }

    public final void handleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        // The "id" extra travels on under the key "data" in both bundles below.
        String data = intent.getStringExtra("id");
        Logger.d("title:"+title+"~data:"+data);
        // The check goes by the activity manager's record of live activities, not by the task
        // stack.
        if (BaseActManager.getInstance().isExistActivity(this, MainActivity.class)) {
            Bundle bundle=new Bundle();
            bundle.putString("title",title);
            bundle.putString("data",data);
            MessageHelper.openMessageDetail(bundle,ThirdPushActivity.this);

        } else {
            MessageHelper.refreshUserInfo(ThirdPushActivity.this);
            Intent intent1 = new Intent(this, SplashActivity.class);

            Bundle bundle=new Bundle();
            bundle.putString("title",title);
            bundle.putString("data",data);

            intent1.putExtra("EXTRA_BUNDLE",bundle);
            startActivity(intent1);
        }

        // It runs on both branches, so this activity never stays on the back stack.
        finish();
    }

}
