/*
 * Feeds a ListView from a list of research-team entries, one row per entry with a name and an
 * academic title. setData replaces every entry and notifies the view, and getView reuses a
 * recycled row whenever the ListView passes one in.
 */
package listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.entrust.ResearchTeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 研发团队成员列表（ListView）：一行显示姓名和职称
 */
public class ResearchTeamAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter's own list; setData copies the references into it, so later adds or removes on
     * the caller's list do not change the rows.
     */
    private final List<ResearchTeamBean.DataBean> items = new ArrayList<>();

    public ResearchTeamAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ResearchTeamBean.DataBean> list) {
        items.clear();
        // A null list makes addAll throw NullPointerException after clear(), which leaves the
        // adapter empty.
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
        // The position serves as the id, so ids follow the list order and do not stay with an
        // entry across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the row gets the parent's
            // layout params and the ListView still adds it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_research_team, parent, false);
        }
        ResearchTeamBean.DataBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.team_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.team_title)).setText(item.getAcademicTitle());
        return convertView;
    }
}
