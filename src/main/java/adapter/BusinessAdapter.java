/*
 * Binds news items into rows. When a keyword is set, the title goes through
 * TextFormatter.highlightMatches. The summary, time and picture are copied straight from the bean,
 * and a tap passes the item and its bind-time position to the inherited listener.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.home.IndustryListBean;

import java.util.regex.Pattern;

import app.binding.ItemBusinessBinding;
import app.text.TextFormatter;
import base.BaseRecyclerAdapter;

/**
 * 资讯列表（产业资讯、融资资讯、收藏的资讯）：图片、标题、摘要、时间；标题中的搜索关键字高亮
 */
public class BusinessAdapter extends BaseRecyclerAdapter<IndustryListBean.DataBean.ListBean, BusinessAdapter.ViewHolder> {
    /**
     * Set once in the constructor. A null or empty keyword turns highlighting off for every row.
     */
    private final String keyword;

    public BusinessAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBusinessBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndustryListBean.DataBean.ListBean data = dataList.get(position);
        // A null title skips the formatter, so it never receives null text. The plain setText then
        // leaves the title view empty.
        if (TextUtils.isEmpty(keyword) || data.getTitle() == null) {
            holder.binding.titleText.setText(data.getTitle());
        } else {
            // Pattern.quote makes the keyword match literally, so regex characters in a search
            // have no special meaning. For example, the keyword "a.b" highlights only "a.b" and
            // not "axb".
            holder.binding.titleText.setText(TextFormatter.highlightMatches(data.getTitle(), Pattern.quote(keyword), context));
        }
        holder.binding.contentText.setText(data.getSynopsis());
        holder.binding.timeText.setText(data.getTime());
        // The same drawable is used as placeholder and as error image. A missing or broken picture
        // therefore looks the same as one that is still loading.
        Glide.with(context).load(data.getPic()).placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemBusinessBinding binding;

        public ViewHolder(ItemBusinessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
