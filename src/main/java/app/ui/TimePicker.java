/*
 * Shows a date and time picker in a custom layout and reports the chosen moment to an
 * OnTimeSelectedListener as a string formatted with the caller's pattern. show maps pickerMode to
 * the visible columns, sets the range and the initial date, and builds the picker with
 * initTimeView wiring the layout and updateTitle tracking scrolls; it keeps the result in
 * timePicker. The sure button calls returnData, which routes the date through notifyTimeSelected
 * to the listener, while cancel and remove only dismiss.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    /**
     * Called without a null check in notifyTimeSelected, so it must be set before a date is
     * confirmed.
     */
    public OnTimeSelectedListener listener;

    /**
     * The picker this instance showed last; its button listeners act on it.
     */
    public TimePickerView timePicker;

    /**
     * Header view of the last built layout; initTimeView sets it and updateTitle rewrites it while
     * the user scrolls.
     */
    public TextView titleView;

    private void notifyTimeSelected(String pattern, Date date, View v) {
        String dateSelected = DateUtils.formatDateLocale(date, pattern);
        //when time of a row is selected from pickerView
        listener.onTimeSelected(dateSelected);
    }

    /**
     * show passes its title as title and its pathTitle as pattern, so the header shows title, or
     * pathTitle when title is empty.
     */
    private void initTimeView(Activity activity, String title, String pattern, View v) {
        TextView n_view_start_time_sure = v.findViewById(R.id.tv_sure);
        TextView n_view_start_time_cancel = v.findViewById(R.id.tv_cancel);
        titleView = v.findViewById(R.id.tv_time_title);
        TextView n_view_start_time_remove = v.findViewById(R.id.tv_remove);
        LinearLayout bottom = v.findViewById(R.id.bottom);

        bottom.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));

        if (TextUtils.isEmpty(title)) {
            titleView.setText(pattern);
        } else {
            titleView.setText(title);
        }
        n_view_start_time_sure.setOnClickListener(view -> {
            //点击确定后返回选择结果
            timePicker.returnData();
            //关闭pickerView
            timePicker.dismiss();
        });
        n_view_start_time_cancel.setOnClickListener(view -> {
            //点击取消后不返回选择结果
            timePicker.dismiss();
            //关闭pickerView
        });
        n_view_start_time_remove.setOnClickListener(view -> {
            timePicker.dismiss();
        });
    }

    /**
     * Replaces the header with the scrolled-to date as yyyy-MM-dd on each selection change,
     * whatever columns are shown.
     */
    private void updateTitle(Date date) {
        titleView.setText(DateUtils.formatDateLocale(date, "yyyy-MM-dd"));
    }

    public static TimePicker create() {
        return new TimePicker();
    }

    public TimePicker setListener(OnTimeSelectedListener listener) {

        this.listener = listener;
        return this;
    }

    public TimePicker show(Activity activity, String pathTitle, String title, String pattern, int pickerMode) {
        boolean[] type;
        // The six flags select the year, month, day, hour, minute and second columns in that
        // order, matching setLabel; mode 4 shows year to minute, 0 the date, 1 year and month, 3
        // hour and minute, and any other value all six.
        switch (pickerMode) {
            case 4: {
                type = new boolean[]{true, true, true, true, true, false};
            }
            break;
            case 0: {
                type = new boolean[]{true, true, true, false, false, false};
            }
            break;
            case 1: {
                type = new boolean[]{true, true, false, false, false, false};
            }
            break;
            case 3: {
                type = new boolean[]{false, false, false, true, true, false};
            }
            break;
            default: {
                type = new boolean[]{true, true, true, true, true, true};
            }
            break;
        }

        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间
        Calendar nowCalendar = Calendar.getInstance();
        //最小时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February of year 1 and the end below is 31
        // December 4000; the time of day keeps the current value.
        startDate.set(1, 1, 1);
        //最大时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(4000, 11, 31);

        // title is parsed with pattern for the initial selection; that value is used only when
        // title contains the month character 月, otherwise the picker starts at the current time.
        selectedDate.setTimeInMillis(DateUtils.parseToMillis(title, pattern));

        // This callback runs when the sure button calls returnData, and it formats the date with
        // pattern.
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, (date, v) -> {
            notifyTimeSelected(pattern, date, v);
        });

        if (title.contains("月")) {
            builder.setDate(selectedDate);
        } else {
            builder.setDate(nowCalendar);
        }
        builder.setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_timer_picker, v -> initTimeView(activity, title, pathTitle, v))
                .setType(type)
                .isDialog(false)
                .setTimeSelectChangeListener(this::updateTitle)
                .setTextColorCenter(Color.RED)
                .setContentTextSize(Gravity.CENTER)
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(5)
                .setLabel("年", "月", "日", "时", "分", "");

        // The field is overwritten on each show, and the layout's button lambdas read the field,
        // so they act on the picker built last.
        timePicker = builder.build();
        timePicker.show();
        return this;
    }

}
