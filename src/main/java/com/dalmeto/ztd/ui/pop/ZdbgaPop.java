/*
 * Popup with confirm and quit buttons inside a root layout, shown through BasePop with layout
 * pop_zdbga. ZdbgaPop_ViewBinding fills the views and routes both buttons to onViewClicked;
 * initialize does nothing.
 */
package com.dalmeto.ztd.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

public class ZdbgaPop extends BasePop {
    @Override
    public int getContentViewID() {
        return R.layout.pop_zdbga;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.root)
    public LinearLayout root;

    @OnClick({R.id.btn_ok, R.id.btn_quit})
    public void onViewClicked(View view) {
        throw null;
    }
}
