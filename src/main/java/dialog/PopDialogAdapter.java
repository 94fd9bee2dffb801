/*
 * Binds a list of KVBean entries into RecyclerView rows. Each row shows the bean's value, a fixed
 * tip when the bean asks for it, and a divider under every row except the last, so four items hide
 * the divider at position 3. Each bind attaches a new PopItemClickAspect that carries this adapter
 * and the row's bean, and that handler reaches the listener through getListener.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.KVBean;

import java.util.ArrayList;

import app.binding.PopItemBinding;

public class PopDialogAdapter extends RecyclerView.Adapter<PopDialogAdapter.PopViewHolder> {

    public final Context context;
    /**
     * Holds the caller's list itself, so later changes to that list show only after a notify call
     * on this adapter.
     */
    public final ArrayList<KVBean> items;
    public OnItemClickListener listener;
    public boolean centerText = false;

    public PopDialogAdapter(Context context, ArrayList<KVBean> items, boolean centerText) {
        this.context = context;
        this.items = items;
        this.centerText = centerText;
    }

    public PopDialogAdapter(Context context, ArrayList<KVBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Static accessor for the click listener, used by PopItemClickAspect; it returns null when no
     * listener was set.
     */
    public static OnItemClickListener getListener(PopDialogAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(PopViewHolder holder, int position) {
        final KVBean bean = items.get(position);
        holder.binding.tvPopItem.setText(bean.getValue());

        // Gravity is only ever set to CENTER here and is never reset, so it applies only to
        // adapters built with centerText true.
        if (centerText) {
            holder.binding.tvPopItem.setGravity(Gravity.CENTER);
        }

        // The tip text is fixed; isShowTip decides only whether it is visible.
        holder.binding.tvPopTip.setText("已提交");

        holder.binding.tvPopTip.setVisibility(bean.isShowTip() ? View.VISIBLE : View.GONE);

        // 设置分割线的显示状态
        holder.binding.lineView.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // A fresh listener on each bind captures the current bean, so a recycled row reports the
        // bean it now shows.
        holder.binding.llPopItem.setOnClickListener(new PopItemClickAspect(this, bean));
    }

    @Override
    public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopItemBinding binding = PopItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PopViewHolder(binding);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PopViewHolder extends RecyclerView.ViewHolder {
        public final PopItemBinding binding;

        public PopViewHolder(PopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(KVBean bean);
    }

}
