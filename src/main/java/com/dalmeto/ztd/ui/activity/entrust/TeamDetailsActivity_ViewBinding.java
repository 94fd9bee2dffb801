/*
 * Connects the fourteen TextView fields of TeamDetailsActivity to views found by id under the
 * given root, and sets them back to null in unbind. Each lookup throws when its view is missing or
 * is not a TextView, so the layout must contain every id listed here. The constructor and unbind
 * cover the same fourteen fields in the same order.
 */
package com.dalmeto.ztd.ui.activity.entrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
    public TeamDetailsActivity target;

    public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
        this.target = target;

        // The string argument describes the field and appears in the exception message if the
        // lookup fails.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.academicTitleTv = Utils.findRequiredViewAsType(source, R.id.academicTitle_tv, "field 'academicTitleTv'", TextView.class);
        target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
        target.collegeTv = Utils.findRequiredViewAsType(source, R.id.college_tv, "field 'collegeTv'", TextView.class);
        target.schoolCategoryTv = Utils.findRequiredViewAsType(source, R.id.schoolCategory_tv, "field 'schoolCategoryTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.briefIntroductionTv = Utils.findRequiredViewAsType(source, R.id.briefIntroduction_tv, "field 'briefIntroductionTv'", TextView.class);
        target.researchDirectionId = Utils.findRequiredViewAsType(source, R.id.researchDirection_id, "field 'researchDirectionId'", TextView.class);
        target.WritingsId = Utils.findRequiredViewAsType(source, R.id.Writings_id, "field 'WritingsId'", TextView.class);
        target.ThesisTv = Utils.findRequiredViewAsType(source, R.id.Thesis_tv, "field 'ThesisTv'", TextView.class);
        target.ProjectTv = Utils.findRequiredViewAsType(source, R.id.Project_tv, "field 'ProjectTv'", TextView.class);
        target.PatentTv = Utils.findRequiredViewAsType(source, R.id.Patent_tv, "field 'PatentTv'", TextView.class);
        target.socialAppointmentsTv = Utils.findRequiredViewAsType(source, R.id.socialAppointments_tv, "field 'socialAppointmentsTv'", TextView.class);
        target.HonorsTv = Utils.findRequiredViewAsType(source, R.id.Honors_tv, "field 'HonorsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamDetailsActivity target = this.target;
        // target is cleared before the views, so a repeated unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the views once the bindings
        // end.
        target.nameTv = null;
        target.academicTitleTv = null;
        target.schoolTv = null;
        target.collegeTv = null;
        target.schoolCategoryTv = null;
        target.cityTv = null;
        target.briefIntroductionTv = null;
        target.researchDirectionId = null;
        target.WritingsId = null;
        target.ThesisTv = null;
        target.ProjectTv = null;
        target.PatentTv = null;
        target.socialAppointmentsTv = null;
        target.HonorsTv = null;
    }
}
