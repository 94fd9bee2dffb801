/*
 * Binds ranked policy entries to rows of the shared ItemTitleListBinding layout: the icon comes
 * from a resource id, then the title, with the department as the description. A row click goes to
 * the listener inherited from BaseRecyclerAdapter when one is set.
 */
package policy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.fundingChannel.PolicyBean;

import app.binding.ItemTitleListBinding;
import base.BaseRecyclerAdapter;

/**
 * “与我相关”的申报政策排行：名次图标、政策标题、发布部门
 */
public class PolicyAdapter extends BaseRecyclerAdapter<PolicyBean.DataBean, PolicyAdapter.ViewHolder> {

    public PolicyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inherited inflater is passed with the parent and attachToRoot false, so RecyclerView
        // adds the row itself.
        return new ViewHolder(ItemTitleListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PolicyBean.DataBean data = dataList.get(position);
        holder.binding.icon.setImageResource(data.getResID());
        holder.binding.title.setText(data.getTitle());
        holder.binding.desc.setText(data.getDepartment());
        // Each bind sets a new click listener, which replaces the one left from the item this row
        // showed before.
        holder.binding.getRootView().setOnClickListener(v -> {
            // Checked when the click happens, so a listener set after binding still gets clicks.
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTitleListBinding binding;

        public ViewHolder(ItemTitleListBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
