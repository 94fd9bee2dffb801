/*
 * Shows one investment institution's details, taken from the "id" and "title" extras. The screen
 * fills a label list, three bar charts, two line charts and a pie chart with a legend from one
 * detail request, and the header title fades in as the user scrolls. The header star icon shows
 * the server-side collection state, and tapping it runs q0: a click debounce, then a login check,
 * then the add-collection request, which re-queries the state. The submit button runs P (login
 * check, then a commission confirmation), and each bar's button runs v0 (debounce, then a bottom
 * dialog). The three KV lists are shared between the detail callback, which builds them, and the
 * bar dialog, which reads them.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ztd.adapter.KeyValueAdapter;
import aspect.LoginCheck;
import aspect.LoginCheckAspect;
import aspect.SingleClick;
import aop.ClickRecord;
import financing.chart.ChartBuilder;
import app.ui.DateUtils;
import app.ui.MessageHelper;
import app.binding.FeedBackDetailBinding;
import app.ztd.dialog.ZtdBarBottomDialog;
import log.Logger;
import app.text.DensityUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.FeedBackDetailBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * AspectJ join point parts are built once per class load, and annotations are cached in static
 * fields, so all instances share them; each entry method wraps its body in advice defined as
 * static methods that take the activity explicitly.
 */
public class ZtdFeedBackDetailActivity extends BaseBindingActivity {
    // join point descriptions and cached annotations of the woven methods
    public static JoinPoint.StaticPart showBarDialogPart;
    /**
     * Null until the first call of v0, which reads the SingleClick annotation from v0 by
     * reflection and stores it here; later calls reuse it.
     */
    public static Annotation showBarDialogAnnotation;
    public static JoinPoint.StaticPart commissionDockPart;
    public static Annotation commissionDockAnnotation;
    public static JoinPoint.StaticPart setCollectPart;
    /**
     * Collection has two cached annotations because q0 passes through two aspects: this one holds
     * q0's LoginCheck, filled by setCollectWithLoginCheck.
     */
    public static Annotation setCollectLoginAnnotation;
    /**
     * Holds q0's SingleClick annotation, filled on the first call of q0 and read by the debounce
     * stage.
     */
    public static Annotation setCollectClickAnnotation;

    /**
     * Collection state from the last server check: only 1 shows the selected star. The value is
     * sent unchanged with the add-collection request.
     */
    public int selectedIndex;
    /**
     * Null until createContentView runs; initialize and every handler dereference it.
     */
    public FeedBackDetailBinding binding;
    /**
     * Institution id from the "id" extra; sent as "pkid" in the detail, collection and entrust
     * requests, and null if the extra is missing.
     */
    public String mechanismId;
    public String title;
    /**
     * Time the screen was initialized, formatted by DateUtils; every onStop reports this same
     * value, not the time of that stop.
     */
    public String startTime;
    /**
     * These three lists are null until the first successful detail load and are replaced on each
     * later one; failed loads leave the old lists in place, and the bar dialogs read whatever is
     * current.
     */
    public ArrayList<KVBean> eventCounts;
    public ArrayList<KVBean> moneyAmounts;
    public ArrayList<KVBean> roundDistribution;

    static {
        // Runs initJoinPoints once when the class is loaded, before any entry method can call
        // Factory.makeJP with the parts.
        initJoinPoints();
    }

    /**
     * Builds one static join point part per entry method; the strings are signature metadata that
     * the advice later reads back through getSignature, and the method name given here becomes
     * part of the debounce key.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("ZtdFeedBackDetailActivity.java", ZtdFeedBackDetailActivity.class);
        showBarDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBarDialog", "com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity", "int", "type",
                "", "void"), 144);
        commissionDockPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "commissiondock", "com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity", "", "", "",
                "void"), 271);
        setCollectPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setCollect", "com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity", "", "", "",
                "void"), 330);
    }

    @Override
    public View createContentView() {
        // Inflates the view binding and keeps it, so it must run before initialize touches any
        // view.
        binding = FeedBackDetailBinding.inflate(getLayoutInflater());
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

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // Bundle.getString returns null for an absent key, so a missing "id" leaves mechanismId
        // null, and every request then carries a null pkid.
        mechanismId = bundle.getString("id");
        title = bundle.getString("title");
    }

    @Override
    public void onError(ErrorBean errorBean) {

    }

    @Override
    public void onFailure(String string) {

    }

    // bar chart colors
    public int[] barColors = {
            Color.parseColor("#AD85FF"),
            Color.parseColor("#7466CC"),
            Color.parseColor("#01B4FF"),
            Color.parseColor("#3C77E6"),
            Color.parseColor("#FFCD48"),
            Color.parseColor("#E0A13D")};

    // pie chart colors
    public int[] trendColors = new int[]{
            Color.parseColor("#05BBE8"), Color.parseColor("#00DBCE"),
            Color.parseColor("#3C77E6"), Color.parseColor("#7466CC"),
            Color.parseColor("#CC80CA")};
    // line chart colors
    public int[] lineColors = {
            Color.parseColor("#1670FF"),
            Color.parseColor("#00D6BC"),
            Color.parseColor("#FF578A"),
            Color.parseColor("#CE60F0")};

    /**
     * Gradient drawables used in pairs: the first two for the event line chart, the last two for
     * the amount line chart.
     */
    public int[] fadeDrawables = {
            R.drawable.fade_color1, R.drawable.fade_color2,
            R.drawable.fade_color3, R.drawable.fade_color4};

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Captured once here for the page-visit report sent from onStop.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
        binding.viewHead.imgLeft.setImageResource(R.drawable.svg_back);
        binding.viewHead.imgLeft.setOnClickListener(this::onBackClick);
        binding.viewHead.commentTitle.setText(title);
        // The title starts fully transparent and only becomes visible through onScrollChanged.
        binding.viewHead.commentTitle.setAlpha(0);
        binding.viewHead.commentTitle.setTextColor(ContextCompat.getColor(currentActivity, R.color.white));
        binding.viewHead.imgRight.setImageResource(R.drawable.ic_start_unselect);
        EmptyView emptyView = binding.empty;
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
        binding.viewHead.imgRight.setOnClickListener(this::onCollectClick);
        binding.submit.setOnClickListener(this::onCommissionClick);
        // Both loads are asynchronous and independent; until the collection check answers, the
        // star keeps the unselected image set above.
        loadSelectState();
        loadDetail();
        // Starts with 20 lines so the label list lays out at full height, and the layout check
        // after loading can measure it before deciding whether to collapse to 3.
        binding.labList.setMaxLines(20);
        binding.tvShowMore.setOnClickListener(this::onExpandClick);
        binding.bar1.button.setOnClickListener(this::onInvestCountClick);
        binding.bar2.button.setOnClickListener(this::onInvestMoneyClick);
        binding.bar3.button.setOnClickListener(this::onRoundClick);

        // One-shot listener: it removes itself on the first layout pass and stores the header's
        // measured height in the shared PreContants.HEIGHT.
        binding.viewHead.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.viewHead.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PreContants.HEIGHT = binding.viewHead.getRoot().getMeasuredHeight();
            }
        });
        binding.myScroll.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCollectClick(View view) {
        q0();
    }

    private void onCommissionClick(View view) {
        P();
    }

    private void onExpandClick(View view) {
        // Toggles between 3 and 20 lines: at 3 it expands to 20, and any other value collapses to
        // 3; the toggle is visible only after the layout check has collapsed the list.
        binding.labList.setMaxLines(binding.labList.getMaxLines() == 3 ? 20 : 3);
    }

    private void onInvestCountClick(View view) {
        // Types 1, 2 and 3 match the cases in showBarDialogBody, which throws for any other value.
        v0(1);
    }

    private void onInvestMoneyClick(View view) {
        v0(2);
    }

    private void onRoundClick(View view) {
        v0(3);
    }

    private void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
        //设置显示范围   全着色范围
        int range = DensityUtils.dp2px(currentActivity, 40.0F);
        // Alpha rises linearly over the first 40 dp of scroll; e.g. if 40 dp converts to 120 px, y
        // = 60 gives alpha 0.5, and any y above 120 gives 1.
        if (y <= 0) {
            //滚动第一位时隐藏
            binding.viewHead.commentTitle.setAlpha(0);
        } else if (y > 0 && y <= range) {
            //滚动时为0-1渐变
            binding.viewHead.commentTitle.setAlpha((float) y / range);
        } else {
            binding.viewHead.commentTitle.setAlpha(1);
        }
    }

    private void setSelectedState(int index) {
        selectedIndex = index;
        // Only index 1 selects the star; every other value, including 0, shows the unselected
        // image.
        binding.viewHead.imgRight.setImageResource(index == 1 ? R.drawable.ic_start_select : R.drawable.ic_start_unselect);
    }

    private void onCollectResult(BaseResponse response) {
        // The response is ignored; the state is re-fetched from the server, so the icon follows
        // the server's answer rather than a local toggle.
        loadSelectState();
    }

    private void onDetailLoaded(BaseResponse response) {
        // Any code other than 2000 counts as failure: the empty view is shown, the star is hidden,
        // and the charts and lists keep their previous content.
        if (response.getCode() != 2000) {
            ToastUtils.showCenterToast(currentActivity, response.getMsg());
            binding.empty.setVisibility(View.VISIBLE);
            binding.viewHead.imgRight.setVisibility(View.GONE);
            return;
        }
        binding.empty.setVisibility(View.GONE);
        binding.viewHead.imgRight.setVisibility(View.VISIBLE);

        // Parses the raw JSON into the detail bean; the code assumes data, mechanism detail,
        // distribution and trend are all present.
        FeedBackDetailBean r = JsonUtils.gson(response.getJson(), FeedBackDetailBean.class);
        FeedBackDetailBean.DataBean d = r.getData();
        binding.detailContent.setText(d.getMechanismDetail().getContent());
        binding.detailTitle.setText(d.getMechanismDetail().getTitle());
        List<FeedBackDetailBean.DataBean.MechanismDetailBean.InvestmentFieldBean> investFields = d.getMechanismDetail().getInvestmentField();
        //标签处理
        ArrayList<String> labList = new ArrayList<>();
        // New list objects are created here, so dialogs opened later see this load's data.
        moneyAmounts = new ArrayList<>();
        eventCounts = new ArrayList<>();
        roundDistribution = new ArrayList<>();
        ArrayList<KVBean> regionalList = new ArrayList<>();
        List<KVBean> trendKVBean = new ArrayList<>();
        // Every field adds a label, but a bar entry is added only when its value is not exactly
        // the string "0"; e.g. money "0" with events "3" appears only in the event chart, while
        // "0.0" would still be kept.
        for (FeedBackDetailBean.DataBean.MechanismDetailBean.InvestmentFieldBean investField : investFields) {
            labList.add(investField.getTitle());
            if (!"0".equals(investField.getMoney())) {
                moneyAmounts.add(new KVBean(investField.getTitle(), investField.getMoney()));
            }
            if (!"0".equals(investField.getEvents())) {
                eventCounts.add(new KVBean(investField.getTitle(), investField.getEvents()));
            }
        }
        // Rounds use the same "0" filter as the fields above, but regions below keep every entry,
        // zero values included.
        for (FeedBackDetailBean.DataBean.DistributionConBean.RoundBean investRound : d.getDistributionCon().getRound()) {
            if (!"0".equals(investRound.getValue())) {
                roundDistribution.add(new KVBean(investRound.getName(), investRound.getValue()));
            }
        }
        for (FeedBackDetailBean.DataBean.DistributionConBean.RegionalBean region : d.getDistributionCon().getRegional()) {
            regionalList.add(new KVBean(region.getName(), region.getValue()));
        }
        //领域
        binding.labList.setLabels(labList);
        // Runs once after the labels are laid out, at the 20-line limit set in initialize, so the
        // height measured here is the real one.
        binding.labList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.labList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 超过三行标签时折叠为三行
                if (binding.labList.getChildCount() == 0) {
                    binding.tvShowMore.setVisibility(View.INVISIBLE);
                    return;
                }
                // One line's height is taken from the first label plus the line margin; e.g. a 30
                // px label with a 10 px margin gives 40 px per line, so a total of 130 px is more
                // than 120 and collapses the list to 3 lines.
                int totalHeight = binding.labList.getHeight();
                int lineMargin = binding.labList.getLineMargin();
                int childHeight = binding.labList.getChildAt(0).getHeight() + lineMargin;
                if (totalHeight > childHeight * 3) {
                    // 需要展开收起按钮
                    binding.labList.setMaxLines(3);
                    binding.tvShowMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvShowMore.setVisibility(View.INVISIBLE);
                }
            }
        });
        //bar标题
        binding.bar1.barTitle.setText("投资数量分布（起）");
        binding.bar2.barTitle.setText("投资金额分布（万元）");
        binding.bar3.barTitle.setText("轮次分布");

        binding.line1.lineTitle.setText("事件趋势");
        binding.line1.tvLeft.setText("融资事件（起）");
        binding.line1.tvRight.setText("增速");
        binding.line1.viewLeft.setBackgroundColor(lineColors[0]);
        binding.line1.viewRight.setBackgroundColor(lineColors[1]);

        binding.line2.lineTitle.setText("投资额趋势");
        binding.line2.tvLeft.setText("融资金额（万元）");
        binding.line2.tvRight.setText("增速");
        binding.line2.viewLeft.setBackgroundColor(lineColors[2]);
        binding.line2.viewRight.setBackgroundColor(lineColors[3]);
        //填充bar
        ChartBuilder dashBoardBuilder = new ChartBuilder();
        // Each bar chart gets a consecutive pair of barColors (0–1, 2–3, 4–5) and its own empty
        // view for when its list has no entries.
        dashBoardBuilder.setupBarChart(binding.bar1.barChart, currentActivity, new int[]{barColors[0], barColors[1]}, eventCounts, false, binding.bar1.emptyView);
        dashBoardBuilder.setupBarChart(binding.bar2.barChart, currentActivity, new int[]{barColors[2], barColors[3]}, moneyAmounts, false,
                binding.bar2.emptyView);
        dashBoardBuilder.setupBarChart(binding.bar3.barChart, currentActivity, new int[]{barColors[4], barColors[5]}, roundDistribution, true,
                binding.bar3.emptyView);
        //填充line
        FeedBackDetailBean.DataBean.TrendBean.EventslistBean eventList = d.getTrend().getEventslist();
        FeedBackDetailBean.DataBean.TrendBean.MoneylistBean moneyList = d.getTrend().getMoneylist();

        // Arguments per line chart: the value series and its color, the growth-rate series and its
        // color, two fade drawables and the time axis; the event chart passes false and the amount
        // chart passes true as the last flag.
        dashBoardBuilder.setupLineChart(binding.line1.lineChart, currentActivity, eventList.getEvents(),
                lineColors[0], eventList.getEventsGrowthrate(),
                lineColors[1], fadeDrawables[0], fadeDrawables[1], eventList.getTime(), false);
        dashBoardBuilder.setupLineChart(binding.line2.lineChart, currentActivity,
                moneyList.getMoney(), lineColors[2], moneyList.getMoneyGrowthrate(), lineColors[3],
                fadeDrawables[2], fadeDrawables[3], moneyList.getTime(), true);

        dashBoardBuilder.setupPieChart(binding.pie.pieChart, currentActivity, regionalList, trendColors, binding.pie.empty, binding.pie.llPie);
        // The legend is indexed by region position into trendColors, which has five entries, so
        // the region list must hold at most five items; each key is "name（value）" and each value
        // is the color int as a string, e.g. region "A" with value "12" at position 0 becomes
        // "A（12）" paired with trendColors[0].
        for (int i = 0; i < regionalList.size(); i++) {
            trendKVBean.add(new KVBean(regionalList.get(i).getKey() + "（" + regionalList.get(i).getValue() + "）", String.valueOf(trendColors[i])));
        }
        binding.pie.pieTitle.setText("重点投资地图（TOP5）");
        // The legend is a vertical RecyclerView fed by KeyValueAdapter with the key and color
        // pairs built above.
        binding.pie.pieLegend.setLayoutManager(new LinearLayoutManager(currentActivity));
        KeyValueAdapter adapter = new KeyValueAdapter(currentActivity);
        binding.pie.pieLegend.setAdapter(adapter);
        adapter.setData(trendKVBean, true);

    }


    @Override
    public void onStop() {
        // Runs on every stop, including when the app goes to the background, not only when the
        // screen closes; each stop starts KeepLifeService again with the same page data and start
        // time.
        Intent i = new Intent(currentActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        b.putString("moduleId", "16b924c1336d4a2cb4b6eb425ae91118");
        b.putString("PageUrl", getClass().getSimpleName());
        b.putString("Operation", "1");
        b.putString("OperaTime", startTime);
        b.putString("PageName", "投资机构详情");
        i.putExtras(b);
        currentActivity.startService(i);
        super.onStop();
    }

    /**
     * 添加收藏
     */
    public static final void setCollectBody(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint) {
        // Reached only through setCollectLoginAdvice after a token is found; sends type 1, the
        // current selectedIndex and the institution id, and on response re-checks the state
        // through onCollectResult.
        MessageHelper.addCollection(activity.currentActivity, 1, activity.selectedIndex, activity.mechanismId,
                response -> activity.onCollectResult(response));
    }

    public final void loadSelectState() {
        // Asks whether this user has collected the institution (type 1); the callback value goes
        // straight to setSelectedState.
        MessageHelper.checkCollected(currentActivity, 1, mechanismId, PreContants.getUserId(currentActivity), s -> {
            setSelectedState(s);
        });
    }

    /**
     * 获取机构详情
     */
    public final void loadDetail() {
        // Posts the institution id and the current enterprise id as JSON; onDetailLoaded handles
        // both success and non-success codes.
        NetUtils.Load()
                .setUrl("ztd/investmentInstitutions")
                .setNetData("pkid", mechanismId)
                .setNetData("companyId", PreContants.getEnterpriseId(currentActivity))
                .setCallBack(response -> onDetailLoaded(response))
                .postJson(currentActivity);
    }

    /**
     * @param type bar类型（1.投资数量分布（起） 2.投资金额分布（万元） 3.轮次分布）
     */
    public static final void showBarDialogBody(ZtdFeedBackDetailActivity activity, int type, JoinPoint joinPoint) {
        // Picks the list and title that match the bar type; the lists are those set by the most
        // recent successful detail load.
        ZtdBarBottomDialog dialog = null;
        switch (type) {
            case 1:
                dialog = new ZtdBarBottomDialog(activity.eventCounts, "投资数量分布（起）");
                break;
            case 2:
                dialog = new ZtdBarBottomDialog(activity.moneyAmounts, "投资金额分布（万元）");
                break;
            case 3:
                dialog = new ZtdBarBottomDialog(activity.roundDistribution, "轮次分布");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        dialog.showIn(activity.getSupportFragmentManager());
    }

    public final void showCommissionDialog() {

        // Confirmation dialog; only onConfirm sends a request, and cancel adds no behavior of its
        // own.
        NewDeletePop deletePop = new NewDeletePop("您是否想要委托我们帮您对接投资机构？", "取消", "确定");
        deletePop.setType(3);
        deletePop.setGravity(Gravity.CENTER);
        deletePop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
                // Reads the stored user info at confirm time, so ids and names reflect the current
                // login, and sends the entrust request, whose status message is shown as a toast.
                InfoBean.DataBean info = PreContants.getUserInfo(currentActivity);
                NetUtils.Load()
                        .setUrl("ztd/addEntrust")
                        .setNetData("pkid", mechanismId)
                        .setNetData("investName", title)
                        .setNetData("parkId", info.getParkId())
                        .setNetData("companyId", info.getEnterpriseId())
                        .setNetData("memberId", PreContants.getUserId(currentActivity))
                        .setNetData("companytitle", info.getEnterpriseName())
                        .setCallBack(response -> showStatusMessage(response))
                        .postJson(currentActivity);
            }
        });
        deletePop.show(getSupportFragmentManager(), "tag");
    }

    private void showStatusMessage(BaseResponse response) {
        // Shows the response's status message whatever the result code is.
        ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
    }

    /**
     * Commission docking: park members only for account type 1.
     */
    public static final void commissionDockBody(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint) {
        // Account type 1 must pass two checks: checkNoEnterprise returning true aborts, and a park
        // status other than "1" shows a toast instead of the dialog. Every other account type goes
        // straight to the dialog.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(activity.currentActivity);
        if (PreContants.getAccountType(activity.currentActivity) == 1) {
            if (MessageHelper.checkNoEnterprise(activity.currentActivity)) {
                return;
            }
            if ("1".equals(userInfo.getParkStatus())) {
                activity.showCommissionDialog();
            } else {
                Activity currentActivity = activity.currentActivity;
                ToastUtils.showCenterToast(currentActivity, currentActivity.getString(R.string.not_in_the_park));
            }
        } else {
            activity.showCommissionDialog();
        }
    }

    /**
     * Login check around commission docking: opens the login page when no token is stored.
     */
    public static final void commissionDockLoginAdvice(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint,
            LoginCheckAspect aspect, ProceedingJoinPoint proceedingJoinPoint, LoginCheck loginCheck) {
        // Chooses an activity for the login check: the first Activity argument of the join point
        // (P takes none, so this finds nothing), then the manager's current activity, then
        // PreContants.CURRENTA, skipping any that is finishing or destroyed.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        Activity targetActivity;
        while (true) {
            if (i >= length) {
                targetActivity = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof Activity) {
                targetActivity = (Activity) arg;
                break;
            }
            i++;
        }
        if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
            targetActivity = BaseActManager.getInstance().getCurrentActivity();
        }
        if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
            targetActivity = PreContants.CURRENTA;
        }
        if (targetActivity != null && !targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
            // Without a stored token the login page opens and the commission flow is dropped, so
            // the user has to tap again after logging in; with a token the body runs.
            if (TextUtils.isEmpty(PreContants.getToken(targetActivity))) {
                targetActivity.startActivity(new Intent(targetActivity, LoginActivity.class));
            } else {
                commissionDockBody(activity, proceedingJoinPoint);
            }
            return;
        }
        // Reached only when no candidate activity is alive; the body does not run.
        Logger.d("The activity has been destroyed and permission requests cannot be made");
    }

    /**
     * Login check around adding the collection.
     */
    public static final void setCollectLoginAdvice(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint,
            LoginCheckAspect aspect, ProceedingJoinPoint proceedingJoinPoint, LoginCheck loginCheck) {
        // Same activity search as the commission login advice; q0 takes no arguments, so the
        // search falls back to the manager's current activity.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        Activity targetActivity;
        while (true) {
            if (i >= length) {
                targetActivity = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof Activity) {
                targetActivity = (Activity) arg;
                break;
            }
            i++;
        }
        if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
            targetActivity = BaseActManager.getInstance().getCurrentActivity();
        }
        if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
            targetActivity = PreContants.CURRENTA;
        }
        if (targetActivity != null && !targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
            // An empty token opens the login page instead of collecting; the click is not replayed
            // after login.
            if (TextUtils.isEmpty(PreContants.getToken(targetActivity))) {
                targetActivity.startActivity(new Intent(targetActivity, LoginActivity.class));
            } else {
                setCollectBody(activity, proceedingJoinPoint);
            }
            return;
        }
        Logger.d("The activity has been destroyed and permission requests cannot be made");
    }

    /**
     * Second stage of q0, called after the debounce passes; it reuses the same join point and
     * casts it to ProceedingJoinPoint, and reads q0's LoginCheck annotation once by reflection.
     */
    public static final void setCollectWithLoginCheck(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint) {
        try {
            LoginCheckAspect aspect = LoginCheckAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ZtdFeedBackDetailActivity.setCollectLoginAnnotation;
            if (annotation == null) {
                annotation = ZtdFeedBackDetailActivity.class.getDeclaredMethod("q0").getAnnotation(LoginCheck.class);
                ZtdFeedBackDetailActivity.setCollectLoginAnnotation = annotation;
            }
            setCollectLoginAdvice(activity, joinPoint, aspect, proceedingJoinPoint, (LoginCheck) annotation);
        } catch (Throwable throwable) {
            // Any checked exception, e.g. NoSuchMethodException from the reflection lookup, is
            // rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * Ignores a repeated click on the same method within the configured interval.
     */
    public static final void setCollectClickAdvice(ZtdFeedBackDetailActivity activity, JoinPoint joinPoint,
            ClickRecord aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Builds a key "declaringType.method(arg1, arg2)" from the join point's signature and
        // arguments; for q0 the argument list is empty.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(name + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String methodKey = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // ClickRecord is a single shared aspect, so it holds only the last accepted click across
        // all methods. A click is dropped only when it comes within singleClick.value() ms of that
        // click and has the same key; a different key always passes and replaces the record.
        if (currentTimeMillis - ClickRecord.getLastClickTime(aspect) < singleClick.value()
                && methodKey.equals(ClickRecord.getLastMethod(aspect))) {
            Logger.e("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        // The time is updated only for accepted clicks, so the window counts from the last
        // accepted click, and a click later blocked by the login check still counts.
        ClickRecord.setLastClickTime(aspect, currentTimeMillis);
        ClickRecord.setLastMethod(aspect, methodKey);
        setCollectWithLoginCheck(activity, proceedingJoinPoint);
    }

    /**
     * Ignores a repeated click on the same method within the configured interval.
     */
    public static final void showBarDialogClickAdvice(ZtdFeedBackDetailActivity activity, int type, JoinPoint joinPoint,
            ClickRecord aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Because v0's type is among the join point arguments, the key includes it, e.g.
        // showBarDialog(1) and showBarDialog(2) differ, so quickly opening two different bars is
        // not debounced.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(name + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String methodKey = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ClickRecord.getLastClickTime(aspect) < singleClick.value()
                && methodKey.equals(ClickRecord.getLastMethod(aspect))) {
            Logger.e("%s 毫秒内发生快速点击：%s", singleClick.value(), methodKey);
            return;
        }
        ClickRecord.setLastClickTime(aspect, currentTimeMillis);
        ClickRecord.setLastMethod(aspect, methodKey);
        // The bar dialogs have no login check; after the debounce the body runs directly.
        showBarDialogBody(activity, type, proceedingJoinPoint);
    }

    /**
     * Commission docking entry, guarded by the login check.
     */
    @LoginCheck
    public void P() {
        // The join point uses this as both this and target and has no arguments; the LoginCheck
        // annotation is read from P once by reflection and cached.
        try {
            JoinPoint joinPoint = Factory.makeJP(commissionDockPart, this, this);
            LoginCheckAspect aspect = LoginCheckAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ZtdFeedBackDetailActivity.commissionDockAnnotation;
            if (annotation == null) {
                annotation = ZtdFeedBackDetailActivity.class.getDeclaredMethod("P").getAnnotation(LoginCheck.class);
                ZtdFeedBackDetailActivity.commissionDockAnnotation = annotation;
            }
            // The commission flow is commissionDockLoginAdvice followed by commissionDockBody,
            // with no debounce stage.
            commissionDockLoginAdvice(this, joinPoint, aspect, proceedingJoinPoint, (LoginCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Collection entry, guarded by click debounce and the login check.
     */
    @LoginCheck
    @SingleClick
    public final void q0() {
        // The outer aspect is the click debounce, and the login check is nested inside it through
        // setCollectClickAdvice and setCollectWithLoginCheck before setCollectBody runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(setCollectPart, this, this);
            ClickRecord aspect = ClickRecord.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ZtdFeedBackDetailActivity.setCollectClickAnnotation;
            if (annotation == null) {
                annotation = ZtdFeedBackDetailActivity.class.getDeclaredMethod("q0").getAnnotation(SingleClick.class);
                ZtdFeedBackDetailActivity.setCollectClickAnnotation = annotation;
            }
            setCollectClickAdvice(this, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Bar dialog entry, guarded by click debounce.
     */
    @SingleClick
    public final void v0(int type) {
        try {
            // The type is boxed into the join point's arguments, so the debounce key can tell the
            // three bars apart.
            JoinPoint joinPoint = Factory.makeJP(showBarDialogPart, this, this, Conversions.intObject(type));
            ClickRecord aspect = ClickRecord.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ZtdFeedBackDetailActivity.showBarDialogAnnotation;
            if (annotation == null) {
                annotation = ZtdFeedBackDetailActivity.class.getDeclaredMethod("v0", int.class).getAnnotation(SingleClick.class);
                ZtdFeedBackDetailActivity.showBarDialogAnnotation = annotation;
            }
            showBarDialogClickAdvice(this, type, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, checked
        // or not; the RuntimeException return type only lets callers write "throw rethrow$(...)",
        // and the method never returns.
        throw (T) thrown;
    }
}
