/*
 * Hosts the company and personal login screens in one container and lets the user switch between
 * them from the title bar. The way extra picks the first fragment: 0 gives CompanyLoginFrag and
 * any other value gives PersonalLoginFrag. It also sets loginType to match, so switchLoginMode
 * always flips to the other fragment and updates the right-hand text. Push initialization runs
 * first in initialize.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.ui.fragment.CompanyLoginFrag;
import com.dalmeto.ztd.ui.fragment.PersonalLoginFrag;
import com.igexin.sdk.PushManager;

import androidx.fragment.app.FragmentTransaction;

public class CompanyActivity extends ToolbarActivity {

    @BindView(R.id.fl_fragment)
    public FrameLayout flFragment;
    public int way;
    /**
     * 1 means the company fragment is showing and 0 the personal one; initialize overwrites this
     * default.
     */
    public int loginType = 1;

    @Override
    public int contentViewID() {
        return R.layout.activity_company;
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // getInt returns 0 for a missing extra, so without the extra the company login opens.
        way = bundle.getInt("way");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        initPush();
        titleBar.setLeftIcon(R.drawable.ic_back_black);
        titleBar.setBarColor(R.color.white);
        titleBar.setRightText(way == 0 ? "个人账号登录" : "企业账号登录");
        loginType = way == 0 ? 1 : 0;
        titleBar.setRightTextColor(R.color.font_blue);
        titleBar.setRightClickListener(this::onSwitchClick);
        if (way == 0) {
            showFragment(CompanyLoginFrag.newInstance());
        } else {
            showFragment(PersonalLoginFrag.newInstance());
        }
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }

    private void onSwitchClick(View v) {
        switchLoginMode();
    }

    public final void switchLoginMode() {
        // Each switch builds a fresh fragment instance instead of reusing the previous one.
        if (loginType == 0) {
            showFragment(CompanyLoginFrag.newInstance());
            titleBar.setRightText("个人账号登录");
            loginType = 1;
        } else {
            showFragment(PersonalLoginFrag.newInstance());
            titleBar.setRightText("企业账号登录");
            loginType = 0;
        }
    }


    public final void initPush() {
        PushManager.getInstance().initialize(this);
    }


    /**
     * replace removes whatever fragment is in fl_fragment. The transaction is not added to the
     * back stack, so Back leaves the activity rather than undoing a switch.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();
    }

    @Override
    public void onFailure(String reason) {

    }
}
