/*
 * Shows a full-width, non-cancelable filter dialog with two layouts: mode 1 takes city, industry,
 * financing round and amount, and any other mode takes policy level, industry category and a
 * min/max range. Opening values come from the static PreContants.Search fields. Tapping a selector
 * row starts a network request, and its handler opens a child picker dialog whose choice is
 * written back into the row's TextView. The OK button validates those texts and passes them to the
 * SelectionListener. One shared static instance is reused until releaseInstance, so withMode must
 * run before the view is initialized.
 */
package com.dalmeto.ztd.ui.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.KeyboardUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryListBean;
import com.dalmeto.ztd.bean.fundingChannel.SearchBean;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import aspect.SingleClick;

import java.util.ArrayList;

import ui.dialog.AddressDialogFragment;
import ui.dialog.IndustryDialogFragment;
import ui.dialog.SearchDialogFragment;

public class SocialMatchPop extends BasePop {


    @BindView(R.id.city)
    public FrameLayout city;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.hy)
    public LinearLayout hy;
    @BindView(R.id.tv_hy)
    public TextView tv_hy;
    @BindView(R.id.tv_lc)
    public TextView tv_lc;
    @BindView(R.id.btn_quit)
    public TextView btn_quit;
    @BindView(R.id.btn_ok)
    public TextView btn_ok;
    @BindView(R.id.lc)
    public FrameLayout lc;
    @BindView(R.id.ll_amout)
    public LinearLayout ll_amout;
    @BindView(R.id.ll_price)
    public LinearLayout ll_price;
    @BindView(R.id.amount_min)
    public EditText amount_min;
    @BindView(R.id.amount_max)
    public EditText amount_max;
    @BindView(R.id.amount)
    public EditText amount;


    /**
     * Receives the confirm and cancel events; while it is null, OK does nothing at all and Cancel
     * only hides the keyboard.
     */
    public SelectionListener listener;
    /**
     * 1 selects the financing layout and any other value selects the policy layout; initialize,
     * onClick, submit and onRoundOrPolicyPicked all branch on it. It keeps its last value on the
     * shared instance until withMode changes it.
     */
    public int mode;
    @SuppressLint("StaticFieldLeak")
    public static SocialMatchPop instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * until releaseInstance.
     */
    public static SocialMatchPop getInstance() {
        if (instance == null) {
            instance = new SocialMatchPop();
        }
        return instance;
    }

    /**
     * Calls onDestroy on the current instance, then drops the static reference so the next
     * getInstance builds a new one; with no instance it does nothing.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.onDestroy();
            instance = null;
        }
    }


    @Override
    public int getContentViewID() {
        return R.layout.pop_social;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and height sized to content; setCancelable(false) blocks back-press and
            // outside-touch dismissal, so closing has to go through the buttons and the listener.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }
    }

    public SocialMatchPop setListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public SocialMatchPop withGravity(int dialogGravity) {
        setGravity(dialogGravity);
        return this;
    }

    public SocialMatchPop withType(int type) {
        setType(type);
        return this;
    }

    public SocialMatchPop withMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Shows on the activity's support fragment manager under the fixed tag "tags".
     */
    public void showIn(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "tags");
    }


    @SingleClick
    @OnClick({R.id.btn_quit, R.id.btn_ok, R.id.city, R.id.hy, R.id.lc})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_quit) {
            if (listener != null)
                listener.onCancel(this);
            KeyboardUtils.hideKeyboard(getActivity());
        } else if (v.getId() == R.id.btn_ok) {

            submit();
            KeyboardUtils.hideKeyboard(getActivity());
        } else if (v.getId() == R.id.city) {

            if (mode == 1) {
                loadSupplyAddresses();
            } else {
                loadPolicyOptions(0);
            }
        } else if (v.getId() == R.id.hy) {
            if (mode == 1) {
                loadIndustryOptions(0);
            } else {
                loadPolicyOptions(1);
            }
        } else if (v.getId() == R.id.lc) {
            loadIndustryOptions(1);
        }
    }

    /**
     * Reads and trims every input, then checks the required ones in order; the first empty one
     * shows a centered toast and returns without calling the listener.
     */
    public final void submit() {

        String strCity = tv_city.getText().toString().trim();
        String strIndustry = tv_hy.getText().toString().trim();
        String strRound = tv_lc.getText().toString().trim();

        String strAmount = amount.getText().toString().trim();

        String strMin = amount_min.getText().toString().trim();
        String strMax = amount_max.getText().toString().trim();


        if (listener != null) {
            if (mode == 1) {
                // Example: city filled but industry blank shows the industry toast, and round and
                // amount are never checked.
                if (TextUtils.isEmpty(strCity)) {
                    ToastUtils.showCenterToast(getActivity(), "请选择所属城市");
                    return;
                }

                if (TextUtils.isEmpty(strIndustry)) {
                    ToastUtils.showCenterToast(getActivity(), "请选择所属行业");
                    return;
                }

                if (TextUtils.isEmpty(strRound)) {
                    ToastUtils.showCenterToast(getActivity(), "请选择融资伦次");
                    return;
                }

                if (TextUtils.isEmpty(strAmount)) {
                    ToastUtils.showCenterToast(getActivity(), "请输入融资金额");
                    return;
                }

                // In mode 1 the four arguments are city, industry, round and amount, matching the
                // parameter names.
                listener.onConfirm(this, strCity, strIndustry, strRound, strAmount);
            } else {
                if (TextUtils.isEmpty(strCity)) {
                    ToastUtils.showCenterToast(getActivity(), "请选择政策级别");
                    return;
                }

                if (TextUtils.isEmpty(strIndustry)) {
                    ToastUtils.showCenterToast(getActivity(), "请选择行业级别");
                    return;
                }

                // In policy mode the third and fourth slots carry the min and max amounts. Neither
                // is validated, so either may be an empty string.
                listener.onConfirm(this, strCity, strIndustry, strMin, strMax);
            }
        }

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        if (mode == 1) {
            tv_city.setHint("所属城市");
            tv_hy.setHint("所属行业");

            if (!TextUtils.isEmpty(PreContants.Search.CITY)) {
                tv_city.setText(PreContants.Search.CITY);
            }
            if (!TextUtils.isEmpty(PreContants.Search.HANG)) {
                tv_hy.setText(PreContants.Search.HANG);
            }
            if (!TextUtils.isEmpty(PreContants.Search.ROUND)) {
                tv_lc.setText(PreContants.Search.ROUND);
            }

            if (!TextUtils.isEmpty(PreContants.Search.AMOUNT)) {
                amount.setText(PreContants.Search.AMOUNT);
            }
        } else {
            tv_city.setHint("政策级别");
            tv_hy.setHint("行业类别");
            tv_title.setText("资金申报政策匹配");


            if (!TextUtils.isEmpty(PreContants.Search.ZC)) {
                tv_city.setText(PreContants.Search.ZC);
            }
            if (!TextUtils.isEmpty(PreContants.Search.LB)) {
                tv_hy.setText(PreContants.Search.LB);
            }

            if (!TextUtils.isEmpty(PreContants.Search.AMOUNT_MIN)) {
                amount_min.setText(PreContants.Search.AMOUNT_MIN);
            }
            if (!TextUtils.isEmpty(PreContants.Search.AMOUNT_MAX)) {
                amount_max.setText(PreContants.Search.AMOUNT_MAX);
            }

            // Shows the min/max range row in place of the single amount row and hides the round
            // selector.
            ll_price.setVisibility(View.VISIBLE);
            ll_amout.setVisibility(View.GONE);

            lc.setVisibility(View.GONE);
        }

    }


    /**
     * Parses the body into SupplyAddressBeen and opens the address picker, seeded with the current
     * city text, when the body's own code is 2000; otherwise it toasts the body's message.
     */
    private void handleAddressResponse(BaseResponse response) {
        SupplyAddressBeen being = JsonUtils.gson(response.getJson(), SupplyAddressBeen.class);
        // Success is judged by the parsed body's code here, whereas the other two handlers use
        // response.getStatusCode().
        if (being.getCode() == 2000) {
            AddressDialogFragment fragment = AddressDialogFragment.newInstance(
                    tv_city.getText().toString().trim(), being.getData());
            fragment.setListener(values -> onCityPicked(fragment, values));
            fragment.show(getChildFragmentManager(), "area");
        } else {
            ToastUtils.showCenterToast(getActivity(), being.getMsg());
        }
    }

    /**
     * On status 2000 it converts each IndustryListBean item into a SearchBean.DataBean of (sysId,
     * name). It then opens a SearchDialogFragment seeded with the current text: tv_city and the
     * policy-level title for type 0, tv_hy and the industry-category title otherwise. The final
     * flag is true only for type 0.
     */
    private void handlePolicyResponse(int type, BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean response2 = JsonUtils.gson(response.getJson(), IndustryListBean.class);


            SearchBean item = new SearchBean();

            ArrayList<SearchBean.DataBean> beans = new ArrayList<>();
            for (IndustryListBean.DataBean bean : response2.getData()) {
                beans.add(new SearchBean.DataBean(bean.getSysId(), bean.getName()));
            }

            item.setData(beans);

            SearchDialogFragment fragment = SearchDialogFragment.newInstance(item, type == 0 ? tv_city.getText().toString().trim() : tv_hy.getText().toString().trim(), type == 0 ? "政策级别" : "行业类别", type == 0);
            fragment.setListener(values -> onRoundOrPolicyPicked(type, fragment, values));

            fragment.show(getChildFragmentManager(), "roundsDialog");
        } else {
            ToastUtils.showCenterToast(getActivity(), response.getStatusMsg());
        }
    }

    /**
     * Uses the same list conversion as handlePolicyResponse, then picks the dialog by type: type 1
     * opens a single SearchDialogFragment for rounds seeded from tv_lc, and type 0 opens an
     * IndustryDialogFragment seeded from tv_hy.
     */
    private void handleRoundsResponse(int type, BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean response2 = JsonUtils.gson(response.getJson(), IndustryListBean.class);

            SearchBean item = new SearchBean();

            ArrayList<SearchBean.DataBean> beans = new ArrayList<>();
            for (IndustryListBean.DataBean bean : response2.getData()) {
                beans.add(new SearchBean.DataBean(bean.getSysId(), bean.getName()));
            }

            item.setData(beans);
            if (type == 1) {
                SearchDialogFragment fragment = SearchDialogFragment.newInstance(item, tv_lc.getText().toString().trim(), "融资轮次", false);
                fragment.setListener(values -> onRoundPicked(fragment, values));

                fragment.show(getChildFragmentManager(), "roundsDialog");
            } else {

                IndustryDialogFragment fragment = IndustryDialogFragment.newInstance(item, tv_hy.getText().toString().trim());
                fragment.setListener(values -> onIndustryPicked(fragment, values));


                fragment.show(getChildFragmentManager(), "industryDialog");
            }
        } else {
            ToastUtils.showCenterToast(getActivity(), response.getStatusMsg());
        }
    }


    /**
     * An empty selection leaves both the text and the picker unchanged, so the address dialog
     * stays open.
     */
    private void onCityPicked(AddressDialogFragment dialog, String values) {
        if (!TextUtils.isEmpty(values)) {
            tv_city.setText(values);
            dialog.dismiss();
        }
    }


    /**
     * Accepts any value, including an empty one, and closes the picker.
     */
    private void onRoundPicked(SearchDialogFragment dialog, String values) {
        tv_lc.setText(values);
        dialog.dismiss();
    }

    private void onIndustryPicked(IndustryDialogFragment dialog, String values) {
        tv_hy.setText(values);
        dialog.dismiss();
    }

    /**
     * In mode 1 the value goes to tv_lc. Otherwise type 0 fills the policy-level row and type 1
     * the industry-category row.
     */
    private void onRoundOrPolicyPicked(int type, SearchDialogFragment dialog, String values) {
        if (mode == 1) {
            tv_lc.setText(values);
        } else {
            if (type == 0) {
                tv_city.setText(values);
            } else {
                tv_hy.setText(values);
            }
        }
        dialog.dismiss();
    }


    /**
     * Posts to the supply address endpoint; the result reaches handleAddressResponse
     * asynchronously.
     */
    public void loadSupplyAddresses() {
        NetUtils.Load().setUrl("ztd/supplyAddressList").setCallBack((NetUtils.NetCallBack) response -> handleAddressResponse(response)).postJson(getActivity());
    }


    /**
     * Example: type 0 sends type=3 and the result fills tv_city; type 1 sends type=2 and the
     * result fills tv_hy.
     */
    public final void loadPolicyOptions(int type) {
        // 请求类型：3 政策级别，2 行业类别
        NetUtils.Load().setUrl("ztd/industry/select").setNetData("type", type == 0 ? 3 : 2).setCallBack((NetUtils.NetCallBack) response -> handlePolicyResponse(type, response)).postJson(getActivity());
    }

    /**
     * Example: type 0 sends type=2 and opens the industry picker; type 1 sends type=4 and opens
     * the rounds picker.
     */
    public final void loadIndustryOptions(int type) {
        // 请求类型：2 所属行业，4 融资轮次
        NetUtils.Load().setUrl("ztd/industry/select").setNetData("type", type == 0 ? 2 : 4).setCallBack((NetUtils.NetCallBack) response -> handleRoundsResponse(type, response)).postJson(getActivity());
    }

    /**
     * The argument slots are positional, and their meaning depends on mode; see the onConfirm
     * calls in submit.
     */
    public interface SelectionListener {
        void onConfirm(SocialMatchPop dialog, String strCity, String strHangye, String strRound, String strAmount);

        void onCancel(SocialMatchPop dialog);
    }
}
