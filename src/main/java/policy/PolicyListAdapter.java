/*
 * Binds policy entries to item_policy_list rows showing title, source and publish time. Each bind
 * attaches a click handler that reports the entry and its position to the listener inherited from
 * BaseRecyclerAdapter.
 */
package policy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.PolicyDetailListBean;

import base.BaseRecyclerAdapter;

/**
 * 惠企政策列表（分类列表、搜索结果、收藏）：政策标题、来源、发布时间
 */
public class PolicyListAdapter extends BaseRecyclerAdapter<PolicyDetailListBean.DataBean, PolicyListAdapter.ViewHolder> {

    public PolicyListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the parent's layout
        // params and RecyclerView adds it.
        return new ViewHolder(inflater.inflate(R.layout.item_policy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PolicyDetailListBean.DataBean data = dataList.get(position);
        holder.tvTitle.setText(data.getPolicyTitle());
        holder.tvSource.setText(data.getPolicySource());
        holder.tvTime.setText(data.getPublicTime());
        // Set on every bind, so a reused row reports its current item and not the item it showed
        // before.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding still works.
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    /**
     * Looks up the three TextViews once, when the row is created, so binding only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvSource;
        public final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
