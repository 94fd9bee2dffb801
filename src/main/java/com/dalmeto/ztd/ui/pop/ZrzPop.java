/*
 * Form popup with name, phone, type and remark fields plus delete and confirm controls, using
 * layout pop_zrz through BasePop. ZrzPop_ViewBinding fills the fields and sends taps on btnDel,
 * etType and btnOk to onViewClicked; initialize does nothing.
 */
package com.dalmeto.ztd.ui.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

public class ZrzPop extends BasePop {
    @Override
    public int getContentViewID() {
        return R.layout.pop_zrz;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @BindView(R.id.btn_del)
    public ImageView btnDel;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Bound as a clickable TextView, unlike the EditText fields around it, so it receives taps
     * rather than typed input.
     */
    @BindView(R.id.et_type)
    public TextView etType;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;

    @OnClick({R.id.btn_del, R.id.et_type, R.id.btn_ok})
    public void onViewClicked(View view) {
        throw null;
    }
}
