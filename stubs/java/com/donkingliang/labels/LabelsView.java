// Stand-in for LabelsView (com.donkingliang.labels.LabelsView), which no reachable registry serves.
// Only the members the app's code calls; written from its callers. The XML attribute app:selectType
// (values/libs.xml) sets how taps select labels.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one TextView per label, wrapped into lines (at most maxLines lines when maxLines > 0).
 * Taps go to the click listener; with a selectType other than NONE they also select labels and
 * report the change.
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private static final int NONE = 1, SINGLE = 2, SINGLE_IRREVOCABLY = 3, MULTI = 4;

    private final int selectType;
    private final int wordMargin;
    private final int lineMargin;
    private int maxLines;
    private final ArrayList<Object> labels = new ArrayList<>();
    private final ArrayList<Integer> selects = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        // Only app:selectType is read from XML in this stub; the library's LabelsView also takes
        // its label text size and colour, background, word and line margins and maxLines from XML
        // attributes. This stub fixes those in code instead: 8 dp margins, 14 sp dark-grey text
        // and its own rounded background.
        selectType = a.getInt(R.styleable.LabelsView_selectType, NONE);
        a.recycle();
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selects.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                TextView label = new TextView(getContext());
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setTextColor(Color.DKGRAY);
                label.setPadding(dp(10), dp(5), dp(10), dp(5));
                label.setBackground(labelBackground());
                label.setText(provider.getLabelText(label, i, data.get(i)));
                final int position = i;
                label.setOnClickListener(v -> onLabelTapped((TextView) v, position));
                labels.add(data.get(i));
                addView(label);
            }
        }
    }

    /**
     * Marks the labels at these positions selected, without reporting a change.
     */
    public void setSelects(List<Integer> positions) {
        if (selectType == NONE) return;
        clearSelects();
        for (int position : positions) {
            if (position < getChildCount() && !selects.contains(position)) {
                // There is no maxSelect limit here. In MULTI mode, every valid position in the
                // list is selected, while the library's LabelsView can cap multi-selection with
                // maxSelect.
                if (selectType != MULTI && !selects.isEmpty()) break;
                selects.add(position);
                getChildAt(position).setSelected(true);
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    private void onLabelTapped(TextView label, int position) {
        if (selectType != NONE) {
            boolean selected = selects.contains(position);
            if (selected && selectType != SINGLE_IRREVOCABLY) {
                select(position, false);
            } else if (!selected) {
                if (selectType != MULTI) {
                    for (Integer other : new ArrayList<>(selects)) {
                        select(other, false);
                    }
                }
                select(position, true);
            }
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, labels.get(position), position);
        }
    }

    private void select(int position, boolean select) {
        if (select) {
            selects.add(position);
        } else {
            selects.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    private void clearSelects() {
        for (int position : selects) {
            getChildAt(position).setSelected(false);
        }
        selects.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lines = 1, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                if (maxLines > 0 && lines == maxLines) break;
                lines++;
                height += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + wordMargin;
            width = Math.max(width, x - wordMargin);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lines = 1, lineHeight = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                hidden |= maxLines > 0 && lines == maxLines;
                lines++;
                y += lineHeight + lineMargin;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            if (hidden) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private StateListDrawable labelBackground() {
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(dp(4));
        normal.setStroke(dp(1), Color.LTGRAY);
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(dp(4));
        selected.setColor(Color.parseColor("#306BE0"));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[0], normal);
        return background;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
