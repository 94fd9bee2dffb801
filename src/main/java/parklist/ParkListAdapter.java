/*
 * RecyclerView adapter that fills each park row with the bean's title and address from dataList,
 * and forwards row taps to the adapter's listener with the bean and its position.
 */
package parklist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.bean.ParkListBean;

import binding.ParkListItemBinding;

import base.BaseRecyclerAdapter;

/**
 * Description        ParkListBean列表的adapter
 */

public class ParkListAdapter  extends BaseRecyclerAdapter<ParkListBean, ParkListAdapter.ParkListViewHolder> {

    public ParkListAdapter(Context context) {
        super(context);
    }

    /**
     * 处理item的点击事件
     */

    private void onItemClick(ParkListBean bean,int position,View view) {
        // Does nothing when no listener is registered; the view argument is not passed on.
        if (listener != null) {
            listener.onItemClick(bean,position);
        }

    }

    @Override
    //把数据绑定到item布局
    public void onBindViewHolder(ParkListAdapter.ParkListViewHolder holder, int position) {
        final ParkListBean bean = dataList.get(position);

        ParkListViewHolder.getBinding(holder).tvTitle.setText(bean.getTitle());

        // A null or empty address hides the address text, so the title stands alone in that row.
        ParkListViewHolder.getBinding(holder).tvAddress.setVisibility(TextUtils.isEmpty(bean.getAddress())?View.GONE:View.VISIBLE);
        ParkListViewHolder.getBinding(holder).tvAddress.setText(bean.getAddress());

        // The lambda captures the bound bean and position, so a tap reports the values from the
        // last bind of this holder.
        ParkListViewHolder.getBinding(holder).getRoot().setOnClickListener(
                v -> onItemClick(bean,position,v));
    }

    @Override
    public ParkListAdapter.ParkListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is still
        // used for layout params.
        ParkListItemBinding binding = ParkListItemBinding.inflate(inflater, parent, false);
        return new ParkListViewHolder(binding);
    }

    public static class ParkListViewHolder extends BaseHolder{

        public final ParkListItemBinding binding;

        public ParkListViewHolder (ParkListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 获取holder的binding
         */
        public static ParkListItemBinding getBinding(ParkListViewHolder holder) {
            return holder.binding;
        }


    }
}
