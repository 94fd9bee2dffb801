/*
 * Fills the image and close-button fields of a PhotoAdapter.MyViewHolder from the row view and
 * clears them again on unbind. It fails fast if either id is missing or belongs to another view
 * type.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class PhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PhotoAdapter.MyViewHolder holder;

    public PhotoAdapter$MyViewHolder_ViewBinding(PhotoAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        holder.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", ImageView.class);
        holder.item_close = Utils.findRequiredViewAsType(source, R.id.item_close, "field 'item_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoAdapter.MyViewHolder holder = this.holder;
        // Calling unbind twice throws, since the first call sets holder to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.item_img = null;
        holder.item_close = null;
    }
}
