/*
 * Binds the six views of a FeedBackHolder row by resource id when it is constructed, and sets them
 * back to null in unbind().
 */
package com.dalmeto.ztd.ui.activity.financing.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class FeedBackAdapter$FeedBackHolder_ViewBinding implements Unbinder {
    public FeedBackAdapter.FeedBackHolder target;

    public FeedBackAdapter$FeedBackHolder_ViewBinding(FeedBackAdapter.FeedBackHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only labels that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.labList = Utils.findRequiredViewAsType(source, R.id.lab_list, "field 'labList'", LabelsView.class);
        target.tvYearCount = Utils.findRequiredViewAsType(source, R.id.tv_year_count, "field 'tvYearCount'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeedBackAdapter.FeedBackHolder target = this.target;
        // unbind() works once per instance: the first call nulls target, so a second call lands
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, the holder no longer refers to its row views.
        target.tvTitle = null;
        target.labList = null;
        target.tvYearCount = null;
        target.tvAllCount = null;
        target.tvRecent = null;
        target.rlContent = null;
    }
}
