/*
 * DialogFragment base for pop-up dialogs whose position, size and dim are set with chainable
 * setters before showing. onCreate applies the MyDialog style and onCreateView inflates
 * getContentViewID(). onViewCreated binds the views, may animate them and then calls initialize.
 * onStart sizes the window from the stored type, y, alpha and gravity, because the dialog's window
 * exists by then.
 */
package com.dalmeto.lib.framework.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.text.DensityUtils;
import utils.PopAnimUtils;

import com.dalmeto.lib.framework.R;

public abstract class BasePop extends DialogFragment {

    private static final float DEFAULT_ALPHA = 0.35f;

    public static final int MATCH_MATCH = 0;

    public static final int MATCH_WRAP = 1;

    public static final int MATCH_CUSTOM = 4;

    public static final int WRAP_WRAP = 3;

    public Unbinder unbinder;
    // 0 表示默认（底部）
    public int gravity = 0;

    /**
     * Has two meanings in setScreenHeight: a pixel height when type is MATCH_CUSTOM, and a dp
     * offset when gravity is Gravity.TOP.
     */
    public int y;
    /**
     * A value of 0 means the default dim of 0.35; any other integer becomes dimAmount as is, so 1
     * gives a fully dark background.
     */
    public int alpha;
    /**
     * One of the MATCH_/WRAP_ constants. The default 0 is MATCH_MATCH, and an unlisted value such
     * as 2 gives wrapped width and full height.
     */
    public int type;

    public BasePop setType(int type) {
        this.type = type;
        return this;
    }

    public BasePop setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BasePop setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 初始化组件
     */
    public abstract void initialize(Bundle savedInstanceState);

    /**
     * 初始化infalte
     */
    @LayoutRes
    public abstract int getContentViewID();

    public BasePop setY(int y) {
        this.y = y;
        return this;
    }

    public interface Listener {
        void onDismissAction();
    }

    private void setScreenHeight(int type, int y) {
        //设置弹出窗口宽度 内容自适应
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Fully transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        float tempAlpha = alpha == 0 ? DEFAULT_ALPHA : alpha;
        params.dimAmount = tempAlpha;//背景暗度
        int tempGrivity = gravity == 0 ? Gravity.BOTTOM : gravity;
        params.gravity = tempGrivity;
        if (type == MATCH_MATCH) {
            params.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
            params.height = (int) (WindowManager.LayoutParams.MATCH_PARENT);
        } else if (type == MATCH_WRAP) {
            params.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
            params.height = (int) (WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (type == WRAP_WRAP) {
            params.width = (int) (WindowManager.LayoutParams.WRAP_CONTENT);
            params.height = (int) (WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (type == MATCH_CUSTOM) {
            params.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
            params.height = y;
        } else {
            params.width = (int) (WindowManager.LayoutParams.WRAP_CONTENT);
            params.height = (int) (WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (tempGrivity == Gravity.TOP) {
            // For example, setGravity(Gravity.TOP).setY(50) places the dialog 50 dp below the top,
            // converted to pixels for the current density.
            params.y = DensityUtils.dp2px(getContext(), y);
        }

        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the DialogFragment default view.
        if (getContentViewID() != 0) {
            return inflater.inflate(getContentViewID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        setScreenHeight(type, y);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true);//禁止穿透
        unbinder = ButterKnife.bind(this, view);
        // The default gravity 0 is shown at the bottom, but only an explicit
        // setGravity(Gravity.BOTTOM) triggers the animation.
        if (gravity == Gravity.BOTTOM) PopAnimUtils.animate(view);
        initialize(savedInstanceState);
    }
}
