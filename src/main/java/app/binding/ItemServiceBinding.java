/*
 * Binds the item_service layout, a FrameLayout root with one required TextView tv_service_item,
 * into a holder of typed references; inflate creates the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemServiceBinding {

    public final FrameLayout root;
    public final TextView serviceItemText;

    public ItemServiceBinding(final FrameLayout root, final TextView serviceItemText) {
        this.root = root;
        this.serviceItemText = serviceItemText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemServiceBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent supplies only layout params; addView attaches the row when attachToParent is
        // true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemServiceBinding bind(final View root) {
        // A missing tv_service_item stops binding with a NullPointerException naming that id.
        final TextView serviceItemText =
                root.findViewById(R.id.tv_service_item);
        if (serviceItemText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_service_item))
            );
        }

        // Throws ClassCastException if the top-level view is not a FrameLayout.
        FrameLayout boundView = (FrameLayout) root;

        return new ItemServiceBinding(boundView, serviceItemText);
    }

}
