package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import base.BaseRecyclerAdapter;
import app.binding.ItemSupplyMsgBinding;
import app.text.DateFormatter;
import app.text.SpanHelper;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.msg.NoticeMsgBean;

/**
 * 整改通知消息展示适配器
 */
public class NoticeMsgAdapter extends BaseRecyclerAdapter<NoticeMsgBean.DataBean.ListBean, NoticeMsgAdapter.NoticeMsgHolder> {

    public NoticeMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public NoticeMsgAdapter.NoticeMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyMsgBinding binding = ItemSupplyMsgBinding.inflate(inflater, parent, false);
        return new NoticeMsgAdapter.NoticeMsgHolder(binding);
    }

    @Override
    public void onBindViewHolder(NoticeMsgAdapter.NoticeMsgHolder holder, int position) {
        final NoticeMsgBean.DataBean.ListBean listBean = dataList.get(position);
        // The blue " 查看详情>>" text follows the summary on the same line, with no line break before
        // it.
        holder.getBinding().contentText.setText(
                SpanHelper.createSpan(listBean.getSummary(), " 查看详情>>", "", ContextCompat.getColor(context, R.color.font_blue)));

        // The type label is the same fixed text for every row of this list.
        holder.getBinding().typeText.setText("整改通知");
        // The raw time is reformatted to the pattern "yyyy-MM-dd HH:mm:ss".
        holder.getBinding().msgDateText.setText(
                DateFormatter.formatDate(listBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.bg_circle_red);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A readStatus of 1 means read. Any other value shows a red dot right of the type label.
        // Both branches set the drawables, so a recycled row never keeps a stale dot.
        if (listBean.getReadStatus() == 1) {
            holder.getBinding().typeText.setCompoundDrawables(null, null, null, null);
        } else {
            holder.getBinding().typeText.setCompoundDrawables(null, null, drawable, null);
        }

        // Set again on every bind so the click reports this row's item and position.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            onItemClicked(listBean, position, view);
        });

    }

    /**
     * Does nothing while no item listener is set.
     */
    private void onItemClicked(NoticeMsgBean.DataBean.ListBean item, int position, View v) {
        if (null != listener) {
            listener.onItemClick(item, position);
        }
    }

    public static class NoticeMsgHolder extends BaseHolder {

        private final ItemSupplyMsgBinding binding;

        public NoticeMsgHolder(@NonNull ItemSupplyMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSupplyMsgBinding getBinding() {
            return binding;
        }
    }
}
