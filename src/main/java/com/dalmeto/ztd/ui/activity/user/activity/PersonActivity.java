/*
 * Runs the current account's profile screen. On every resume it loads the account details from the
 * server and fills the name, phone, avatar, park and phone-binding rows, then lays out industry
 * labels trimmed to fit their row. A tap on the avatar opens a preview dialog and then a bottom
 * sheet that offers camera or album. The camera and crop steps pass through PermissionAspect via K
 * and O, whose static join-point parts are built in the class initializer. Results return through
 * onActivityResult: a shot or picked image is cropped, and the crop is decoded, shown, saved as
 * PNG and uploaded. A successful upload reloads the user info, and the photoUri and cropUri fields
 * carry the image between these steps.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.aspect.CameraClosure;
import app.aspect.CropClosure;
import log.Logger;
import permission.PermissionAnnotation;
import app.permission.PermissionAspect;
import app.text.DensityUtils;
import app.text.ToastUtils;
import app.ui.FileUploader;
import app.ui.MessageHelper;
import app.ui.ViewSizeHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.IndustryNameList;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyChainActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.dalmeto.ztd.ui.pop.LabsPop;
import com.dalmeto.ztd.ui.pop.NewMsgPop;
import com.dalmeto.ztd.widget.LrLableLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.os.EnvironmentCompat;
import com.gyf.immersionbar.ImmersionBar;

@SuppressLint("NonConstantResourceId")
public class PersonActivity extends BaseErrorActivity {
    /**
     * These request codes keep the branches of onActivityResult apart. AlbumClickListener also
     * hard-codes 3 when it launches the picker.
     */
    private static final int REQUEST_IMAGE_GET = 3;
    private static final int REQUEST_CAMERA_IMAGE = 1;
    private static final int REQUEST_CROP = 2;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.comment_title)
    public TextView commentTitle;
    @BindView(R.id.btn_left)
    public TextView btnLeft;
    @BindView(R.id.btn_right)
    public TextView btnRight;
    @BindView(R.id.img_title)
    public ImageView imgTitle;
    @BindView(R.id.comment_toolbar)
    public Toolbar commentToolbar;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tab_contact_manager)
    public LrLableLayout tabContactManager;
    @BindView(R.id.tab_park)
    public LrLableLayout tabPark;
    @BindView(R.id.tab_rephone)
    public LrLableLayout tabRephone;
    @BindView(R.id.tab_aboutus)
    public LrLableLayout tabAboutus;
    @BindView(R.id.tab_notice)
    public LrLableLayout tabNotice;
    @BindView(R.id.tab_supply)
    public LrLableLayout tabSupply;
    @BindView(R.id.tab_good)
    public LrLableLayout tabGood;
    @BindView(R.id.tab_feedback)
    public LrLableLayout tabFeedback;
    @BindView(R.id.log_out)
    public TextView logOut;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.iv_lab)
    public ImageView ivLab;
    @BindView(R.id.labs)
    public LinearLayout labs;
    @BindView(R.id.tv_lab)
    public TextView tvLab;
    @BindView(R.id.tab_repwd)
    public LrLableLayout tabRepwd;
    @BindView(R.id.fl_view)
    public FrameLayout flView;
    @BindView(R.id.tab_account_manager)
    public LrLableLayout tabAccountManger;
    @BindView(R.id.ll_tabs)
    public LinearLayout llTabs;

    /**
     * Set only by onUserInfoLoaded when the status is 2000, so it stays null until the first
     * successful load.
     */
    public InfoBean infoBean;
    /**
     * Null before the first load, which is why the contact row's click is ignored until then.
     */
    public InfoBean.DataBean userData;
    /**
     * Written from the enterprise logo after a load, and overwritten with PreContants.AVATAR
     * whenever the avatar dialog opens.
     */
    public String avatarUrl;
    /**
     * Set by openCamera, by AlbumClickListener or by the picker result, and read by cropImage as
     * the image to crop.
     */
    public Uri photoUri;
    /**
     * Assigned in cropImage just before the crop app starts, and read back by handleCropResult.
     */
    public Uri cropUri;
    /**
     * O fills this on its first call by reading its own annotation by reflection, and later calls
     * reuse it; K does the same with cameraPermissionAnnotation.
     */
    public static Annotation storagePermissionAnnotation;
    public static Annotation cameraPermissionAnnotation;

    /**
     * showIndustryLabels clears and refills this list, while onMessageEvent appends to it. The
     * fl_view tap uses its size to choose between the pop and the selection screen.
     */
    public ArrayList<String> industryLabels;
    public IndustryNameList industryNameData;
    /**
     * 是否是 AndroidQ及以上的版本，即  Android 10
     */
    public final boolean isAndroidQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    public int contentViewID() {
        return R.layout.activity_person;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public int getColor() {
        return 0;
    }

    /**
     * Both the labs tap and the fl_view tap open this pop; fl_view does so only when labels exist.
     * It passes the current industry data and user data.
     */
    public final void showLabsPop() {
        LabsPop labsPop = LabsPop.newInstance();
        labsPop.setType(3);
        labsPop.setGravity(Gravity.CENTER);
        labsPop.setData(industryNameData, userData);
        labsPop.show(getSupportFragmentManager(), "");
    }

    @Override
    public boolean isSetSystemBar() {
        return false;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Sets the status bar colour to bg_trans and the navigation bar to white with dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.bg_trans).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

        // showIndustryLabels, adjustLabelWidths and the fl_view tap all use this list, so it is
        // created before any of them can run.
        industryLabels = new ArrayList<>();


        imgLeft.setImageResource(R.drawable.svg_back);
        commentTitle.setText("我的");
        commentTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

        tabPark.setImgRightShown(false);

        hideEnterpriseTabs();
    }

    public final void hideEnterpriseTabs() {
        // Account type 1 hides four rows. loadUserInfo treats type 0 as the enterprise endpoint
        // and every other type as the contact endpoint.
        if (PreContants.getAccountType(mActivity) == 1){
            tabContactManager.setVisibility(View.GONE);
            tabPark.setVisibility(View.GONE);
            tabRephone.setVisibility(View.GONE);
            tabAccountManger.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        Uri photoUri = null;
        // If no installed app can handle image capture, nothing happens and photoUri keeps its old
        // value.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            if (isAndroidQOrLater) {
                photoUri = createImageUri(mActivity);
            } else {
                final File photoFile = createImageFile(mActivity);
                if (photoFile != null) {
                    photoFile.getAbsolutePath();
                    // Continue only if the File was successfully created
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(mActivity,
                                mActivity.getPackageName() + ".fileprovider",
                                photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // The field is assigned even when the URI is null, so a failed creation clears the
            // previous one and the capture is not started.
            this.photoUri = photoUri;
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app write access to the content URI it must fill.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
            }
        }
    }


    public final File createImageFile(Activity context) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, timeStamp);
        // Returns null unless the storage holding the file is mounted; openCamera then starts no
        // capture.
        String state = EnvironmentCompat.getStorageState(image);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return image;
    }

    public final Uri createImageUri(Activity context) {
        Uri imageUri;
        String state = Environment.getExternalStorageState();
        // Inserting an empty ContentValues creates a new image row and returns its URI. The
        // external collection is used when primary external storage is mounted, and the internal
        // one otherwise.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return imageUri;
    }

    public void saveBitmap(String path, Bitmap mBitmap) {
        File f = new File(path);
        FileOutputStream fOut = null;
        try {
            f.createNewFile();
            fOut = new FileOutputStream(f);
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 0, fOut);
            fOut.flush();
            // The upload starts only after the data is written and flushed. Any exception before
            // it is printed and nothing is uploaded, and the stream is closed in finally either
            // way.
            uploadAvatar(f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void uploadAvatar(File file) {
        // The server's reply goes to onUploadResponse, which reloads the user info on success.
        FileUploader.uploadFile(mActivity, file, 0, 0, response -> onUploadResponse(response));
    }



    public final void showAvatarDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.waitDialogStyle);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.fm_mine_headdialog, null);
        ImageView img = contentView.findViewById(R.id.head_dialog_img);
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(img.getLayoutParams());
        // Gives the image 400-pixel side margins, which are copied into the LinearLayout params
        // built next.
        margin.setMargins(400, 0, 400, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
        // The preview is a square two thirds of the screen width; for example, a 1080-pixel-wide
        // screen gives 720 by 720.
        layoutParams.width = DensityUtils.getScreenWidth(mActivity) * 2 / 3;
        layoutParams.height = DensityUtils.getScreenWidth(mActivity) * 2 / 3;
        img.setLayoutParams(layoutParams);
        avatarUrl = PreContants.AVATAR;
        // The memory cache is bypassed, so each show reloads from Glide's disk cache or the
        // network. The placeholder shows until the image arrives.
        Glide.with(mActivity).load(avatarUrl)
                .placeholder(R.drawable.ic_avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
        Button btn = contentView.findViewById(R.id.mine_change_head);
        // The change button hands over this dialog so the choice sheet can cancel it first.
        btn.setOnClickListener((View.OnClickListener)(v) -> showPhotoChoiceDialog(dialog, v));

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog window to the full screen width.
        lp.width = DensityUtils.getScreenWidth(mActivity);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Reuses the delete-confirm layout: the title and message are hidden and the two buttons are
     * relabelled. The first button leads to onTakePhotoClicked and the camera, the second to
     * AlbumClickListener and the gallery.
     */
    private void showPhotoChoiceDialog(Dialog dialogHead, View v) {
        dialogHead.cancel();


        int h1 = DensityUtils.getScreenWidth(mActivity);

        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.fm_auditdelete, null);
        contentView.findViewById(R.id.auditdele_title).setVisibility(View.GONE);
        contentView.findViewById(R.id.auditdele_msg).setVisibility(View.GONE);
        TextView btnDele = contentView.findViewById(R.id.auditdele_dele);
        TextView btnCancel = contentView.findViewById(R.id.auditdele_cancel);


        String camera = "拍照";
        String photoAlbum = "相册";


        btnDele.setText(camera);
        btnDele.setTextColor(Color.BLUE);

        btnCancel.setText(photoAlbum);
        btnCancel.setTextColor(Color.BLUE);

        btnDele.setOnClickListener(view -> onTakePhotoClicked(dialog, view));
        // The listener receives this sheet so it can cancel it before launching the picker.
        btnCancel.setOnClickListener(new AlbumClickListener(this, dialog));

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom of the screen at full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = h1;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void onTakePhotoClicked(Dialog dialog, View view) {
        // Closes the sheet before the camera permission check that K starts.
        dialog.cancel();
        K();
    }

    // Goes through the permission aspect, which runs openCamera once the camera permission is granted
    @PermissionAnnotation(code = 0, value = {Manifest.permission.CAMERA})
    public final void K() {
        try {
            org.aspectj.lang.JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(cameraJoinPoint, this, this);
            PermissionAspect aspectOf = PermissionAspect.aspectOf();
            Object[] args = {this, linkClosureAndJoinPoint};
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new CameraClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = PersonActivity.cameraPermissionAnnotation;
            if (annotation == null) {
                annotation = PersonActivity.class.getDeclaredMethod("K").getAnnotation(PermissionAnnotation.class);
                PersonActivity.cameraPermissionAnnotation = annotation;
            }
            aspectOf.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void loadUserInfo(){
        int type = PreContants.getAccountType(mActivity);
        // Account type 0 posts to the enterprise endpoint and any other type to the contact
        // endpoint, both keyed by the stored user id as sysId. The lambda captures type so the
        // reply is read with the same account type.
        NetUtils.Load()
                .setUrl(type == 0 ? "ztd/enterprise/select" : "ztd/contact/select")
                .setNetData("sysId", PreContants.getUserId(mActivity))
                .setCallBack(response -> onUserInfoLoaded(type, response))
                .postJson(mActivity);

    }

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        // Only the event-bus message "更新数据" triggers a reload; any other message is passed to the
        // superclass alone.
        if(TextUtils.equals(message, "更新数据")){
            loadUserInfo();
        }
    }

    private void onUserInfoLoaded(int type, BaseResponse response) {
        // Status 2000 is the success code, as in the upload and logout handlers. Any other status
        // is ignored here without notice.
        if(response.getStatusCode() == 2000){
            // Stores the raw JSON before parsing it. showAccountPop later reads the account name
            // from it through PreContants.getUserInfo.
            PreContants.setUserInfo(mActivity, response.getJson());
            infoBean = JsonUtils.gson(response.getJson(), InfoBean.class);
            userData = infoBean.getData();
            if (userData != null) {
                tvName.setText(type == 0 ? userData.getEnterpriseName() : userData.getContactName());
                tvPhone.setText(type == 0 ? userData.getEnterpriseUserName() : userData.getPhoneNum());
                avatarUrl = userData.getEnterpriseLogo();
                // Takes up to two characters of the enterprise name, or up to one of the contact
                // name.
                String hintText = type == 0 ? userData.getEnterpriseName().substring(0, Math.min(2, userData.getEnterpriseName().length())) : userData.getContactName().substring(0, Math.min(1, userData.getContactName().length()));
                // Math.min keeps substring in range: a one-character enterprise name gives that
                // single character as the hint, and an empty name gives an empty hint.
                MessageHelper.loadAvatar(mActivity, 10, 30, 30,
                        Color.WHITE,
                        Color.parseColor("#2E6BDE"), ivAvatar,
                        hintText);

                // With the header filled, these calls update the park row, the phone row and then
                // the industry labels.
                updateParkStatus(userData);
                updatePhoneStatus(userData);
                showIndustryLabels(userData);
            }
        }
    }

    public final void showIndustryLabels(InfoBean.DataBean userData) {
        industryNameData = new IndustryNameList();
        industryNameData.setIndustryNameList(userData.getIndustryList());
        // A null or empty day interval is skipped, while a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(userData.getDayInterval())) {
            industryNameData.setDay(Integer.parseInt(userData.getDayInterval()));
        }

        // Clearing first stops the reload on each resume from adding the same labels again.
        industryLabels.clear();
        if (industryNameData != null) {
            ArrayList<String> l = industryNameData.getIndustryNameList();
            // A null or empty industry list shows the placeholder instead of labels.
            if (l != null && l.size() > 0) {
                industryLabels.addAll(l);
                adjustLabelWidths();
            } else {
                showIndustryPlaceholder();
            }
        } else {
            showIndustryPlaceholder();
        }
    }

    public final void showIndustryPlaceholder() {
        // Account type 0 gets an icon and a prompt in tvLab. Other types make the whole tabs row
        // INVISIBLE, so its space stays taken.
        if (PreContants.getAccountType(mActivity) == 0){
                Drawable drawable = AppCompatResources.getDrawable(mActivity, R.drawable.ic_mine_industry);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLab.setCompoundDrawables(drawable, null, null, null);
        tvLab.setText("选择行业");
        }
        else llTabs.setVisibility(View.INVISIBLE);
    }

    public final void adjustLabelWidths() {
        // Swaps the placeholder text for the label icon, then rebuilds one item_lab view per label
        // from scratch.
        tvLab.setVisibility(View.GONE);
        ivLab.setVisibility(View.VISIBLE);
        labs.removeAllViews();
        for (int i = 0; i < industryLabels.size(); i++) {
            // Inflating with llTabs as parent but attachToRoot false gives correct layout params
            // without adding the view there; it is added to labs next.
            View view = getLayoutInflater().inflate(R.layout.item_lab, llTabs,false);
            ((TextView)view.findViewById(R.id.tv_lab)).setText(industryLabels.get(i));
            labs.addView(view);
        }
        // Must follow the rebuild, since trimming measures the children that were just added.
        fitLabelsToWidth();
    }

    public final void updateParkStatus(InfoBean.DataBean userData) {
        // Any status other than "0", "1" or "2" leaves the park row as it was.
        switch (userData.getParkStatus()) {
            case "0":
                tabPark.setValueBg(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn));
                tabPark.setContent("待审核");
                tabPark.setContentColor(R.color.white);
                break;
            case "1":
                tabPark.setValueBg(null);
                tabPark.setContent(userData.getParkName());
                break;
            case "2":
                tabPark.setValueBg(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_stock_red));
                tabPark.setContent("未入园");
                tabPark.setContentColor(R.color.font_red);
                break;
        }
    }

    public final void updatePhoneStatus(InfoBean.DataBean userData) {
        // A null or empty phone number marks the row as unbound in red; otherwise the number is
        // shown with no background.
        if (TextUtils.isEmpty(userData.getPhoneNum())) {
            tabRephone.setValueBg(AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_stock_red));
            tabRephone.setContent("未绑定");
            tabRephone.setContentColor(R.color.font_red);
        } else {
            tabRephone.setValueBg(null);
            tabRephone.setContent(userData.getPhoneNum());
        }
    }

    @OnClick({R.id.img_left,R.id.tab_feedback, R.id.log_out,
            R.id.tab_contact_manager, R.id.tab_park, R.id.tab_rephone,
            R.id.tab_aboutus, R.id.tab_notice, R.id.tab_supply,
            R.id.tab_good, R.id.tab_repwd, R.id.iv_avatar,
            R.id.labs,R.id.tab_account_manager,R.id.fl_view})
    public void onClick(View v) {
        // ButterKnife sends every id listed in @OnClick to this one handler, which branches on the
        // view id.
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tab_contact_manager:
                if (userData == null) {
                    break;
                }
                Bundle b = new Bundle();
                b.putSerializable("contact", userData.getContactList());
                startIntent(ConstactActivity.class,b);
                break;

            case R.id.tab_notice:
                startIntent(NewMsgActivity.class);
                break;
            case R.id.tab_repwd:
                startIntent(RepasswordActivity.class);
                break;
            case R.id.tab_feedback:
                startIntent(MineFeedBackActivity.class);
                break;
            case R.id.tab_rephone:
                startIntent(ReBindPhoneActivity.class);
                break;
            case R.id.tab_aboutus:
                startIntent(AboutUsActivity.class);
                break;
            case R.id.labs:
                showLabsPop();
                break;
            case R.id.tab_good:
                startIntent(SupplyMyChainActivity.class);
                break;
            case R.id.tab_supply:
                startIntent(SupplyAndDemandReleaseActivity.class);
                break;
            case R.id.iv_avatar:
                showAvatarDialog();
                break;
            case R.id.tab_account_manager:
                showAccountPop();
                break;
            case R.id.fl_view:
                // The frame opens the labels pop when labels exist, and the industry selection
                // screen when there are none.
                if (industryLabels.size() > 0) {
                    showLabsPop();
                }else {
                    startIntent(SelectIndustryActivity.class);
                }
                break;
            case R.id.log_out:
                logout();
                break;
        }
    }

    public final void showAccountPop() {
        final NewMsgPop clippingPop = NewMsgPop.newInstance();
        clippingPop.setTitle("您当前的账号为");
        // The account name comes from the user-info JSON saved by onUserInfoLoaded.
        clippingPop.setMessage(PreContants.getUserInfo(mActivity).getEnterpriseUserName());
        clippingPop.setQuitText("取消");
        clippingPop.setOkText("修改账号");
        clippingPop.withGravity(Gravity.CENTER);
        clippingPop.withType(3);
        clippingPop.setListener(new NewMsgPop.ConfirmListener() {
            @Override
            public void onConfirm() {startIntent(ReAccountActivity.class);}

            @Override
            public void cancel() {

            }
        });
        clippingPop.showTips(mActivity);
    }

    public final void logout() {
        // Notifications are cancelled before the server call, so they are gone even when logout
        // fails.
        MessageHelper.cancelAppNotifications(mActivity);
        MessageHelper.logOutWithCallback(mActivity, response -> onLogoutResponse(response));
    }

    private void onLogoutResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // Only on status 2000 are the token and stored user info blanked and the login screen
            // started. This screen then finishes and BaseActManager clears the rest.
            PreContants.setToken(mActivity, "");
            PreContants.setUserInfo(mActivity, "");
            startIntent(LoginActivity.class);
            finish();
            BaseActManager.getInstance().clear();
        }
    }

    private void onUploadResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            loadUserInfo();
        } else {
            // On failure, shows the server's status message as a centred toast.
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header after returning from the edit screens
        // started here.
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dara) {
        super.onActivityResult(requestCode, resultCode, dara);
        // A cancelled or failed result returns at once, leaving photoUri and cropUri as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_IMAGE:
                // openCamera already stored the capture URI in photoUri, so cropping can start
                // straight away.
                O();
                break;
            // 处理裁剪后的照片
            case REQUEST_CROP:
                if (dara != null) {
                    try {
                        // handleCropResult reads the image from cropUri rather than from the
                        // intent. A missing file is only printed.
                        handleCropResult(dara);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_IMAGE_GET:
                // Replaces photoUri with the picked item's URI, so the crop works on the chosen
                // image rather than the file AlbumClickListener prepared.
                photoUri = dara.getData();
                O();
                break;


        }

    }

    public final void handleCropResult(Intent data) throws FileNotFoundException {
        Bundle extras = data.getExtras();
        // Opens the file the crop app wrote to cropUri. The stream is closed in finally whether or
        // not decoding succeeds.
        InputStream in = getContentResolver().openInputStream(cropUri);
        Bitmap mBitmap;
        try {
            mBitmap = BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Shows the new avatar, circle-cropped, at once, before the upload finishes.
        Glide.with(mActivity)
                .load(mBitmap)
                .circleCrop()
                .into(ivAvatar);

        // Names the PNG crop_ followed by the current epoch milliseconds, in the app's Pictures
        // directory.
        saveBitmap(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/crop_" + System.currentTimeMillis() + ".png", mBitmap);
    }

    // Goes through the permission aspect, which runs cropImage once the storage permissions are granted
    @PermissionAnnotation(code = 1, value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void O() {
        try {
            org.aspectj.lang.JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(doCropJoinPoint, this, this);
            PermissionAspect aspectOf = PermissionAspect.aspectOf();
            Object[] args = {this, linkClosureAndJoinPoint};
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new CropClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = PersonActivity.storagePermissionAnnotation;
            if (annotation == null) {
                annotation = PersonActivity.class.getDeclaredMethod("O").getAnnotation(PermissionAnnotation.class);
                PersonActivity.storagePermissionAnnotation = annotation;
            }
            aspectOf.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Drops labels from the end until the rest fit beside the frame
    public final void fitLabelsToWidth() {
        // Waits for the next layout pass so that the widths are measured. The listener removes
        // itself first so the trim runs only once per call.
        llTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTabs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int tabsWidth = llTabs.getWidth();
                int childCount = labs.getChildCount();
                int frameWidth = flView.getWidth();
                int frameHeight = flView.getHeight();
                int labelsWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    labelsWidth += labs.getChildAt(i).getWidth();
                }
                // Example: with tabsWidth 600 and frameWidth 200 the limit is 400. Labels of 150,
                // 150 and 150 total 450, so the last is removed and the total drops to 300; the
                // other two are kept because 300 < 400. Because of >=, a total exactly equal to
                // the limit still loses a label.
                for (; childCount > 0; childCount--) {
                    int index = childCount - 1;
                    int childWidth = labs.getChildAt(index).getWidth();
                    if (labelsWidth >= tabsWidth - frameWidth) {
                        labs.removeViewAt(index);
                        labelsWidth -= childWidth;
                    }
                }
                // Sets labs to wrap its width and to match the frame's height.
                ViewSizeHelper.setSize(labs, ViewGroup.LayoutParams.WRAP_CONTENT, frameHeight);
            }
        });
    }


    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        int code = event.getEventCode();
        // Event 1235 carries the chosen industries. Their names are added to the current labels
        // and their pkids are joined with commas; for example, pkids 4 and 9 build "4,9," and the
        // trailing comma is cut to send "4,9".
        if (code == 1235) {
            ArrayList<IndustriesBean> list = (ArrayList<IndustriesBean>) event.getBean();
            StringBuilder data = new StringBuilder();
            for (IndustriesBean b : list) {
                industryLabels.add(b.getIndustry());
                data.append(b.getPkid()).append(",");
            }
            adjustLabelWidths();

            // The server's reply to the industry update is only logged.
            MessageHelper.enterIndustry(mActivity, data.substring(0, data.length() - 1), response -> Logger.d(response.getStatusMsg()));
        }

    }
    /**
     * Both static parts are built in the class initializer below, then passed to makeJP by O and K
     * respectively.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart doCropJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart cameraJoinPoint;

    public static void initJoinPoints() {
        // The factory records the source name and declaring class. Each makeSJP pairs the
        // method-execution kind with a method signature given as strings.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PersonActivity.java", PersonActivity.class);
        doCropJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doCrop", "com.dalmeto.ztd.ui.activity.user.activity.PersonActivity", "", "", "", "void"), 607);
        cameraJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPermissionAndCamera", "com.dalmeto.ztd.ui.activity.user.activity.PersonActivity", "", "", "", "void"), 837);
    }

    static {
        // Runs at class load, so both static parts exist before the first call to K or O.
        initJoinPoints();
    }

    /**
     * Takes the activity explicitly, matching the array K builds (activity, then join point), and
     * only forwards to openCamera.
     */
    public static final void openCameraAfterPermission(PersonActivity activity, org.aspectj.lang.JoinPoint joinPoint) {
        activity.openCamera();
    }

    public static final void cropImage(PersonActivity personAct, org.aspectj.lang.JoinPoint joinPoint) {
        List<Uri> list = new ArrayList<>();
        String ACTION_CROP = "com.android.camera.action.CROP";
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(personAct.photoUri, "image/*");
        // From API 24, the crop app is granted read and write access to the content URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        List<ResolveInfo> resInfoList = personAct.mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no crop app installed, a toast is shown and no REQUEST_CROP result will arrive.
        if (resInfoList.size() == 0) {
            ToastUtils.showCenterToast(personAct.mActivity, "can't find crop app");
        } else {
            // Asks for a 300 by 300 output at a 1:1 aspect, with scaling enabled.
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            // Points the crop output at small.jpg in the external storage root and keeps that URI
            // in cropUri for handleCropResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, personAct.cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg"));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            Intent actIntent = new Intent(intent);
            ResolveInfo resInfo = resInfoList.get(0);

            ActivityInfo activityInfo = resInfo.activityInfo;
            // Targets the first matching activity explicitly, so no chooser is shown.
            actIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
            personAct.startActivityForResult(actIntent, REQUEST_CROP);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast never fails and any throwable, checked or not, leaves K
        // and O without being declared.
        throw (T) thrown;
    }
}
