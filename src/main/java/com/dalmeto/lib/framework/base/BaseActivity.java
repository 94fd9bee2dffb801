/*
 * Abstract activity base that builds each screen in a fixed order in onCreate: enter animation,
 * registration with BaseActManager, layout set and bound, system bars styled, then initialize. It
 * also hides the soft keyboard when a press lands outside the focused EditText. It forces default
 * configuration values on the resources it returns. The BaseView dialog calls go to the inherited
 * loading-dialog toggles.
 */
package com.dalmeto.lib.framework.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.dalmeto.lib.framework.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends BaseAbsActivity implements BaseView {

    public BaseActivity mActivity;

    public static void closeKeyboard(View v) {
/*隐藏软键盘*/
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 初始化layout
     */
    public abstract int contentViewID();

    /**
     * 权限请求结果回调
     */
    public void permissionAuthor(int requestCode) {

    }

    /**
     * 初始化组件
     */
    public abstract void initialize(Bundle savedInstanceState);

    @SuppressLint("ResourceType")
    private void setStatusBar() {
        if (isSetSystemBar()) {
            int color = getColor();
            // Every case gives a white navigation bar with dark icons. A value of 0 makes the
            // status bar transparent, android.R.color.white keeps the bar and darkens its text,
            // and any other value is used as the status bar color resource.
            if (color == 0) {
                ImmersionBar mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColorInt(Color.TRANSPARENT);
                mImmersionBar.navigationBarColor(R.color.white);
                mImmersionBar.navigationBarDarkIcon(true);
                mImmersionBar.init();
            } else if (color == android.R.color.white) {
                ImmersionBar mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarDarkFont(true);
                mImmersionBar.navigationBarColor(R.color.white);
                mImmersionBar.navigationBarDarkIcon(true);
                mImmersionBar.init();

            } else {
                ImmersionBar mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColor(getColor());
                mImmersionBar.navigationBarColor(R.color.white);
                mImmersionBar.navigationBarDarkIcon(true);
                mImmersionBar.init();
            }
        }

    }

    @Override
    public void dismissDialog() {
        toggleDismissDialogLoading();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press, a focused EditText loses focus and the keyboard closes if the press is
        // outside it; the press is still dispatched normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if (editText != null)
                        editText.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call plays the close animation; finishAct finishes without it.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    public void finishAct() {
        super.finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call builds resources from a default Configuration, so user settings such as font
        // scale are replaced by defaults. On 7.1 and later a new configuration context is made per
        // call; below that the shared Resources are updated in place.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {//7.1
            return createConfigurationContext(configuration).getResources();
        } else {
            res.updateConfiguration(configuration, res.getDisplayMetrics());
            return res;
        }
    }

    public EditText editText = null;

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Remembers the focused field so dispatchTouchEvent can clear its focus.
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a press exactly on the edge counts as outside. For an
            // EditText at (100, 200) sized 300 by 50, a press at (150, 300) is below its bottom
            // edge of 250, so the method returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Null or non-EditText focus never hides the keyboard.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        BaseActManager.getInstance().addActivity(this);
        // Layout and binding must come before initialize, because subclasses use the bound views
        // there.
        this.setLayout();
        this.setStatusBar();
        //数据初始化
        this.initialize(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code reaches the hook; permissions and grant results are not passed on.
        this.permissionAuthor(requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //绑定视图
    public void setLayout() {
        setContentView(contentViewID());
        ButterKnife.bind(this);
    }

    /**
     * dialog
     */
    @Override
    public void showDialog(String msg) {
        toggleShowDialogLoading(msg);
    }

    @Override
    public void showResDialog(int res) {
        toggleShowDialogLoading(getResources().getString(res));
    }
}
