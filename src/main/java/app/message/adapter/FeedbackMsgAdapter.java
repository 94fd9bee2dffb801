/*
 * Shows feedback messages as RecyclerView rows built from ItemFeedBackMsgBinding, using the
 * context, inflater, dataList and listener fields that BaseRecyclerAdapter supplies.
 * onCreateViewHolder inflates a row and wraps it in FeedbackViewHolder. onBindViewHolder fills the
 * content text, a fixed type label, the time and an unread dot, then wires two buttons. The
 * myDemand button hands the item and its position to the shared listener, and the viewFeedback
 * button goes through onDetailClicked to openFeedbackPage, which starts FeedBackActivity.
 */
package app.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.msg.FeedBackMsgBean;
import com.dalmeto.ztd.ui.activity.financing.FeedBackActivity;

import app.binding.ItemFeedBackMsgBinding;
import app.ui.DateUtils;

import listener.OnItemClickListener;

import base.BaseRecyclerAdapter;

public class FeedbackMsgAdapter extends BaseRecyclerAdapter<FeedBackMsgBean.DataBean.ListBean, FeedbackMsgAdapter.FeedbackViewHolder> {

    public FeedbackMsgAdapter(Context context) {
        super(context);
    }

    private void onItemClicked(FeedBackMsgBean.DataBean.ListBean item, int position, View v) {
        // Reading the field once into a local means the null check and the call use the same
        // reference.
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    private void onDetailClicked(FeedBackMsgBean.DataBean.ListBean item, View v) {
        openFeedbackPage(item.getPkid());
    }

    public final void openFeedbackPage(int supplyId) {
        context.startActivity(new Intent(context, FeedBackActivity.class));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {

        FeedBackMsgBean.DataBean.ListBean data = dataList.get(position);
        // The creation time is inserted exactly as the bean returns it; only the message time
        // below goes through DateUtils.
        holder.getBinding(holder).content.setText("您在" + data.getCreateTime() + "提交的融资需求已反馈，请查看详情");
        holder.getBinding(holder).type.setText("融资反馈");

        holder.getBinding(holder).msgDate.setText(DateUtils.convertDateFormat(data.getTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
        final Drawable drawable = ContextCompat.getDrawable(context,R.drawable.bg_circle_red);
        // setCompoundDrawables draws with the drawable's current bounds, so without this call the
        // dot would have zero size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // A read item passes null, which also removes a dot that an earlier unread item left on a
        // recycled row.
        holder.getBinding(holder).type.setCompoundDrawables(null,null,data.isRead() ? null:drawable,null);


        // Both click listeners are reset on every bind, so a recycled row never calls back with
        // the item it showed before.
        holder.getBinding(holder).myDemand.setOnClickListener(v->onItemClicked(data, position, v));
        holder.getBinding(holder).viewFeedback.setOnClickListener(v -> onDetailClicked(data, v));
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeedBackMsgBinding binding = ItemFeedBackMsgBinding.inflate(inflater, parent, false);
        return new FeedbackViewHolder(binding);
    }

    public static class FeedbackViewHolder extends BaseHolder {

        public final ItemFeedBackMsgBinding binding;

        public FeedbackViewHolder(ItemFeedBackMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemFeedBackMsgBinding getBinding(FeedbackViewHolder holder) {
            return holder.binding;
        }
    }
}
