/*
 * ButterKnife binding that fills the six view fields of HasCloseBtnPop from a root view and clears
 * them again on unbind. Click handling is not wired here; the dialog attaches its own listeners in
 * initialize.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class HasCloseBtnPop_ViewBinding implements Unbinder {
    public HasCloseBtnPop target;

    public HasCloseBtnPop_ViewBinding(HasCloseBtnPop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        HasCloseBtnPop target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnQuit = null;
        target.btnOk = null;
        target.root = null;
        target.tvMsg = null;
        target.tvTitle = null;
        target.ivClose = null;
    }
}
