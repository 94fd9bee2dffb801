/*
 * Shows the details of one entrust demand, identified by sysId: its texts, audit state, a process
 * list, two photo grids and a list of files to download. On the first lazy load it reads sysId
 * from the arguments, sets up four non-scrolling RecyclerViews with their adapters and click
 * handlers, and posts a detail request. A 2000 response code sends the data to bindDetail, which
 * fills the views and the adapters. Tapping a photo opens PicturePreviewActivity with the whole
 * list. Tapping a file derives a local path and asks the presenter to download it, and the
 * presenter's downLoad callback opens the saved file with QbSdk.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.bean.entrust.DemandDetailsBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.fragment.entrust.adapter.DemandDetailsFileAdapter;
import com.dalmeto.ztd.ui.fragment.entrust.adapter.PhotoAdapter;
import com.dalmeto.ztd.ui.fragment.entrust.adapter.ProjectProcessAdapter;
import com.dalmeto.ztd.widget.PicturePreviewActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.widget.ColorDividerDecoration;

import fragment.LazyLoadFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Acts as OkHttp's Callback, the file adapter's click listener and the presenter's view. Of the
 * view callbacks only downLoad does any work; the others are empty or return fixed values.
 */
public class DemandDetailsFragment extends LazyLoadFragment implements Callback, DemandDetailsFileAdapter.OnFileClickListener, LoadContract.LoadView {
    @BindView(R.id.demand_name)
    public TextView demandName;
    @BindView(R.id.demand_introduce)
    public TextView demandIntroduce;
    @BindView(R.id.demand_time_ask)
    public TextView demandTimeAsk;
    @BindView(R.id.demand_cooperation_mode)
    public TextView demandCooperationMode;
    @BindView(R.id.demand_audit_status)
    public TextView demandAuditStatus;
    @BindView(R.id.demand_refuse_reason)
    public TextView demandRefuseReason;
    @BindView(R.id.demand_time)
    public TextView demandTime;
    @BindView(R.id.demand_refuse_reason_v)
    public View demandRefuseReasonV;
    @BindView(R.id.demand_refuse_reason_ll)
    public LinearLayout demandRefuseReasonLl;
    @BindView(R.id.demand_time_ll)
    public LinearLayout demandTimeLl;
    @BindView(R.id.demand_cooperation)
    public LinearLayout demandCooperation;
    @BindView(R.id.project_process_rv)
    public RecyclerView projectProcessRv;
    @BindView(R.id.paymentvoucher_rv)
    public RecyclerView paymentvoucherRv;
    @BindView(R.id.agreementpic_id)
    public RecyclerView agreementPicRv;
    @BindView(R.id.aap_link_file)
    public RecyclerView aapLinkFile;

    /**
     * onResponse uses this as msg.what for 2xx responses. onFirstLoad sets it to 0, so the
     * handler's case 0 dismisses the dialog.
     */
    public int responseWhat;
    /**
     * Created in onFirstLoad, and onFileClick calls it, so file taps rely on onFirstLoad having
     * run first.
     */
    public LoadContract.LoadPresenter presenter;
    public ProjectProcessAdapter projectProcessAdapter;
    public PhotoAdapter paymentVoucherAdapter, agreementPicAdapter;
    public DemandDetailsFileAdapter aapLinkFileAdapter;
    /**
     * aapLinkFileList is created here and refilled in place by bindDetail, so the file adapter and
     * onFileClick share one instance. The two picture lists are set only by bindDetail.
     */
    public ArrayList<String> paymentVoucherList, agreementPicList, aapLinkFileList = new ArrayList<>();

    /**
     * A no-argument Handler runs on the looper of the thread that builds the fragment, so
     * onResponse posts here to keep dialog and toast work off OkHttp's callback thread. Codes 0
     * and 1 only dismiss the dialog, -1 also shows a centered error toast, and other codes are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    dismissDialog();
                    break;
                case 1:
                    dismissDialog();
                    break;
                case -1:
                    dismissDialog();
                    ToastUtils.showCenterToast(mActivity, "服务器异常");
                    break;
            }
        }
    };

    /*
     * 获取需求详情
     * */
    public final void loadDetail(String sysId) {
        // Posts sysId as JSON to ztd/entrustDetail. The callback parses the whole body into
        // DemandDetailsBean and binds only when the code is 2000; any other code shows the error
        // toast.
        NetUtils.Load().setUrl("ztd/entrustDetail").setNetData("sysId", sysId).setCallBack(new NetUtils.NetCallBack() {
            @Override
            public void success(BaseResponse base) {
                DemandDetailsBean demandDetailsBean = JsonUtils.gson(base.getJson(), DemandDetailsBean.class);
                if (demandDetailsBean.getCode() == 2000) {
                    bindDetail(demandDetailsBean.getData());
                } else {
                    ToastUtils.showCenterToast(mActivity, "服务器异常");
                }
            }
        }).postJson(mActivity);
    }

    /**
     * Set by the one-argument constructor, then reassigned from the arguments in onFirstLoad; that
     * reassigned value is the one requested.
     */
    public String sysId;

    /**
     * A fragment that the system recreates with the no-argument constructor takes sysId from its
     * arguments.
     */
    public DemandDetailsFragment() {
    }

    /**
     * Puts sysId in the arguments bundle as well as the field, so onFirstLoad can read it back
     * after the system rebuilds the fragment through the empty constructor.
     */
    public DemandDetailsFragment(String sysId) {
        this.sysId = sysId;
        Bundle args = new Bundle();
        args.putString("sysId", sysId);
        setArguments(args);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fm_demanddetails;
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
        // Reads sysId from the arguments rather than the field, because the field stays null after
        // recreation through the no-argument constructor.
        sysId = getArguments().getString("sysId");
        // Each list's layout manager refuses vertical scrolling, so none of the four lists scrolls
        // on its own. The two photo grids lay out three items per row.
        projectProcessRv.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        paymentvoucherRv.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        agreementPicRv.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        aapLinkFile.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The file list and the agreement photo grid get a 10dp divider in the bg_trans color. The
        // payment grid and the process list get none.
        aapLinkFile.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dpToPx(mActivity, 10.0F), R.color.bg_trans));
        agreementPicRv.addItemDecoration(new ColorDividerDecoration(mActivity, DensityUtils.dpToPx(mActivity, 10.0F), R.color.bg_trans));
        projectProcessAdapter = new ProjectProcessAdapter(mActivity);
        paymentVoucherAdapter = new PhotoAdapter(mActivity);
        agreementPicAdapter = new PhotoAdapter(mActivity);
        aapLinkFileAdapter = new DemandDetailsFileAdapter(mActivity);
        aapLinkFileAdapter.setListener(this);
        projectProcessRv.setAdapter(projectProcessAdapter);
        paymentvoucherRv.setAdapter(paymentVoucherAdapter);
        agreementPicRv.setAdapter(agreementPicAdapter);
        aapLinkFile.setAdapter(aapLinkFileAdapter);
        // A photo tap opens a preview of that grid's whole list, starting at the tapped position.
        paymentVoucherAdapter.setOnItemClickListener((data, position) -> {
            previewPaymentVoucher(data, position);
        });
        agreementPicAdapter.setOnItemClickListener((data, position) -> {
            previewAgreementPic(data, position);
        });
        // Must exist before any file tap, since onFileClick calls it.
        presenter = new UploadPresenterImpl(mActivity, this);
        responseWhat = 0;
        // The request goes out last, after every adapter is in place, because bindDetail writes
        // into these adapters.
        loadDetail(sysId);
    }

    /**
     * Copies the current payment voucher list into the bundle under list, with currentPos as the
     * start index and show set to false, then starts PicturePreviewActivity.
     */
    private void previewPaymentVoucher(String imageUrl, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", new ArrayList<>(paymentVoucherList));
        bundle.putInt("currentPos", position);
        bundle.putBoolean("show", false);
        startIntent(PicturePreviewActivity.class, bundle);
    }

    /**
     * Works like the payment preview, but over the agreement picture list.
     */
    private void previewAgreementPic(String imageUrl, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", new ArrayList<>(agreementPicList));
        bundle.putInt("currentPos", position);
        bundle.putBoolean("show", false);
        startIntent(PicturePreviewActivity.class, bundle);
    }

    @Override
    public void onLoad() {

    }

    /**
     * The local name is the URL's last piece after the _ZTD-DOC_ marker. For example,
     * 'x/123_ZTD-DOC_plan.pdf' splits into ['x/123', 'plan.pdf'] and is saved as plan.pdf under
     * the Downloads directory that FileExtraUtil resolves. A URL without the marker keeps the
     * whole string as the name.
     */
    @Override
    public void onFileClick(int position) {
        String[] strList = aapLinkFileList.get(position).split("_ZTD-DOC_");
        File file = FileExtraUtil.getInstance().getFile(mActivity, Environment.DIRECTORY_DOWNLOADS, strList[strList.length - 1]);

        DownBean downBean = new DownBean();
        downBean.setUrl(aapLinkFileList.get(position));
        downBean.setSavePath(file.getAbsolutePath());

        // The presenter downloads to that path and reports back through downLoad, which opens the
        // saved file.
        presenter.downLoad(downBean, file.getAbsoluteFile());
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void upLoad(String url, int responseCode, int responsePosition, File file, int type) {

    }

    @Override
    public void downLoad(DownBean data) {
         openFile(data.getSavePath());
    }

    @Override
    public void upLoadError(File file, int responsePosition, int errorCode) {

    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    /**
     * A 2xx body is read, printed and handed to the handler with responseWhat as the code. Any
     * other status closes the response and posts -1 for the error toast.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() >= 200 && response.code() < 300) {
            // string() reads and closes the body, so it can be called only once per response.
            String result = response.body().string();
            System.out.println(result);
            Message message = new Message();
            message.obj = result;
            message.what = responseWhat;
            handler.sendMessage(message);
        } else {
            response.close();
            Message message = new Message();
            message.what = -1;
            handler.sendMessage(message);
        }
    }

    /**
     * Opens a local file path with QbSdk's file reader, passing fixed reader parameters and an
     * empty result callback.
     */
    public final void openFile(String data) {
        HashMap<String, String> param = new HashMap<>();
        param.put("style", "0");
        param.put("local", "true");
        param.put("type", "1");
        QbSdk.openFileReader(mActivity, data, param, s -> {
        });
    }

    /**
     * Fills the header texts, then sets visibility by audit status. '2' shows the reason divider,
     * the reason row and the time, along with the rejection reason. '1' hides the reason parts and
     * shows the time. Any other value, null included, hides the reason parts and the whole time
     * row.
     */
    public final void bindDetail(DemandDetailsBean.DataBean data) {
        demandName.setText(data.getTitle());
        demandIntroduce.setText(data.getIntroduction());
        demandTimeAsk.setText(data.getDevelopmentTime());
        demandCooperationMode.setText(data.getCooperation());
        if("2".equals(data.getAuditStatus())){
            demandRefuseReasonV.setVisibility(View.VISIBLE);
            demandRefuseReasonLl.setVisibility(View.VISIBLE);
            demandTime.setVisibility(View.VISIBLE);
            demandAuditStatus.setText("已拒绝");
            demandRefuseReason.setText(data.getRejectionReason());
        }else if("1".equals(data.getAuditStatus())){
            demandRefuseReasonV.setVisibility(View.GONE);
            demandRefuseReasonLl.setVisibility(View.GONE);
            demandTime.setVisibility(View.VISIBLE);
            demandAuditStatus.setText("审核通过");
        }else{
            demandRefuseReasonV.setVisibility(View.GONE);
            demandRefuseReasonLl.setVisibility(View.GONE);
            demandAuditStatus.setText("待审核");
            demandTimeLl.setVisibility(View.GONE);
        }
        // The audit time text is set for every status, including the one whose time row is hidden.
        demandTime.setText(data.getAuditStatusTime());
        projectProcessAdapter.setData(data.getProjectProcess(), true);
        // The payment and agreement fields hold the bean's own list objects; the preview methods
        // copy them when opening.
        paymentVoucherList = data.getPaymentVoucher();
        paymentVoucherAdapter.setData(paymentVoucherList, true);
        agreementPicList = data.getAgreementPic();
        agreementPicAdapter.setData(agreementPicList, true);
        // The file list is cleared and refilled rather than replaced, so the adapter and
        // onFileClick keep sharing one instance and repeated binds don't pile up entries.
        aapLinkFileList.clear();
        aapLinkFileList.addAll(data.getAgreementFile());
        aapLinkFileAdapter.setData(aapLinkFileList, true);

        // Hides the cooperation section only when vouchers, agreement pictures and agreement files
        // are all empty. For example, one voucher and no files keeps it visible.
        if (data.getPaymentVoucher().size() == 0 && data.getAgreementPic().size() == 0 && data.getAgreementFile().size() == 0) {
            demandCooperation.setVisibility(View.GONE);
        }
    }
}
