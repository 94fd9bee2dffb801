/*
 * Runs the user's personal-centre screen: on each lazy load, and on event code 20000, it checks
 * the stored token and either shows a logged-out header or posts a request whose URL depends on
 * the stored account type. The response fills the name, avatar and industry labels, and the labels
 * are trimmed after the next layout pass so they fit beside flView. Clicks are routed by view id
 * to activity launches or to helper methods. onResume records operaTime, which onPause and two
 * click branches send to KeepLifeService, so each report carries the time of the latest resume.
 * The commissioning popup gets an RdPopCallbacks that wraps this fragment as its Starter.
 */
package com.dalmeto.ztd.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryNameList;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.collection.CollectionActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.park_audit.ParkListActivity;
import com.dalmeto.ztd.ui.activity.park_audit.UploadProofActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;
import com.dalmeto.ztd.ui.activity.user.activity.AboutUsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.MineFeedBackActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserDetailsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserManageActivity;
import com.dalmeto.ztd.ui.pop.NewRDCommissionedPop;
import com.dalmeto.ztd.ui.pop.NoticePop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.CircleCrop;
import app.ui.DateUtils;
import app.ui.MessageHelper;
import app.ui.ViewSizeHelper;

import aspect.LoginCheck;
import permission.PermissionAnnotation;
import aspect.SingleClick;

import fragment.LazyLoadFragment;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public class FragMine extends LazyLoadFragment implements RdPopCallbacks.Starter {
    @BindView(R.id.mine_hean_img)
    public ImageView mineHeanImg;
    @BindView(R.id.mine_login)
    public TextView mineLogin;
    @BindView(R.id.mine_to_right)
    public ImageView mineToRight;
    @BindView(R.id.mine_substitute)
    public TextView mineSubstitute;
    @BindView(R.id.mine_personnel)
    public TextView minePersonnel;
    @BindView(R.id.ll_tabs)
    public LinearLayout llTabs;
    @BindView(R.id.mine_titel)
    public TextView mineTitel;
    @BindView(R.id.mine_service)
    public TextView mineService;
    @BindView(R.id.mine_customer)
    public TextView mineCustomer;
    @BindView(R.id.mine_feedback)
    public TextView mineFeedback;
    @BindView(R.id.mine_entrust)
    public TextView mineEntrust;
    @BindView(R.id.mine_evaluation)
    public TextView mineEvaluation;
    @BindView(R.id.mine_channels)
    public TextView mineChannels;
    @BindView(R.id.mine_news)
    public TextView mineNews;
    @BindView(R.id.mine_settings)
    public TextView mineSettings;
    @BindView(R.id.mine_park)
    public TextView minePark;
    @BindView(R.id.tv_lab)
    public TextView tvLab;
    @BindView(R.id.iv_lab)
    public ImageView ivLab;
    @BindView(R.id.labs)
    public LinearLayout labs;
    @BindView(R.id.fl_view)
    public FrameLayout flView;
    @BindView(R.id.mine_collection)
    public TextView mineCollection;

    /**
     * Created anew by each showNewRDPop call and kept here so onResume can close it if its dialog
     * is still showing.
     */
    public NewRDCommissionedPop rdCommissionedPop;
    /**
     * Industry names currently displayed; refreshUserInfo clears it and applyUserIndustries
     * refills it before showIndustryLabs reads it.
     */
    public ArrayList<String> labNames = new ArrayList<>();
    public IndustryNameList industryNameBean;
    /**
     * Cached by refreshUserInfo before loadUserInfo runs; loadUserInfo and handleUserInfoResponse
     * read this copy, and 0 selects the enterprise branch in both.
     */
    public int accountType;
    /**
     * Filled by dialServicePhone from the response, or from R.string.phone when the response code
     * is not 2000.
     */
    public String servicePhone;
    /**
     * Formatted time of the latest onResume, sent as "OperaTime" in every KeepLifeService report.
     */
    public String operaTime;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoad() {
        this.refreshUserInfo();
    }

    @Override
    public void onFirstLoad() {

    }

    /**
     * labNames is cleared before the token check, so a logged-out refresh also drops labels from
     * an earlier session. With no token the header is reset and the method returns before any
     * request. Otherwise the tab row and minePersonnel are shown until the response corrects them
     * by account type.
     */
    public void refreshUserInfo() {
        labNames.clear();
        accountType = PreContants.getAccountType(mActivity);
        if (TextUtils.isEmpty(PreContants.getToken(mActivity))) {
            llTabs.setVisibility(View.GONE);
            mineSubstitute.setVisibility(View.VISIBLE);
            minePersonnel.setVisibility(View.GONE);
            mineLogin.setText("请登录");
            mineHeanImg.setImageResource(R.drawable.ic_head_img);
            return;
        }
        loadUserInfo();
        llTabs.setVisibility(View.VISIBLE);
        mineSubstitute.setVisibility(View.GONE);
        minePersonnel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Only event code 20000 triggers a refresh; other codes are left to the superclass
        // handler.
        if (event.getEventCode() == 20000) {
            this.refreshUserInfo();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports leaving this page with Operation "1", using the time stamped in onResume.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "76a52381bd40463182d9419bdffd879a");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "个人中心列表");
        intent.putExtras(bundle);
        mActivity.startService(intent);

    }

    @Override
    public void onResume() {
        // A popup still open when the fragment paused is closed on return, so it is not shown over
        // the refreshed screen.
        if (rdCommissionedPop != null && rdCommissionedPop.getDialog() != null) {
            if (rdCommissionedPop.getDialog().isShowing()) {
                rdCommissionedPop.dismiss();
            }
        }
        // A new stamp is taken on every resume, so onPause reports the start of the current visit.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
        super.onResume();
    }

    @OnClick({2131297138, 2131297045, 2131297128, 2131297137, 2131297130, 2131297129, 2131297123, 2131297125,
            2131297122, 2131297121, 2131297132, 2131297124, 2131297131, 2131297126, 2131297133})

    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.mine_user:
                intoDetails();
                break;
            case R.id.mine_personnel:
                startIntent(UserManageActivity.class);
                break;
            case R.id.mine_service:
                startIntent(CorporateServicesActivity.class);
                break;
            case R.id.mine_customer:
                // The dialer flow starts first, then the click is reported with Operation "2" and
                // the current operaTime.
                callMe();
                Intent intent = new Intent(mActivity, KeepLifeService.class);
                Bundle bundle = new Bundle();
                bundle.putString("moduleId", "328ffec50aae45b6b30483b17f7bd86a");
                bundle.putString("PageUrl", this.getClass().getSimpleName());
                bundle.putString("Operation", "2");
                bundle.putString("OperaTime", operaTime);
                bundle.putString("PageName", "在线客服");
                intent.putExtras(bundle);
                mActivity.startService(intent);
                break;
            case R.id.mine_feedback:
                startIntent(MineFeedBackActivity.class);
                break;
            case R.id.mine_entrust:
                showNewRDPop();
                break;
            case R.id.mine_evaluation:
                // This entry opens no screen; it only reports the click and shows a centered
                // toast.
                Intent intent1 = new Intent(mActivity, KeepLifeService.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("moduleId", "31a3998acf4c4089b4e1edff61b8455f");
                bundle1.putString("PageUrl", this.getClass().getSimpleName());
                bundle1.putString("Operation", "2");
                bundle1.putString("OperaTime", operaTime);
                bundle1.putString("PageName", "企业自评");
                intent1.putExtras(bundle1);
                mActivity.startService(intent1);
                ToastUtils.showCenterToast(mActivity, "开发中，敬请期待！");
                break;
            case R.id.mine_channels:
                startIntent(SupplyTypeNewActivity.class);
                break;
            case R.id.mine_settings:
                startIntent(AboutUsActivity.class);
                break;
            case R.id.mine_news:
                intoMsg();
                break;
            case R.id.mine_collection:
                intoCollection();
                break;
            case R.id.mine_park:
                intoParkState();
                break;
        }
    }

    @LoginCheck
    @SingleClick
    public final void intoDetails() {
        startIntent(UserDetailsActivity.class);
    }

    @SingleClick
    public final void intoMsg() {
        startIntent(NewMsgActivity.class);
    }

    @LoginCheck
    @SingleClick
    public final void intoCollection() {
        startIntent(CollectionActivity.class);
    }

    @LoginCheck
    @SingleClick
    public final void intoParkState() {

        // Reads the stored user info and account type afresh instead of the cached field. Account
        // type 0 goes to ParkListActivity when parkStatus is "3" and to UploadProofActivity
        // otherwise. Any other type needs an enterpriseId: for example, type 1 with enterpriseId
        // "E1" and parkStatus "1" shows the notice popup with the park name, while any other
        // status shows the not_in_the_park toast.
        InfoBean.DataBean data = PreContants.getUserInfo(mActivity);
        int accountType = PreContants.getAccountType(mActivity);
        if (accountType == 0) {
            if (TextUtils.equals(data.getParkStatus(), "3")) {
                startIntent(ParkListActivity.class);
            } else {
                startIntent(UploadProofActivity.class);
            }
            return;
        }
        if (TextUtils.isEmpty(data.getEnterpriseId())) {
            ToastUtils.showCenterToast(mActivity, "个人账号无权限");
        } else {
            if (TextUtils.equals("1", data.getParkStatus())) {
                NoticePop noticePop = NoticePop.newInstance();
                noticePop.setTitle("已入园");
                noticePop.setMessage("您的被管辖区域为：" + data.getParkName());
                noticePop.setButtonText("知道了");
                noticePop.setBackgroundRes(R.drawable.bg_corner_orange_big);
                noticePop.withGravity(Gravity.CENTER);
                noticePop.withType(3);
                // The only button action is to close the popup.
                noticePop.setListener(dialogFragment -> dialogFragment.dismiss());
                noticePop.showTips(this.getActivity());
            } else {
                ToastUtils.showCenterToast(mActivity, mActivity.getString(R.string.not_in_the_park));
            }
        }
    }

    @PermissionAnnotation(code = 2, value = Manifest.permission.CALL_PHONE)
    public final void callMe() {
        // Dialing waits for the asynchronous about-us lookup; the number is chosen in
        // dialServicePhone.
        MessageHelper.loadAboutUs(mActivity, result -> {
            this.dialServicePhone(result);
        });
    }


    private void dialServicePhone(BaseResponse response) {
        // On code 2000 the response data is turned into a string, so data 12345 gives "tel:12345";
        // any other code falls back to the bundled phone string.
        if (response.getCode() == 2000) {
            servicePhone = response.getData() + "";
        } else {
            servicePhone = getResources().getString(R.string.phone);
        }

        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + servicePhone);
        intent.setData(data);
        startActivity(intent);
    }

    public final void loadUserInfo() {
        // Account type 0 queries the enterprise endpoint and any other type queries the contact
        // endpoint, both keyed by the stored user id under "sysId".
        String url = accountType == 0 ? "ztd/enterprise/select" : "ztd/contact/select";
        NetUtils.Load().setUrl(url)
                .setNetData("sysId", PreContants.getUserId(mActivity))
                .setCallBack(response -> handleUserInfoResponse(response))
                .postJson(mActivity);
    }

    private void handleUserInfoResponse(BaseResponse response) {
        // Any status other than 2000 leaves the screen as refreshUserInfo set it.
        if (response.getStatusCode() != 2000) {
            return;
        }
        // The raw JSON is stored as the user info, which intoParkState later reads through
        // PreContants.getUserInfo.
        PreContants.setUserInfo(mActivity, response.getJson());
        String json = response.getJson();
        InfoBean bean = JsonUtils.gson(json, InfoBean.class);
        PreContants.setUserInfo(mActivity, json);
        InfoBean.DataBean data = bean.getData();
        // A response without data leaves the header and labels unchanged.
        if (data != null) {
            // Enterprise accounts show the enterprise name and logo; other accounts show the
            // contact name and head image.
            mineLogin.setText(accountType == 0 ? data.getEnterpriseName() : data.getContactName());
            // Enterprise accounts show minePersonnel and hide mineSubstitute; contact accounts
            // show the reverse.
            if (accountType == 0) {
                mineSubstitute.setVisibility(View.GONE);
                minePersonnel.setVisibility(View.VISIBLE);
                // The memory cache is skipped, so each refresh reloads from disk or network
                // instead of reusing a decoded image.
                Glide.with(this)
                        .load(data.getEnterpriseLogo())
                        .circleCrop()
                        .placeholder(R.drawable.ic_user_picduft)
                        .skipMemoryCache(true)
                        .transform(new CircleCrop(4.0F, ContextCompat.getColor(mActivity, R.color.white)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mineHeanImg);
            } else {
                mineSubstitute.setVisibility(View.VISIBLE);
                minePersonnel.setVisibility(View.GONE);
                Glide.with(this)
                        .load(data.getContactHead())
                        .circleCrop()
                        .placeholder(R.drawable.ic_user_picduft)
                        .skipMemoryCache(true)
                        .transform(new CircleCrop(4.0F, ContextCompat.getColor(mActivity, R.color.white)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mineHeanImg);
            }
            applyUserIndustries(data);
        }
    }

    /**
     * Names go to labels when non-empty, otherwise the placeholder is shown. labNames is cleared
     * before this response's names are added, so only they are shown.
     */
    public final void applyUserIndustries(InfoBean.DataBean data) {
        industryNameBean = new IndustryNameList();
        industryNameBean.setIndustryNameList(data.getIndustryList());
        // dayInterval is parsed only when non-empty; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getDayInterval())) {
            int DAY = Integer.parseInt(data.getDayInterval());
            industryNameBean.setDay(DAY);
        }
        if (industryNameBean != null) {
            ArrayList<String> names = industryNameBean.getIndustryNameList();
            // A null or empty list falls through to the placeholder.
            if (names != null && names.size() > 0) {
                labNames.clear();
                labNames.addAll(names);
                showIndustryLabs();
                return;
            }
        }
        showIndustryPlaceholder();
    }

    /**
     * The account type is read again from storage. Type 0 gets a "select industry" prompt with an
     * icon; other types hide the whole tab row.
     */
    public final void showIndustryPlaceholder() {
        labs.setVisibility(View.GONE);
        flView.setVisibility(View.GONE);
        tvLab.setVisibility(View.VISIBLE);
        if (PreContants.getAccountType(mActivity) == 0) {
            Drawable drawable = AppCompatResources.getDrawable(mActivity, R.drawable.ic_mine_industry);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLab.setCompoundDrawables(drawable, null, null, null);
            tvLab.setText("选择行业");
        } else {
            llTabs.setVisibility(View.GONE);
        }
        tvLab.setBackgroundResource(R.drawable.bg_transparent_white_so_big);
    }

    /**
     * Old label views are removed first, so repeated refreshes do not add duplicates.
     */
    public final void showIndustryLabs() {
        labs.setVisibility(View.VISIBLE);
        tvLab.setVisibility(View.GONE);
        flView.setVisibility(View.VISIBLE);
        labs.removeAllViews();
        for (int i = 0; i < labNames.size(); i++) {
            // Inflated with llTabs as parent only to get its layout params; the view is not
            // attached there but added to labs.
            View labView = getLayoutInflater().inflate(R.layout.item_lab, llTabs, false);
            ((TextView) labView.findViewById(R.id.tv_lab)).setText(labNames.get(i));
            labs.addView(labView);
        }
        // Trimming has to wait for layout, because the child widths are zero until then.
        setupLabsLayout();
        flView.setBackgroundResource(R.drawable.bg_tab);
    }

    public final void setupLabsLayout() {
        // The listener removes itself on its first call, so each setupLabsLayout call trims once,
        // after measured widths exist.
        llTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTabs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int llWidth = llTabs.getWidth();
                int count = labs.getChildCount();
                int flWidth = flView.getWidth();
                int flHeight = flView.getHeight();
                int labsWidth = 0;
                for (int i = 0; i < count; i++) {
                    labsWidth += labs.getChildAt(i).getWidth();
                }

                // Labels are dropped from the end while the total is at least llTabs width minus
                // flView width. For example, with a width of 600, flView at 100 and four labels of
                // 150, the total of 600 is at least 500, so the last label goes; 450 is below 500,
                // so the other three stay.
                for (int i = count; i > 0; i--) {
                    int childW = labs.getChildAt(i - 1).getWidth();
                    if ((labsWidth) >= (llWidth - flWidth)) {
                        labs.removeViewAt(i - 1);
                        labsWidth -= childW;
                    }
                }
                // Label width wraps its content, and the height is matched to flView's measured
                // height.
                ViewSizeHelper.setSize(labs, ViewGroup.LayoutParams.WRAP_CONTENT, flHeight);
            }
        });
    }

    @LoginCheck
    @SingleClick
    public final void showNewRDPop() {
        // When checkNoEnterprise returns true the popup is not built.
        if (MessageHelper.checkNoEnterprise(mActivity)) {
            return;
        }
        rdCommissionedPop = new NewRDCommissionedPop();
        rdCommissionedPop.setGravity(Gravity.CENTER);
        rdCommissionedPop.setType(3);
        // The callbacks launch screens through this fragment as a RdPopCallbacks.Starter.
        rdCommissionedPop.setListener(new RdPopCallbacks(this));
        rdCommissionedPop.show(getChildFragmentManager(), "NewRDCommissionedPop");
    }
}
