/*
 * Shows a paged, filterable list of supply-channel goods and opens a detail screen when an item is
 * tapped. onCreate wires the views, requests the area list for the area pop-up and loads page 1.
 * Area, price, keyword and pull-to-refresh all reload from page 1, while the recycler's load-more
 * callback asks for the next page. Each list reply is used only if the page it asked for still
 * equals the field page. The "my chain" tap runs J, then the single-click throttle, then the login
 * check, then intoMyChinBody, and onStop reports the visit to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.AreaBean;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.pop.AreaChoicePop;
import com.dalmeto.ztd.ui.pop.PriceChoosePop;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import aspect.LoginCheckAspect;
import aop.ClickRecord;
import aspect.LoginCheck;
import aspect.SingleClick;

import java.lang.annotation.Annotation;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import java.util.HashMap;

import app.binding.ActivitySupplyChainBinding;

import app.supplylist.SupplyAdapter;

import listener.OnItemClickListener;

//供销渠道商品列表页
public class SupplyChainActivity extends AppCompatActivity implements View.OnClickListener, LoadMoreRecyclerView.LoadMoreListener, OnItemClickListener<SupplyBean.Data.List> {
    /**
     * Built once in the static initializer and shared by every instance; J passes it to
     * Factory.makeJP on each tap, so it must be set before any click.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Assigned to this in onCreate; network calls, preference reads and onStop use it, so it is
     * null before onCreate runs.
     */
    public FragmentActivity activity;
    public SupplyAdapter supplyAdapter;
    public ActivitySupplyChainBinding binding;
    public SupplyBean supplyBean;
    public AreaBean areaBean;
    public AreaChoicePop areaPop;
    public PriceChoosePop pricePop;
    /**
     * Filter values sent with every list request. The strings start empty and are posted as they
     * are, while categoryId comes only from the launching intent and may be null.
     */
    public String address = "", minPrice = "", maxPrice = "", keyword = "", categoryId;
    /**
     * The page most recently requested. Replies for any other page are ignored, and
     * onSupplyListLoaded also reads it to decide between first page and later pages.
     */
    public int page = 1;
    /**
     * Written in onStart and read in onStop, so a visit record carries the time the page was last
     * shown.
     */
    public String currentDate;//采集数据时间

    static {
        initPointcuts();
    }

    public static void initPointcuts() {
        Factory factory = new Factory("SupplyChainActivity.java", SupplyChainActivity.class);
        // Describes a void method-execution join point for intoMyChin with no parameters;
        // singleClickAdvice reads its declaring type and name to build the click key.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "intoMyChin", "com.dalmeto.ztd.ui.activity.supply.SupplyChainActivity", "", "", "", "void"), 247);
    }

    /**
     * Final step of the "my chain" chain: without a stored enterprise id it only shows a toast,
     * otherwise it opens SupplyMyChainActivity.
     */
    public static final void intoMyChinBody(SupplyChainActivity supplyChainActivity, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(PreContants.getEnterpriseId(supplyChainActivity.activity))) {
            ToastUtils.showCenterToast(supplyChainActivity, "未加入企业，请加入后再试");
        } else {
            supplyChainActivity.startActivity(new Intent(supplyChainActivity.activity, SupplyMyChainActivity.class));
        }
    }

    /**
     * Looks for an Activity among the join point's arguments. J builds its join point without
     * arguments, so here the scan finds none and the fallbacks below decide.
     */
    public static final void loginCheckAdvice(SupplyChainActivity supplyChainActivity, JoinPoint joinPoint, LoginCheckAspect aspectHelper, ProceedingJoinPoint proceedingJoinPoint, LoginCheck loginCheck) {
        Object[] args = proceedingJoinPoint.getArgs();
        Activity activity = null;
        int length = args.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Object obj = args[index];
            if (obj instanceof Activity) {
                activity = (Activity) obj;
                break;
            }
            index++;
        }
        // Fallback order is the manager's current activity, then PreContants.CURRENTA, and each
        // candidate must still be alive before it is used.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = BaseActManager.getInstance().getCurrentActivity();
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = PreContants.CURRENTA;
        }
        // With no live activity the tap only writes a log line and nothing opens.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.d("The activity has been destroyed and permission requests cannot be made");
        } else if (TextUtils.isEmpty(PreContants.getToken(activity))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            intoMyChinBody(supplyChainActivity, proceedingJoinPoint);
        }
    }

    /**
     * Caches the LoginCheck annotation in a static field on first use, then hands everything to
     * loginCheckAdvice. Any Throwable is passed to rethrow, so it propagates unchanged.
     */
    public static final void loginCheckAround(SupplyChainActivity supplyChainActivity, JoinPoint joinPoint) {
        try {
            LoginCheckAspect aspectHelper = LoginCheckAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = loginCheckAnnotation;
            if (annotation == null) {
                // The lookup is by the literal name "J" with no parameters, so renaming J or
                // giving it parameters makes this throw NoSuchMethodException.
                annotation = SupplyChainActivity.class.getDeclaredMethod("J").getAnnotation(LoginCheck.class);
                loginCheckAnnotation = annotation;
            }
            loginCheckAdvice(supplyChainActivity, joinPoint, aspectHelper, proceedingJoinPoint, (LoginCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a key of declaring class, method name and arguments. For J it comes out as
     * "com.dalmeto.ztd.ui.activity.supply.SupplyChainActivity.intoMyChin()", because the signature
     * comes from the static part and there are no arguments.
     */
    public static final void singleClickAdvice(SupplyChainActivity supplyChainActivity, JoinPoint joinPoint, ClickRecord clickRecord, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder sb = new StringBuilder(name + "." + methodName);
        sb.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        for (int index = 0; index < length; index++) {
            Object obj = args[index];
            if (index == 0) {
                sb.append(obj);
            } else {
                sb.append(", ");
                sb.append(obj);
            }
        }
        String append = sb.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A tap passes if at least singleClick.value() ms have elapsed since the last recorded one
        // or the key differs. If value() were 500, a repeat after 300 ms is dropped and one after
        // 600 ms passes. The record is updated only on a pass, so dropped taps do not extend the
        // window.
        if (currentTimeMillis - ClickRecord.getLastClickTime(clickRecord) >= singleClick.value() || !append.equals(ClickRecord.getLastMethod(clickRecord))) {
            ClickRecord.setLastClickTime(clickRecord, currentTimeMillis);
            ClickRecord.setLastMethod(clickRecord, append);
            loginCheckAround(supplyChainActivity, proceedingJoinPoint);
            return;
        }
        // A rejected tap is only logged.
        Logger.e("%s 毫秒内发生快速点击：%s", singleClick.value(), append);
    }

    /**
     * Posts without a body. The parsed result goes to onAreaListLoaded, which may build the area
     * pop-up.
     */
    public final void requestAreaList() {
        NetUtils.Load().setUrl("ztd/supplyAddressList").setCallBack(this::onAreaListLoaded).postJson(this.activity);
    }

    /**
     * The page argument is captured by the callback and compared with the field when the reply
     * arrives.
     */
    public final void requestSupplyList(int page) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", page);
        hashMap.put("address", this.address);
        hashMap.put("minPrice", this.minPrice);
        hashMap.put("maxPrice", this.maxPrice);
        hashMap.put("keyword", this.keyword);
        hashMap.put("categoryId", this.categoryId);
        NetUtils.Load().setUrl("ztd/supplyInfoList").setCallBack(baseResponse -> {
            // Example: the list has loaded to page 3 and the user then picks a price, so page
            // becomes 1 and the late page-3 reply is dropped. Two requests for the same page are
            // both accepted.
            if (page == this.page) {
                onSupplyListLoaded(baseResponse);
            }
        }).postJson(this.activity, hashMap);
    }

    // 防重复点击后检查登录，再进入 SupplyMyChainActivity
    @LoginCheck
    @SingleClick
    public final void J() {
        try {
            // The join point has this as both caller and target and carries no arguments. The
            // SingleClick annotation is cached the same way as in loginCheckAround.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this);
            ClickRecord clickRecord = ClickRecord.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = SupplyChainActivity.class.getDeclaredMethod("J").getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            singleClickAdvice(this, joinPoint, clickRecord, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Pull-to-refresh hides the spinner at once instead of waiting for the reply, then reloads
     * page 1. The last line performs the first load.
     */
    public void initRefresh() {
        binding.swipe.setOnRefreshListener(() -> {
            page = 1;
            binding.swipe.setRefreshing(false);
            loadPage(page);
        });
        loadPage(page);
    }

    /**
     * The field must be set before the request so the reply check in requestSupplyList matches
     * this call.
     */
    public final void loadPage(int page) {
        this.page = page;
        requestSupplyList(page);
    }

    @Override
    public void onItemClick(SupplyBean.Data.List data, int position) {
        Intent intent = new Intent(this, SupplyDetailActivity.class);
        intent.putExtra("id", data.getPkid() + "");
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {//加载下一页
        page = page + 1;
        loadPage(page);
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation mirrors the one set in onCreate.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only MySearchActivity.REQUEST_CODE with non-null data, and resultCode is not
        // checked. The new keyword restarts the list from page 1 and hides supplyAdd.
        if (requestCode == MySearchActivity.REQUEST_CODE && intent != null) {
            keyword = intent.getStringExtra("keyword");
            binding.etSearch.setText(keyword);
            page = 1;
            loadPage(1);
            binding.supplyAdd.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Hides the keyboard and measures the recycler width before dispatching, for every click;
        // only the price branch uses the width.
        KeyboardUtils.hideKeyboard(this);
        int width = DensityUtils.getViewWidth(this, binding.recycler);
        int id = v.getId();
        if (id == R.id.et_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            String search = binding.etSearch.getText().toString();
            if (!TextUtils.isEmpty(search)) {
                intent.putExtra("title", search);
            }
            intent.putExtra("type", "supply_history");
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.tv_area) {
            // Whichever of this branch and onAreaListLoaded runs first builds the pop with the
            // areaBean it has then, and the pop is reused afterward.
            if (areaPop == null) {
                areaPop = new AreaChoicePop(this, 0, areaBean);
            }
            areaPop.setListener(this::onAreaSelected);
            areaPop.showAsDropDown(binding.llContent);
            // The label is highlighted while the pop is open, and the dismiss listener restores
            // the grey colour.
            binding.tvArea.setTextColor(this.getResources().getColor(R.color.font_blue));
            areaPop.setOnDismissListener(this::resetAreaColor);
        } else if (id == R.id.tv_price) {
            // Built once with the current recycler width and reused on later taps.
            if (pricePop == null) pricePop = new PriceChoosePop(this, -1, width);
            pricePop.showAsDropDown(binding.llContent);
            pricePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pricePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            pricePop.setListener(this::onPriceChosen);
            binding.tvPrice.setTextColor(this.getResources().getColor(R.color.font_blue));
            pricePop.setOnDismissListener(this::resetPriceColor);
        } else if (id == R.id.tv_like) {
            J();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);//设置页面切换动画
        // 设置状态栏样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.bg_blue);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.init();
        binding = ActivitySupplyChainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        categoryId = getIntent().getExtras().getString("categoryId");
        binding.ivBack.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.tvPrice.setOnClickListener(this);
        binding.tvLike.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.supplyAdd.setOnClickListener(this);
        supplyAdapter = new SupplyAdapter(this);
        binding.emptyView.setEmptyText(R.string.no_data);
        binding.emptyView.setEmptyImage(R.drawable.svg_null);
        binding.emptyView.setImageSize(60);
        supplyAdapter.setOnItemClickListener(this);
        binding.recycler.setLayoutManager(2, 1, false, 2);
        binding.recycler.setLoadMoreListener(this);
        binding.recycler.setAdapter(supplyAdapter);
        binding.recycler.setEmptyView(binding.emptyView);
        // The area list is requested before the first page load, but the two replies may arrive in
        // either order.
        requestAreaList();
        initRefresh();
    }

    private void onAreaSelected(String areaName) {
        // "不限" (unlimited) clears the address filter and shows "不限地区"; any other name is used as
        // both filter and label.
        String address = "不限".equals(areaName) ? "" : areaName;
        this.address = address;
        String text = "不限".equals(areaName) ? "不限地区" : areaName;
        binding.tvArea.setText(text);
        loadPage(1);
    }

    private void resetAreaColor() {
        binding.tvArea.setTextColor(getResources().getColor(R.color.font_666));
    }

    /**
     * Stores both bounds, then picks a label. ("10","20") shows "10~20", ("5","5") shows "5",
     * ("0","0") fails the max > 0 test and shows "0~0", ("0","") shows "全部", ("","0") shows "面议",
     * and ("","30") shows "最高价30". Non-numeric input makes Float.parseFloat throw.
     */
    private void onPriceChosen(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
            binding.tvPrice.setText("不限价格");
        } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && Float.parseFloat(minPrice) >= 0.0f && Float.parseFloat(maxPrice) > 0.0f) {
            binding.tvPrice.setText(Float.parseFloat(minPrice) == Float.parseFloat(maxPrice) ? this.minPrice : this.minPrice + "~" + this.maxPrice);
        } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && Float.parseFloat(minPrice) == 0.0f && Float.parseFloat(maxPrice) == 0.0f) {
            binding.tvPrice.setText(this.minPrice + "~" + this.maxPrice);
        } else if (!TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice) && Float.parseFloat(minPrice) == 0.0f) {
            binding.tvPrice.setText("全部");
        } else if (TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && Float.parseFloat(maxPrice) == 0.0f) {
            binding.tvPrice.setText("面议");
        } else {
            binding.tvPrice.setText(TextUtils.isEmpty(minPrice) ? "最高价" + this.maxPrice : "最低价" + this.minPrice);
        }
        loadPage(1);
    }

    private void resetPriceColor() {
        binding.tvPrice.setTextColor(getResources().getColor(R.color.font_666));
    }

    private void onAreaListLoaded(BaseResponse baseResponse) {
        // Each reply replaces areaBean, but an existing pop keeps the areaBean it was built with.
        areaBean = JsonUtils.gson(baseResponse.getJson(), AreaBean.class);
        if (areaPop == null) {
            areaPop = new AreaChoicePop(activity, 0, areaBean);
        }
    }

    private void onSupplyListLoaded(BaseResponse baseResponse) {
        supplyBean = JsonUtils.gson(baseResponse.getJson(), SupplyBean.class);
        // hasMore is updated only for code 2000. The list below is set for any response that
        // carries data.
        if (supplyBean.getCode() == 2000) {
            // Only the answer to the current page gets here, so page is the requested page.
            // Example: page 3 with pageTotal 3 gives hasMore false.
            int curr = page;
            binding.recycler.setHasMore(curr < supplyBean.getData().getPageTotal());
        }
        if (supplyBean.getData() == null) {
            return;
        }
        // page == 1 tells setData whether this is the first page, and only the first page also
        // scrolls the list back to the top.
        supplyAdapter.setData(supplyBean.getData().getList(), page == 1);
        if (page == 1) {
            binding.recycler.scrollToPosition(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //记录进入页面的时间
        currentDate = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Fixed module id sent with each visit record.
        String moduleId = "3992da95e36e4434ad0d0ea25661f1c5";
        Intent intent = new Intent(activity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", moduleId);
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "1");
        // OperaTime is the time from onStart, not the time the page stopped.
        bundle.putString("OperaTime", currentDate);
        bundle.putString("PageName", "供销渠道商品列表");
        intent.putExtras(bundle);
        // The record is sent before super.onStop, while activity is still set.
        activity.startService(intent);

        super.onStop();
    }

    // 重新抛出异常而无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable is thrown as is, checked or
        // not. No RuntimeException is ever returned, which lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Filled lazily from J's annotations by loginCheckAround and J, then shared by every instance.
     */
    public static Annotation loginCheckAnnotation;
    public static Annotation singleClickAnnotation;
}
