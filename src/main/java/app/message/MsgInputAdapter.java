/*
 * Lists message entries, each with a title prefixed by a colored status tag and a content line.
 * buildStatusText maps the numeric status code to the tag's text, fill color, text color and
 * weight, and TextFormatter combines the tag with the title. Row taps are forwarded to the base
 * adapter's listener together with the item and its position.
 */
package app.message;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ItemInputMsgListBinding;
import app.text.TextFormatter;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.bean.input.MsgInputList;

import base.BaseRecyclerAdapter;

public class MsgInputAdapter extends BaseRecyclerAdapter<MsgInputList.DataBean, MsgInputAdapter.MsgInputHolder>{

    public MsgInputAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MsgInputHolder holder, int position) {
        MsgInputList.DataBean dataBean = dataList.get(position);
        holder.binding.itemInputTitle.setText(buildStatusText(dataBean.getStatusCode(), dataBean.getTitle()));
        holder.binding.itemInputContent.setText(dataBean.getContent());
        // The position is captured at bind time and passed unchanged to the listener.
        holder.binding.getRoot().setOnClickListener(v -> notifyItemClick(dataBean, position, v));
    }

    @Override
    public MsgInputHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInputMsgListBinding binding = ItemInputMsgListBinding.inflate(inflater, parent, false);
        return new MsgInputHolder(binding);
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void notifyItemClick(MsgInputList.DataBean dataBean, int position, View v) {
        if (this.listener != null) {
            this.listener.onItemClick(dataBean, position);
        }
    }

    /**
     * Codes 8009 and 8011 give a bold "已填" tag whose text color matches its blue fill. Codes 8012,
     * 2000 and 8007 give "未填" in white on blue. Any other code gives "过期" in white on grey. The
     * tag is drawn at size 13; for example, code 8012 with title "Survey" yields a white-on-blue
     * "未填" followed by "Survey".
     */
    public final CharSequence buildStatusText(int code, String title) {
        String statusText;
        int fillColor;
        int textColor;
        boolean isBold = false;
        switch (code) {
            case 8011:
            case 8009:
                statusText = "已填";
                fillColor = Color.parseColor("#2E6BDE");
                textColor = Color.parseColor("#2E6BDE");
                isBold = true;
                break;
            case 8012:
                statusText = "未填";
                fillColor = Color.parseColor("#2E6BDE");
                textColor = Color.parseColor("#FFFFFF");
                break;
            case 2000:
            case 8007:
                statusText = "未填";
                fillColor = Color.parseColor("#2E6BDE");
                textColor = Color.parseColor("#FFFFFF");
                break;
            default:
                statusText = "过期";
                fillColor = Color.parseColor("#BFBFBF");
                textColor = Color.parseColor("#FFFFFF");
                break;
        }
        return TextFormatter.buildHighlightedPrefix(statusText, title, 13, fillColor, textColor, isBold);
    }

    public static class MsgInputHolder extends BaseHolder {
        public final ItemInputMsgListBinding binding;
        public MsgInputHolder(ItemInputMsgListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
