/*
 * Fills one ListView row per meeting with its time, its address and a title whose prefix and
 * colors depend on the meeting's state text. setMeetings copies the given entries into the
 * adapter's own list and refreshes; getView reuses rows through a ViewHolder kept in the view tag.
 * States are matched by substring tests in a fixed order, so the first branch whose text occurs
 * wins.
 */
package meeting;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ColoredSpan;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.meeting.MeetingListBeen;

import java.util.LinkedList;
import java.util.List;

/*
 * 会议列表界面适配器
 */

public class MeetingListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts as an empty list so getCount and setMeetings work before any data arrives.
     */
    public List<MeetingListBeen.Data> meetings = new LinkedList<>();

    public MeetingListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must not be null, because addAll on it would throw; while the field is
     * non-null, the passed list itself is not kept, only its entries.
     */
    public void setMeetings(List<MeetingListBeen.Data> meetings) {
        if (null == this.meetings) {
            this.meetings = meetings;
        } else {
            this.meetings.clear();
            this.meetings.addAll(meetings);
        }

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Reports zero rows if the field has been set to null.
        return null == meetings ? 0 : meetings.size();
    }

    @Override
    public Object getItem(int i) {
        return meetings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so they change when the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_meeting, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Title color and unread marker are reset on every bind, because a recycled view still
        // carries the values of the row it showed before.
        ViewHolder.getTitleView(holder).setTextColor(Color.parseColor("#333333"));
        ViewHolder.getUnreadView(holder).setVisibility(View.GONE);
        ViewHolder.getTimeView(holder).setText(meetings.get(i).getTime());
        ViewHolder.getPositionView(holder).setText(meetings.get(i).getAddress());

        SpannableString spannableString = null;

        // A null state shows a fixed warning text; the span from 0 to 9 colors its first nine
        // characters, all but the final period.
        if (null == meetings.get(i).getState()) {
            spannableString = new SpannableString("问题数据，请勿点击.");
            spannableString.setSpan(new ColoredSpan(Color.parseColor("#EF4E4E"), Color.parseColor("#EF4E4E"), true),
                    0, 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


            //根据状态设置Item
        } else if (meetings.get(i).getState().contains("待反馈")) {//待反馈

            // Rows awaiting feedback show the unread marker and the plain title with no prefix.
            ViewHolder.getUnreadView(holder).setVisibility(View.VISIBLE);
            spannableString = new SpannableString(meetings.get(i).getTitle());
            spannableString.setSpan(new ColoredSpan(Color.parseColor("#00AD76"), Color.parseColor("#ffffff"), false),
                    0, 0, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        } else if (meetings.get(i).getState().contains("进行中")) {//进行中

            // The three-character state prefix goes in front of the title, and the span from 0 to
            // 3 colors exactly that prefix; a title "A" gives "进行中A" with only the first three
            // characters colored.
            spannableString = new SpannableString("进行中" + meetings.get(i).getTitle());
            spannableString.setSpan(new ColoredSpan(Color.parseColor("#00AD76"), Color.parseColor("#ffffff"), false), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (meetings.get(i).getState().contains("未开始")
                || meetings.get(i).getState().contains("已报名，待参加")) {//未开始

            // The not-started state and the registered-awaiting state share one blue prefix style.
            spannableString = new SpannableString("未开始" + meetings.get(i).getTitle());
            spannableString.setSpan(new ColoredSpan(Color.parseColor("#2E6BDE"), Color.parseColor("#2E6BDE"), true), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (meetings.get(i).getState().contains("已结束")) {//已结束

            if ("十分抱歉，该会议已被取消".equals(meetings.get(i).getState())) {

                ViewHolder.getTitleView(holder).setTextColor(Color.parseColor("#777777"));
                spannableString = new SpannableString(meetings.get(i).getTitle());
                spannableString.setSpan(new ColoredSpan(Color.parseColor("#2E6BDE"), Color.parseColor("#2E6BDE"), true), 0, 0, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {

                spannableString = new SpannableString("已结束" + meetings.get(i).getTitle());
                spannableString.setSpan(new ColoredSpan(Color.parseColor("#BFBFBF"), Color.parseColor("#ffffff"), false), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } else if (meetings.get(i).getState().contains("未报名参加")) {//未报名参加

            // Meetings the user did not register for show a gray title with no prefix.
            ViewHolder.getTitleView(holder).setTextColor(Color.parseColor("#777777"));
            spannableString = new SpannableString(meetings.get(i).getTitle());
            spannableString.setSpan(new ColoredSpan(Color.parseColor("#2E6BDE"), Color.parseColor("#2E6BDE"), true), 0, 0, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        // If no branch matched, spannableString is still null and setText leaves the title empty.
        ViewHolder.getTitleView(holder).setText(spannableString);

        return convertView;
    }

    /**
     * Caches the row's four views so getView does not look them up again on each bind.
     */
    public class ViewHolder {
        public TextView titleView;
        public final View unreadView;
        public TextView timeView;
        public TextView positionView;

        public ViewHolder(final View convertView) {
            titleView = convertView.findViewById(R.id.meeting_item_title);
            positionView = convertView.findViewById(R.id.meeting_item_position);
            timeView = convertView.findViewById(R.id.meeting_item_time);
            unreadView = convertView.findViewById(R.id.meetinglist_item_unread);
        }

        public static TextView getTitleView(ViewHolder holder) {
            return holder.titleView;
        }

        public static View getUnreadView(ViewHolder holder) {
            return holder.unreadView;
        }

        public static TextView getTimeView(ViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getPositionView(ViewHolder holder) {
            return holder.positionView;
        }
    }
}
