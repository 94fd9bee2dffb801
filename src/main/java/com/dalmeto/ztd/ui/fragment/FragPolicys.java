/*
 * Hosts one child list fragment under a title bar whose right search icon opens the policy search
 * screen. The child is added in onFirstLoad, after the toolbar field has been bound. Each resume
 * stores the current time in operaTime. Each pause sends that time and the page's class name to
 * KeepLifeService, so every pause report carries the time the page was last resumed.
 */
package com.dalmeto.ztd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.search.searchPolicy.PolicySearchActivity;
import com.dalmeto.ztd.widget.TitleBar;

import app.ui.DateUtils;

import androidx.fragment.app.FragmentTransaction;

import fragment.LazyLoadFragment;

/**
 * 政策惠企页面
 */
public class FragPolicys extends LazyLoadFragment {

    @Override
    public int getContentViewID() {
        return R.layout.fragment_policy;
    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @BindView(R.id.comment_toolbar)
    public TitleBar toolbar;

    @Override
    public void onFirstLoad() {
        toolbar.setTitle( "政策惠企");
        toolbar.setTitleColor(R.color.white);
        toolbar.setRightIcon(R.drawable.ic_search_white);
        toolbar.setRightClickListener(this::openPolicySearch);

        // The child is created with argument 1 and added to frame_layout through the child
        // fragment manager, so it is owned by this fragment rather than the activity. Running this
        // block again would add a second child to the same container.
        FragPolicyChild fragPolicys = new FragPolicyChild(1);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, fragPolicys);
        transaction.show(fragPolicys);
        transaction.commit();

    }

    private void openPolicySearch(View view) {
        startIntent(PolicySearchActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        // operaTime here is the value set in the most recent onResume. "Operation" is always sent
        // as "1", and PageUrl is this class's simple name.
        bundle.putString("moduleId", "62f8987b13dc4778814efd05d44d96da");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "政策惠企列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);
    }

    /**
     * Written in onResume and read in onPause; both lifecycle methods touch it on the main thread.
     */
    public String operaTime;

    @Override
    public void onResume() {
        // The stamp is taken before super.onResume, so it is already set before any base-class
        // resume logic runs.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
        super.onResume();
    }

}
