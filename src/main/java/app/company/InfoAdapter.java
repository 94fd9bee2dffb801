/*
 * Binds supply and demand posts to a title and a time. The first two characters of the title are
 * styled as a smaller, colored type label, and a row click is forwarded to the base listener with
 * the item and its position.
 */
package app.company;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ColoredSpan;

import com.dalmeto.ztd.bean.GXBean;

import app.binding.ItemGongDataBinding;
import base.BaseRecyclerAdapter;

public class InfoAdapter extends BaseRecyclerAdapter<GXBean.DataBean, InfoAdapter.InfoHolder> {

    public final Activity activity;

    public InfoAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void dispatchClick(GXBean.DataBean data, int position, View view) {
        if (listener != null) {
            listener.onItemClick(data, position);
        }
    }

    @Override
    public void onBindViewHolder(InfoHolder holder, int position) {
        GXBean.DataBean data = dataList.get(position);
        // The type comes first, so the spans on 0..2 cover exactly the type when it has two
        // characters, as "供应" does. The combined text needs at least two characters for setSpan.
        String str = data.getType() + data.getTitle();
        holder.binding.title.setTextSize(15);
        SpannableString spannableString = new SpannableString(str);
        // Only the type "供应" gets the #FF9C00 span; every other type, including null, gets
        // #2E6BDE.
        if ("供应".equals(data.getType())) {
            ColoredSpan span = new ColoredSpan(Color.parseColor("#FF9C00"),
                    Color.parseColor("#FFFFFF"), false);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ColoredSpan span = new ColoredSpan(Color.parseColor("#2E6BDE"),
                    Color.parseColor("#FFFFFF"), false);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The true flag makes 13 a dip size, smaller than the 15 set on the whole title, so the
        // type label reads smaller than the title text.
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan1, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.title.setText(spannableString);
        holder.binding.time.setText(data.getTime());

        // The click reports the item and position captured at this bind.
        holder.binding.getRootView().setOnClickListener(v -> dispatchClick(data, position, v));
    }

    @Override
    public InfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGongDataBinding binding = ItemGongDataBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new InfoHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class InfoHolder extends RecyclerView.ViewHolder {

        public final ItemGongDataBinding binding;

        public InfoHolder(ItemGongDataBinding itemView) {
            super(itemView.getRootView());
            this.binding = itemView;
        }
    }
}
