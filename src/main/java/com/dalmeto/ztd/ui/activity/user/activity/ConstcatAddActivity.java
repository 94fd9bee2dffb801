/*
 * Form for creating a contact, or for editing one passed in as "info". It validates name,
 * position, phone and password, then posts to the insert or update endpoint. initialize picks the
 * mode. In edit mode it fills the fields, locks the name, and puts eight asterisks into both
 * password boxes as a marker for an unchanged password; the focus handlers clear that marker once
 * the user starts typing. The position arrives from JobTitleActivity as event 9999. saveContact
 * stops at the first failed check. After a successful update it posts event 1212 with the phone
 * before finishing.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.widget.ByteLengthTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class ConstcatAddActivity extends ToolbarActivity {

    @BindView(R.id.et_contact_name)
    public EditText etContactName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_tel)
    public EditText etTel;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText etPwdConfirm;
    @BindView(R.id.my_switch)
    public SwitchCompat mySwitch;

    @Override
    public int contentViewID() {
        return R.layout.activity_constcat_add;
    }

    @Override
    public void onFailure(String message) {

    }
    @Override
    public int getColor() {
        return android.R.color.white;
    }

    /**
     * Null means create mode. A non-null value is the contact being edited and supplies contactId
     * for the update.
     */
    public InfoBean.DataBean contactData;

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Requires launch extras: both reads call getExtras() without a null check.
        contactData = (InfoBean.DataBean) getIntent().getExtras().getSerializable("info");
        boolean isFirst = getIntent().getExtras().getBoolean("isFirst", false);
        titleBar.setTitle("添加联系人");
        titleBar.setLeftIcon(R.drawable.ic_back_black);
        titleBar.setRightText("完成");
        titleBar.setBarColor(R.color.white);
        titleBar.setRightTextColor(R.color.white);
        titleBar.setRightBackground(R.drawable.bg_btn);
        titleBar.setRightClickListener(v -> onSaveClick(v));
        if (contactData != null) {
            titleBar.setTitle("信息填写");
            etContactName.setText(contactData.getContactName());
            etTel.setText(contactData.getPhoneNum());
            // The asterisk string is a marker, not the password. saveContact skips format checks
            // for it and flags passWord false in the update.
            etPwd.setText("********");
            etPwdConfirm.setText("********");
            tvTitle.setText(contactData.getPosition());
            etContactName.setEnabled(false);
            mySwitch.setChecked(contactData.isDefault());
            // A contact that is already default keeps the switch on and locked.
            if (contactData.isDefault()) {
                mySwitch.setEnabled(false);
            }
        }
        // isFirst forces the switch on and locked, whatever the edit-mode code above set.
        if (isFirst){
            mySwitch.setChecked(true);
            mySwitch.setEnabled(false);
        }
        etContactName.addTextChangedListener(new ByteLengthTextWatcher(20, etContactName));
        etPwd.setOnFocusChangeListener((v,hasFocus)-> onPwdFocusChanged(v,hasFocus));

        etPwdConfirm.setOnFocusChangeListener((v,hasFocus)-> onPwdConfirmFocusChanged(v,hasFocus));
    }

    @OnClick(R.id.tv_title)
    public void onClick() {
        startIntent(JobTitleActivity.class);
    }

    @Override
    public void onMessageEvent(BaseMsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        // Event 9999 carries the chosen position. nullToEmpty turns a null bean into empty text,
        // which saveContact then rejects as a missing position.
        if (msgEvent.getEventCode() == 9999){
            String position = (String) msgEvent.getBean();
            tvTitle.setText(ValidationUtils.nullToEmpty(position));
        }
    }

    private void onSaveClick(View v) {
        saveContact();
    }

    private void onPwdFocusChanged(View v,boolean hasFocus) {
        // Clearing the marker on focus means typing starts from empty. A box that never gets focus
        // keeps the marker.
        if (hasFocus) {
            if ("********".equals(etPwd.getText().toString())) {
                etPwd.setText("");
            }
        }
    }

    private void onPwdConfirmFocusChanged(View v,boolean hasFocus) {
        if (hasFocus) {
          if ("********".equals(etPwdConfirm.getText().toString())){
              etPwdConfirm.setText("");
          }
        }
    }
    private void handleSaveResponse(BaseResponse responseData) {
        // Insert callback: finishes on 2000, otherwise toasts the server message and stays on the
        // form.
        if (responseData.getStatusCode()==2000){
            finish();
        }else {
            ToastUtils.showCenterToast(baseActivity,responseData.getStatusMsg());
        }
    }

    public final void saveContact() {
        String content_name = etContactName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String confirm_pwd = etPwdConfirm.getText().toString().trim();
        String tel_content = etTel.getText().toString().trim();
        String job_content = tvTitle.getText().toString().trim();
        // Checks run in this order: name, position, phone, password, confirmation, phone format,
        // password formats, then equality. The first failure toasts and returns.
        if (TextUtils.isEmpty(content_name)) {
            ToastUtils.showCenterToast(mActivity,"请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(job_content)) {
            ToastUtils.showCenterToast(mActivity,"请选择职位");
            return;
        }
        if (TextUtils.isEmpty(tel_content)) {
            ToastUtils.showCenterToast(mActivity,"请输入电话");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCenterToast(mActivity, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirm_pwd)) {
            ToastUtils.showCenterToast(mActivity , "请输入确认密码");
            return;
        }
        if (!ValidationUtils.isPhoneNumber(tel_content)) {
            ToastUtils.showCenterToast(mActivity , "请正确输入电话");
            return;
        }
        // Format checks are skipped while the password still holds the marker. Example: both boxes
        // left untouched give equal markers, which pass the equality check. If only one box was
        // cleared, the equality check at the next step stops the save.
        if (!"********".equals(pwd)){
            if (!ValidationUtils.isUsername(pwd)) {
                ToastUtils.showCenterToast(mActivity, "密码格式不符，请重新输入");
                return;
            }else{
                if (!ValidationUtils.isUsername(confirm_pwd)) {
                    ToastUtils.showCenterToast(mActivity, "确认密码格式不符，请重新输入");
                    return;
                }
            }
        }
        if (!pwd.equals(confirm_pwd)) {
            ToastUtils.showCenterToast(mActivity , "输入密码与确认密码不一致");
            return;
        }

        // Create mode sends every field, the switch as 1 or 0, and enterpriseId from
        // PreContants.getUserId.
        if (contactData == null) {
            NetUtils.Load()
                    .setUrl("ztd/contact/insert")
                    .setNetData("userName", content_name)
                    .setNetData("phoneNum", tel_content)
                    .setNetData("position", job_content)
                    .setNetData("passWord", pwd)
                    .setNetData("isDefault", mySwitch.isChecked() ? 1 : 0)
                    .setNetData("enterpriseId", PreContants.getUserId(mActivity))
                    .setCallBack( data -> handleSaveResponse(data))
                    .postJson(baseActivity);
        } else {
            // Update always sends contactId and isDefault. The earlier checks guarantee the name,
            // phone and position flags are true; only passWord's flag can be false, when the
            // marker is still in place.
            NetUtils.Load()
                    .setUrl("ztd/contact/update")
                    .setNetData("contactId", contactData.getContactId())
                    .setNetData("userName", content_name, !TextUtils.isEmpty(content_name))
                    .setNetData("phoneNum", tel_content, !TextUtils.isEmpty(tel_content))
                    .setNetData("position", job_content, !TextUtils.isEmpty(job_content))
                    .setNetData("passWord", pwd, !"********".equals(pwd))
                    .setNetData("isDefault", mySwitch.isChecked() ? 1 : 0)
                    .setCallBack( response ->handleUpdateResponse(tel_content,response))
                    .postJson(baseActivity);
        }
    }

    /**
     * On success this posts event 1212 with the phone so ConstactDetailActivity dials the new
     * number. Failures show the server message, as insert does.
     */
    private void handleUpdateResponse(String tel_content, BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            EventBus.getDefault().post(new BaseMsgEvent<String>(tel_content, 1212));
            finish();
        } else {
            ToastUtils.showCenterToast(baseActivity, response.getStatusMsg());
        }
    }

}
