/*
 * RecyclerView holder base that binds ButterKnife fields to the item view in its constructor, so
 * subclass constructors can use them right after super.
 */
package com.dalmeto.lib.framework.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
