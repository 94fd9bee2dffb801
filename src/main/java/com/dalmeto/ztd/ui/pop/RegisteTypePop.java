/*
 * Offers a full-width dialog with a close button and two images, each of which opens
 * RegisterActivity with a different int "type" extra. A single static instance is created lazily
 * and reused. It is configured through chained withGravity and withType calls, then shown with
 * showIn under the tag "RegisteTypePop".
 */
package com.dalmeto.ztd.ui.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.activity.registerAndLogin.RegisterActivity;

import aspect.SingleClick;

public class RegisteTypePop extends BasePop {
    @BindView(R.id.iv_close)
    public ImageView mClose;
    @BindView(R.id.registe_c)
    public ImageView mRegisteC;
    @BindView(R.id.registe_p)
    public ImageView mRegisteP;
    /**
     * Static so getInstance can hand back the same fragment, and the lint suppression covers
     * holding it in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static RegisteTypePop instance;

    /**
     * Returns the same object on every call once created, so every caller shares one fragment.
     */
    public static RegisteTypePop getInstance() {
        if (instance == null) {
            instance = new RegisteTypePop();
        }
        return instance;
    }

    @Override
    public int getContentViewID() {

        return R.layout.pop_registe_type;
    }
    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    public RegisteTypePop withGravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    public RegisteTypePop withType(int index) {
        setType(index);
        return this;
    }

    public void showIn(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "RegisteTypePop");
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // -1 is the MATCH_PARENT value, so the window spans the screen width while its height
            // wraps the content.
            window.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    @OnClick({R.id.iv_close, R.id.registe_c, R.id.registe_p})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.registe_c:
                // registe_c sends type 0 and registe_p sends type 1. The activity is started
                // before this dialog dismisses.
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                dismiss();
                break;
            case R.id.registe_p:
                Intent intentP = new Intent(getActivity(), RegisterActivity.class);
                intentP.putExtra("type",1);
                startActivity(intentP);
                dismiss();
                break;
            // Any other id falls through without action.
            default:
        }
    }
}
