/*
 * A recycler adapter that shows one MechanismlistBean per row. Each row has a title, three count
 * lines that pair a label with a colored value, and a LabelsView of the entity's field list. Rows
 * are inflated from item_feed_back and filled through FeedBackHolder's public fields. Label taps
 * and taps on the row content both go to the same listener.onItemClick. A label tap passes the
 * label index and a row tap passes the adapter position, so the second argument means something
 * different depending on the source.
 */
package com.dalmeto.ztd.ui.activity.financing.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.SpanHelper;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.FeedBackBean;

import base.BaseRecyclerAdapter;

public class FeedBackAdapter extends BaseRecyclerAdapter<FeedBackBean.DataBean.MechanismlistBean, FeedBackAdapter.FeedBackHolder> {
    public FeedBackAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(FeedBackHolder holder,
                                 final int position) {
        // dataList is the inherited backing list; position must be within its bounds.
        final FeedBackBean.DataBean.MechanismlistBean entity =   dataList.get(position);

        holder.tvTitle.setText(entity.getTitle());
        // The three count lines use the same pattern: a fixed prefix, the entity value, an empty
        // suffix and one fixed color, all passed to SpanHelper.buildColoredText.
        holder.tvYearCount.setText(SpanHelper.buildColoredText("今年投资数：",entity.getInvestment(),"",Color.parseColor("#2D6BDD")));
        holder.tvAllCount.setText(SpanHelper.buildColoredText("总投资数：",entity.getInvestmentTotal(),"",Color.parseColor("#2D6BDD")));
        holder.tvRecent.setText(SpanHelper.buildColoredText("最近投资：",entity.getRecentInvestment(),"",Color.parseColor("#2D6BDD")));
        holder.labList.setLabels(entity.getFieldlist());

        // Listeners are set again on every bind, so a recycled holder reports the entity captured
        // for its current position.
        holder.labList.setOnLabelClickListener((label, data, index) -> onLabelClick(entity,label,data,index));

        holder.rlContent.setOnClickListener(v -> onItemClick(entity,position,v));
    }

    private void onLabelClick(FeedBackBean.DataBean.MechanismlistBean bean, TextView label, Object data, int index){
        // When no listener is set, the tap is ignored. Otherwise the label index is reported, not
        // the row position.
        if (listener!=null){
            listener.onItemClick(bean,index);
        }
    }

    private void onItemClick(FeedBackBean.DataBean.MechanismlistBean data, int position,View v){
        if (listener!=null){
            listener.onItemClick(data,position);
        }
    }

    @Override
    public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot inflates with the parent's layout params but leaves
        // attaching to the RecyclerView.
        return new FeedBackHolder(inflater.inflate(R.layout.item_feed_back,parent,false));
    }

    public static class FeedBackHolder extends BaseHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.lab_list)
        public LabelsView labList;
        @BindView(R.id.tv_year_count)
        public TextView tvYearCount;
        @BindView(R.id.tv_all_count)
        public TextView tvAllCount;
        @BindView(R.id.tv_recent)
        public TextView tvRecent;
        @BindView(R.id.rl_content)
        public RelativeLayout rlContent;


        public FeedBackHolder(View itemView) {
            super(itemView);
        }
    }
}
