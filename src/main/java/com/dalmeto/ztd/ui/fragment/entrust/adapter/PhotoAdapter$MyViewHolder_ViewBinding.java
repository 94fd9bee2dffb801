/*
 * Butter Knife binding for a photo row. The constructor finds the rounded image view by id and
 * stores it in the holder, and unbind clears it.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.pop.CustomRoundAngleImageView;

public class PhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PhotoAdapter.MyViewHolder target;

    public PhotoAdapter$MyViewHolder_ViewBinding(PhotoAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws if iv_photo is missing or is not a CustomRoundAngleImageView.
        target.item_img = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'item_img'", CustomRoundAngleImageView.class);
    }

    @Override
    public void unbind() {
        PhotoAdapter.MyViewHolder target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_img = null;
    }
}
