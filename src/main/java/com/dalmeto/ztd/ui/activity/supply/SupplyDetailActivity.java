/*
 * Shows the detail page for one supply item, whose id arrives as the "id" string extra. On
 * initialize the id is posted to "ztd/supplyDetail", and a reply with code 2000 fills the price,
 * texts, rich-text content and an image banner. The collected state is fetched separately through
 * MessageHelper, kept in collectState and shown as the star icon. Tapping the star sends the
 * current state and then fetches the state again. onStart records a formatted start time, which
 * onStop sends with fixed page details to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SupplyDetailBinding;
import app.text.TextFormatter;
import app.ui.DateUtils;
import app.ui.MessageHelper;

import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import aspect.LoginCheck;
import aspect.SingleClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SupplyDetailActivity extends BaseBindingActivity implements View.OnClickListener {
    public SupplyDetailBinding binding;
    public String supplyId;
    /**
     * Set only through setCollectState and stays 0 until the first check answers; collectSupply
     * sends it so the server knows which way to switch.
     */
    public int collectState; // 收藏状态：1为已收藏

    /**
     * Holds the banner image URLs and is read again by the page-change listener to build the "i/n"
     * counter.
     */
    public ArrayList<String> picList = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = SupplyDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * 更新收藏状态UI
     */
    private void setCollectState(int state) {
        this.collectState = state;
        // Only state 1 shows the selected star; any other value shows the unselected one.
        binding.tvLike.setImageResource(state == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }

    /**
     * 处理详情响应
     */
    private void handleDetailResponse(BaseResponse response) {
        SupplyDetailBean detailBean = JsonUtils.gson(response.getJson(), SupplyDetailBean.class);
        // Replies with any code other than 2000 are ignored, so the page keeps its layout
        // defaults.
        if (detailBean.getCode() == 2000) {
            getSupply(detailBean);
        }
    }

    /**
     * 处理收藏操作响应
     */
    private void onCollectResponse(BaseResponse response) {
        // The reply body is not read; the state is fetched again so the icon follows the server
        // rather than a local flip.
        refreshCollectState();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(this);
        binding.tvLike.setOnClickListener(this);

        // supplyId must be set before both requests below, because each one sends it.
        supplyId = getIntent().getStringExtra("id");
        loadDetail();
        refreshCollectState();
        // Both requests are asynchronous, so this icon shows first and setCollectState replaces it
        // when the check answers.
        binding.tvLike.setImageResource(R.drawable.ic_start_unselect);
    }

    /**
     * 刷新收藏状态
     */
    public final void refreshCollectState() {
        // Uses the same type value 4 as collectSupply, so the check and the toggle refer to the
        // same kind of collection.
        MessageHelper.checkCollected(currentActivity, 4, supplyId, PreContants.getUserId(currentActivity),
                this::setCollectState);
    }

    public final void loadDetail() {
        PreContants.getUserInfo(currentActivity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("supplyId", supplyId);
        NetUtils.Load().setUrl("ztd/supplyDetail")
                .setCallBack(this::handleDetailResponse)
                .postJson(currentActivity, params);
    }

    @LoginCheck
    @SingleClick
    public final void collectSupply() {
        MessageHelper.addCollection(currentActivity, 4, collectState, supplyId, this::onCollectResponse);
    }

    public void getSupply(SupplyDetailBean data) {
        // With a max price the text becomes a range: price "¥10" and max "20" give "¥10~20", which
        // formatPrice splits into "¥" and " 10~20".
        if (!TextUtils.isEmpty(data.getData().getMaxPrice())) {
            binding.tvPrice.setText(formatPrice(data.getData().getPrice() + "~" + data.getData().getMaxPrice()));
        } else {
            binding.tvPrice.setText(formatPrice(data.getData().getPrice()));
        }
        binding.tvTitle.setText(data.getData().getTitle());
        binding.tvLocation.setText("发货：" + data.getData().getSource());
        com.zzhoujay.richtext.RichText.from(data.getData().getContent()).into(binding.tvContent);
        
        binding.tvBottom.setText(data.getData().getCompanyTitle());
        binding.tvPeople.setText(data.getData().getContacts());
        binding.tvPhone.setText(data.getData().getTel());
        binding.tvAddress.setText(data.getData().getAddress());

        // The source line is shown only when the source is non-empty; otherwise its visibility is
        // left as the layout sets it.
        if (!TextUtils.isEmpty(data.getData().getInformationSources())) {
            binding.tvFrom.setVisibility(View.VISIBLE);
            binding.tvFrom.setText("信息来源：" + data.getData().getInformationSources());
        }

        // A comma-separated pic string becomes one banner page per URL; with no pic, one empty
        // entry still gives the banner a page, which shows the pic_empty drawable.
        if (!TextUtils.isEmpty(data.getData().getPic())) {
            picList = new ArrayList<>(Arrays.asList(data.getData().getPic().split(",")));
        } else {
            picList.add("");
        }
        // The counter appears only for real images and starts at "1/n".
        if (!TextUtils.isEmpty(data.getData().getPic())) {
            binding.imgCount.setVisibility(View.VISIBLE);
            binding.imgCount.setText("1/" + picList.size());
        }

        // 轮播图
        binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter(picList))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Page indexes start at 0, so selecting the third of five images shows
                        // "3/5".
                        binding.imgCount.setText((i + 1) + "/" + picList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
    }

    /**
     * Builds one full-size ImageView per URL and loads it with Glide, with pic_empty used as both
     * the placeholder and the error image.
     */
    public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageViewHolder> {

        public BannerImageAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(ImageViewHolder holder, String url, int position, int size) {
            // Glide.with(activity) ties the load to this activity's lifecycle.
            RequestBuilder build = Glide.with(SupplyDetailActivity.this)
                    .load(url)
                    .placeholder(R.drawable.pic_empty)
                    .error(R.drawable.pic_empty);
            build.into(holder.imageView);
        }

        @Override
        public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new ImageViewHolder(imageView);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }

    /**
     * price must be non-null and, unless it is "面议", at least one character long. The first
     * character goes in the first part and the rest, after a space, in the second; "面议" goes whole
     * into the second part.
     */
    public final CharSequence formatPrice(String price) {
        if (!price.equals("面议")) {
            return TextFormatter.buildSizedText(price.substring(0, 1), " " + price.substring(1), "", 20);
        } else {
            return TextFormatter.buildSizedText("", price, "", 20);
        }
    }

    /**
     * Written in onStart and sent in onStop, so each stop reports the time of the most recent
     * start.
     */
    public String startTime;

    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Sent each time the page stops, before super.onStop, with Operation "1" and this page's
        // module id and name.
        Intent intent1 = new Intent(currentActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "41583680ff504a39b3b29506e26591bc");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "供销渠道商品详情");
        intent1.putExtras(bundle);
        currentActivity.startService(intent1);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_like) {
            collectSupply();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onError(ErrorBean bean) {

    }
}
