/*
 * Shows the details of one notice, fetched by the id in the starting intent's "aapdPikId" extra.
 * initialize posts that id to ztd/govNoticeDetail through NetUtils. The callback parses the reply
 * as AapdBeen and passes its data to showDetail, which fills the text views and gives the image
 * list a URL list to display. onStart records when the page became visible, and onStop reports
 * that time to KeepLifeService. The OkHttp Callback methods forward only failures to the
 * main-thread handler, which shows a toast and closes the progress dialog.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.AapdBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.notice.adapter.AapdAboutAdapter;
import com.dalmeto.ztd.ui.activity.notice.adapter.AapdImgAdapter;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public class ImportantDetActivity extends ToolbarActivity
        implements Callback, AapdAboutAdapter.OnItemClickListener, AapdImgAdapter.OnItemClickListener {

    @BindView(R.id.aapd_title)
    public TextView aapdTitle;
    @BindView(R.id.aapd_pub)
    public TextView aapdPub;
    @BindView(R.id.aapd_rev)
    public TextView aapdRev;
    @BindView(R.id.aapd_pub_time)
    public TextView aapdPubTime;
    @BindView(R.id.aapd_content)
    public TextView aapdContent;
    @BindView(R.id.edit_draft)
    public Button draft;
    @BindView(R.id.edit_draft_ll)
    public LinearLayout draftLl;
    @BindView(R.id.edit_examine_ok)
    public Button examineOk;
    @BindView(R.id.edit_examine_no)
    public Button examineNo;
    @BindView(R.id.edit_examine_ll)
    public LinearLayout examineLl;
    @BindView(R.id.aapdr_img)
    public RecyclerView aapdImgRv;
    @BindView(R.id.aapd_img_ll)
    public RelativeLayout imgLl;
    @BindView(R.id.view_grey)
    public View vg;
    @BindView(R.id.aapd_title_tx)
    public TextView titleTx;
    @BindView(R.id.aapd_title_img)
    public ImageView titleImg;
    @BindView(R.id.aapd_title_time)
    public TextView titleTime;
    @BindView(R.id.details_state)
    public LinearLayout detailsState;
    @BindView(R.id.details_content)
    public LinearLayout detailsContent;


    /**
     * aapdId keeps the id read in initialize; operaTime is reset on every onStart and read by the
     * following onStop.
     */
    public String aapdId, operaTime;
    public AapdImgAdapter imgAdapter;

    /**
     * Reused across calls to showDetail and cleared at the start of each one, so URLs from an
     * earlier reply never pile up.
     */
    public ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * The message code onResponse uses for a successful body; handleMessage acts only on -1, so
     * these messages are dropped.
     */
    public int successWhat = 0;

    @Override
    public int contentViewID() {
        return R.layout.atv_importantdetails;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initialize(Bundle saveInstanceState) {
        // The intent must carry extras: getExtras() returns null when there are none, and this
        // line would then throw.
        aapdId = getIntent().getExtras().getString("aapdPikId");
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Both blocks are hidden here, and nothing else in this class makes them visible again.
        detailsState.setVisibility(View.GONE);
        detailsContent.setVisibility(View.GONE);

        // showDetail uses imgAdapter, which is only assigned further down, so this request's
        // callback has to run after initialize returns.
        loadDetail(aapdId);

        // Turning off vertical scrolling means the image list never scrolls by itself; every row
        // sits in the surrounding layout.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aapdImgRv.setLayoutManager(linearLayoutManager2);
        imgAdapter = new AapdImgAdapter(this);
        imgAdapter.setListener(this);
        aapdImgRv.setAdapter(imgAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The formatted time of each start, so every visible period reported by onStop carries its
        // own start time.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // The report is sent before super.onStop(), with a fixed module id, the class's simple
        // name, operation "1" and the time recorded in onStart.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "10fc180039204a9fb606766e4ac0c0f4");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "重要通知详情");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void onItemClick3(int pos) {

    }

    /**
     * Posts the id as JSON field "pkId"; the result comes back through the lambda, not through
     * this class's OkHttp Callback methods.
     */
    public final void loadDetail(String pkId) {
        NetUtils
                .Load()
                .setUrl("ztd/govNoticeDetail")
                .setNetData("pkId", pkId)
                .setCallBack((NetUtils.NetCallBack) response -> handleDetailResponse(response))
                .postJson(mActivity);
    }

    private void handleDetailResponse(BaseResponse r) {
        // Parses the raw JSON with Gson into AapdBeen and shows only its data part.
        showDetail(JsonUtils.gson(r.getJson(), AapdBeen.class).getData());
    }

    public final void showDetail(AapdBeen.DataBean aapdBeen) {
        imgUrls.clear();
        aapdTitle.setText(aapdBeen.getTitle());
        aapdPub.setText(aapdBeen.getAuthor());
        aapdRev.setText(aapdBeen.getExamine());
        aapdPubTime.setText(aapdBeen.getTime());
        aapdContent.setText(aapdBeen.getContent());

        // A null pic string is treated like an empty one, so both lead to the hidden branch below.
        String imgs = aapdBeen.getPic();
        if (imgs == null) imgs = "";
        String[] imgsingle = imgs.split(",");
        if (imgsingle.length < 2 && "".equals(imgsingle[0])) {
            imgLl.setVisibility(View.GONE);
        } else {
            imgLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < imgsingle.length; i++) {
                // relative paths get the image server prefix
                if (!"http:".equals(imgsingle[i].split("/")[0])
                        && !"https:".equals(imgsingle[i].split("/")[0])) {
                    imgUrls.add(HttpConstants.IMG_URL + imgsingle[i]);
                } else {
                    imgUrls.add(imgsingle[i]);
                }
            }
        }
        // When the list is empty the adapter is not touched, so setData never receives an empty
        // list.
        if (imgUrls.size() > 0) imgAdapter.setData(imgUrls, true);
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
    public void onFailure(Call call, IOException e) {
        // OkHttp can call this off the main thread, so the failure is posted to the handler
        // instead of touching views here.
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any 2xx reply has its body read once as a string and sent on with successWhat; any other
        // reply is closed and reported as a failure with code -1.
        if (response.code() >= 200 && response.code() < 300) {
            String result = response.body().string();
            System.out.println(result);
            Message message = new Message();
            message.obj = result;
            message.what = successWhat;
            handler.sendMessage(message);
        } else {
            response.close();
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
        }
    }

    /**
     * Created while the activity is being built, so it runs on the main thread's Looper; toasts
     * and dialog dismissal posted from network threads therefore run on the UI thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                ToastUtils.showCenterToast(baseActivity, "服务器异常");
                dismissDialog();
            }

        }
    };
}
