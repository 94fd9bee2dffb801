/*
 * Adapter for a contact list of InfoBean contact entries. Each bound row shows the name, an
 * optional job title, a default-contact badge and a circular avatar, and wires up two taps. The
 * call icon opens the phone dialer with the contact's number, and the row body reports its
 * position to the OnInviteListener set through setListener.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;

import app.ui.AvatarUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class UserManageAdapter extends BaseRecyclerAdapter<InfoBean.DataBean.ContactListBean, UserManageAdapter.MyViewHolder> {

    /**
     * Set by setListener. It is called without a null check, so it must be set before any row is
     * tapped.
     */
    public OnInviteListener inviteListener;
    public UserManageAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final InfoBean.DataBean.ContactListBean contact = dataList.get(position);
        // A null or empty position hides the job text. The else branch resets visibility because a
        // recycled holder may still show a previous row's title.
        if (dataList.get(position).getPosition() != null && !"".equals(dataList.get(position).getPosition())) {
            holder.userJob.setVisibility(View.VISIBLE);
            holder.userJob.setText(contact.getPosition());
        }else {
            holder.userJob.setVisibility(View.GONE);
        }
        // The badge is reset the same way, or a recycled row would keep it visible.
        if (dataList.get(position).getIsDefault()) {
            holder.userDefault.setVisibility(View.VISIBLE);
            holder.userDefault.setImageResource(R.drawable.ic_isdefault);
        } else {
            holder.userDefault.setVisibility(View.GONE);
        }
        holder.userName.setText(contact.getContactName());

        String headIcon = contact.getContactHead();
        AvatarUtils.createTextAvatar(contact.getContactName(), 10, 30, 30, Color.WHITE);
        // Fetches the avatar by URL with a placeholder while loading, bypasses the memory cache,
        // caches on disk and crops the image to a circle.
        Glide.with(context)
                .load(headIcon)
                .placeholder(R.drawable.ic_user_picduft)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.userPic);

        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contact.getPhoneNum());
                intent.setData(data);
                context.startActivity(intent);
            }
        });

        holder.enteruserLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                inviteListener.onInvite(position);
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(inflater.inflate(R.layout.item_user, parent, false));
    }

    public void setListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }
    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.tv_con_name)
        public TextView userName;
        @BindView(R.id.iv_con_pic)
        public ImageView userPic;
        @BindView(R.id.iv_con_default)
        public ImageView userDefault;
        @BindView(R.id.enter_call)
        public ImageView call;
        @BindView(R.id.tv_con_job)
        public TextView userJob;
        @BindView(R.id.meeting_text_type)
        public TextView meetingType;
        @BindView(R.id.meeting_text_type_ll)
        public LinearLayout typeLl;
        @BindView(R.id.meeting_type_img)
        public ImageView typeImg;
        @BindView(R.id.enteruser_ll)
        public LinearLayout enteruserLl;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen that receives row taps; position indexes the adapter's data list.
     */
    public interface OnInviteListener {
        void onInvite(int position);
    }
}
