/*
 * Binds the item_area_c layout, a FrameLayout with one required TextView tv_city, into a holder of
 * typed references. Only the three-argument inflate is offered, so callers always supply the
 * parent and the attach flag.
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
public final class ItemAreaCBinding {

    public final FrameLayout root;
    public final TextView cityText;

    public ItemAreaCBinding(final FrameLayout root, final TextView cityText) {
        this.root = root;
        this.cityText = cityText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemAreaCBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only provides layout params; the row is attached through addView only when
        // attachToParent is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_area_c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemAreaCBinding bind(final View root) {
        // A layout without tv_city makes binding stop with a NullPointerException naming that id.
        final TextView cityText =
                root.findViewById(R.id.tv_city);
        if (cityText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_city))
            );
        }

        // Throws ClassCastException if the top-level view is not a FrameLayout.
        FrameLayout boundView = (FrameLayout) root;

        return new ItemAreaCBinding(boundView, cityText);
    }

}
