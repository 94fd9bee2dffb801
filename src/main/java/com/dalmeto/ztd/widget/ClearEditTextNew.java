/*
 * Behaves exactly like ClearEditText and only gives layouts a separate class name to use.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 政策搜索页使用的带清除图标的输入框
 */
public class ClearEditTextNew extends ClearEditText {
    public ClearEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
