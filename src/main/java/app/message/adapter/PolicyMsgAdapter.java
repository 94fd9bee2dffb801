package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.dalmeto.ztd.bean.msg.PolicyMsgBean;

/**
 * 申报消息展示适配器
 */
public class PolicyMsgAdapter extends BaseRecyclerAdapter<PolicyMsgBean.DataBean.ListBean, PolicyMsgAdapter.PolicyMsgHolder> {

    public PolicyMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public PolicyMsgAdapter.PolicyMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyMsgBinding binding = ItemSupplyMsgBinding.inflate(inflater, parent, false);
        return new PolicyMsgAdapter.PolicyMsgHolder(binding);
    }

    @Override
    public void onBindViewHolder(PolicyMsgAdapter.PolicyMsgHolder holder, int position) {
        final PolicyMsgBean.DataBean.ListBean listBean = dataList.get(position);

        // The deadline line is added only when a deadline is present. For example, summary "A"
        // with deadline "D" becomes "A\n申报截至时间：D". A null or empty deadline leaves the summary as
        // it is.
        String sumType = TextUtils.isEmpty(listBean.getDeadline()) ? listBean.getSummary() : listBean.getSummary() + "\n申报截至时间：" + listBean.getDeadline();
        // The link text starts with its own line break, so it always sits on a new line below the
        // summary or deadline.
        holder.getBinding().contentText.setText(
                SpanHelper.createSpan(sumType, "\n查看详情>>", "", ContextCompat.getColor(context, R.color.font_blue)));

        // Unlike the notice list, the type label shows the item's own title.
        holder.getBinding().typeText.setText(listBean.getTitle());
        // The receive time is used here, reformatted to "yyyy-MM-dd HH:mm:ss".
        holder.getBinding().msgDateText.setText(
                DateFormatter.formatDate(listBean.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"));

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.bg_circle_red);
        // A readStatus of 1 means read. Any other value shows the red dot. Both branches set the
        // drawables, so a recycled row never keeps a stale dot.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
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
    private void onItemClicked(PolicyMsgBean.DataBean.ListBean item, int position, View v) {
        if (null != listener) {
            listener.onItemClick(item, position);
        }
    }

    public static class PolicyMsgHolder extends BaseHolder {

        private final ItemSupplyMsgBinding binding;

        public PolicyMsgHolder(@NonNull ItemSupplyMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSupplyMsgBinding getBinding() {
            return binding;
        }
    }
}
