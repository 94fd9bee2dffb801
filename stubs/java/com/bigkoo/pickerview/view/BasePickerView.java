// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
// Only the members the app's pickers (app.ui.TimePicker, AreaPicker, CityPickerHelper) call.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import app.picker.PickerAnimations;

/**
 * The picker's layout, shown over the activity's content at the bottom above a dimmed backdrop (a
 * tap on the backdrop closes it), or in a dialog.
 */
public class BasePickerView {
    protected final PickerOptions options;
    private final FrameLayout rootView;
    protected final View contentView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, rootView, false);
        contentView.setClickable(true);
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /**
     * The wheel with this id in the layout, set up with the builder's text options.
     */
    protected WheelView wheel(int id) {
        WheelView wheel = contentView.findViewById(id);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        return wheel;
    }

    public void show() {
        if (options.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.setContentView(rootView);
            }
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(rootView);
            contentView.startAnimation(AnimationUtils.loadAnimation(options.context,
                    PickerAnimations.getSlideAnimation(Gravity.BOTTOM, true)));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
