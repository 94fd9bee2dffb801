/*
 * Binds the item_business layout, a RelativeLayout root holding the img_pic image and the
 * tv_content, tv_time and tv_title text views, into an object of typed references. inflate creates
 * the tree from the layout resource and passes it to bind, which checks every child before
 * constructing the holder; bind can also be called on a tree that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemBusinessBinding {

    public final RelativeLayout root;
    public final ImageView picImage;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView titleText;

    public ItemBusinessBinding(
            final RelativeLayout root,
            final ImageView picImage,
            final TextView contentText,
            final TextView timeText,
            final TextView titleText) {
        this.root = root;
        this.picImage = picImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemBusinessBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens through addView when
        // attachToParent is true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemBusinessBinding bind(final View root) {
        // Lookups run img_pic, tv_content, tv_time, tv_title; binding stops at the first missing
        // id, whose full resource name ends the exception message.
        final ImageView picImage =
                root.findViewById(R.id.img_pic);
        if (picImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.img_pic))
            );
        }

        final TextView contentText =
                root.findViewById(R.id.tv_content);
        if (contentText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_content))
            );
        }

        final TextView timeText =
                root.findViewById(R.id.tv_time);
        if (timeText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_time))
            );
        }

        // tv_title is searched only within this root's subtree, so the same id in other layouts
        // does not affect which view is bound here.
        final TextView titleText =
                root.findViewById(R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_title))
            );
        }

        // Throws ClassCastException if the top-level view is not a RelativeLayout.
        RelativeLayout boundView = (RelativeLayout) root;

        return new ItemBusinessBinding(boundView, picImage, contentText, timeText, titleText);
    }

}
