/*
 * Shows one contact's details, loaded from the server by sysId, and lets the user dial, edit, set
 * as default or delete that contact. Every onResume calls loadContact, whose callback
 * onContactLoaded stores the result in contactData and fills the avatar, name, position, phone and
 * default badge. The popup actions read contactData. The popup built by showMorePopup is kept in
 * popupWindow, and each of its action handlers dismisses it. Set-default and delete post to the
 * server, then reload or finish on status 2000. The dialled number comes from the bundle at
 * startup and can be replaced by event 1212.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.pop.CustomizePop;
import com.dalmeto.ztd.ui.pop.NoticePop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.AvatarDrawable;
import app.ui.AvatarUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import permission.PermissionAnnotation;

import app.binding.ContactOperateBinding;

import app.log.ScreenUtils;

import com.gyf.immersionbar.ImmersionBar;

import com.dalmeto.lib.framework.base.BasePop;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class ConstactDetailActivity extends BaseErrorActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_operating)
    public ImageView ivOperating;
    @BindView(R.id.rl_top)
    public View rlTop;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.contact_name)
    public TextView contactName;
    @BindView(R.id.contact_title)
    public TextView contactTitle;
    @BindView(R.id.is_defalut)
    public RelativeLayout isDefalut;
    @BindView(R.id.contact_phone)
    public TextView contactPhone;
    @BindView(R.id.mine_setup_ll)
    public CardView mineSetupLl;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.btn_call)
    public FrameLayout btnCall;
    /**
     * Holds the popup most recently built by showMorePopup. The popup action handlers dismiss
     * through this field, so they can only run after showMorePopup has assigned it.
     */
    public PopupWindow popupWindow;

    @Override
    public int contentViewID() {
        return R.layout.activity_constact_detail;
    }

    @Override
    public void onFailure(String message) {

    }
    @Override
    public int getColor() {
        return 0;
    }

    /**
     * Reads phone, count and sysId from the bundle the base class passes in. sysId keys the select
     * request in loadContact, and count decides in exit whether a default contact may reach the
     * delete dialog.
     */
    @Override
    public void getExtraEvent(Bundle savedInstanceState) {
        super.getExtraEvent(savedInstanceState);
        phone = savedInstanceState.getString("phone");
        count = savedInstanceState.getInt("count");
        sysId = savedInstanceState.getString("sysId");
    }

    /**
     * Last contact returned by the select request. It is null until the first successful load;
     * while null, setDefaultContact does nothing and exit only closes the popup.
     */
    public InfoBean.DataBean contactData;
    /**
     * Number used by the dial button. It comes from the bundle, not from contactData, and is
     * overwritten by the string carried in event 1212.
     */
    public String phone;
    public String sysId;
    /**
     * Compared with 1 in exit: a default contact goes to the delete dialog only when count is 1.
     */
    public int count;

    @Override
    public boolean isBindEventBus() {
        // The subscription is what lets onMessageEvent receive event 1212.
        return true;
    }

    @Override
    public boolean isSetSystemBar() {
        return false;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Sets non-dark status bar text through ImmersionBar; isSetSystemBar returns false for
        // this screen.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.statusBarDarkFont(false);
        barHelper.init();
    }

    @OnClick({R.id.iv_back, R.id.iv_operating})
    public void onClick(View view) {
        // Shared handler for the back and more buttons, chosen by view id. Other ids fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_operating:
                showMorePopup();
                break;
        }
    }

    @Override
    public void onMessageEvent(BaseMsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        // Event 1212 carries a replacement phone string in its bean. Other codes reach only the
        // base class.
        if (msgEvent.getEventCode() == 1212) {
            phone = (String) msgEvent.getBean();
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume, before the base call, refreshes the screen when the user
        // returns from the edit screen.
        loadContact();
        super.onResume();
    }

    /**
     * 拨打电话
     */
    @OnClick(R.id.btn_call)
    @PermissionAnnotation(code = 2, value = Manifest.permission.CALL_PHONE)
    public void onClick() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void onContactLoaded(BaseResponse responseData) {
        // Only status 2000 with a non-null data object updates the screen. Otherwise the previous
        // contactData and view contents stay unchanged.
        if (responseData.getStatusCode() == 2000) {
            InfoBean infoBean = JsonUtils.gson(responseData.getJson(), InfoBean.class);
            if (infoBean != null && infoBean.getData() != null) {
                contactData = infoBean.getData();
                // The placeholder is a text avatar of the name's first character. substring(0,
                // min(1, length)) gives an empty string for an empty name instead of throwing,
                // since length 0 gives substring(0, 0).
                AvatarDrawable drawable = AvatarUtils.createTextAvatar(contactData.getContactName().substring(0, Math.min(1, contactData.getContactName().length())),
                        DensityUtils.dp2px(mActivity, 32.0F),
                        DensityUtils.dp2px(mActivity, 75.0F),
                        DensityUtils.dp2px(mActivity, 75.0F),
                        -1);
                // Glide loads the head image URL, shows the text avatar until the image arrives,
                // and crops the image to a circle.
                Glide.with(mActivity).
                        load(contactData.getContactHead()).
                        placeholder(drawable).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(ivAvatar);
                contactName.setText(contactData.getContactName());
                contactTitle.setText(contactData.getPosition());
                contactPhone.setText(contactData.getPhoneNum());
                // GONE hides the default badge without leaving empty space.
                isDefalut.setVisibility(contactData.isDefault() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void handleUpdateResult(BaseResponse responseData) {
        // On 2000 it reloads, so the badge and contactData pick up the new default; otherwise it
        // toasts the server's message.
        if (responseData.getStatusCode() == 2000) {
            loadContact();
        } else {
            ToastUtils.showCenterToast(mActivity, responseData.getStatusMsg());
        }
    }

    private void onSetDefaultClick(View v) {
        setDefaultContact();
        // Dismissal happens right after the request is sent; the response arrives later through
        // handleUpdateResult.
        popupWindow.dismiss();
    }

    private void onEditClick(View v) {
        startEditActivity();
    }

    private void onMoreClick(View v) {
        exit();
    }

    /**
     * Passes the loaded contact as "info" with isFirst false. The add screen then opens in edit
     * mode, and its default switch stays editable unless the contact is already default.
     */
    public final void startEditActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", contactData);
        bundle.putBoolean("isFirst", false);
        startIntent(ConstcatAddActivity.class, bundle);
        popupWindow.dismiss();
    }

    public final void loadContact() {
        // Posts sysId to the select endpoint with isShow(false), so no loading indicator appears
        // on the repeated resume reloads.
        NetUtils.Load()
                .setUrl("ztd/contact/select")
                .isShow(false)
                .setNetData("sysId", sysId)
                .setCallBack(this::onContactLoaded)
                .postJson(mActivity);
    }

    public final void setDefaultContact() {
        if (contactData != null) {
            // A contact that is already default only gets a toast. Otherwise the request sends
            // isDefault 1 for this contactId.
            if (contactData.isDefault()) {
                ToastUtils.showCenterToast(mActivity,"此人已设为默认联系人");
                return;
            }
            NetUtils.Load()
                    .setUrl("ztd/contact/update")
                    .setNetData("contactId", contactData.getContactId())
                    .setNetData("isDefault", 1)
                    .setCallBack(this::handleUpdateResult)
                    .postJson(mActivity);
        }
    }

    /**
     * Asks for confirmation in a centred CustomizePop. Confirming posts contactId to the delete
     * endpoint, and the screen closes only on status 2000; any other status leaves the screen open
     * with no message. Cancel does nothing.
     */
    public final void showDeleteDialog() {
        CustomizePop dialog = new CustomizePop("确定要注销此账号？", "否", "是", "注销帐号",
                R.drawable.bg_border_gray_big, R.color.white,
                R.drawable.bg_corner_orange_big, R.color.white);
        dialog.setType(3);
        dialog.setGravity(Gravity.CENTER);
        dialog.setListener(new CustomizePop.ConfirmListener() {
            @Override
            public void onConfirm() {
                NetUtils.Load()
                        .setUrl("ztd/contact/delete")
                        .setNetData("contactId", contactData.getContactId())
                        .setCallBack(response -> handleDeleteResponse(response))
                        .postJson(mActivity);
            }

            private void handleDeleteResponse(BaseResponse data) {
                if (data.getStatusCode() == 2000) {
                    finish();
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    public final void showMorePopup() {
        // The menu is inflated again on each call. measure(0, 0) uses unspecified specs so
        // getMeasuredWidth is known before the popup is shown.
        ContactOperateBinding operateBinding = ContactOperateBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(operateBinding.getRoot(), WRAP_CONTENT, WRAP_CONTENT);
        operateBinding.getRoot().measure(0, 0);
        // Outside touches and focus let a tap outside the popup, or the back key, close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        operateBinding.setDefault.setOnClickListener(v -> onSetDefaultClick(v));
        operateBinding.edit.setOnClickListener(v -> onEditClick(v));
        operateBinding.exit.setOnClickListener(v -> onMoreClick(v));

        // 获取屏幕宽度
        int width = ScreenUtils.getScreenWidth(this);

        // 显示在组件右侧，并与右边沿对齐
        popupWindow.showAsDropDown(rl, width - popupWindow.getContentView().getMeasuredWidth() - getResources().getDimensionPixelOffset(R.dimen.dp_20), -getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    /**
     * A non-default contact always gets the delete dialog. A default contact gets it only when
     * count is 1; otherwise a notice asks the user to move the default tag first. The popup is
     * dismissed in every branch.
     */
    public final void exit() {
        if (contactData == null) {
            popupWindow.dismiss();
            return;
        }
        if (!contactData.isDefault()){
            showDeleteDialog();
        }else {
            if (count == 1){
                showDeleteDialog();
            }else {
                NoticePop dialog = NoticePop.newInstance();
                dialog.setTitle("提示");
                dialog.setMessage("该用户为默认联系人，请变更“默认联系人”的标签归属后，再次尝试");
                dialog.setButtonText("确定");
                dialog.withGravity(Gravity.CENTER);
                dialog.withType(3);
                dialog.setListener(BasePop::dismiss);
                dialog.showTips(mActivity);
            }
        }
        popupWindow.dismiss();
    }
}
