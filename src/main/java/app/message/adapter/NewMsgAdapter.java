/*
 * Binds the main message list, in which each row shows content, a type badge, a title and a status
 * label. onBindViewHolder builds the content text, either with an appended "点击查看" prompt and
 * ic_msg_more icon or as plain text. It then calls bindHeader for the badge and title, and
 * bindStatusText for the status label. readStatusColors is the palette shared by both steps.
 * bindStatusText picks the label text and color from parentType, childType, status and readStatus.
 * A row tap forwards the item and its position to the inherited listener.
 */
package app.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ZtdNewMsgBean;

import app.binding.ItemMsgMainBinding;
import app.text.SpannedTextFactory;

import listener.OnItemClickListener;

import base.BaseRecyclerAdapter;

public class NewMsgAdapter extends BaseRecyclerAdapter<ZtdNewMsgBean.DataBean.ListBean, NewMsgAdapter.NewMsgViewHolder> {

    /**
     * Four colors, indexed 0 to 3. onBindViewHolder indexes the array directly with readStatus, so
     * a readStatus outside 0 to 3 throws ArrayIndexOutOfBoundsException. bindStatusText uses index
     * 0 for read, refused, cancelled and filled states, 1 for pending states, 2 for in-progress or
     * accepted, and 3 for unread, ended, expired and invalid.
     */
    public final int[] readStatusColors = {Color.parseColor("#999999"), Color.parseColor("#2D6BDD"),
            Color.parseColor("#FF9C00"), Color.parseColor("#F44F4F")};

    public NewMsgAdapter(Context context) {
        super(context);
    }

    private void onItemClicked(ZtdNewMsgBean.DataBean.ListBean item, int position, View v) {
        OnItemClickListener listener = this.listener;
        if(listener != null){
            listener.onItemClick(item,position);
        }
    }

    @Override
    public void onBindViewHolder(NewMsgViewHolder holder, int position) {
        ZtdNewMsgBean.DataBean.ListBean data = dataList.get(position);
        // With empty content the content view is cleared.
        if (!TextUtils.isEmpty(data.getContent())) {
            // An exact title match on "被请离园区" shows the content plainly, with no prompt or icon.
            // TextUtils.equals also accepts a null title.
            if (!TextUtils.equals("被请离园区", data.getTitle())) {
                // Segments are added in order: content, a newline with the prompt, the font_blue
                // color, a space, then the ic_msg_more image. build() returns the text that is
                // placed in contentView.
                SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
                builder.setText(data.getContent());
                builder.setText("\n点击查看 ");
                int color = ContextCompat.getColor(context, R.color.font_blue);
                builder.setForegroundColor(color);
                builder.setText(" ");
                builder.setImageResId(R.drawable.ic_msg_more);
                NewMsgViewHolder.getContentView(holder).setText(builder.build());
            } else {
                NewMsgViewHolder.getContentView(holder).setText(data.getContent());
            }
        } else {
            NewMsgViewHolder.getContentView(holder).setText("");
        }
        NewMsgViewHolder.getStatusView(holder).setTextColor(readStatusColors[data.getReadStatus()]);
        bindHeader(data, holder);
        // This runs after the color set above and sets both text and color, so its color is the
        // one that shows.
        bindStatusText(data, NewMsgViewHolder.getStatusView(holder));
        holder.itemView.setOnClickListener(v->onItemClicked(data, position,v));
    }

    @Override
    public NewMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgMainBinding binding = ItemMsgMainBinding.inflate(inflater, parent, false);
        return new NewMsgViewHolder(binding);
    }

    /**
     * parentType 1 to 5 each selects a badge icon; for example, parentType 3 selects
     * ic_msg_policy. Any other value gives a null background, which also strips an old badge from
     * a recycled row. The type name and title are set whatever the parentType is.
     */
    public final void bindHeader(ZtdNewMsgBean.DataBean.ListBean item, NewMsgViewHolder holder) {
        int drawable;
        if (item.getParentType() == 1) {
            //系统消息
            drawable = R.drawable.ic_msg_sys;
        } else if (item.getParentType() == 2) {
            //会议通知
            drawable = R.drawable.ic_msg_meetings;
        } else if (item.getParentType() == 3) {
            // 政策消息
            drawable = R.drawable.ic_msg_policy;
        } else if (item.getParentType() == 4) {
            // 公告消息
            drawable = R.drawable.ic_msg_notice;
        } else if (item.getParentType() == 5) {
            // 供需消息
            drawable = R.drawable.ic_msg_supplys;
        } else {
            // Android resource ids are never 0, so 0 safely marks that there is no icon.
            drawable = 0;
        }

        NewMsgViewHolder.getTypeView(holder).setText(item.getTypeName());
        NewMsgViewHolder.getTypeView(holder).setBackground(drawable == 0 ? null : ContextCompat.getDrawable(context, drawable));
        NewMsgViewHolder.getTitleView(holder).setText(item.getTitle());

    }

    /**
     * Branches are tried in order: meeting messages (parentType 2, childType 1), then
     * announcements (parentType 4), then parentType 1 with childType 7, then plain read/unread.
     * Inside a status switch, an unlisted status gives empty text and color 0, which is fully
     * transparent.
     */
    public final void bindStatusText(ZtdNewMsgBean.DataBean.ListBean item, TextView statusView) {
        int color;
        String text;

        // parentType 2 with any childType other than 1 skips this branch and falls through to the
        // final read/unread case. Meeting status 4 has no case and gets the empty default.
        if (item.getParentType() == 2 && item.getChildType() == 1) {
            // 会议消息
            switch (item.getStatus()) {
                case 1:
                    color = readStatusColors[1];
                    text = "待反馈";
                    break;
                case 2:
                    color = readStatusColors[1];
                    text = "待参加";
                    break;
                case 3:
                    color = readStatusColors[2];
                    text = "参会中";
                    break;
                case 5:
                    color = readStatusColors[0];
                    text = "已拒绝";
                    break;
                case 6:
                    color = readStatusColors[3];
                    text = "已结束";
                    break;
                case 7:
                    color = readStatusColors[0];
                    text = "已取消";
                    break;
                default:
                    text = "";
                    color = 0;
            }
        } else if (item.getParentType() == 4) {
            // 公告消息
            if (item.getChildType() == 3) {
                switch (item.getStatus()) {
                    case 1:
                        color = readStatusColors[3];
                        text = "未填";
                        break;
                    case 2:
                        color = readStatusColors[0];
                        text = "已填";
                        break;
                    case 3:
                        color = readStatusColors[3];
                        text = "过期";
                        break;
                    default:
                        text = "";
                        color = 0;
                }
            } else if (item.getChildType() == 4) {
                switch (item.getStatus()) {
                    case 1:
                        color = readStatusColors[3];
                        text = "未填";
                        break;
                    case 2:
                        color = readStatusColors[0];
                        text = "已填";
                        break;
                    case 3:
                        color = readStatusColors[3];
                        text = "过期";
                        break;
                    case 4:
                        color = readStatusColors[3];
                        text = "失效";
                        break;
                    default:
                        text = "";
                        color = 0;
                }
            } else {
                // Other announcement childTypes show read/unread: readStatus 0 is unread, and any
                // other value is read.
                if (item.getReadStatus() == 0) {
                    color = readStatusColors[3];
                    text = "未读";
                } else {
                    color = readStatusColors[0];
                    text = "已读";
                }
            }
        } else if (item.getParentType() == 1 && item.getChildType() == 7) {
            switch (item.getStatus()) {
                case 1:
                    color = readStatusColors[1];
                    text = "待反馈";
                    break;
                case 2:
                    color = readStatusColors[2];
                    text = "已接受";
                    break;
                case 3:
                    color = readStatusColors[0];
                    text = "已拒绝";
                    break;
                default:
                    text = "";
                    color = 0;
            }
        } else {
            if (item.getReadStatus() != 0) {
                color = readStatusColors[0];
                text = "已读";
            } else {
                color = readStatusColors[3];
                text = "未读";
            }
        }
        // Both text and color are always written, so nothing from a recycled row's earlier item
        // remains.
        statusView.setText(text);
        statusView.setTextColor(color);
    }

    /**
     * The four TextViews are looked up from the binding once, when the holder is created, and are
     * read through the static getters on each bind.
     */
    public static class NewMsgViewHolder extends BaseHolder {
        public final TextView statusView, contentView, typeView, titleView;

        public NewMsgViewHolder(ItemMsgMainBinding binding) {
            super(binding.getRoot());
            this.statusView = binding.tvReadStatus;
            this.contentView = binding.tvMsgContent;
            this.typeView = binding.tvMsgType;
            this.titleView = binding.tvMsgTitle;
        }

        public static TextView getStatusView(NewMsgViewHolder holder) {
            return holder.statusView;
        }

        public static TextView getContentView(NewMsgViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getTypeView(NewMsgViewHolder holder) {
            return holder.typeView;
        }

        public static TextView getTitleView(NewMsgViewHolder holder) {
            return holder.titleView;
        }
    }
}
