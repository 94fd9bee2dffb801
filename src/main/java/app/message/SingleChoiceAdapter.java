/*
 * Shows option strings for single choice, marking only the row whose index equals
 * selectedPosition. Taps are forwarded to the listener, which calls setSelectedPosition to move
 * the mark; the adapter does not change its own selection on a tap.
 */
package app.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding.OptionSingleBinding;

import com.dalmeto.lib.framework.base.BaseHolder;

import base.BaseRecyclerAdapter;

public class SingleChoiceAdapter extends BaseRecyclerAdapter<String, SingleChoiceAdapter.SingleChoiceHolder> {
    public final boolean enabled;
    /**
     * -1 means no row is selected, because no row has that index.
     */
    public int selectedPosition = -1;

    public SingleChoiceAdapter(Context context, boolean enabled) {
        super(context);
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(SingleChoiceHolder holder, int position) {
        holder.binding.label.setEnabled(enabled);
        holder.binding.image.setEnabled(enabled);
        holder.binding.container.setEnabled(enabled);
        holder.binding.label.setText(dataList.get(position));
        // Only the row whose index equals selectedPosition is drawn as selected.
        holder.binding.image.setSelected(selectedPosition == position);
        holder.binding.container.setOnClickListener(v -> onItemClick(position, v));

    }

    @Override
    public SingleChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionSingleBinding binding = OptionSingleBinding.inflate(inflater, parent, false);
        return new SingleChoiceHolder(binding);
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            String bean = dataList.get(position);
            listener.onItemClick(bean, position);
        }
    }

    /**
     * Redraws every row, so the old selection is cleared and the new one is drawn in the same
     * pass.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class SingleChoiceHolder extends BaseHolder {
        public final OptionSingleBinding binding;
        public SingleChoiceHolder(OptionSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
