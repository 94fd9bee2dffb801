package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import app.log.b;

import h2.c;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    public OnTimeSelectedListener listener;

    /**
     * This field is static, so the button listeners of any instance act on the picker that was
     * shown last.
     */
    @SuppressLint("StaticFieldLeak")
    public static c timePicker;

    public TextView titleView;

    private void notifyTimeSelected(String pattern, Date date, View v) {
        String dateSelected = DateUtils.formatDateLocale(date, pattern);
        //when time of a row is selected from pickerView
        listener.onTimeSelected(dateSelected);
    }

    private void initTimeView(Activity activity, String title, String pattern, View v) {
        TextView n_view_start_time_sure = (TextView) v.findViewById(R.id.tv_sure);
        TextView n_view_start_time_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        titleView = (TextView) v.findViewById(R.id.tv_time_title);
        TextView n_view_start_time_remove = (TextView) v.findViewById(R.id.tv_remove);
        LinearLayout bottom = (LinearLayout) v.findViewById(R.id.bottom);

        bottom.setPadding(0, 0, 0, b.b(activity));

        if (TextUtils.isEmpty(title)) {
            titleView.setText(pattern);
        } else {
            titleView.setText(title);
        }
        n_view_start_time_sure.setOnClickListener(view -> {
            //点击确定后返回选择结果
            timePicker.A();
            //关闭pickerView
            timePicker.f();
        });
        n_view_start_time_cancel.setOnClickListener(view -> {
            //点击取消后不返回选择结果
            timePicker.f();
            //关闭pickerView
        });
        n_view_start_time_remove.setOnClickListener(view -> {
            timePicker.f();
        });
    }

    /**
     * This always uses yyyy-MM-dd, whatever pattern was given to show().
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
        // The six flags line up with the unit labels "年","月","日","时","分","". Mode 4 shows up to
        // minutes, 0 shows the date, 1 shows year and month, 3 shows hour and minute. Any other
        // mode shows all six columns.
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
        // Calendar months are zero-based, so this is year 1, February 1. The end date below is
        // December 31, 4000.
        startDate.set(1, 1, 1);
        //最大时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(4000, 11, 31);

        selectedDate.setTimeInMillis(DateUtils.parseToMillis(title, pattern));

        d2.b builder = new d2.b(activity, (date, v) -> {
            notifyTimeSelected(pattern, date, v);
        });

        // The parsed title is the first selection only when it contains "月". Otherwise the current
        // time is selected first.
        if (title.contains("月")) {
            builder.d(selectedDate);
        } else {
            builder.d(nowCalendar);
        }
        builder.i(startDate, endDate)
                .g(R.layout.view_timer_picker, v -> initTimeView(activity, title, pathTitle, v))
                .l(type)
                .b(false)
                .k(this::updateTitle)
                .j(Color.RED)
                .c(Gravity.CENTER)
                .h(3.0F)
                .e(5)
                .f("年", "月", "日", "时", "分", "");

        timePicker = builder.a();
        timePicker.u();
        return this;
    }

}
