/*
 * Abstract base that wraps a subclass-built view in the shared toolbar layout. It follows the same
 * lifecycle order, transitions, default-configuration resources and dialog hooks as
 * BaseBindingActivity. onCreate runs setLayout, setStatusBar and initialize in that order.
 * setLayout places createContentView's result in the content frame and wires the retry and back
 * clicks. dispatchTouchEvent hides the keyboard when a touch starts outside the focused EditText,
 * and remembers that field in focusedEditText so its focus can be cleared.
 */
package com.dalmeto.ztd.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalmeto.lib.framework.base.BaseAbsActivity;
import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BaseView;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.TitleBar;

import com.gyf.immersionbar.ImmersionBar;

import app.text.NetworkUtils;

public abstract class ToolbarBindingActivity extends BaseAbsActivity implements BaseView {

    public FrameLayout contentContainer;
    public TitleBar titleBar;
    public BaseAbsActivity currentActivity;
    public EmptyView emptyView;

    /**
     * Set by isShouldHideInput to the last focused EditText it saw; its focus is cleared when the
     * keyboard is hidden.
     */
    public EditText focusedEditText = null;

    public abstract View createContentView();

    /**
     * Hides the error view and retries only when a network is available; otherwise the view stays
     * visible.
     */
    private void onEmptyViewClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            emptyView.setVisibility(View.GONE);
            onRetryLoad();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void onTitleBarBack(View view) {
        closeActivity();
    }

    /**
     * The title bar's back click comes here, so a subclass can override this to intercept it.
     */
    public void closeActivity() {
        finish();
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return createConfigurationContext(configuration).getResources();
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return resources;
        }
    }

    /**
     * Differs from BaseBindingActivity. A getColor of 0 passes 0 as a raw colour int, the white
     * value only sets dark status text, and any other value is used as a colour resource id. The
     * navigation bar is white with dark icons in every branch.
     */
    @SuppressLint("ResourceType") public final void setStatusBar() {
        if (isSetSystemBar()) {
            if (getColor() == 0) {
                ImmersionBar.with(this).statusBarColorInt(getColor())
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            } else if (getColor() == android.R.color.white) {
                ImmersionBar.with(this).statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            } else {
                ImmersionBar.with(this).statusBarColor(getColor())
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionAuthor(requestCode);
    }

    public void permissionAuthor(int requestCode) {

    }

    @Override public void showDialog(String message) {
        toggleShowDialogLoading(message);
    }

    @Override public void showResDialog(int id) {
        toggleShowDialogLoading(getResources().getString(id));
    }

    @Override public void dismissDialog() {
        toggleDismissDialogLoading();
    }

    public abstract void initialize(Bundle savedInstanceState);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        BaseActManager.getInstance().addActivity(this);
        setLayout();
        setStatusBar();
        initialize(savedInstanceState);
    }

    public void setLayout() {
        setContentView(R.layout.base_toolbar);
        contentContainer = findViewById(R.id.fl_content);
        titleBar = findViewById(R.id.comment_toolbar);
        emptyView = findViewById(R.id.net_empty);

        // createContentView runs once, after the toolbar layout is set, and its view becomes a
        // child of fl_content.
        contentContainer.addView(createContentView());
        currentActivity = this;

        emptyView.setEmptyImage(R.drawable.svg_net_error);
        emptyView.setEmptyText("网络异常，点击重试");
        emptyView.setImageSize(100);
        emptyView.setOnRetryClickListener(v -> onEmptyViewClick(v));

        titleBar.setLeftClickListener(v -> onTitleBarBack(v));
    }

    /**
     * Hides the soft keyboard for the window that holds currentView. HIDE_NOT_ALWAYS leaves the
     * keyboard up if it was shown explicitly.
     */
    public static void closeKeyboard(View currentView) {
        ((InputMethodManager) currentView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Only ACTION_DOWN checks focus, may hide the keyboard, and is then dispatched normally. Other
     * actions go to the window first and fall back to onTouchEvent, like Activity's default except
     * that onUserInteraction is not called.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            boolean result = isShouldHideInput(view, ev);
            if (result) {
                InputMethodManager manager =
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                // The manager is only checked for null here; closeKeyboard fetches it again
                // itself.
                if (manager != null) {
                    closeKeyboard(view);
                    if (focusedEditText != null) focusedEditText.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds; touches on the edges count as outside. Example: a field at left 0, top 200, 300 by
     * 100 px keeps the keyboard for a touch at (150, 250) and hides it for one at (150, 350).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            focusedEditText = (EditText) v;
            // getLocationInWindow uses the same window coordinates as an activity-level touch
            // event.
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    public void onRetryLoad() {
        // 点击重试
    }

    /**
     * Empty, so error callbacks get no handling in this class, unlike ToolbarActivity, which shows
     * its error view for code 9999.
     */
    @Override public void onError(ErrorBean errorBean) {

    }
}
