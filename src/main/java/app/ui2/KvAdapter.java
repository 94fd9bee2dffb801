/*
 * Lists key/value pairs as two-column rows, and the row at position 1 gets a red bold value built
 * by formatValue. Each holder records the value view's original colors and typeface when it is
 * created. onBindViewHolder restores them on every other row, because a recycled view may still
 * carry the highlight. The items list is kept by reference and read on each bind.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PublishDetailBinding;
import app.text.TextFormatter;

import com.dalmeto.ztd.bean.KVBean;

import java.util.ArrayList;

public class KvAdapter extends RecyclerView.Adapter<KvAdapter.KvViewHolder> {
    public FragmentActivity context;
    public ArrayList<KVBean> items;

    public KvAdapter(FragmentActivity context, ArrayList<KVBean> items) {
        this.context = context;
        this.items = items;
    }

    public static class KvViewHolder extends RecyclerView.ViewHolder {
        public PublishDetailBinding binding;
        private final ColorStateList defaultRightColors;
        private final Typeface defaultRightTypeface;

        public KvViewHolder(PublishDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultRightColors = binding.tvRight.getTextColors();
            this.defaultRightTypeface = binding.tvRight.getTypeface();
        }
    }

    /**
     * Passes "面议" whole as the middle part. Any other value is split into its first character and
     * the rest, e.g. "¥120" becomes "¥" and "120", and both go to TextFormatter with 17. The value
     * must be non-null and, unless it is that special string, non-empty.
     */
    public final CharSequence formatValue(String value) {
        if ("面议".equals(value)) {
            return TextFormatter.buildSizedText("", value, "", 17);
        } else {
            return TextFormatter.buildSizedText(value.substring(0, 1), value.substring(1), "", 17);
        }
    }

    @Override
    public void onBindViewHolder(KvViewHolder holder, int position) {
        holder.binding.tvLeft.setText(items.get(position).getKey());
        if (position == 1) {
            holder.binding.tvRight.setTextColor(Color.parseColor("#F02828"));
            holder.binding.tvRight.setTypeface(Typeface.DEFAULT_BOLD);
            holder.binding.tvRight.setText(formatValue(items.get(position).getValue()));
        } else {
            holder.binding.tvRight.setTextColor(holder.defaultRightColors);
            holder.binding.tvRight.setTypeface(holder.defaultRightTypeface);
            holder.binding.tvRight.setText(items.get(position).getValue());
        }
    }

    @Override
    public KvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublishDetailBinding bind = PublishDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        return new KvViewHolder(bind);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
