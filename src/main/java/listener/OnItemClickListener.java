/*
 * A callback that a list calls with the clicked item and its adapter position.
 */
package listener;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
