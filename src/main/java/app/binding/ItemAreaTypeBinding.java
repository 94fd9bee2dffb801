/*
 * Binds the item_area_type layout, a LinearLayout root holding the fl_bottom and fl_top layouts
 * and a CheckBox with id tv_city_type, into typed references. The contentLayout field is filled
 * with the root itself, so root and contentLayout name one view. inflate creates the tree and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemAreaTypeBinding {

    public final LinearLayout root;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;
    /**
     * When built by bind this is the same instance as root, so changing its children or visibility
     * through either field changes the same view.
     */
    public final LinearLayout contentLayout;
    public final CheckBox cityTypeCheckBox;

    public ItemAreaTypeBinding(
            final LinearLayout root,
            final LinearLayout bottomLayout,
            final LinearLayout topLayout,
            final LinearLayout contentLayout,
            final CheckBox cityTypeCheckBox) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.cityTypeCheckBox = cityTypeCheckBox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemAreaTypeBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated detached so root is the layout's own LinearLayout; addView is called only when
        // attachToParent is true and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_area_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemAreaTypeBinding bind(final View root) {
        // Checks run fl_bottom, fl_top, then tv_city_type; the first missing id aborts with a
        // NullPointerException. The fl_ ids must be LinearLayouts, since the typed assignment
        // casts findViewById's result and a different view type throws ClassCastException.
        final LinearLayout bottomLayout =
                root.findViewById(R.id.fl_bottom);
        if (bottomLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.fl_bottom))
            );
        }

        final LinearLayout topLayout =
                root.findViewById(R.id.fl_top);
        if (topLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.fl_top))
            );
        }

        // The root view itself doubles as the content layout
        final LinearLayout contentLayout =
                (LinearLayout) root;

        // A tv_city_type view of any type other than CheckBox or a subclass fails the implicit
        // cast here.
        final CheckBox cityTypeCheckBox =
                root.findViewById(R.id.tv_city_type);
        if (cityTypeCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_city_type))
            );
        }

        // Same object as contentLayout; a root that is not a LinearLayout already throws at the
        // earlier cast.
        LinearLayout boundView = (LinearLayout) root;

        return new ItemAreaTypeBinding(boundView, bottomLayout, topLayout, contentLayout, cityTypeCheckBox);
    }

}
