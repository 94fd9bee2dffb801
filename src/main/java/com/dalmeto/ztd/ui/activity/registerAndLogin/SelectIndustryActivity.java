/*
 * Lets the user pick one or more industries from a server list shown as labels, search them by
 * name, and send the choice back over EventBus. getExtraEvent stores the earlier selection and the
 * caller tag; initialize copies that selection and requests the list. Every list or search result
 * goes through showIndustries, which pre-selects labels whose pkid matches a selected one. Label
 * taps keep selectedIndustries current, and confirmSelection posts it with code 1234 or 1235
 * depending on the caller tag, then finishes.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.ToastUtils;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.IndustryListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.ArrayList;

import app.binding.ActivitySelectIndustryBinding;

import org.greenrobot.eventbus.EventBus;

//选择行业

public class SelectIndustryActivity extends ToolbarBindingActivity {

    public EditText searchInput;
    public LabelsView labelsView;
    public EmptyView emptyView5;
    public ImageView confirmView;

    /**
     * The working selection, seeded from passedIndustries and edited by label taps. This same list
     * object is what gets posted on confirm.
     */
    public final ArrayList<IndustriesBean> selectedIndustries = new ArrayList<>();
    /**
     * The "from" extra, 0 when absent. With 0, confirming posts code 1235 and needs at least one
     * industry; any other value posts 1234.
     */
    public int fromSource;
    /**
     * The full list from the server, null until the response arrives. Searches filter it.
     */
    public ArrayList<IndustriesBean> allIndustries;
    public ArrayList<IndustriesBean> passedIndustries;


    /**
     * Every bean starts unselected, and showIndustries then marks those whose pkid is already
     * selected.
     */
    private void onIndustryListResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            IndustryListBean bean = JsonUtils.gson(response.getJson(), IndustryListBean.class);
            allIndustries = new ArrayList<IndustriesBean>();
            for (IndustryListBean.DataBean b : bean.getData()) {
                allIndustries.add(new IndustriesBean(b.getName(), false, b.getSysId()));
            }
            showIndustries(allIndustries);
        }else {
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
        }
    }

    /**
     * Returns false even after searching, so the editor's own action handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchIndustries();
        }
        return false;
    }

    /**
     * contains and remove rely on IndustriesBean.equals. Selecting a bean already listed adds
     * nothing.
     */
    private void onLabelSelectChanged(TextView label, Object data, boolean isSelect, int position) {
        IndustriesBean bean = (IndustriesBean) data;
        if (isSelect) {
            if (!selectedIndustries.contains(bean)) {
                bean.setSelect(true);
                selectedIndustries.add(bean);
            }
        } else {
            bean.setSelect(false);
            selectedIndustries.remove(bean);
        }
    }

    @Override
    public View createContentView() {
        ActivitySelectIndustryBinding b = ActivitySelectIndustryBinding.inflate(getLayoutInflater());
        searchInput = b.etSearch;
        labelsView =  b.labels;
        emptyView5 = b.emptyView;
        confirmView = b.selectOk;
        return b.getRoot();
    }


    public final void requestIndustries() {
        NetUtils.Load().setUrl("ztd/industry/select")
                .setNetData("type", 0)
                .setCallBack(response -> onIndustryListResponse(response))
                .postJson(currentActivity);
    }

    public final void searchIndustries() {
        //用于显示的搜索条目
        ArrayList<IndustriesBean> temp = new ArrayList<>();

        String search = searchInput.getText().toString().trim();
        // Nothing happens before the list has loaded.
        if (allIndustries == null) {
            return;
        }
        //判断是否为空，或者为空格
        if (TextUtils.isEmpty(search)) {
            temp.addAll(allIndustries);
        } else {
            for (IndustriesBean bean : allIndustries) {
                if (bean.getIndustry().contains(search)) {
                    temp.add(bean);
                }
            }
        }
        // The empty view text is set before every search so that, when nothing matches, it names
        // the current query.
        emptyView5.setEmptyText( "没有找到关键词“" + search + "”的搜索结果\n" + "您可以换个搜索词试试~~");
        emptyView5.setEmptyImage( R.drawable.svg_null);
        emptyView5.setTopMargin(60);
        showIndustries(temp);
    }

    public final void confirmSelection() {

        // A non-empty selection must first be confirmed in a dialog. Confirming posts the list and
        // finishes.
        if (selectedIndustries.size() > 0) {
            NewDeletePop deletePop = new NewDeletePop("行业设置成功后，30天内不可修改，\n是否选择该行业？", "取消", "确定");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    deletePop.dismiss();
                    if (fromSource == 0) {
                        EventBus.getDefault().post(new BaseMsgEvent<ArrayList<IndustriesBean>>(selectedIndustries, 1235));
                    } else {
                        EventBus.getDefault().post(new BaseMsgEvent<ArrayList<IndustriesBean>>(selectedIndustries, 1234));
                    }
                    finish();
                }

                @Override
                public void cancel() {
                    deletePop.dismiss();
                }
            });
            deletePop.show(getSupportFragmentManager(), "tag");
        } else {
            // With nothing selected, caller tag 0 must pick something. Other callers receive a
            // null bean, which RegisterActivity treats as clearing its selection.
            if (fromSource == 0) {
                ToastUtils.showCenterToast(currentActivity, "请选择行业");
            } else {
                EventBus.getDefault().post(new BaseMsgEvent<IndustriesBean>(null, 1234));
                finish();
            }
        }
    }

    public final void showIndustries(ArrayList<IndustriesBean> industries) {
        if (industries != null && industries.size() > 0) {
            emptyView5.setVisibility(View.GONE);
            labelsView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.VISIBLE);
            ArrayList<Integer> integers = new ArrayList<>();
            // Matching is by pkid, not by object, so selections passed in by the caller are found
            // among freshly loaded beans. The matching indexes go to setSelects after setLabels.
            for (int i = 0; i < industries.size(); i++) {
                for (int j = 0; j < selectedIndustries.size(); j++) {
                    if (industries.get(i).getPkid().equals(selectedIndustries.get(j).getPkid())) {
                        industries.get(i).setSelect(true);
                        integers.add(i);
                    }
                }
            }
            labelsView.setLabels(industries, (LabelsView.LabelTextProvider<IndustriesBean>) (label, position, data) -> data.getIndustry());
            labelsView.setSelects(integers);
        } else {
            //没有找到字符
            labelsView.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            emptyView5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getExtraEvent(@Nullable Bundle extras) {
        super.getExtraEvent(extras);
        // The list may be absent, leaving passedIndustries null; initialize checks for that.
        passedIndustries = (ArrayList<IndustriesBean>) extras.getSerializable("selectIndustry");
        fromSource = extras.getInt("from", 0);
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {

        TitleBar bar = titleBar;
        bar.setTitle("选择行业");
        bar.setTitleColor(R.color.white);
        bar.setLeftIcon(R.drawable.svg_back);

        //传过来的已选择的行业
        if (passedIndustries != null) {
            selectedIndustries.addAll(passedIndustries);
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        searchInput.setHint("搜索行业名称");
        searchInput.setOnEditorActionListener((v, i, e) -> onSearchAction(v, i, e));

        labelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) ->
                onLabelSelectChanged(label, data, isSelect, position));
        // The list is requested last, after the selection is seeded, so the first showIndustries
        // call can pre-select it.
        requestIndustries();
    }

    @Override
    public int getColor() {
        return R.color.blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }
    @Override
    public void onFailure(@NonNull String error) {
    }
}
