/*
 * Shows a paged list of notices of type 2 for the signed-in user, fetched from
 * "ztd/notice/typeList". initialize sets up the adapter, divider, empty view, load-more and
 * pull-to-refresh; onResume, refresh and load-more call requestMeetingList, which hands the
 * response to handleResponse. The page field is shared by all three paths: 1 marks a first-page
 * load for the adapter and is compared with the server's page count to decide whether more pages
 * exist. Tapping a row reports it read and opens the meeting detail screen with its id.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;

import butterknife.BindView;

import app.text.DensityUtils;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.MeetingMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.message.adapter.MeetingMsgAdapter;

import listener.OnItemClickListener;

import app.widget.ColorDividerDecoration;

public class MeetingMsgActivity extends ToolbarActivity implements OnItemClickListener<MeetingMsgBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {

  @BindView(R.id.recycler)
  public LoadMoreRecyclerView recycler;

  public MeetingMsgAdapter adapter;
  /**
   * 1-based number of the page last requested; set to 1 by refresh and raised by onLoadMore.
   */
  public int page = 1;
  @BindView(R.id.empty_view)
  public EmptyView emptyView;
  @BindView(R.id.swipe)
  public BaseSwipeLayout swipe;

  @Override
  public int contentViewID() {
    return R.layout.activity_meeting_msg;
  }

  @Override
  public void initialize(Bundle savedInstanceState) {
    titleBar.setTitle("会议通知");
    titleBar.setBackgroundColor(R.color.white);
    titleBar.setLeftIcon(R.drawable.svg_back);

    adapter = new MeetingMsgAdapter(this);
    adapter.setOnItemClickListener(this);

    recycler.setLayoutManager(1, 1, false,0);
    recycler.addItemDecoration(new ColorDividerDecoration(this, DensityUtils.dp2px(this, 20.0F), R.color.white));
    emptyView.setEmptyText(R.string.no_data);
    emptyView.setEmptyImage(R.drawable.svg_null);
    emptyView.setTopMargin(60);

    recycler.setLoadMoreListener(this);

    recycler.setAdapter(adapter);
    recycler.setEmptyView(emptyView);

    swipe.setOnRefreshListener(()->{
      onRefresh();
    });

  }
  private void onRefresh(){
    page = 1;
    requestMeetingList();
    // The spinner is cleared right after the request is issued, not when the response is handled.
    swipe.setRefreshing(false);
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
  public int getColor() {
    return R.color.bg_blue;
  }

  @Override
  public void onFailure(String error) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // page is not reset here, so the request uses whatever value refresh or load-more left behind.
    requestMeetingList();
  }

  public final void requestMeetingList() {
    NetUtils.Load()
            .setUrl("ztd/notice/typeList")
            .isPostType(false)
            .setNetData("userId", PreContants.getUserId(mActivity))
            .setNetData("noticeType", 2)
            .setNetData("page", page)
            .setCallBack(response -> {
              handleResponse(response);
            }).postJson(mActivity);
  }

  private void handleResponse(BaseResponse response) {
    // Status 2000 is the success code; any other code shows the server's message as a centered
    // toast and leaves the list as it was.
    if (response.getStatusCode() == 2000) {
      MeetingMsgBean bean = JsonUtils.gson(response.getJson(), MeetingMsgBean.class);
      adapter.setData(bean.getData(), page == 1);
      // Compares the server's page value with the current page: page value 3 with page 2 keeps
      // load-more on, with page 3 turns it off.
      recycler.setHasMore(bean.getPage() > page);
    } else {
      ToastUtils.showCenterToast(baseActivity, response.getMsg());
    }


  }

  @Override
  public void onItemClick(MeetingMsgBean.DataBean item, int position) {
    // Reports the read state through MsgModel with this item's meeting type and id.
    MsgModel.getInstance().setRead(mActivity,3,item.getMeetingType(),item.getMeetingId());

    Bundle bundle = new Bundle();
    // The id is passed as a string under the "meetingId" key of the extras bundle.
    bundle.putString("meetingId", String.valueOf(item.getMeetingId()));
    startIntent(MeetingDetailsActivity.class, bundle);
  }

  @Override
  public void onLoadMore() {
    // Raised before the request, so the next fetch asks for the following page.
    page++;
    requestMeetingList();
  }
}
