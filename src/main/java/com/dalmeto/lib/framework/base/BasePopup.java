/*
 * PopupWindow base whose constructors inflate getContentViewID(), make it the content, bind it
 * with ButterKnife and call initialize. They then apply size, outside touch, focus and a
 * translucent black background. The constructors differ only in how width and height are chosen
 * and whether an Activity is kept.
 */
package com.dalmeto.lib.framework.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BasePopup extends BasePopupWindow {
    public View view;
    /**
     * Set only by the Activity constructor; null otherwise.
     */
    public Activity activity;
    public Context context;

    /**
     * 初始化layout
     */
    public abstract int getContentViewID();

    /**
     * 初始化组件
     */
    public abstract void initialize();

    /**
     * Both abstract methods run inside this constructor, before a subclass's own field
     * initializers, so they must not depend on those fields.
     */
    public BasePopup(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(getContentViewID(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initialize();
        // Runs after initialize, so it overrides any width, height or background set there.
        setConfig(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setConfig(int MATCH, int WRAP) {
        setWidth(MATCH);
        setHeight(WRAP);
        setOutsideTouchable(true);
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside dismiss the popup; setBackGround can
        // replace this background later.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setBackGround(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    public BasePopup(Context context, int type) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(getContentViewID(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initialize();
        // A type of 0 gives full width and wrapped height; any other value gives full width and
        // full height.
        if (type == 0) {
            setConfig(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setConfig(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public BasePopup(Context context, int MATCH, int WRAP) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(getContentViewID(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initialize();
        setConfig(MATCH, WRAP);
    }

    public BasePopup(Activity activity, int MATCH, int WRAP) {
        super();
        this.activity = activity;
        this.context = activity;
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(getContentViewID(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initialize();
        setConfig(MATCH, WRAP);
    }


}
