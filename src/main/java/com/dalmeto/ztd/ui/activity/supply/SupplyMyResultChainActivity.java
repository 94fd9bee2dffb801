/*
 * Search results for supply entries. The keyword comes from the launching intent, and the user can
 * narrow the results by area and price while paging through ztd/supplyInfoList. loadPage delegates
 * to requestList, which builds the request from the current filters and the live search text. Its
 * callback stores the requested page, then runs handleListResponse, which fills the result list
 * and, for account type 1, the list of the user's own entries. Filter changes, searches and
 * pull-to-refresh restart at page 1, while onLoadMore asks for the page after the last one
 * received. Pull-to-refresh is enabled only while the app bar is fully expanded.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import listener.OnItemClickListener;

import app.binding.ActivityResultSupplyChainBinding;
import app.supplylist.SupplyMyAdapter;
import app.supplylist.SupplyMyListAdapter;
import app.text.DensityUtils;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.user.SupplyMyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.AreaChoicePop;
import com.dalmeto.ztd.ui.pop.PriceChoosePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.HashMap;

/**
 * 搜索后结果
 */
public class SupplyMyResultChainActivity extends BaseBindingActivity implements View.OnClickListener, LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<SupplyMyBean.Data.List>, AppBarLayout.OnOffsetChangedListener, SupplyMyAdapter.OnSupplyClickListener {

    public ActivityResultSupplyChainBinding binding;
    /**
     * Area filter; an empty string means no area limit, which is what 不限 maps to.
     */
    public String address = "";
    /**
     * Last parsed list reply.
     */
    public SupplyMyBean supplyBean;
    public SupplyMyAdapter listAdapter;




    /**
     * Lower price bound from the price popup; an empty string leaves that side open, as with
     * maxPrice.
     */
    public String minPrice = "";

    //地区筛选弹窗
    public AreaChoicePop areaPop;
    //价格筛选弹窗
    public PriceChoosePop pricePop;



    public String maxPrice = "";
    /**
     * Keyword from the launching intent. Requests read the search box instead, which starts out
     * holding this value.
     */
    public String keyword = "";
    /**
     * Page of the last reply received; set in the request callback, not when the request is sent.
     */
    public int page = 1;
    public SupplyMyListAdapter myListAdapter;


    @Override
    public View createContentView() {
        binding = ActivityResultSupplyChainBinding.inflateDefault(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public int getColor() {
        return android.R.color.white;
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
    public void initialize(Bundle savedInstanceState) {
        binding.backIcon.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.searchInput.setOnClickListener(this);
        findViewById(R.id.tv_like).setOnClickListener(this);
        findViewById(R.id.supply_add).setOnClickListener(this);
        binding.supplyAddTo.setOnClickListener(this);

        binding.contentLayout.setVisibility(View.GONE);


        //获取关键字
        Intent intent = getIntent();
        // The keyword goes into the search box before the first request, because requestList reads
        // the box.
        if (intent != null) {
            keyword = intent.getExtras().getString("keyword");
            binding.searchInput.setText(keyword);
            page = 1;
            loadPage(1);
        }

        listAdapter = new SupplyMyAdapter(this);
        myListAdapter = new SupplyMyListAdapter(this);
        //设置空页面
        EmptyView emptyView = binding.emptyView;
        // The empty text embeds the keyword now in the box; both search actions rebuild it with
        // the new text.
        emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        binding.emptyViewTwo.setEmptyImage(R.drawable.ic_supply_my_null);

        listAdapter.setOnSupplyClickListener(this);

        //搜索
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                binding.emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
                // setupRefresh reloads from page 1 and registers the swipe-refresh
                // listener again.
                setupRefresh();
            }
        });
        //点击键盘搜索
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
                    setupRefresh();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        binding.loadMoreList.setLayoutManager(2, 1, false, 2);
        binding.loadMoreList.setAdapter(listAdapter);
        binding.loadMoreList.setEmptyView(binding.emptyView);
        binding.loadMoreList.setLoadMoreListener(this);
        //判断账号类型
        int intType =PreContants.getAccountType(this);
        if (intType == 0) {//隐藏我的供货信息
            binding.myListLayout.setVisibility(View.GONE);
            binding.listLl.setVisibility(View.GONE);
        } else {
            binding.myListLayout.setVisibility(View.VISIBLE);
            myListAdapter.setOnItemClickListener(this);
            binding.myRecycler.setLayoutManager(2, 1, false, 2);
            binding.myRecycler.setAdapter(myListAdapter);
            binding.myRecycler.setEmptyView(binding.emptyViewTwo);
        }


        //设置刷新
        setupRefresh();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // Measured on each click but passed only when a filter popup is first created; later
        // clicks reuse the existing popups.
        int viewWidth = DensityUtils.getHeightBelow(this, binding.loadMoreList);

        int id = v.getId();
        if (id == R.id.tv_area) {//地区筛选
            // Created once. Its listener turns 不限 into an empty address with the label 不限地区, then
            // reloads page 1.
            if (areaPop == null) {
                areaPop = new AreaChoicePop(this, -1, viewWidth);
                areaPop.setListener(new AreaChoicePop.AreaSelectListener() {
                    @Override
                    public void onAreaSelected(String area) {
                        address = area.equals("不限") ? "" : area;
                        binding.tvArea.setText(area.equals("不限") ? "不限地区" : area);
                        loadPage(1);
                    }
                });

            }
            areaPop.showAsDropDown(binding.contentLayout);
            // The label stays blue while the popup is open; the dismiss listener restores
            // font_666.
            binding.tvArea.setTextColor(getResources().getColor(R.color.font_blue));

            areaPop.setOnDismissListener(() -> resetAreaColor());
        } else if (id == R.id.tv_price) {//价格筛选
            if (pricePop == null) {
                pricePop = new PriceChoosePop(this, -1, viewWidth);
            }
            pricePop.showAsDropDown(binding.contentLayout);
            // The price popup takes text input, so it asks for the keyboard and resizes with it.
            pricePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pricePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // The listener and dismiss listener are set again on every open, replacing the earlier
            // ones.
            pricePop.setListener((min, max) -> applyPriceFilter(min, max));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.font_blue));
            pricePop.setOnDismissListener(() -> resetPriceColor());
        } else if (id == R.id.tv_like) {
            startIntent(InterestedInActivity.class);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.supply_add) {
            startIntent(SupplyReleaseActivity.class);
        } else if (id == R.id.supply_add_too) {
            startIntent(SupplyReleaseActivity.class);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received, e.g. 3 once page 2 has arrived.
        loadPage(page + 1);

    }

    /***
     * 处理 请求结果
     */
    private void handleListResponse(BaseResponse res) {

        // Stored in the field. On a code other than 2000 only this parse happens, and the lists
        // stay as they were.
        supplyBean = JsonUtils.gson(res.getJson(), SupplyMyBean.class);

        if (supplyBean.getCode() == 2000) {
            // Gray background behind a non-empty result, white behind an empty one.
            if (supplyBean.getData().getTotalList().size() > 0) {
                binding.contentBg.setBackground(getDrawable(R.color.bg_gray));
            } else {
                binding.contentBg.setBackground(getDrawable(R.color.white));
            }
        }
        if (supplyBean.getCode() != 2000) {
            return;
        }
        // More pages remain while the received page is below getPage() of the reply: page 2 of 3
        // allows more, page 3 of 3 stops loading.
        binding.loadMoreList.setHasMore(page < supplyBean.getPage());
        // The flag tells the adapter whether this reply is the first page.
        listAdapter.setData(supplyBean.getData().getTotalList(), page == 1);


            // Own entries reach their adapter only for account type 1.
            if (PreContants.getAccountType(currentActivity) == 1){
                myListAdapter.setData(supplyBean.getData().getMyList(), page == 1);
            }

        // The add button's visibility follows the own-entries size for every account type.
        if (supplyBean.getData().getMyList().size() > 0) {
            //有我的供货信息 隐藏发布我的供货信息
            binding.supplyAddTo.setVisibility(View.GONE);
        } else {
            binding.supplyAddTo.setVisibility(View.VISIBLE);

        }

        //一开始加载时，需要回到顶部
        if (page == 1) {
            binding.loadMoreList.scrollToPosition(0);
        }
    }

    public final void requestList(final int nextPage) {
        HashMap<String, Object> map = new HashMap<>();
        // Body: page number, area, price bounds, token, account type as "type", the live search
        // text and a fixed index of "1".
        map.put("page", nextPage);
        map.put("address", address);
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        map.put("token", PreContants.getToken(currentActivity));
        map.put("type",  PreContants.getAccountType(currentActivity));
        map.put("keyword", binding.searchInput.getText().toString());
        map.put("index", "1");

        //判断初始进去账号类型
        if (PreContants.getAccountType(this) == 0) {
            map.put("companyId", PreContants.getUserId(this));
            map.put("memberId","");
        } else {
            map.put("companyId", "");
            map.put("memberId",  PreContants.getUserId(this));

        }

        NetUtils.Load()
                .setUrl("ztd/supplyInfoList")
                .setCallBack(response -> {
                    // page is set before handling, so handleListResponse sees the page this reply
                    // belongs to.
                    page = nextPage;
                    handleListResponse(response);
                })
                .postJson(currentActivity, map);


    }



    /***
     * 分页
     */
    public final void loadPage(int nextPage) {
        // The page is stored when the response arrives so the response handler can compare against
        // the requested page.
        requestList(nextPage);
    }



    //恢复地区文字颜色
    private void resetAreaColor() {
        binding.tvArea.setTextColor(getResources().getColor(R.color.font_666));
    }

    @SuppressLint("SetTextI18n")
    private void applyPriceFilter(String min, String max) {
        // Stores both bounds, then labels the tab. Both empty gives 不限价格, both set gives "min~max"
        // such as "100~500", and one set shows only that value, such as "500".
        this.minPrice = min;
        this.maxPrice = max;

        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            binding.tvPrice.setText("不限价格");
        } else if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            binding.tvPrice.setText(minPrice + "~" + maxPrice);
        } else {
            binding.tvPrice.setText(!TextUtils.isEmpty(min) ? minPrice : maxPrice);
        }

        // Any price change restarts at page 1.
        loadPage(1);

    }

    private void resetPriceColor() {
        binding.tvPrice.setTextColor(getResources().getColor(R.color.font_666));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered while resumed and removed in onPause, so offsets are tracked only while the
        // screen is in front.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means the app bar is fully expanded; any other offset turns pull-to-refresh
        // off, so a pull refreshes only from the top.
        if (i == 0) {
            //启用 刷新
            binding.swipeLayout.setEnabled(true);
        } else {
            //禁用 刷新
            binding.swipeLayout.setEnabled(false);

        }
    }

    /**
     * Shared by initialize, the search button and the keyboard search. Each call sets the same
     * listener again and reloads page 1.
     */
    public void setupRefresh() {
        binding.swipeLayout.setOnRefreshListener(() -> onRefresh());
        loadPage(1);
    }

    private void onRefresh() {
        page = 1;
        // The spinner stops at once; the reload is not tied to it.
        binding.swipeLayout.setRefreshing(false);
        loadPage(page);
    }

    @Override
    public void onItemClick(SupplyMyBean.Data.List item, int position) {
        Intent intent ;
        // Account type 0 opens SupplyMyDetailActivity and any other type opens
        // SupplyDetailActivity. Both get pkid as the string extra "id", which
        // SupplyMyDetailActivity reads as its supply id.
        if (PreContants.getAccountType(currentActivity) == 0) {
            intent = new Intent(this, SupplyMyDetailActivity.class);
        }else {
            intent = new Intent(this, SupplyDetailActivity.class);
        }

        intent.putExtra("id", item.getPkid() + "");
        startActivity(intent);

    }


    /**
     * 列表点击事件
     *
     * @param item
     */
    @Override
    public void onMyItemClick(SupplyMyBean.Data.List item, int position) {
        // Own entries always open SupplyMyDetailActivity, with pkid passed as "id".
        Intent intent = new Intent(this, SupplyMyDetailActivity.class);
        intent.putExtra("id", item.getPkid() + "");
        startActivity(intent);

    }

    @Override
    public void onError(ErrorBean errorBean) {
    }

    @Override
    public void onFailure(String err) {
    }
}
