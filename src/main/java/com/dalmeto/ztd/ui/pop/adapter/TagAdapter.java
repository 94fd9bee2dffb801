/*
 * Feeds a tag layout with ConditionBean titles. setData either replaces or appends to an internal
 * list, then notifies observers. getView builds a TextView for each tag, or reuses one, and gives
 * it fixed padding and a selector background.
 */
package com.dalmeto.ztd.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.text.DensityUtils;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ConditionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的筛选条件标签，每个标签显示 ConditionBean 的标题
 */
public class TagAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Holds this adapter's own list. Entries are copied in by setData, so changing the caller's
     * list later has no effect until setData is called again.
     */
    private final List<ConditionBean> items = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ConditionBean> list) {
        // The one-argument form always replaces the current tags.
        setData(list, true);
    }

    /**
     * refresh 为 true 时替换原有数据，否则追加
     */
    public void setData(List<ConditionBean> list, boolean refresh) {
        if (refresh) {
            items.clear();
        }
        // A null list with refresh set clears every tag; in append mode it changes nothing but
        // still notifies.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ConditionBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView == null ? new TextView(context) : (TextView) convertView;
        // Gives 8 dp of vertical padding and 16 dp of horizontal padding.
        int pad = DensityUtils.dp2px(context, 8);
        tag.setPadding(pad * 2, pad, pad * 2, pad);
        tag.setBackgroundResource(R.drawable.selector_btn_bg_tab);
        tag.setText(items.get(position).getTitle());
        return tag;
    }
}
