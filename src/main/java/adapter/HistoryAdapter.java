/*
 * Backs a ListView-style list of submissions with its own copy of the items. setData replaces the
 * whole list and notifies the view. getView fills each row from its item plus a type label that is
 * the same for every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.entrust.HistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史提交清单（XListView）：一行显示类型、标题、提交时间和审核状态
 */
public class HistoryAdapter extends BaseAdapter {

    /**
     * Indexed by the constructor's type, so the order of these labels must match the codes 0 to 3
     * that callers pass.
     */
    private static final String[] TYPES = {"研发", "资金", "土地", "补贴"};

    private final Context context;
    private final int type;
    private final List<HistoryBean.DataBean.ListBean> items = new ArrayList<>();

    public HistoryAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list stay
     * hidden until the next setData. A null list throws on addAll.
     */
    public void setData(List<HistoryBean.DataBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is offered. All four texts are set on every call, so no
        // text from a previous item survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        }
        // A type outside 0..3 gives an empty label rather than an index error.
        HistoryBean.DataBean.ListBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.history_type)).setText(type >= 0 && type < TYPES.length ? TYPES[type] : "");
        ((TextView) convertView.findViewById(R.id.history_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.history_time)).setText(item.getCreateTime());
        // The audit status is a string code: "1" means approved and "2" means rejected. Any other
        // value, null included, shows as pending.
        String status = "1".equals(item.getAuditStatus()) ? "审核通过" : "2".equals(item.getAuditStatus()) ? "已拒绝" : "待审核";
        ((TextView) convertView.findViewById(R.id.history_status)).setText(status);
        return convertView;
    }
}
