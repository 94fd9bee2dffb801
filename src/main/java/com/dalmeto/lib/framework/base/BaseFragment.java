package com.dalmeto.lib.framework.base;

import android.app.Activity;
import android.content.Context;

/**
 * BaseAbsFragment that keeps the activity it is attached to in mActivity.
 */
public abstract class BaseFragment extends BaseAbsFragment {
    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
