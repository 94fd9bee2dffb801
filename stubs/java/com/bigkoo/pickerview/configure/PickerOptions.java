// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
// Only the members the app's pickers (app.ui.TimePicker, AreaPicker, CityPickerHelper) call.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What a builder collects for its picker.
 */
public class PickerOptions {
    public final Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean isDialog;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public float lineSpacingMultiplier = 1.6F;
    public int itemsVisibleCount = 7;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];

    public PickerOptions(Context context) {
        this.context = context;
    }
}
