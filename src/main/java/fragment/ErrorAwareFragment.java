/*
 * Base fragment that wraps each subclass layout in a shell holding an error view, and reacts to
 * errors by showing that view, a toast or the login screen. onCreateView picks one of two shells
 * by isNetView(), stores the error view and content container in the public fields, wires the
 * retry click and inflates getContentViewID() inside the container. onError later reads those same
 * fields, so it can only change visibility once onCreateView has filled them. A retry click hides
 * the error view and calls onRetry() when the network check passes, and otherwise leaves it
 * visible.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.text.NetworkUtils;
import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseFragment;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.widget.EmptyView;

/**
 * Fragment基类，公共：错误时处理
 */
public abstract class ErrorAwareFragment extends BaseFragment {

    /**
     * Set only when the list shell is inflated (isNetView() false); otherwise null, which onError
     * checks for.
     */
    public LinearLayout listErrorView;
    /**
     * Set only when the network shell is inflated; stays null with the list shell.
     */
    public EmptyView emptyView;
    public FrameLayout contentContainer;

    /**
     * 初始化错误列表（如果点击的时候有网，列表隐藏）
     */
    public final void setupListErrorView(final LinearLayout errorView) {
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Hidden only when the network check passes, so onRetry() never runs while
                    // offline and the view stays up for another tap.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        errorView.setVisibility(View.GONE);
                        onRetry();
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    /**
     * 初始化网络错误视图（点击时有网则隐藏并重试，否则保持显示）
     */
    public final void setupNetErrorView(final EmptyView emptyView) {
        if (emptyView != null) {
            emptyView.setEmptyImage(R.drawable.svg_net_error);
            emptyView.setEmptyText("网络异常，点击重试");
            emptyView.setTopMargin(100);
            emptyView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Targets the emptyView field; when called from onCreateView the parameter
                        // is that same field.
                        ErrorAwareFragment.this.emptyView.setVisibility(View.GONE);
                        onRetry();
                    } else {
                        ErrorAwareFragment.this.emptyView.setVisibility(View.VISIBLE);
                    }


                }
            });
        }
    }

    /**
     * Actions when a retry event was triggered
     * 重试事件时的操作被触发
     */
    public void onRetry() {
    }

    @Override
    public void onError(ErrorBean error) {

        int errorCode = error.getCode();

        // A message of exactly "token" stores an empty string as TOKEN before opening
        // LoginActivity; the error code is not checked in that case.
        if ("token".equals(error.getMsg())) {
            SharedPrefs.getInstance(getActivity()).putString("TOKEN", "");
            startIntent(LoginActivity.class);

        } else {
            // Only code 9999 has handling; any other code is ignored with no feedback.
            switch (errorCode) {
                case 9999:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The list error view replaces the toast only when it exists and onlyList()
                    // agrees; e.g. in the network shell listErrorView is null, so the message is
                    // toasted while emptyView is shown.
                    if (listErrorView != null && onlyList()) {
                        listErrorView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showCenterToast(getActivity(), error.getMsg());
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 类似于activity的setContentView方法，根据getContentViewID()填充内容布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A content ID of 0 means the subclass supplies no layout here, so the base class builds
        // the view.
        if (0 != getContentViewID()) {
            if (isNetView()) {
                View root = inflater.inflate(R.layout.base_fragment, null);
                emptyView = root.findViewById(R.id.net_error);
                contentContainer = root.findViewById(R.id.frm_content);
                setupNetErrorView(emptyView);
                // The subclass layout becomes a child of contentContainer, so it sits inside the
                // shell beside the error view.
                View.inflate(getActivity(), getContentViewID(), contentContainer);
                return root;
            } else {
                View root = inflater.inflate(R.layout.base_fragment_list, null);
                listErrorView = root.findViewById(R.id.ll_error);
                contentContainer = root.findViewById(R.id.frm_content);
                setupListErrorView(listErrorView);
                View.inflate(getActivity(), getContentViewID(), contentContainer);
                return root;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
