// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
// Only the members the app's pickers (app.ui.AreaPicker, CityPickerHelper) call.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.dalmeto.ztd.R;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list of the first one's current item, the third
 * the list of the second one's. returnData() reports the three positions.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel(R.id.options1);
        wheel2 = wheel(R.id.options2);
        wheel3 = wheel(R.id.options3);
        wheel1.setOnItemSelectedListener(position -> {
            fillSecond();
            fillThird();
        });
        wheel2.setOnItemSelectedListener(position -> fillThird());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setItems(options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond();
        fillThird();
    }

    private void fillSecond() {
        if (options2 != null && wheel1.getCurrentItem() < options2.size()) {
            wheel2.setItems(options2.get(wheel1.getCurrentItem()));
            wheel2.setCurrentItem(0);
        }
    }

    private void fillThird() {
        if (options3 != null && wheel1.getCurrentItem() < options3.size()
                && wheel2.getCurrentItem() < options3.get(wheel1.getCurrentItem()).size()) {
            wheel3.setItems(options3.get(wheel1.getCurrentItem()).get(wheel2.getCurrentItem()));
            wheel3.setCurrentItem(0);
        }
    }

    /**
     * Hands the current positions of the wheels to the builder's listener.
     */
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                wheel3.getCurrentItem(), null);
    }
}
