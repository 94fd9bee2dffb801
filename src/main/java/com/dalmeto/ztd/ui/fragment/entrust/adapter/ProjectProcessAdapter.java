/*
 * Recycler adapter that renders project process records, one row per entry. Each row shows the
 * time, the creator, an optional remark and a label for the record's type code, using the
 * inherited dataList and inflater.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.entrust.DemandDetailsBean;

import base.BaseRecyclerAdapter;

public class ProjectProcessAdapter extends BaseRecyclerAdapter<DemandDetailsBean.DataBean.ProjectProcessBean, ProjectProcessAdapter.MyViewHolder> {
    public ProjectProcessAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null or empty note hides the remark block, and any other note shows it. Setting
        // visibility in both branches keeps a recycled row from showing an earlier remark.
        if (dataList.get(position).getNotes() != null && !"".equals(dataList.get(position).getNotes())) {
            holder.remarkLl.setVisibility(View.VISIBLE);
            holder.remarkTv.setText(dataList.get(position).getNotes());
        } else {
            holder.remarkLl.setVisibility(View.GONE);
        }
        // The time text is prefixed with a fixed label.
        holder.timeTv.setText("时间：" + dataList.get(position).getCreateTime());
        holder.createMemberTv.setText(dataList.get(position).getCreateMember());
        // Codes 0 to 3 each map to a fixed label; any other code leaves the type text as it was.
        switch (dataList.get(position).getDataType()) {
            case 0:
                holder.dataTypeTv.setText("需求提交");
                break;
            case 1:
                holder.dataTypeTv.setText("资金需求");
                break;
            case 2:
                holder.dataTypeTv.setText("土地需求");
                break;
            case 3:
                holder.dataTypeTv.setText("补贴需求");
                break;
            default:
        }
    }

    @Override
    public ProjectProcessAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectProcessAdapter.MyViewHolder(inflater.inflate(R.layout.item_projectprocess, parent, false));
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.createMember_tv)
        public TextView createMemberTv;
        @BindView(R.id.remark_tv)
        public TextView remarkTv;
        @BindView(R.id.dataType_tv)
        public TextView dataTypeTv;
        @BindView(R.id.remark_ll)
        public LinearLayout remarkLl;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
