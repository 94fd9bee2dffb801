package app.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseRecyclerAdapter;
import app.binding.ItemMsgMainFBinding;
import aspect.SingleClick;
import listener.OnItemClickListener;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.bean.ZtdNewMsgBean;

/**
 * 消息主页标题与时间内容 扣着的适配器
 */
public class MsgTimeGroupAdapter extends BaseRecyclerAdapter<ZtdNewMsgBean.DataBean, MsgTimeGroupAdapter.TimeGroupHolder> {

    /**
     * Receives taps on single messages inside any time group. Set it through setListener.
     */
    private OnListItemClickListener listener;

    public MsgTimeGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public TimeGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgMainFBinding binding = ItemMsgMainFBinding.inflate(inflater, parent, false);
        return new TimeGroupHolder(binding);
    }

    /**
     * Each outer row is one time group: a date header above a nested list of that group's
     * messages.
     */
    @Override
    public void onBindViewHolder(TimeGroupHolder holder, int position) {
        final ZtdNewMsgBean.DataBean dataBean = dataList.get(position);
        TextView tvTime = holder.getTitle();
        tvTime.setText(dataBean.getTime());

        dataBean.getList();
        // A fresh inner adapter is made on every bind, so a recycled row never keeps the previous
        // group's items or click handler.
        BaseRecyclerAdapter<ZtdNewMsgBean.DataBean.ListBean, NewMsgAdapter.NewMsgViewHolder> adapter = new NewMsgAdapter(context);
        BaseRecyclerView rvList = holder.getList();
        // 内层列表不单独滚动，由外层列表滚动
        rvList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setAdapter(adapter);
        adapter.setData(dataBean.getList(), true);
        // Inner taps pass through the debounced listener, which forwards only the message item and
        // drops the inner position.
        adapter.setOnItemClickListener(new DebouncedClickListener(this));
    }

    /**
     * 分组内消息条目的点击回调
     */
    public interface OnListItemClickListener {
        /**
         * Only the tapped message is passed. The group's date and the positions are not.
         */
        void onItemClick(ZtdNewMsgBean.DataBean.ListBean msgMainBean);
    }

    public void setListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adapts the inner adapter's two-argument item callback to OnListItemClickListener.
     */
    private class DebouncedClickListener implements OnItemClickListener<ZtdNewMsgBean.DataBean.ListBean> {
        private final MsgTimeGroupAdapter adapter;

        public DebouncedClickListener(MsgTimeGroupAdapter adapter) {
            this.adapter = adapter;
        }

        // 快速重复点击由 SingleClick 切面过滤
        @SingleClick
        @Override
        public void onItemClick(final ZtdNewMsgBean.DataBean.ListBean listBean, int pos) {
            // The listener is read at tap time, so one set after binding still takes effect.
            adapter.listener.onItemClick(listBean);
        }
    }

    /**
     * Exposes the date header and the nested list so each bind can refill them.
     */
    public static class TimeGroupHolder extends BaseHolder {
        private final TextView title;
        private final BaseRecyclerView list;

        public TimeGroupHolder(@NonNull ItemMsgMainFBinding binding) {
            super(binding.getRoot());
            title = binding.tvMsgDate;
            list = binding.msgList;
        }

        public TextView getTitle() {
            return title;
        }

        public BaseRecyclerView getList() {
            return list;
        }
    }
}
