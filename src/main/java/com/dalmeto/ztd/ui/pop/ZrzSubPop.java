/*
 * Popup offering five tappable text options, laid out by pop_zrz_sub through BasePopup.
 * ZrzSubPop_ViewBinding binds the five TextViews and sends every tap to the single onViewClicked
 * method, which receives the tapped view; initialize does nothing.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePopup;
import com.dalmeto.ztd.R;

public class ZrzSubPop extends BasePopup {
    @Override
    public int getContentViewID() {
        return R.layout.pop_zrz_sub;
    }

    @Override
    public void initialize() {
    }

    @BindView(R.id.tv_gq)
    public TextView tvGq;
    @BindView(R.id.tv_zc)
    public TextView tvZc;
    @BindView(R.id.tv_yhrz)
    public TextView tvYhrz;
    @BindView(R.id.tv_js)
    public TextView tvJs;
    @BindView(R.id.tv_other)
    public TextView tvOther;

    @OnClick({R.id.tv_gq, R.id.tv_zc, R.id.tv_yhrz, R.id.tv_js, R.id.tv_other})
    public void onViewClicked(View view) {
        throw null;
    }

    protected ZrzSubPop() {
        super((Activity) null, 0, 0);
    }
}
