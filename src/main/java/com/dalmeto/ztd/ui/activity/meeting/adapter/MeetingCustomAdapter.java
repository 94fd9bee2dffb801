/*
 * Shows an editable list of custom meeting attendees. Each row has a numbered label, name, job and
 * phone fields, and a delete icon that is hidden on the first row. Text typed into a row is
 * written straight back into the matching CustomUserBeen in dataList, so the list itself holds the
 * edits. Delete taps go to the OnItemDeleteListener set through setListener; the adapter does not
 * remove the item itself.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.meeting.CustomUserBeen;

import base.BaseRecyclerAdapter;

/**
 * @describe: 自定义添加会议人员 适配器
 */
public class MeetingCustomAdapter extends BaseRecyclerAdapter<CustomUserBeen, MeetingCustomAdapter.MyViewHolder> {

    /**
     * Receives the adapter position of the row whose delete icon was tapped; it stays null until
     * setListener is called.
     */
    public OnItemDeleteListener listener;

    public MeetingCustomAdapter(Context context) {
        super(context);
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.custom_del)
        public ImageView customDel;
        @BindView(R.id.customuser_name)
        public EditText customuserName;
        @BindView(R.id.customuser_job)
        public EditText customuserJob;
        @BindView(R.id.customuser_phone)
        public EditText customuserPhone;
        @BindView(R.id.user_numb)
        public TextView userNumb;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the numeral digit by digit from the lowest place, pairing each digit with its place
     * unit, then collapses the zeros. For 0 or a negative number the loop never runs and the
     * result is empty.
     */
    public String toChineseNumber(int num) {
        String[] CN = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] UNIT = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int lenNum = num;
        String ret = "";
        for (
                int i = 0;
                lenNum > 0;
                i++, lenNum /= 10) {
            // From 10 to 19 the tens digit 一 is dropped: for 12 the loop gives 二 at i=0 and then
            // only 十 at i=1, yielding 十二 rather than 一十二.
            if (!(num > 9 && num < 20)) {
                ret = CN[lenNum % 10] + UNIT[i] + ret;
            } else {
                if (i == 0) {
                    ret = CN[lenNum % 10] + UNIT[i] + ret;
                } else {
                    ret = UNIT[i] + ret;
                }
            }
        }
        // For 100 the loop yields 一百零十零. Here 零十 becomes 零, the run of 零 shrinks to one, and the
        // trailing 零 is removed, giving 一百.
        return ret.replaceAll("零[千百十]", "零").
                replaceAll("零+万", "万").
                replaceAll("零+亿", "亿").
                replaceAll("亿万", "亿零").
                replaceAll("零+", "零").
                replaceAll("零$", "");
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // This keeps RecyclerView from handing this holder, with the text watchers added below, to
        // another row's data.
        holder.setIsRecyclable(false);// 不复用该条目
        if (position == 0) {// 头部无删除按钮
            holder.customDel.setVisibility(View.GONE);
        } else {
            holder.customDel.setVisibility(View.VISIBLE);
        }
        // The label counts from one: position 0 shows 新增一 and position 11 shows 新增十二.
        holder.userNumb.setText("新增" + toChineseNumber(position + 1));//自定义人员列表标号

        //当为空时不显示 字符串
        if (dataList.get(position).getName() != null) {
            // Reached only when the name is non-null. A null name blanks only the name field;
            // job and phone are filled on their own below.
            holder.customuserName.setText(dataList.get(position).getName());
        } else {
            holder.customuserName.setText("");
        }
        // Job and phone are copied from the item without the null check used for the name.
        holder.customuserJob.setText(dataList.get(position).getJob());
        holder.customuserPhone.setText(dataList.get(position).getTelephone());

        // 获取内容
        holder.customuserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataList.get(position).setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.customuserJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataList.get(position).setJob(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.customuserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataList.get(position).setTelephone(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.customDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's current adapter position (none while a re-layout is pending).
                // Row 0 never reaches here because its icon is hidden.
                int current = holder.getAdapterPosition();
                if (current >= 0) {
                    listener.onDelete(current);
                }
            }
        });
    }

    public interface OnItemDeleteListener {
        void onDelete(int position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_customuser, parent, false));
    }

    /**
     * Must be called before a delete icon can be tapped, since the click handler calls the
     * listener without a null check.
     */
    public void setListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

}
