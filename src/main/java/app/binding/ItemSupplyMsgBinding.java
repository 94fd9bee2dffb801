/*
 * Binds the item_supply_msg layout, a RelativeLayout root holding the tv_content, tv_msg_date and
 * tv_type text views, into one object of typed references. inflate creates the tree and passes it
 * to bind, which verifies each child before building the holder and can also be used on a tree
 * built elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemSupplyMsgBinding {

    public final RelativeLayout root;
    public final TextView contentText;
    public final TextView msgDateText;
    public final TextView typeText;

    public ItemSupplyMsgBinding(
            final RelativeLayout root,
            final TextView contentText,
            final TextView msgDateText,
            final TextView typeText) {
        this.root = root;
        this.contentText = contentText;
        this.msgDateText = msgDateText;
        this.typeText = typeText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemSupplyMsgBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only provides layout params; the row is attached through addView when
        // attachToParent is true, which then requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_supply_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemSupplyMsgBinding bind(final View root) {
        // Lookups run tv_content, tv_msg_date, tv_type; binding stops at the first missing id, so
        // a layout lacking both tv_content and tv_type reports only tv_content.
        final TextView contentText =
                root.findViewById(R.id.tv_content);
        if (contentText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_content))
            );
        }

        final TextView msgDateText =
                root.findViewById(R.id.tv_msg_date);
        if (msgDateText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_msg_date))
            );
        }

        final TextView typeText =
                root.findViewById(R.id.tv_type);
        if (typeText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_type))
            );
        }

        // Throws ClassCastException if the top-level view is not a RelativeLayout.
        RelativeLayout boundView = (RelativeLayout) root;

        return new ItemSupplyMsgBinding(boundView, contentText, msgDateText, typeText);
    }

}
