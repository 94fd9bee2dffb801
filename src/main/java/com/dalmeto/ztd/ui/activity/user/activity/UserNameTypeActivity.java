/*
 * Shows the state of a name-change application and lets the user cancel or restart it. initialize
 * queries the application either by a sysId from the launching extras or by the current enterprise
 * with applyType 2. handleSelectResponse fills the name, time and picture views and keeps the
 * record's sysId in applySysId. The toolbar's right icon fetches the enter status and, for status
 * 0 or 2, opens a popup whose single action sends a cancel request for applySysId; for status 2 it
 * also opens UserNamePicActivity.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.BaseApp;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.user.UserNameTypeBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import androidx.core.content.ContextCompat;

import app.ui.MessageHelper;
import app.ui.ParkChecker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import permission.PermissionAnnotation;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;

public class UserNameTypeActivity extends ToolbarActivity {
    @BindView(R.id.usernametype_title)
    public TextView usernametypeTitle;
    @BindView(R.id.usernametype_content)
    public TextView usernametypeContent;
    @BindView(R.id.usernametype_uptime)
    public TextView usernametypeUptime;
    @BindView(R.id.usernametype_time)
    public TextView usernametypeTime;
    @BindView(R.id.usernametype_name)
    public TextView usernametypeName;
    @BindView(R.id.usernametype_namechange)
    public TextView usernametypeNamechange;
    @BindView(R.id.usernametype_pic)
    public ImageView usernametypePic;

    /**
     * Set from the launching extras in getExtraEvent. A null or empty value means the query goes
     * by enterprise instead.
     */
    public String sysId;
    /**
     * Filled only after a successful select reply. The popup's cancel request is skipped while it
     * is null.
     */
    public String applySysId;
    public String phoneNumber;

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("名字变更");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setRightIcon(R.drawable.icrightm);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "0" offers cancellation (popup type 1) and "2" offers re-application
                // (type 2). Any other status opens no popup.
                ParkChecker.fetchEnterStatus(mActivity, (ztdStatus, ztdReason) -> {
                    if ("0".equals(ztdStatus)) {
                        showPopup(view,1);
                    } else if ("2".equals(ztdStatus)) {
                        showPopup(view,2);
                    }
                });
            }
        });
        // The boolean flags pick one of two query shapes. With no sysId, enterpriseId and
        // applyType "2" are marked for sending; with a sysId, only sysId is.
        NetUtils.Load()
                .setUrl("ztd/enterPark/select")
                .setNetData("enterpriseId", PreContants.getEnterpriseId(mActivity), TextUtils.isEmpty(sysId))
                .setNetData("applyType","2",TextUtils.isEmpty(sysId))
                .setNetData("sysId", sysId, !TextUtils.isEmpty(sysId))
                .setCallBack((NetUtils.NetCallBack) response -> handleSelectResponse(response))
                .postJson(mActivity);
    }

    @Override
    public int contentViewID() {
        return R.layout.atv_usernametype;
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
    public void getExtraEvent(Bundle extraData) {
        super.getExtraEvent(extraData);
        sysId = extraData.getString("sysId");
    }

    @Override
    public void onFailure(String errorInfo) {
    }

    private void handleSelectResponse(BaseResponse response) {
        // The body is parsed before the status is checked, but data is only read on status 2000.
        UserNameTypeBean.Data data = JsonUtils.gson(response.getJson(), UserNameTypeBean.class).getData();
        if (response.getStatusCode() == 2000) {
            updateStatusViews(data);
            applySysId = data.getSysId();
            usernametypeUptime.setText(data.getApplyTime());
            usernametypeName.setText(data.getOldName());
            usernametypeNamechange.setText(data.getEnterpriseName());
            // Caching is disabled so the picture always comes from the current picLink.
            Glide.with(mActivity)
                    .load(data.getPicLink())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usernametypePic);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    public final void updateStatusViews(UserNameTypeBean.Data data) {
        SpannedTextFactory.SpannedTextBuilder titleFactory = SpannedTextFactory.create("");
        SpannedTextFactory.SpannedTextBuilder contentFactory = SpannedTextFactory.create("");
        // Status "0" shows pending in the title, a clickable contact link in the content, and only
        // the word pending in the time line. "1" and "2" put the decision time before the passed
        // or rejected label. Any other value leaves both builders empty, so the title and time
        // lines end up blank while the content keeps its previous text.
        if (TextUtils.equals(data.getZtdStatus(), "0") || TextUtils.equals(data.getZtdStatus(), "0")) {
            titleFactory.setText(" ");
            titleFactory.setImageResId(R.drawable.ic_park_wait);
            titleFactory.setText("  待审核");
            titleFactory.setForegroundColor(Color.parseColor("#00AD76"));
            // LinkMovementMethod lets the ClickableSpan in the content receive taps; without it
            // the contact link would not respond.
            usernametypeContent.setMovementMethod(LinkMovementMethod.getInstance());
            contentFactory.setText("您的申请还在审核中，请耐心等待  ");
            contentFactory.setText("联系客服 》");
            contentFactory.setClickSpan(new ClickableColorSpan());
            usernametypeContent.setText(contentFactory.build());
            // The content builder is replaced after being applied, so the same variable builds the
            // time line that is set after the branches.
            contentFactory = SpannedTextFactory.create("");
            contentFactory.setText("待审核");
            contentFactory.setForegroundColor(Color.parseColor("#00AD76"));
        } else if (TextUtils.equals(data.getZtdStatus(), "1") && TextUtils.equals(data.getZtdStatus(), "1")) {
            titleFactory.setText(" ");
            titleFactory.setImageResId(R.drawable.ic_park_pass);
            titleFactory.setText("  已通过");
            titleFactory.setForegroundColor(Color.parseColor("#2D6BDD"));
            usernametypeContent.setText("恭喜您，已成功修改名字");
            contentFactory.setText(data.getZtdTime());
            contentFactory.setText("  已通过");
            contentFactory.setForegroundColor(Color.parseColor("#2D6BDD"));
        } else if (TextUtils.equals(data.getZtdStatus(), "2") || TextUtils.equals(data.getZtdStatus(), "2")) {
            titleFactory.setText(" ");
            titleFactory.setImageResId(R.drawable.ic_park_n);
            titleFactory.setText("  未通过");
            titleFactory.setForegroundColor(Color.parseColor("#F44F4F"));
            // A rejection shows the reason from the reply as the content text.
            usernametypeContent.setText(TextUtils.equals(data.getZtdStatus(), "2") ? data.getZtdReason() : "");
            usernametypeTime.setText("");
            contentFactory.setText(data.getZtdTime());
            contentFactory.setText("  已拒绝");
            contentFactory.setForegroundColor(Color.parseColor("#F44F4F"));
        }
        // Both lines are set after the branches, so each case only needs to fill the builders.
        usernametypeTime.setText(contentFactory.build());
        usernametypeTitle.setText(titleFactory.build());
    }

    /**
     * popip的点击事件
     */
    public final void showPopup(View view,int clickType) {
        // The popup layout has two actions. Both clickTypes hide the again action, leaving only
        // the delete action, whose label depends on clickType.
        View popView = LayoutInflater.from(BaseApp.context).inflate(R.layout.item2_popip, null, false);
        LinearLayout again = popView.findViewById(R.id.pop_again_set);
        LinearLayout delete = popView.findViewById(R.id.pop_dele_ll);
        TextView dele = popView.findViewById(R.id.pop_del);
        if (clickType == 1) {
            again.setVisibility(View.GONE);
            dele.setText("取消申请");
        } else if (clickType == 2) {
            again.setVisibility(View.GONE);
            dele.setText("重新申请");
        }
        // The true argument makes the popup focusable. Together with the transparent background
        // set below, this lets a touch outside dismiss it.
        PopupWindow popupWindow = new PopupWindow(popView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的弹出和消失效果
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        // Returning false lets every touch through to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored under the toolbar view that was tapped, shifted 10 pixels up.
        popupWindow.showAsDropDown(view, 0, -10);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Both labels send the same cancel request for applySysId once it is known. For
                // re-apply (type 2), the picture screen is started at once without waiting for the response.
                if (applySysId != null) {
                    NetUtils.Load()
                            .setUrl("ztd/enterPark/cancelBindPark")
                            .setNetData("sysId", applySysId)
                            .setNetData("userId", PreContants.getUserId(mActivity))
                            .setCallBack((NetUtils.NetCallBack) response -> handleCancelResponse(response))
                            .postJson(mActivity);
                }
                if (clickType == 2) startIntent(UserNamePicActivity.class);
            }

            // Only status 2000 is handled, with a toast and finish. Any other reply leaves the
            // screen open with no message.
            private void handleCancelResponse(BaseResponse response) {
                if (response.getStatusCode() == 2000) {
                    ToastUtils.showCenterToast(mActivity, "取消成功");
                    finish();
                }
            }
        });
    }

    /**
     * Draws the contact link in the font_blue colour without an underline. On tap it looks up the
     * service number before dialing.
     */
    public class ClickableColorSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint drawState) {
            drawState.setColor(ContextCompat.getColor(mActivity, R.color.font_blue));
            drawState.setUnderlineText(false);
        }

        @PermissionAnnotation(value = {Manifest.permission.CALL_PHONE}, code = 2)
        @Override
        public void onClick(View view) {
            // If the lookup reply is not 2000, the number from the phone string resource is used
            // instead. ACTION_DIAL opens the dialer with the number filled in and does not place
            // the call itself.
            MessageHelper.loadAboutUs(mActivity, response -> {
                if (response.getCode()==2000){
                    phoneNumber=""+response.getData();
                }else {
                    phoneNumber=getResources().getString(R.string.phone);
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            });
        }
    }
}
