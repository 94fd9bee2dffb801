/*
 * Binds and releases the two TextViews of SearchTagAdapter$SearchHolder. The constructor looks up
 * tv_flag and tv_title in the source view and fails if either is missing or has another type.
 * unbind clears both fields.
 */
package com.dalmeto.ztd.ui.activity.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class SearchTagAdapter$SearchHolder_ViewBinding implements Unbinder {
    public SearchTagAdapter$SearchHolder target;

    public SearchTagAdapter$SearchHolder_ViewBinding(SearchTagAdapter$SearchHolder target, View source) {
        this.target = target;

        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchTagAdapter$SearchHolder target = this.target;
        // unbind may run only once, because target is set to null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFlag = null;
        target.tvTitle = null;
    }
}
