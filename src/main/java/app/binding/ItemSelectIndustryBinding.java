/*
 * Binds the item_select_industry layout, a RelativeLayout root with one required TextView
 * tv_industry, into a holder of typed references. Both inflate overloads end in bind, which can
 * also be used on a tree built elsewhere.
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
public final class ItemSelectIndustryBinding {

    public final RelativeLayout root;
    public final TextView industryText;

    public ItemSelectIndustryBinding(final RelativeLayout root, final TextView industryText) {
        this.root = root;
        this.industryText = industryText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance without attaching to parent.
     */
    public static ItemSelectIndustryBinding inflate(final LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance using the {@link android.view.LayoutInflater}
     * provided.
     */
    public static ItemSelectIndustryBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated without attaching so the returned root is the RelativeLayout itself; a true
        // attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_select_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a class instance to the view hierarchy specified by root.
     */
    public static ItemSelectIndustryBinding bind(final View root) {
        // Binding stops with a NullPointerException naming tv_industry when that view is absent.
        final TextView industryText =
                root.findViewById(R.id.tv_industry);
        if (industryText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.tv_industry))
            );
        }

        // Throws ClassCastException if the top-level view is not a RelativeLayout.
        RelativeLayout boundView = (RelativeLayout) root;

        return new ItemSelectIndustryBinding(boundView, industryText);
    }

}
