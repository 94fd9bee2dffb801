// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
// Only the members the app's pickers (app.ui.TimePicker, AreaPicker, CityPickerHelper) call.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
