package com.dalmeto.lib.framework.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmeto.lib.framework.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base activity: hands the start extras to getExtraEvent, registers on the default EventBus
 * from onCreate to onDestroy when isBindEventBus returns true, and shows the loading dialog.
 */
public abstract class BaseAbsActivity extends AppCompatActivity {
    private Intent mIntent = null;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass sets its layout and calls initialize.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getExtraEvent(extras);
        }
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The extras the activity was started with; called only when there are some.
     */
    public void getExtraEvent(Bundle extras) {
    }

    @Subscribe
    public void onMessageEvent(BaseMsgEvent event) {
    }

    /**
     * A text notice for the screen, e.g. "更新数据" when a push asks to reload.
     */
    public void onStringEvent(String event) {
    }

    public abstract boolean isBindEventBus();

    public abstract boolean isSetSystemBar();

    /**
     * Status bar colour resource; 0 for a transparent bar.
     */
    public abstract int getColor();

    public void toggleShowDialogLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this).setMessage(msg).create();
        }
        mLoadingDialog.show();
    }

    public void toggleDismissDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void startIntent(Class<?> clazz) {
        startIntent(clazz, null);
    }

    public void startIntent(Class<?> clazz, Bundle bundle) {
        mIntent = new Intent(this, clazz);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }
}
