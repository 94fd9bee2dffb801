package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import base.BaseRecyclerAdapter;
import app.binding.ItemSupplyMsgBinding;
import app.text.SpanHelper;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.msg.SystemMsg;

/**
 * 系统消息列表适配器
 */
public class SystemMsgAdapter extends BaseRecyclerAdapter<SystemMsg.DataBean, SystemMsgAdapter.SystemMsgHolder> {

    public SystemMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public SystemMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyMsgBinding binding = ItemSupplyMsgBinding.inflate(inflater, parent, false);
        return new SystemMsgHolder(binding);
    }

    @Override
    public void onBindViewHolder(SystemMsgHolder holder, int position) {
        final SystemMsg.DataBean dataBean = dataList.get(position);

        String title = dataBean.getTitle();
        // The link hint depends on an exact match of the title text. For example, title "审核通过"
        // adds "完善联系人信息>>" on a new line below the summary. Any other title gets no link.
        String contentHint = "";
        if ("信息填报".equals(title)) {
            contentHint = "查看详情";
        } else if ("审核通过".equals(title)) {
            contentHint = "完善联系人信息";
        } else if ("审核被拒绝".equals(title)) {
            contentHint = "具体原因请点击";
        }
        // With no hint, the summary is set as plain text without a span.
        holder.getBinding().contentText.setText(
                TextUtils.isEmpty(contentHint) ? dataBean.getSummary()
                        : SpanHelper.createSpan(dataBean.getSummary(), "\n" + contentHint + ">>", "", ContextCompat.getColor(context, R.color.font_blue)));

        holder.getBinding().typeText.setText(dataBean.getTitle());
        // The receive time is shown as delivered, without reformatting.
        holder.getBinding().msgDateText.setText(dataBean.getReceiveTime());

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_circle_red);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A readStatus of 1 means read. Any other value shows the red dot. Both branches set the
        // drawables, so a recycled row never keeps a stale dot.
        if (dataBean.getReadStatus() == 1) {
            holder.getBinding().typeText.setCompoundDrawables(null, null, null, null);
        } else {
            holder.getBinding().typeText.setCompoundDrawables(null, null, drawable, null);
        }

        // Set again on every bind so the click reports this row's item and position.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            onItemClicked(dataBean, position, view);
        });
    }

    /**
     * Does nothing while no item listener is set.
     */
    private void onItemClicked(SystemMsg.DataBean item, int position, View v) {
        if (null != listener) {
            listener.onItemClick(item, position);
        }
    }

    public static class SystemMsgHolder extends BaseHolder {

        private final ItemSupplyMsgBinding binding;

        public SystemMsgHolder(@NonNull ItemSupplyMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSupplyMsgBinding getBinding() {
            return binding;
        }
    }
}
