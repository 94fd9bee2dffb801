/*
 * Shows one user search result per row, with an avatar, name, phone and an invite button whose
 * look follows the row's invite flag. BaseRecyclerAdapter supplies dataList, inflater and context.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills the holder's bound views.
 * Pressing the button switches that row to the sent look and reports its position to the listener
 * given through setActionListener, which must be set before any press.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.user.UserSearchBean;

import app.ui.AvatarUtils;

import base.BaseRecyclerAdapter;

public class UserSearchAdapter extends BaseRecyclerAdapter<UserSearchBean.Data, UserSearchAdapter.UserSearchHolder> {

    public OnActionListener actionListener;

    public UserSearchAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public UserSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to parent itself.
        return new UserSearchHolder(inflater.inflate(R.layout.item_usersearch, parent, false));
    }

    @Override
    public void onBindViewHolder(UserSearchHolder holder, final int position) {
        final UserSearchBean.Data data = dataList.get(position);

        // The name's first character is passed as the avatar text; a null or empty name passes an
        // empty string instead.
        if (data.getUserName() == null || data.getUserName().isEmpty()) {
            AvatarUtils.createTextAvatar("", 10, 30, 30, 0xffffffff);
        } else {
            AvatarUtils.createTextAvatar(data.getUserName().substring(0, 1), 10, 30, 30, 0xffffffff);
        }
        // Glide shows the placeholder until the head image loads, then crops the result to a
        // circle.
        Glide.with(context)
                .load(data.getHead())
                .placeholder(R.drawable.ic_user_picduft)
                .circleCrop()
                .into(holder.usersearchHead);

        holder.usersearchName.setText(data.getUserName());
        holder.usersearchPhone.setText(data.getPhoneNum());

        // Rows are recycled, so every branch sets the enabled state, background, text and colour;
        // leaving one out would carry over a previous row's look. "1" gives the disabled gray sent
        // state, and "2" gives the disabled state for a user who already has an enterprise. Null
        // or any other value gives the enabled blue invite state.
        if ("1".equals(data.getIsInvit())) {
            // 已邀请
            holder.usersearchAction.setEnabled(false);
            holder.usersearchAction.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_big));
            holder.usersearchAction.setText("已发邀请");
            holder.usersearchAction.setTextColor(context.getResources().getColor(R.color.font_gray));
        } else  if ("2".equals(data.getIsInvit())) {
            holder.usersearchAction.setEnabled(false);
            holder.usersearchAction.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_gray_big));
            holder.usersearchAction.setText("已有企业");
            holder.usersearchAction.setTextColor(context.getResources().getColor(R.color.font_gray));
        } else {
            holder.usersearchAction.setEnabled(true);
            holder.usersearchAction.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_blue_big));
            holder.usersearchAction.setText("邀请加入");
            holder.usersearchAction.setTextColor(context.getResources().getColor(R.color.blue));
        }

        // A new listener is set on each bind and replaces the one left from the view's previous
        // row.
        holder.usersearchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button turns to the sent look at once, but only on the view. The bean's
                // invite flag is not changed here, so a later rebind draws the row from the bean
                // again.
                holder.usersearchAction.setEnabled(false);
                holder.usersearchAction.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_big));
                holder.usersearchAction.setText("已发邀请");
                holder.usersearchAction.setTextColor(context.getResources().getColor(R.color.font_gray));
                actionListener.onAction(position);
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnActionListener {
        void onAction(int position);
    }

    public static class UserSearchHolder extends BaseHolder {
        @BindView(R.id.usersearch_head) public ImageView usersearchHead;
        @BindView(R.id.usersearch_name) public TextView usersearchName;
        @BindView(R.id.usersearch_phone) public TextView usersearchPhone;
        @BindView(R.id.usersearch_action) public TextView usersearchAction;
        public UserSearchHolder(View view) {
            super(view);
        }
    }
}
