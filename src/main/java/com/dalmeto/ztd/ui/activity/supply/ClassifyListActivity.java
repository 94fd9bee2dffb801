/*
 * Shows the first level of a category picker. It lists the categories passed in the "classify"
 * extra, and a tap opens ClassifyChildListActivity with that category's children and title. A
 * static weak reference to the running instance lets the child screen close this one after a
 * choice, so both screens go away together.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RoundItemBinding;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.supply.ClassifyBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import base.BaseRecyclerAdapter;

/**
 * the first class list
 */

public class ClassifyListActivity extends ToolbarActivity {
    public ArrayList<ClassifyBean.DataBean> classifies;

    /**
     * A weak reference lets ClassifyChildListActivity reach this screen without keeping a finished
     * activity in memory. Only the most recently initialized instance is held.
     */
    public static WeakReference<ClassifyListActivity> instance;

    @BindView(R.id.list_classify)
    public BaseRecyclerView list_classify;

    public static void finishPreviousInstance() {
        // Both checks are needed: the reference may never have been set, or it may already have
        // lost its referent.
        if (instance != null && instance.get() != null)
            instance.get().finish();
    }

    @Override
    public void getExtraEvent(Bundle savedInstanceState) {
        super.getExtraEvent(savedInstanceState);
        // Reads the category list under "classify"; that key has to be set by whichever screen
        // starts this one.
        classifies = (ArrayList<ClassifyBean.DataBean>) savedInstanceState.getSerializable("classify");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Set in initialize, so a newer instance replaces the older one as the target of
        // finishPreviousInstance.
        instance = new WeakReference<>(this);
        titleBar.setTitle("选择分类");
        titleBar.setTitleColor(R.color.font_333);
        titleBar.setBarColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.ic_back_black);

        list_classify.setLayoutManager(new LinearLayoutManager(this));
        ClassifyAdapter adapter = new ClassifyAdapter(this);
        list_classify.setAdapter(adapter);
        adapter.setData(classifies, true);
        adapter.setOnItemClickListener((bean, pos) -> openChildList(bean, pos));
    }

    private void openChildList(ClassifyBean.DataBean bean, int i) {
        Bundle bundle = new Bundle();
        // The children travel as a Serializable extra under "classifyChild", which
        // ClassifyChildListActivity reads back with the same key.
        bundle.putSerializable("classifyChild", bean.getChildren());
        bundle.putString("classifyTitle", bean.getTitle());
        startIntent(ClassifyChildListActivity.class, bundle);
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
        // This screen does not subscribe to EventBus; the chosen category is posted by the child
        // screen.
        return false;
    }

    @Override
    public void onFailure(String e) {

    }

    /**
     * Shows one round item for each top-level category, with its title as the text, and forwards
     * taps to the stored listener.
     */
    public static class ClassifyAdapter extends BaseRecyclerAdapter<ClassifyBean.DataBean, ClassifyAdapter.ClassifyViewHolder> {

        public ClassifyAdapter(Context context) {
            super(context);
        }

        @Override
        public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RoundItemBinding binding = RoundItemBinding.inflate(inflater, parent, false);
            return new ClassifyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final ClassifyViewHolder holder, final int position) {
            final ClassifyBean.DataBean bean = dataList.get(position);
            ClassifyViewHolder.getBinding(holder).tvRound.setText(bean.getTitle());
            // Each bind sets a new click handler that carries this row's bean and position.
            ClassifyViewHolder.getBinding(holder).getRootView().setOnClickListener(v -> notifyItemClick(bean, position, v));
        }

        private void notifyItemClick(ClassifyBean.DataBean hotKey, int pos, View v) {
            // A tap before setOnItemClickListener has been called is ignored.
            if (listener != null) {
                listener.onItemClick(hotKey, pos);
            }
        }

        /**
         * Keeps the inflated binding, so onBindViewHolder reaches tvRound directly.
         */
        public static class ClassifyViewHolder extends BaseHolder {
            public final RoundItemBinding binding;

            public ClassifyViewHolder(RoundItemBinding binding) {
                super(binding.getRootView());
                this.binding = binding;
            }

            public static RoundItemBinding getBinding(ClassifyViewHolder holder) {
                return holder.binding;
            }
        }
    }
}
