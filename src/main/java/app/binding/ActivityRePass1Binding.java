/*
 * Binds the activity_re_pass1 layout, a FrameLayout root, to typed references for the
 * et_verification_code field, the getVCode text view, the iv_next image and the tv_phone text
 * view. The ll2 container must also be present for binding to succeed. inflate creates the tree
 * and delegates to bind; bind alone can be used on an existing tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ActivityRePass1Binding {

    public final FrameLayout root;
    public final EditText verificationCodeEdit;
    public final TextView vCodeText;
    public final ImageView nextImage;
    public final TextView phoneText;

    /**
     * Stores references without checks; bind is the path that guarantees they are non-null.
     */
    public ActivityRePass1Binding(
            final FrameLayout root,
            final EditText verificationCodeEdit,
            final TextView vCodeText,
            final ImageView nextImage,
            final LinearLayout phoneContainer,
            final TextView phoneText) {
        this.root = root;
        this.verificationCodeEdit = verificationCodeEdit;
        this.vCodeText = vCodeText;
        this.nextImage = nextImage;
        this.phoneText = phoneText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ActivityRePass1Binding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ActivityRePass1Binding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so root is the layout's FrameLayout rather than the parent; when
        // attachToParent is true, parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.activity_re_pass1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ActivityRePass1Binding bind(final View root) {
        // Checks run in this order: et_verification_code, getVCode, iv_next, ll2, tv_phone. The
        // first missing id aborts with a NullPointerException naming it.
        final EditText verificationCodeEdit =
                root.findViewById(R.id.et_verification_code);
        if (verificationCodeEdit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.et_verification_code))
            );
        }

        final TextView vCodeText =
                root.findViewById(R.id.getVCode);
        if (vCodeText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.getVCode))
            );
        }

        final ImageView nextImage =
                root.findViewById(R.id.iv_next);
        if (nextImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.iv_next))
            );
        }

        // The ll2 container is required like the other views; a layout without it fails here with
        // a NullPointerException naming ll2.
        final LinearLayout phoneContainer =
                root.findViewById(R.id.ll2);
        if (phoneContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.ll2))
            );
        }

        final TextView phoneText =
                root.findViewById(R.id.tv_phone);
        if (phoneText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_phone))
            );
        }

        // Throws ClassCastException if the layout's top-level view is not a FrameLayout.
        FrameLayout boundView = (FrameLayout) root;

        return new ActivityRePass1Binding(boundView, verificationCodeEdit, vCodeText, nextImage, phoneContainer, phoneText);
    }

}
