/*
 * Binds ranked social-capital entries to the shared ItemTitleListBinding rows: a rank icon from a
 * resource id, the name, and the recent investment as the description. Clicks go to the inherited
 * listener when one is set.
 */
package social;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.fundingChannel.SocialBean;

import app.binding.ItemTitleListBinding;
import base.BaseRecyclerAdapter;

/**
 * “与我相关”的社会资本排行：名次图标、机构名称、近期投资
 */
public class SocialCapitalAdapter extends BaseRecyclerAdapter<SocialBean.DataBean, SocialCapitalAdapter.ViewHolder> {

    public SocialCapitalAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching; RecyclerView adds the row.
        return new ViewHolder(ItemTitleListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SocialBean.DataBean data = dataList.get(position);
        holder.binding.icon.setImageResource(data.getResID());
        holder.binding.title.setText(data.getTitle());
        holder.binding.desc.setText(data.getRecentInvestment());
        // Replaced on every bind, so a reused row reports the item it now shows.
        holder.binding.getRootView().setOnClickListener(v -> {
            if (listener != null) {
                // Read when the click happens, so a listener set after binding still gets clicks.
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTitleListBinding binding;

        public ViewHolder(ItemTitleListBinding binding) {
            super(binding.getRootView());
            // The binding's root view is the holder's itemView.
            this.binding = binding;
        }
    }
}
