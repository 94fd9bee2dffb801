/*
 * Binds the activity_re_pass2 layout: a LinearLayout root, the image with id iv_next3, and the
 * section with id pwd2, which is wrapped in its own PasswordEditBinding so callers reach the views
 * inside it through passwordInclude. inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ActivityRePass2Binding {

    public final LinearLayout root;
    public final ImageView nextImage;
    public final PasswordEditBinding passwordInclude;

    public ActivityRePass2Binding(
            final LinearLayout root,
            final ImageView nextImage,
            final LinearLayout rootLayout,
            final PasswordEditBinding passwordInclude) {
        this.root = root;
        this.nextImage = nextImage;
        this.passwordInclude = passwordInclude;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ActivityRePass2Binding inflate(final LayoutInflater inflater) {
        // Inflates detached with no parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ActivityRePass2Binding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching so root is the layout's own LinearLayout; a true
        // attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_re_pass2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ActivityRePass2Binding bind(final View root) {
        // iv_next3 is checked first, then the root is cast, then pwd2 is looked up; the nested
        // binding is built only after these steps succeed.
        final ImageView nextImage =
                root.findViewById(R.id.iv_next3);
        if (nextImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.iv_next3))
            );
        }

        // Because this cast comes before the pwd2 lookup, a root that is not a LinearLayout throws
        // ClassCastException before pwd2 is ever checked.
        final LinearLayout rootLayout =
                (LinearLayout) root;

        // This method checks only that pwd2 exists; the views inside it are handled by the
        // PasswordEditBinding.bind call that follows.
        final View passwordView = root.findViewById(R.id.pwd2);
        if (passwordView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.pwd2))
            );
        }

        // The password section is an included layout with its own binding
        final PasswordEditBinding passwordInclude = PasswordEditBinding.bind(passwordView);

        // Same object as rootLayout, cast a second time.
        LinearLayout boundView = (LinearLayout) root;

        return new ActivityRePass2Binding(boundView, nextImage, rootLayout, passwordInclude);
    }

}
