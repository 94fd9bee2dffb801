/*
 * Popup with a delete icon, name and description labels, a remark field, an OK button and a root
 * layout, all bound by view id. The generated binding routes both buttons to onViewClicked, and
 * initialize does no setup of its own.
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

public class DzzdbgPop extends BasePop {


    @BindView(R.id.btn_del)
    public ImageView btnDel;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;

    @Override
    public int getContentViewID() {
        return R.layout.pop_dzzdbg;
    }

    @Override
    public void initialize(Bundle params) {

    }


    @OnClick({R.id.btn_del, R.id.btn_ok})
    public void onViewClicked(View view) {
        throw null;
    }
}
