/*
 * Runs the personal settings screen. Each onResume posts a profile query chosen by accountType,
 * and bindUserData fills the views plus mData, industryNameList and PreContants.AVATAR, which
 * later clicks read. Avatar changes pass through callbacks: showHeadDialog, then showPhotoChooser,
 * then takePhoto or AlbumPickListener, which write photoUri; onActivityResult hands it to doCrop,
 * which writes cutUri, and the crop result is decoded, saved and uploaded, followed by another
 * onResume. The enterprise row posts a query whose answer is kept in data and leads through
 * showExitDialog and showManageDialog to onItemSelected, which posts an invitation and refreshes
 * on success.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.IndustryNameList;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.activity.user.adapter.UserManageDialogAdapter;
import com.dalmeto.ztd.ui.pop.LabsPop;
import com.dalmeto.ztd.ui.pop.NewMsgPop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;
import app.log.ScreenUtils;

import app.ui.FileUploader;
import app.ui.MessageHelper;
import app.ui.ParkChecker;

import permission.PermissionAnnotation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import log.Logger;
import com.bumptech.glide.Glide;
import androidx.core.os.EnvironmentCompat;

/**
 * 个人设置
 */
public class UserDetailsActivity extends ToolbarActivity implements UserManageDialogAdapter.OnItemSelectListener {
    @BindView(R.id.userdetails_enterprise_rl)
    public RelativeLayout userdetailsEnterpriseRl;
    @BindView(R.id.userdetails_enterprise)
    public TextView userdetailsEnterprise;
    @BindView(R.id.userdetails_industry)
    public TextView userdetailsIndustry;
    @BindView(R.id.userdetails_head)
    public ImageView userdetailsHead;
    @BindView(R.id.userdetails_name)
    public TextView userdetailsName;
    @BindView(R.id.userdetails_adjustment_rl)
    public RelativeLayout userdetailsAdjustmentRl;
    @BindView(R.id.userdetails_adjustment)
    public TextView userdetailsAdjustment;
    @BindView(R.id.userdetails_username)
    public LinearLayout userdetailsUsername;

    /**
     * Request codes are chained, so PIC_ID is 1, CROP_ID is 2 and PHOTOHRAPH is 3.
     * onActivityResult tells camera, crop and album results apart by these codes, and
     * AlbumPickListener starts its pick with PHOTOHRAPH, which is why that code is
     * package-visible.
     */
    private static final int PIC_ID = 1;
    private static final int CROP_ID = PIC_ID + 1;
    static final int PHOTOHRAPH = CROP_ID + 1;
    /**
     * Refreshed from PreContants.AVATAR each time showHeadDialog opens, so it holds whatever
     * bindUserData stored last.
     */
    public String mAvatarUrl;
    /**
     * takePhoto uses this to choose a MediaStore row (Android 10 and up) over a file as the camera
     * target.
     */
    public final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Profile last bound by bindUserData. It stays null until the first successful profile query,
     * and the enterprise row, showManageDialog and showIndustryPop all read it.
     */
    public InfoBean.DataBean mData;
    /**
     * Kept as a field so onInvitationResponse can close the manage dialog once the invitation post
     * succeeds.
     */
    public Dialog manageDialog;
    /**
     * Profile parsed in onEnterpriseSelected. showManageDialog reads its contact list, so that
     * dialog is only reached through showExitDialog after this query has answered.
     */
    public InfoBean.DataBean data;
    /**
     * Copied from mData when the manage dialog opens and sent as threeId by onItemSelected.
     */
    public String contactId;
    //是否为普通账号
    public int accountType = PreContants.getAccountType(mActivity);
    /**
     * Its inner list is set only when a bound profile has an industry list, so a null inner list
     * means no industries were loaded; the industry click branches on that.
     */
    public IndustryNameList industryNameList = new IndustryNameList();

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onFailure(String message) {

    }


    @Override
    public int contentViewID() {
        return R.layout.atv_userdetails;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("个人设置");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    /**
     * Called by UserManageDialogAdapter when a row in the manage dialog is picked. userType is 0
     * when the picked contact has no phone number and 1 otherwise. The reply goes to
     * onInvitationResponse.
     */
    @Override
    public void onItemSelected(int position, InfoBean.DataBean.ContactListBean bean) {
        NetUtils.Load().setUrl("ztd/sendInvitation/insert").isShow(false)
                .setNetData("userId", bean.getSysId())
                .setNetData("threeId", contactId)
                .setNetData("type", "2")
                .setNetData("userType", bean.getPhoneNum() == null ? "0" : "1")
                .setCallBack((response -> onInvitationResponse(response))).postJson(mActivity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so photoUri and cutUri keep their old values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: takePhoto already stored the target in photoUri, so the crop
                // works on that URI and the returned intent is not read.
                case PIC_ID:
                    doCrop();
                    break;
                // Crop result: the image is read from cutUri, not from the intent; the intent only
                // has to be non-null.
                case CROP_ID:
                    if (data != null) {
                        try {
                            showCroppedAvatar(data);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case PHOTOHRAPH:
                    // Album result: the picked image's URI replaces the placeholder file URI that
                    // AlbumPickListener stored, before cropping.
                    photoUri = data.getData();
                    doCrop();
                    break;
            }
        }
    }

    @OnClick({R.id.userdetails_bindphone, R.id.userdetails_industry_rl, R.id.userdetails_enterprise_rl,
            R.id.userdetails_head_rl, R.id.userdetails_name_rl, R.id.userdetails_adjustment_rl,
            R.id.userdetails_password, R.id.userdetails_username})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userdetails_bindphone:
                startIntent(ReBindPhoneActivity.class);
                break;
            case R.id.userdetails_industry_rl:
                // Reads the stored account type again here instead of using the accountType field.
                // For type 0, only a null industry list opens SelectIndustryActivity; an empty
                // list still opens the pop.
                if (PreContants.getAccountType(mActivity) == 0) {
                    if (industryNameList.getIndustryNameList() == null) {
                        startIntent(SelectIndustryActivity.class);
                    } else {
                        showIndustryPop();
                    }
                } else {
                    // Other account types need an enterprise id and a non-empty loaded industry
                    // list before the pop opens; each missing condition shows its own toast.
                    if (TextUtils.isEmpty(PreContants.getEnterpriseId(mActivity))) {
                        ToastUtils.showCenterToast(baseActivity, "未加入企业，请加入后再试");
                    } else {
                        if (industryNameList.getIndustryNameList() == null || industryNameList.getIndustryNameList().size() == 0) {
                            ToastUtils.showCenterToast(baseActivity, "个人账号无权限");
                        } else {
                            showIndustryPop();
                        }
                    }
                }
                break;
            case R.id.userdetails_enterprise_rl:
                // Reads mData, so this row depends on bindUserData having run; the reply is
                // handled by onEnterpriseSelected.
                NetUtils.Load().setUrl("ztd/enterprise/select").setNetData("sysId", mData.getEnterpriseId()).setCallBack((response -> onEnterpriseSelected(response)))
                        .postJson(mActivity);
                break;
            case R.id.userdetails_name_rl:
                changeName();
                break;
            case R.id.userdetails_head_rl:
                showHeadDialog();
                break;
            case R.id.userdetails_adjustment_rl:
                startIntent(JobTitleActivity.class);
                break;
            case R.id.userdetails_password:
                startIntent(RepasswordActivity.class);
                break;
            case R.id.userdetails_username:
                showAccountPop();
                break;
        }
    }

    /**
     * Only status code 2000 is handled, and other replies do nothing. The reply is stored as the
     * user info and parsed into data for showManageDialog.
     */
    private void onEnterpriseSelected(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            PreContants.setUserInfo(mActivity, response.getJson());
            data = JsonUtils.gson(response.getJson(), InfoBean.class).getData();
            // When the bound profile is the default one and the queried profile lists more than
            // one contact, only a centered notice with a close button appears; otherwise the exit
            // flow starts.
            if (mData.isDefault() && data.getContactList().size() > 1) {
                //	自定义dialog
                Dialog dialog = new Dialog(baseActivity, R.style.waitDialogStyle);
                View dialog_view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_exitenterprise, null);
                TextView dialog_cos = dialog_view.findViewById(R.id.aapd_dialog_no_out);
                dialog_cos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.setContentView(dialog_view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                // 90% of the screen width, truncated to int: for example, 1080 px gives 972 px.
                lp.width = (int) (DensityUtils.getScreenWidth(baseActivity) * 0.9); // 宽度
                window.setAttributes(lp);
                dialog.show();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * For account type 0 the stored park status decides: 0 and 1 only show toasts, and any other
     * value fetches the current status and lets openNameEditor pick the screen. Other account
     * types open UserChangeNameActivity directly.
     */
    public final void changeName() {
        if (accountType == 0) {
            InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
            if ("0".equals(userInfo.getParkStatus())) {
                ToastUtils.showCenterToast(baseActivity, "入园审核中，名字不能修改");
            } else if ("1".equals(userInfo.getParkStatus())) {
                ToastUtils.showCenterToast(baseActivity, "企业已入园，名字不可变更");
            } else {
                ParkChecker.fetchEnterStatus(mActivity, (park, pin) -> openNameEditor(park, pin));
            }
        } else {
            startIntent(UserChangeNameActivity.class);
        }
    }

    /**
     * The else binds to the outer if. A park status other than 0 or 2, null included, opens
     * UserNamePicActivity when pin is 1 and UserChangeNameActivity otherwise; status 0 or 2 opens
     * UserNameTypeActivity.
     */
    private void openNameEditor(String statuspark, String pin) {
        if (!"0".equals(statuspark) && !"2".equals(statuspark))
            if ("1".equals(pin)) {
                startIntent(UserNamePicActivity.class);
            } else {
                startIntent(UserChangeNameActivity.class);
            }
        else {
            startIntent(UserNameTypeActivity.class);
        }
    }


    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event 1235 carries an ArrayList of IndustriesBean; any other code only reaches the
        // superclass handler.
        if (event.getEventCode() == 1235) {
            ArrayList<IndustriesBean> selectNums = (ArrayList<IndustriesBean>) event.getBean();
            StringBuilder builder = new StringBuilder();
            StringBuilder builderBd = new StringBuilder();
            for (IndustriesBean num : selectNums) {
                builder.append(num.getIndustry()).append("、");
                builderBd.append(num.getPkid()).append(",");
            }
            // Each loop appends a trailing separator, and dropping the last character removes it:
            // names A and B give A、B, and pkids 3 and 7 give 3,7. This assumes at least one item
            // was selected.
            userdetailsIndustry.setText(builder.substring(0, builder.length() - 1));

            // The joined pkids are sent through MessageHelper.enterIndustry. Its reply is only
            // logged, so the label set above stays even if the post fails.
            MessageHelper.enterIndustry(mActivity, builderBd.substring(0, builderBd.length() - 1), (resp) -> Logger.d(resp.getStatusMsg()));
        }
    }

    @Override
    public void onResume() {
        // Posts before super.onResume. The path depends on accountType, and the id sent is the
        // stored user id. The upload and invitation callbacks call onResume directly to reload the
        // profile.
        NetUtils.Load().setUrl(accountType == 0 ? "ztd/enterprise/select" : "ztd/contact/select")
                .setNetData("sysId", PreContants.getUserId(mActivity))
                .setCallBack(response -> onUserInfoResponse(response))
                .postJson(mActivity);
        super.onResume();
    }

    /**
     * 修改头像
     */
    public final void showHeadDialog() {
        Dialog dialog = new Dialog(mActivity, R.style.waitDialogStyle);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fm_mine_headdialog, null);
        ImageView dialogImg = view.findViewById(R.id.head_dialog_img);
        //透明部分的 margin
        ViewGroup.MarginLayoutParams headlayout = new ViewGroup.MarginLayoutParams(dialogImg.getLayoutParams());
        // Sets 400 px side margins in raw pixels. These margins are kept when the params are
        // copied into LinearLayout params below, while width and height are replaced.
        headlayout.setMargins(400, 0, 400, 0);
        //正方形图片的宽高
        LinearLayout.LayoutParams headlp = new LinearLayout.LayoutParams(headlayout);
        // Makes the image a square two thirds of the screen width: for example, 1080 px gives 720
        // px for both sides.
        headlp.width = DensityUtils.getScreenWidth(mActivity) * 2 / 3;
        headlp.height = DensityUtils.getScreenWidth(mActivity) * 2 / 3;
        dialogImg.setLayoutParams(headlp);
        mAvatarUrl = PreContants.AVATAR;
        // The memory cache is skipped, so this image is not taken from memory, but the disk cache
        // is still used.
        Glide.with(mActivity).load(mAvatarUrl).placeholder(R.drawable.ic_avatar).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogImg);
        Button button = view.findViewById(R.id.mine_change_head);
        // The change button closes this dialog inside showPhotoChooser before the chooser opens.
        button.setOnClickListener(view1 -> showPhotoChooser(dialog, view1));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.getScreenWidth(mActivity); // 宽度
        window.setAttributes(lp);
        dialog.show();
    }

    public Uri photoUri;

    /**
     * Reuses the fm_auditdelete layout. Its title and message are hidden, and its two buttons
     * become the camera option (first) and the album option (second).
     */
    private void showPhotoChooser(Dialog headdialog, View view) {
        headdialog.cancel();
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        View dialog_view = LayoutInflater.from(mActivity).inflate(R.layout.fm_auditdelete, null);
        View title = dialog_view.findViewById(R.id.auditdele_title);
        title.setVisibility(View.GONE);
        View message = dialog_view.findViewById(R.id.auditdele_msg);
        message.setVisibility(View.GONE);
        TextView dele = dialog_view.findViewById(R.id.auditdele_dele);
        TextView cancel = dialog_view.findViewById(R.id.auditdele_cancel);
        dele.setText("拍照");
        dele.setTextColor(Color.BLUE);
        cancel.setText("相册");
        cancel.setTextColor(Color.BLUE);
        // The camera option goes through checkPermissionAndCamera. The album listener writes
        // photoUri on this activity and starts the pick itself.
        dele.setOnClickListener(view1 -> cancelAndCheckCamera(dialog, view1));
        cancel.setOnClickListener(new AlbumPickListener(this, dialog));
        dialog.setContentView(dialog_view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.getScreenWidth(mActivity); // 宽度
        window.setAttributes(lp);
        dialog.show();
    }

    private void cancelAndCheckCamera(Dialog dialog, View view) {
        dialog.cancel();
        checkPermissionAndCamera();
    }

    /**
     * 拍照权限检查
     */
    @PermissionAnnotation(code = 0, value = {Manifest.permission.CAMERA})
    public final void checkPermissionAndCamera() {
        // The annotation declares the CAMERA permission with code 0; the body itself only
        // delegates to takePhoto.
        takePhoto();
    }

    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle image capture.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            Uri photoUri = null;
            // On Android 10 and up the target is a new empty MediaStore row. Before that it is a
            // file in the app's pictures directory, exposed through FileProvider with authority
            // packageName + .fileprovider from Android 7, and as a plain file URI below that.
            if (isAndroidQ) {
                photoUri = createImageUri(mActivity);
            } else {
                File photoFile = createImageFile(mActivity);
                if (photoFile != null) {
                    photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(mActivity
                                , mActivity.getPackageName() + ".fileprovider"
                                , photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // The local variable shadows the field. Copying it here lets onActivityResult and
            // doCrop read the target after the camera returns. A null target is stored too, and
            // then no camera is started.
            this.photoUri = photoUri;


            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the URI it was given.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, PIC_ID);
            }
        }
    }

    // AndroidQ 创建照片的路径URI
    public final Uri createImageUri(Activity activity) {
        // Inserts into external images when external storage is mounted, and into internal images
        // otherwise. The insert's result is returned as is and becomes the camera target.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    public final File createImageFile(Activity activity) {
        // 创建要保存图片的文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        // Pictures directory under the app's external files directory, created with mkdir if
        // absent.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // The file is named by the yyyyMMdd_HHmmss timestamp alone, with no extension, so two
        // calls in the same second give the same file.
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted, and takePhoto then starts
        // no camera.
        if (!"mounted".equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    //裁剪
    public Uri cutUri;

    /**
     * Crops whatever photoUri holds, so takePhoto or the album result must set it before this
     * runs. The annotation declares the two storage permissions with code 1, the same code
     * AlbumPickListener uses.
     */
    @PermissionAnnotation(code = 1,
            value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void doCrop() {
        List<Intent> cropOptions = new ArrayList<>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 the crop app is granted read and write access to photoUri, which can
            // be a content URI on these versions.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        List<ResolveInfo> list = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        int size = list.size();
        // When no app answers the crop action, a toast appears and the photo goes no further.
        if (size == 0) {
            ToastUtils.showCenterToast(mActivity, "can't find crop app");

            return;
        } else {
            // Asks for a 300 x 300 output at a 1:1 aspect, scaled, and written as JPEG.
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            // The output goes to small.jpg at the external storage root. The path is kept in
            // cutUri because showCroppedAvatar reads the result from there, not from the returned
            // intent.
            cutUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");    //定义输出的临时路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());    //以jpg格式输出

            // A copy of the intent is pinned to the first matching activity, so no chooser is
            // shown.
            Intent i = new Intent(intent);
            ResolveInfo res = list.get(0);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            startActivityForResult(i, CROP_ID);
        }
    }


    /**
     * 保存到指定路径
     *
     * @param imageName
     */
    public void saveBitmap(String imageName, Bitmap bitmap) {
        // Creates the file, writes the bitmap as PNG and uploads it once written; any exception is
        // printed and skips the upload. For PNG the quality of 0 has no effect, since PNG is
        // lossless.
        File file = new File(imageName);
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            out.flush();
            // Called after flush but before the stream is closed in finally.
            uploadAvatar(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The crop result is read from cutUri, and the caller only checks the data intent for null.
     * The bitmap is shown circle-cropped at once, then copied to a PNG and uploaded; the profile
     * reloads only after the upload succeeds.
     */
    public final void showCroppedAvatar(Intent data) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(cutUri);
        Bitmap avatarBitmap;
        try {
            avatarBitmap = BitmapFactory.decodeStream(in);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Glide.with(mActivity).load(avatarBitmap).circleCrop().into(userdetailsHead);
        // The millisecond timestamp gives each saved copy a new name in the app's external pictures directory.
        saveBitmap(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/crop_" + System.currentTimeMillis() + ".png", avatarBitmap);
    }

    /**
     * Shows the stored enterprise user name as the current account. Confirming opens
     * ReAccountActivity, and canceling does nothing.
     */
    public final void showAccountPop() {
        NewMsgPop msgPop = NewMsgPop.newInstance();
        msgPop.setTitle("您当前的账号为");
        msgPop.setMessage(PreContants.getUserInfo(mActivity).getEnterpriseUserName());
        msgPop.setQuitText("取消");
        msgPop.setOkText("修改账号");
        msgPop.withGravity(Gravity.CENTER);
        msgPop.withType(3);
        msgPop.setListener(new NewMsgPop.ConfirmListener() {
            @Override
            public void onConfirm() {
                startIntent(ReAccountActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
        msgPop.showTips(mActivity);
    }

    /**
     * Needs both mData and data. The current contact is removed from data's contact list, and an
     * entry for the enterprise is appended so it appears as a choice too. The list is changed in
     * place and handed to the adapter, with this activity as the listener that receives
     * onItemSelected.
     */
    public final void showManageDialog() {
        contactId = mData.getContactId();
        InfoBean.DataBean userInfo = PreContants.getUserInfo(this);
        ArrayList<InfoBean.DataBean.ContactListBean> contactList = data.getContactList();
        for (int i = 0; i < contactList.size(); i++) {
            // A row is removed when its sysId equals the current contact id from mData.
            if (mData.getContactId().equals(contactList.get(i).getSysId())) {
                contactList.remove(i);
            }
        }
        InfoBean.DataBean.ContactListBean contactListBean = new InfoBean.DataBean.ContactListBean();
        // For account type 1 the enterprise entry comes from the queried profile in data; for any
        // other type it comes from the bound profile in mData.
        if (PreContants.getAccountType(this) == 1) {
            contactListBean.setContactName(data.getEnterpriseName());
            contactListBean.setContactHead(data.getEnterpriseLogo());
            contactListBean.setSysId(data.getEnterpriseId());
        } else {
            contactListBean.setContactName(mData.getEnterpriseName());
            contactListBean.setContactHead(mData.getEnterpriseLogo());
            contactListBean.setSysId(mData.getEnterpriseId());
        }
        contactList.add(contactListBean);
        //自定义dialog
        manageDialog = new Dialog(this, R.style.BottomDialogStyle);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_usermangedele, null);
        RecyclerView dialogdele_rl = dialog_view.findViewById(R.id.dialogdele_rl);
        UserManageDialogAdapter adapter = new UserManageDialogAdapter(baseActivity);
        dialogdele_rl.setLayoutManager(new LinearLayoutManager(this));
        dialogdele_rl.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setData(contactList, true);
        TextView cancel = dialog_view.findViewById(R.id.dialogdele_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageDialog.cancel();
            }
        });
        manageDialog.setContentView(dialog_view);
        Window window = manageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.getScreenWidth(this); // 宽度
        window.setAttributes(lp);
        // After each layout the dialog height is capped at 0.77 of the screen height. On a 2000 px
        // screen, an 1800 px dialog becomes 1540 px, while a 1000 px one keeps its measured
        // height.
        dialog_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 高度最多为屏幕高度的 0.77
                ViewGroup.LayoutParams param = dialog_view.getLayoutParams();
                int totalHeight = dialog_view.getMeasuredHeight();
                if (totalHeight > (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77)) {
                    param.height = (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77);
                } else {
                    param.height = totalHeight;
                }
                dialog_view.setLayoutParams(param);
            }
        });
        manageDialog.show();
    }

    public final void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ext, null);
        TextView exData = view.findViewById(R.id.btn_ext);
        TextView cancelData = view.findViewById(R.id.btn_cancel);
        cancelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Confirming closes this dialog and opens the manage dialog, which lists the contacts to
        // pick from.
        exData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                showManageDialog();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.getScreenWidth(this); // 宽度
        window.setAttributes(lp);
        // Same height cap as in showManageDialog.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 高度最多为屏幕高度的 0.77
                ViewGroup.LayoutParams param = view.getLayoutParams();
                int totalHeight = view.getMeasuredHeight();
                if (totalHeight > (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77)) {
                    param.height = (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77);
                } else {
                    param.height = totalHeight;
                }
                view.setLayoutParams(param);
            }
        });
        dialog.show();
    }

    /**
     * Opens LabsPop with the loaded industry names and the bound profile; onClick only calls this
     * when the loaded industry list is non-null.
     */
    public final void showIndustryPop() {
        LabsPop pop = LabsPop.newInstance();
        pop.setType(3);
        pop.setGravity(Gravity.CENTER);
        pop.setData(industryNameList, mData);
        pop.show(getSupportFragmentManager(), "");
    }

    //用户信息的返回
    private void onUserInfoResponse(BaseResponse response) {
        // Only status 2000 updates anything: the reply is stored as user info, and its data part
        // is bound.
        if (response.getStatusCode() == 2000) {
            PreContants.setUserInfo(mActivity, response.getJson());
            String json = response.getJson();
            InfoBean userbean = JsonUtils.gson(json, InfoBean.class);
            PreContants.setUserInfo(mActivity, json);
            bindUserData(userbean.getData());
        }
    }

    /**
     * 此方法用于邀请企业的的 接收 response
     */
    private void onInvitationResponse(BaseResponse response) {
        // On success the manage dialog closes, the profile is reloaded through onResume, and app
        // notifications are cleared; other status codes are ignored.
        if (response.getStatusCode() == 2000) {
            ToastUtils.showCenterToast(baseActivity, "退出企业成功");
            manageDialog.cancel();
            onResume();
            MessageHelper.cancelAppNotifications(baseActivity);
        }
    }

    /**
     * 将用户信息填充到界面
     *
     * @param bean
     */
    public final void bindUserData(InfoBean.DataBean bean) {
        // mData is replaced before any view is touched, so later clicks see this profile. Account
        // type 0 hides the enterprise and job title rows, shows the username row and uses the
        // enterprise logo as avatar; other types do the opposite and use the contact head.
        // PreContants.AVATAR is what showHeadDialog later loads.
        mData = bean;
        if (accountType == 0) {
            userdetailsEnterpriseRl.setVisibility(View.GONE);
            userdetailsAdjustmentRl.setVisibility(View.GONE);
            userdetailsUsername.setVisibility(View.VISIBLE);
            PreContants.AVATAR = bean.getEnterpriseLogo();
        } else {
            userdetailsEnterpriseRl.setVisibility(View.VISIBLE);
            userdetailsAdjustmentRl.setVisibility(View.VISIBLE);
            userdetailsUsername.setVisibility(View.GONE);
            PreContants.AVATAR = bean.getContactHead();
        }
        if (mData != null) {
            userdetailsName.setText(accountType == 0 ? mData.getEnterpriseName() : mData.getContactName());
            if (accountType == 0) {
                Glide.with(this).load(mData.getEnterpriseLogo()).circleCrop().placeholder(R.drawable.ic_user_picduft).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(userdetailsHead);
            } else {
                Glide.with(this).load(mData.getContactHead()).circleCrop().placeholder(R.drawable.ic_user_picduft).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(userdetailsHead);
            }
            //用户账号是否在企业中判断
            if (TextUtils.isEmpty(mData.getEnterpriseId())) {
                // Without an enterprise id both labels show the not-joined text, and
                // industryNameList keeps whatever list it had before.
                userdetailsIndustry.setText("未加入企业");
                userdetailsEnterprise.setText("未加入企业");
            } else {
                //此处填充 userdetailsIndustry
                if (mData.getIndustryList() != null) {
                    ArrayList<String> selectNums = mData.getIndustryList();
                    industryNameList.setIndustryNameList(mData.getIndustryList());
                    // The day count is stored only when dayInterval is non-empty; Integer.parseInt
                    // throws on a non-numeric value.
                    if (!TextUtils.isEmpty(mData.getDayInterval())) {
                        industryNameList.setDay(Integer.parseInt(mData.getDayInterval()));
                    }
                    StringBuilder builder = new StringBuilder();
                    // Joins the names with 、 only between items: A, B and C give A、B、C, and an
                    // empty list leaves the label empty.
                    for (int i = 0; i < selectNums.size(); i++) {
                        builder.append(selectNums.get(i));
                        if (i < selectNums.size() - 1)
                            builder.append("、");
                    }
                    userdetailsIndustry.setText(builder.toString());
                } else {
                    userdetailsIndustry.setText("无");
                }
                userdetailsEnterprise.setText(mData.getEnterpriseName());
            }
            // An empty position shows the fallback label instead.
            userdetailsAdjustment.setText(TextUtils.isEmpty(bean.getPosition()) ? "其它" : bean.getPosition());
        }
    }

    /**
     * The reply to the upload goes to onUploadResponse.
     */
    public void uploadAvatar(File iconFile) {
        FileUploader.uploadFile(mActivity, iconFile, 0, 0, response -> onUploadResponse(response));
    }

    /**
     * Success reloads the profile, so bindUserData loads the stored avatar again; any other status
     * shows the server's status message.
     */
    private void onUploadResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            onResume();
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }


}
