/*
 * Shows a paged list of items fetched from ztd/govInformationList in an XListView, with
 * pull-to-refresh, load-more and tap-to-open details. onFirstLoad builds the list and then
 * requests page 1. onRefresh resets to page 1, and onLoadMore advances page until it reaches
 * pageTotal. requestData sends a request only when the stored user qualifies: account type 0 needs
 * parkStatus "1", and any other type needs a parkId other than "0". Both response handlers parse a
 * NoticeBean into dataList, replacing it on page 1 and appending otherwise, then record pageTotal
 * and stop the matching list indicator.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.os.Bundle;
import android.text.TextUtils;

import app.notice.NoticeAdapter;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.NoticeBean;
import com.dalmeto.ztd.bean.NoticeItemBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.notice.ActivAndPolicyDetActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import java.util.LinkedList;
import java.util.List;

public class ActivityAndPolicyFragment extends LazyLoadFragment implements XListView.IXListViewListener {
    @BindView(R.id.notice_lv)
    public XListView apLv;
    @BindView(R.id.text_tip)
    public EmptyView emptyView;
    public NoticeAdapter adapter;//适配器
    /**
     * Holds every loaded page in order; the handlers clear it only when page is 1, and the row
     * click reads the tapped item from it.
     */
    public List<NoticeItemBeen.DataDTO.ListDTO> dataList = new LinkedList<>();//集合或者数据源
    public int page = 1;
    /**
     * Set from each response's getPageTotal(). It stays 0 until the first response arrives, so an
     * earlier load-more only shows the end hint.
     */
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
        adapter = new NoticeAdapter(getActivity());
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        apLv.setAdapter(adapter);
        apLv.setEmptyView(emptyView);
        apLv.setXListViewListener(this);
        apLv.setPullLoadEnable(true);
        apLv.setOnItemClickListener((adapterView, view, i, l) -> {
            Bundle bundle = new Bundle();
            // The click position is one past the dataList index, so row position 1 reads
            // dataList.get(0).
            bundle.putString("aapdPikId", "" + dataList.get(i - 1).getPkid());
            startIntent(ActivAndPolicyDetActivity.class, bundle);
        });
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
        // With page 3 and pageTotal 3, only the footer hint changes; with page 2 of 3, page
        // becomes 3 and is requested.
        if (page >= pageTotal) {
            apLv.setFooterHint( "暂无更多信息");
        } else {
            page = page + 1;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the handler clear dataList before it adds the fresh results.
        page = 1;
        requestData();
    }

    //第一步：请求数据
    private void requestData() {

        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        if (PreContants.getAccountType(mActivity) == 0) { //判断账号类型是否为0
            if (TextUtils.equals(userInfo.getParkStatus(), "1")) {
                NetUtils.Load()
                        .setUrl("ztd/govInformationList")
                        .setNetData("page", page)
                        .setNetData("parkId", userInfo.getParkId())
                        .setCallBack((NetUtils.NetCallBack) this::handleNoticeResponse)
                        .postJson(mActivity);

                // Pushes the current list to the adapter right after sending; the handler pushes
                // it again once the response is parsed.
                adapter.setData(dataList);
            } else {
                // No request is sent in this case, so only the refresh indicator is stopped here.
                apLv.stopRefresh();
            }
        } else {
            if (!TextUtils.equals(userInfo.getParkId(), "0")) {
                NetUtils.Load()
                        .setUrl("ztd/govInformationList")
                        .setNetData("page", page)
                        .setNetData("parkId", userInfo.getParkId())
                        .setCallBack((NetUtils.NetCallBack) this::handlePolicyResponse)
                        .postJson(mActivity);
                adapter.setData(dataList);
            } else {
                apLv.stopRefresh();
            }
        }

    }

    //第二步处理数据
    private void handlePolicyResponse(BaseResponse response) {
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            dataList.clear();
        }
        NoticeBean noticeBean = JsonUtils.gson(response.getJson(), NoticeBean.class);
        for (NoticeBean.DataBean.ListBean data : noticeBean.getData().getList()) {
            dataList.add(new NoticeItemBeen.DataDTO.ListDTO(data.getPkid(), data.getTitle(), data.getAuthor(), data.getTime()));
        }
        pageTotal = noticeBean.getPageTotal();
        adapter.setData(dataList);

        //停止刷新或者加载更多
        if (page == 1) {
            // Page 1 came from the first load or a refresh, so the refresh indicator is stopped;
            // any other page came from load-more.
            apLv.stopRefresh();
        } else {
            apLv.stopLoadMore();
        }
    }

    private void handleNoticeResponse(BaseResponse response) {
        if (page == 1) {
            dataList.clear();
        }
        NoticeBean noticeBean = JsonUtils.gson(response.getJson(), NoticeBean.class);
        for (NoticeBean.DataBean.ListBean data : noticeBean.getData().getList()) {
            dataList.add(new NoticeItemBeen.DataDTO.ListDTO(data.getPkid(), data.getTitle(), data.getAuthor(), data.getTime()));
        }
        pageTotal = noticeBean.getPageTotal();
        adapter.setData(dataList);

        //停止刷新或者加载更多
        if (page == 1) {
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
