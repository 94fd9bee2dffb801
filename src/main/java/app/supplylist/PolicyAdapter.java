/*
 * Lists policy choices, one radio button per entry, and reuses row views through a RadioHolder
 * kept in each view's tag.
 */
package app.supplylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyTypeBeen;

import java.util.LinkedList;
import java.util.List;

public class PolicyAdapter extends BaseAdapter {

    public Context context;
    public List<SupplyTypeBeen.Data> policies = new LinkedList<>();

    public PolicyAdapter(Context context) {
        this.context = context;
    }

    /**
     * The field starts as an empty list, so the clear-and-addAll branch is the one normally taken.
     * It copies the entries, and the argument must not be null.
     */
    public void setPolicies(List<SupplyTypeBeen.Data> policies) {
        if (this.policies == null) {
            this.policies = policies;
        } else {
            this.policies.clear();
            this.policies.addAll(policies);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return policies.size();
    }

    @Override
    public Object getItem(int position) {
        return policies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class RadioHolder {
        public RadioButton radioButton;

        public RadioHolder(View v) {
            radioButton = v.findViewById(R.id.cb);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RadioHolder holder = null;
        if (convertView == null) {
            // Inflating with no parent means the row root gets no layout params from the list.
            convertView = LinearLayout.inflate(context, R.layout.item_policy_rb, null);
            holder = new RadioHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RadioHolder) convertView.getTag();
        }
        holder.radioButton.setText(policies.get(position).getTitle());
        // The checked state is read from isCheck on every bind, so a check made only on the view
        // is overwritten when the row is shown again.
        holder.radioButton.setChecked(policies.get(position).isCheck());
        return convertView;
    }
}
