/*
 * Shows a paged list of entrust service history for one serviceType, with pull-to-refresh and
 * load-more through XListView. pageNum and loadMode hold the paging state: the first load and
 * refresh reset to page 1, and load-more moves one page forward up to totalPages. Each request
 * posts page and serviceType to ztd/entrustServerList, and handleListResponse replaces or appends
 * the items, stepping back a page when a later page fails. The shared-preferences flag
 * isHistoryRefresh lets onLoad reload page 1 only while that flag is true. Tapping a row opens
 * HistoryDetailsActivity for that item.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import app.text.SharedPrefs;
import app.text.ToastUtils;
import app.ui.DateUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.entrust.HistoryBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import adapter.HistoryAdapter;

import fragment.LazyLoadFragment;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Acts as OkHttp's Callback, whose methods post codes to the handler, and as XListView's listener
 * for refresh and load-more.
 */
public class HistoryFragment extends LazyLoadFragment implements Callback, XListView.IXListViewListener {
    @BindView(R.id.history_lv)
    public XListView mApLv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * pageNum is the last page requested, starting at 1. totalPages comes from the last successful
     * response and caps load-more. loadMode is 0 for a first page and 1 for a later one, and
     * onResponse passes it as msg.what.
     */
    public int pageNum = 1;
    public int totalPages, loadMode = 0;
    public HistoryAdapter listAdapter;
    /**
     * Holds every loaded page in order. Row taps index into it, so it must stay in step with the
     * adapter's rows.
     */
    public List<HistoryBean.DataBean.ListBean> items = new LinkedList<>();
    public int serviceType;

    /**
     * A fragment that the system recreates with the no-argument constructor takes serviceType from
     * its arguments.
     */
    public HistoryFragment() {
    }

    /**
     * Stores serviceType in the arguments as well as the field, so onFirstLoad can read it back
     * after the system rebuilds the fragment.
     */
    public HistoryFragment(int serviceType) {
        this.serviceType = serviceType;
        Bundle args = new Bundle();
        args.putInt("serviceType", serviceType);
        setArguments(args);
    }

    /**
     * Only code -1 acts: it dismisses the dialog and shows the error toast. The codes 0 and 1 that
     * onResponse posts fall through.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case -1:
                    dismissDialog();
                    ToastUtils.showCenterToast(mActivity, "服务器异常");
                    break;
            }
        }
    };

    private void handleListResponse(BaseResponse baseResponse) {
        HistoryBean historyBean = JsonUtils.gson(baseResponse.getJson(), HistoryBean.class);
        HistoryBean.DataBean data = historyBean.getData();
        if (historyBean.getCode() == 2000) {
            // On success page 1 replaces the shown items, and a later page is appended to them.
            if (pageNum == 1) {
                items.clear();
            }
            items.addAll(data.getList());
            listAdapter.setData(items);
            // totalPages changes only on success, so a failed page leaves the previous cap in
            // place.
            totalPages = historyBean.getData().getPageTotal();
        } else {
            ToastUtils.showCenterToast(mActivity, "服务器异常");
        }
        // The refresh or load-more indicator is stopped whatever the code, picked by the page that
        // was requested.
        if (pageNum == 1) {
            mApLv.stopRefresh();
        } else {
            mApLv.stopLoadMore();
            // A failed later page steps pageNum back, so the next load-more asks for it again. For
            // example, if page 3 fails, pageNum becomes 2, and the next load-more requests 3
            // again.
            if (historyBean.getCode() != 2000) {
                pageNum -= 1;
            }
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.fm_history;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isNetView() {

        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onFirstLoad() {
        // serviceType must be read back before initListView, which passes it to the adapter.
        serviceType = getArguments().getInt("serviceType");
        initListView();
        pageNum = 1;
        loadMode = 0;
        requestList();
        // Clearing the flag after the first load keeps the next onLoad from fetching page 1 again.
        SharedPrefs.getInstance(mActivity).putBoolean("isHistoryRefresh", false);
    }

    @Override
    public void onLoad() {
        // The default of true means a missing flag also triggers a reload. Once the reload starts,
        // the flag is cleared.
        if (SharedPrefs.getInstance(mActivity).getBoolean("isHistoryRefresh", true)){
            pageNum = 1;
            loadMode = 0;
            requestList();
            SharedPrefs.getInstance(mActivity).putBoolean("isHistoryRefresh", false);
        }
    }

    /*
     * 初始化ListView
     * */
    public final void initListView() {
        listAdapter = new HistoryAdapter(mActivity, serviceType);
        emptyView.setTopMargin(60);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setEmptyText(R.string.no_data);
        mApLv.setEmptyView(emptyView);
        mApLv.setAdapter(listAdapter);
        mApLv.setXListViewListener(this);
        // onLoadMore itself stops at totalPages, so the list just keeps reporting load-more
        // requests.
        mApLv.setPullLoadEnable(true);
        // Opens HistoryDetailsActivity with the tapped item's pkid as sysId and serviceType as
        // type.
        mApLv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("sysId", items.get(position - 1).getPkid()); // 1为headerView
                bundle.putInt("type", serviceType);
                startIntent(HistoryDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Posts -1 so the dialog is dismissed and the error toast shown on the handler's thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public boolean onlyList() {
        return false;
    }

    /**
     * A 2xx body is read, printed and posted with loadMode as the code. Other statuses close the
     * response and post -1.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() >= 200 && response.code() < 300) {
            String result = response.body().string();
            System.out.println(result);
            Message message = new Message();
            message.obj = result;
            message.what = loadMode;
            handler.sendMessage(message);
        } else {
            response.close();
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onRefresh() {
        loadMode = 0;
        // Resets to page 1 with loadMode 0 and stamps the refresh time before requesting.
        mApLv.setRefreshTime(DateUtils.formatCnDateTime(System.currentTimeMillis()));
        pageNum = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // At or past the last page, only the footer hint changes and no request goes out. For
        // example, pageNum 2 with totalPages 2 stops, while pageNum 1 with totalPages 2 asks for
        // page 2. Before any success, totalPages is 0, so load-more stops at once.
        if (pageNum >= totalPages) {
            mApLv.setFooterHint("暂无更多数据");
        } else {
            pageNum += 1;
            loadMode = 1;
            requestList();
        }
    }

    public final void requestList() {
        // handleListResponse reads pageNum when the response arrives, so pageNum must not change
        // while a request is in flight.
        NetUtils.Load().setUrl("ztd/entrustServerList").setNetData("page", pageNum).setNetData("serviceType", serviceType).setCallBack(response -> handleListResponse(response)).postJson(mActivity);
    }
}
