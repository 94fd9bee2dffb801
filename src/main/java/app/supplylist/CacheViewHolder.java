/*
 * Caches an item's child views by id, so repeated getView calls for the same id skip findViewById.
 * The cast is unchecked, so asking for the wrong view type fails at the caller.
 */
package app.supplylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CacheViewHolder extends RecyclerView.ViewHolder {

    public androidx.collection.SparseArrayCompat<View> views = new androidx.collection.SparseArrayCompat<>();

    public CacheViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {

        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

}
