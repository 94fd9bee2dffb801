/*
 * Shows a dialog that asks the user for an enterprise code, with a confirm button and a logout
 * button. The confirm button is wired to SubmitClickListener, which reads etMsg and tvTip straight
 * from this dialog's fields, validates the code and sends it to the server, dismissing the dialog
 * on success. The tip view acts as an error flag: the listener shows it on invalid input and any
 * edit hides it again. Logout tears down the session and returns the user to the login screen.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.lib.framework.widget.UpperCaseTransform;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;

import app.ui.MessageHelper;

import app.log.ScreenUtils;

import java.util.Objects;

public class EnterpriseCodePop extends BasePop {
    /**
     * Creation and the with* methods return this, so callers chain configuration before calling
     * showIn.
     */
    public static EnterpriseCodePop create(){
        return new EnterpriseCodePop();
    }
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @BindView(R.id.iv_confirm)
    public ImageView ivConfirm;

    @BindView(R.id.iv_logout)
    public ImageView ivLogout;

    @BindView(R.id.fl_msg)
    public FrameLayout flMsg;

    @BindView(R.id.et_msg)
    public EditText etMsg;

    @Override
    public int getContentViewID() {
        return R.layout.pop_enterprise_notice;
    }

    @BindView(R.id.root)
    public LinearLayout root;


    /**
     * Builds a new submit listener around this instance each time the views are initialized, so
     * the listener always reads the current bound views.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        // The transform only changes how the text is displayed; the stored text keeps the user's
        // case, which is why submission upper-cases it again.
        etMsg.setTransformationMethod(new UpperCaseTransform());
        ivConfirm.setOnClickListener(new SubmitClickListener(this));
        ivLogout.setOnClickListener(this::logout);
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the validation tip, so it stays visible only until the user
                // starts correcting the code.
                tvTip.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Passing false keeps back presses and outside touches from closing the dialog, leaving
     * confirm or logout as the ways out.
     */
    public EnterpriseCodePop withCancelable(boolean x) {
        setCancelable(x);
        return this;
    }

    public EnterpriseCodePop withGravity(int x){
        setGravity(x);
        return this;
    }

    public EnterpriseCodePop withType(int x){
        setType(x);
        return this;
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
            Objects.requireNonNull(context);
            // Width is 90% of the screen, for example 648 px on a 720 px screen; requireNonNull
            // throws if no context is attached at this point.
            window.setLayout(ScreenUtils.getScreenWidth(context) * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Dismisses first, then clears messaging state and notifications, blanks the stored token,
     * opens the login activity and finally clears the activity manager; the activity is started
     * before clearing so the login screen is already on its way when the managed activities are
     * closed.
     */
    private void logout(View view){
        dismiss();

        MessageHelper.logOut(getActivity());
        MessageHelper.cancelAppNotifications(getActivity());
        PreContants.setToken(getActivity(), "");

        startActivity(new Intent(getActivity(), LoginActivity.class));
        BaseActManager.getInstance().clear();
    }
}
