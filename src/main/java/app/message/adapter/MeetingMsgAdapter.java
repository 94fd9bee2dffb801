/*
 * Shows meeting messages in rows built from ItemSupplyMsgBinding. onBindViewHolder picks
 * invitation or cancellation wording from meetingType and adds a suffix through SpanHelper with
 * the font_blue color. It also sets the type label and receive time, and shows a red dot for
 * unread items. A tap anywhere on the row is forwarded with the item and its position to the
 * listener inherited from BaseRecyclerAdapter.
 */
package app.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.msg.MeetingMsgBean;

import app.binding.ItemSupplyMsgBinding;
import app.text.SpanHelper;

import listener.OnItemClickListener;

import base.BaseRecyclerAdapter;

public class MeetingMsgAdapter extends BaseRecyclerAdapter<MeetingMsgBean.DataBean, MeetingMsgAdapter.MeetingViewHolder> {

    public MeetingMsgAdapter(Context context) {
        super(context);
    }

    private void onItemClicked(MeetingMsgBean.DataBean item,int position,View v) {
        OnItemClickListener listener = this.listener;
        if(listener != null){
            listener.onItemClick(item,position);
        }
    }

    @Override
    public void onBindViewHolder(MeetingViewHolder holder, int position) {
        MeetingMsgBean.DataBean data = dataList.get(position);
        String title ;
        // Only 0 means an invitation. Any other value, for example 1 or 2, gives the cancellation
        // text with the meeting time, the " 查看会议详情>>" suffix and the 会议取消 label.
        if (data.getMeetingType() != 0) {
            title = "在" + data.getMeetingTime() + "的会议已被取消，请知晓。";
        } else {
            title = "您收到了一条“" + data.getMeetingName() + "”的会议邀请通知，请您及时查看。";
        }
        holder.getBinding(holder).contentText.setText(SpanHelper.appendColoredText(title,
                data.getMeetingType() == 0 ? " 详情请点击>>" : " 查看会议详情>>",
                "", ContextCompat.getColor(context, R.color.font_blue)));

        holder.getBinding(holder).typeText.setText(data.getMeetingType() == 0 ? "会议通知" : "会议取消");
        holder.getBinding(holder).msgDateText.setText(data.getReceiveTime());

        final Drawable drawable = AppCompatResources.getDrawable(context,R.drawable.bg_circle_red);
        // Bounds must be set by hand because setCompoundDrawables uses them as they are.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // Only readStatus 1 counts as read; every other value shows the dot. The explicit null
        // clears a dot left on a recycled row.
        if(data.getReadStatus() == 1){//已读
            holder.getBinding(holder).typeText.setCompoundDrawables(null,null,null,null);
        }else{//未读
            holder.getBinding(holder).typeText.setCompoundDrawables(null,null,drawable,null);
        }

        // The listener is set on the row's root view and replaced on every bind.
        holder.getBinding(holder).getRoot().setOnClickListener(v->onItemClicked(data, position,v));
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyMsgBinding binding = ItemSupplyMsgBinding.inflate(inflater, parent, false);
        return new MeetingViewHolder(binding);
    }

    public static class MeetingViewHolder extends BaseHolder{
        public final ItemSupplyMsgBinding binding;
        public MeetingViewHolder(ItemSupplyMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemSupplyMsgBinding getBinding(MeetingViewHolder holder) {
            return holder.binding;
        }
    }
}
