/*
 * Screen that looks up a user by an 11-character phone number and lets the current user invite a
 * contact it finds. Typing a number and pressing the keyboard's search or enter action posts it to
 * the contact lookup endpoint. A successful reply refills userList, toggles the empty view and
 * hands the list to UserSearchAdapter. Tapping an action on a row comes back through onAction with
 * the row's position, which indexes userList to send an invitation for that user. onStart records
 * when the screen became visible, and onStop sends that time to KeepLifeService as a page-visit
 * record.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.user.UserSearchBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.user.adapter.UserSearchAdapter;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import java.util.ArrayList;

public class UserSearchActivity extends ToolbarActivity implements UserSearchAdapter.OnActionListener {
    @BindView(R.id.filter_edit)
    public ClearEditText filterEdit;
    @BindView(R.id.usersearch_lv)
    public RecyclerView usersearchLv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * Set on each onStart and read in onStop, so each report carries the start of the latest
     * visible span.
     */
    public String startTime;
    /**
     * Holds the latest search results. onAction indexes it with adapter positions, so it must stay
     * in the same order as the data given to the adapter.
     */
    public ArrayList<UserSearchBean.Data> userList = new ArrayList<>();
    public UserSearchAdapter adapter;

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
    public int contentViewID() {
        return R.layout.atv_usersearch;
    }

    /**
     * Creates the adapter and registers this activity as its action listener. initialize calls it,
     * so the adapter exists before the first search reply or row action can arrive.
     */
    public final void initRecyclerView() {
        adapter = new UserSearchAdapter(baseActivity);
        adapter.setActionListener(this);
        usersearchLv.setLayoutManager(new LinearLayoutManager(this));
        usersearchLv.setAdapter(adapter);
    }

    @Override
    public void onAction(int position) {
        // Posts an invitation for the user at position, with the current user's id from
        // PreContants as threeId; type and userType are sent as the fixed value 1. The reply goes
        // to handleInviteResponse.
        NetUtils.Load()
                .setUrl("ztd/sendInvitation/insert")
                .setNetData("userId", userList.get(position).getSysId())
                .setNetData("type", "1")
                .setNetData("userType", "1")
                .setNetData("threeId", PreContants.getUserId(mActivity))
                .setCallBack(response -> handleInviteResponse(response)).postJson(baseActivity);
    }

    /**
     * Parses the reply as a UserSearchBean only to read code and msg. Code 2000 shows a fixed
     * invitation-sent toast, 100001 shows the server's message, and any other code shows nothing.
     */
    private void handleInviteResponse(BaseResponse response) {
        UserSearchBean bean = JsonUtils.gson(response.getJson(), UserSearchBean.class);
        if (2000 == bean.getCode()) {
            ToastUtils.showCenterToast(baseActivity, "邀请已发出");
        } else if (bean.getCode() == 100001) {
            ToastUtils.showCenterToast(baseActivity, bean.getMsg());
        }
    }

    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("联系人检索");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitleColor(R.color.white);

        emptyView.setEmptyText("找不到该用户信息");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);

        filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 0 || actionId == 3) {//unspecified.0 search.3
                    // The search runs for a soft keyboard action with no KeyEvent, or on the key
                    // down of a hardware key.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Only input exactly 11 characters long is sent: for example 13800001111
                        // is searched, while a 10-character entry shows the phone-format toast
                        // instead.
                        if (!"".equals(filterEdit.getText().toString()) && filterEdit.getText().length() == 11) {
                            NetUtils.Load()
                                    .setUrl("ztd/contact/select")
                                    .setNetData("phoneNum", filterEdit.getText().toString().trim())
                                    .setCallBack(response -> handleSearchResponse(response)).postJson(baseActivity);
                        } else {
                            ToastUtils.showCenterToast(baseActivity, "请输入正确的手机格式");
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }

            // On code 2000 the old results are cleared before the new ones are added, so a new
            // search replaces rather than appends, and the empty view is shown only when the reply
            // has no entries. Any other code keeps the previous list and shows a no-data toast.
            private void handleSearchResponse(BaseResponse response) {
                UserSearchBean bean = JsonUtils.gson(response.getJson(), UserSearchBean.class);
                if (2000 == bean.getCode()) {
                    userList.clear();
                    userList.addAll(bean.getData());
                    if (bean.getData().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(userList, true);
                } else {
                    ToastUtils.showCenterToast(baseActivity, "暂无数据");
                }
            }
        });
        initRecyclerView();
    }

    @Override
    public void onFailure(String err) {

    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    // Reports the page visit to the keep-alive service
    @Override
    public void onStop() {
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "c1e8773953e940139a2bb91a62b16dcb");
        // The runtime simple class name is sent, so a subclass would report its own name.
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "联系人员搜索");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }
}
