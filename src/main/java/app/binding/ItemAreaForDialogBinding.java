/*
 * Binds the item_area_for_dialog layout, a LinearLayout root holding a BaseRecyclerView with id
 * list_city and a TextView with id tv_city, into one object of typed references. inflate creates
 * the tree and hands it to bind, which can also be called on an existing tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemAreaForDialogBinding {

    public final LinearLayout root;
    public final BaseRecyclerView cityList;
    public final TextView cityText;

    public ItemAreaForDialogBinding(
            final LinearLayout root,
            final BaseRecyclerView cityList,
            final TextView cityText) {
        this.root = root;
        this.cityList = cityList;
        this.cityText = cityText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemAreaForDialogBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false, so the returned root is the inflated LinearLayout; with
        // attachToParent true the caller must supply a non-null parent for addView.
        final View root = inflater.inflate(R.layout.item_area_for_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemAreaForDialogBinding bind(final View root) {
        // list_city is checked before tv_city, so a layout missing both reports only list_city.
        final BaseRecyclerView cityList =
                root.findViewById(R.id.list_city);
        if (cityList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.list_city))
            );
        }

        // Assigning to TextView adds an implicit cast from findViewById's generic result, so a
        // tv_city that is not a TextView throws ClassCastException instead of returning null.
        final TextView cityText =
                root.findViewById(R.id.tv_city);
        if (cityText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_city))
            );
        }

        // Throws ClassCastException if the top-level view is not a LinearLayout.
        LinearLayout boundView = (LinearLayout) root;

        return new ItemAreaForDialogBinding(boundView,
                cityList,
                cityText);
    }

}
