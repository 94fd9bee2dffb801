/*
 * Binds FeedBackDetailActivity's five view fields to views in a layout and clears them again. The
 * constructor looks up each id in source and assigns it to the target; unbind nulls the same
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
    public FeedBackDetailActivity target;

    public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class; the quoted field name is used in that failure message.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        target.myView = Utils.findRequiredView(source, R.id.myView, "field 'myView'");
    }

    @Override
    public void unbind() {
        FeedBackDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.flRoot = null;
        target.myView = null;
    }
}
