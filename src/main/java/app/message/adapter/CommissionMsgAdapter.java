package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import base.BaseRecyclerAdapter;
import app.binding.RdCommissionMsgItemBinding;
import app.text.SpanHelper;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.RDCommissionMsgBean;

/**
 * 委托消息列表适配器
 */
public class CommissionMsgAdapter extends BaseRecyclerAdapter<RDCommissionMsgBean.DataBean, CommissionMsgAdapter.CommissionMsgHolder> {

    public CommissionMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public CommissionMsgAdapter.CommissionMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RdCommissionMsgItemBinding binding = RdCommissionMsgItemBinding.inflate(inflater, parent, false);
        return new CommissionMsgAdapter.CommissionMsgHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommissionMsgAdapter.CommissionMsgHolder holder, int position) {
        final RDCommissionMsgBean.DataBean dataBean = dataList.get(position);
        // The "点击查看>>" text follows the content directly, with no space or line break.
        holder.getBinding().tvContent.setText(
                SpanHelper.createSpan(dataBean.getContent(), "点击查看>>", "", ContextCompat.getColor(context, R.color.font_blue)));
        holder.getBinding().tvType.setText(dataBean.getTitle());
        // The creation time is shown as delivered, without reformatting.
        holder.getBinding().tvMsgDate.setText(dataBean.getCreateTime());

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_circle_red);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A readStatus of 1 means read. Any other value shows a red dot right of the title. Both
        // branches set the drawables, so a recycled row never keeps a stale dot.
        if (dataBean.getReadStatus() == 1) {
            holder.getBinding().tvType.setCompoundDrawables(null, null, null, null);
        } else {
            holder.getBinding().tvType.setCompoundDrawables(null, null, drawable, null);
        }
        // Set again on every bind so the click reports this row's item and position.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            onItemClicked(dataBean, position, view);
        });
    }

    /**
     * Does nothing while no item listener is set.
     */
    private void onItemClicked(RDCommissionMsgBean.DataBean item, int position, View v) {
        if (null != listener) {
            listener.onItemClick(item, position);
        }
    }

    public static class CommissionMsgHolder extends BaseHolder {

        private final RdCommissionMsgItemBinding binding;

        public CommissionMsgHolder(@NonNull RdCommissionMsgItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RdCommissionMsgItemBinding getBinding() {
            return binding;
        }
    }
}
