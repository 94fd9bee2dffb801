/*
 * Binds the item_supply layout, whose top-level view is a CardView, into typed references to the
 * iv_pic image and the tv_address, tv_price and tv_title text views. inflate creates the tree from
 * the layout resource and delegates to bind, which checks each child before constructing the
 * holder; bind can also be given a tree created elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalmeto.ztd.R;

/**
 * Provides access to the resources.
 */
public final class ItemSupplyBinding {

    /**
     * Typed as CardView, so the layout's top-level element must be a CardView or subclass for bind
     * to succeed.
     */
    public final CardView root;
    public final ImageView picImage;
    public final TextView addressText;
    public final TextView priceText;
    public final TextView titleText;

    public ItemSupplyBinding(
            final CardView root,
            final ImageView picImage,
            final TextView addressText,
            final TextView priceText,
            final TextView titleText) {
        this.root = root;
        this.picImage = picImage;
        this.addressText = addressText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemSupplyBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so root is the CardView itself rather than the parent; with
        // attachToParent true the parent must be non-null.
        final View root = inflater.inflate(R.layout.item_supply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemSupplyBinding bind(final View root) {
        // Checks run iv_pic, tv_address, tv_price, tv_title; the first missing id aborts with a
        // NullPointerException whose message ends in its full resource name.
        final ImageView picImage =
                root.findViewById(R.id.iv_pic);
        if (picImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.iv_pic))
            );
        }

        final TextView addressText =
                root.findViewById(R.id.tv_address);
        if (addressText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_address))
            );
        }

        final TextView priceText =
                root.findViewById(R.id.tv_price);
        if (priceText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_price))
            );
        }

        final TextView titleText =
                root.findViewById(R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_title))
            );
        }

        // Runs after all id checks; a top-level view of another type throws ClassCastException
        // here.
        CardView boundView = (CardView) root;

        return new ItemSupplyBinding(boundView, picImage, addressText, priceText, titleText);
    }

}
