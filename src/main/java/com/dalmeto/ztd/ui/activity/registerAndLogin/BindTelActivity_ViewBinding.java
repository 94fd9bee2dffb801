/*
 * Binds BindTelActivity's views from the source view and sends clicks on the code button and the
 * submit button to the activity's onClick. Both clickable views are kept in their own fields, so
 * unbind can remove their listeners after it nulls the activity's fields.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindTelActivity_ViewBinding implements Unbinder {
    public BindTelActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    public View getVCodeView;
    public View loginView;

    public BindTelActivity_ViewBinding(BindTelActivity target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_v_code, "field 'etVcode'", EditText.class);
        View view;
        // One lookup serves both the getVCode field and its click listener, which is why the view
        // is found first and cast afterward.
        view = Utils.findRequiredView(source, R.id.getVCode, "field 'getVCode' and method 'onClick'");
        target.getVCode = Utils.castView(view, R.id.getVCode, "field 'getVCode'", TextView.class);

        getVCodeView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.cPwdShow = Utils.findRequiredViewAsType(source, R.id.c_pwd_show, "field 'cPwdShow'", CheckBox.class);
        // The login view is looked up and wired the same way, also going through the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);

        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        BindTelActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPwd = null;
        target.etVcode = null;
        target.getVCode = null;
        target.cPwdShow = null;
        target.login = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        getVCodeView.setOnClickListener(null);
        getVCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
