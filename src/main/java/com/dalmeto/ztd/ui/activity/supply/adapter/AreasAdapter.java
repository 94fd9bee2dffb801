/*
 * Fills a list of area rows, each showing one area title in a tag view. Row views are reused, with
 * their holder kept in the view tag. Only the first row is drawn selected, and taps go to the
 * inherited item click listener with the area and its position.
 */
package com.dalmeto.ztd.ui.activity.supply.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.AreaBean;

import base.BaseListAdapter;

public class AreasAdapter extends BaseListAdapter<AreaBean.Data> {
    public AreasAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagSearchHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_area, parent, false);
            holder = new TagSearchHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TagSearchHolder) convertView.getTag();
        }
        final AreaBean.Data item = items.get(position);
        holder.tag.setText(item.getTitle());

        // Selection is set both ways on every bind, because a recycled row may still carry the
        // first row's selected state.
        if (position == 0){
            holder.tag.setSelected(true);
        } else {
            holder.tag.setSelected(false);
        }

        // The listener is replaced on each bind, so a recycled row reports the item and position
        // it now shows. Taps do nothing while no listener is set.
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item, position);
            }
        });
        return convertView;
    }

    class TagSearchHolder {
        @BindView(R.id.tag)
        TextView tag;

        TagSearchHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
