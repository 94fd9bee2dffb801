/*
 * Keeps the item list and click listener for RecyclerView adapters. Subclasses create and bind the
 * view holders, reading dataList and listener directly.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * RecyclerView 适配器基类：保存数据列表、LayoutInflater 和条目点击监听
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataList = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * refresh 为 true 时替换原有数据，否则追加；list 为 null 时只按 refresh 清空
     */
    public void setData(List<T> list, boolean refresh) {
        if (refresh) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        // notifyDataSetChanged rebinds every row, both when replacing and when appending.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // This is the adapter's own list, not a copy; changes made through it show up only after a
        // notify call.
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
