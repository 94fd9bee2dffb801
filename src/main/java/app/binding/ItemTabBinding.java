package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemTabBinding {

    /**
     * The layout root must be a LinearLayout, or the cast in bind throws ClassCastException.
     */
    public final LinearLayout root;
    public final ImageView iconImage;
    public final TextView titleText;

    public ItemTabBinding(
            final LinearLayout root,
            final ImageView iconImage,
            final TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemTabBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The layout is taken from the app's R.
        final View root = inflater.inflate(com.dalmeto.ztd.R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemTabBinding bind(final View root) {
        // The icon and title ids resolve through the app's R. icon
        // is checked first, then title.
        final ImageView iconImage =
                root.findViewById(R.id.icon);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.icon))
            );
        }

        final TextView titleText =
                root.findViewById(R.id.title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.title))
            );
        }

        // The root is cast after the lookups, so missing children are reported before a wrong root
        // type.
        LinearLayout boundView = (LinearLayout) root;

        return new ItemTabBinding(boundView, iconImage, titleText);
    }

}
