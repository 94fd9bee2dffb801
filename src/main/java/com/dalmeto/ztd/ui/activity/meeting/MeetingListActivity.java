/*
 * Shows a paged list of meetings for the current user and opens a meeting's details on tap. Three
 * paths post the user id and a page number to the same list endpoint: onResume reloads page 1 when
 * the shared isMeetingRefresh flag is set, pull-to-refresh reloads page 1, and load-more fetches
 * the next page. Each response handler updates meetingList, totalPages and the list footer, then
 * passes the whole accumulated list to the adapter.
 */
package com.dalmeto.ztd.ui.activity.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import app.text.SharedPrefs;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.meeting.MeetingListBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import meeting.MeetingListAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MeetingListActivity extends ToolbarActivity implements XListView.IXListViewListener{

    @BindView(R.id.meeting_lv)
    public XListView meetingLv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * currentPage is the last page requested; totalPages is replaced from each response's getPage
     * and caps onLoadMore.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * Set true by onRefresh and onResume and false by onLoadMore; only onLoadMoreResponse reads
     * it.
     */
    public boolean isRefresh ;
    public MeetingListAdapter adapter;
    /**
     * Accumulates pages across load-more calls and is handed whole to the adapter after each
     * response.
     */
    public List<MeetingListBeen.Data> meetingList = new LinkedList<>();


    @Override
    public int contentViewID() {
        return R.layout.atv_meeting;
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        titleBar.setTitle("会议通知");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        adapter = new MeetingListAdapter(this);
        meetingLv.setXListViewListener(this);
        meetingLv.setPullLoadEnable(true);
        meetingLv.setAdapter(adapter);
        meetingLv.setEmptyView(emptyView);
        meetingLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //预览
                bundle.putString("meetingId", meetingList.get(position - 1).getPkid() + "");
                startIntent(MeetingDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        meetingLv.setRefreshTime(DateUtils.formatCnDateTime(System.currentTimeMillis()));
        isRefresh = true;
        // Resets to page 1 so that onRefreshResponse's clear replaces the list rather than
        // appending to it.
        currentPage = 1;
        HashMap map = new HashMap();
        map.put("userId", PreContants.getUserId(baseActivity));
        map.put("page", currentPage);

        NetUtils.Load().setUrl("ztd/meetingList")
                .setCallBack((NetUtils.NetCallBack) response->onRefreshResponse(response))
                .postJson(mActivity,map);
    }

    @Override
    public void onLoadMore() {
        // Sends no request once the last known page is reached, e.g. totalPages 3 at currentPage 3
        // only shows the no-more hint.
        if (currentPage >= totalPages) {
            meetingLv.setFooterHint("暂无更多信息");
        } else {
            // The page is advanced before the request and rolled back by onLoadMoreResponse on a
            // code other than 2000, so the same page is asked for again next time.
            currentPage++;
            isRefresh = false;
            HashMap map = new HashMap();
            map.put("userId", PreContants.getUserId(baseActivity));
            map.put("page", currentPage);
            NetUtils.Load().setUrl("ztd/meetingList")
                    .setCallBack((NetUtils.NetCallBack) response->onLoadMoreResponse(response))
                    .postJson(mActivity,map);
        }

    }

    @Override
    public void onResume() {
        // The default of true makes the first resume load even when the flag was never stored;
        // afterwards only a screen that sets it again, as CustomUserActivity does after joining,
        // triggers a reload.
        if(SharedPrefs.getInstance(mActivity).getBoolean("isMeetingRefresh", true)){
            currentPage = 1;
            isRefresh = true;
            HashMap map = new HashMap();
            map.put("userId", PreContants.getUserId(baseActivity));
            map.put("page", currentPage);
            NetUtils.Load().setUrl("ztd/meetingList")
                    .setCallBack((NetUtils.NetCallBack) response->onResumeResponse(response))
                    .postJson(mActivity,map);
            // Cleared right after posting, before any response arrives, so a failed reload is not
            // retried on the next resume.
            SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh", false);
        }
        super.onResume();
    }


    /**
     * Applies a page only when the code is 2000. It answers the page-1 request, so the list is
     * cleared first.
     */
    private void onResumeResponse(BaseResponse response){
        MeetingListBeen meetingListbeen = JsonUtils.gson(response.getJson(),MeetingListBeen.class);
        if (meetingListbeen.getCode() == 2000) {
            meetingList.clear();
            meetingLv.stopRefresh();
            meetingLv.stopLoadMore();
            totalPages = meetingListbeen.getPage();
            // The pull-up hint is set only when more pages remain, e.g. getPage 4 at page 1.
            if(totalPages > currentPage){
                meetingLv.setFooterHint("上拉加载更多");
            }
            meetingList.addAll(meetingListbeen.getData());
            // The empty view is styled only when the merged list holds no items after this page.
            if (meetingList.size() < 1) {
                emptyView.setEmptyText(R.string.no_data);
                emptyView.setEmptyImage(R.drawable.svg_null);
                emptyView.setTopMargin(60);
            }
            adapter.setMeetings(meetingList);

        }


    }
    /**
     * Appends a page, clearing first only if isRefresh is still true; a code other than 2000 rolls
     * currentPage back and stops the footer spinner.
     */
    private void onLoadMoreResponse(BaseResponse response){
        MeetingListBeen meetingListbeen = JsonUtils.gson(response.getJson(),MeetingListBeen.class);
        if (meetingListbeen.getCode() == 2000) {
            if (isRefresh) {
                meetingList.clear();
            }
            meetingLv.stopRefresh();
            meetingLv.stopLoadMore();
            totalPages = meetingListbeen.getPage();
            if(totalPages > currentPage){
                meetingLv.setFooterHint("上拉加载更多");
            }
            meetingList.addAll(meetingListbeen.getData());
            if (meetingList.size() < 1) {
                emptyView.setEmptyText(R.string.no_data);
                emptyView.setEmptyImage(R.drawable.svg_null);
                emptyView.setTopMargin(60);
            }
            adapter.setMeetings(meetingList);

        } else {
            currentPage--;
            meetingLv.stopLoadMore();
        }


    }

    /**
     * Same steps as onResumeResponse for a pulled refresh; a code other than 2000 leaves the list
     * and page counters unchanged.
     */
    private void onRefreshResponse(BaseResponse response){
        MeetingListBeen meetingListbeen = JsonUtils.gson(response.getJson(),MeetingListBeen.class);
        if (meetingListbeen.getCode() == 2000) {
            meetingList.clear();
            meetingLv.stopRefresh();
            meetingLv.stopLoadMore();
            totalPages = meetingListbeen.getPage();
            if(totalPages > currentPage){
                meetingLv.setFooterHint("上拉加载更多");
            }
            meetingList.addAll(meetingListbeen.getData());
            if (meetingList.size() < 1) {
                emptyView.setEmptyText(R.string.no_data);
                emptyView.setEmptyImage(R.drawable.svg_null);
                emptyView.setTopMargin(60);
            }
            adapter.setMeetings(meetingList);

        }

    }
}
