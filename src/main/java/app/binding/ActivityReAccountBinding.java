/*
 * Binds the activity_re_account layout into typed references: two EditText fields, the forget_pwd
 * layout, the iv_sure image and the layouts with ids ll1 and ll2, all under a LinearLayout root.
 * inflate produces the tree from the layout resource and passes it to bind, which validates each
 * child before building the object. A tree created some other way can be passed to bind directly
 * and goes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ActivityReAccountBinding {

    public final LinearLayout root;
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final LinearLayout forgetPasswordLayout;
    public final ImageView sureImage;
    public final LinearLayout layout1;
    public final LinearLayout layout2;

    /**
     * Stores each reference as given without checking it; only bind guarantees that none is null.
     */
    public ActivityReAccountBinding(
            final LinearLayout root,
            final EditText accountEdit,
            final EditText passwordEdit,
            final LinearLayout forgetPasswordLayout,
            final ImageView sureImage,
            final LinearLayout layout1,
            final LinearLayout layout2) {
        this.root = root;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.forgetPasswordLayout = forgetPasswordLayout;
        this.sureImage = sureImage;
        this.layout1 = layout1;
        this.layout2 = layout2;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ActivityReAccountBinding inflate(final LayoutInflater inflater) {
        // Null parent with attachToParent false, so the root is inflated without container layout
        // params and left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ActivityReAccountBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false so the returned root is the inflated LinearLayout itself;
        // attaching happens through addView only when asked, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_re_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ActivityReAccountBinding bind(final View root) {
        // Children are checked in field order: et_account, et_pwd, forget_pwd, iv_sure, ll1, ll2.
        // Binding stops at the first missing id, so the exception names only that one even when
        // several are missing.
        final EditText accountEdit =
                root.findViewById(R.id.et_account);
        if (accountEdit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.et_account))
            );
        }

        final EditText passwordEdit =
                root.findViewById(R.id.et_pwd);
        if (passwordEdit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.et_pwd))
            );
        }

        final LinearLayout forgetPasswordLayout =
                root.findViewById(R.id.forget_pwd);
        if (forgetPasswordLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.forget_pwd))
            );
        }

        final ImageView sureImage =
                root.findViewById(R.id.iv_sure);
        if (sureImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.iv_sure))
            );
        }

        // findViewById returns the first match in root's subtree, so a layout that repeats ll1 or
        // ll2 binds only the first occurrence of each.
        final LinearLayout layout1 =
                root.findViewById(R.id.ll1);
        if (layout1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.ll1))
            );
        }

        final LinearLayout layout2 =
                root.findViewById(R.id.ll2);
        if (layout2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.ll2))
            );
        }

        // The layout's top-level view must be a LinearLayout; otherwise this cast throws
        // ClassCastException after all id checks have passed.
        LinearLayout boundView = (LinearLayout) root;

        return new ActivityReAccountBinding(boundView, accountEdit, passwordEdit, forgetPasswordLayout, sureImage, layout1, layout2);
    }

}
