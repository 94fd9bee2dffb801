/*
 * Lists the policy items for the id in the starting intent's "id" extra and opens the detail
 * screen for the one the user taps. initialize sets up the list, then posts the user id and policy
 * id to ztd/reportPolicy/getList. A 2000 status rebuilds items from the reply and hands them to
 * the adapter; any other status shows the server message. The same items list feeds both the
 * adapter and the click handler, so a tapped position maps straight back to its item. The OkHttp
 * Callback methods go through a handler that can also replace items from a JSON array.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.TwoImportantListBean;
import com.dalmeto.ztd.bean.notice.TwoImportantBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.notice2.NoticeTitleAdapter;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import com.alibaba.fastjson.JSON;

/**
 * 政策惠企
 */
public class TwoImportantActivity extends ToolbarActivity implements Callback {

    @BindView(R.id.twoimportant_lv)
    public ListView twoimportantLv;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;


    /**
     * Shared by the adapter and onItemClicked; each reload clears it and refills it in place
     * rather than replacing the list object.
     */
    public List<TwoImportantBeen> items = new LinkedList<>();
    public NoticeTitleAdapter adapter;

    @Override
    public int contentViewID() {
        return R.layout.atv_twoimportant;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initialize(Bundle saveInstanceState) {
        titleBar.setTitle("政策惠企");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        setupListView();
        // The list is set up before the request so the adapter exists when the reply arrives; the
        // intent must carry extras, because getExtras() returns null otherwise.
        loadList(getIntent().getExtras().getString("id"));
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    public final void setupListView() {
        adapter = new NoticeTitleAdapter(this);
        twoimportantLv.setAdapter(adapter);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        // The empty view shows while the adapter has no rows, including before the first reply.
        twoimportantLv.setEmptyView(emptyView);
        twoimportantLv.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The int pkid is turned into a string for the "id" extra that PolicyTitleDetailActivity
        // reads.
        bundle.putString("id", "" + items.get(position).getPkid());
        startIntent(PolicyTitleDetailActivity.class, bundle);
    }

    public final void loadList(String ztdtId) {
        NetUtils
                .Load()
                .setUrl("ztd/reportPolicy/getList")
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("policyId", ztdtId)
                .setCallBack((NetUtils.NetCallBack) response -> handleListResponse(response))
                .postJson(mActivity);
    }

    private void handleListResponse(BaseResponse r) {
        // Only status code 2000 counts as success; anything else keeps the current items and shows
        // the server's message.
        if (r.getStatusCode() == 2000) {
            items.clear();
            List<TwoImportantListBean.DataBean> data = JsonUtils.gson(r.getJson(), TwoImportantListBean.class).getData();
            for (TwoImportantListBean.DataBean dataBean : data) {
                // Each pkid arrives as a string and is parsed to int; a non-numeric pkid makes
                // Integer.parseInt throw NumberFormatException.
                items.add(new TwoImportantBeen(Integer.parseInt(dataBean.getPkid()), dataBean.getTitle()));
            }
            adapter.setItems(items);
        } else {
            ToastUtils.showCenterToast(baseActivity, r.getMsg());
        }
    }


    @Override
    public void onFailure(Call call, IOException e) {
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A 2xx body is passed to the handler as message 0; other replies are closed and sent as
        // -1.
        if (response.code() >= 200 && response.code() < 300) {
            String result = response.body().string();
            System.out.println(result);
            Message message = new Message();
            message.obj = result;
            message.what = 0;
            handler.sendMessage(message);
        } else {
            response.close();
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // fastjson parses the body as a JSON array of TwoImportantBeen, which then
                    // replaces the items shown.
                    List<TwoImportantBeen> resultsBeens = JSON.parseArray(msg.obj.toString(), TwoImportantBeen.class);
                    items.clear();
                    items.addAll(resultsBeens);
                    adapter.setItems(items);
                    break;
                case -1:
                    ToastUtils.showCenterToast(mActivity, "服务器异常");
                    dismissDialog();
                    break;
            }
        }
    };
}
