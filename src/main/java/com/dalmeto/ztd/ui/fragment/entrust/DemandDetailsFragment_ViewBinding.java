/*
 * Binds DemandDetailsFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the given root view and assigns it to the matching public field.
 * If a required view is missing or of the wrong type, it throws with the quoted field name. unbind
 * nulls the same fields and drops the target, so a second call throws.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks that the bindings
 * were cleared.
 */
public class DemandDetailsFragment_ViewBinding implements Unbinder {

    public DemandDetailsFragment target;

    public DemandDetailsFragment_ViewBinding(DemandDetailsFragment target, View view) {
        this.target = target;

        // Every id must exist under view, or the lookup throws and names the field in its message.
        target.demandName = Utils.findRequiredViewAsType(view, R.id.demand_name, "field 'demandName'", TextView.class);
        target.demandIntroduce = Utils.findRequiredViewAsType(view, R.id.demand_introduce, "field 'demandIntroduce'", TextView.class);
        target.demandTimeAsk = Utils.findRequiredViewAsType(view, R.id.demand_time_ask, "field 'demandTimeAsk'", TextView.class);
        target.demandCooperationMode = Utils.findRequiredViewAsType(view, R.id.demand_cooperation_mode, "field 'demandCooperationMode'", TextView.class);
        target.demandAuditStatus = Utils.findRequiredViewAsType(view, R.id.demand_audit_status, "field 'demandAuditStatus'", TextView.class);
        target.demandRefuseReason = Utils.findRequiredViewAsType(view, R.id.demand_refuse_reason, "field 'demandRefuseReason'", TextView.class);
        target.demandTime = Utils.findRequiredViewAsType(view, R.id.demand_time, "field 'demandTime'", TextView.class);
        // demandRefuseReasonV is taken as a plain View, so its type is not checked.
        target.demandRefuseReasonV = Utils.findRequiredView(view, R.id.demand_refuse_reason_v, "field 'demandRefuseReasonV'");
        target.demandRefuseReasonLl = Utils.findRequiredViewAsType(view, R.id.demand_refuse_reason_ll, "field 'demandRefuseReasonLl'", LinearLayout.class);
        target.demandTimeLl = Utils.findRequiredViewAsType(view, R.id.demand_time_ll, "field 'demandTimeLl'", LinearLayout.class);
        target.demandCooperation = Utils.findRequiredViewAsType(view, R.id.demand_cooperation, "field 'demandCooperation'", LinearLayout.class);
        target.projectProcessRv = Utils.findRequiredViewAsType(view, R.id.project_process_rv, "field 'projectProcessRv'", RecyclerView.class);
        target.paymentvoucherRv = Utils.findRequiredViewAsType(view, R.id.paymentvoucher_rv, "field 'paymentvoucherRv'", RecyclerView.class);
        target.agreementPicRv = Utils.findRequiredViewAsType(view, R.id.agreementpic_id, "field 'agreementPicRv'", RecyclerView.class);
        target.aapLinkFile = Utils.findRequiredViewAsType(view, R.id.aap_link_file, "field 'aapLinkFile'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the fields can still be cleared
        // after the binding lets go of it.
        DemandDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference means the fragment no longer holds any of the bound views.
        target.demandName = null;
        target.demandIntroduce = null;
        target.demandTimeAsk = null;
        target.demandCooperationMode = null;
        target.demandAuditStatus = null;
        target.demandRefuseReason = null;
        target.demandTime = null;
        target.demandRefuseReasonV = null;
        target.demandRefuseReasonLl = null;
        target.demandTimeLl = null;
        target.demandCooperation = null;
        target.projectProcessRv = null;
        target.paymentvoucherRv = null;
        target.agreementPicRv = null;
        target.aapLinkFile = null;
    }
}
