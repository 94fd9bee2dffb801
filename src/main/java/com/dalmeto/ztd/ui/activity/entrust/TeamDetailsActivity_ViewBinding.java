package com.dalmeto.ztd.ui.activity.entrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import o1.c;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
    public TeamDetailsActivity target;

    public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
        this.target = target;

        target.nameTv = c.c(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.academicTitleTv = c.c(source, R.id.academicTitle_tv, "field 'academicTitleTv'", TextView.class);
        target.schoolTv = c.c(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
        target.collegeTv = c.c(source, R.id.college_tv, "field 'collegeTv'", TextView.class);
        target.schoolCategoryTv = c.c(source, R.id.schoolCategory_tv, "field 'schoolCategoryTv'", TextView.class);
        target.cityTv = c.c(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.briefIntroductionTv = c.c(source, R.id.briefIntroduction_tv, "field 'briefIntroductionTv'", TextView.class);
        target.researchDirectionId = c.c(source, R.id.researchDirection_id, "field 'researchDirectionId'", TextView.class);
        target.WritingsId = c.c(source, R.id.Writings_id, "field 'WritingsId'", TextView.class);
        target.ThesisTv = c.c(source, R.id.Thesis_tv, "field 'ThesisTv'", TextView.class);
        target.ProjectTv = c.c(source, R.id.Project_tv, "field 'ProjectTv'", TextView.class);
        target.PatentTv = c.c(source, R.id.Patent_tv, "field 'PatentTv'", TextView.class);
        target.socialAppointmentsTv = c.c(source, R.id.socialAppointments_tv, "field 'socialAppointmentsTv'", TextView.class);
        target.HonorsTv = c.c(source, R.id.Honors_tv, "field 'HonorsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
