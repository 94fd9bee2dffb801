/*
 * Binds key and color pairs into rows: each row's swatch is tinted with the value parsed as an int
 * color, and the key is shown as text.
 */
package app.ztd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.bean.KVBean;

import base.BaseRecyclerAdapter;
import binding.ItemKeyValueBinding;

public class KeyValueAdapter extends BaseRecyclerAdapter<KVBean, KeyValueAdapter.KeyValueHolder> {

    public KeyValueAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(KeyValueHolder holder, int position) {

        KVBean item = dataList.get(position);

        // mutate gives this view its own drawable state, so the color does not spread to other
        // views sharing the background.
        GradientDrawable backgroundGradientDrawable = (GradientDrawable) holder.binding.colorView.getBackground().mutate();
        // The value must be decimal integer text; parseInt throws NumberFormatException otherwise.
        backgroundGradientDrawable.setColor(Integer.parseInt(item.getValue()));
        holder.binding.keyText.setText(item.getKey());

    }

    @Override
    public KeyValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemKeyValueBinding binding = ItemKeyValueBinding.inflate(inflater);
        return new KeyValueHolder(binding);
    }

    public static class KeyValueHolder extends BaseHolder {

        private ItemKeyValueBinding binding;

        public KeyValueHolder(ItemKeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
