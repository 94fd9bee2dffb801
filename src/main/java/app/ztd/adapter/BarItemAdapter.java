/*
 * Shows bar items as rows with a label, a value and a horizontal progress bar. The bar's width,
 * not its progress, shows the value relative to the first item. The chart type given at
 * construction sets the label weight, whether a share of the total follows the value, and which
 * progress drawable is used. Widths are applied after layout, using a width shared through an
 * adapter field that is set when row 0 is laid out.
 */
package app.ztd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ZtdBarItemBean;

import base.BaseRecyclerAdapter;
import app.binding.BarListItemBinding;
import app.text.SpanHelper;

public class BarItemAdapter extends BaseRecyclerAdapter<ZtdBarItemBean, BarItemAdapter.BarItemHolder> {

    private String chartType;
    private String totalValue;

    public BarItemAdapter(Context context, String chartType, String partitionTotalValue) {
        super(context);
        this.chartType = chartType;
        this.totalValue = partitionTotalValue;
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(BarItemHolder holder, final int position) {

        final ZtdBarItemBean barBean = dataList.get(position);
        // Every row scales against item 0; values are strings, and Float.parseFloat throws on null
        // or non-numeric text.
        final float firstValue = Float.parseFloat(dataList.get(0).getBarValue());

        final float value = Float.parseFloat(barBean.getBarValue());
        holder.binding.xPosText.setText(barBean.getBarCoordinateName());
        final int percent = Math.round(value / firstValue * 100);
        // Progress is pinned full so the drawable fills the bar, and only the width set later
        // shows the size.
        holder.binding.progressBar.setProgress(100);

        // For this chart type the label gets weight 3, and the value is followed by the
        // SpanHelper.percent result for the value and the total, in parentheses with a percent
        // sign.
        if (TextUtils.equals(chartType, "\u8f6e\u6b21\u5206\u5e03")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.xPosText.getLayoutParams();
            layoutParams.weight = 3;
            holder.binding.xPosText.setLayoutParams(layoutParams);

            holder.binding.valueText.setText(barBean.getBarValue() + "(" + SpanHelper.percent(barBean.getBarValue(), String.valueOf(totalValue)) + "%)");

        } else {
            holder.binding.valueText.setText(barBean.getBarValue());
        }
        if (TextUtils.equals(chartType, "\u8f6e\u6b21\u5206\u5e03")) {
            holder.binding.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.progressbar_h2));
        } else if (TextUtils.equals(chartType, "\u6295\u8d44\u91d1\u989d\u5206\u5e03\uff08\u4e07\u5143\uff09")) {
            holder.binding.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.progressbar_h1));
        } else {
            holder.binding.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.progressbar_h));
        }
        holder.binding.progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener keeps the callback to one run per bind, even though later
                // layout passes fire again.
                holder.binding.progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.binding.progressBar.getLayoutParams();
                if (position == 0) {
                    // Row 0 records its holder's starting width; other rows depend on this running
                    // first, since a firstWidth of 0 yields a width of 1.
                    firstWidth = holder.baseWidth;
                }

                // For example, firstValue 200, value 50 and firstWidth 400 give 100.
                int scaledWidth = (int) (firstWidth * (value / firstValue));
                // A zero result becomes 1, so a tiny value still leaves a visible bar.
                if (scaledWidth == 0)
                    scaledWidth = 1;
                linearParams.width = scaledWidth;
                holder.binding.progressBar.setLayoutParams(linearParams);

            }
        });

    }

    private int firstWidth;

    @Override
    public BarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BarListItemBinding ULBinding = BarListItemBinding.inflate(inflater, parent, false);
        return new BarItemHolder(ULBinding);
    }

    public static class BarItemHolder extends BaseHolder {

        private BarListItemBinding binding;
        private int baseWidth;

        public BarItemHolder(BarListItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Taken from the inflated layout parameters before any bind resizes this holder's bar.
            this.baseWidth = binding.progressBar.getLayoutParams().width;
        }
    }
}
