/*
 * Screen that lists business-support policies, filtered by a policy type chosen from a row of
 * radio buttons, with paged loading. initialize sets up the list, checks whether to prompt for an
 * industry and fetches the policy types. When the types arrive they become radio buttons whose ids
 * are their list indexes, and checking one loads page 1 of that type. Scrolling to the end loads
 * the next page of the selected type. An event with code 1235 carrying industries submits their
 * ids, after which the types are fetched again.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PolicyRadioBinding;
import app.text.SharedPrefs;
import app.ui.DateUtils;
import app.ui.MessageHelper;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.IndustryNameList;
import com.dalmeto.ztd.bean.PolicyDetailListBean;
import com.dalmeto.ztd.bean.PolicyTagBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.pop.HasCloseBtnPop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import okhttp3.ResponseBody;

import policy.PolicyListAdapter;
import data.RetrofitClient;

import com.youth.banner.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 惠企政策
 */
public class CompanyPolicyActivity extends ToolbarActivity implements LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.policy_types)
    RadioGroup policyTypes;
    @BindView(R.id.policy_detail)
    LoadMoreRecyclerView policyDetail;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private PolicyListAdapter policyAdapter;
    /**
     * This is the last parsed type list. It stays null until the first response, so radio checks
     * before then do nothing.
     */
    private PolicyTagBean policyTag;
    /**
     * This is the type whose policies are shown, and onLoadMore pages within it.
     */
    private PolicyTagBean.DataBean selectedPolicyType;
    /**
     * This is the 1-based page of the current type, reset to 1 on every type change.
     */
    private int pageNumber = 1;

    @Override
    public int contentViewID() {
        return R.layout.activity_company_policy;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("惠企政策");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        policyAdapter = new PolicyListAdapter(baseActivity);
        policyDetail.setLayoutManager(new LinearLayoutManager(baseActivity));
        policyDetail.setAdapter(policyAdapter);
        emptyView.setEmptyText("该政策类型下没有政策数据");
        emptyView.setEmptyImage(R.drawable.ic_policy_empty);
        emptyView.setTopMargin(60);
        policyDetail.setEmptyView(emptyView);
        policyDetail.setLoadMoreListener(this);
        checkIndustryPrompt();
        loadPolicyTags();
        policyTypes.setOnCheckedChangeListener(this::onPolicyTypeChecked);
    }

    private void onPolicyTypeChecked(RadioGroup group, int checkedId) {
        if (policyTag != null) {
            pageNumber = 1;
            // checkedId works as a list index because loadPolicyTags sets each button's id to its
            // position i.
            PolicyTagBean.DataBean data = policyTag.getData().get(checkedId);
            loadPolicies(data.getName());
            selectedPolicyType = data;
        }
    }

    private void onIndustryEntered(BaseResponse response) {
        MessageHelper.refreshUserInfo(mActivity);
        loadPolicyTags();
    }

    /**
     * Each request sends the current page. On status 2000, page 1 replaces the adapter data and
     * later pages append to it. More pages are allowed while pageTotal exceeds the page, so with
     * pageTotal 3 loading stops after page 3. Any other status leaves the list untouched.
     */
    private void loadPolicies(String classification) {
        NetUtils.Load()
                .setUrl("ztd/enterPrisePolicy/select")
                .isShow(false)
                .setNetData("classification", classification)
                .setNetData("enterpriseId", PreContants.getUserInfo(mActivity).getEnterpriseId())
                .setNetData("page", pageNumber)
                .setCallBack(response -> {
                    if (response.getStatusCode() == 2000) {
                        PolicyDetailListBean bean = JsonUtils.gson(response.getJson(), PolicyDetailListBean.class);
                        policyAdapter.setData(bean.getData(), pageNumber == 1);
                        policyDetail.setHasMore(bean.getPageTotal() > pageNumber);
                    }
                }).postJson(baseActivity);
    }

    private void loadPolicyTags() {
        RetrofitClient.getInstance().getApi().getPolicyTags()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        StringBuilder builder = new StringBuilder();
                        try {
                            if (response.body() != null) {
                                String json = response.body().string();
                                // The body is wrapped as the value of a data key so that it parses
                                // into PolicyTagBean's data list.
                                builder.append("{data:").append(json).append("}");
                                policyTag = JsonUtils.gson(builder.toString(), PolicyTagBean.class);
                                // Old buttons are removed so that fetching again after entering
                                // industries does not duplicate them.
                                policyTypes.removeAllViews();
                                for (int i = 0; i < policyTag.getData().size(); i++) {
                                    PolicyRadioBinding policyRadioBinding = PolicyRadioBinding.inflate(getLayoutInflater(), policyTypes, false);
                                    policyRadioBinding.button.setText(policyTag.getData().get(i).getName());
                                    // Ids equal the list indexes, which is the mapping
                                    // onPolicyTypeChecked relies on.
                                    policyRadioBinding.button.setId(i);
                                    policyRadioBinding.button.setChecked(i == 0);
                                    policyTypes.addView(policyRadioBinding.getRoot());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    /**
     * 检查是否需要对未选择行业进行弹框提醒用户
     */
    private void checkIndustryPrompt() {
        // Only account type 0 is prompted. "days" holds the time the user chose not to be reminded
        // this week. A value of 0 means that never happened, so the industry list is fetched at
        // once; otherwise it is fetched only after more than 7 days, so 8 days triggers it and 7
        // does not.
        if (PreContants.getAccountType(mActivity) == 0) {
            Long time = SharedPrefs.getInstance(baseActivity).getLong("days", 0L);
            if (time != 0) {
                Calendar calendar = Calendar.getInstance();
                int between = DateUtils.daysBetween(time, calendar.getTimeInMillis());
                if (between > 7) {
                    requestIndustryList();
                }
            } else {
                requestIndustryList();
            }
        }
    }

    private void requestIndustryList() {
        NetUtils.Load()
                .isShow(false)
                .setUrl("ztd/industry/homePageIndustry")
                .setNetData("userType", PreContants.getAccountType(mActivity))
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(response -> onIndustryListLoaded(response)).postJson(mActivity);
    }

    /**
     * A null result or an empty industry list means no industry has been chosen, so the prompt is
     * shown; otherwise nothing is shown.
     */
    private void onIndustryListLoaded(BaseResponse response) {
        IndustryNameList nameList = JsonUtils.gson(response.getJson(), IndustryNameList.class);
        if (nameList == null || nameList.getIndustryNameList().size() == 0) {
            HasCloseBtnPop hasCloseBtnPop = HasCloseBtnPop.newInstance();
            hasCloseBtnPop.setTitle("选择行业");
            hasCloseBtnPop.setMessage("您还没有选择所属行业，选择行业后我们将会为您匹配更精准的政策信息。");
            hasCloseBtnPop.setOkText("选择行业");
            hasCloseBtnPop.setQuitText("本周不再提醒");
            hasCloseBtnPop.withGravity(Gravity.CENTER);
            hasCloseBtnPop.withType(3);
            hasCloseBtnPop.setListener(new HasCloseBtnPop.CloseListener() {
                @Override
                public void onCloseClick(HasCloseBtnPop pop) {
                    pop.dismiss();
                }

                @Override
                public void onQuitClick(HasCloseBtnPop pop) {
                    // The current time is stored as "days", which checkIndustryPrompt uses to skip
                    // the prompt for the next 7 days.
                    Calendar calendar = Calendar.getInstance();
                    SharedPrefs.getInstance(baseActivity).putLong("days", calendar.getTimeInMillis());
                    pop.dismiss();
                }

                @Override
                public void onConfirmClick(HasCloseBtnPop pop) {
                    startIntent(SelectIndustryActivity.class);
                    pop.dismiss();
                }
            });
            hasCloseBtnPop.showInActivity(mActivity);
        }
    }

    @Override
    public void onLoadMore() {
        // This moves to the next page of the last picked type; selectedPolicyType is set only by a
        // radio check.
        pageNumber = ++pageNumber;
        loadPolicies(selectedPolicyType.getName());
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        if (event.getEventCode() == 1235) {
            // The industry ids are joined with commas and the trailing comma is cut, so ids 3 and
            // 7 give "3,7". After the ids are entered, user info is refreshed and the policy types
            // are loaded again.
            ArrayList<IndustriesBean> beans = (ArrayList<IndustriesBean>) event.getBean();
            StringBuilder builder = new StringBuilder();
            for (IndustriesBean entity : beans) {
                builder.append(entity.getPkid()).append(",");
            }
            MessageHelper.enterIndustry(mActivity, builder.substring(0, builder.length() - 1), response -> {
                onIndustryEntered(response);
            });
        }
    }
}
