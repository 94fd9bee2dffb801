/*
 * Shows a paged, pull-to-refresh list of history entries for one type, and opens a detail screen
 * for the tapped entry. onFirstLoad reads the type from the arguments, builds the adapter and
 * list, and requests page 1. A refresh resets to page 1, and load-more advances the page until it
 * reaches pageTotal. handleResponse parses each reply, replaces or appends the items, and stops
 * the list's refresh or load-more indicator. A shared preference flag tells onLoad whether to
 * fetch page 1 again when the fragment is loaded later.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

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

import fragment.LazyLoadFragment;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import adapter.HistoryAdapter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HistoryResearchFragment extends LazyLoadFragment implements Callback, XListView.IXListViewListener {

    @BindView(R.id.history_lv)
    public XListView mApLv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    /**
     * Kind of history shown; it is handed to the adapter and to the detail screen, and onFirstLoad
     * restores it from the arguments.
     */
    public int type;

    /**
     * A fragment that the system recreates with the no-argument constructor takes the type from its
     * arguments.
     */
    public HistoryResearchFragment() {
    }

    /**
     * Also stores the type in the arguments, so onFirstLoad can read it back after the system
     * recreates the fragment through the no-argument constructor.
     */
    public HistoryResearchFragment(int type) {

        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public HistoryAdapter adapter;

    /**
     * One-based page last requested; handleResponse compares it with 1 to choose between replacing
     * and appending the items.
     */
    public int page = 1;

    /**
     * Page count from the last successful reply. It is zero until then, so a load-more before any
     * reply shows the no-more hint.
     */
    public int pageTotal = 0;

    /**
     * 0 for a refresh and 1 for load-more; onResponse forwards it as the message code.
     */
    public int loadMode = 0;

    public List<HistoryBean.DataBean.ListBean> items = new LinkedList<>();

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Only code -1 is acted on: it closes the dialog and shows the server-error
     * toast.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                dismissDialog();
                ToastUtils.showCenterToast(mActivity, "服务器异常");
            }
        }
    };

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
    public void onFirstLoad() {
        type = getArguments().getInt("type");
        initList();

        // Resets paging before the first request, so handleResponse treats the reply as page 1 and
        // clears the items.
        page = 1;
        loadMode = 0;

        requestList();

        // Clearing the flag keeps the next onLoad from fetching page 1 again.
        SharedPrefs.getInstance(mActivity).putBoolean("isHistoryRefresh", false);
    }

    @Override
    public void onLoad() {
        // A missing flag reads as true, so page 1 is fetched again unless onFirstLoad or an
        // earlier onLoad has cleared the flag.
        if (SharedPrefs.getInstance(mActivity).getBoolean("isHistoryRefresh", true)) {
            page = 1;
            loadMode = 0;

            requestList();
            SharedPrefs.getInstance(mActivity).putBoolean("isHistoryRefresh", false);
        }
    }


    //列表
    public final void initList() {


        // Uses the type already read in onFirstLoad, so initList must run after that read; the
        // adapter must also exist before setAdapter below.
        adapter = new HistoryAdapter(mActivity, type);
        emptyView.setTopMargin(60);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setEmptyText(R.string.no_data);

        mApLv.setEmptyView(emptyView);


        mApLv.setAdapter(adapter);

        mApLv.setXListViewListener(this);
        // Enables the footer pull that calls onLoadMore.
        mApLv.setPullLoadEnable(true);

        mApLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // the list has a header view, so positions are shifted by one
                bundle.putString("sysId", items.get(i - 1).getPkid());

                bundle.putInt("type", type);
                startIntent(HistoryDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public void onRefresh() {
        loadMode = 0;

        mApLv.setRefreshTime(DateUtils.formatCnDateTime(System.currentTimeMillis()));

        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // With pageTotal 3 and page 3, no request is made and the footer shows the no-more hint.
        // With page 2, the page becomes 3 and is fetched in append mode.
        if (page >= pageTotal) {
            mApLv.setFooterHint("暂无更多数据");
        } else {
            page += 1;
            loadMode = 1;
            requestList();
        }
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any 2xx status passes the body text on with the current loadMode. Other statuses close
        // the response and post -1.
        if (response.code() >= 200 && response.code() < 300) {
            String str = response.body().string();
            System.out.println(str);

            Message message = new Message();
            message.obj = str;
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
    public void onFailure(Call call, IOException e) {
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * Posts only the current page number. The reply goes to handleResponse through the lambda, not
     * to this class's okhttp Callback methods.
     */
    public final void requestList() {
        NetUtils.Load()
                .setUrl("ztd/entrustList")
                .setNetData(
                        "page", page)
                .setCallBack(response -> handleResponse(response))
                .postJson(mActivity);

    }


    private void handleResponse(BaseResponse response) {

        HistoryBean bean = JsonUtils.gson(response.getJson(), HistoryBean.class);
        HistoryBean.DataBean data = bean.getData();

        if (bean.getCode() == 2000) {
            // Page 1 replaces the items, a later page is appended; the click handler indexes into them.
            if (page == 1) {
                items.clear();
            }
            items.addAll(data.getList());

            adapter.setData(items);
            // pageTotal changes only on success code 2000, so a failed reply keeps the earlier
            // limit.
            pageTotal = bean.getData().getPageTotal();
        } else {
            ToastUtils.showCenterToast(mActivity, "服务器异常");
        }

        // Page 1 ends a refresh, and any other page ends a load-more.
        if (page == 1) {
            mApLv.stopRefresh();
        } else {
            mApLv.stopLoadMore();
            // A failed load-more rolls the page back, for example from 3 to 2, so the next pull
            // asks for page 3 again.
            if (bean.getCode() != 2000) {
                page -= 1;
            }
        }
    }

    @Override
    public boolean onlyList() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 20 with a result intent reads the position extra, which defaults to -1.
        if (requestCode == 20) {
            if (data != null) {
                int index = data.getIntExtra("position", -1);
            }
        }
    }
}
