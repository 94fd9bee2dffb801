/*
 * Supplies notice rows to a list view. setData replaces the backing list and notifies the view,
 * and getView fills each row's title, author and time from the item at that position. Rows are
 * recycled through NoticeHolder, which is created once per inflated row and stored as the row's
 * tag, so later binds skip the view lookups.
 */
package app.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.NoticeItemBeen;

import java.util.LinkedList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so setData normally copies into it instead of keeping the caller's
     * list.
     */
    List<NoticeItemBeen.DataDTO.ListDTO> items;

    public NoticeAdapter(Context context) {
        this.items = new LinkedList<>();
        this.context = context;
    }

    public void setData(List<NoticeItemBeen.DataDTO.ListDTO> objects) {
        // This branch runs only if items was set to null from outside; then the caller's list
        // itself becomes the backing list. Otherwise clear plus addAll copies the elements, and a
        // null argument throws.
        if (items == null) {
            items = objects;
        } else {
            items.clear();
            items.addAll(objects);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift after setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NoticeHolder holder;

        if (convertView == null) {
            // The row is inflated without a parent view.
            convertView = LinearLayout.inflate(context, R.layout.fm_noticeitem, null);
            holder = new NoticeHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was created by this method, so its tag is a NoticeHolder.
            holder = (NoticeHolder) convertView.getTag();
        }
        NoticeHolder.getTitleView(holder).setText(items.get(position).getTitle());
        NoticeHolder.getAuthorView(holder).setText(items.get(position).getAuthor());
        NoticeHolder.getTimeView(holder).setText(items.get(position).getTime());
        return convertView;
    }

    public static class NoticeHolder {
        private TextView titleView;
        private TextView authorView;
        private TextView timeView;

        public NoticeHolder(View itemView) {
            this.titleView = itemView.findViewById(R.id.notice_title);
            this.authorView = itemView.findViewById(R.id.notice_user);
            this.timeView = itemView.findViewById(R.id.notice_time);
        }

        public static TextView getTitleView(NoticeHolder holder) {
            return holder.titleView;
        }

        public static TextView getAuthorView(NoticeHolder holder) {
            return holder.authorView;
        }

        public static TextView getTimeView(NoticeHolder holder) {
            return holder.timeView;
        }

    }
}
