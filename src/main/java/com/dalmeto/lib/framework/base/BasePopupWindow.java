/*
 * PopupWindow subclass that changes drop-down placement on Android 7.0. It also adds a helper that
 * stretches another popup down to the screen bottom before showing it below an anchor.
 */
package com.dalmeto.lib.framework.base;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // On API 24 only, placement uses absolute window position: an anchor at y 300 that is
            // 100 tall, with yoff 10, puts the popup's top at 410, and xoff counts from the
            // window's left edge.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(PopupWindow mPopWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height is the display height minus the anchor's visible bottom, for example 1920
            // minus 400 gives 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopWindow.setHeight(height);
            mPopWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            mPopWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

}
