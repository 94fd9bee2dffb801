/*
 * Shows a paged list of CyqbBean items that three popups can filter, and opens CyqbDetailActivity
 * for a tapped item. Each popup stores the chosen pkid in areaId, hyId or zcId, updates its label,
 * resets page to 1 and requests again. requestData always sends all three ids, so changing one
 * filter keeps the other two. The presenter answers through getDatas, which fills the adapter and
 * sets whether load-more stays enabled. onLoadMore moves to the next page, and pull-to-refresh
 * restarts at page 1.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import listener.OnItemClickListener;

import app.text.DensityUtils;
import app.text.NetworkUtils;

import app.widget.ColorDividerDecoration;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarListActivity;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;
import com.dalmeto.ztd.date.contract.CyqbContract;
import com.dalmeto.ztd.date.presenter.CyqbPresenterImpl;
import com.dalmeto.ztd.ui.activity.report.adapter.CyqbAdapter;
import com.dalmeto.ztd.ui.pop.AreaPop;
import com.dalmeto.ztd.ui.pop.HyPop;
import com.dalmeto.ztd.ui.pop.ZcPop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import java.util.ArrayList;

public class CyqbActivity extends ToolbarListActivity implements OnItemClickListener<CyqbBean>, CyqbContract.CyqbView, LoadMoreRecyclerView.LoadMoreListener {


    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    @BindView(R.id.btn_hy)
    public LinearLayout btnHy;
    @BindView(R.id.btn_area)
    public LinearLayout btnArea;
    @BindView(R.id.tv_hy)
    public TextView tvHy;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_zc)
    public TextView tvZc;
    @BindView(R.id.btn_zc)
    public LinearLayout btnZc;
    /**
     * 1-based page of the last request. Refresh and every filter change reset it to 1, and
     * onLoadMore advances it.
     */
    public int page = 1;
    public CyqbAdapter adapter;
    public CyqbContract.CyqbPresenter presenter;
    public HyPop hyPop;
    public AreaPop areaPop;
    /**
     * hyId, areaId and zcId start at 0 and are sent as "0" until a popup choice replaces them.
     */
    public int hyId;
    public int areaId;
    public ZcPop zcPop;
    public int zcId;

    @OnClick({R.id.btn_area, R.id.btn_hy, R.id.btn_zc})
    public void onViewClicked(View view) {
        // With no connection the tap is ignored, so no popup is created or shown.
        if (!NetworkUtils.isConnected(this)) return;
        // The height is computed on every tap but is used only when a popup is first built, so
        // later taps reuse each popup's first height.
        int popHeight = DensityUtils.getPopupHeight(this, recycler);
        switch (view.getId()) {
            case R.id.btn_area:
                // Each popup and its listener are created once, on the first tap of that button,
                // and reused afterwards.
                if (areaPop == null) {
                    areaPop = new AreaPop(this, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
                    areaPop.setListener(new AreaPop.ConditionSelectListener() {
                        @Override
                        public void onConditionSelected(ConditionBean bean) {
                            areaId = bean.getPkid();
                            // A pkid of 0 puts the placeholder label back instead of the bean's
                            // title.
                            if (areaId == 0) {
                                tvArea.setText("选择地区");
                            } else {
                                tvArea.setText(String.valueOf(bean.getTitle()));
                            }
                            areaPop.dismiss();
                            // A filter change restarts paging from 1 and passes false for
                            // isRefresh, unlike the initial load and the swipe refresh.
                            page = 1;
                            requestData(false, page);
                        }
                    });

                }
                areaPop.showAsDropDown(btnHy);
                break;
            case R.id.btn_hy:
                if (hyPop == null) {
                    hyPop = new HyPop(this, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
                    hyPop.setConditionListener(new HyPop.ConditionListener() {
                        @Override
                        public void onConditionSelected(ConditionBean bean) {
                            hyId = bean.getPkid();
                            if (hyId == 0) {
                                tvHy.setText("选择行业");
                            } else {
                                tvHy.setText(String.valueOf(bean.getTitle()));
                            }
                            hyPop.dismiss();
                            page = 1;
                            requestData(false, page);
                        }
                    });
                }
                hyPop.showAsDropDown(btnHy);
                break;
            case R.id.btn_zc:
                if (zcPop == null) {
                    zcPop = new ZcPop(this, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
                    zcPop.setListener(new ZcPop.ConditionSelectListener() {
                        @Override
                        public void onConditionSelected(ConditionBean bean) {
                            zcId = bean.getPkid();
                            if (zcId == 0) {
                                tvZc.setText("政策类型");
                            } else {
                                tvZc.setText(String.valueOf(bean.getTitle()));
                            }
                            zcPop.dismiss();
                            page = 1;
                            requestData(false, page);

                        }
                    });

                }
                zcPop.showAsDropDown(btnHy);
                break;
        }
    }

    @Override
    public void getCondition(CyqbConBean bean) {
    }

    @Override
    public void getZcCondition(ArrayList<ConditionBean> datas) {
    }

    @Override
    public void getDetail(CyqbBean bean) {
    }

    @Override
    public void getDatas(ArrayList<CyqbBean> datas, boolean isSuccess, boolean clearList) {
        // The presenter's clearList flag goes straight to the adapter, and isSuccess alone decides
        // whether the recycler keeps offering more pages.
        adapter.setData(datas, clearList);
        recycler.setHasMore(isSuccess);
    }

    /**
     * Re-registers the refresh listener and requests the current page without resetting it. For
     * example, after two load-mores page is 3, so a retry asks for page 3 again.
     */
    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        setupSwipeRefresh();
    }

    /**
     * The adapter and recycler are set up and the presenter is created before setupSwipeRefresh,
     * because that method sends the first request through the presenter.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.cyqb);
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        adapter = new CyqbAdapter(this);
        adapter.setOnItemClickListener(CyqbActivity.this);
        recycler.setLayoutManager(RecyclerView.VERTICAL, 1, false, 0);
        // The 1 dp divider is converted to pixels for the current screen density.
        recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this, 1.0F), R.color.line_gray));
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        presenter = new CyqbPresenterImpl(this, this);
        setupSwipeRefresh();
    }

    /**
     * The three ids are sent as decimal strings: hyId 0, areaId 12 and zcId 3 become "0", "12" and
     * "3".
     */
    public final void requestData(boolean isRefresh, int page) {
        presenter.getCyqbDatas(isRefresh, page, String.valueOf(hyId), String.valueOf(areaId), String.valueOf(zcId));
    }

    @Override
    public void onItemClick(CyqbBean cyqbBean, int position) {
        Bundle bundle = new Bundle();
        // The pkid goes under the key "id", which CyqbDetailActivity reads in its getExtraEvent.
        bundle.putString("id", cyqbBean.getPkid());
        startIntent(CyqbDetailActivity.class, bundle);
    }

    @Override
    public void onFailure(String message) {

    }

    /**
     * Installs the pull-to-refresh handler and immediately sends the first request with the
     * current page.
     */
    public void setupSwipeRefresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(true, page);
                // The spinner is cleared as soon as the request is sent, not when its data
                // arrives.
                swipe.setRefreshing(false);
            }
        });
        requestData(true, page);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment moves page before the request, so page 1 becomes 2 and page 2 is
        // requested.
        requestData(false, ++page);
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_report_cyqb;
    }
}
