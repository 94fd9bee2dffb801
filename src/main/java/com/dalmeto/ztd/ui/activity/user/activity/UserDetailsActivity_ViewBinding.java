/*
 * Attaches UserDetailsActivity's fields and click handling to a layout. The constructor looks up
 * five display views and three clickable rows as required views and assigns each to its field. It
 * registers debounced listeners on eight views that all call the same onClick(View), so the
 * activity must tell them apart by view id. Each clickable view is also kept in a view* field,
 * which unbind uses to detach listeners after clearing the activity's fields; a binding can be
 * unbound only once.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

/**
 * One instance per bound activity; target is nulled on unbind and doubles as the already-unbound
 * flag.
 */
public class UserDetailsActivity_ViewBinding implements Unbinder {
    public UserDetailsActivity target;

    /**
     * These hold the clicked views themselves, including five that have no field on the activity,
     * so their listeners can still be removed on unbind.
     */
    public View viewHeadRl;
    public View viewNameRl;
    public View viewEnterpriseRl;
    public View viewIndustryRl;
    public View viewAdjustmentRl;
    public View viewUsername;
    public View viewPassword;
    public View viewBindphone;

    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and puts the quoted description in the message.
        target.userdetailsHead = Utils.findRequiredViewAsType(source, R.id.userdetails_head, "field 'userdetailsHead'", ImageView.class);
        target.userdetailsName = Utils.findRequiredViewAsType(source, R.id.userdetails_name, "field 'userdetailsName'", TextView.class);
        target.userdetailsIndustry = Utils.findRequiredViewAsType(source, R.id.userdetails_industry, "field 'userdetailsIndustry'", TextView.class);
        target.userdetailsEnterprise = Utils.findRequiredViewAsType(source, R.id.userdetails_enterprise, "field 'userdetailsEnterprise'", TextView.class);
        target.userdetailsAdjustment = Utils.findRequiredViewAsType(source, R.id.userdetails_adjustment, "field 'userdetailsAdjustment'", TextView.class);
        // For views that are both fields and click targets, one lookup is reused: castView checks
        // the type for the field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.userdetails_enterprise_rl, "field 'userdetailsEnterpriseRl' and method 'onClick'");
        target.userdetailsEnterpriseRl = Utils.castView(view, R.id.userdetails_enterprise_rl, "field 'userdetailsEnterpriseRl'", RelativeLayout.class);
        viewEnterpriseRl = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_adjustment_rl, "field 'userdetailsAdjustmentRl' and method 'onClick'");
        target.userdetailsAdjustmentRl = Utils.castView(view, R.id.userdetails_adjustment_rl, "field 'userdetailsAdjustmentRl'", RelativeLayout.class);
        viewAdjustmentRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_username, "field 'userdetailsUsername' and method 'onClick'");
        target.userdetailsUsername = Utils.castView(view, R.id.userdetails_username, "field 'userdetailsUsername'", LinearLayout.class);
        viewUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the rows are click targets only; the activity never receives a field
        // reference to them.
        view = Utils.findRequiredView(source, R.id.userdetails_head_rl, "method 'onClick'");
        viewHeadRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_name_rl, "method 'onClick'");
        viewNameRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_industry_rl, "method 'onClick'");
        viewIndustryRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_password, "method 'onClick'");
        viewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userdetails_bindphone, "method 'onClick'");
        viewBindphone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailsActivity target = this.target;
        // Target is checked and cleared first, so a second call fails before touching any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userdetailsHead = null;
        target.userdetailsName = null;
        target.userdetailsIndustry = null;
        target.userdetailsEnterprise = null;
        target.userdetailsAdjustment = null;
        target.userdetailsEnterpriseRl = null;
        target.userdetailsAdjustmentRl = null;
        target.userdetailsUsername = null;

        // Listeners are removed after the activity's fields are cleared. Each view* field is then
        // nulled so this binding holds no view references.
        viewEnterpriseRl.setOnClickListener(null);
        viewEnterpriseRl = null;
        viewAdjustmentRl.setOnClickListener(null);
        viewAdjustmentRl = null;
        viewUsername.setOnClickListener(null);
        viewUsername = null;
        viewHeadRl.setOnClickListener(null);
        viewHeadRl = null;
        viewNameRl.setOnClickListener(null);
        viewNameRl = null;
        viewIndustryRl.setOnClickListener(null);
        viewIndustryRl = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewBindphone.setOnClickListener(null);
        viewBindphone = null;
    }
}
