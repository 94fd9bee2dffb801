/*
 * Shows the user's notices from ztd/govNotice/getList, requested with page and the user's sysId,
 * in an XListView with refresh and load-more. Paging works through page and pageTotal: refresh
 * sets the refresh time and reloads page 1, and load-more asks for the next page until pageTotal
 * is reached. handleResponse clears dataList on page 1 and then appends the parsed items. A tapped
 * row is routed by its type to one of three detail screens and marked read locally. The OkHttp
 * Callback methods have empty bodies; results come through handleResponse.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.os.Bundle;

import app.notice.ImportantNoticeAdapter;

import app.ui.DateUtils;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ImportantBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.notice.ImportantBeen;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.dalmeto.ztd.ui.activity.notice.TwoImportantActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ImportantFragment extends LazyLoadFragment implements Callback, XListView.IXListViewListener {
    @BindView(R.id.notice_lv)
    public XListView apLv;
    @BindView(R.id.text_tip)
    public EmptyView emptyView;
    public ImportantNoticeAdapter adapter;//适配器
    public List<ImportantBeen.Data.List> dataList = new LinkedList<>();//集合或者数据源
    public int page = 1;
    public int pageTotal;

    @Override
    public int getContentViewID() {
        return R.layout.fm_notice;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFirstLoad() {
        initView();
        page = 1;
        requestData();
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    //初始化界面
    private void initView() {
        adapter = new ImportantNoticeAdapter(getActivity());
        apLv.setAdapter(adapter);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        apLv.setEmptyView(emptyView);
        apLv.setXListViewListener(this);
        apLv.setPullLoadEnable(true);
        // Position i maps to dataList index i - 1. Type 0 opens ImportantDetActivity under key
        // aapdPikId, type 1 opens PolicyTitleDetailActivity under id, and any other type opens
        // TwoImportantActivity under id. Each branch sets readStatus to 1 and redraws the list.
        apLv.setOnItemClickListener((adapterView, view, i, l) -> { if (dataList.get(i - 1).getType() == 0) {
            Bundle bundle = new Bundle();
            // Parsing and re-printing pkid turns "007" into "7", and a pkid that is not a whole
            // number throws NumberFormatException.
            bundle.putString("aapdPikId", "" + Integer.parseInt(dataList.get(i - 1).getPkid()));
            startIntent(ImportantDetActivity.class,bundle);
            // Type 0 only marks the row read locally; type 1 and the other types also report the
            // read through MsgModel.
            dataList.get(i - 1).setReadStatus(1);
            adapter.notifyDataSetChanged();
        }else if(dataList.get(i - 1).getType() == 1){
            MsgModel.getInstance().setRead(mActivity, 5, -1, Integer.parseInt(dataList.get(i - 1).getPkid()));
            dataList.get(i - 1).setReadStatus(1);
            Bundle bundle = new Bundle();
            bundle.putString("id", "" +Integer.parseInt(dataList.get(i - 1).getPkid()));
            startIntent(PolicyTitleDetailActivity.class, bundle);
            adapter.notifyDataSetChanged();
        }else {
            // Here pkid goes to setRead and to the Bundle as the raw string, so no parsing can
            // fail.
            MsgModel.getInstance().setRead(mActivity, 5, -1, dataList.get(i - 1).getPkid());
            dataList.get(i - 1).setReadStatus(1);
            Bundle bundle = new Bundle();
            bundle.putString("id", dataList.get(i - 1).getPkid());
            startIntent(TwoImportantActivity.class, bundle);
            adapter.notifyDataSetChanged();
        } });
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailure(String message) {

    }

    //加载更多
    @Override
    public void onLoadMore() {
        // pageTotal is 0 until a response arrives, so a load-more before that only sets the footer
        // hint.
        if (page >= pageTotal) {
            apLv.setFooterHint("暂无更多信息");
        } else {
            page = page + 1;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        // Sets the refresh time text from the current clock before reloading page 1.
        apLv.setRefreshTime(DateUtils.formatCnDateTime(System.currentTimeMillis()));
        page = 1;
        requestData();
    }

    //第一步：请求数据
    private void requestData() {

        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        NetUtils.Load()
                .setUrl("ztd/govNotice/getList")
                .setNetData("page", page)
                .setNetData("userId", userInfo.getSysId())
                .setCallBack((NetUtils.NetCallBack) this::handleResponse)
                .postJson(mActivity);
    }
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

    }
    //第二步处理数据
    private void handleResponse(BaseResponse response) {
        if (page == 1) {
            // Page 1 means a first load or a refresh, so earlier rows are dropped; later pages
            // append.
            dataList.clear();
        }
        ImportantBean noticeBean = JsonUtils.gson(response.getJson(), ImportantBean.class);
        for (ImportantBean.DataBean data : noticeBean.getData()) {
            dataList.add(new ImportantBeen.Data.List(data.getPkid(), data.getPublisher(), data.getReadStatus(), data.getTime(), data.getTitle(),data.getType()));
        }
        // This value drives the end check in onLoadMore.
        pageTotal = noticeBean.getPageTotal();
        adapter.setData(dataList);
        //停止刷新或者加载更多
        if (page == 1) {
            // Stops the indicator that matches how the request started: refresh for page 1,
            // load-more otherwise.
            apLv.stopRefresh();
        } else {
            apLv.stopLoadMore();
        }
    }

    @Override
    public boolean onlyList() {
        return false;
    }

}
