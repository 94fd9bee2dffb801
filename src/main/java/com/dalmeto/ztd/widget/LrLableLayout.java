/*
 * Compound row view that inflates a layout into itself, binds a key label, a value text, a divider
 * and optional left and right images, and styles them once from XML attributes during
 * construction. Every constructor routes into init. init reads the LrLable attributes and applies
 * text, size, color, padding, divider visibility and drawables. After that, the setters and
 * getters work directly on the bound child views. Value text set through init or setContent
 * carries a trailing space that getContent trims off again.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmeto.ztd.R;

import androidx.core.content.ContextCompat;

public class LrLableLayout extends RelativeLayout {
    @BindView(R.id.tv_key)
    public TextView mTvKey;
    @BindView(R.id.et_value)
    public TextView mEtValue;
    @BindView(R.id.line)
    public View vLine;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    /**
     * Holds the value text color read at init, with font_black as the default. setContent
     * reapplies it each time it stores non-empty text.
     */
    public int valueColor;

    public LrLableLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LrLableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LrLableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        try {
            // With attachToRoot true, the inflated children are added to this view and v is this
            // view itself. Binding against v therefore finds the ids of the inflated layout.
            View v = LayoutInflater.from(context).inflate(R.layout.view_lr_lable_layout, this, true);
            ButterKnife.bind(this, v);

            // Attributes are read by their position in the LrLable styleable array. An absent
            // color or dimension falls back to the default given in each call.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LrLable);
            Resources r = context.getResources();
            CharSequence key = ta.getText(4);
            int keyTextColor = ta.getColor(5, r.getColor(R.color.font_black));
            int keyTextSize = ta.getDimensionPixelSize(6, 0);
            CharSequence value = ta.getText(14);
            valueColor = ta.getColor(13, r.getColor(R.color.font_black));
            boolean hideLine = ta.getBoolean(3, false);
            int valueTextSize = ta.getDimensionPixelSize(17, 0);
            int keyPaddingTop = ta.getDimensionPixelSize(11, 0);
            int keyPaddingBottom = ta.getDimensionPixelSize(10, 0);

            Drawable keyDrawable = ta.getDrawable(7);
            Drawable valueDrawable = ta.getDrawable(16);
            Drawable imgLeft = ta.getDrawable(8);
            Drawable imgRight = ta.getDrawable(12);

            if (!TextUtils.isEmpty(key)) {
                mTvKey.setText(key);
            }
            // A size of 0, the default when the attribute is absent, keeps the size from the
            // layout. Any other pixel value is applied unscaled.
            if (keyTextSize != 0) {
                mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            }
            mTvKey.setTextColor(keyTextColor);
            // Padding is set on all four sides, so any left and right padding from the layout
            // becomes 0.
            mTvKey.setPadding(0, keyPaddingTop, 0, keyPaddingBottom);

            if (!TextUtils.isEmpty(value)) {
                // The trailing space is stored as part of the text. getContent trims it, but code
                // that reads mEtValue directly sees it.
                mEtValue.setText(value + " ");
            }
            if (valueTextSize != 0) {
                mEtValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
            }
            mEtValue.setTextColor(valueColor);

            if (hideLine) {
                vLine.setVisibility(GONE);
            } else {
                vLine.setVisibility(VISIBLE);
            }

            if (null != keyDrawable)
                mTvKey.setCompoundDrawablesWithIntrinsicBounds(keyDrawable, null, null, null);
            if (null != valueDrawable)
                mEtValue.setCompoundDrawablesWithIntrinsicBounds(null, null, valueDrawable, null);
            // The image drawables were already fetched into locals, so recycling here does not
            // affect the steps below. Those locals shadow the fields, which is why the views are
            // reached through this.
            ta.recycle();

            // Each image view is shown only when its attribute supplied a drawable. Otherwise it
            // is GONE and takes no space.
            if (imgLeft != null) {
                this.imgLeft.setVisibility(View.VISIBLE);
                this.imgLeft.setImageDrawable(imgLeft);
            } else {
                this.imgLeft.setVisibility(View.GONE);
            }

            if (imgRight != null) {
                this.imgRight.setVisibility(View.VISIBLE);
                this.imgRight.setImageDrawable(imgRight);
            } else {
                this.imgRight.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any failure, including inflation or binding, is only printed. The child fields may
            // then stay null: getContent and getKey check for that, the setters do not.
            e.printStackTrace();
        }

    }



    /**
     * Only hides the image. false makes it INVISIBLE, which keeps its space. true leaves the
     * visibility as it is, so it cannot reshow an image hidden as GONE.
     */
    public void setImgRightShown(boolean shown){
        if(!shown){
            imgRight.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns the value text with surrounding whitespace removed. For example, a stored "12.5 "
     * yields "12.5", and the result is empty when binding never happened.
     */
    public String getContent() {
        if (mEtValue == null) return "";
        return mEtValue.getText().toString().trim();
    }

    public String getKey() {
        if (mTvKey == null) return "";
        return mTvKey.getText().toString().trim();
    }

    /**
     * Null or empty content is ignored and the previous text stays. Otherwise the text is stored
     * with a trailing space and the color goes back to valueColor, replacing any color set by
     * setContentColor.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mEtValue.setText(content + " ");
            if (!"\u9009\u62e9".equals(content)) {
                mEtValue.setTextColor(valueColor);
            } else {
                mEtValue.setTextColor(valueColor);
            }
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setContentColor(int colorId) {
        mEtValue.setTextColor(getResources().getColor(colorId));
    }

    public void setImgRightListener(OnClickListener listener) {
        imgRight.setOnClickListener(listener);
    }

    /**
     * An id of 0 hides the image as GONE. Any other id only swaps the drawable and leaves
     * visibility unchanged, so an image hidden at init stays hidden.
     */
    public void setImgRightRes(int resId) {
        if (resId == 0) {
            imgRight.setVisibility(View.GONE);
            return;
        }
        imgRight.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            mTvKey.setText(key);
        }
    }

    /**
     * Unlike setContent, stores the text without a trailing space and keeps the current color.
     */
    public void setTimeContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mEtValue.setText(content);
        }
    }

    public void setValueBg(Drawable d) {
        mEtValue.setBackground(d);
    }

    /**
     * Passing nulls for the other sides also clears any left, top or bottom compound drawable on
     * the value text.
     */
    public void setValueRightIcon(int resId) {
        Drawable d = getResources().getDrawable(resId);
        if (d != null) {
            mEtValue.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        }

    }
}
