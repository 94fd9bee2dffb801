package com.dalmeto.ztd.base;

/**
 * ToolbarActivity of a list screen: a retry from the network error view reloads the list
 * through onErrorRetry.
 */
public abstract class ToolbarListActivity extends ToolbarActivity {

    @Override public void onRetryLoad() {
        onErrorRetry();
    }

    public void onErrorRetry() {
    }
}
