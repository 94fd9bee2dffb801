/*
 * Decorates a HeaderAdapter for a list. Counts, items, ids and view types come straight from the
 * delegate. getView wraps each delegate item view in a WrapperView together with the divider and,
 * for the first item of each header group, a header view. Header views taken from rows that share
 * the previous row's header go into recycledViews and are handed to the next row that needs one.
 * Change notifications go down to the delegate and come back through dataSetObserver, which then
 * notifies this adapter's own observers.
 */
package app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import com.dalmeto.ztd.widget.WrapperView;

import java.util.LinkedList;
import java.util.List;

/**
 * 包装 HeaderAdapter，为每个条目附加头部视图和分隔线。
 */
public class WrappingHeaderAdapter extends BaseAdapter implements HeaderAdapter {
    public final HeaderAdapter delegate; // 委托的 HeaderAdapter 适配器

    public final Context context;

    public final List<View> recycledViews = new LinkedList<View>(); // 缓存的头部视图列表

    public OnHeaderClickListener headerClickListener; // 头部点击事件监听器

    public Drawable divider; // 分割线

    /**
     * Passed to every WrapperView along with divider; both are set through setDivider.
     */
    public int dividerHeight;

    public DataSetObserver dataSetObserver;

    public interface OnHeaderClickListener {
        void onHeaderClick(View headerView, int itemPosition, long headerId);
    }

    public WrappingHeaderAdapter(Context context, HeaderAdapter delegate) {
        this.context = context;
        this.delegate = delegate;
        // These call the BaseAdapter versions through super because this class overrides
        // notifyDataSetChanged and notifyDataSetInvalidated to call the delegate, which would loop
        // back here without end.
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                WrappingHeaderAdapter.super.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                // Pooled headers are dropped on invalidation, so no stale header is reused.
                recycledViews.clear();
                WrappingHeaderAdapter.super.notifyDataSetInvalidated();
            }
        };
        //监听数据变化
        delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public long getHeaderId(int position) {
        return delegate.getHeaderId(position);
    }

    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public View getHeaderView(int headerPosition, View convertView, ViewGroup parent) {
        return delegate.getHeaderView(headerPosition, convertView, parent);
    }

    /**
     * 从 WrapperView 中创建头部视图。
     */
    public final View createHeaderView(WrapperView convertView, final int position) {
        // Reusing the row's own header or a pooled one lets the delegate fill an existing view
        // instead of inflating a new one.
        View header = convertView.header;             // 尝试获取现有头部视图
        if (header == null) {
            header = obtainRecycledView();      // 如果没有可用头部视图，则获取一个回收视图
        }
        header = delegate.getHeaderView(position, header, convertView); // 获取或创建头部视图
        if (header == null) {
            throw new NullPointerException("Header view must not be null.");
        }
        header.setClickable(true); // 设置头部视图可点击
        // position is captured for each bind, while the header id is read at click time; nothing
        // happens while no listener is set.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerClickListener != null) {
                    long headerId = delegate.getHeaderId(position);
                    headerClickListener.onHeaderClick(view, position, headerId);
                }
            }
        });
        return header;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // delegate must extend BaseAdapter, as the notify methods below also require, or this cast
        // throws.
        return ((BaseAdapter) delegate).getDropDownView(position, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public WrapperView getView(int position, View convertView, ViewGroup parent) {

        // A non-null convertView must be a WrapperView made here; its old item is offered to the
        // delegate for reuse.
        WrapperView wrapperView = convertView == null ? new WrapperView(context) : (WrapperView) convertView;
        View item = delegate.getView(position, wrapperView.item, parent);

        View headerView = null;
        if (isSameHeaderAsPrevious(position)) { // 检查当前项是否和前一项属于同一头部
            this.recycleHeader(wrapperView);
        } else {
            headerView = this.createHeaderView(wrapperView, position); // 创建头部视图
        }

        // A Checkable item needs a CheckableWrapperView and a plain item needs a plain
        // WrapperView. When the recycled wrapper is the wrong kind, a fresh one is created, and
        // update below gives it the item and header already fetched.
        if (item instanceof Checkable && !(wrapperView instanceof CheckableWrapperView)) {
            wrapperView = new CheckableWrapperView(context); // 创建可勾选的 WrapperView
        } else if (!(item instanceof Checkable) && wrapperView instanceof CheckableWrapperView) {
            wrapperView = new WrapperView(context); // 创建普通的 WrapperView
        }

        wrapperView.update(item, headerView, divider, dividerHeight); // 设置内容视图、头部视图和分隔线

        return wrapperView;
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public final View obtainRecycledView() {
        if (recycledViews.size() > 0) {
            // Takes the oldest pooled header first; returning null makes the delegate create a new
            // one.
            return recycledViews.remove(0); // 从回收列表中获取回收视图
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled(position);
    }

    /**
     * 检查当前项是否和前一项属于同一头部
     */
    public final boolean isSameHeaderAsPrevious(int position) {
        // Example with header ids 1, 1, 2: position 0 always gets a header, position 1 shares it,
        // and position 2 gets its own.
        return position != 0 && delegate.getHeaderId(position) == delegate.getHeaderId(position - 1); // 比较当前项和前一项的头部 ID 是否相同
    }

    public final void recycleHeader(WrapperView convertView) {
        View header = convertView.header;
        if (header != null) {
            // Returned to the pool as VISIBLE, so reuse starts from a shown state.
            header.setVisibility(View.VISIBLE);   // 设置头部视图可见
            this.recycledViews.add(header);        // 将头部视图添加到回收列表中
        }
    }

    /**
     * 设置item间分隔线
     *
     * @param divider       分隔线Drawable
     * @param dividerHeight 分隔线高度
     */
    public void setDivider(Drawable divider, int dividerHeight) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        // This goes through the delegate and comes back via dataSetObserver, so lists redraw with
        // the new divider.
        this.notifyDataSetChanged();
    }


    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * Forwarded to the delegate; the wrapper's observers hear of the change only through
     * dataSetObserver.
     */
    @Override
    public void notifyDataSetChanged() {
        ((BaseAdapter) delegate).notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ((BaseAdapter) delegate).notifyDataSetInvalidated();
    }


    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
