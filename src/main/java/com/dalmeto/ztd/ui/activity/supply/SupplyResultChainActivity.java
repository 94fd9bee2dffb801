/*
 * Shows supply listings that match a search keyword in a paged list, narrowed by an area filter
 * and a price range chosen from drop-down pops. A new search, a filter choice, a pull to refresh
 * or a resume with the refresh flag set all go through setPageAndLoad(1). That call records the
 * page and calls requestSupplyList, while reaching the end of the list calls onLoadMore for the
 * next page. The filters and page live in fields shared by the click handlers and the network
 * callback. Each response goes to the adapter with a flag that is true only on page 1.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding.ActivityResultSupplyChainBinding;
import app.supplylist.SupplyAdapter;
import app.text.DensityUtils;
import app.text.SharedPrefs;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.date.contract.SupplyContract;
import com.dalmeto.ztd.date.presenter.SupplyPresenterImpl;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.AreaChoicePop;
import com.dalmeto.ztd.ui.pop.PriceChoosePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.HashMap;

public class SupplyResultChainActivity extends BaseBindingActivity implements
        View.OnClickListener,
        LoadMoreRecyclerView.LoadMoreListener,
        listener.OnItemClickListener<SupplyBean.Data.List>, SupplyContract.SupplyView {

    /**
     * Created in createContentView. initialize uses it at once, so createContentView must run
     * first.
     */
    public ActivityResultSupplyChainBinding binding;
    // 地区
    public String address = "";
    // 最小值
    public String minPrice = "";
    // 最大值
    public String maxPrice = "";
    /**
     * Filled from the intent and copied into the search box; requests read the box's text, not
     * this field.
     */
    public String keyword = "";
    /**
     * Current page, starting at 1. setPageAndLoad updates it, and each response is compared
     * against it to drop stale ones.
     */
    public int page = 1;
    public SupplyAdapter adapter;
    public AreaChoicePop areaPop;
    public PriceChoosePop pricePop;


    @Override
    public View createContentView() {
        binding = ActivityResultSupplyChainBinding.inflateDefault(getLayoutInflater());
        return binding.getRootView();
    }

    /**
     * Posts one page request with the current filters. Empty address or price strings are sent as
     * they are, and the keyword is read from the search box at call time, so a typed but
     * unsubmitted word also applies to load-more.
     */
    public final void requestSupplyList(int page) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("address", address); // 省份名
        data.put("minPrice", minPrice); // 最少的供应价
        data.put("maxPrice", maxPrice); // 最多的供应价
        data.put("token", PreContants.getToken(currentActivity));
        data.put("type", PreContants.getAccountType(currentActivity));
        data.put("keyword", binding.searchInput.getText().toString());
        NetUtils.Load().setUrl("ztd/supplyInfoList").isShowToast(false).setCallBack(new NetUtils.NetCallBack() {
            @Override
            public void success(BaseResponse response) {
                // Only the answer to the current page is shown; a late answer to an earlier
                // request is dropped.
                if (page != SupplyResultChainActivity.this.page) return;
                SupplyBean bean = JsonUtils.gson(response.getJson(), SupplyBean.class);
                if (bean == null || bean.getData() == null) return;
                // More pages remain while the current page is below pageTotal: page 2 of 3 keeps
                // load-more on, and page 3 of 3 turns it off.
                binding.loadMoreList.setHasMore(SupplyResultChainActivity.this.page < bean.getData().getPageTotal());
                // Visibility follows only the latest page, so an empty later page also hides
                // contentLayout.
                if (bean.getData().getList().size() > 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }
                // Page 1 replaces the list and jumps back to the top; later pages are handed over
                // with the flag false.
                adapter.setData(bean.getData().getList(), SupplyResultChainActivity.this.page == 1);
                if (SupplyResultChainActivity.this.page == 1) {
                    binding.loadMoreList.scrollToPosition(0);
                }
            }
        }).postJson(currentActivity, data);
    }

    private void resetAreaColor() {
        binding.tvArea.setTextColor(getResources().getColor(R.color.font_666));
    }

    private void resetPriceColor() {
        binding.tvPrice.setTextColor(getResources().getColor(R.color.font_666));
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public void initialize(Bundle bundle) {
        // All these clicks land in onClick below, which branches on the view id.
        binding.backIcon.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.searchInput.setOnClickListener(this);
        findViewById(R.id.tv_like).setOnClickListener(this);
        findViewById(R.id.supply_add).setOnClickListener(this);
        binding.myListLayout.setVisibility(View.GONE);
        binding.listLl.setVisibility(View.GONE);
        new SupplyPresenterImpl(this, this);
        Intent intent = getIntent();
        // A launching intent seeds the search box and requests page 1 right away, and setupRefresh
        // at the end of initialize requests page 1 again.
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            binding.searchInput.setText(keyword);
            page = 1;
            setPageAndLoad(1);
        }
        adapter = new SupplyAdapter(this);
        EmptyView emptyView = binding.emptyView;
        emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        adapter.setOnItemClickListener(this);
        // The search button and the keyboard's search action both rebuild the no-results text from
        // the current query and restart from page 1.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
                setupRefresh();
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning false lets the keyboard's default
                // handling run as well.
                if (actionId == 3) {
                    binding.emptyView.setEmptyText("没有找到关键词“" + binding.searchInput.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
                    setupRefresh();
                }
                return false;
            }
        });
        binding.loadMoreList.setLayoutManager(2, 1, false, 2);
        binding.loadMoreList.setLoadMoreListener(this);
        binding.loadMoreList.setAdapter(adapter);
        binding.loadMoreList.setEmptyView(binding.emptyView);
        setupRefresh();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Measured on every click, though only the two filter pops pass it to their constructors.
        int width = DensityUtils.getHeightBelow(this, binding.loadMoreList);
        int id = v.getId();
        if (id == R.id.tv_area) {
            // The area pop is built once and keeps its listener, so later clicks only show it
            // again.
            if (areaPop == null) {
                areaPop = new AreaChoicePop(this, LinearLayout.LayoutParams.MATCH_PARENT, width);
                areaPop.setListener(new AreaChoicePop.AreaSelectListener() {
                    @Override
                    public void onAreaSelected(String address) {
                        // The no-limit choice clears the area filter so the server gets an empty
                        // address, while the label shows the no-limit-area text.
                        SupplyResultChainActivity.this.address = address.equals("不限") ? "" : address;
                        binding.tvArea.setText(address.equals("不限") ? "不限地区" : address);
                        setPageAndLoad(1);
                    }
                });
            }
            areaPop.showAsDropDown(binding.contentLayout);
            binding.tvArea.setTextColor(getResources().getColor(R.color.font_blue));
            // The dismiss listener is set again on each show and restores the grey label color
            // once the pop closes.
            areaPop.setOnDismissListener(() -> resetAreaColor());

        } else if (id == R.id.tv_price) {
            if (pricePop == null) {
                pricePop = new PriceChoosePop(this, LinearLayout.LayoutParams.MATCH_PARENT, width);
            }
            pricePop.showAsDropDown(binding.contentLayout);
            pricePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pricePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The listener is replaced on each click. Choosing a range stores both bounds and
            // reloads from page 1.
            pricePop.setListener((minPrice, maxPrice) -> {
                this.minPrice = minPrice;
                this.maxPrice = maxPrice;
                // Label rules: both empty gives the no-limit text, and both set gives e.g.
                // "10~50". With only one set, that value shows alone, e.g. min "10" with an empty
                // max shows "10".
                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                    binding.tvPrice.setText("不限价格");
                } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                    binding.tvPrice.setText(this.minPrice + "~" + this.maxPrice);
                } else {
                    binding.tvPrice.setText(!TextUtils.isEmpty(minPrice) ? this.minPrice : this.maxPrice);
                }
                setPageAndLoad(1);
            });
            binding.tvPrice.setTextColor(getResources().getColor(R.color.font_blue));
            pricePop.setOnDismissListener(() -> resetPriceColor());

        } else if (id == R.id.tv_like) {
            startIntent(InterestedInActivity.class);

        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.supply_add) {
            startIntent(SupplyReleaseActivity.class);
        }
    }


    public final void setPageAndLoad(int page) {
        this.page = page;
        requestSupplyList(page);
    }

    @Override
    public void onItemClick(SupplyBean.Data.List item, int position) {
        // The detail screen receives the item's pkid as a string extra under "id".
        Intent intent = new Intent(this, SupplyDetailActivity.class);
        intent.putExtra("id", "" + item.getPkid());
        startActivity(intent);
    }

    public void setupRefresh() {
        // Each call replaces the pull-to-refresh handler with one that resets to page 1.
        binding.swipeLayout.setOnRefreshListener(() -> resetPageAndRefresh());
        // Always loads from page 1, so a new search replaces the old results.
        setPageAndLoad(1);
    }

    @Override
    public void getSupplyList(ListBeen<SupplyBean> response) {
        binding.loadMoreList.setHasMore(page < response.getPageTotal());
        adapter.setData((java.util.List) response.getList(), page == 1);
        if (page == 1) {
            binding.loadMoreList.scrollToPosition(0);
        }
    }

    /**
     * The remaining view callbacks do nothing on this screen.
     */
    public void getSupply(SupplyDetailBean response) {
    }

    public void addCon(String response) {
    }

    public void delCon(String response) {
    }

    public void onError(ErrorBean error) {
    }

    public void getInterestedList(ListBeen<SupplyBean> response) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void setCollect(String res) {

    }

    private void resetPageAndRefresh() {
        page = 1;
        // The spinner is stopped at once rather than when the response arrives.
        binding.swipeLayout.setRefreshing(false);
        setPageAndLoad(page);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment moves the field to the next page before the call: 2 becomes 3 and page 3
        // is requested, so a late reply for page 2 is then dropped.
        setPageAndLoad(++page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here, so while it stays true every resume reloads page 1.
        if (SharedPrefs.getInstance(currentActivity).getBoolean("isSupplyMyRefresh", false)) {
            setupRefresh();
        }
    }
}
