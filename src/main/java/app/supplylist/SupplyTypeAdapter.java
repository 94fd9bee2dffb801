/*
 * Feeds a sticky-header list of supply categories. Each row holds a three-column grid of that
 * category's children, and rows are grouped under headers by the category's numeric value.
 * getHeaderView and getView for one position both read the same entry in types, so header text and
 * row content come from one category.
 */
package app.supplylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyTypeBeen;
import com.dalmeto.ztd.ui.activity.supply.adapter.SupplyTypeItemAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.LinkedList;
import java.util.List;

public class SupplyTypeAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public Context context;
    public List<SupplyTypeBeen.Data> types = new LinkedList<>();

    public SupplyTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The field starts as an empty list, so the clear-and-addAll branch is the one normally taken.
     * It copies the entries, and the argument must not be null.
     */
    public void setTypes(List<SupplyTypeBeen.Data> types) {
        if (this.types == null) {
            this.types = types;
        } else {
            this.types.clear();
            this.types.addAll(types);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // The value must parse as an int, or a NumberFormatException is thrown. The sticky-header
        // library puts adjacent rows with equal ids under one header, so two categories with value
        // "3" in a row share a header.
        return Integer.parseInt(types.get(position).getValue());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TitleHolder holder = null;
        if (convertView == null) {
            // Inflating with no parent means the header root gets no layout params from the list.
            convertView = LinearLayout.inflate(context, R.layout.item_title, null);
            holder = new TitleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TitleHolder) convertView.getTag();
        }
        holder.titleView.setText(types.get(position).getTitle());
        return convertView;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, unlike getHeaderId, which uses the value.
        return position;
    }

    public class TitleHolder {
        public TextView titleView;
        public TitleHolder(View v){
            titleView =  v.findViewById(R.id.supplytype_title);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder holder = null;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_supplytype, null);
            holder = new ListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListHolder) convertView.getTag();
        }

        // A new inner adapter and layout manager are made on every bind, so a reused row view
        // never keeps another category's children.
        SupplyTypeItemAdapter adapter = new SupplyTypeItemAdapter(context);
        holder.recyclerView.setAdapter(adapter);
        // With vertical scrolling off, the inner grid leaves scrolling to the outer list and
        // places three children on each grid row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // When children is null, setData is not called and the new adapter stays as constructed.
        if (types.get(position).getChildren() != null) {
            adapter.setData(types.get(position).getChildren(), true);
        }

        return convertView;
    }

    public class ListHolder {
        public BaseRecyclerView recyclerView;
        public ListHolder(View v){
            recyclerView = v.findViewById(R.id.supplytype_rc);
        }
    }
}
