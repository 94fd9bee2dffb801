/*
 * Base for the grid adapters: keeps the context, an inflater built from it, the caller's item list
 * held by reference rather than copied, and a cell width that subclasses read in getView.
 */
package album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public ArrayList<T> items;

    public int itemWidth;

    public ItemListAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    /**
     * After clear, items is null, so getCount and getItem throw until items is assigned again.
     */
    public void clear() {
        items = null;
        context = null;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
