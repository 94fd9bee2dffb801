/*
 * Shows the message centre: one row per notice category, each with a summary, time and unread
 * count, fetched from "ztd/notice/mainList". onResume registers the refresh listener and requests
 * the list; a pull-to-refresh requests it again. handleResponse maps each server type string to a
 * row carrying a code from 1 to 6, and onItemClick maps those same codes to the six category
 * screens, so both tables must be changed together. The list is replaced whole on every response
 * and has no paging.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.msg.MainMsgBean;
import com.dalmeto.ztd.bean.msg.MsgIndexBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import com.dalmeto.ztd.ui.activity.message.adapter.MsgTabAdapter;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends ToolbarActivity implements OnItemClickListener<MsgIndexBean> {

  @BindView(R.id.recycler)
  public LoadMoreRecyclerView recycler;
  @BindView(R.id.empty_view)
  public EmptyView emptyView;
  public MsgTabAdapter adapter;

  @BindView(R.id.swipe)
  public BaseSwipeLayout swipe;

  @Override
  public int contentViewID() {
    return R.layout.activity_msg;
  }

  @Override
  public void initialize(Bundle savedInstanceState) {
    titleBar.setTitle("消息");
    titleBar.setBackgroundColor(R.color.white);
    titleBar.setRightText("清空");
    titleBar.setRightIcon(R.drawable.ic_msg_clean);
    titleBar.setRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ToastUtils.showCenterToast(MsgActivity.this.mActivity, "clean");
      }
    });
    titleBar.setLeftIcon(R.drawable.svg_back);

    emptyView.setEmptyText(R.string.no_data);
    emptyView.setEmptyImage(R.drawable.svg_null);
    emptyView.setTopMargin(60);

    adapter = new MsgTabAdapter(this);
    adapter.setOnItemClickListener(this);
    recycler.setLayoutManager(1, 1, false, 0);
    recycler.setAdapter(adapter);
    recycler.setEmptyView(emptyView);


  }

  private void onRefresh() {
    // Clears the spinner before issuing the request, so it does not wait for the response.
    swipe.setRefreshing(false);
    requestMainList();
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
    setupRefresh();
  }

  /**
   * Runs on every resume: the refresh listener is set again, replacing the earlier one, and the
   * list is fetched again.
   */
  public void setupRefresh() {
    swipe.setOnRefreshListener(() -> onRefresh());
    requestMainList();
  }


  public final void requestMainList() {
    NetUtils.Load()
      .setUrl("ztd/notice/mainList")
      .setNetData("userId", PreContants.getUserId(mActivity))
      .setCallBack(response -> {
        handleResponse(response);
      })
      .postJson(mActivity);
  }

  private void handleResponse(BaseResponse response) {
    MainMsgBean bean = JsonUtils.gson(response.getJson(), MainMsgBean.class);
    // Starts empty, so a failed parse or a code other than 2000 still reaches setData and leaves
    // the screen with no rows.
    List<MsgIndexBean> dataList = new ArrayList<>();
    if (bean != null && bean.getCode() == 2000) {
      List<MainMsgBean.DataBean> beans = bean.getData();
      // Rows follow the server's order; a type string matching none of the six branches is
      // dropped, and a repeated type gives a repeated row.
      for (MainMsgBean.DataBean b : beans) {
        String type = b.getType();
        // Only this branch shows a label different from the type string it matches; the others
        // reuse the type string as the row label.
        if (TextUtils.equals(type, "系统通知")) {
          dataList.add(new MsgIndexBean("系统消息", R.drawable.ic_msg_system, b.getSummary(), b.getTime(), 1, b.getUnReadNum()));
        } else if (TextUtils.equals(type, "会议通知")) {
          dataList.add(new MsgIndexBean("会议通知", R.drawable.ic_msg_meeting, b.getSummary(), b.getTime(), 2, b.getUnReadNum()));
        } else if (TextUtils.equals(type, "找融资反馈")) {
          dataList.add(new MsgIndexBean("找融资反馈", R.drawable.ic_msg_finacing, b.getSummary(), b.getTime(), 3, b.getUnReadNum()));
        } else if (TextUtils.equals(type, "申报政策通知")) {
          dataList.add(new MsgIndexBean("申报政策通知", R.drawable.ic_msg_zc, b.getSummary(), b.getTime(), 4, b.getUnReadNum()));
        } else if (TextUtils.equals(type, "整改通知")) {
          dataList.add(new MsgIndexBean("整改通知", R.drawable.ic_msg_zg, b.getSummary(), b.getTime(), 5, b.getUnReadNum()));
        } else if (TextUtils.equals(type, "研发委托")) {
          // A null or empty time stays empty; otherwise ":00.0" is appended, so "hh:mm" becomes
          // "hh:mm:00.0".
          MsgIndexBean msg = new MsgIndexBean("研发委托", R.drawable.ic_msg_yfwt, b.getSummary(), TextUtils.isEmpty(b.getTime()) ? "" : b.getTime() + ":00.0", 6, b.getUnReadNum());
          dataList.add(msg);
        }
      }
    }

    // true makes the adapter replace its rows with this list instead of adding to them.
    adapter.setData(dataList, true);


  }

  @Override
  public void onItemClick(MsgIndexBean item, int position) {
    // The codes are the ones assigned in handleResponse; any other value opens nothing.
    int type = item.getType();
    if (type == 1) {
      startIntent(SystemMsgActivity.class);
    } else if (type == 2) {
      startIntent(MeetingMsgActivity.class);
    } else if (type == 3) {
      startIntent(FeedbackMsgActivity.class);
    } else if (type == 4) {
      startIntent(PolicyMsgActivity.class);
    } else if (type == 5) {
      startIntent(RectifyMsgActivity.class);
    } else if (type == 6) {
      startIntent(RDCommissionMsgActivity.class);
    }

  }

}
