/*
 * A popup for entering a minimum and maximum price, each limited by a DecimalInputWatcher, that
 * reports the pair to a PriceListener as two-decimal strings. Confirm checks that a filled-in
 * minimum does not exceed the maximum, calls the listener and dismisses. Reset dismisses, clears
 * both fields and reports two empty strings.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BasePopup;
import com.dalmeto.ztd.R;

import widget.DecimalInputWatcher;

import java.text.DecimalFormat;

public class PriceChoosePop extends BasePopup implements View.OnClickListener {
    @BindView(R.id.et_min)
    public EditText etMin;
    @BindView(R.id.et_max)
    public EditText etMax;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.btn_sure)
    public TextView btnSure;
    @BindView(R.id.fl_min)
    public FrameLayout flMin;
    @BindView(R.id.fl_max)
    public FrameLayout flMax;

    public PriceListener listener;

    public final double parsePrice(String price) {
        // An empty field counts as 0, so the range check in onClick treats two blanks as 0 to 0.
        return TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
    }

    public final String formatPrice(String price) {
        // Formats to exactly two decimals: "3.5" becomes "3.50", "10" becomes "10.00", and empty
        // stays empty.
        return TextUtils.isEmpty(price) ? "" : new DecimalFormat("#0.00").format(Double.parseDouble(price));
    }

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    public PriceChoosePop(Activity activity, int width, int height) {
        super(activity, width, height);
    }

    @Override
    public int getContentViewID() {
        return R.layout.view_price_choose;
    }

    @Override
    public void initialize() {
        etMin.addTextChangedListener(new DecimalInputWatcher(etMin, 6, 2));
        etMax.addTextChangedListener(new DecimalInputWatcher(etMax, 6, 2));
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                String minStr = etMin.getText().toString();
                String maxStr = etMax.getText().toString();

                // True when exactly one field is filled. A one-sided range such as min "5" and max
                // "" skips the comparison and reports "5.00" and "".
                if(!TextUtils.isEmpty(minStr) &&TextUtils.isEmpty(maxStr) || TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr)){
                    listener.onPriceChosen(formatPrice(minStr), formatPrice(maxStr));
                }else {
                    // Reached when both or neither field is filled. Two blanks compare 0 to 0 and
                    // report two empty strings. Min "10" with max "3" shows the toast and returns
                    // without dismissing.
                    if (parsePrice(minStr) > parsePrice(maxStr)) {
                        ToastUtils.showCenterToast(activity, "最低价不得高于最高价");
                        return;
                    }
                    listener.onPriceChosen(formatPrice(minStr), formatPrice(maxStr));
                }
                dismiss();
                break;
            case R.id.btn_cancel://点击重置
                dismiss();
                etMin.setText("");
                etMax.setText("");
                listener.onPriceChosen("","");
                break;
        }
    }

    public interface PriceListener {
        void onPriceChosen(String min, String max);
    }
}
