/*
 * Lists supply-and-demand releases page by page, with pull-to-refresh, load-more and, for account
 * type 1, a radio group choosing all releases or only the user's own. Setup runs once in
 * onFirstLoad. Loading, refresh, load-more and filter changes all call loadList, which posts page,
 * company id, type and optionally a member id, and onListResponse feeds the reply to the adapter.
 * Tapping an item opens PublishDetailActivity with a 'from' extra that picks its toolbar action.
 * The release button opens PublishActivity after a park check, and resume and pause bracket a
 * visit record sent to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import app.ui.DateUtils;
import app.ui.ParkChecker;

import app.ui2.GxAdapter;

import listener.OnItemClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.GXBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import aspect.SingleClick;

import java.util.HashMap;

public class ReleaseFragment extends LazyLoadFragment implements LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<GXBean.DataBean> {
    
    @BindView(R.id.rg_select)
    public RadioGroup rgSelect;
    
    @BindView(R.id.rg_all)
    public RadioButton rgAll;
    
    @BindView(R.id.rg_mine)
    public RadioButton rgMine;
    
    @BindView(R.id.list_gx)
    public LoadMoreRecyclerView listGx;
    
    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;
    
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    
    @BindView(R.id.btn_release)
    public TextView btnRelease;
    
    @BindView(R.id.fl_view)
    public LinearLayout flView;
    
    /**
     * Page of the next request, counted from 1. Refresh and filter changes reset it to 1, and
     * load-more raises it.
     */
    public int page = 1;
    /**
     * Type sent with each list request; setType changes it.
     */
    public String type = "";
    /**
     * A non-empty value adds the user's memberId to list requests and makes item taps open the
     * detail with the delete menu.
     */
    public String memberFilter = "";
    public GxAdapter listAdapter;
    public String openTime;
    
    @Override
    public int getContentViewID() {
        return R.layout.frag_release;
    }
    
    @Override
    public boolean isBindEventBus() {
        return false;
    }
    
    @Override
    public void onFailure(String msg) {
    }
    
    @Override
    public void onResume() {
        // Time recorded on resume and reported on pause.
        openTime = DateUtils.formatDateTime(System.currentTimeMillis());
        super.onResume();
    }
    
    @Override
    public void onPause() {
        // Reports the visit with a fixed module id before super.onPause().
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "630b7019a1744ba7a5e727cc91bb54f8");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", openTime);
        bundle.putString("PageName", "供需发布-供需列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onPause();
    }
    
    @Override
    public void onFirstLoad() {
        listGx.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new GxAdapter(getActivity());
        
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        
        listAdapter.setOnItemClickListener(this);
        listGx.setLoadMoreListener(this);
        listGx.setAdapter(listAdapter);
        listGx.setEmptyView(emptyView);
        
        swipe.setOnRefreshListener(this::onRefresh);
        
        // Only account type 1 sees the filter, and it starts in the 'mine' mode; other accounts
        // keep the empty filter.
        if (PreContants.getAccountType(mActivity) == 1) {
            memberFilter = "1";
            rgSelect.setVisibility(View.VISIBLE);
            rgSelect.setOnCheckedChangeListener(this::onSelectChanged);
        }
    }
    
    @Override
    public void onLoad() {
        loadList();
    }
    
    private void onSelectChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rg_mine clears the filter; in both cases the list restarts at
        // page 1.
        if (checkedId == R.id.rg_mine) {
            memberFilter = "1";
        } else {
            memberFilter = "";
        }
        page = 1;
        loadList();
    }
    
    private void onRefresh() {
        // The spinner is stopped at once, before the reply arrives.
        swipe.setRefreshing(false);
        page = 1;
        loadList();
    }
    
    public final void loadList() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("page", page);
        // With an empty filter the request carries no memberId.
        if (!TextUtils.isEmpty(memberFilter)) {
            data.put("memberId", PreContants.getUserId(getActivity()));
        }
        
        data.put("companyId", PreContants.getEnterpriseId(getActivity()));
        data.put("type", type);
        
        NetUtils.Load().setUrl("ztd/inforeleaseList")
                .setCallBack(this::onListResponse)
                .postJson(getActivity(), data);
    }
    
    private void onListResponse(BaseResponse response) {
        if (response.getCode() == 2000) {
            GXBean gxBean = JsonUtils.gson(response.getJson(), GXBean.class);
            // More pages remain while pageTotal exceeds the current page. For example, with
            // pageTotal 3, page 2 still allows a load and page 3 stops it.
            listGx.setHasMore(gxBean.getPageTotal() > page);
            // The flag is true only on page 1, which is also when the list scrolls back to the
            // top.
            listAdapter.setData(gxBean.getData(), page == 1);
            
            if (page == 1) {
                listGx.scrollToPosition(0);
            }
        } else {
            // Any other code passes null with the flag set.
            listAdapter.setData(null, true);
        }
    }
    
    @SingleClick
    @OnClick(R.id.btn_release)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_release) {
            // PublishActivity opens only when the callback reports notInPark as false.
            ParkChecker.checkParkStatus(mActivity, notInPark -> {
                if (!notInPark) {
                    startIntent(PublishActivity.class);
                }
            });
        }
    }
    
    public ReleaseFragment() {
    }
    
    /**
     * Holds one shared instance, created when InstanceHolder is first initialized on the first
     * getInstance call, so every caller gets the same fragment.
     */
    public static class InstanceHolder {
        
        @SuppressLint("StaticFieldLeak")
        public static final ReleaseFragment INSTANCE = new ReleaseFragment();

        public static ReleaseFragment getInstance() {
            return INSTANCE;
        }
    }
    
    public static ReleaseFragment getInstance() {
        return InstanceHolder.getInstance();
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
    public void onLoadMore() {
        // The page is raised before the request, so the reply's pageTotal is compared against the
        // new page.
        page++;
        loadList();
    }
    
    @Override
    public void onItemClick(GXBean.DataBean data, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getPkid() + "");
        bundle.putString("title", data.getType());
        // 'from' is '1' for account type 0 or when the filter is set, and the detail then shows
        // the more menu with delete. Other accounts browsing all releases send 'frag', which shows
        // the collect star. The item's type is passed as the title.
        if (PreContants.getAccountType(mActivity) == 0) {
            bundle.putString("from", "1");
        } else {
            if (!TextUtils.isEmpty(memberFilter)) {
                bundle.putString("from", "1");
            } else {
                bundle.putString("from", "frag");
            }
        }
        startIntent(PublishDetailActivity.class, bundle);
    }
    
    public void setType(String type) {
        // Only stores the value; the next loadList sends it.
        this.type = type;
    }
}
