/*
 * Base for screens placed inside the shared toolbar layout. setLayout inflates the subclass's
 * contentViewID layout into the content frame, binds it, and wires the title bar's back button and
 * a network error view. Error code 9999 shows that view. A retry click hides it and calls
 * onRetryLoad only when the network is available.
 */
package com.dalmeto.ztd.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.TitleBar;

import app.text.NetworkUtils;

public abstract class ToolbarActivity extends BaseErrorActivity {

    public FrameLayout contentContainer;
    public TitleBar titleBar;
    public BaseErrorActivity baseActivity;
    public EmptyView emptyView;

    public void onTitleBarBack() {
        finish();
    }

    @Override public void finish() {
        super.finish();
    }

    @Override public void onError(ErrorBean errorBean) {
        super.onError(errorBean);
        int code = errorBean.getCode();

        if (code == 9999) {
            emptyView.setEmptyText("网络异常，点击重试");
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the base layout step, so ButterKnife binds only after the content has been inflated
     * into fl_content.
     */
    @Override public void setLayout() {
        setContentView(R.layout.base_toolbar);
        contentContainer = findViewById(R.id.fl_content);
        titleBar = findViewById(R.id.comment_toolbar);
        emptyView = findViewById(R.id.net_empty);

        // Passing the container as root attaches the inflated content to it.
        View.inflate(this, contentViewID(), contentContainer);
        ButterKnife.bind(this);
        baseActivity = this;

        emptyView.setEmptyImage(R.drawable.svg_net_error);
        emptyView.setEmptyText("网络异常，点击重试");
        emptyView.setImageSize(100);
        emptyView.setOnRetryClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(this)) {
                emptyView.setVisibility(View.GONE);
                onRetryLoad();
            } else {
                // Without a network the view stays visible, so the user can tap retry again.
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        titleBar.setLeftClickListener(v -> onTitleBarBack());
    }

    public void onRetryLoad() {

    }

}
