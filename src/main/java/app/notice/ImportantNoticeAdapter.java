package app.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.SpannedTextFactory;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.notice.ImportantBeen;

import app.ui.DateUtils;

import java.util.LinkedList;
import java.util.List;

public class ImportantNoticeAdapter extends BaseAdapter {
    private Context context;
    List<ImportantBeen.Data.List> items;

    public ImportantNoticeAdapter(Context context) {
        this.items = new LinkedList<>();
        this.context = context;
    }

    /**
     * The constructor sets items, so normally the new contents are copied into the adapter's own
     * list and the caller's list is not kept; a null argument makes addAll throw.
     */
    public void setData(List<ImportantBeen.Data.List> objects) {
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
        // Position doubles as the id, so ids change whenever setItems reorders or replaces rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImportantNoticeHolder holder;

        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.fm_noticeitem, null);
            holder = new ImportantNoticeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImportantNoticeHolder) convertView.getTag();
        }
        // readStatus 0 puts a red circle image, padded by single spaces, before the title; any
        // other value shows the plain title.
        if (items.get(position).getReadStatus() == 0){
            SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
            builder.setText(" ");
            builder.setVerticalAlign(false);
            builder.setImageResId(R.drawable.bg_circle_red);
            builder.setText(" ");
            builder.setText(items.get(position).getTitle());
            ImportantNoticeHolder.getTitleView(holder).setText(builder.build());
        }else {
            SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
            builder.setText(items.get(position).getTitle());
            ImportantNoticeHolder.getTitleView(holder).setText(builder.build());
        }
        ImportantNoticeHolder.getPublisherView(holder).setText(items.get(position).getPublisher());
        ImportantNoticeHolder.getTimeView(holder).setText(DateUtils.formatDate(items.get(position).getTime(),"yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    /**
     * Holds the three child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ImportantNoticeHolder {
        private TextView titleView;
        private TextView publisherView; //发布人
        private TextView timeView;

        public ImportantNoticeHolder(View itemView) {
            this.titleView = itemView.findViewById(R.id.notice_title);
            this.publisherView = itemView.findViewById(R.id.notice_user);
            this.timeView = itemView.findViewById(R.id.notice_time);
        }

        public static TextView getTitleView(ImportantNoticeHolder holder) {
            return holder.titleView;
        }

        public static TextView getPublisherView(ImportantNoticeHolder holder) {
            return holder.publisherView;
        }

        public static TextView getTimeView(ImportantNoticeHolder holder) {
            return holder.timeView;
        }

    }
}
