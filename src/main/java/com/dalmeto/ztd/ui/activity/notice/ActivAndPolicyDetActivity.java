/*
 * Shows the detail of one notice, fetched by its id, and lets the user open its attachments or
 * jump to related notices. initialize and onNewIntent call loadDetail, whose response goes through
 * handleDetailResponse into showDetail. showDetail splits the content string into body text, image
 * URLs and attachment URLs, and fills the three adapters from the lists kept in this class.
 * Tapping an attachment downloads it through the presenter, and downLoad then opens the saved file
 * with the QbSdk reader. onStart records the entry time and onStop sends it to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.DensityUtils;
import app.text.ToastUtils;
import app.ui.DateUtils;
import app.widget.ColorDividerDecoration;

import butterknife.BindView;

import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.AapdBeen;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.notice.adapter.AapdAboutAdapter;
import com.dalmeto.ztd.ui.activity.notice.adapter.AapdFileAdapter;
import com.dalmeto.ztd.ui.activity.notice.adapter.AapdImgAdapter;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ActivAndPolicyDetActivity extends ToolbarActivity implements LoadContract.LoadView,
        AapdAboutAdapter.OnItemClickListener, AapdFileAdapter.OnItemClickListener, AapdImgAdapter.OnItemClickListener {

    /**
     * The activity itself, passed to FileExtraUtil in onItemClick2 to resolve the download folder.
     */
    public Context context = this;
    /**
     * Set again on every onStart and sent by onStop, so each report carries the time of the latest
     * start.
     */
    public String pageTime;// 时间参数
    @BindView(R.id.aapd_title)
    public TextView aapdTitle;

    @BindView(R.id.aapd_pub)
    public TextView aapdPub;//发布者

    @BindView(R.id.aapd_rev)
    public TextView aapdRev;//审同者

    @BindView(R.id.aapd_pub_time)
    public TextView aapdPubTime;//发布时间

    @BindView(R.id.aapd_content)
    public TextView aapdContent;//详细内容

    @BindView(R.id.edit_draft)
    public Button draft;

    @BindView(R.id.edit_examine_no)
    public Button examineNo;

    @BindView(R.id.edit_examine_ok)
    public Button examineOk;

    @BindView(R.id.aapdr_img)
    public RecyclerView aapdImgRv;

    @BindView(R.id.aap_link_file)
    public RecyclerView aapdLinkRv;

    @BindView(R.id.aap_about_file)
    public RecyclerView aapdAboutRv;

    @BindView(R.id.aapd_img_ll)
    public RelativeLayout imgLl;

    @BindView(R.id.aap_link_ll)
    public RelativeLayout linkLl;

    @BindView(R.id.aap_about_ll)
    public RelativeLayout aboutLl;

    @BindView(R.id.view_grey)
    public View vg;

    @BindView(R.id.aapd_title_img)
    public ImageView titleImg;

    @BindView(R.id.aapd_title_tx)
    public TextView titleTx;

    @BindView(R.id.aapd_title_time)
    public TextView titleTime;//发布日期

    @BindView(R.id.edit_draft_ll)
    public LinearLayout draftLl;

    @BindView(R.id.details_state)
    public LinearLayout detailsState;

    @BindView(R.id.details_content)
    public LinearLayout detailsContent;

    @BindView(R.id.edit_examine_ll)
    public LinearLayout examineLl;

    /**
     * showDetail calls setData on all three adapters, so they must exist before a detail response
     * is handled; initialize creates them right after it starts the request.
     */
    public AapdFileAdapter fileAdapter;
    public AapdImgAdapter imgAdapter;
    public AapdAboutAdapter aboutAdapter;

    public ArrayList<String> imgUrls = new ArrayList<>(); //文件图片的路径
    /**
     * Positions match the attachment adapter's rows, since onItemClick2 reads this list by the
     * tapped position.
     */
    public ArrayList<String> linkUrls = new ArrayList<>(); //关联文件的路径
    public ArrayList<String> aboutTitles = new ArrayList<>(); //相关主题
    /**
     * Filled in the same loop as aboutTitles, so index i of both lists is the same related notice
     * and onItemClick3 can look up its pkid by row position.
     */
    public List<AapdBeen.DataBean.RelevantBean> relevantList = new LinkedList<>();

    /**
     * Created in initialize with this activity as its view; onItemClick2 starts downloads through
     * it.
     */
    public LoadContract.LoadPresenter presenter;

    @Override
    public int contentViewID() {
        return R.layout.atv_activandpolicydetails;
    }


    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String message) {
    }

    /**
     * Posts a JSON body with the single key pkId and hands the reply to handleDetailResponse; used
     * both on first start and for each new intent.
     */
    public final void loadDetail(String pkId) {
        NetUtils.Load().setUrl("ztd/govInformationDetail")
                .setNetData("pkId", pkId)
                .setCallBack((NetUtils.NetCallBack) (response) -> handleDetailResponse(response))
                .postJson(this.mActivity);
    }

    /**
     * Parses the JSON body into AapdBeen and passes its data to showDetail. Any status but 2000
     * (a deleted notice has no data) shows the server's message instead.
     */
    private void handleDetailResponse(BaseResponse response) {
        if (response.getStatusCode() != 2000) {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
            return;
        }
        AapdBeen aapdBeen = JsonUtils.gson(response.getJson(), AapdBeen.class);
        showDetail(aapdBeen.getData());
    }

    //上传文件
    public final void uploadFile(String savePath) {
        // Opens the local file at savePath in the QbSdk file reader; the map passes the reader's
        // style, local and type options as strings.
        HashMap<String, String> sim = new HashMap<>();
        sim.put("style", "0");
        sim.put("local", "true");
        sim.put("type", "1");

        // The reader's result is ignored.
        QbSdk.openFileReader(this, savePath, sim, result -> {
        });
    }

    /**
     * The content is expected as body text, then "_ZYD-PIC_", then comma-separated image paths,
     * then "_ZYD-DOC_", then comma-separated attachment paths. For example
     * "Hi_ZYD-PIC_a.png,b.png_ZYD-DOC_c.pdf" gives the text "Hi", two images and one attachment.
     */
    public final void showDetail(AapdBeen.DataBean data) {
        // Emptied first, so that a reload for a new intent replaces the lists instead of adding
        // to them.
        imgUrls.clear();
        linkUrls.clear();
        relevantList.clear();
        aboutTitles.clear();
        aapdTitle.setText(data.getTitle());
        aapdPub.setText(data.getAuthor());
        aapdRev.setText(data.getExamine());
        aapdPubTime.setText(data.getExaminetime());

        //详情内容
        String dataContent = data.getContent();
        // Content without the marker splits into one element and takes the else branch below.
        // Content that ends right after the marker also gives one element, because split drops
        // trailing empty strings.
        String[] aapdDetail = dataContent.split("_ZYD-PIC_");
        if (aapdDetail != null && aapdDetail.length >= 2) {
            aapdContent.setText(aapdDetail[0]);
            String[] aapdImgAndLinkPaths = aapdDetail[1].split("_ZYD-DOC_");
            // If the part after "_ZYD-PIC_" starts directly with "_ZYD-DOC_", its first piece is
            // "", so the image section is hidden while attachments can still be shown.
            if (aapdImgAndLinkPaths.length == 0 || "".equals(aapdImgAndLinkPaths[0])) {
                imgLl.setVisibility(View.GONE);
            } else {
                imgLl.setVisibility(View.VISIBLE);
                String[] aapdImgPaths = aapdImgAndLinkPaths[0].split(",");
                for (int i = 0; i < aapdImgPaths.length; i++) {
                    if ("http:".equals(aapdImgPaths[i].split("/")[0]) || "https:".equals(aapdImgPaths[i].split("/")[0]))
                        imgUrls.add(aapdImgPaths[i]);
                    else {
                        imgUrls.add(HttpConstants.IMG_URL + aapdImgPaths[i]);
                    }
                }
            }

            // The attachment section is shown only when a non-empty part follows "_ZYD-DOC_".
            if (aapdImgAndLinkPaths.length >= 2 && !("".equals(aapdImgAndLinkPaths[1]))) {
                String[] aapdLinkPaths = aapdImgAndLinkPaths[1].split(",");
                linkLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < aapdLinkPaths.length; i++) {
                    // Attachments follow the same absolute-or-prefixed rule as images, using the
                    // same IMG_URL base.
                    if ("http:".equals(aapdLinkPaths[i].split("/")[0]) || "https:".equals(aapdLinkPaths[i].split("/")[0]))
                        linkUrls.add(aapdLinkPaths[i]);
                    else {
                        linkUrls.add(HttpConstants.IMG_URL + aapdLinkPaths[i]);
                    }
                }
            } else {
                linkLl.setVisibility(View.GONE);
            }
        } else {
            // Without the image marker the whole content is shown as text, and the image and
            // attachment sections keep whatever visibility they already had.
            aapdContent.setText(data.getContent());
        }
        //详情内容

        for (int i = 0; i < data.getRelevant().size(); i++) {
            relevantList.add(data.getRelevant().get(i));
            aboutTitles.add(data.getRelevant().get(i).getTitle());
        }


        // An empty list skips setData, so that adapter is left as it was.
        if (imgUrls.size() > 0) {
            imgAdapter.setData(imgUrls, true);
        }

        if (linkUrls.size() > 0) {
            fileAdapter.setData(linkUrls, true);
        }

        // The grey divider and the related-topics section are shown or hidden together, depending
        // on whether there is at least one related title.
        if (aboutTitles.size() > 0) {
            vg.setVisibility(View.VISIBLE);
            aboutLl.setVisibility(View.VISIBLE);
            //相关主题
            aboutAdapter.setData(aboutTitles, true);
        } else {
            vg.setVisibility(View.GONE);
            aboutLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initialize(Bundle state) {
        // The starting intent must carry extras with this key, or getExtras() returns null and
        // this line throws; onItemClick3 builds such a bundle.
        String aapdPikId = getIntent().getExtras().getString("aapdPikId");
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // These two sections are hidden here, and nothing else in this class shows them again.
        detailsState.setVisibility(View.GONE);
        detailsContent.setVisibility(View.GONE);
        presenter = new UploadPresenterImpl(ActivAndPolicyDetActivity.this, this);
        //请求详情
        loadDetail(aapdPikId);
        // Vertical scrolling is switched off on all three lists, so none of them scrolls on its
        // own.
        aapdImgRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        aapdLinkRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        aapdAboutRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Adds a transparent 10dp gap between attachment rows.
        aapdLinkRv.addItemDecoration(new ColorDividerDecoration(baseActivity, DensityUtils.dpToPx(baseActivity, 10.0F), R.color.bg_trans));

        fileAdapter = new AapdFileAdapter(this);
        imgAdapter = new AapdImgAdapter(this);
        aboutAdapter = new AapdAboutAdapter(this);

        // This activity is the listener for all three adapters and receives taps through
        // onItemClick, onItemClick2 and onItemClick3.
        aboutAdapter.setListener(this);
        fileAdapter.setListener(this);
        imgAdapter.setListener(this);
        aapdImgRv.setAdapter(imgAdapter);
        aapdLinkRv.setAdapter(fileAdapter);
        aapdAboutRv.setAdapter(aboutAdapter);

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Loads the new intent's notice into this same screen; showDetail empties the old lists
        // before filling them.
        loadDetail(intent.getExtras().getString("aapdPikId"));
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stores the formatted time at which the screen became visible, for onStop to report.
        pageTime = DateUtils.formatDateTime(System.currentTimeMillis()); //获取当前页面进入的时间
    }

    @Override
    public void onStop() {
        // On each stop, a page-visit record goes to KeepLifeService: the module id as given, this
        // class's simple name, Operation "1", the start time and the page title.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        b.putString("moduleId", "17aa424c8dfc427ebef8dc50d05dd38a");// 模块唯一标识
        b.putString("PageUrl", getClass().getSimpleName());// 记录页面的地址（类名）
        b.putString("Operation", "1");
        b.putString("OperaTime", pageTime); // 操作时间
        b.putString("PageName", "活动政策详情");//页面名称
        intent.putExtras(b);
        mActivity.startService(intent);
        super.onStop();
    }

    /**
     * Taps reported through this callback do nothing.
     */
    @Override
    public void onItemClick(int pos) {
    }

    @Override
    public void onItemClick2(int pos) {
        String[] str = linkUrls.get(pos).split("/");
        File file = FileExtraUtil.getInstance().getFile(context, Environment.DIRECTORY_DOWNLOADS, str[str.length - 1]);
        DownBean downBean = new DownBean();
        downBean.setUrl(linkUrls.get(pos));
        downBean.setSavePath(file.getAbsolutePath());
        // The bean carries the URL and the save path. When downLoad(DownBean) is called with it,
        // that save path is opened in the reader.
        presenter.downLoad(downBean, file.getAbsoluteFile());
    }

    @Override
    public void onItemClick3(int pos) {
        Bundle bundle = new Bundle();
        // initialize() reads this extra with getString
        bundle.putString("aapdPikId", String.valueOf(relevantList.get(pos).getPkid()));
        // Opens this same activity for the tapped related notice's pkid.
        startIntent(ActivAndPolicyDetActivity.class, bundle);
    }

    @Override
    public void downLoad(DownBean downBean) {
        // Opens the downloaded file once the presenter reports it.
        uploadFile(downBean.getSavePath());
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void upLoad(String url, int current, int total, File file, int code) {
    }

    /**
     * Upload errors are ignored.
     */
    @Override
    public void upLoadError(File file, int code, int current) {
    }
}
