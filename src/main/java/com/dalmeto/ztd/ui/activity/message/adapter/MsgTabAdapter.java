/*
 * Binds each MsgIndexBean in dataList to an item_msg_tab row. The icon resource, name, time and
 * text go straight into views, and the unread total drives a badge. Row clicks go to the adapter's
 * listener with the bound item and its position.
 */
package com.dalmeto.ztd.ui.activity.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.msg.MsgIndexBean;

import base.BaseRecyclerAdapter;

/**
 * 消息中心：每种消息一行，显示图标、名称、时间、摘要和未读数，点击回调该行
 */
public class MsgTabAdapter extends BaseRecyclerAdapter<MsgIndexBean, MsgTabAdapter$MsgTabHolder> {

    public MsgTabAdapter(Context context) {
        super(context);
    }

    @Override
    public MsgTabAdapter$MsgTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgTabAdapter$MsgTabHolder(inflater.inflate(R.layout.item_msg_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgTabAdapter$MsgTabHolder holder, int position) {
        MsgIndexBean item = dataList.get(position);
        holder.imgRes.setImageResource(item.getRes());
        holder.tvHeader.setText(item.getName());
        holder.tvTime.setText(item.getTime());
        holder.tvMsg.setText(item.getText());
        // The badge is hidden for totals of zero or less. The text is still set on every bind, so
        // a recycled row that becomes visible again never shows an older count.
        holder.tvNum.setVisibility(item.getTotal() > 0 ? View.VISIBLE : View.GONE);
        holder.tvNum.setText(String.valueOf(item.getTotal()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }
}
