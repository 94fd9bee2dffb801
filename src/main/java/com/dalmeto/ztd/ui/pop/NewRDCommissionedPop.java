/*
 * A full-width dialog that cannot be cancelled. It offers four application items, a history link
 * and a close icon. Item taps reach onClick and wait for ParkChecker.checkParkStatus to report
 * back. Only when notInPark is false does onItemClickResult choose the listener method from the
 * view id and then dismiss. The close icon always dismisses, but the history link dismisses only
 * when a listener is set.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.ui.ParkChecker;

import aspect.SingleClick;

public class NewRDCommissionedPop extends BasePop {


    @BindView(R.id.tvRDCommissionRequirements)
    public RelativeLayout tvRDCommissionRequirements;
    @BindView(R.id.tvFundApplication)
    public RelativeLayout tvFundApplication;
    @BindView(R.id.tvVenueApplication)
    public RelativeLayout tvVenueApplication;
    @BindView(R.id.tvCooperativeSubsidy)
    public RelativeLayout tvCooperativeSubsidy;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    public RDCommissionedListener listener;

    @Override
    public int getContentViewID() {
        return R.layout.pop_financing_new;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // setFlags replaces every paint flag with just the underline flag. The next line sets
        // anti-aliasing again for that reason.
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHistory.getPaint().setAntiAlias(true);
        // Close and history get plain listeners here, while the four items are wired by the
        // generated binding through onClick.
        ivClose.setOnClickListener(this::onCloseClick);
        tvHistory.setOnClickListener(this::onHistoryClick);
    }
    

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A non-cancelable dialog ignores the back key and outside touches. Only the close
            // icon or a handled tap can close it.
            dialog.setCancelable(false);
        }
    }

    public interface RDCommissionedListener {
        void onRequirementsClick();//研发委托要求

        void onHistoryClick();

        void onVenueClick();

        void onFundClick();//申请资金

        void onSubsidyClick();//合作补贴申请
    }

    public void setListener(RDCommissionedListener listener) {
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * With no listener, both the callback and dismiss are skipped, so the dialog stays open.
     */
    private void onHistoryClick(View view) {
        if (listener != null) {
            listener.onHistoryClick();
            dismiss();
        }
    }

    /**
     * The view is captured by the lambda so that its id is still available when the park check's
     * callback runs.
     */
    @SingleClick
    @OnClick({R.id.tvRDCommissionRequirements, R.id.tvFundApplication, R.id.tvVenueApplication, R.id.tvCooperativeSubsidy})
    public void onClick(View view) {
        ParkChecker.checkParkStatus(getActivity(), notInPark -> {
            onItemClickResult(view,notInPark);
        });
    }

    private void onItemClickResult(View view,boolean notInPark) {
        // When notInPark is true, nothing happens and the dialog stays open. Otherwise dismiss
        // runs after the switch, even if listener is null.
        if (!notInPark) {
            switch (view.getId()) {
                case R.id.tvRDCommissionRequirements:
                    if (listener != null) {
                        listener.onRequirementsClick();
                    }
                    break;
                case R.id.tvFundApplication:
                    if (listener != null) {
                        listener.onFundClick();
                    }
                    break;
                case R.id.tvVenueApplication:
                    if (listener != null) {
                        listener.onVenueClick();
                    }
                    break;
                case R.id.tvCooperativeSubsidy:
                    if (listener != null) {
                        listener.onSubsidyClick();
                    }
                    break;
            }
            dismiss();
        }
    }
}
