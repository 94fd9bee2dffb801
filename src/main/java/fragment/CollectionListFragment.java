/*
 * Shows the user's saved items of collection type 5 as a paged list. onFirstLoad wires the views,
 * adapter and listeners and asks for page 1. Pull-to-refresh goes back to page 1, reaching the end
 * of the list advances the page, and each request posts type, user id and page as JSON.
 * handleResponse fills or extends the list, or undoes the page step when a later page fails.
 * Tapping a row opens PublishDetailActivity.
 */
package fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.GXBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.PublishDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.company.InfoAdapter;
import listener.OnItemClickListener;

/**
 * 我的收藏 - 企业服务：收藏类型 5（供需发布信息），分页、下拉刷新，点击打开发布详情
 */
public class CollectionListFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<GXBean.DataBean> {
    private LoadMoreRecyclerView recycler;
    private BaseSwipeLayout swipe;
    private InfoAdapter adapter;
    /**
     * The last requested page, counting from 1; handleResponse reads it to choose between the
     * first-page and later-page paths.
     */
    private int page = 1;

    @Override
    public int getContentViewID() {
        return R.layout.fm_collectionsupply;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFirstLoad() {
        recycler = getView().findViewById(R.id.recycler);
        swipe = getView().findViewById(R.id.swipe);
        EmptyView emptyView = getView().findViewById(R.id.empty_view);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter = new InfoAdapter(mActivity);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.setLoadMoreListener(this);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        swipe.setOnRefreshListener(() -> {
            // Hides the swipe spinner at once instead of waiting for the answer.
            swipe.setRefreshing(false);
            page = 1;
            requestList();
        });
        requestList();
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed answer steps it back in handleResponse, so the
        // next load-more asks for the same page again.
        page++;
        requestList();
    }

    private void requestList() {
        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isShow(page == 1)
                .setNetData("type", 5)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", page)
                .setCallBack(response -> handleResponse(response))
                .postJson(mActivity);
    }

    private void handleResponse(BaseResponse response) {
        if (response.getCode() == 2000) {
            GXBean bean = JsonUtils.gson(response.getJson(), GXBean.class);
            // For example, with pageTotal 3, pages 1 and 2 keep load-more on and page 3 turns it
            // off.
            recycler.setHasMore(page < bean.getPageTotal());
            // The flag is true only for page 1.
            adapter.setData(bean.getData(), page == 1);
        } else if (page > 1) {
            // For example, a failed page 3 sets page back to 2 and keeps load-more on, so
            // scrolling retries page 3.
            page--;
            recycler.setHasMore(true);
        } else {
            // A failed first page hands the adapter null, with the same flag a first page uses.
            adapter.setData(null, true);
        }
    }

    @Override
    public void onItemClick(GXBean.DataBean data, int position) {
        Intent it = new Intent(mActivity, PublishDetailActivity.class);
        // The id travels as a String built from getPkid().
        it.putExtra("id", "" + data.getPkid());
        it.putExtra("title", data.getType());
        it.putExtra("from", "frag");
        startActivity(it);
    }

    @Override
    public void onFailure(String msg) {
    }
}
