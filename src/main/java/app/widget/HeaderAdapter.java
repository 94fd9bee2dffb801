package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Headered 列表视图中的数据适配器，它必须实现一个 getHeaderView 方法，以便返回视图作为头部，并且必须实现一个 getHeaderId 方法，
 * 以便返回头部的唯一标识符。
 */
public interface HeaderAdapter extends ListAdapter {
	/**
	 * 当前位置对应项所属的头部 ID
	 * @param position 条目位置。
	 * @return 一个可以由该项属于的头部的唯一标识符
	 */
	long getHeaderId(int position);
	
	/**
	 * 获取一组项的头部 View。
	 */
	View getHeaderView(int position, View convertView, ViewGroup parent);
}
