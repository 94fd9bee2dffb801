/*
 * Binds the activity_protocol layout, a LinearLayout root holding one required WebView with id
 * web, into an object with typed references to both. inflate creates the tree and delegates to
 * bind, which can also be called on a tree built elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ActivityProtocolBinding {

    public final LinearLayout root;
    public final WebView webView;

    public ActivityProtocolBinding(final LinearLayout root, final WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ActivityProtocolBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ActivityProtocolBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own LinearLayout; when
        // attachToParent is true the caller must pass a non-null parent for addView.
        final View root = inflater.inflate(R.layout.activity_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ActivityProtocolBinding bind(final View root) {
        // If no view with id web exists under root, binding stops with a NullPointerException
        // naming that resource.
        final WebView webView =
                root.findViewById(R.id.web);
        if (webView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.web))
            );
        }

        // Throws ClassCastException when the layout's top-level view is not a LinearLayout.
        LinearLayout boundView = (LinearLayout) root;

        return new ActivityProtocolBinding(boundView, webView);
    }

}
