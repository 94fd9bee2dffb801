/*
 * Contact list adapter for picking a contact. Each row shows a circular avatar and the name, and
 * shows the job title and phone number only when they are non-empty. Tapping a row passes both its
 * position and the contact object to the OnItemSelectListener registered through setListener, so
 * the receiver needs no access to the adapter's data.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class UserManageDialogAdapter extends BaseRecyclerAdapter<InfoBean.DataBean.ContactListBean, UserManageDialogAdapter.MyViewHolder> {

    /**
     * Called without a null check on each row tap, so setListener must run before the list is
     * shown.
     */
    public OnItemSelectListener selectListener;
    public UserManageDialogAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final InfoBean.DataBean.ContactListBean contact = dataList.get(position);

        String headIcon = contact.getContactHead();
        // Loads the avatar URL with a placeholder, skips the memory cache, caches on disk and
        // crops the image to a circle.
        Glide.with(context)
                .load(headIcon)
                .placeholder(R.drawable.ic_user_picduft)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivConPic);

        if (contact.getPosition() != null && !"".equals(contact.getPosition())) {
            holder.tvConJob.setVisibility(View.VISIBLE);
            holder.tvConJob.setText(contact.getPosition());
        } else {
            holder.tvConJob.setVisibility(View.GONE);
        }
        // As with the job title, the phone view is hidden for a null or empty number and shown
        // again otherwise, since a recycled holder keeps the previous row's visibility.
        if (contact.getPhoneNum() != null && !"".equals(contact.getPhoneNum())) {
            holder.phone.setVisibility(View.VISIBLE);
            holder.phone.setText(contact.getPhoneNum());
        } else {
            holder.phone.setVisibility(View.GONE);
        }

        holder.enteruserLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the contact and position captured when this row was bound.
                selectListener.onItemSelected(position, contact);
            }
        });

        holder.tvConName.setText(contact.getContactName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(inflater.inflate(R.layout.item_userdel, parent, false));
    }

    public void setListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.tv_con_name)
        public TextView tvConName;
        @BindView(R.id.iv_con_pic)
        public ImageView ivConPic;
        @BindView(R.id.iv_con_default)
        public ImageView userDefault;
        @BindView(R.id.tv_con_job)
        public TextView tvConJob;
        @BindView(R.id.phone)
        public TextView phone;
        @BindView(R.id.enteruser_ll)
        public LinearLayout enteruserLl;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the selected row; contact is the same object as the entry at position in the
     * adapter's data.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, InfoBean.DataBean.ContactListBean contact);
    }
}
