/*
 * Screen for submitting and tracking a park-entry application backed by a license photo. When
 * started with a park bean it shows that park; a picked photo is compressed, uploaded and kept as
 * picLink, which submitToPark requires before sending the bind request. Without a bean it fetches
 * the existing application and renders the platform and park review results. The combined outcome
 * is stored in status, which later picks both the label and the action of the top-right popup:
 * cancel, exit the park or reapply. Network callbacks treat code 2000 as success and otherwise
 * show the server message as a toast.
 */
package com.dalmeto.ztd.ui.activity.park_audit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.UploadProofBinding;
import app.binding.ViewDeleteBinding;
import app.log.ScreenUtils;
import permission.PermissionAnnotation;
import app.res.EasyPhotosHelper;
import app.text.SpannedTextFactory;
import app.text.ToastUtils;
import app.ui.FileUploader;
import app.ui.GlideImageLoader;
import app.ui.ImageUtils;
import app.ui.MessageHelper;
import app.ui.ParkChecker;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ParkListBean;
import com.dalmeto.ztd.bean.ParkStateBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.CustomizePop;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.PicPreActivity;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import image.compress.CompressListener;
import image.compress.CompressTask;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public class UploadProofActivity extends ToolbarBindingActivity {
    public UploadProofBinding binding;
    public PopupWindow morePopup;
    /**
     * URL of the uploaded license image. It is set from the server in showParkInfo or after an
     * upload, and emptied by event 9900; submitToPark refuses to send while it is empty.
     */
    public String picLink;
    /**
     * Stays null until showParkInfo parses an existing application; handlePhotoAction uses its
     * null state to decide the preview's "show" flag.
     */
    public ParkStateBean.DataBean parkData;
    /**
     * Park chosen before this screen, read from the "bean" extra; when it is null, initialize
     * loads the existing application instead.
     */
    public ParkListBean parkBean;

    /**
     * Indexed by the review state: 0 pending, 1 passed, 2 rejected, matching the status values
     * below.
     */
    public final int[] colors = new int[]{
            Color.parseColor("#00AD76"), Color.parseColor("#2D6BDD"), Color.parseColor("#DD2D2D")};
    /**
     * Written only by showParkResult and read by showMorePopup and handlePopupAction, so the popup
     * label and the action taken always agree.
     */
    public int status = 0;// 0待审核  1已通过  2未通过

    @Override
    public View createContentView() {
        binding = UploadProofBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        parkBean = (ParkListBean) bundle.getSerializable("bean");
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        PreContants.getUserInfo(currentActivity);
        titleBar.setTitle("上传证明");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        // With a park bean this is a new application; otherwise the saved application is fetched
        // and shown read-only.
        if (parkBean != null) {
            binding.tvParkName.setText(parkBean.getTitle());
            binding.tvParkAddress.setText(parkBean.getAddress());
        } else {
            loadSelectInfo();
        }

        // The upload area goes through UploadClickListener so its permission annotation applies
        // before the picker opens.
        binding.flUpload.setOnClickListener(new UploadClickListener(this));
        binding.ivLicense.setOnClickListener(this::onPicPreviewClick);
        binding.submitBtn.setOnClickListener(this::onSubmitClick);
    }

    private void onPicPreviewClick(View view) {
        handlePhotoAction(2);
    }

    private void onSubmitClick(View view) {
        submitToPark();
    }

    public final void loadSelectInfo() {
        // Asks for the current user's application with applyType 1; onSelectResult renders it. It
        // is called from initialize and again from onNewIntent, so a reused instance refreshes its
        // state.
        NetUtils.Load().setUrl("ztd/enterPark/select")
                .setNetData("enterpriseId", PreContants.getUserId(currentActivity))
                .setNetData("applyType", 1)
                .setCallBack(response -> onSelectResult(response))
                .postJson(currentActivity);
    }

    @Override
    public boolean isBindEventBus() {
        // Returning true opts this screen into the events handled by onMessageEvent.
        return true;
    }

    @Override
    public void onMessageEvent(BaseMsgEvent msg) {
        super.onMessageEvent(msg);
        // Event 9900 resets the upload area and clears picLink, so a later submit asks for a new
        // upload.
        if (msg.getEventCode() == 9900) {
            binding.flUpload.setVisibility(View.VISIBLE);
            binding.ivLicense.setVisibility(View.GONE);
            picLink = "";
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadSelectInfo();
    }

    private void onSelectResult(BaseResponse response) {
        // Code 2000 means the application exists and is rendered; any other code only shows the
        // message.
        if (response.getCode() == 2000) {
            showParkInfo(response.getJson());
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getMsg());
        }
    }

    public final void showParkInfo(String json) {
        // An existing application is read-only: the submit button is hidden and the upload area no
        // longer reacts to clicks.
        binding.submitBtn.setVisibility(View.GONE);
        binding.flUpload.setEnabled(false);
        ParkStateBean stateBean = JsonUtils.gson(json, ParkStateBean.class);
        parkData = stateBean.getData();
        picLink = stateBean.getData().getPicLink();

        titleBar.setTitle("园区认证");
        titleBar.setRightIcon(R.drawable.ic_right_more);
        // The right-side menu is attached only here, so the popup actions never run before
        // parkData is set.
        titleBar.setRightClickListener(this::onMoreClick);

        binding.tvParkName.setText(parkData.getParkName());
        binding.tvParkAddress.setText(parkData.getParkAddress());
        // No stored image keeps the upload placeholder visible. A stored image is loaded with
        // Glide, skipping the memory cache while caching all variants on disk.
        if (TextUtils.isEmpty(parkData.getPicLink())) {
            binding.flUpload.setVisibility(View.VISIBLE);
            binding.ivLicense.setVisibility(View.GONE);
        } else {
            binding.flUpload.setVisibility(View.GONE);
            binding.ivLicense.setVisibility(View.VISIBLE);
            Glide.with(currentActivity).load(parkData.getPicLink())
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivLicense);
        }
        binding.llApprovalTitle.setVisibility(View.VISIBLE);
        binding.llApprovalStatus.setVisibility(View.VISIBLE);
        // Builds the submission line: the label, then the apply time in the regular text color.
        SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
        builder.setText("提交审核  ").setText(parkData.getApplyTime())
                .setForegroundColor(ContextCompat.getColor(currentActivity, R.color.font_333));
        binding.tvCommitTime.setText(builder.build());

        // 审核结果的展示
        showParkResult(parkData);
        // showParkResult runs first so status is settled; the per-stage lines are then drawn from
        // the platform status.
        showAuditByZtdStatus(parkData);
    }

    public final void showAuditByZtdStatus(ParkStateBean.DataBean bean) {
        // Maps the platform status string to 0, 1 or 2; any other value leaves both stage lines as
        // they were.
        switch (bean.getZtdStatus()) {
            case "0":// 平台待审核
                showPlatformAuditStatus(bean, 0);
                break;
            case "1":// 平台已通过
                showPlatformAuditStatus(bean, 1);
                break;
            case "2":// 平台已拒绝，园区审核不显示结果
                showPlatformAuditStatus(bean, 2);
                break;
        }
    }

    public final void showPlatformAuditStatus(ParkStateBean.DataBean bean, int status) {
        SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
        builder.setText("平台审核  ");
        // The review time is appended only when the server provided one.
        if (!TextUtils.isEmpty(bean.getZtdTime())) {
            builder.setText(bean.getZtdTime())
                    .setForegroundColor(ContextCompat.getColor(currentActivity, R.color.font_333));
        }
        if (status == 0) {
            builder.setText(" 待审核")
                    .setForegroundColor(colors[0]);
        } else if (status == 1) {
            builder.setText(" 已通过")
                    .setForegroundColor(colors[1]);
        } else {
            builder.setText(" 已拒绝")
                    .setForegroundColor(colors[2]);
        }
        binding.tvPlatformTime.setText(builder.build());

        SpannedTextFactory.SpannedTextBuilder parkBuilder = SpannedTextFactory.create("");
        parkBuilder.setText("园区审核  ");

        // When the platform rejected, the park stage shows a dash and its own result is ignored.
        if (status == 2) {
            parkBuilder.setText(" —")
                    .setForegroundColor(ContextCompat.getColor(currentActivity, R.color.font_333));
        } else {
            if (!TextUtils.isEmpty(bean.getParkTime())) {
                parkBuilder.setText(bean.getParkTime())
                        .setForegroundColor(ContextCompat.getColor(currentActivity, R.color.font_333));
            }
            // TextUtils.equals tolerates null, so a missing or unknown park status falls through
            // to the rejected label.
            if (TextUtils.equals(bean.getParkStatus(), "0")) {
                parkBuilder.setText(" 待审核")
                        .setForegroundColor(colors[0]);
            } else if (TextUtils.equals(bean.getParkStatus(), "1")) {
                parkBuilder.setText(" 已通过")
                        .setForegroundColor(colors[1]);
            } else {
                parkBuilder.setText(" 已拒绝")
                        .setForegroundColor(colors[2]);
            }
        }
        binding.tvParkTime.setText(parkBuilder.build());
    }

    public final void showParkResult(ParkStateBean.DataBean bean) {
        SpannedTextFactory.SpannedTextBuilder stateBuilder = SpannedTextFactory.create("");
        // Order decides precedence: any pending stage wins. Example: platform "2" with park "0"
        // matches this branch and gives status 0, not 2.
        if (TextUtils.equals(bean.getZtdStatus(), "0")
                || TextUtils.equals(bean.getParkStatus(), "0")) {
            status = 0;
            stateBuilder.setText(" ").setImageResId(R.drawable.ic_park_wait)
                    .setText("  待审核")
                    .setForegroundColor(colors[0]);

            // LinkMovementMethod is what lets the clickable customer-service span receive taps.
            binding.tvStateContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvStateContent.setText(SpannedTextFactory.create("")
                    .setText("您的申请还在审核中，请耐心等待  ")
                    .setText("联系客服 》").setClickSpan(new ClickableColorSpan())
                    .build());
        } else if (TextUtils.equals(bean.getZtdStatus(), "1")
                && TextUtils.equals(bean.getParkStatus(), "1")) {
            status = 1;
            stateBuilder.setText(" ").setImageResId(R.drawable.ic_park_pass)
                    .setText("  已通过")
                    .setForegroundColor(colors[1]);
            // The park name is inserted through the %s placeholder.
            binding.tvStateContent.setText(String.format("恭喜您，已成功加入%s园区", bean.getParkName()));
        } else if (TextUtils.equals(bean.getZtdStatus(), "2")
                || TextUtils.equals(bean.getParkStatus(), "2")) {
            status = 2;
            stateBuilder.setText(" ").setImageResId(R.drawable.ic_park_n)
                    .setText("  未通过")
                    .setForegroundColor(colors[2]);
            // The reason shown comes from whichever stage rejected, with the platform checked
            // first.
            binding.tvStateContent.setText(TextUtils.equals(bean.getZtdStatus(), "2")
                    ? bean.getZtdReason() : bean.getParkReason());
        }
        // If no branch matched, for example platform "1" with park "3", the title stays empty and
        // status keeps its previous value.
        binding.tvStateTitle.setText(stateBuilder.build());
    }

    public final void showMorePopup() {
        ViewDeleteBinding deleteBinding = ViewDeleteBinding.inflate(getLayoutInflater());
        // The popup wraps its content; measure(0, 0) fills in the measured size that the
        // positioning below needs before anything is shown.
        morePopup = new PopupWindow(deleteBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteBinding.getRoot().measure(0, 0);
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        // The label follows status: 0 cancels the application, 1 leaves the park, anything else
        // reapplies.
        if (status == 0) {
            deleteBinding.tvDelete.setText("取消申请");
        } else if (status == 1) {
            deleteBinding.tvDelete.setText("退出园区");
        } else {
            deleteBinding.tvDelete.setText("重新申请");
        }
        deleteBinding.tvDelete.setOnClickListener(this::onPopupItemClick);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int contentHeight = morePopup.getContentView().getMeasuredHeight();
        // The x offset aligns the popup from the right edge. Example: a 1080 px screen, a 300 px
        // popup and dp_40 resolving to 120 px give 1080 - 300 - 120 = 660; the negative dp_5
        // offset lifts it toward the title bar.
        morePopup.showAsDropDown(titleBar, screenWidth - morePopup.getContentView().getMeasuredWidth()
                        - getResources().getDimensionPixelOffset(R.dimen.dp_40),
                -getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    private void onMoreClick(View view) {
        showMorePopup();
    }

    private void onPopupItemClick(View view) {
        handlePopupAction();
    }

    public final void handlePopupAction() {
        // The popup is closed before the chosen action runs, including when that action opens
        // another dialog.
        morePopup.dismiss();
        switch (status) {
            case 0:// 取消申请
                cancelBindPark();
                break;
            case 1:// 退出园区
                showExitDialog();
                break;
            case 2:// 重新申请
                // Reapplying first fetches the enterprise's current statuses and continues in
                // updateEnterpriseParkStatus.
                ParkChecker.fetchEnterStatus(currentActivity, (zStatus, pStatus) ->
                        updateEnterpriseParkStatus(zStatus, pStatus));
                break;
        }
    }

    private void updateEnterpriseParkStatus(String zStatus, String pStatus) {
        // A platform status of "0" blocks reapplying with a toast and sends nothing.
        if (TextUtils.equals(zStatus, "0")) {
            ToastUtils.showCenterToast(currentActivity, "修改名称正在审核中,无法进行园区认证");
            return;
        }
        InfoBean.DataBean dataBean = PreContants.getUserInfo(currentActivity);
        // Sets the enterprise's park status to "3" without a loading indicator; onEnterParkResult
        // reopens the park list on success.
        NetUtils.Load().setUrl("ztd/enterprise/update")
                .isShow(false).setNetData("sysId", dataBean.getEnterpriseId())
                .setNetData("parkStatus", "3")
                .setCallBack(response -> onEnterParkResult(response))
                .postJson(currentActivity);
    }

    private void onEnterParkResult(BaseResponse response) {
        // Unlike the other handlers this one reads getStatusCode; on 2000 it opens the park list
        // and closes this screen.
        if (response.getStatusCode() == 2000) {
            startIntent(ParkListActivity.class);
            finish();
        }
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    public final void handlePhotoAction(int event) {
        // Event 1 opens the album picker limited to one photo with the puzzle menu off. Any other
        // event previews picLink.
        if (event == 1) {
            AlbumBuilder builder = EasyPhotosHelper.createBuilder(currentActivity, true, false, GlideImageLoader.getInstance());
            builder.setFileProviderAuthority("com.dalmeto.ztd.provider");
            builder.setCount(1);
            builder.setPuzzleMenu(false);
            // Request code 1 is what onActivityResult matches to pick up the chosen photo.
            builder.start(1);
        } else {
            Bundle bundle = new Bundle();
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(picLink);
            bundle.putStringArrayList("list", imgs);
            bundle.putInt("currentPos", 0);
            // The preview's "show" flag is true only while no saved application has been loaded.
            bundle.putBoolean("show", parkData == null);
            startIntent(PicPreActivity.class, bundle);
        }
    }

    public final void submitToPark() {
        // An empty picLink means nothing has been uploaded, so the dialog is not even shown.
        if (TextUtils.isEmpty(picLink)) {
            ToastUtils.showCenterToast(currentActivity, "请先上传执照");
            return;
        }
        NewDeletePop deletePop = new NewDeletePop("请确认是否要向“" + parkBean.getTitle() + "”发送入园申请？申请成功后即可享受该园区带来的便捷服务。", "否", "是");
        deletePop.setType(3);
        deletePop.setGravity(Gravity.CENTER);
        deletePop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void onConfirm() {
                // Sends the park's id, name and address from parkBean together with applyType "1";
                // picLink is included only when it is non-empty.
                NetUtils.Load().setUrl("ztd/enterPark/bindPark")
                        .setNetData("userId", PreContants.getUserId(currentActivity))
                        .setNetData("parkId", parkBean.getPkid())
                        .setNetData("parkName", parkBean.getTitle())
                        .setNetData("parkAddress", parkBean.getAddress())
                        .setNetData("applyType", "1")
                        .setNetData("picLink", picLink, !TextUtils.isEmpty(picLink))
                        .setCallBack(response1 -> handleBindResult(response1))
                        .postJson(currentActivity);
            }

            @Override
            public void cancel() {
                deletePop.dismiss();
            }

            private void handleBindResult(BaseResponse response1) {
                // On success a new UploadProofActivity is started and the park list is closed
                // through its static finishActivity.
                if (response1.getCode() == 2000) {
                    startIntent(UploadProofActivity.class);
                    ParkListActivity.finishActivity();
                } else {
                    ToastUtils.showCenterToast(currentActivity, response1.getMsg());
                }
            }
        });
        deletePop.show(getSupportFragmentManager(), "pop");
    }

    public final synchronized void uploadProof(File file) {
        // Hands the compressed file to FileUploader; the upload result arrives in onUploadResult.
        FileUploader.uploadFile(currentActivity, file, 1, 0,
                response -> onUploadResult(response));
    }

    private void onUploadResult(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            try {
                JSONObject object = new JSONObject(response.getJson());
                // The server returns the image URL in "data"; optString yields an empty string
                // when the key is missing.
                picLink = object.optString("data");
                binding.ivLicense.setVisibility(View.VISIBLE);
                binding.flUpload.setVisibility(View.GONE);
                // After a successful upload the placeholder is swapped for the image view, which
                // then loads the new URL.
                ImageUtils.loadFirstUrl(currentActivity, picLink, binding.ivLicense);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
        }
    }

    public final void cancelBindPark() {
        // Reached only from status 0 in the popup, which exists only after showParkInfo set
        // parkData, so parkId and sysId are available.
        NetUtils.Load().setUrl("ztd/enterPark/cancelBindPark")
                .setNetData("userId", PreContants.getUserId(currentActivity))
                .setNetData("parkId", parkData.getParkId())
                .setNetData("sysId", parkData.getSysId())
                .setCallBack(response -> onCancelBindResult(response))
                .postJson(currentActivity);
    }

    /**
     * Empty paths are ignored. A failed compression uploads nothing and shows a toast.
     */
    public final void compressAndUpload(String oPath) {
        if (TextUtils.isEmpty(oPath)) {
            return;
        }
        CompressTask.Builder builder = CompressTask.newBuilder(this);
        builder.setSourceFile(new File(oPath));
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Only the compressed file is uploaded, never the original path.
                uploadProof(file);
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error nothing is uploaded and picLink keeps its previous value.
                ToastUtils.showCenterToast(currentActivity, "图片压缩失败");
            }
        });
        builder.build();
    }

    public final void showExitDialog() {
        // Shows a centered exit confirmation that names the park from parkData.
        CustomizePop newPop = new CustomizePop("确定要退出" + parkData.getParkName() + "园区吗？", "退出", "取消", "确认退出园区？", R.drawable.bg_corner_stock_big, R.color.font_999, R.drawable.bg_corner_blue_big, R.color.white);
        newPop.setType(3);
        newPop.setGravity(Gravity.CENTER); // 居中
        newPop.setListener(new CustomizePop.ConfirmListener() {
            @Override
            public void onConfirm() {
                newPop.dismiss();
            }

            @Override
            public void cancel() {
                InfoBean.DataBean dataBean = PreContants.getUserInfo(currentActivity);
                // The unbind request is sent from cancel(); onConfirm() only closes the dialog. It
                // passes the user id, the park id and the stored token.
                NetUtils.Load().setUrl("ztd/enterPark/unBindPark")
                        .setNetData("userId", PreContants.getUserId(currentActivity))
                        .setNetData("parkId", parkData.getParkId())
                        .setNetData("token", PreContants.getToken(currentActivity))
                        .setCallBack(response -> handleUnbindResult(newPop, response))
                        .postJson(currentActivity);
                // The dialog closes right after the request is posted, without waiting for the
                // result.
                newPop.dismiss();
            }
        });
        newPop.show(getSupportFragmentManager(), "outPop");
    }

    private void handleUnbindResult(CustomizePop newPop, BaseResponse response) {
        // A successful unbind closes this screen; a failure keeps it and shows the server message.
        if (response.getCode() == 2000) {
            newPop.dismiss();
            finish();
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getMsg());
        }
    }

    private void onCancelBindResult(BaseResponse response) {
        // Cancelling successfully sends the user back to the park list and closes this screen.
        if (response.getCode() == 2000) {
            startIntent(ParkListActivity.class);
            finish();
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when the picker is left without a choice, is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            // The picker returns its photos under "keyOfEasyPhotosResult"; only the first path is
            // compressed and uploaded.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // 拿到图片准备进行上传
            compressAndUpload(resultPhotos.get(0).path);
        }
    }

    @Override
    public void onFailure(String status) {

    }

    /**
     * Span for the "contact customer service" link; its click carries a permission annotation for
     * phone calls.
     */
    public class ClickableColorSpan extends ClickableSpan {

        @Override
        @PermissionAnnotation(code = 2, value = Manifest.permission.CALL_PHONE)
        public void onClick(@NonNull View view) {
            // Loads the service info first; callServicePhone then opens the dialer with the number
            // it resolves.
            MessageHelper.loadAboutUs(currentActivity, response -> callServicePhone(response));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the link in the blue font color without an underline.
            ds.setColor(ContextCompat.getColor(currentActivity, R.color.font_blue));
            ds.setUnderlineText(false);
        }

        private void callServicePhone(BaseResponse response) {
            // Code 2000 takes the number from the response data; any other code falls back to the
            // phone string resource.
            if (response.getCode() == 2000) {
                phoneNumber = "" + response.getData();
            } else {
                phoneNumber = getResources().getString(R.string.phone);
            }
            // ACTION_DIAL only fills the dialer with the number; the user still places the call.
            Intent intent3 = new Intent("android.intent.action.DIAL");
            intent3.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent3);
        }
    }

    /**
     * Filled by callServicePhone just before the dialer opens.
     */
    public String phoneNumber;
}
