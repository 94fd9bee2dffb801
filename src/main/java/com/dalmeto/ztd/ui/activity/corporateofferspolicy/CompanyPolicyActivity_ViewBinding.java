/*
 * Binds CompanyPolicyActivity's policy type group, policy list and empty view from the given root
 * view by id, and unbind nulls them again.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import butterknife.internal.Utils;

public class CompanyPolicyActivity_ViewBinding implements Unbinder {
    private CompanyPolicyActivity target;

    public CompanyPolicyActivity_ViewBinding(CompanyPolicyActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or not of the stated class, and the error
        // message names the field.
        target.policyTypes = Utils.findRequiredViewAsType(source, R.id.policy_types, "field 'policyTypes'", RadioGroup.class);
        target.policyDetail = Utils.findRequiredViewAsType(source, R.id.policy_detail, "field 'policyDetail'", LoadMoreRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    public void unbind() {
        CompanyPolicyActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.policyTypes = null;
        target.policyDetail = null;
        target.emptyView = null;
    }
}
