/*
 * Declares a dialog over the pop_m_commission layout. It exposes the name, phone, description and
 * financing-way views and the title texts as fields, which the view binding fills. initialize adds
 * no behaviour.
 */
package com.dalmeto.ztd.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

/**
 * @desc：融资委托
 */
public class RDCommissionedPop extends BasePop {
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.financing_way)
    public TextView financingWay;
    @BindView(R.id.des)
    public EditText des;
    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.select)
    public ImageView select;
    @BindView(R.id.fl_financing)
    public FrameLayout fl_financing;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    @Override
    public int getContentViewID() {
        return R.layout.pop_m_commission;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    /**
     * The quit and ok buttons both reach this handler through the binding's debouncing listeners,
     * which pass in the tapped view.
     */
    @OnClick({R.id.btn_quit, R.id.btn_ok})
    public void onClick(View view) {
        throw null;
    }
}
