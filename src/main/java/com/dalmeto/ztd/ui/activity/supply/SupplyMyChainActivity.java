/*
 * Lists supply items page by page, with an extra list of the user's own items for accounts whose
 * type is not 0. requestList posts the filters, keyword, token, account type, company and member
 * to "ztd/supplyInfoList". The page field holds the most recently requested page, and replies for
 * any other page are dropped. A reply with code 2000 feeds the all-items adapter and, for account
 * type 1, the own-items adapter, each with a flag that is true on page 1. The keyword is updated
 * from onActivityResult or onNewIntent, each of which restarts at page 1. A swipe, or the
 * "isSupplyMyRefresh" preference seen in onResume, triggers a reload. onStart and onStop report
 * page time to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.MySupplyChainBinding;
import app.supplylist.SupplyMyAdapter;
import app.supplylist.SupplyMyListAdapter;
import app.text.KeyboardUtils;
import app.text.SharedPrefs;
import app.ui.DateUtils;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.user.SupplyMyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import listener.OnItemClickListener;

import java.util.HashMap;

public class SupplyMyChainActivity extends BaseBindingActivity implements View.OnClickListener, LoadMoreRecyclerView.LoadMoreListener,
        OnItemClickListener<SupplyMyBean.Data.List>, AppBarLayout.OnOffsetChangedListener, SupplyMyAdapter.OnSupplyClickListener {
    public MySupplyChainBinding binding;
    public SupplyMyAdapter adapter;
    /**
     * Holds the most recently parsed reply and is overwritten by each reply that is kept.
     */
    public SupplyMyBean myData;
    public SupplyMyListAdapter myAdapter;
    public String startTime;
    /**
     * These filters are sent as they are; they start empty and nothing in this class changes them.
     */
    public String address = "";
    public String minPrice = "";
    public String maxPrice = "";

    @Override
    public void onItemClick(SupplyMyBean.Data.List data, int position) {
        Intent intent;
        // Account type 0 always opens SupplyMyDetailActivity and any other type opens
        // SupplyDetailActivity. The pkid becomes a string because the detail page reads the "id"
        // extra with getStringExtra.
        if (PreContants.getAccountType(currentActivity) == 0)
            intent = new Intent(this, SupplyMyDetailActivity.class);
        else
            intent = new Intent(this, SupplyDetailActivity.class);
        intent.putExtra("id", data.getPkid() + "");
        this.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = MySupplyChainBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    /**
     * 处理列表响应
     */
    private void handleListResponse(BaseResponse response) {
        myData = JsonUtils.gson(response.getJson(), SupplyMyBean.class);
        if (myData.getCode() == 2000) {
            // The background is gray when the all-items list has entries and white when it is
            // empty.
            if (myData.getData().getTotalList().size() > 0) {
                binding.contentBg.setBackground(getDrawable(R.color.bg_gray));
            } else {
                binding.contentBg.setBackground(getDrawable(R.color.white));
            }
        }
        if (myData.getCode() != 2000) return;
        // More pages exist while page is below the reported page count: page 2 of 3 allows loading
        // more, page 3 of 3 does not.
        binding.recycler.setHasMore(page < myData.getPage());
        adapter.setData(myData.getData().getTotalList(), page == 1);
        if (PreContants.getAccountType(currentActivity) == 1) {
            myAdapter.setData(myData.getData().getMyList(), page == 1);
        }
        // Only the first page decides whether the second add button shows: it is visible only when
        // the own list is empty, and the list then scrolls to the top.
        if (page == 1) {
            if (myData.getData().getMyList().size() > 0) {
                binding.supplyAddToo.setVisibility(View.GONE);
            } else {
                binding.supplyAddToo.setVisibility(View.VISIBLE);
            }
            binding.recycler.scrollToPosition(0);
        }
    }

    public final void requestList(int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("address", address);
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);
        params.put("token", PreContants.getToken(currentActivity));
        params.put("type", PreContants.getAccountType(currentActivity));
        params.put("keyword", keyword);
        // "index" is always "1". memberId is empty for account type 0 and is the user id
        // otherwise.
        params.put("index", "1");
        params.put("companyId", PreContants.getUserInfo(this).getEnterpriseId());
        if (PreContants.getAccountType(this) == 0) {
            params.put("memberId", "");
        } else {
            params.put("memberId", PreContants.getUserId(this));
        }
        // For example, if page 3 is still loading when a refresh sets page back to 1, page 3's
        // reply fails the check and does not overwrite the fresh list.
        NetUtils.Load().setUrl("ztd/supplyInfoList")
                .setCallBack(response -> {
                    // A late answer to an earlier page (e.g. after a refresh) is dropped.
                    if (currentPage == page) handleListResponse(response);
                })
                .postJson(currentActivity, params);
    }

    /**
     * 加载页面数据
     */
    public final void loadPage(int targetPage) {
        // page must be set before the request is made, so the reply check in requestList matches
        // this request.
        page = targetPage;
        requestList(targetPage);
    }

    @Override
    public void onMyItemClick(SupplyMyBean.Data.List data, int position) {
        Intent intent = new Intent(this, SupplyMyDetailActivity.class);
        intent.putExtra("id", data.getPkid() + "");
        this.startActivity(intent);
    }

    /**
     * 刷新列表（重置页码并重新加载）
     */
    private void refreshList() {
        page = 1;
        // The spinner is stopped at once rather than when the reply arrives.
        binding.swipe.setRefreshing(false);
        loadPage(page);
    }

    /**
     * Binds the swipe listener again and loads the current page, not necessarily page 1, so
     * callers reset page first when they need a fresh list.
     */
    public void reload() {
        binding.swipe.setOnRefreshListener(this::refreshList);
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request, so after page 1 this requests page 2.
        loadPage(++page);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.supplyAdd.setOnClickListener(this);
        binding.supplyAddToo.setOnClickListener(this);

        myAdapter = new SupplyMyListAdapter(this);
        adapter = new SupplyMyAdapter(this);

        binding.emptyView.setEmptyText("暂无商品");
        binding.emptyView.setEmptyImage(R.drawable.ic_supply_all_null);
        binding.emptyView.setTopMargin(60);
        binding.emptyView1.setEmptyImage(R.drawable.ic_supply_my_null);
        adapter.setOnSupplyClickListener(this);
        binding.recycler.setLayoutManager(2, 1, false, 2);
        binding.recycler.setLoadMoreListener(this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setEmptyView(binding.emptyView);
        // For account type 0 the own-items sections are hidden and myAdapter is never attached to
        // a view; other types show the own list with its own empty view.
        if (PreContants.getAccountType(this) == 0) {
            binding.myListRl.setVisibility(View.GONE);
            binding.listLlLl.setVisibility(View.GONE);
        } else {
            binding.myListRl.setVisibility(View.VISIBLE);
            myAdapter.setOnItemClickListener(this);
            binding.myRecycler.setLayoutManager(2, 1, false, 2);
            binding.myRecycler.setAdapter(myAdapter);
            binding.myRecycler.setEmptyView(binding.emptyView1);
        }
        reload();
    }

    public String keyword = "";
    public int page = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returning search with data sets the keyword and restarts at page 1. The add button is
        // hidden whenever this request code returns, with or without data.
        if (requestCode == MySearchActivity.REQUEST_CODE) {
            if (data != null) {
                keyword = data.getStringExtra("keyword");
                binding.etSearch.setText(keyword);
                page = 1;
                loadPage(page);
            }
            binding.supplyAdd.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Hides the keyboard before any click is handled.
        KeyboardUtils.hideKeyboard(this);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.et_search) {
            Intent intent = new Intent(this, MySearchActivity.class);
            // The current search text is passed as "title" only when it is non-empty.
            String history = binding.etSearch.getText().toString();
            if (!TextUtils.isEmpty(history))
                intent.putExtra("title", history);
            intent.putExtra("type", "supply_history");
            startActivity(intent);
        } else if (id == R.id.supply_add || id == R.id.supply_add_too) {
            startIntent(SupplyReleaseActivity.class);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The keyword is replaced only when the intent carries extras; page is then reset so
            // reload starts from the first page.
            keyword = bundle.getString("keyword");
        }
        page = 1;
        this.reload();
        super.onNewIntent(intent);
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0.
        binding.swipe.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here and added again in onResume, so the listener is registered only while the
        // page is in the foreground.
        binding.bar.removeOnOffsetChangedListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.bar.addOnOffsetChangedListener(this);
        // The flag is read and then cleared, so each time it is set causes exactly one reload.
        if (SharedPrefs.getInstance(currentActivity).getBoolean("isSupplyMyRefresh", false)) {
            reload();
            SharedPrefs.getInstance(currentActivity).putBoolean("isSupplyMyRefresh", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Sent on every stop with this page's module id, page name and the time recorded in
        // onStart.
        Intent intent1 = new Intent(currentActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "420f0a9e52a74be6a8e7caf484d6ee2a");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "我的商品列表");
        intent1.putExtras(bundle);
        currentActivity.startService(intent1);
        super.onStop();
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onError(ErrorBean bean) {

    }
}
