/*
 * Row holder that exposes a flag TextView and a title TextView, which
 * SearchTagAdapter$SearchHolder_ViewBinding fills in from the row view.
 */
package com.dalmeto.ztd.ui.activity.search.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

public class SearchTagAdapter$SearchHolder extends BaseHolder {

    @BindView(R.id.tv_flag)
    public TextView tvFlag;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    protected SearchTagAdapter$SearchHolder() {
        super(null);
    }
}
