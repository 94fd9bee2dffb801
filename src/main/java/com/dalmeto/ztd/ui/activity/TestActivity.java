/*
 * Hosts a CompanySearchFragment below a toolbar titled with a fixed string. The content comes from
 * TestActivityBinding, the activity skips EventBus, and it asks for system bar styling.
 */
package com.dalmeto.ztd.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;

import app.binding.TestActivityBinding;

import app.company.CompanySearchFragment;

public class TestActivity extends ToolbarBindingActivity {
    /**
     * Failures are ignored here.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public View createContentView() {
        // The frame that receives the fragment in initialize must exist in this inflated layout.
        TestActivityBinding binding = TestActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("ahahahha");

        // Adds a new CompanySearchFragment into R.id.frame on first creation only. commit is
        // asynchronous, so the fragment is attached later, not on return.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CompanySearchFragment companySearchFragment = new CompanySearchFragment(0, "");
            transaction.add(R.id.frame, companySearchFragment);
            transaction.show(companySearchFragment);
            transaction.commit();
        }

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
}
