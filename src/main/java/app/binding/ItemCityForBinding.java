/*
 * Binds the item_city_for layout, a FrameLayout root with one required TextView tv_city, into a
 * holder of typed references; inflate creates the tree and always hands it to bind.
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
public final class ItemCityForBinding {

    public final FrameLayout root;
    public final TextView cityText;

    public ItemCityForBinding(final FrameLayout root, final TextView cityText) {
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
    public static ItemCityForBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so root is the FrameLayout itself; with attachToParent true the
        // parent must be non-null.
        final View root = inflater.inflate(R.layout.item_city_for, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemCityForBinding bind(final View root) {
        // A missing tv_city ends binding with a NullPointerException naming that id.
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

        return new ItemCityForBinding(boundView, cityText);
    }

}
