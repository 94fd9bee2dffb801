/*
 * Connects the single image field of an AapdImgAdapter row holder to the img_item view and
 * releases it on unbind.
 */
package com.dalmeto.ztd.ui.activity.notice.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class AapdImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AapdImgAdapter.MyViewHolder target;

    public AapdImgAdapter$MyViewHolder_ViewBinding(AapdImgAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Fails if img_item is missing or is not an ImageView.
        target.item_img = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'item_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        AapdImgAdapter.MyViewHolder target = this.target;
        // Nulling target before the field makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_img = null;
    }
}
