/*
 * Runs the screen for publishing a new product listing or editing an existing one. When the
 * launching intent carries a product detail, the form, picture list and category are pre-filled,
 * and supplyId is set, which later switches submitForm to the edit branch. Pictures are picked
 * from an album, compressed, uploaded one by one, and their returned URLs are collected in
 * uploadedPics. Source address and category are chosen through network-loaded pickers, and the
 * category arrives back via an event bus message. On submit the fields are checked in a fixed
 * order and posted as one map.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.SuccessFileBeen;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.bean.supply.AddpicBeen;
import com.dalmeto.ztd.bean.supply.ClassifyBean;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;
import com.dalmeto.ztd.net.NetConfig;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.user.adapter.PhotoAdapter;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.CityPickerHelper;
import app.ui.DateUtils;
import app.ui.FileUploader;
import app.ui.GlideImageLoader;
import app.ui.MaxLinesLimiter;

import permission.PermissionAnnotation;

import listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品发布
 */
public class SupplyReleaseActivity extends ToolbarActivity
        implements OnItemClickListener<String> {
    // 图片适配器
    public PhotoAdapter photoAdapter;
    // 商品详情实体类
    public SupplyDetailBean detailBean;
    // 商品id
    public String supplyId;
    //    选择的照片
    public ArrayList<String> selectedPaths;
    //    已上传的图片列表
    public ArrayList<String> uploadedPics =
            new ArrayList<>();
    //    商品名
    @BindView(R.id.supplyre_add_name)
    public EditText supplyreAddName;
    //    商品图片数量
    @BindView(R.id.pic_count)
    public TextView picCount;
    //    商品图片
    @BindView(R.id.supplyre_add_pic)
    public RecyclerView addPic;
    //    最低价
    @BindView(R.id.supplyre_min)
    public EditText supplyreMin;
    //    最高价
    @BindView(R.id.supplyre_max)
    public EditText supplyreMax;
    //    货源地
    @BindView(R.id.shipping_address)
    public TextView shippingAddress;
    //    详细地址
    @BindView(R.id.detailed_address)
    public EditText detailedAddress;
    //    联系人
    @BindView(R.id.supplyre_user)
    public EditText supplyreUser;
    //    联系电话
    @BindView(R.id.supplyre_phone)
    public EditText supplyrePhone;
    //    详细介绍
    @BindView(R.id.detailed_information)
    public EditText detailedInformation;
    //    分类
    @BindView(R.id.supplyre_add_classify)
    public TextView supplyre_add_classify;
    //    字数
    @BindView(R.id.name_cont)
    public TextView nameCont;
    //    操作开始时间
    public String operaTime;
    //    分类id
    public String categoryId;
    //    分类
    @BindView(R.id.ll_classify)
    public LinearLayout ll_classify;
    
    
    @Override
    public int contentViewID() {
        // Layout inflated for this screen; every @BindView id below must exist in it.
        return R.layout.atv_supplyrelease;
    }
    
    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("发布商品");
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightText("发布");
        titleBar.setRightTextColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // The right title action runs validation and submission, and nothing is sent unless every
        // check in submitForm passes.
        titleBar.setRightClickListener(v -> submitForm());
        titleBar.setLeftClickListener(v ->{
            // Leaves at once only when all of these fields are exactly empty and no picture was
            // uploaded. Category and maximum price are not part of this check, so changing only
            // those leaves without asking. Any other non-empty field opens the confirmation
            // dialog.
            if ("".equals(supplyreAddName.getText().toString())
                    && uploadedPics.size() == 0
                    && "".equals(supplyreMin.getText().toString())
                    && "".equals(shippingAddress.getText().toString())
                    && "".equals(detailedAddress.getText().toString())
                    && "".equals(supplyreUser.getText().toString())
                    && "".equals(supplyrePhone.getText().toString())
                    && "".equals(detailedInformation.getText().toString())){
                onBackPressed();
            }else {
                // A fresh dialog is built on each back press, so no dialog state carries over
                // between presses.
                final Dialog dialog = new Dialog(baseActivity, R.style.waitDialogStyle);
                final View diaView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_aapdrout, null);
                TextView tv = diaView.findViewById(R.id.aapdr_dialog_content);
                tv.setText("是否放弃已编辑信息并返回？");
                TextView no = diaView.findViewById(R.id.aapd_dialog_no_out);
                no.setText("否");
                TextView yes = diaView.findViewById(R.id.aapd_dialog_save_out);
                yes.setText("是");
                no.setOnClickListener(v1 -> dialog.cancel());
                yes.setOnClickListener(v2 -> {
                    dialog.cancel();
                    onBackPressed();
                });
                dialog.setContentView(diaView);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // Dialog width is 90% of the screen width, truncated to an int; for example, a
                // 1080 px wide screen gives 972 px.
                layoutParams.width = (int) (DensityUtils.getScreenWidth(baseActivity) * 0.9);
                dialogWindow.setAttributes(layoutParams);
                dialog.show();
            }
        });
        // Order matters: fillFromDetail calls photoAdapter.setData, so the adapter must be created
        // first.
        initPicAdapter();
        fillFromDetail();
    }
    
    /**
     * 回显编辑的信息
     */
    public final void fillFromDetail() {
        // With no extras or no "detailBeen" entry, the form stays blank and supplyId stays null,
        // which submitForm treats as a new listing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            detailBean = (SupplyDetailBean) extras.getSerializable("detailBeen");
            if (detailBean != null) {
                supplyId = detailBean.getData().getPkid() + "";
                if (!TextUtils.isEmpty(detailBean.getData().getPic())) {
                    // The stored picture string is comma separated. For example, "a.jpg,b.jpg"
                    // adds two entries to uploadedPics, in that order.
                    for (int i = 0; i < detailBean.getData().getPic().split(",").length; i++) {
                        uploadedPics.add(detailBean.getData().getPic().split(",")[i]);
                    }
                }
                // The adapter now shows the pre-filled pictures, but picCount is not updated here,
                // so the counter text changes only after the next add or delete.
                photoAdapter.setData(uploadedPics, true);
                //商品名称
                supplyreAddName.setText(detailBean.getData().getTitle().toString());
                //最低价
                String str = "面议".equals(detailBean.getData().getMinPrice()) ? "0" : detailBean.getData().getMinPrice();
                supplyreMin.setText(str);
                //货源地
                shippingAddress.setText(detailBean.getData().getSource().toString());
                //详细地址
                detailedAddress.setText(detailBean.getData().getAddress().toString());
                //联系人
                supplyreUser.setText(detailBean.getData().getContacts().toString());
                //联系电话
                supplyrePhone.setText(detailBean.getData().getTel().toString());
                //详细介绍
                detailedInformation.setText(detailBean.getData().getContent().toString());
                //最高价格
                supplyreMax.setText(detailBean.getData().getMaxPrice().toString());
                //分类
                supplyre_add_classify.setText(detailBean.getData().getCategoryTitle());
                // categoryId is kept so that an edit can be saved without choosing the category
                // again.
                categoryId = detailBean.getData().getCategoryId();
            }
        }
    }
    
    /**
     * description：初始化适配器
     */
    public final void initPicAdapter() {
        // The adapter is built with 5, the same limit as selPicture's cap and the "/5" counter
        // text.
        photoAdapter = new PhotoAdapter(this, 5);
        photoAdapter.setOnItemClickListener(this);
        selectedPaths = new ArrayList<>();
        // Three-column grid with vertical scrolling turned off, so the picture grid does not
        // scroll on its own inside the page.
        addPic.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addPic.setAdapter(photoAdapter);
        // The adapter first shows the still-empty selectedPaths. Later setData calls switch it to
        // uploadedPics.
        photoAdapter.setData(selectedPaths, true);
        //显示商品名称字数
        supplyreAddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The limiter works on the name field and returns a length, shown against 80. For
                // example, 12 gives "12/80".
                int len = MaxLinesLimiter.getInstance().limitLines(supplyreAddName);
                nameCont.setText(len + "/80");
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    
    /**
     * description：图片的点击事件
     */
    @Override
    public void onItemClick(String o, int position) {
        // Position -1 is the adapter's delete signal, and o is then the picture URL.
        // remove(Object) drops the first matching entry, so with duplicate URLs only one copy goes
        // per click.
        switch (position) {
            case -1: //删除图片
                uploadedPics.remove(o);
                picCount.setText(uploadedPics.size() + "/5");
                photoAdapter.setData(uploadedPics, true);
                break;
            default: //点击图片
                // An empty string marks the add-picture cell. Clicking an existing picture does
                // nothing.
                if ("".equals(o)) {
                    //选择图片
                    selPicture();
                }
                break;
        }
        
    }
    
    
    /**
     * description：选择照片
     */
    @PermissionAnnotation(code = 0, value = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public final void selPicture() {
        
        // Only the remaining slots can be picked. For example, with 3 pictures already uploaded
        // the album allows 2, and with 5 or more it shows a toast and stops.
        final int count = 5 - uploadedPics.size();
        if (count <= 0) {
            ToastUtils.showCenterToast(baseActivity, "最多选择五张图片");
            return;
        }
        
        // Request code 1 passed to start must match the check in onActivityResult.
        AlbumBuilder builder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(mActivity, true, false, GlideImageLoader.getInstance());
        builder.setFileProviderAuthority("com.dalmeto.ztd.fileprovider");
        builder.setCount(count);
        builder.setPuzzleMenu(false);
        builder.start(1);
    }
    
    /**
     * description：处理图片选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code for this picker is handled, and only when data is present.
        // resultCode itself is not checked.
        if (requestCode == 1 && data != null) {
            ArrayList<String> photoList = new ArrayList<>();
            // The selected photos are read from this result extra, and each photo's file path is
            // passed on.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (Photo photo : photos) {
                photoList.add(photo.path);
            }
            addSelectedPhotos(photoList);
        }
        
    }
    
    /**
     * description：添加选中的照片到列表
     */
    public final void addSelectedPhotos(ArrayList<String> photos) {
        // selectedPaths is cleared for each new batch, so duplicate paths are removed only within
        // one batch. The same file picked again in a later batch uploads again.
        selectedPaths.clear();
        for (String path : photos) {
            if (!selectedPaths.contains(path)) {
                selectedPaths.add(path);
                // Each unique path starts its own asynchronous compress-and-upload. URLs are
                // appended as uploads finish, so the final picture order follows completion order,
                // not selection order.
                uploadImage(path);
            }
        }
    }
    
    /**
     * description：压缩并上传图片
     */
    public final void uploadImage(String imagePath) {
        // Empty paths are ignored, so nothing is compressed or uploaded for them.
        if (TextUtils.isEmpty(imagePath)) return;
        final int index = selectedPaths.indexOf(imagePath);
        
        image.compress.CompressTask.Builder compress = image.compress.CompressTask.newBuilder(this);
        compress.setSourceFile(new File(imagePath));
        compress.setListener(new image.compress.CompressListener() {
            @Override
            public void onStart() {
            }
            
            @Override
            public void onSuccess(File file) {
                // Uploading starts only after compression succeeds. A compression error shows a
                // toast, and that picture is never added.
                uploadImageFile(NetConfig.ZTD_BASE_URL + "ztd/uploadProductImage", file);
            }
            
            @Override
            public void onError(Throwable e) {
                ToastUtils.showCenterToast(baseActivity, "图片压缩失败");
            }
        });
        compress.build();
    }
    
    @Override
    public boolean isBindEventBus() {
        return true;
    }
    
    
    
    
    @Override
    public boolean isSetSystemBar() {
        return true;
    }
    
    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event code 7878 carries the chosen category child. Its title is shown and its value
        // becomes categoryId for submission.
        if (event.getEventCode() == 7878) {
            ClassifyBean.DataBean.ChildrenBean bean =  (ClassifyBean.DataBean.ChildrenBean)event.getBean();
            supplyre_add_classify.setText( bean.getTitle());
            categoryId = bean.getValue();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The timestamp is refreshed on every onStart, so the page report sent from onStop carries
        // the latest time this screen came to the foreground.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }
    
    @Override
    public void onStop() {
        // Each stop hands this page's name, class name, operation code and start time to
        // KeepLifeService before the activity stops.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "562d7af9ab4d41be92e9ab2f3a7f93f0");
        bundle.putString("PageUrl", SupplyReleaseActivity.this.getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "我的商品发布");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
    
    /**
     * description：处理请求结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtils.showCenterToast(baseActivity, "服务器异常");
                    dismissDialog();
                    break;
                case 0:
                    dismissDialog();
                    // The reply is one JSON object. Wrapping it in brackets lets parseArray return
                    // a single-element list, whose first entry is then read.
                    String json1 = "[" + msg.obj.toString() + "]";
                    List<AddpicBeen> beens1 = com.alibaba.fastjson.JSON.parseArray(json1, AddpicBeen.class);
                    AddpicBeen addpicBeen = beens1.get(0);
                    // 2000 is the success status. On any other status the server message is shown
                    // and no picture is added.
                    if (addpicBeen.getStatusCode() == 2000) {
                        addPictureUrl(beens1.get(0).getImagePath());
                    } else {
                        ToastUtils.showCenterToast(baseActivity, beens1.get(0).getStatusMsg());
                    }
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }
    };
    
    public final void addPictureUrl(String imagePath) {
        String start = imagePath.split("/")[0];
        if ("http:".equals(start) || "https:".equals(start)) {
            uploadedPics.add(imagePath);
        } else {
            uploadedPics.add(HttpConstants.IMG_URL + imagePath);
        }
        // Counter and grid are refreshed after each added picture, so they reflect uploads as they
        // complete.
        picCount.setText(uploadedPics.size() + "/5");
        photoAdapter.setData(uploadedPics, true);
    }
    
    public void uploadImageFile(String url, File file) {
        // The compressed file goes to FileUploader, and its reply is handled in onUploadResponse.
        FileUploader.uploadFile(mActivity, file, 1, 0, response ->
                onUploadResponse(response));
    }
    
    private void onUploadResponse(BaseResponse response) {
        // Status 2000 means success, and the reply's "data" field holds the image path. If the
        // JSON cannot be parsed, the error is only logged and the picture is not added.
        if (response.getStatusCode() == 2000) {
            try {
                JSONObject jsonObject = new JSONObject(response.getJson());
                addPictureUrl(jsonObject.optString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }
    
    @OnClick({R.id.shipping_address, R.id.ll_classify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shipping_address:
                //地址选取器
                KeyboardUtils.hideKeyboard(this);
                // The progress dialog shown here is closed in onAddressListResponse before its
                // result is checked.
                showDialog("");
                NetUtils.Load().setUrl("ztd/supplyAddressList")
                        .setCallBack(response -> onAddressListResponse(response))
                        .postJson(mActivity);
                break;
            case R.id.ll_classify:
                //            进入分类列表
                KeyboardUtils.hideKeyboard(this);
                // No progress dialog is shown for the category request.
                NetUtils.Load().setUrl("ztd/supplyClassify")
                        .setCallBack(response -> onClassifyResponse(response))
                        .postJson(mActivity);
                break;
        }
    }
    
    private void onAddressListResponse(BaseResponse response) {
        dismissDialog();
        // A code of 2000 opens the city picker with the returned data, and the picked text fills
        // shippingAddress. Any other code shows the server message.
        SupplyAddressBeen supplyAddressBeen = JsonUtils.gson(response.getJson(), SupplyAddressBeen.class);
        if (supplyAddressBeen.getCode() == 2000) {
            CityPickerHelper cityTool = CityPickerHelper.newInstance();
            cityTool.show(mActivity, 2, supplyAddressBeen.getData());
            cityTool.setCallback(text -> shippingAddress.setText(text));
        } else {
            ToastUtils.showCenterToast(baseActivity, supplyAddressBeen.getMsg());
        }
    }
    
    private void onClassifyResponse(BaseResponse response) {
        // The category list opens only when the request succeeds with at least one category.
        // Otherwise nothing visible happens.
        if (response.getStatusCode()==2000){
            ClassifyBean classifyBean = JsonUtils.gson(response.getJson(), ClassifyBean.class);
            ArrayList<ClassifyBean.DataBean> data = classifyBean.getData();
            if (data != null && data.size()>0){
                Bundle bundle = new Bundle();
                bundle.putSerializable("classify",data);
                startIntent(ClassifyListActivity.class,bundle);
            }
        }
    }
    
    /**
     * description：提交表单信息，
     * 判断参数的完整性和准确性
     */
    public final void submitForm() {
        // Checks run in this order: name, category, minimum price, the minimum–maximum comparison,
        // source, detailed address, contact, phone and details. The first failure shows a toast
        // and returns. A field holding only spaces is not empty and passes.
        if ("".equals(supplyreAddName.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入商品名称");
            return;
        } else if ("".equals(supplyre_add_classify.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请选择商品分类");
            return;
        }
        // Pictures are optional and are joined with commas. For example, [a, b] becomes "a,b", and
        // no pictures gives "".
        StringBuilder stringBuilder = new StringBuilder();
        //选择的照片
        if (uploadedPics.size() > 0) {
            for (int i = 0; i < uploadedPics.size(); i++) {
                stringBuilder.append(uploadedPics.get(i));
                if (i < uploadedPics.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        //单价
        if ("".equals(supplyreMin.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入商品价格");
            return;
        } else if (!"".equals(supplyreMin.getText().toString()) && !"".equals(supplyreMax.getText().toString())) {
            // Both prices are compared as doubles only when both are filled. For example, min 10
            // with max 8 is rejected, while equal prices pass. An empty maximum skips this check
            // and is sent as "". Text that is not a number, such as a lone ".", is rejected.
            try {
                if (Double.parseDouble(supplyreMin.getText().toString()) > Double.parseDouble(supplyreMax.getText().toString())) {
                    ToastUtils.showCenterToast(baseActivity, "最低价不得高于最高价");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showCenterToast(baseActivity, "请输入正确的商品价格");
                return;
            }
        }
        if ("".equals(shippingAddress.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请选择货源地");
            return;
        } else if ("".equals(detailedAddress.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入详细地址");
            return;
        } else if ("".equals(supplyreUser.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入联系人");
            return;
        } else if ("".equals(supplyrePhone.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入联系人电话");
            return;
        } else if ("".equals(detailedInformation.getText().toString())) {
            ToastUtils.showCenterToast(baseActivity, "请输入详细信息");
            return;
        }
        
        // The stored user info supplies parkId and companyId in both branches.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        //请求参数
        HashMap maps = new HashMap<>();
        // A null supplyId means a new listing. The edit branch differs in two ways: memberId comes
        // from the contact id instead of the user id, and supplyId is added.
        if (supplyId == null) { //新增发布
            maps.put("token", PreContants.getToken(baseActivity));
            maps.put("type", PreContants.getAccountType(baseActivity) + "");
            maps.put("parkId", userInfo.getParkId() + "");
            maps.put("companyId", userInfo.getEnterpriseId() + "");
            maps.put("memberId", PreContants.getUserId(baseActivity) + "");
            maps.put("title", supplyreAddName.getText().toString());
            maps.put("price", supplyreMin.getText().toString());
            maps.put("source", shippingAddress.getText().toString());
            maps.put("address", detailedAddress.getText().toString());
            maps.put("contacts", supplyreUser.getText().toString());
            maps.put("tel", supplyrePhone.getText().toString());
            maps.put("content", detailedInformation.getText().toString());
            maps.put("maxPrice", supplyreMax.getText().toString());
            maps.put("pic", stringBuilder.toString());
            maps.put("categoryId",categoryId);
        } else {  //编辑后保存
            maps.put("token", PreContants.getToken(baseActivity));
            maps.put("type", PreContants.getAccountType(baseActivity) + "");
            maps.put("parkId", userInfo.getParkId() + "");
            maps.put("companyId", userInfo.getEnterpriseId() + "");
            maps.put("memberId", userInfo.getContactId() + "");
            maps.put("title", supplyreAddName.getText().toString());
            maps.put("price", supplyreMin.getText().toString());
            maps.put("source", shippingAddress.getText().toString());
            maps.put("address", detailedAddress.getText().toString());
            maps.put("contacts", supplyreUser.getText().toString());
            maps.put("tel", supplyrePhone.getText().toString());
            maps.put("content", detailedInformation.getText().toString());
            maps.put("maxPrice", supplyreMax.getText().toString());
            maps.put("pic", stringBuilder.toString());
            maps.put("supplyId", supplyId);
            maps.put("categoryId",categoryId);
        }
        
        // New and edited listings are both posted to the same endpoint. Only the map contents
        // differ.
        NetUtils.Load().setUrl("ztd/supplyEdit").setCallBack(response ->
                onSubmitResponse(response)).postJson(mActivity, maps);
    }
    
    private void onSubmitResponse(BaseResponse response) {
        // Code 2000 shows the server message, returns RESULT_OK with the original intent and
        // finishes. The refresh flag is still written after finish(), because finish does not end
        // this method.
        SuccessFileBeen successFileBeen = JsonUtils.gson(response.getJson(), SuccessFileBeen.class);
        if (successFileBeen.getCode() == 2000) {
            ToastUtils.showCenterToast(baseActivity, successFileBeen.getMsg());
            setResult(RESULT_OK, getIntent());
            finish();
            //我的供求-商品
            SharedPrefs.getInstance(mActivity).putBoolean("isSupplyMyRefresh", true);
        } else {
            // On failure the form stays open with its contents intact, so the user can correct and
            // resubmit.
            ToastUtils.showCenterToast(baseActivity, successFileBeen.getMsg());
        }
    }
    
    @Override
    public void onFailure(String errMsg) {
        
    }
}
