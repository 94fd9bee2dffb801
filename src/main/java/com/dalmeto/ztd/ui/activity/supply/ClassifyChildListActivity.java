/*
 * Shows the second level of a category picker. It lists the child entries of one category under
 * that category's title. Tapping an entry posts it over EventBus as event 7878 and then closes
 * this screen and the first-level ClassifyListActivity. Its input comes from the "classifyChild"
 * and "classifyTitle" extras that ClassifyListActivity puts in its bundle.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import listener.OnItemClickListener;

import app.binding.RoundItemBinding;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.supply.ClassifyBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import base.BaseRecyclerAdapter;

public class ClassifyChildListActivity extends ToolbarActivity {
    public ArrayList<ClassifyBean.DataBean> classifyChildren;
    public String classifyTitle;

    @BindView(R.id.list_classify)
    public BaseRecyclerView list_classify;

    @Override
    public void getExtraEvent(Bundle savedInstanceState) {
        super.getExtraEvent(savedInstanceState);
        // The keys match those that ClassifyListActivity.openChildList writes, so both classes
        // must change together if a key is renamed.
        classifyChildren = (ArrayList<ClassifyBean.DataBean>) savedInstanceState.getSerializable("classifyChild");
        classifyTitle = savedInstanceState.getString("classifyTitle");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle(classifyTitle);
        titleBar.setTitleColor(R.color.font_333);
        titleBar.setBarColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.ic_back_black);

        list_classify.setLayoutManager(new LinearLayoutManager(this));
        BaseRecyclerAdapter adapter = new ChildClassifyAdapter(this);
        list_classify.setAdapter(adapter);
        // The list is given once with true, so it replaces any earlier data; this screen has no
        // paging or refresh.
        adapter.setData(classifyChildren, true);
        // The cast fixes the listener's element type, so the lambda receives each entry as a
        // ChildrenBean.
        adapter.setOnItemClickListener((OnItemClickListener<ClassifyBean.DataBean.ChildrenBean>) (bean, pos) -> onItemSelected(bean, pos));
    }

    private void onItemSelected(ClassifyBean.DataBean.ChildrenBean bean, int i) {
        // The event is posted before the screens close, so a subscriber gets the chosen entry even
        // though both pickers finish right after.
        EventBus.getDefault().post(new BaseMsgEvent<>(bean, 7878));
        finish();
        // This finishes the first-level list through its weak reference, so the user returns past
        // both picker screens. If that activity has already gone, the call does nothing.
        ClassifyListActivity.finishPreviousInstance();
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_classify_list;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isBindEventBus() {
        // Set to true so that the base activity registers this screen with EventBus.
        return true;
    }

    @Override
    public void onFailure(String e) {

    }

    /**
     * Shows one round item for each child category, with the title as its text, and reports taps
     * to the listener that setOnItemClickListener stored.
     */
    public static class ChildClassifyAdapter extends BaseRecyclerAdapter<ClassifyBean.DataBean.ChildrenBean, ChildClassifyAdapter.ChildClassifyViewHolder> {

        public ChildClassifyAdapter(Context context) {
            super(context);
        }

        @Override
        public ChildClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RoundItemBinding binding = RoundItemBinding.inflate(inflater, parent, false);
            return new ChildClassifyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final ChildClassifyViewHolder holder, final int position) {
            final ClassifyBean.DataBean.ChildrenBean bean = dataList.get(position);
            ChildClassifyViewHolder.getBinding(holder).tvRound.setText(bean.getTitle());
            // The click handler captures the position from the current bind, and a rebind sets a
            // new handler with the new position.
            ChildClassifyViewHolder.getBinding(holder).getRootView().setOnClickListener(v -> notifyItemClick(bean, position, v));
        }

        private void notifyItemClick(ClassifyBean.DataBean.ChildrenBean hotKey, int pos, View v) {
            // A tap before any listener is set is ignored.
            if (listener != null) {
                listener.onItemClick(hotKey, pos);
            }
        }

        /**
         * Keeps the inflated binding, so binding a row reaches tvRound without a findViewById
         * lookup.
         */
        public static class ChildClassifyViewHolder extends BaseHolder {
            public final RoundItemBinding binding;

            public ChildClassifyViewHolder(RoundItemBinding binding) {
                super(binding.getRootView());
                this.binding = binding;
            }

            public static RoundItemBinding getBinding(ChildClassifyViewHolder holder) {
                return holder.binding;
            }
        }

    }
}
