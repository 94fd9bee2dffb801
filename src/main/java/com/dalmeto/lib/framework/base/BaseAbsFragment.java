/*
 * Abstract fragment base that ties its lifecycle to EventBus, ButterKnife and one loading dialog,
 * and offers shortcuts for starting activities. Registration happens in onCreate and
 * unregistration in onDestroy, both only when isBindEventBus() is true. Views are bound in
 * onViewCreated before initialize runs and are unbound in onDestroyView. The BaseView dialog calls
 * go through the toggle methods, which hold at most one LoadingDialog.
 */
package com.dalmeto.lib.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmeto.lib.framework.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAbsFragment extends Fragment implements BaseView {
    public Unbinder unbinder;
    private Intent mIntent = null;

    @Override
    public void dismissDialog() {
        toggleDismissDialogLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);//this为fragment，或者activity
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Subscribe
    public void onMessageEvent(BaseMsgEvent event) {
    }

    public abstract boolean onlyList();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //禁止穿透
        view.setClickable(true);
        unbinder = ButterKnife.bind(this, view);
        initialize(savedInstanceState);
    }

    /**
     * 初始化infalte
     */
    public abstract int getContentViewID();

    /**
     * 初始化组件
     */
    public abstract void initialize(Bundle savedInstanceState);

    public abstract boolean isNetView();

    //绑定eventbus

    public abstract boolean isBindEventBus();

    @Override
    public void showDialog(String msg) {
        toggleShowDialogLoading(msg);
    }

    @Override
    public void showResDialog(int res) {
        // Requires the fragment to be attached, because the string is resolved through
        // getActivity().
        toggleShowDialogLoading(getActivity().getResources().getString(res));
    }

    public void startIntent(Class<?> clazz) {
        startIntent(getActivity(), clazz);
    }

    /**
     * 关闭dialog
     */
    public void toggleDismissDialogLoading() {
        // Only a dialog that is currently showing is dismissed and dropped; one that was created
        // but is hidden is kept and reused.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

    }

    private LoadingDialog mLoadingDialog;

    /**
     * 显示loading
     */
    public void toggleShowDialogLoading(String msg) {
        // An existing dialog is reused as is, so msg only takes effect when a new dialog is built
        // after a dismiss.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage(msg).create();
        }
        mLoadingDialog.show();
    }

    public void startIntent(Class<?> clazz, Bundle bundle) {
        startIntent(getActivity(), clazz, bundle);
    }

    public void startIntent(Context context, Class<?> clazz) {
        startIntent(context, clazz, null);
    }

    public void startIntent(Context context, Class<?> clazz, Bundle bundle) {
        // Each call replaces mIntent; when bundle is null, no extras are added.
        mIntent = new Intent(context, clazz);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        context.startActivity(mIntent);
    }
}
