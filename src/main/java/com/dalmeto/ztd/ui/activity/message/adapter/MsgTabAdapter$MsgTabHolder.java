package com.dalmeto.ztd.ui.activity.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

public class MsgTabAdapter$MsgTabHolder extends BaseHolder {
    @BindView(R.ViewIds.img_res)
    public ImageView imgRes;
    @BindView(R.ViewIds.tv_header)
    public TextView tvHeader;
    @BindView(R.ViewIds.tv_time)
    public TextView tvTime;
    @BindView(R.ViewIds.tv_msg)
    public TextView tvMsg;
    @BindView(R.ViewIds.tv_num)
    public TextView tvNum;

    protected MsgTabAdapter$MsgTabHolder() {
        super(null);
    }
}
