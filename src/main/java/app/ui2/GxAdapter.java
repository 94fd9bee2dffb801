/*
 * Binds entries to rows that show a tagged title and a time. The entry's type is put in front of
 * its title, and the first two characters are drawn as a colored badge at 13dp while the rest
 * stays at 15sp. The badge color depends on whether the type equals "供应". Clicks pass the item and
 * its bound position to the shared listener.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import base.BaseRecyclerAdapter;
import app.binding.ItemGongDataBinding;
import app.text.ColoredSpan;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.bean.GXBean;

public class GxAdapter extends BaseRecyclerAdapter<GXBean.DataBean, GxAdapter.GxViewHolder> {
    public final Activity activity;

    public GxAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(GxViewHolder holder, int position) {
        GXBean.DataBean item = dataList.get(position);
        String text = item.getType() + item.getTitle();
        holder.binding.title.setTextSize(15);
        SpannableString ss = new SpannableString(text);
        // Every other type value gets the blue badge instead.
        if ("供应".equals(item.getType())) {
            ss.setSpan(new ColoredSpan(Color.parseColor("#FF9C00"), Color.parseColor("#FFFFFF"), false), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new ColoredSpan(Color.parseColor("#2E6BDE"), Color.parseColor("#FFFFFF"), false), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Both spans cover indices 0 to 2, so the combined text needs at least two characters, and
        // the badge lines up with the type only when the type is two characters long.
        ss.setSpan(new AbsoluteSizeSpan(13, true), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.title.setText(ss);
        holder.binding.time.setText(item.getTime());
        holder.binding.getRootView().setOnClickListener((v) -> {
            if (null != listener) {
                listener.onItemClick(item, position);
            }
        });
    }


    @Override
    public GxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GxViewHolder(ItemGongDataBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class GxViewHolder extends BaseHolder {
        public ItemGongDataBinding binding;

        public GxViewHolder(ItemGongDataBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
