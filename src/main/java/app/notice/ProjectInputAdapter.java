/*
 * Binds ProjectInputBean.DataBean entries into RecyclerView rows, each showing a title prefixed by
 * a colored status label, plus the content text. onCreateViewHolder inflates a view binding and
 * wraps it in ProjectInputHolder. onBindViewHolder reads the item from the inherited dataList,
 * sets both texts and routes row clicks to the inherited listener. buildStateText picks the status
 * label and colors from the item's state string, and TextFormatter combines them with the title.
 */
package app.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import base.BaseRecyclerAdapter;
import app.binding.ItemInputMsgListBinding;
import app.text.TextFormatter;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ProjectInputBean;

public class ProjectInputAdapter extends BaseRecyclerAdapter<ProjectInputBean.DataBean, ProjectInputAdapter.ProjectInputHolder> {

    public ProjectInputAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ProjectInputHolder holder, final int position) {
        // The lambda below captures the bind-time position, so if rows move without being rebound,
        // a click reports the old position.
        final ProjectInputBean.DataBean item = dataList.get(position);
        ProjectInputHolder.getBinding(holder).itemInputTitle.setText(buildStateText(item,item.getTitle()));
        ProjectInputHolder.getBinding(holder).itemInputContent.setText(item.getContent());
        ProjectInputHolder.getBinding(holder).getRoot().setOnClickListener(v -> onItemClick(item, position, v));
    }

    @Override
    public ProjectInputHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemInputMsgListBinding binding = ItemInputMsgListBinding.inflate(inflater, parent, false);
        return new ProjectInputHolder(binding);
    }

    private void onItemClick(ProjectInputBean.DataBean item, int position, final View v) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
           listener.onItemClick(item, position);
        }
    }

    private CharSequence buildStateText(ProjectInputBean.DataBean item, String title) {
        // The switch on a String uses equals, so a null state throws a NullPointerException
        // instead of reaching default.
        String statusText;
        int statusTextColor;
        int statusDotColor;
        // Only states "1" and "3" clear this flag; state "2" and any unrecognized state keep it
        // true.
        boolean boldState = true;

        // 状态 1:待填报 2:已填报 3:已过期
        switch (item.getState()) {
            case "1": // 待填报
                statusText = "未填";
                statusTextColor = ContextCompat.getColor(context, R.color.bg_blue);
                statusDotColor = ContextCompat.getColor(context, R.color.white);
                boldState = false;
                break;
            case "2": // 已填报
                statusText = "已填";
                statusTextColor = ContextCompat.getColor(context, R.color.bg_blue);
                statusDotColor = ContextCompat.getColor(context, R.color.bg_blue);
                break;
            case "3": // 已过期
                statusText = "过期";
                statusTextColor = ContextCompat.getColor(context, R.color.bg_stock_color);
                statusDotColor = ContextCompat.getColor(context, R.color.white);
                boldState = false;
                break;
            // Any state other than "1", "2" or "3" gets gray for both the label text and the dot.
            default:
                statusText = "失效";
                statusTextColor = ContextCompat.getColor(context, R.color.font_999);
                statusDotColor = ContextCompat.getColor(context, R.color.font_999);
                break;
        }

        // The label, title, size 13, both colors and the bold flag are passed straight to
        // TextFormatter.
        return TextFormatter.buildHighlightedPrefix(statusText,title,13,statusTextColor,statusDotColor,boldState);


    }



    public static class ProjectInputHolder extends BaseHolder {
        public static ItemInputMsgListBinding getBinding(ProjectInputHolder holder) {
            return holder.binding;
        }

        /**
         * Holds the binding so onBindViewHolder can reach the row's views without lookups; the
         * static getBinding exposes it.
         */
        private final ItemInputMsgListBinding binding;

        public ProjectInputHolder(ItemInputMsgListBinding binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
