/*
 * Single-layout RecyclerView base: subclasses fill rows in onBindItem, while this class inflates
 * the layout, holds the item list and forwards row clicks to an OnItemClickListener.
 */
package app.supplylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CacheViewHolder> {

    public Context context;
    public List<T> items;
    public List<Integer> layoutIds = new ArrayList<>();
    public OnItemClickListener listener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        layoutIds.add(layoutId);
        items = new ArrayList<>();
    }

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        layoutIds.add(layoutId);
        // The caller's list is kept as is, not copied, so setData and the caller's own changes act
        // on the same list.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CacheViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public CacheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the RecyclerView default of 0 here, so the single layout in
        // layoutIds is always the one inflated.
        final CacheViewHolder holder = new CacheViewHolder(LayoutInflater.from(context).inflate(layoutIds.get(viewType), parent, false));
        // The listener is checked when each holder is created, so it must be set before rows are
        // created for those rows to get a click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts and
                    // removals; it is NO_POSITION (-1) while the adapter is updating.
                    listener.onItemClick(v,holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    public CommonRecyclerAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public abstract void onBindItem(CacheViewHolder holder, int position);

    /**
     * With clear false the items are appended. A null or empty list still triggers
     * notifyDataSetChanged, so setData(null, true) just empties the list.
     */
    public void setData(ArrayList t, boolean clear){
        if(clear){
            items.clear();
        }
        if(null!=t && !t.isEmpty()){
            items.addAll(t);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
