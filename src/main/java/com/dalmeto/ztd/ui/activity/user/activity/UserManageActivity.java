/*
 * Manages an enterprise's contact list. It shows the contacts in a RecyclerView from cached user
 * info and opens a bottom menu per contact to set that contact as default or delete it. Setting a
 * default posts a contact update, then reloads the enterprise record to refresh the list. Deleting
 * first asks, in a second bottom dialog, whether another contact or the enterprise itself takes
 * over; picking one posts an invitation record naming both, and on success the contact is dropped
 * locally. userData, selectedContactId and dialog are shared across these steps, so the transfer
 * dialog must be shown before a pick is handled. onStart and onStop bracket a visit for a tracking
 * event sent to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.user.adapter.UserManageAdapter;
import com.dalmeto.ztd.ui.activity.user.adapter.UserManageDialogAdapter;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;
import app.log.ScreenUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import java.util.ArrayList;

public class UserManageActivity extends ToolbarActivity implements UserManageAdapter.OnInviteListener, UserManageDialogAdapter.OnItemSelectListener {
    @BindView(R.id.usermanage_lv)
    public RecyclerView usermanageLv;
    @BindView(R.id.usermanage_add)
    public TextView usermanageAdd;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    /**
     * Main list adapter. It is created only in initContactList, which initialize calls only when
     * the cached contact list is non-null.
     */
    public UserManageAdapter adapter;
    /**
     * The transfer dialog, kept so onContactDeleted can close it after a successful request.
     */
    public Dialog dialog;
    /**
     * Working copy of the user's data; positions from the list adapter index into its contact
     * list.
     */
    public InfoBean.DataBean userData;
    // 选中的联系人ID（原联系人）
    public String selectedContactId;
    // 记录操作时间
    public String operaTime;

    @OnClick(R.id.usermanage_add)
    public void onClick() {
        startIntent(UserSearchActivity.class);
    }

    @Override
    public void onFailure(final String error) {

    }

    /**
     * Parses the response into InfoBean. When it has data, userData is replaced and the list is
     * reset with the fresh contacts; any other status or an empty payload leaves the list as it
     * was.
     */
    private void onUserInfoLoaded(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            InfoBean object = JsonUtils.gson(baseResponse.getJson(), InfoBean.class);
            if (object != null && object.getData() != null) {
                userData = null;
                userData = object.getData();
                adapter.setData(userData.getContactList(), true);
            }
        }
    }

    /**
     * 初始化数据
     */
    public final void initContactList() {
        adapter = new UserManageAdapter(baseActivity);
        adapter.setListener(this);
        usermanageLv.setLayoutManager(new LinearLayoutManager(this));
        usermanageLv.setAdapter(adapter);
    }

    public final void showTransferDialog(final int position) {
        // 获取当前用户要删除的原联系人ID
        selectedContactId = userData.getContactList().get(position).getSysId();
        // Candidates are the cached contacts minus the one being removed, plus an entry built from
        // the enterprise's name, logo and id, appended last. Contacts [A, B, C] with B at position
        // 1 give [A, C, enterprise].
        final ArrayList<InfoBean.DataBean.ContactListBean> contactList = PreContants.getUserInfo(this).getContactList();
        contactList.remove(position);
        InfoBean.DataBean.ContactListBean contactListBean = new InfoBean.DataBean.ContactListBean();
        contactListBean.setContactName(userData.getEnterpriseName());
        contactListBean.setContactHead(userData.getEnterpriseLogo());
        contactListBean.setSysId(userData.getEnterpriseId());
        contactList.add(contactListBean);

        dialog = new Dialog(this, R.style.BottomDialogStyle);
        final View diaView = LayoutInflater.from(this).inflate(R.layout.dialog_usermangedele, null);
        RecyclerView dialogRl = diaView.findViewById(R.id.dialogdele_rl);
        // This local adapter shadows the field, so the next calls configure the dialog's list and
        // register this activity for onItemSelected, leaving the main list untouched.
        final UserManageDialogAdapter adapter = new UserManageDialogAdapter(baseActivity);
        dialogRl.setLayoutManager(new LinearLayoutManager(this));
        dialogRl.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setData(contactList, true);
        TextView dialogCancel = diaView.findViewById(R.id.dialogdele_cancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(diaView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is set to the full screen width and gravity to bottom, so the dialog spans the
        // bottom edge.
        wl.width = DensityUtils.getScreenWidth(this);
        window.setAttributes(wl);
        // The listener stays registered and reruns on each layout pass, capping the height at 77%
        // of screen height. On a 2000 px screen the cap is 1540, so a measured 1800 becomes 1540
        // and 900 is kept.
        diaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = diaView.getLayoutParams();
                final int measuredHeight = diaView.getMeasuredHeight();
                if (measuredHeight > (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77)) {
                    params.height = (int) (ScreenUtils.getScreenHeight(baseActivity) * 0.77);
                } else {
                    params.height = measuredHeight;
                }

                diaView.setLayoutParams(params);
            }
        });
        dialog.show();
    }

    /**
     * 重新加载用户数据
     *
     * @param position 位置
     */
    public final void reloadUserInfo(int position) {
        NetUtils.Load().setUrl("ztd/enterprise/select")
                .isShow(false).setNetData("sysId", userData.getEnterpriseId()).setCallBack(response -> onUserInfoLoaded(response)).postJson(mActivity);
    }

    /**
     * 显示联系人操作对话框
     */
    public final void showContactMenu(final int position) {
        final Dialog contactMenu = new Dialog(this, R.style.BottomDialogStyle);
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_usermanage, null);
        TextView nameTv = view.findViewById(R.id.usermanage_name);
        nameTv.setText(userData.getContactList().get(position).getContactName());
        LinearLayout defLl = view.findViewById(R.id.usermanage_defult);
        LinearLayout deleLl = view.findViewById(R.id.usermanage_dele);
        LinearLayout canLl = view.findViewById(R.id.usermanage_cancel);
        // The default contact's row is disabled and shown in blue. The cast assumes the row's
        // first child is a TextView.
        if (userData.getContactList().get(position).getIsDefault()) {
            defLl.setEnabled(false);
            TextView defTv = (TextView) defLl.getChildAt(0);
            defTv.setTextColor(getResources().getColor(R.color.bg_blue));
            defTv.setText("已为默认联系人");
        } else {
            defLl.setEnabled(true);
            TextView defTv = (TextView) defLl.getChildAt(0);
            defTv.setTextColor(getResources().getColor(R.color.font_black));
            defTv.setText("设为默认联系人");
        }
        // Tapping outside does not close the menu; each of its three rows cancels it.
        contactMenu.setCanceledOnTouchOutside(false);
        defLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                contactMenu.cancel();
                setDefaultContact(position);
            }
        });
        deleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A default contact can be removed only when it is the sole contact; with two or
                // more contacts, the user must move the default first. The menu closes either way.
                if (userData.getContactList().get(position).getIsDefault() && userData.getContactList().size() > 1) {
                    ToastUtils.showCenterToast(mActivity, "默认联系人不能被删除， 请变更默认联系人后再试");
                } else {
                    showTransferDialog(position);
                }
                contactMenu.cancel();
            }
        });
        canLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                contactMenu.cancel();
            }
        });
        contactMenu.setContentView(view);
        Window window = contactMenu.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DensityUtils.getScreenWidth(this);
        window.setAttributes(wl);
        contactMenu.show();
    }

    /**
     * 调用更换默认联系人的接口
     */
    public final void setDefaultContact(final int position) {
        // Does nothing when userData is null. The already-default check repeats, in code, what the
        // disabled menu row already prevents.
        if (userData != null) {
            // 当前联系人已设为默认联系人
            if (userData.getContactList().get(position).getIsDefault()) {
                ToastUtils.showCenterToast(mActivity, "此人已设为默认联系人");
            } else {
                // 可以设为默认联系人
                NetUtils.Load().setUrl("ztd/contact/update").setNetData("contactId", userData.getContactList().get(position).getSysId())
                        .setNetData("isDefault", 1).setCallBack(response -> onDefaultSetResponse(position, response)).postJson(mActivity);
            }
        }
    }

    /**
     * On status 2000 the enterprise record is re-fetched, so every contact's default flag is
     * refreshed from the server. Otherwise the server message is shown.
     */
    private void onDefaultSetResponse(final int position, BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            reloadUserInfo(position);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    @Override
    public int contentViewID() {
        // The layout depends only on whether the cached contact list is null; an empty but
        // non-null list still gets the list layout.
        InfoBean.DataBean data = PreContants.getUserInfo(mActivity);
        if (data.getContactList() == null) {
            return R.layout.atv_usermangenull;
        } else {
            return R.layout.atv_usermange;
        }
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initialize(Bundle bundle) {
        titleBar.setTitle("人员管理");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setBarColor(R.color.white);
        emptyView.setEmptyText("您还没有添加企业联系人");
        emptyView.setSubtitle("添加联系人，企业更省心");
        emptyView.setEmptyImage(R.drawable.ic_usermange_null);
        emptyView.setTopMargin(60);
        MessageHelper.refreshUserInfo(mActivity);
        userData = PreContants.getUserInfo(mActivity);
        ArrayList<InfoBean.DataBean.ContactListBean> contactList = userData.getContactList();
        // With no contact list, no adapter is created and the RecyclerView is left unset.
        if (contactList != null) {
            initContactList();
            adapter.setData(contactList, true);
        }
    }

    @Override
    public void onItemSelected(final int position, final InfoBean.DataBean.ContactListBean contactListBean) {

        // The invitation links the picked target (userId) to the contact being removed (threeId,
        // set in showTransferDialog) with type "3". userType is "0" when the picked entry has no
        // phone number and "1" otherwise.
        NetUtils.Load().setUrl("ztd/sendInvitation/insert")
                .isShow(false).setNetData("userId", contactListBean.getSysId())
                .setNetData("threeId", selectedContactId).setNetData("type", "3")
                .setNetData("userType", contactListBean.getPhoneNum() == null ? "0" : "1")
                .setCallBack(response -> onContactDeleted(response)).postJson(mActivity);

    }

    private void onContactDeleted(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // Only on success: entries whose id equals selectedContactId are removed from
            // userData's list, the list is reset and the transfer dialog is closed. On failure the
            // dialog stays open with no message.
            for (int i = 0; i < userData.getContactList().size(); ++i) {
                if (selectedContactId.equals(userData.getContactList().get(i).getSysId())) {
                    userData.getContactList().remove(i);
                }
            }
            adapter.setData(userData.getContactList(), true);
            dialog.cancel();
        }
    }

    @Override
    public void onInvite(final int position) {
        showContactMenu(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty view shows when the contact list is null or has no entries, and hides
        // otherwise.
        if (userData.getContactList() != null && userData.getContactList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records when the page became visible; onStop reports this value, so it reflects the
        // latest start, not the first creation.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // 埋点数据
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        // The tracking bundle carries a fixed module id, the class's simple name as the page,
        // operation "1", the start time and the page name. The service is started before
        // super.onStop runs.
        Bundle bundle = new Bundle();
        //模块id
        bundle.putString("moduleId", "be8a322b72eb4beb9f9e009d41d59534");
        //页面Url
        bundle.putString("PageUrl", getClass().getSimpleName());
        //操作方式
        bundle.putString("Operation", "1");
        // 操作时间
        bundle.putString("OperaTime", operaTime);
        // 页面名称
        bundle.putString("PageName", "人员管理列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

}
