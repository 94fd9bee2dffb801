/*
 * Shows the title of each TwoImportantBeen record as one row of a list-style AdapterView. setItems
 * fills the adapter's list and calls notifyDataSetChanged so the view redraws. getView then
 * inflates item_title_textview or reuses a recycled row, and finds its TextView through a
 * ViewHolder kept in the view's tag.
 */
package app.notice2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.notice.TwoImportantBeen;

import java.util.LinkedList;
import java.util.List;

public class NoticeTitleAdapter extends BaseAdapter {
    public List<TwoImportantBeen> items = new LinkedList<>();

    public Context context;

    public NoticeTitleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TwoImportantBeen> items) {
        // When items has been set to null from outside, the caller's list is adopted by reference.
        // Otherwise its elements are copied into the existing list, so later edits to the caller's
        // list are not seen here.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 while items is null, so the view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same record gets a different id when setItems puts
        // it at another index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_title_textview, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled row, taken in the else branch, can
            // skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ViewHolder.getTitle(viewHolder).setText(items.get(position).getTitle());
        return convertView;
    }

    public static class ViewHolder {
        public TextView title;

        public ViewHolder(View convertView) {
            title = convertView.findViewById(R.id.supplytype_title);
        }

        public static TextView getTitle(ViewHolder viewHolder) {
            return viewHolder.title;
        }
    }
}
