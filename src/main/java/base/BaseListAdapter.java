/*
 * Holds the item list behind a ListView-style adapter. setData fills the list and notifies, and
 * the count, items and ids come straight from the list; subclasses create the views.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * ListView / FlowTagLayout 适配器基类：保存数据列表、LayoutInflater 和条目点击监听
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener<T> itemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * refresh 为 true 时替换原有数据，否则追加
     */
    public void setData(List<T> list, boolean refresh) {
        if (refresh) {
            items.clear();
        }
        if (list != null) {
            // A null list adds nothing, so setData(null, true) just empties the adapter.
            items.addAll(list);
        }
        notifyDataSetChanged();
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
        // Ids are the positions themselves, so they change when items shift.
        return position;
    }
}
