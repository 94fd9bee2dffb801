/*
 * Shows a list of option strings for multiple choice. Checked state is kept by row index in
 * checkedStates, which setData rebuilds with every index false; MsgDetailAdapter changes the map
 * and asks for row updates. Taps are only forwarded to the listener with the option text and
 * index, so the listener decides whether a row becomes checked.
 */
package app.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding.OptionMultipleItemBinding;

import com.dalmeto.lib.framework.base.BaseHolder;

import base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionAdapter extends BaseRecyclerAdapter<String, OptionAdapter.OptionHolder> {
    public final boolean enabled;
    /**
     * Null until setData is first called; binding unboxes these values, so setData must run before
     * any row is bound.
     */
    public HashMap<Integer,Boolean> checkedStates;


    public OptionAdapter(Context context, boolean enabled) {
        super(context);
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        holder.binding.checkBox.setEnabled(enabled);
        holder.binding.icon.setEnabled(enabled);
        holder.binding.container.setEnabled(enabled);
        holder.binding.checkBox.setText(dataList.get(position));
        // Checked rows are shown through the selected state of both the box and the icon.
        holder.binding.checkBox.setSelected(checkedStates.get(position));
        holder.binding.icon.setSelected(checkedStates.get(position));
        holder.binding.container.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionMultipleItemBinding binding = OptionMultipleItemBinding.inflate(inflater, parent, false);
        return new OptionHolder(binding);
    }

    /**
     * Rebuilt after the base call so the map has exactly one entry per item in the new list; any
     * earlier checks are lost.
     */
    @Override
    public void setData(java.util.List<String> newBeans, boolean resetList) {
        super.setData(newBeans, resetList);
        resetCheckedStates();
    }

    public void resetCheckedStates() {
        checkedStates = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(dataList.get(position), position);
        }
    }

    public static class OptionHolder extends BaseHolder {
        public final OptionMultipleItemBinding binding;
        public OptionHolder(OptionMultipleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
