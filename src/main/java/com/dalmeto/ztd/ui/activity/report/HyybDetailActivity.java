/*
 * Shows one industry research report, fetched by the id passed in the extras, and lets the user
 * open its attachment or order a custom report. initialize creates two presenters and requests the
 * detail, which comes back through getHyybDetail. showDetail then stores the bean and fills the
 * header fields and the HTML description. The read button builds a DownBean from the stored bean's
 * attachment and hands it to the upload presenter, whose downLoad callback opens the saved file in
 * the QbSdk file reader. The custom button opens a HybgPop whose confirm listener sends the order
 * through hyybPresenter.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import permission.PermissionAnnotation;
import app.text.HtmlImageGetter;
import app.text.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.lib.framework.utils.file.SDCardUtil;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.date.contract.HyybContract;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.presenter.HyybPresenterImpl;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;
import com.dalmeto.ztd.ui.pop.HybgPop;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

//行业研报
public class HyybDetailActivity extends ToolbarActivity implements HyybContract.HyybView,
    LoadContract.LoadView {

  @BindView(R.id.img_report)
  public ImageView imgReport;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_time)
  public TextView tvTime;
  @BindView(R.id.tv_organization)
  public TextView tvOrganization;
  @BindView(R.id.tv_style)
  public TextView tvStyle;
  @BindView(R.id.tv_page)
  public TextView tvPage;
  @BindView(R.id.btn_read)
  public TextView btnRead;
  @BindView(R.id.btn_custom)
  public TextView btnCustom;
  @BindView(R.id.tv_desc)
  public TextView tvDesc;

  /**
   * Read from the "id" extra and reused unchanged by every detail request, including retries.
   */
  public String reportId;//研报id
  /**
   * Stays null until the first non-null detail arrives, so the read button has to handle a missing
   * bean.
   */
  public HyybBean hyybBean;//研报bean
  public LoadContract.LoadPresenter uploadPresenter;
  public HyybContract.HyybPresenter hyybPresenter;

  @Override
  public int contentViewID() {
    return R.layout.activity_hyyb_detail;
  }

  @Override
  public void getExtraEvent(Bundle intent) {
    super.getExtraEvent(intent);
    reportId = intent.getString("id");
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
  public void initialize(Bundle savedInstanceState) {
    titleBar.setTitle(R.string.hyyb);
    titleBar.setTitleColor(R.color.white);
    titleBar.setLeftIcon(R.drawable.svg_back);//后退

    // Both presenters must exist before the request, because results come back through this
    // activity's view callbacks.
    uploadPresenter = new UploadPresenterImpl(this, this);
    hyybPresenter = new HyybPresenterImpl(this, this);
    hyybPresenter.getHyybDetail(reportId);
  }

  @Override
  public void onRetryLoad() {
    super.onRetryLoad();
    // Repeats the initial request with the same reportId.
    hyybPresenter.getHyybDetail(reportId);
  }

  @Override
  public void getResult(String result) {
    ToastUtils.showCenterToast(this, result);
  }

  @PermissionAnnotation(code = 1,
      value = {"android.permission.WRITE_EXTERNAL_STORAGE",
          "android.permission.READ_EXTERNAL_STORAGE"})
  @OnClick({R.id.btn_read, R.id.btn_custom})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.btn_read://阅读全文
        // Reads the attachment null-safely, since the button can be tapped before any detail has
        // loaded.
        String attachment = hyybBean == null ? null : hyybBean.getAttachment();
        if (TextUtils.isEmpty(attachment)) {
          // With no bean or an empty attachment URL, only a toast is shown and nothing is
          // downloaded.
          ToastUtils.showCenterToast(this, "暂不报告");
        } else {
          // The local file is named from the attachment URL and placed in the app's downloads
          // directory. The same path is stored in the DownBean so that the completion callback can
          // find the file.
          String fileName = SDCardUtil.getFileName(attachment);
          File toFile = FileExtraUtil.getInstance().getFile(this, Environment.DIRECTORY_DOWNLOADS, fileName);
          DownBean downBean = new DownBean();
          downBean.setUrl(hyybBean.getAttachment());
          downBean.setSavePath(toFile.getAbsolutePath());
          uploadPresenter.downLoad(downBean, toFile);
        }
        break;
      case R.id.btn_custom://定制
        HybgPop pop = new HybgPop();
        pop.setType(1);
        pop.setGravity(Gravity.CENTER);
        pop.setListener(new HyybDetailConfirmListener(this));
        // The dialog is shown with an empty fragment tag.
        pop.show(getSupportFragmentManager(), "");
        break;
    }
  }

  /**
   * Failures, upload progress and upload errors are not handled here; only a completed download
   * has an effect.
   */
  @Override
  public void onFailure(String msg) {

  }

  @Override
  public void upLoad(String path, int flag, int current, File file, int position) {

  }

  @Override
  public void upLoadError(File file, int flag, int currentPos) {

  }

  @Override
  public void downLoad(DownBean bean) {//预览文件
    // The save path set on the DownBean in onViewClicked is opened for preview.
    previewFile(bean.getSavePath());
  }

  public final void previewFile(String path) {
    // The reader options are passed as string pairs, and the result callback ignores the value it
    // receives.
    HashMap<String, String> params = new HashMap<>();
    params.put("style", "0");
    params.put("local", "true");
    QbSdk.openFileReader(this, path, params, new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
      }
    });
  }

  @Override
  public void getHyybDetail(HyybBean bean) {
    showDetail(bean);
  }

  @Override
  public void getTypes(InduestyBean induestyBean) {

  }

  @Override
  public void getHyybDatas(ArrayList<HyybBean> bean, boolean refresh, boolean isLast) {

  }

  public final void showDetail(HyybBean bean) {

    // A null result is ignored, so any previously stored bean and the text already shown are kept.
    if (bean == null) {
      return;
    }
    hyybBean = bean;
    String pic = bean.getPic();
    Glide.with(this).load(pic).into(imgReport);

    tvTitle.setText(bean.getTitle());
    String pubdate = bean.getPubdate();
    // Each header line fills a format string resource with one field of the bean.
    tvTime.setText(String.format(getResources().getString(R.string.hyyb_detail_time), pubdate));
    tvOrganization.setText(
        String.format(getResources().getString(R.string.hyyb_detail_organization), bean.getPublishing()));
    tvStyle.setText(String.format(getResources().getString(R.string.hyyb_detail_style), bean.getReport()));
    tvPage.setText(String.format(getResources().getString(R.string.hyyb_detail_page), bean.getPages()));
    String content = bean.getContent();//html文本
    // The image getter is tied to tvDesc so that images in the HTML can be loaded for that view.
    HtmlImageGetter myHtmlImageGetter = new HtmlImageGetter(this, tvDesc);
    // API 24 and newer need the overload with a mode flag; older versions use the two-argument
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tvDesc.setText(Html.fromHtml(content,
          Html.FROM_HTML_MODE_COMPACT, myHtmlImageGetter,
          null));
    } else {
      tvDesc.setText(Html.fromHtml(content, myHtmlImageGetter,
          null));
    }

  }
}
