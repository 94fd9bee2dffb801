/*
 * Shows a confirmation dialog with the user's park and enterprise account names, read from stored
 * user info, and closes it from a confirm image. Chained with* calls configure the base dialog
 * before showIn displays it under the tag "tips". onStart then sizes the window to nine tenths of
 * the screen width with a wrapped height.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.PreContants;

import androidx.core.content.ContextCompat;

import app.log.ScreenUtils;

import java.util.Objects;

public class RegistePop extends BasePop {


    @BindView(R.id.tv_park)
    public TextView tvPark;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.iv_confirm)
    public ImageView ivConfirm;
    @BindView(R.id.root)
    public LinearLayout root;

    public RegistePop withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public RegistePop withGravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    public RegistePop withType(int index) {
        setType(index);
        return this;
    }


    public static RegistePop newInstance() {
        return new RegistePop();
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_register;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        //取园区和企业名称
        InfoBean.DataBean userInfo = PreContants.getUserInfo(getActivity());
        // Only a non-empty park name replaces the layout text and switches its colour to font_333.
        // Otherwise the layout defaults remain.
        if(!TextUtils.isEmpty(userInfo.getParkName())){
            tvPark.setText(userInfo.getParkName());
            tvPark.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_333));
        }
        // The account text changes only for a non-empty name, and its colour is left unchanged.
        if(!TextUtils.isEmpty(userInfo.getEnterpriseUserName())){
            tvAccount.setText(userInfo.getEnterpriseUserName());
        }
        ivConfirm.setOnClickListener(this::onConfirmClicked);

    }


    public void showIn(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "tips");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Context context = getContext();
            // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 9720
            // / 10 = 972 pixels. requireNonNull throws if the fragment has no context at this
            // point.
            window.setLayout(ScreenUtils.getScreenWidth(Objects.requireNonNull(context)) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Set as ivConfirm's click handler in initialize.
     */
    private void onConfirmClicked(View view) {
        dismiss();
    }
}
