// Stand-in for WheelView's com.contrarywind.interfaces.IPickerViewData, which no reachable registry
// serves: an item that tells the wheel the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
