/*
 * Dialog pop for the pop_yqzd layout with name, phone, duty and remark inputs. Its delete and OK
 * buttons route to onViewClicked. initialize sets nothing, so every field starts with whatever the
 * layout defines.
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

public class YqzdPop extends BasePop {
    @Override
    public int getContentViewID() {
        return R.layout.pop_yqzd;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    /**
     * These fields are filled by YqzdPop_ViewBinding and are non-null only between bind and
     * unbind.
     */
    @BindView(R.id.btn_del)
    public ImageView btnDel;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_duty)
    public EditText etDuty;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;

    @OnClick({R.id.btn_del, R.id.btn_ok})
    public void onViewClicked(View view) {
        throw null;
    }
}
