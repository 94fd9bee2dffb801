/*
 * Shows one supply entry of the signed-in account and lets the owner re-edit or delete it.
 * initialize posts the supply id and account identifiers to ztd/supplyDetail. handleDetailResponse
 * parses the reply, and getSupply fills the binding, keeps the bean in detailBean and builds the
 * image banner. showMorePopup uses detailBean and supplyId either to open the release screen for
 * editing or to post a delete, after which the screen finishes. onStart and onStop share
 * currentTime, so each stop report sent to KeepLifeService carries the time the screen was last
 * shown.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MySupplyDetailBinding;
import app.log.Logger;
import app.ui.DateUtils;
import app.text.DensityUtils;
import app.text.SharedPrefs;
import app.text.TextFormatter;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SuccessFileBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.date.contract.SupplyContract;
import com.dalmeto.ztd.date.presenter.SupplyPresenterImpl;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import com.zzhoujay.richtext.RichText;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 供货详情
 */
public class SupplyMyDetailActivity extends BaseBindingActivity implements View.OnClickListener, SupplyContract.SupplyView {

    /**
     * Binding for the screen layout, inflated in createContentView.
     */
    public MySupplyDetailBinding binding;
    /**
     * Last detail handed to getSupply and serialized into the edit intent, so it is null until
     * getSupply first runs.
     */
    public SupplyDetailBean detailBean;
    /**
     * Read from the "id" extra in initialize and reused by the delete request and by the reload in
     * onNewIntent.
     */
    public String supplyId;
    /**
     * Entry time formatted in onStart and reported by onStop.
     */
    public String currentTime;
    public SupplyPresenterImpl presenter;
    /**
     * Image URLs for the banner: replaced by the split pic field, or given one empty entry when
     * that field is empty.
     */
    public ArrayList<String> picList = new ArrayList<>();

    /**
     * Unless the text is exactly 面议, the first character is split from the rest, and the rest gets
     * a leading space: "12~15" becomes "1" and " 2~15". priceStr must be non-null, and in that
     * branch at least one character long, or substring throws.
     */
    public final CharSequence buildPriceText(String priceStr) {
        if (!priceStr.equals("面议")) {
            return TextFormatter.buildSizedText(priceStr.substring(0, 1), " " + priceStr.substring(1), "", 20);
        } else {
            // 面议 has no part to split off, so the whole string goes in the middle slot.
            return TextFormatter.buildSizedText("", priceStr, "", 20);
        }
    }


    public final void showMorePopup(View view, final int inTag) {
        // Inflated without a parent, so the popup's WRAP_CONTENT parameters alone decide its size.
        View pView = LayoutInflater.from(currentActivity).inflate(R.layout.item2_popip, null, false);

        LinearLayout mAgainSet = pView.findViewById(R.id.pop_again_set);
        LinearLayout mDeleLl = pView.findViewById(R.id.pop_dele_ll);
        TextView mDelete = pView.findViewById(R.id.pop_del);

        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown.
        PopupWindow popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);  //设置加载动画
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // Fully transparent background, so only the inflated layout is visible around the menu.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Anchored below the tapped view and moved up by 10 pixels.
        popupWindow.showAsDropDown(view, 0, -10);

        // Re-edit passes the loaded detail as the serializable extra "detailBeen" under request
        // code 4. onActivityResult turns that code into closing this screen and opening
        // SupplyMyChainActivity.
        mAgainSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(currentActivity, SupplyReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailBeen", detailBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 4);
            }
        });

        // Delete asks for confirmation first; the request is sent only from the 是 button.
        mDeleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dialog提示是否删除
                final Dialog dialog = new Dialog(currentActivity, R.style.waitDialogStyle);
                LayoutInflater inflater = LayoutInflater.from(currentActivity);
                View dialogView = inflater.inflate(R.layout.dialog_aapdrout, null);
                TextView textView = dialogView.findViewById(R.id.aapdr_dialog_content);
                textView.setText("确定要删除这个产品吗？");

                TextView btnNo = dialogView.findViewById(R.id.aapd_dialog_no_out);
                btnNo.setText("否");
                TextView btnSave = dialogView.findViewById(R.id.aapd_dialog_save_out);
                btnSave.setText("是");

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        // Only supplyId is sent. The reply goes to handleDeleteResponse, which
                        // closes the screen on code 2000.
                        HashMap<String, Object> map = new HashMap<>();

                        map.put("supplyId", supplyId);

                        NetUtils.Load()
                                .setUrl("ztd/deleteProduct")
                                .setCallBack(response -> handleDeleteResponse(response))
                                .postJson(currentActivity, map);
                    }
                });

                // Only the two buttons close the dialog; outside taps do not.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                window.setGravity(Gravity.CENTER);
                //宽度为屏幕宽度的90%
                params.width = (int) (DensityUtils.getScreenWidth(currentActivity) * 0.9);
                // Example: on a 1080-pixel-wide screen the dialog is 972 pixels wide; the int cast
                // drops any fraction.
                window.setAttributes(params);
                dialog.show();
                // The menu closes after the dialog is shown, leaving the dialog as the only
                // overlay.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public View createContentView() {
        binding = MySupplyDetailBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public int getColor() {
        return 0;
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
    public void initialize(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(this);
        binding.tvLike.setOnClickListener(this);

        // Presenter used by onNewIntent to reload the detail.
        presenter = new SupplyPresenterImpl(this, this);

        supplyId = getIntent().getStringExtra("id");//获取供货id
        //获取用户信息
        InfoBean.DataBean userInfo = PreContants.getUserInfo(currentActivity);
        // Request body: userType is the account type. companyId is the enterprise id for account
        // type 1 and the user id for any other type. memberId is always the user id.
        HashMap<String, Object> map = new HashMap<>();

        map.put("userType", PreContants.getAccountType(currentActivity));
        map.put("supplyId", supplyId);
        map.put("companyId", PreContants.getAccountType(currentActivity) == 1 ? userInfo.getEnterpriseId() : PreContants.getUserId(currentActivity));
        map.put("memberId", PreContants.getUserId(currentActivity));

        // The reply is handled in handleDetailResponse; the views stay unfilled until it arrives
        // with code 2000.
        NetUtils.Load()
                .setUrl("ztd/supplyDetail")
                .setCallBack(response -> handleDetailResponse(response))
                .postJson(currentActivity, map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code is not checked. Any intent returned for request code 4 ends this screen
        // and opens the chain list instead.
        if (requestCode == 4 && data != null) {

            finish();
            startActivity(new Intent(SupplyMyDetailActivity.this, SupplyMyChainActivity.class));

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_like) {
            showMorePopup(v, 1);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reloads through the presenter with the id from the first intent; the new intent's extras
        // are not read.
        presenter.getSupply(supplyId);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        // Runs on every return to the foreground, so currentTime always holds the latest entry
        // time.
        super.onStart();
        //记录进入详情时间
        currentTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        //退出详情 通知 KeepLifeService
        Intent mServiceIntent = new Intent(currentActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        // The same module id and operation "1" are sent on every stop, with this class's simple
        // name as PageUrl.
        b.putString("moduleId", "443f1e7cbf43403ca84e83dd81d1e252");
        b.putString("PageUrl", getClass().getSimpleName());
        b.putString("Operation", "1");
        b.putString("OperaTime", currentTime);//进入时间
        b.putString("PageName", "我的商品详情");
        mServiceIntent.putExtras(b);
        // The service is started before super.onStop runs.
        currentActivity.startService(mServiceIntent);
        super.onStop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSupply(SupplyDetailBean supplyDetailBean) {
        // Stored first, so the edit action passes the same bean that is shown.
        detailBean = supplyDetailBean;
        //从接口返回的数据 要设置
        if (!TextUtils.isEmpty(supplyDetailBean.getData().getMaxPrice())) {
            // With a max price the range "price~maxPrice" is formatted, so 12 and 15 give "12~15";
            // otherwise only price is used.
            binding.tvPrice.setText(buildPriceText(supplyDetailBean.getData().getPrice() + "~" + supplyDetailBean.getData().getMaxPrice()));
        } else {
            binding.tvPrice.setText(buildPriceText(supplyDetailBean.getData().getPrice()));
        }
        binding.tvTitle.setText(supplyDetailBean.getData().getTitle());
        binding.tvLocation.setText("发货：" + supplyDetailBean.getData().getSource());
        //内容富文本
        RichText.from(supplyDetailBean.getData().getContent()).into(binding.tvContent);
        //底部联系公司
        binding.tvBottom.setText(supplyDetailBean.getData().getCompanyTitle());
        binding.tvPeople.setText(supplyDetailBean.getData().getContacts());
        binding.tvPhone.setText(supplyDetailBean.getData().getTel());
        binding.tvAddress.setText(supplyDetailBean.getData().getAddress());
        //信息来源
        if (!TextUtils.isEmpty(supplyDetailBean.getData().getInformationSources())) {
            // The source row becomes visible only here, when a non-empty source arrives.
            binding.tvFrom.setVisibility(View.VISIBLE);
            binding.tvFrom.setText("信息来源：" + supplyDetailBean.getData().getInformationSources());
        }

        //设置轮播图
        if (!TextUtils.isEmpty(supplyDetailBean.getData().getPic())) {
            // Comma-separated URLs become one banner page each: "a.jpg,b.jpg" gives two pages and
            // the counter "1/2".
            picList = new ArrayList<>(Arrays.asList(supplyDetailBean.getData().getPic().split(",")));
        } else {
            // An empty pic field still gives one page with an empty URL, so the banner has a page
            // to show; the counter stays hidden.
            picList.add("");
        }
        if (!TextUtils.isEmpty(supplyDetailBean.getData().getPic())) {
            binding.imgCount.setVisibility(View.VISIBLE);
            binding.imgCount.setText("1" + "/" + picList.size());
        }
        // The banner is tied to this activity's lifecycle, and the listener keeps the counter in
        // step with the selected page.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(new BannerImageAdapter(picList))//设置轮播图片
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so the second of two pages shows "2/2".
                        binding.imgCount.setText(position + 1 + "/" + picList.size());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


    }

    @Override
    public void getSupplyList(ListBeen<SupplyBean> listBeen) {

    }

    @Override
    public void getInterestedList(ListBeen<SupplyBean> listBeen) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

    @Override
    public void setCollect(String msg) {
        // Only logs the message.
        Logger.logInfo(msg);
    }

    @Override
    public void addCon(String error) {

    }

    @Override
    public void delCon(String error) {

    }

    private void handleDetailResponse(BaseResponse res) {

        // Parses the raw JSON; a code other than 2000 leaves the screen unchanged.
        SupplyDetailBean result = JsonUtils.gson(res.getJson(), SupplyDetailBean.class);

        if (result.getCode() == 2000) {
            getSupply(result);
        }

    }

    private void handleDeleteResponse(BaseResponse res) {

        SuccessFileBeen result = JsonUtils.gson(res.getJson(), SuccessFileBeen.class);

        // On code 2000 the shared preference flag isSupplyMyRefresh is set before finishing. Other
        // codes keep the screen open with no message.
        if (result.getCode() == 2000) {
            //删除成功回到列表页
            SharedPrefs.getInstance(currentActivity).putBoolean("isSupplyMyRefresh", true);
            finish();
        }

    }

    /**
     * 轮播图适配器
     */
    public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerImageHolder> {

        /**
         * Holds the URL strings from getSupply, one page per entry.
         */
        public BannerImageAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a bare ImageView that fills the banner.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            // Glide is bound to the activity; pic_empty shows while loading and when a load fails.
            Glide.with(SupplyMyDetailActivity.this).load(data).placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.imageView);
        }


        public class BannerImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerImageHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

}
