/*
 * Single-choice dialog that shows a title and a list of SearchBean names. It highlights the row
 * equal to the given selected name and passes the tapped name to the listener. Arguments arrive
 * through newInstance, onActivityCreated builds the list with the nested SearchAdapter, and
 * onStart sizes the window according to fullHeight.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.fundingChannel.SearchBean;
import com.dalmeto.ztd.net.PreContants;

import listener.OnItemClickListener;

import app.binding.DialogRoundBinding;
import app.binding.RoundItemBinding;
import app.log.ScreenUtils;
import app.text.DensityUtils;
import app.widget.BaseDialogFragment;

import androidx.core.content.ContextCompat;

import base.BaseRecyclerAdapter;

public class SearchDialogFragment extends BaseDialogFragment {

    public final SearchBean searchBean;
    public final String selectedName;
    public final String title;
    /**
     * When true, the window wraps its content; when false, it gets the computed height below the
     * status bar.
     */
    public final boolean fullHeight;

    public DialogRoundBinding binding;
    public OnSearchItemSelectedListener listener;


    /**
     * Leaves searchBean null, which makes onActivityCreated dismiss at once.
     */
    public SearchDialogFragment() {
        this(null, null, null, false);
    }

    public SearchDialogFragment(SearchBean searchBean, String selectedName, String title, boolean fullHeight) {
        this.searchBean = searchBean;
        this.selectedName = selectedName;
        this.title = title;
        this.fullHeight = fullHeight;
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void onItemSelected(SearchBean.DataBean bean, int position) {
        // Only the name reaches the listener; the position is unused, and the dialog is not
        // dismissed here.
        listener.onSelected(bean.getName());
    }

    public static SearchDialogFragment newInstance(SearchBean searchBean, String selectedName, String title, boolean fullHeight) {
        return new SearchDialogFragment(searchBean, selectedName, title, fullHeight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = DialogRoundBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    public void setListener(OnSearchItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (searchBean == null) {
            // Recreated by the system without its data or listener; close instead of showing an empty list.
            dismiss();
            return;
        }
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.tvDialogTitle.setText(title);
        binding.listRound.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseRecyclerAdapter adapter = new SearchAdapter(getActivity(), selectedName);
        binding.listRound.setAdapter(adapter);
        adapter.setData(searchBean.getData(), true);
        // The cast gives the lambda its target type, since the adapter is held as a raw
        // BaseRecyclerAdapter.
        adapter.setOnItemClickListener((OnItemClickListener<SearchBean.DataBean>) (dataBean, position) -> onItemSelected(dataBean, position));
    }

    @Override
    public void onStart() {
        super.onStart();
        int navigationHeight = DensityUtils.getScreenHeight(getActivity());
        int statusHeight = ScreenUtils.getStatusBarHeight(getActivity());
        int bottomNavigationHeight = ScreenUtils.getNavigationBarHeight(getActivity());
        int dialogHeight = navigationHeight - statusHeight - PreContants.HEIGHT - bottomNavigationHeight;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, this.fullHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight);
        //去除背景
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    public interface OnSearchItemSelectedListener {
        void onSelected(String name);
    }

    /**
     * Adapter over the DataBean list held in the base class; selectedName is fixed for the
     * adapter's whole life.
     */
    public static class SearchAdapter extends BaseRecyclerAdapter<SearchBean.DataBean, SearchAdapter.ItemHolder> {
        public final String selectedName;

        public SearchAdapter(Context context, String selectedName) {
            super(context);
            this.selectedName = selectedName;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RoundItemBinding binding = RoundItemBinding.inflate(inflater, parent, false);
            return new ItemHolder(binding);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is only rebound to its own row.
            // The highlight set in onBindViewHolder is never reset, and this keeps it from showing
            // on other rows.
            return position;
        }

        private void onItemClick(SearchBean.DataBean bean, int position, View v) {
            // The listener comes from the base class and may be unset, in which case taps are
            // ignored.
            if (this.listener != null) {
                this.listener.onItemClick(bean, position);
            }
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            SearchBean.DataBean bean = dataList.get(position);
            holder.binding.tvRound.setText(bean.getName());
            // The highlight needs a non-empty selectedName equal to the row name; other rows keep
            // the colors from their layout.
            if (!TextUtils.isEmpty(selectedName) && TextUtils.equals(selectedName, dataList.get(position).getName())) {
                holder.binding.tvRound.setBackgroundColor(Color.parseColor("#E6EEFF"));
                holder.binding.tvRound.setTextColor(ContextCompat.getColor(context, R.color.font_blue));
            }
            // The lambda captures bean and position at bind time.
            holder.binding.getRootView().setOnClickListener(v -> onItemClick(bean, position, v));
        }

        /**
         * Holder keeping the row binding so onBindViewHolder can reach tvRound.
         */
        public static class ItemHolder extends BaseHolder {
            public final RoundItemBinding binding;

            public ItemHolder(RoundItemBinding b) {
                super(b.getRootView());
                binding = b;
            }
        }
    }
}
