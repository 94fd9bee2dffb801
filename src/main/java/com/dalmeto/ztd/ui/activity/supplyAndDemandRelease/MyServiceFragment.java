/*
 * Shows and edits the user's own service details: a grid of keywords plus the enterprise address
 * and phone number. On first load it fetches the enterprise list filtered by the user's enterprise
 * name and fills the keywords, address and phone from the first result. Address and phone are
 * edited inline through a pen icon and a save button, and keywords through a popup. Each save
 * posts one field with an edit type, then on success reloads the list and posts an EventBus event.
 * The visit timed from resume is reported to KeepLifeService on pause.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import listener.OnItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CompanyListBean;
import com.dalmeto.ztd.bean.release.MyServiceBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.EditPop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui2.EditTagAdapter;
import fragment.LazyLoadFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyServiceFragment extends LazyLoadFragment implements OnItemClickListener<String> {

    @BindView(R.id.list_service)
    RecyclerView listService;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_save_tel)
    TextView tvSaveTel;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    /**
     * Tags split from the comma-joined keyword string; this is the list the grid adapter shows,
     * rebuilt on each successful load.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    private EditTagAdapter adapter;

    /**
     * Built from the first enterprise of the latest load that returned any; left unchanged when a
     * load returns none.
     */
    private MyServiceBean serviceBean;
    /**
     * Formatted time of the last onResume, sent as the visit time when the fragment pauses.
     */
    private String resumeTime;

    /**
     * Every call returns the same fragment, created when SingletonHolder is first initialized.
     */
    public static MyServiceFragment getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.frag_my_service;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onFirstLoad() {
        adapter = new EditTagAdapter(mActivity);
        listService.setLayoutManager(new GridLayoutManager(mActivity, 3));
        listService.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        address.setEnabled(false);//设置不可
        // Both fields stay locked until their pen icon is tapped.
        tel.setEnabled(false);
        loadCompanyList();
    }

    @OnClick({R.id.iv_address, R.id.iv_tel, R.id.tv_save_address, R.id.tv_save_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            // A pen icon puts its field into edit mode: the icon hides, the outline background and
            // save button show, and the field accepts input.
            case R.id.iv_address:
                ivAddress.setVisibility(View.GONE);
                llAddress.setBackgroundResource(R.drawable.bg_btn_stock);
                tvSaveAddress.setVisibility(View.VISIBLE);
                address.setEnabled(true);
                break;

            case R.id.iv_tel:
                ivTel.setVisibility(View.GONE);
                llTel.setBackgroundResource(R.drawable.bg_btn_stock);
                tvSaveTel.setVisibility(View.VISIBLE);
                tel.setEnabled(true);
                break;

            // Saving reverses edit mode and posts the trimmed text; edit type 1 marks the address,
            // 2 the phone and 0 the keywords.
            case R.id.tv_save_address:
                ivAddress.setVisibility(View.VISIBLE);
                llAddress.setBackgroundResource(R.drawable.input_bg_gray);
                tvSaveAddress.setVisibility(View.GONE);
                postServiceEdit(address.getText().toString().trim(), "1");
                address.setEnabled(false);
                break;

            case R.id.tv_save_tel:
                ivTel.setVisibility(View.VISIBLE);
                llTel.setBackgroundResource(R.drawable.input_bg_gray);
                tvSaveTel.setVisibility(View.GONE);
                postServiceEdit(tel.getText().toString().trim(), "2");
                tel.setEnabled(false);
                break;
        }
    }


    @Override
    public void onPause() {
        // Reports the visit to KeepLifeService with the page name and the time stamped in
        // onResume, before the base pause runs.
        Intent keepLifeService = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "5e432086feeb4ec0a30bf88f469c35ce");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", resumeTime);
        bundle.putString("PageName", "供需发布-我的服务");
        keepLifeService.putExtras(bundle);
        mActivity.startService(keepLifeService);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Stamped on each resume, so every pause reports the start of the current visit.
        resumeTime = DateUtils.formatDateTime(System.currentTimeMillis());

        super.onResume();
    }

    /**
     * 保存关键信息
     */
    private void postServiceEdit(String name, String type) {
        // Sends one edited field together with the user id; the reply is handled in the callback.
        NetUtils.Load().setUrl("ztd/editMyService")
                .setNetData("editStr", name)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("editType", type)
                .setCallBack(response -> {
                    handleSaveResponse(response);
                }).postJson(mActivity);
    }

    private void handleSaveResponse(BaseResponse response) {
        // A status of 2000 counts as success: the list is reloaded so the fields and keywords show
        // the saved values, and an event with code 1123 goes to EventBus subscribers. Other codes
        // only toast the server message and leave the fields as typed.
        if (response.getStatusCode() == 2000) {
            loadCompanyList();

            EventBus.getDefault().post(new BaseMsgEvent<>(null, 1123));

        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void loadCompanyList() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Requests page 1 with index 100, filtered by the user's enterprise name; only the first
        // returned enterprise is used.
        paramMap.put("page", 1);
        paramMap.put("index", 100);
        paramMap.put("enterpriseName", PreContants.getUserInfo(mActivity).getEnterpriseName());

        NetUtils.Load()
                .setUrl("ztd/enterpriseList")
                .setCallBack(response -> {
                    handleCompanyListResponse(response);
                }).postJson(getActivity(), paramMap);

    }

    private void handleCompanyListResponse(BaseResponse response) {
        // On failure the keyword grid and the fields keep their previous content.
        if (response.getStatusCode() != 2000) {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
            return;
        }
        // Cleared before parsing, so a reply with no enterprise empties the grid while the address
        // and phone keep their old text.
        keywords.clear();
        CompanyListBean companyListBean = JsonUtils.gson(response.getJson(), CompanyListBean.class);

        if (companyListBean != null && companyListBean.getData() != null && companyListBean.getData().size() > 0) {
            CompanyListBean.DataBean data = companyListBean.getData().get(0);
            serviceBean = new MyServiceBean();
            serviceBean.setAddress(data.getAddress());
            serviceBean.setKeyword(data.getKeyword());
            serviceBean.setPhoneNum(data.getPhone());
            if (serviceBean != null) {
                if (!TextUtils.isEmpty(serviceBean.getKeyword())) {
                    // A keyword string "a,b,c" gives three tags; an empty or null string adds
                    // none.
                    Collections.addAll(keywords, serviceBean.getKeyword().split(","));
                }
                address.setText(serviceBean.getAddress());
                tel.setText(serviceBean.getPhoneNum());
            }
        }
        adapter.setData(keywords, true);
    }

    @Override
    public void onItemClick(String item, int position) {
        // Taps on an empty tag do nothing. Any other tag opens a popup holding the whole keyword
        // string, not just the tapped word.
        if (!TextUtils.isEmpty(item)) {
            EditPop pop = EditPop.create();
            pop.setTitleText("关键词维护");
            pop.setHint("输入关键词，多个关键词请用英文“,”隔开");
            pop.setContentText(serviceBean != null && serviceBean.getKeyword() != null && serviceBean.getKeyword().length() > 0 ?
                    serviceBean.getKeyword() : "");
            pop.setOkText("确定");
            pop.setQuitText("取消");
            pop.withGravity(Gravity.CENTER);
            pop.withType(3);
            pop.setListener(new EditPop.EditActionListener() {
                @Override
                public void onCancel(EditPop dialog, EditText editText) {
                    // Cancel reloads the list, so the grid again shows the stored keywords.
                    dialog.dismiss();
                    loadCompanyList();
                }

                @Override
                public void onConfirm(EditPop dialog, EditText editText) {
                    String editKeyword = editText.getText().toString().trim();
                    //中文逗号处理
                    if (!TextUtils.isEmpty(editKeyword)) {
                        // Full-width commas become ASCII ones and one trailing comma is dropped:
                        // "a，b，" becomes "a,b," and then "a,b", while "a,," keeps one comma.
                        editKeyword = editKeyword.replaceAll("，", ",");
                        if (editKeyword.endsWith(",")) {
                            editKeyword = editKeyword.substring(0, editKeyword.length() - 1);
                        }
                    } else {
                        // Blank input is still posted, as an empty string.
                        editKeyword = "";
                    }
                    // Posted as edit type 0; the grid refreshes once the save succeeds.
                    postServiceEdit(editKeyword, "0");
                    dialog.dismiss();
                }
            });
            pop.showIn(getActivity());
        }
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    /**
     * Holds the one shared instance, which Java initializes on first use of this class.
     */
    public static class SingletonHolder {
        public static final MyServiceFragment INSTANCE = new MyServiceFragment();

        public static MyServiceFragment getInstance() {
            return INSTANCE;
        }
    }
}
