/*
 * Sets a view's width and height in its layout params. setLayoutSize and setViewSize are aliases
 * of setSize.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * 修改控件的宽高
 */
public class ViewSizeHelper {

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view that has never been attached has no params, so plain ViewGroup.LayoutParams
            // are made. setLayoutParams then requests a new layout.
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setLayoutSize(View view, int width, int height) {
        setSize(view, width, height);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }
}
