/*
 * Holds the five views of one message tab row. The generated view binding fills these fields by
 * resource ID when the holder is built, and clears them again on unbind.
 */
package com.dalmeto.ztd.ui.activity.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

public class MsgTabAdapter$MsgTabHolder extends BaseHolder {
    @BindView(R.id.img_res)
    public ImageView imgRes;
    @BindView(R.id.tv_header)
    public TextView tvHeader;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    public MsgTabAdapter$MsgTabHolder(View itemView) {
        super(itemView);
    }
}
