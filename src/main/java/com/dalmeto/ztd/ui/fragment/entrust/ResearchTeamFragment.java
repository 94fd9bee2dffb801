/*
 * Loads the research team list for one project id in a single request and opens a team detail
 * screen for the tapped member. onFirstLoad reads pkId from the arguments, sets up the list with
 * its empty view, and calls requestTeamList. handleResponse replaces the items with the reply's
 * data and hands them to the adapter. There is no paging and onLoad does nothing, so the list is
 * fetched once per first load.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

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
import com.dalmeto.ztd.bean.entrust.ResearchTeamBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.activity.entrust.TeamDetailsActivity;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import fragment.LazyLoadFragment;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import listadapter.ResearchTeamAdapter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResearchTeamFragment extends LazyLoadFragment implements Callback {

    @BindView(R.id.researchTeam)
    public ListView researchTeam;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public ResearchTeamAdapter adapter;

    public int loadMode = 0;

    /**
     * Project id sent with the request; onFirstLoad restores it from the arguments.
     */
    public String pkId;

    public List<ResearchTeamBean.DataBean> items = new LinkedList<>();

    /**
     * Bound to the looper of the thread that creates the fragment. It reacts only to code -1, by
     * closing the dialog and showing the server-error toast.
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


    /**
     * A fragment that the system recreates with the no-argument constructor takes pkId from its
     * arguments.
     */
    public ResearchTeamFragment() {
    }

    /**
     * Putting pkId in the arguments lets onFirstLoad read it again when the system recreates the
     * fragment through the no-argument constructor.
     */
    public ResearchTeamFragment(String pkId) {

        this.pkId = pkId;
        Bundle args = new Bundle();
        args.putString("pkId", pkId);
        setArguments(args);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fm_researchteam;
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
        pkId = getArguments().getString("pkId");
        initList();

        loadMode = 0;

        requestTeamList(pkId);


    }

    @Override
    public void onLoad() {

    }


    //列表
    public final void initList() {


        adapter = new ResearchTeamAdapter(mActivity);
        researchTeam.setAdapter(adapter);

        emptyView.setTopMargin(60);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setEmptyText(R.string.no_data);

        // The empty view shows while the adapter has no rows, for example before the first reply
        // or when the reply's list is empty.
        researchTeam.setEmptyView(emptyView);

        researchTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // This list has no header, so the position indexes items directly; concatenating
                // with an empty string turns the id into a string.
                bundle.putString("sysId", items.get(i).getPkid() + "");

                startIntent(TeamDetailsActivity.class, bundle);
            }
        });

    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A 2xx status forwards the body text with loadMode as the message code. Anything else
        // closes the response and posts -1.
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
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * Posts pkId to the team endpoint and passes the reply to handleResponse.
     */
    public final void requestTeamList(String pkId) {
        NetUtils.Load()
                .setUrl("ztd/entrustTeam")
                .setNetData(
                        "pkId", pkId)
                .setCallBack(response -> handleResponse(response))
                .postJson(mActivity);

    }


    private void handleResponse(BaseResponse response) {

        ResearchTeamBean bean = JsonUtils.gson(response.getJson(), ResearchTeamBean.class);

        // Only code 2000 counts as success. Items are cleared first, so each reply fully replaces
        // the list. On any other code the list stays as it was and the server-error toast is
        // shown.
        if (bean.getCode() == 2000) {
            items.clear();
            items.addAll(bean.getData());

            adapter.setData(items);

        } else {
            ToastUtils.showCenterToast(mActivity, "服务器异常");
        }
    }


    @Override
    public boolean onlyList() {
        return false;
    }

}
