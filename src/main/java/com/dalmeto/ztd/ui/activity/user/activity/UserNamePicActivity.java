/*
 * Lets the user submit a new account name together with a fresh picture, which the screen's own
 * prompt calls the latest business licence. initialize fills the field from stored user info.
 * Tapping the image opens a one-photo picker, and the picked file is compressed and uploaded; the
 * returned link is appended to picLinks and previewed. The OK button sends the bind request only
 * when the text differs from the name first shown and at least one upload has succeeded, and a
 * success reply closes the screen.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yang.library.netutils.BaseResponse;

import image.compress.CompressListener;
import image.compress.CompressTask;

import app.ui.FileUploader;
import app.ui.GlideImageLoader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionAnnotation;

import app.res.EasyPhotosHelper;

import app.text.ToastUtils;

public class UserNamePicActivity extends ToolbarActivity {
    @BindView(R.id.usernamepic_et)
    public EditText usernamepicEt;
    @BindView(R.id.usernamepic_img)
    public ImageView usernamepicImg;

    /**
     * Loaded once in initialize and sent as oldName. It is always the enterprise name, even when
     * the field was filled with the contact name.
     */
    public String oldName;
    /**
     * The name the field was filled with; the OK check compares the edited text against it.
     */
    public String shownName;
    public final ArrayList<String> localPaths = new ArrayList<>();
    /**
     * Links are appended in upload order. Only the latest is sent, matching the picture shown in
     * the preview.
     */
    public final ArrayList<String> picLinks = new ArrayList<>();

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("名字");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Account type 0 gets the enterprise name with a 50-character limit, and any other type
        // gets the contact name with a 10-character limit. The field and shownName take the same
        // value, so the unchanged check on OK compares like with like.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        oldName = userInfo.getEnterpriseName();
        if (PreContants.getAccountType(mActivity) == 0) {
            usernamepicEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            shownName = userInfo.getEnterpriseName();
            usernamepicEt.setText(userInfo.getEnterpriseName());
        } else {
            usernamepicEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            shownName = userInfo.getContactName();
            usernamepicEt.setText(userInfo.getContactName());
        }
    }

    @Override
    public int contentViewID() {
        return R.layout.atv_usernamepic;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one selPicture passes to start. resultCode is not checked, so the
        // null Intent is the only guard. Only the first returned Photo is used, which matches
        // setCount(1).
        if (data != null && requestCode == 1) {
            compressImage(((Photo) data.getParcelableArrayListExtra("keyOfEasyPhotosResult").get(0)).path);
        }
    }

    @OnClick({R.id.usernamepic_img, R.id.usernamepic_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.usernamepic_img:
                selPicture();
                break;
            case R.id.usernamepic_ok:
                // Compares against shownName rather than oldName, so an unedited field is still
                // caught for a contact-name account even though oldName holds the enterprise name.
                if (shownName.equals(usernamepicEt.getText().toString())) {
                    ToastUtils.showCenterToast(mActivity, "请修改名字以后提交");
                } else {
                    // picLinks stays empty until an upload reply with status 2000 and a data field
                    // arrives. A failed compression or upload therefore keeps the user here with a
                    // prompt to pick the licence.
                    if (picLinks.size() > 0) {
                        // applyType "2" is the same value UserNameTypeActivity sends when it
                        // queries for this kind of application. The edited text goes in
                        // enterpriseName whichever account type filled the field.
                        NetUtils.Load()
                                .setUrl("ztd/enterPark/bindPark")
                                .setNetData("userId", PreContants.getUserId(mActivity))
                                .setNetData("enterpriseName", usernamepicEt.getText().toString())
                                .setNetData("picLink", picLinks.get(picLinks.size() - 1))
                                .setNetData("applyType", "2")
                                .setNetData("oldName", oldName)
                                .setCallBack((NetUtils.NetCallBack) response -> handleBindResponse(response))
                                .postJson(mActivity);
                    } else {
                        ToastUtils.showCenterToast(mActivity, "请选择最新的营业执照");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the picked file, then uploads the compressed copy rather than the original. A
     * null or empty path returns at once. On a compression error nothing is uploaded and a toast
     * is shown.
     */
    public final void compressImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        localPaths.indexOf(filePath);
        CompressTask.Builder builder = CompressTask.newBuilder(this);
        builder.setSourceFile(new File(filePath));
        // onStart does nothing. Only onSuccess leads to an upload, and it passes the compressed
        // File instead of the original.
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showCenterToast(mActivity, "图片压缩失败，请重新选择");
            }
        });
        builder.build();
    }

    @SuppressLint("SetTextI18n")
    public void uploadImage(File file) {
        // The reply goes to handleUploadResponse, which parses it only on status 2000.
        FileUploader.uploadFile(mActivity, file, 1, 0, response -> handleUploadResponse(response));
    }

    /**
     * setCount(1) limits the picker to one photo, and request code 1 passed to start is matched in
     * onActivityResult.
     */
    @PermissionAnnotation(code = 0, value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void selPicture() {
        EasyPhotosHelper.createBuilder(mActivity, true, false, GlideImageLoader.getInstance())
                .setFileProviderAuthority("com.dalmeto.ztd.provider")
                .setCount(1)
                .setPuzzleMenu(false)
                .start(1);
    }

    /**
     * Left empty, so failures reported through this callback produce no message on this screen.
     */
    @Override
    public void onFailure(String errorInfo) {
    }

    private void handleUploadResponse(BaseResponse bean) {
        // 2000 is treated as success here and in handleBindResponse. Any other status, a missing
        // data key, or a JSON parse error leaves picLinks and the preview unchanged without
        // telling the user.
        if (bean.getStatusCode() == 2000) {
            try {
                JSONObject jsonObject = new JSONObject(bean.getJson());
                if (jsonObject.has("data")) {
                    String fullPicPath = jsonObject.optString("data");
                    picLinks.add(fullPicPath);
                    // Memory and disk caching are turned off so each preview is fetched from the
                    // returned link instead of an earlier cached image.
                    Glide.with(mActivity)
                            .load(fullPicPath)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(usernamepicImg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleBindResponse(BaseResponse response) {
        // On failure the server's status message is shown and the screen stays open, so the user
        // can retry with the same picLinks.
        if (response.getStatusCode() == 2000) {
            finish();
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }
}
