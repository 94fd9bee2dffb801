/*
 * Shows meeting contacts with name, avatar, an optional job line and default badge, plus a
 * participate or cancel button for contacts that have a system id. The button's look follows
 * isParticipated. A tap only reports the row position to the OnSelectListener; the adapter does
 * not change the item itself.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.meeting.MeetingDetailsBeen;

import com.bumptech.glide.Glide;

import base.BaseRecyclerAdapter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * @describe: 参会人员 适配器
 */
public class MeetingSelectAdapter extends BaseRecyclerAdapter<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList, MeetingSelectAdapter.MyViewHolder> {

    public MeetingSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Receives the tapped row's position. It must be set through setListener before a button is
     * tapped, since it is called without a null check.
     */
    public OnSelectListener listener;

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList contact = dataList.get(position);

        //职务状态显示
        if (dataList.get(position).getPosition() != null && !"".equals(dataList.get(position).getPosition())) {
            holder.userJob.setVisibility(View.VISIBLE);
            holder.userJob.setText(contact.getPosition());
        } else {
            holder.userJob.setVisibility(View.GONE);
        }
        //是否为默认参与人
        if (dataList.get(position).getIsDefault() == 1) {
            holder.userDefault.setVisibility(View.VISIBLE);
            holder.userDefault.setImageResource(R.drawable.ic_isdefault);
        } else {
            holder.userDefault.setVisibility(View.GONE);
        }
        holder.userName.setText(contact.getContactName());
        String url = contact.getHead();
        // Same avatar loading as the invited-attendee list: a placeholder while loading, cropped
        // to a circle.
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_user_picduft)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.userPic);

        //是否存在系统id
        if (contact.getSysId() == null) {
            holder.userOk.setVisibility(View.GONE);
        } else {
            holder.userOk.setVisibility(View.VISIBLE);
        }
        //判断是否点击参与
        if (contact.getIsParticipated() == 1) {
            holder.userOk.setText("取消");
            holder.userOk.setTextColor(Color.parseColor("#a2a2a2"));
            holder.userOk.setBackground(context.getResources().getDrawable(R.drawable.btn_grey_big_fillet));
        } else {
            holder.userOk.setText("参与");
            holder.userOk.setTextColor(Color.parseColor("#FFFFFF"));
            holder.userOk.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_big_fillet));
        }
        // The click passes the bind-time position and leaves isParticipated unchanged, so the
        // label flips only after the data is updated and the row is bound again.
        holder.userOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_dialogenteruser, parent, false));
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.tv_con_name)
        public TextView userName;
        @BindView(R.id.iv_con_pic)
        public ImageView userPic;
        @BindView(R.id.iv_con_default)
        public ImageView userDefault;
        @BindView(R.id.user_ok)
        public TextView userOk;
        @BindView(R.id.tv_con_job)
        public TextView userJob;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
