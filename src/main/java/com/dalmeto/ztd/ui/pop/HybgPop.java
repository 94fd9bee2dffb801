/*
 * A form dialog with name and remark fields. Its OK button hands both trimmed texts to
 * ConfirmListener and then closes, while the delete icon only closes. Clicks arrive through the
 * ButterKnife @OnClick binding, so initialize has nothing to set up.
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

public class HybgPop extends BasePop {


    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmListener listener;

    @BindView(R.id.btn_del)
    public ImageView btnDel;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;

    @Override
    public int getContentViewID() {
        return R.layout.pop_hyyb;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_del, R.id.btn_ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_del) {
            dismiss();
        } else if (i == R.id.btn_ok) {
            if (listener!=null) {
                // Text is read only when a listener exists. Trimmed values can be empty strings,
                // and they are passed on as they are.
                String name = etName.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();
                listener.onConfirm(name, remark);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm(String name, String remark);
    }

}
