/*
 * Collects and submits a service application for one of the user's approved projects.
 * loadProjectList fetches the approved projects and builds a dropdown popup. Picking a project
 * sets projectId and prefills any payment voucher, agreement photos and agreement files it already
 * has. Picked photos go through compressAndUpload and uploadFile. Their remote URLs land on
 * PicBean entries, while the displayed path lists drive the adapters. Picked files are uploaded
 * straight away and their returned URLs kept in cooperationFileUrls. submitDemand checks the
 * required parts and posts those remote URLs with the project and service type.
 */
package com.dalmeto.ztd.ui.activity.entrust.demands;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.DensityUtils;
import app.text.SpannedTextFactory;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import app.binding.PopDialogBinding;

import app.res.EasyPhotosHelper;

import app.ui.DateUtils;
import app.ui.FileSizeUtils;
import app.ui.FileUploader;
import app.ui.GlideImageLoader;

import app.ui.common.ActivityFragmentRef;
import com.ess.filepicker.SelectCreator;

import app.widget.ColorDividerDecoration;

import permission.PermissionAnnotation;

import dialog.PopDialogAdapter;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.bean.ProjectPassBean;
import com.dalmeto.ztd.bean.supply.PicBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.user.adapter.PhotoAdapter;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.ess.filepicker.model.EssFile;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.GsonUtils;
import com.yang.library.utils.JsonUtils;

import image.compress.CompressListener;
import image.compress.CompressTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherDemandsActivity extends ToolbarActivity {
    /**
     * Set to 1 only by loadProjectList when the server returns at least one project; until then
     * projectPopup is still null, so onDemandNameClicked relies on this flag to avoid showing it.
     */
    public int hasApprovedProjects = 0;//是否有已通过审核的项目
    public PopupWindow projectPopup;
    public List<ProjectPassBean.DataBean> projectList;
    public AppCompatEditText nameEdit;
    public PhotoAdapter voucherPhotoAdapter;
    /**
     * Paths the voucher adapter displays: a photo's local path is added only after its upload
     * succeeds, and prefilled projects put their stored URLs here, so it is also what submitDemand
     * and the back checks test for "has a voucher".
     */
    public ArrayList<String> voucherPhotoUrls;
    public PhotoAdapter cooperationPhotoAdapter;
    public ArrayList<String> cooperationPhotoUrls;
    public TextView demandNameView, voucherView, cooperationView, addFileView;
    public BaseRecyclerView voucherPicList;//支付凭证图片
    public BaseRecyclerView cooperationPicList;//合作协议图片
    public BaseRecyclerView cooperationFileList;//合作协议文件
    public LinearLayout contentLayout;
    public View divider;
    /**
     * Absolute paths of the files picked in the latest file-chooser result; cleared on each
     * result, so addPickedFiles only skips duplicates within one batch.
     */
    public ArrayList<String> selectedFilePaths;
    public AapdrFileAdapter cooperationFileAdapter;
    /**
     * Remote URLs of uploaded agreement files, shared with cooperationFileAdapter, whose delete
     * callback removes entries from this same list; pickFilesWithPermission uses its size to
     * enforce the three-file limit.
     */
    public final ArrayList<String> cooperationFileUrls = new ArrayList<>();

    public String pageTitle, projectId, startTime;
    public int serviceType;

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        pageTitle = bundle.getString("title");
        serviceType = bundle.getInt("type");
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_other_demands;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The photo helper is configured before anything else so that later album builders created
        // in selectPictureWithPermission use this setup.
        EasyPhotosHelper.configure(this);
        //设置标题
        titleBar.setTitle(pageTitle);
        titleBar.setTitleColor(R.color.white);
        //设置右侧文字
        titleBar.setRightText("提交申请");
        titleBar.setRightTextColor(R.color.white);
        titleBar.setRightClickListener(this::onSubmitClicked);
        //设置返回键图片
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Views must be bound before the labels and lists below are set up, otherwise these calls
        // hit null fields.
        bindViews();
        selectedFilePaths = new ArrayList<>();
        demandNameView.setText(ValidationUtils.requiredLabel("请选择项目"));
        voucherView.setText(buildRequiredTitle("支付凭证", " 上传支付凭证照片,请保持文字清晰"));
        cooperationView.setText(buildRequiredTitle("合作协议", " 上传协议附件/照片,请保证上传文件的完整性"));
        // Both photo sections create their URL lists here; onBackPressed and onTitleBarBack read
        // these lists, so they must exist before the user can leave.
        initVoucherPhotos();
        initAgreementPhotos();
        cooperationFileAdapter = new AapdrFileAdapter(this, true);
        cooperationFileList.setLayoutManager(1, 1, false, 1);
        cooperationFileList.addItemDecoration(new ColorDividerDecoration(baseActivity, DensityUtils.dp2px(baseActivity, 10f), R.color.white));
        cooperationFileList.setAdapter(cooperationFileAdapter);
        cooperationFileAdapter.setDeleteListener(cooperationFileUrls::remove);
        addFileView.setOnClickListener(this::onAddFileClicked);
        demandNameView.setOnClickListener(this::onDemandNameClicked);
        // Asynchronous: the popup is built only when the response arrives with data.
        loadProjectList();
    }

    private void onDemandNameClicked(View view) {
        // The popup exists only after loadProjectList received projects, so the flag guards
        // against a null popup as well as telling the user there is nothing to pick.
        if (hasApprovedProjects == 1) {//有已审核通过的项目
            projectPopup.showAsDropDown(demandNameView);
        } else {
            ToastUtils.showCenterToast(mActivity, "暂无审核通过的项目");
        }
    }

    private void onAddFileClicked(View view) {
        pickFilesWithPermission();
    }

    @Override
    public void onFailure(String msg) {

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

    public final void bindViews() {
        demandNameView = findViewById(R.id.tv_demand_name);
        divider = findViewById(R.id.my_line);
        addFileView = findViewById(R.id.add_file);
        nameEdit = findViewById(R.id.et_name);
        voucherView = findViewById(R.id.tv_voucher);
        voucherPicList = findViewById(R.id.pic_list_voucher);
        contentLayout = findViewById(R.id.ll_content);
        cooperationView = findViewById(R.id.tv_cooperation_agreement);
        cooperationFileList = findViewById(R.id.file_list_cooperation);
        cooperationPicList = findViewById(R.id.pic_list_cooperation_agreement);
    }

    /**
     * 加载项目列表数据
     */
    public final void loadProjectList() {
        // Posts the service type and, on status 2000, parses the body into ProjectPassBean; any
        // other status or an empty list leaves the flag at 0 and no popup is built.
        NetUtils.Load().setUrl("ztd/entrustPass").setNetData("serviceType", serviceType).setCallBack(response -> {
            if (response.getStatusCode() == 2000) {
                ProjectPassBean projectPassBean = JsonUtils.gson(response.getJson(), ProjectPassBean.class);
                if (projectPassBean.getData() != null && projectPassBean.getData().size() > 0) {
                    //有项目数据
                    hasApprovedProjects = 1;
                    projectList = projectPassBean.getData();
                    showProjectPopup(projectList);
                }
            }
        }).postJson(mActivity);
    }

    public final void showProjectPopup(List<ProjectPassBean.DataBean> projectList) {
        // Each project becomes a KVBean keyed by its pkid with its title as value; the tip flag
        // carries isSubmit so onProjectSelected can refuse projects already applied for.
        ArrayList<KVBean> projectNames = new ArrayList<>();//创建项目集合
        //遍历后台返回的项目数据
        for (ProjectPassBean.DataBean data : projectList) {
            KVBean kvBean = new KVBean(data.getPkid(), data.getTitle());
            kvBean.setShowTip(data.isSubmit());
            projectNames.add(kvBean);
        }
        // 使用PopDialogBinding加载弹窗布局
        PopDialogBinding binding = PopDialogBinding.inflate(getLayoutInflater());
        // More than five entries caps the list at 220dp so it scrolls; five or fewer wrap their
        // content. For 8 projects the popup is 220dp tall.
        int height = projectList.size() > 5 ? DensityUtils.dp2px(mActivity, 220f) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup width follows the name view's measured width at the moment the response is
        // handled.
        projectPopup = new PopupWindow(binding.getRoot(), demandNameView.getMeasuredWidth(), height);
        projectPopup.setOutsideTouchable(true);
        projectPopup.setFocusable(true);
        binding.popList.setLayoutManager(new LinearLayoutManager(mActivity));
        PopDialogAdapter popAdapter = new PopDialogAdapter(mActivity, projectNames);
        binding.popList.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(item -> onProjectSelected(item));
    }

    private void onProjectSelected(KVBean bean) {
        // An already-submitted project only shows a toast and leaves the popup open.
        if (bean.isShowTip()) {
            ToastUtils.showCenterToast(mActivity, "需求已提交，请勿重复操作");
        } else {
            projectPopup.dismiss();
            demandNameView.setText(bean.getValue());
            projectId = bean.getKey();
            // The loop has no break, so if several entries share the pkid, each one is filled in
            // turn and the last one decides what is shown.
            for (ProjectPassBean.DataBean data : projectList) {
                if (TextUtils.equals(projectId, data.getPkid())) {
                    fillProjectData(data);//选中项目时填充其已有资料
                }
            }
        }
    }

    @Override
    public void onTitleBarBack() {
        // Leaves directly only when nothing was entered or chosen; a chosen project or prefilled
        // voucher URLs count as edits and bring up the discard confirmation.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) && voucherPhotoUrls.size() <= 0 && cooperationPhotoUrls.size() <= 0 && selectedFilePaths.size() <= 0 && TextUtils.isEmpty(projectId)) {
            super.onTitleBarBack();
        } else {
            NewDeletePop pop = new NewDeletePop("是否放弃已编辑信息并返回？", "否", "是");
            pop.setType(3);
            pop.setGravity(Gravity.CENTER);
            pop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    pop.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    pop.dismiss();
                }
            });
            pop.show(getSupportFragmentManager(), "tag");
        }
    }

    private void onSubmitClicked(View v) {
        submitDemand();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and then nothing is changed.
        if (data != null) {
            if (requestCode == 1) {
                // Request code 1 is the voucher album opened by selectPictureWithPermission(1);
                // the result is the full selection, so all three voucher lists are rebuilt from
                // it.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                voucherPhotos.clear();
                voucherPicBeans.clear();
                // Clearing the displayed paths makes uploadPendingPhotos treat every selected
                // photo as new, so previously uploaded ones are compressed and uploaded again and
                // reappear only when their uploads finish.
                voucherPhotoUrls.clear();
                voucherPhotos.addAll(photos);
                for (Photo photo : voucherPhotos) {
                    PicBean bean = new PicBean();
                    // PicBean entries are created in the same order as voucherPhotos, and the
                    // index-based removals elsewhere depend on that alignment.
                    bean.setLocalUrl(photo.path);
                    voucherPicBeans.add(bean);
                }
                uploadPendingPhotos(1);
            } else if (requestCode == 3) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                cooperationPhotos.clear();
                cooperationPicBeans.clear();
                cooperationPhotoUrls.clear();
                cooperationPhotos.addAll(photos);
                for (Photo photo : cooperationPhotos) {
                    PicBean bean = new PicBean();
                    bean.setLocalUrl(photo.path);
                    cooperationPicBeans.add(bean);
                }
                uploadPendingPhotos(2);
            } else if (requestCode == 2) {
                selectedFilePaths.clear();
                ArrayList<EssFile> pickedFiles = data.getParcelableArrayListExtra("extra_result_selection");
                ArrayList<EssFile> validFiles = new ArrayList<>();
                for (EssFile essFile : pickedFiles) {
                    try {
                        //单个文件不能超过10M
                        if (FileSizeUtils.getFileSize(new File(essFile.getAbsolutePath())) > 10485760L) {
                            ToastUtils.showCenterToast(mActivity, "文件" + essFile.getName() + "大于10M");
                            continue;
                        }
                        validFiles.add(essFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (validFiles.size() > 0) {
                    addPickedFiles(validFiles);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) && voucherPhotoUrls.size() <= 0 && cooperationPhotoUrls.size() <= 0 && selectedFilePaths.size() <= 0 && TextUtils.isEmpty(projectId)) {
            // Same rule as onTitleBarBack so the system back key and the toolbar back arrow behave
            // alike.
            super.onBackPressed();
        } else {
            NewDeletePop pop = new NewDeletePop("是否放弃已编辑信息并返回？", "否", "是");
            pop.setType(3);
            pop.setGravity(Gravity.CENTER);
            pop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    pop.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    pop.dismiss();
                }
            });
            pop.show(getSupportFragmentManager(), "tag");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recorded on every start and sent by onStop as the time this page was opened.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Each stop reports the visit to KeepLifeService; the module id and page name depend on
        // serviceType 1, 2 or 3, and any other type sends only the page class name, operation and
        // start time.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        if (serviceType == 1) {
            bundle.putString("moduleId", "84274d14ac7147c5b5faf442d9287b06");
            bundle.putString("PageName", "项目资金申请");
        } else if (serviceType == 2) {
            bundle.putString("moduleId", "aa239f48e2b043ee9690707abe3b2d18");
            bundle.putString("PageName", "项目场地申请");
        } else if (serviceType == 3) {
            bundle.putString("moduleId", "babed7ec4fee4b90b54cc6e4ac5a70cf");
            bundle.putString("PageName", "合作补贴申请");
        }
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", startTime);
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    public final void initVoucherPhotos() {
        voucherPhotoUrls = new ArrayList<>();
        // The voucher section allows at most 3 photos, which matches the album count set in
        // selectPictureWithPermission.
        voucherPhotoAdapter = new PhotoAdapter(this, 3);
        voucherPhotoAdapter.setOnItemClickListener((path, eventCode) -> onVoucherPhotoEvent(path, eventCode));
        voucherPicList.setLayoutManager(2, 1, false, 3);
        voucherPicList.setAdapter(voucherPhotoAdapter);
        voucherPhotoAdapter.setData(voucherPhotoUrls, true);
    }

    private void onVoucherPhotoEvent(String path, int eventCode) {
        // Event code -1 is a delete; otherwise only a click with an empty path, the add slot,
        // opens the album.
        if (eventCode == -1) {//删除照片
            voucherPhotoUrls.remove(path);
            // voucherPhotos and voucherPicBeans are parallel lists, so the first bean whose local
            // path matches gives the index to drop from both.
            for (int i = 0; i < voucherPicBeans.size(); i++) { //移除PicBean
                if (path.equals(voucherPicBeans.get(i).getLocalUrl())) {
                    voucherPhotos.remove(i);
                    voucherPicBeans.remove(i);
                    break;
                }
            }
            voucherPhotoAdapter.setData(voucherPhotoUrls, true);
        } else {
            if (TextUtils.isEmpty(path)) {//新增照片
                selectPictureWithPermission(1);
            }
        }
    }

    /**
     * 拼接文本：必填项加入必填提示
     */
    public CharSequence buildRequiredTitle(String title, String hint) {
        // Builds the title, a " *" styled in #FF0000, then the hint in the font_aaa color at 0.75
        // relative size; each style call follows the segment it is meant for.
        SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
        builder.setText(title);
        builder.setText(" *");
        builder.setForegroundColor(Color.parseColor("#FF0000"));
        builder.setText(hint);
        builder.setForegroundColor(ContextCompat.getColor(mActivity, R.color.font_aaa));
        builder.setRelativeSize(0.75f);
        return builder.build();
    }

    public final void initAgreementPhotos() {
        cooperationPhotoUrls = new ArrayList<>();
        // The agreement section allows up to 9 photos, again matching the album count for type 2.
        cooperationPhotoAdapter = new PhotoAdapter(this, 9);
        cooperationPhotoAdapter.setOnItemClickListener((path, eventCode) -> onAgreementPhotoEvent(path, eventCode));
        cooperationPicList.setLayoutManager(2, 1, false, 3);
        cooperationPicList.setAdapter(cooperationPhotoAdapter);
        cooperationPhotoAdapter.setData(cooperationPhotoUrls, true);
    }

    private void onAgreementPhotoEvent(String path, int eventCode) {
        if (eventCode == -1) {//删除照片
            // Mirrors the voucher delete: drop the displayed path, then the aligned Photo and
            // PicBean at the first matching index.
            cooperationPhotoUrls.remove(path);
            for (int i = 0; i < cooperationPicBeans.size(); i++) { //移除PicBean
                if (path.equals(cooperationPicBeans.get(i).getLocalUrl())) {
                    cooperationPhotos.remove(i);
                    cooperationPicBeans.remove(i);
                    break;
                }
            }
            cooperationPhotoAdapter.setData(cooperationPhotoUrls, true);
        } else {
            if (TextUtils.isEmpty(path)) {//新增照片
                selectPictureWithPermission(2);
            }
        }
    }

    /**
     * 提交申请
     */
    public final void submitDemand() {
        // Checks run in order project, voucher, agreement, and the first missing one stops with
        // its own toast. The agreement may be satisfied by photos or by files.
        String demandName = demandNameView.getText().toString().trim();
        String demandInfo = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showCenterToast(mActivity, "请选择项目");
            return;
        }
        if (voucherPhotoUrls.size() <= 0) {
            ToastUtils.showCenterToast(mActivity, "请上传支付凭证");
            return;
        }
        if (cooperationPhotoUrls.size() <= 0 && cooperationFileUrls.size() <= 0) {
            ToastUtils.showCenterToast(mActivity, "请上传合作协议");
            return;
        }
        ArrayList<String> voucherList = new ArrayList<>();
        ArrayList<String> agreementList = new ArrayList<>();
        // Only beans with a remote URL are sent, so photos still uploading or whose upload failed
        // are left out of the payload.
        if (voucherPicBeans != null && voucherPicBeans.size() > 0) {
            for (PicBean bean : voucherPicBeans) {
                if (!TextUtils.isEmpty(bean.getWebUrl())) {
                    voucherList.add(bean.getWebUrl());
                }
            }
        }
        if (cooperationPicBeans != null && cooperationPicBeans.size() > 0) {
            for (PicBean bean : cooperationPicBeans) {
                if (!TextUtils.isEmpty(bean.getWebUrl())) {
                    agreementList.add(bean.getWebUrl());
                }
            }
        }
        // Project id and service type are always sent; message, voucher, agreement photo and file
        // fields each carry a condition that is true only when they have content, and the lists
        // are sent as JSON strings.
        NetUtils.Load().setUrl("ztd/entrustServer").
                setNetData("projectId", projectId).
                setNetData("serviceType", serviceType).
                setNetData("serviceMsg", demandInfo, !TextUtils.isEmpty(demandInfo)).
                setNetData("payProve", GsonUtils.toJson(voucherList), voucherList.size() > 0).
                setNetData("workAgree", GsonUtils.toJson(agreementList), agreementList.size() > 0).
                setNetData("workAgreeFile", GsonUtils.toJson(cooperationFileUrls), cooperationFileUrls.size() > 0).
                setCallBack(response -> onSubmitResponse(response)).postJson(mActivity);
    }

    private void onSubmitResponse(BaseResponse response) {
        // Success is judged only by the response data equal to "发送成功"; any other answer keeps the
        // page open with no message.
        if ("发送成功".equals(response.getData())) {
            ToastUtils.showCenterToast(baseActivity, "需求提交成功");
            finish();
        }
    }

    /**
     * These lists are kept index-aligned with their PicBean lists: each Photo at position i has
     * its bean at position i.
     */
    public final ArrayList<Photo> voucherPhotos = new ArrayList<>();//支付凭证照片
    public final ArrayList<Photo> cooperationPhotos = new ArrayList<>();//合作协议照片
    public final ArrayList<PicBean> voucherPicBeans = new ArrayList<>();  //支付凭证
    public final ArrayList<PicBean> cooperationPicBeans = new ArrayList<>();  //合作协议

    /**
     * 上传压缩照片
     *
     * @param type 相册类型：1:支付凭证，2:合作协议
     */
    @SuppressLint("SetTextI18n")
    public final void uploadPendingPhotos(int type) {
        // Only photos whose path is not yet displayed are processed, so already finished uploads
        // are not repeated unless the displayed list was cleared.
        if (type == 1) {
            for (int i = 0; i < voucherPhotos.size(); i++) {
                if (!voucherPhotoUrls.contains(voucherPhotos.get(i).path)) {
                    compressAndUpload(i, voucherPhotos.get(i).path, type);
                }
            }
        } else {
            for (int i = 0; i < cooperationPhotos.size(); i++) {
                if (!cooperationPhotoUrls.contains(cooperationPhotos.get(i).path)) {
                    compressAndUpload(i, cooperationPhotos.get(i).path, type);
                }
            }
        }
    }

    private ArrayList<PicBean> picBeansOf(int type) {
        return type == 1 ? voucherPicBeans : cooperationPicBeans;
    }

    public final void compressAndUpload(int index, String imagePath, int type) {
        // An empty path is skipped, and its bean stays without a remote URL.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // A compression error drops the photo and its PicBean and shows a toast.
        PicBean bean = picBeansOf(type).get(index);
        CompressTask.Builder builder = CompressTask.newBuilder(this);
        builder.setSourceFile(new File(imagePath));
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File outputFile) {
                // If the photo was deleted meanwhile, indexOf gives -1 and the compressed file is
                // not uploaded.
                int current = picBeansOf(type).indexOf(bean);
                if (current >= 0) {
                    uploadFile(current, true, outputFile, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                int current = picBeansOf(type).indexOf(bean);
                if (current >= 0) {
                    (type == 1 ? voucherPhotos : cooperationPhotos).remove(current);
                    picBeansOf(type).remove(current);
                    ToastUtils.showCenterToast(mActivity, "图片压缩失败");
                }
            }
        });
        builder.build();
    }

    /**
     * 上传照片/文件
     *
     * @param isImage 是否是图片
     * @param type    图片类型：1:支付凭证，2:合作协议
     */
    public final synchronized void uploadFile(int index, boolean isImage, File uploadFile, int type) {
        if (isImage) {
            // The bean is captured again so the upload callback can find its current position, or
            // -1 if it was removed during the upload.
            PicBean bean = picBeansOf(type).get(index);
            FileUploader.uploadFile(mActivity, uploadFile, 1, 0, response -> //上传照片
                    onPhotoUploaded(type, picBeansOf(type).indexOf(bean), response));
        } else {
            // Files ignore index and type; addPickedFiles passes 0 and -1.
            FileUploader.uploadFile(mActivity, uploadFile, 0, 1, response -> //上传文件
                    onFileUploaded(response));
        }
    }

    /**
     * index is the photo's current position, or -1 once it has been removed. On success the remote URL goes onto
     * the PicBean, which is what submitDemand sends, and the local path goes into the URL list the
     * adapter displays.
     */
    private void onPhotoUploaded(int type, int index, BaseResponse response) {
        if (index < 0) {
            return;
        }
        // Status 2000 means the upload worked, and the URL is read from the "data" field; a body
        // that is not valid JSON is only logged, so the photo stays in the lists without a remote
        // URL and is not displayed.
        if (response.getStatusCode() == 2000) {
            try {
                JSONObject jsonObj = new JSONObject(response.getJson());
                String imgUrl = jsonObj.optString("data");
                if (type == 1) {//支付凭证
                    voucherPicBeans.get(index).setWebUrl(imgUrl);
                    // The displayed entry is the local path, not the remote URL, so delete events
                    // can match it against getLocalUrl.
                    voucherPhotoUrls.add(voucherPicBeans.get(index).getLocalUrl());
                    voucherPhotoAdapter.setData(voucherPhotoUrls, true);
                } else {//合作协议
                    cooperationPicBeans.get(index).setWebUrl(imgUrl);
                    cooperationPhotoUrls.add(cooperationPicBeans.get(index).getLocalUrl());
                    cooperationPhotoAdapter.setData(cooperationPhotoUrls, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
            // A failed upload shows the server message and drops the photo and its bean together
            // to keep the two lists aligned; it never entered the displayed list.
            if (type == 1) {//支付凭证
                voucherPhotos.remove(index);
                voucherPicBeans.remove(index);
            } else {//合作协议
                cooperationPhotos.remove(index);
                cooperationPicBeans.remove(index);
            }
        }
    }

    private void onFileUploaded(BaseResponse response) {
        // On status 2000 the returned URL is appended and the whole list handed back to the
        // adapter; a failed upload leaves its path in selectedFilePaths but adds no URL.
        if (response.getStatusCode() == 2000) {
            try {
                JSONObject jsonObj = new JSONObject(response.getJson());
                String url = jsonObj.optString("data");
                cooperationFileUrls.add(url);
                cooperationFileAdapter.setData(cooperationFileUrls, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    public final void addPickedFiles(ArrayList<EssFile> files) {
        for (EssFile essFile : files) {
            // Skips a path already taken in this batch, since onActivityResult cleared the list
            // just before.
            if (selectedFilePaths.contains(essFile.getAbsolutePath())) continue;
            selectedFilePaths.add(essFile.getAbsolutePath());
            File uploadFile = new File(essFile.getAbsolutePath());
            // Each file starts its own upload at once, so several uploads may be in flight and
            // their URLs are added in the order responses arrive.
            uploadFile(0, false, uploadFile, -1);
        }
    }

    public final void fillProjectData(ProjectPassBean.DataBean dataBean) {
        // Every list is reset first so the previous project's photos and files never carry over to
        // the newly selected one.
        voucherPhotos.clear();
        cooperationPhotos.clear();
        voucherPicBeans.clear();
        cooperationPicBeans.clear();
        cooperationFileUrls.clear();
        voucherPhotoUrls.clear();
        cooperationPhotoUrls.clear();
        // A project that already has payment vouchers hides the content input and divider and
        // shows its stored vouchers, agreement photos and agreement files; otherwise the input is
        // shown and the sections start empty.
        if (dataBean.getPaymentVoucher() != null && dataBean.getPaymentVoucher().size() > 0) {
            contentLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            for (String photoUrl : dataBean.getPaymentVoucher()) {
                // Prefilled entries are added to the displayed lists directly without any upload,
                // so they count for the validation in submitDemand.
                voucherPicBeans.add(new PicBean("", photoUrl));
                voucherPhotoUrls.add(photoUrl);
            }
            if (dataBean.getAgreementPic() != null && dataBean.getAgreementPic().size() > 0) {
                for (String photoUrl : dataBean.getAgreementPic()) {
                    cooperationPicBeans.add(new PicBean("", photoUrl));
                    cooperationPhotoUrls.add(photoUrl);
                }
            }
            if (dataBean.getAgreementFile() != null && dataBean.getAgreementFile().size() > 0) {
                cooperationFileUrls.addAll(dataBean.getAgreementFile());
            }
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        // Adapters are refreshed in both branches so cleared lists also show as empty.
        voucherPhotoAdapter.setData(voucherPhotoUrls, true);
        cooperationPhotoAdapter.setData(cooperationPhotoUrls, true);
        cooperationFileAdapter.setData(cooperationFileUrls, true);
    }

    /**
     * 打开文件管理器（需要请求权限）
     */
    @PermissionAnnotation(code = 1, value = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    })
    public final void pickFilesWithPermission() {
        final int limitCount = 3;
        // Up to three files in total: with one already uploaded, remain is 2 and the chooser
        // allows two more; at three the chooser is not opened.
        int remain = limitCount - cooperationFileUrls.size();//剩余可选取的文件个数
        if (remain <= 0) {
            ToastUtils.showCenterToast(baseActivity, "最多选择三个文件");
        } else {
            // Without write-storage permission, Android 6 and later request it with code 2 and the
            // chooser is not opened on this call; earlier versions do nothing here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, 2);
                }
            } else {
                // The chooser result comes back in onActivityResult under request code 2, limited
                // to doc, pdf and xls types.
                SelectCreator chooser = ActivityFragmentRef.of(this).createChooseTypeScan();
                chooser.setMaxCount(remain);//可选取的最大数量
                chooser.setFileTypes("doc", "pdf", "xls");
                chooser.setRequestCode(2);
                chooser.start();
            }
        }
    }

    /**
     * 打开相册（需要请求权限）
     *
     * @param type 相册类型：1:支付凭证，2:合作协议
     */
    @PermissionAnnotation(code = 0, value = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    })
    public final void selectPictureWithPermission(int type) {
        AlbumBuilder builder = EasyPhotosHelper.createBuilder(mActivity, true, false, GlideImageLoader.getInstance());
        builder.setFileProviderAuthority("com.dalmeto.ztd.provider");
        // The album limit matches the adapters: 3 voucher photos or 9 agreement photos.
        builder.setCount(type == 1 ? 3 : 9);
        // The current Photo list is passed in as the preselection, so the returned result is the
        // whole new selection and replaces the old lists.
        builder.setSelectedPhotos(type == 1 ? voucherPhotos : cooperationPhotos);
        builder.setPuzzleMenu(false);
        // Request code 1 means voucher photos and 3 means agreement photos; 2 is taken by the file
        // chooser.
        builder.start(type == 1 ? 1 : 3);
    }
}
