/*
 * Fills a list of city rows using the same row layout as the area list. Each row shows a city
 * title and reuses its holder through the view tag. Only position 0 is selected, and taps are
 * reported with the city and its position.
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

public class CityAdapter extends BaseListAdapter<AreaBean.Data.City> {

    public CityAdapter(Context context) {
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
        final AreaBean.Data.City item = items.get(position);
        holder.tag.setText(item.getTitle());

        // Set on every bind, so a recycled row loses any selection left over from position 0.
        holder.tag.setSelected(position == 0);

        // A fresh listener on each bind keeps the reported item in step with recycled rows.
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
