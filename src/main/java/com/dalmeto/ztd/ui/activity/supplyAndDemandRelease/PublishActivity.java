/*
 * Collects a supply-or-demand post from a form, uploads up to nine picked pictures, and sends the
 * post through SupplyPresenterImpl. Pictures come from the album picker in onActivityResult and
 * fill three lists kept in step: selectedPhotos, picBeans and picPaths. syncPicList then
 * compresses and uploads each new path, and onUploadResult stores the returned URL in the matching
 * PicBean. onSubmitClick refuses to send until every bean has a URL, then joins the URLs into the
 * pic field. The addCon callback posts an EventBus event and closes the screen, and back
 * navigation asks for confirmation when anything was entered.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import widget.DecimalInputWatcher;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.bean.supply.PicBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.contract.SupplyContract;
import com.dalmeto.ztd.date.presenter.SupplyPresenterImpl;
import com.dalmeto.ztd.date.presenter.UploadPresenterImpl;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.user.adapter.PhotoAdapter;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yang.library.netutils.BaseResponse;

import app.ui.DateUtils;
import app.ui.FileUploader;
import app.ui.GlideImageLoader;

import app.res.EasyPhotosHelper;

import listener.OnItemClickListener;

import image.compress.CompressListener;
import image.compress.CompressTask;

import permission.PermissionAnnotation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布信息
 */
@SuppressLint("NonConstantResourceId")
public class PublishActivity extends ToolbarActivity implements OnItemClickListener<String>, LoadContract.LoadView, SupplyContract.SupplyView {

    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_main)
    public EditText etMain;
    @BindView(R.id.et_des)
    public EditText etDes;
    @BindView(R.id.tv_des_count)
    public TextView tvDesCount;
    @BindView(R.id.tv_pic_count)
    public TextView tvPicCount;
    @BindView(R.id.pic_list)
    public BaseRecyclerView picList;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.et_contact)
    public EditText etContact;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.rb_gy)
    public RadioButton rbGy;
    @BindView(R.id.rb_xq)
    public RadioButton rbXq;
    @BindView(R.id.rg_type)
    public RadioGroup rgType;
    /**
     * Local paths shown in the picture grid; syncPicList uses it to tell which selected photos
     * were already sent for upload.
     */
    public ArrayList<String> picPaths;
    public PhotoAdapter photoAdapter;
    private static final int REQUEST_SELECT_PHOTOS = 11;
    /**
     * Comma-joined upload URLs, rebuilt from picBeans on each submit attempt.
     */
    public String webUrls = "";
    /**
     * Photos returned by the picker, handed back to it as the preselection; index j here matches
     * index j in picBeans.
     */
    public final ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * One bean per selected photo holding its local path and, once uploaded, its web URL; a bean
     * with an empty web URL blocks submission.
     */
    public final ArrayList<PicBean> picBeans = new ArrayList<>();
    public SupplyPresenterImpl supplyPresenter;
    /**
     * Formatted time of the last onStart, sent with the page report in onStop.
     */
    public String startTime;

    @Override
    public boolean isBindEventBus() {
        return true;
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
    public int contentViewID() {
        return R.layout.activity_publish;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        EasyPhotosHelper.configure(this);
        titleBar.setTitle("发布信息");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setRightText("确认发布");
        titleBar.setRightTextColor(R.color.white);
        titleBar.setRightTextSize(14);
        titleBar.setRightClickListener(this::onSubmitClick);

        picPaths = new ArrayList<>();
        // The adapter gets the same picPaths list object that the rest of the class edits, and
        // each later change is pushed again with setData.
        photoAdapter = new PhotoAdapter(this, 9);
        photoAdapter.setOnItemClickListener(this);
        picList.setLayoutManager(2, LinearLayoutManager.VERTICAL, false, 3);
        picList.setAdapter(photoAdapter);
        photoAdapter.setData(picPaths, true);
        // No reference to the upload presenter is kept; this activity is passed as its view, and
        // the LoadView callbacks below do nothing.
        new UploadPresenterImpl(this, this);
        supplyPresenter = new SupplyPresenterImpl(this, this);

        // Price input is shaped by DecimalInputWatcher, and every description change refreshes the
        // length counter.
        etPrice.addTextChangedListener(new DecimalInputWatcher(etPrice, 7, 2));
        etDes.addTextChangedListener(new PublishActivity.DescCountWatcher(etDes));
    }

    /**
     * Checks run in form order and stop at the first empty field; the phone format is checked only
     * once every field is filled. These checks trim, so whitespace-only input counts as empty.
     */
    private void onSubmitClick(View v) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入价格");
            return;
        }
        if (TextUtils.isEmpty(etMain.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入主营业务");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入联系人手机号");
            return;
        }
        if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
            ToastUtils.showCenterToast(mActivity, "请输入描述内容");
            return;
        }
        // The format check reads the untrimmed phone text, while the value sent in the map is
        // trimmed.
        if (!ValidationUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showCenterToast(mActivity, "请正确输入联系人手机号");
            return;
        }

        // Joins the uploaded URLs with commas and drops the trailing one: "a,b," becomes "a,b".
        // With no pictures, webUrls is empty.
        webUrls = "";
        // A single bean whose upload has not yet produced a URL aborts the whole submit with a
        // toast, before any request is built.
        if (picBeans != null && picBeans.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (PicBean picBean : picBeans) {
                if (TextUtils.isEmpty(picBean.getWebUrl())) {
                    ToastUtils.showCenterToast(mActivity, "图片尚未上传完成");
                    return;
                }
                builder.append(picBean.getWebUrl()).append(",");
            }
            webUrls = builder.substring(0, builder.length() - 1);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("parkId", PreContants.getUserInfo(mActivity).getParkId());
        map.put("companyId", PreContants.getEnterpriseId(mActivity));
        // memberId is the stored user id only when the stored account type is 1; any other type
        // sends 0.
        map.put("memberId", PreContants.getAccountType(mActivity) == 1 ? PreContants.getUserId(mActivity) : Integer.valueOf(0));
        // getTrimmedText would toast an empty field's hint, but the checks above already guarantee
        // that none of these fields is empty.
        map.put("title", getTrimmedText(etTitle));
        map.put("price", getTrimmedText(etPrice));
        map.put("business", getTrimmedText(etMain));
        map.put("address", getTrimmedText(etAddress));
        map.put("contacts", getTrimmedText(etContact));
        map.put("tel", getTrimmedText(etPhone));
        map.put("content", getTrimmedText(etDes));
        map.put("pic", webUrls);
        // type is "1" when rbGy is checked and "2" otherwise, including when neither button is
        // checked.
        map.put("type", rbGy.isChecked() ? "1" : "2");
        supplyPresenter.addCon(map);
    }

    /**
     * Leaving goes through showExitDialog when any text field holds non-whitespace text or the
     * picture grid has more than one item; otherwise the base back handling runs.
     */
    @Override
    public void onTitleBarBack() {
        if (hasAnyInput(etTitle, etPrice, etMain, etAddress, etContact, etPhone, etDes)) {
            showExitDialog();
            return;
        }
        if (photoAdapter.getItemCount() > 1) {
            showExitDialog();
            return;
        }

        super.onTitleBarBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PHOTOS && resultCode == RESULT_OK) {
            // data is taken to be non-null whenever the result is RESULT_OK.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The picker result replaces the whole selection, and picPaths is cleared too, so
            // syncPicList uploads every returned photo again, including ones that were kept from
            // before.
            selectedPhotos.clear();
            picBeans.clear();
            picPaths.clear();
            selectedPhotos.addAll(resultPhotos);
            // picBeans is kept parallel to selectedPhotos; each upload finds its bean again by
            // identity when it returns.
            for (Photo photo : selectedPhotos) {
                PicBean bean = new PicBean();
                bean.setLocalUrl(photo.path);
                picBeans.add(bean);
            }
            syncPicList();
        }
    }

    /**
     * Same rule as onTitleBarBack, applied to the system back button.
     */
    @Override
    public void onBackPressed() {
        if (hasAnyInput(etTitle, etPrice, etMain, etAddress, etContact, etPhone, etDes)) {
            showExitDialog();
            return;
        }

        if (photoAdapter.getItemCount() > 1) {
            showExitDialog();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Example: with selectedPhotos [a, b] and picPaths [a], only b is appended and uploaded with
     * index 1, and the counter then reads 2/9.
     */
    @SuppressLint("SetTextI18n")
    public final void syncPicList() {
        // A path already in picPaths is skipped, so each path is uploaded at most once per sync.
        // Index i picks the bean that the upload fills in.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (!picPaths.contains(selectedPhotos.get(i).path)) {
                picPaths.add(selectedPhotos.get(i).path);
                uploadPicture(i, selectedPhotos.get(i).path);
            }
        }
        Logger.d(picBeans.size() + "~~~");

        photoAdapter.setData(picPaths, true);
        tvPicCount.setText(picPaths.size() + "/9");
    }

    /**
     * An empty path is ignored. A failed compression shows a toast and leaves that bean
     * without a web URL.
     */
    public final void uploadPicture(int index, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The bean itself is captured rather than the index, because removing a photo before the
        // upload returns shifts positions; indexOf then gives the bean's current position, or -1
        // if it was removed.
        PicBean bean = picBeans.get(index);
        CompressTask.Builder builder = CompressTask.newBuilder(this);
        // CompressTask writes the result into its imgCache directory.
        builder.setSourceFile(new File(filePath));
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                FileUploader.uploadFile(mActivity, file, 1, 0, baseResponse -> onUploadResult(picBeans.indexOf(bean), baseResponse));
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showCenterToast(mActivity, "图片压缩失败");
            }
        });
        builder.build();
    }

    /**
     * Uploads an already prepared file and reports to onUploadResult with the index as given,
     * without looking the bean up again the way uploadPicture does.
     */
    public void uploadFile(int index, File file) {
        FileUploader.uploadFile(mActivity, file, 1, 0, baseResponse -> onUploadResult(index, baseResponse));
    }

    /**
     * Returns true at the first field whose trimmed text is non-empty; with no fields given it
     * returns false.
     */
    public final boolean hasAnyInput(EditText... editTexts) {
        for (EditText et : editTexts) {
            if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only status code 2000 counts as success. The URL is read from the response's data field, and
     * optString yields an empty string when that field is missing, so the bean still blocks
     * submission. Index -1, meaning the photo was removed in the meantime, drops the URL, and
     * other codes show the server's status message.
     */
    private void onUploadResult(int index, BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            try {
                String webUrl = new JSONObject(baseResponse.getJson()).optString("data");
                if (index >= 0) picBeans.get(index).setWebUrl(webUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    /**
     * Returns the trimmed text; when it is empty it also shows the field's hint as a toast and
     * still returns the empty string.
     */
    public final String getTrimmedText(EditText tv) {
        String text = tv.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showCenterToast(this, tv.getHint().toString());
        }
        return text;
    }

    /**
     * Index -1 is a delete request for path s: s leaves picPaths, and at the first bean with the
     * same local path, that position is removed from both selectedPhotos and picBeans so they stay
     * parallel. Any other index with an empty s opens the picker, and the counter is refreshed in
     * both cases.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onItemClick(String s, int i) {
        if (i == -1) {
            picPaths.remove(s);
            for (int j = 0; j < picBeans.size(); j++) {
                if (s.equals(picBeans.get(j).getLocalUrl())) {
                    selectedPhotos.remove(j);
                    picBeans.remove(j);
                    break;
                }
            }
            photoAdapter.setData(picPaths, true);
        } else {
            if (TextUtils.isEmpty(s)) {
                selPicture();
            }
        }
        tvPicCount.setText(picPaths.size() + "/9");
    }

    // Opens the album picker; the annotation requests the camera and storage permissions first
    @PermissionAnnotation(code = 0, value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void selPicture() {
        AlbumBuilder builder = EasyPhotosHelper.createBuilder(mActivity, true, false, GlideImageLoader.getInstance());
        builder.setFileProviderAuthority("com.dalmeto.ztd.provider");
        builder.setCount(9);
        builder.setSelectedPhotos(selectedPhotos);
        builder.setPuzzleMenu(false);
        builder.start(REQUEST_SELECT_PHOTOS);
    }

    /**
     * Confirm finishes the activity and drops the entered data, and cancel does nothing here.
     */
    public final void showExitDialog() {
        NewDeletePop deletePop = new NewDeletePop("是否放弃已编辑信息并返回？", "取消", "确定");
        deletePop.setType(3);
        deletePop.setGravity(Gravity.CENTER);
        deletePop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void onConfirm() {
                mActivity.finish();
            }

            @Override
            public void cancel() {

            }
        });
        deletePop.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void getSupplyList(ListBeen<SupplyBean> data) {

    }

    /**
     * SupplyView callback for the add request: it clears the selection, posts a BaseMsgEvent with
     * a null payload and code 1122, then finishes the activity.
     */
    @Override
    public void addCon(String data) {
        selectedPhotos.clear();
        EventBus.getDefault().post(new BaseMsgEvent<>(null, 1122));
        finish();
    }

    @Override
    public void delCon(String id) {
    }

    @Override
    public void getInterestedList(ListBeen<SupplyBean> data) {

    }

    @Override
    public void setCollect(String data) {

    }

    @Override
    public void getSupply(SupplyDetailBean data) {

    }

    /**
     * Failures get no handling here, and the activity stays open.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void downLoad(DownBean data) {

    }

    @Override
    public void upLoad(String module, int status, int objid, File file, int id) {

    }

    @Override
    public void upLoadError(File file, int module, int objId) {

    }

    /**
     * Records when the page became visible, for the report sent in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    /**
     * Each stop starts KeepLifeService with a page report made of a fixed module id, the class
     * name as page URL, operation "2", the start time recorded in onStart and a page name.
     */
    @Override
    public void onStop() {
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "69f313b311e14d9cab4e04cf651bfb65");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "供需发布发布");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    /**
     * Shows the description length out of 400 after each change; it reads only the edit text it
     * was given, and only when that is etDes.
     */
    public class DescCountWatcher implements TextWatcher {
        public final EditText editText;

        public DescCountWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            if (editText == etDes) {
                tvDesCount.setText(editText.getText().length() + "/400");
            }
        }
    }
}
