/*
 * Lists agencies by title through AgencyItemBinding. Each bind sets the title and attaches a click
 * handler that passes the item and its position to the listener inherited from
 * BaseRecyclerAdapter.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.AgencyBean;

import app.binding.AgencyItemBinding;
import base.BaseRecyclerAdapter;

/**
 * 投资机构列表（投资机构页与收藏页共用）：一行显示机构名称，点击回调该机构
 */
public class AgencyAdapter extends BaseRecyclerAdapter<AgencyBean.DataBean, AgencyAdapter.ViewHolder> {

    public AgencyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AgencyItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgencyBean.DataBean data = dataList.get(position);
        holder.binding.agencyTitle.setText(data.getTitle());
        // The captured position is the one at bind time. If rows move without a rebind, the
        // callback reports the old index.
        holder.binding.getRootView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AgencyItemBinding binding;

        public ViewHolder(AgencyItemBinding binding) {
            // The binding's getRootView() supplies the item view that RecyclerView recycles.
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
