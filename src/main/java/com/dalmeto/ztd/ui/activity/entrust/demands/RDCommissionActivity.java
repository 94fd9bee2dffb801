/*
 * Collects a research-and-development commission request through four required text fields and
 * sends it to "ztd/entrustApply" from the title bar's right-hand action. Submission checks the
 * fields in a fixed order and sends the request only when all four are non-blank after trimming. A
 * reply with code 2000 closes the screen. The toolbar back button and the system back key share
 * one guard: they leave at once when every field is blank, and otherwise ask for confirmation in a
 * NewDeletePop. The time between onStart and onStop is reported to KeepLifeService as a page
 * visit.
 */
package com.dalmeto.ztd.ui.activity.entrust.demands;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.yang.library.netutils.BaseResponse;

import app.ui.DateUtils;

/**
 * 研发委托需求
 */
public class RDCommissionActivity extends ToolbarActivity {

    /**
     * Each label TextView is paired with the edit field after it. The labels get their
     * required-field text in initialize, and the edit fields are read on submit and on back
     * navigation.
     */
    public TextView tvDemandNameView;
    public AppCompatEditText etDemandName;
    public TextView tvDemandDesView;
    public AppCompatEditText etDemandDes;
    public TextView tvDemandTimeView;
    public AppCompatEditText etDemandTime;
    public TextView tvDemandWayView;
    public AppCompatEditText etDemandWay;

    /**
     * 提交需求
     */
    private void doSubmitClick(View view) {
        submitEntrust();
    }

    /**
     * Only code 2000 counts as success; any other code leaves the screen open with the entered
     * text and shows nothing from here.
     */
    private void doSubmitResponse(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 2000) {
            ToastUtils.showCenterToast(baseActivity, "需求提交成功");
            finish();
        }
    }

    @Override
    public void onTitleBarBack() {
        // Each field is trimmed, so whitespace-only input counts as empty and a form holding only
        // spaces is left without a prompt.
        if (TextUtils.isEmpty(etDemandName.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandDes.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandTime.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandWay.getText().toString().trim())) {
            super.onTitleBarBack();
        } else {
            // Confirm finishes the activity directly rather than through super, so this guard is
            // not run again; cancel only dismisses the dialog and keeps the edits.
            NewDeletePop deletePop = new NewDeletePop("是否放弃已编辑信息并返回？", "否", "是");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    deletePop.dismiss();
                    RDCommissionActivity.this.finish();
                }

                @Override
                public void cancel() {
                    deletePop.dismiss();
                }
            });
            deletePop.show(getSupportFragmentManager(), "tag");
        }
    }

    /**
     * Must run before any field is read; initialize calls it before setting the labels, and the
     * back handlers and submitEntrust dereference these fields without null checks.
     */
    public final void bindViews() {
        tvDemandNameView = this.findViewById(R.id.tv_demand_name);
        etDemandName = this.findViewById(R.id.et_name);
        tvDemandDesView = this.findViewById(R.id.tv_demand_des);
        etDemandDes = this.findViewById(R.id.et_des);
        tvDemandTimeView = this.findViewById(R.id.tv_demand_time);
        etDemandTime = this.findViewById(R.id.et_time);
        tvDemandWayView = this.findViewById(R.id.tv_demand_way);
        etDemandWay = this.findViewById(R.id.et_way);
    }

    /**
     * 提交需求
     */
    public final void submitEntrust() {
        String name = etDemandName.getText().toString().trim();
        String des = etDemandDes.getText().toString().trim();
        String time = etDemandTime.getText().toString().trim();
        String way = etDemandWay.getText().toString().trim();
        // Checks run in field order and stop at the first empty one. With a name filled in and a
        // blank description, the user sees only "请输入需求简介" and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenterToast(mActivity, "请输入需求名称");
            return;
        }
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showCenterToast(mActivity, "请输入需求简介");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showCenterToast(mActivity, "请输入时间要求");
            return;
        }
        if (TextUtils.isEmpty(way)) {
            ToastUtils.showCenterToast(mActivity, "请输入合作方式");
            return;
        }
        // The four trimmed values go under the keys projectName, projectMsg, projectTime and
        // workType, and the reply is routed to doSubmitResponse.
        NetUtils.Load()
                .setUrl("ztd/entrustApply")
                .isPostType(false)
                .setNetData("projectName", name)
                .setNetData("projectMsg", des)
                .setNetData("projectTime", time)
                .setNetData("workType", way)
                .setCallBack(baseResponse -> doSubmitResponse(baseResponse))
                .postJson(mActivity);

    }

    @Override
    public void onFailure(String msg) {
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
    public int contentViewID() {
        return R.layout.activity_rdcommission;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("研发委托需求");
        titleBar.setTitleColor(R.color.white);
        titleBar.setRightText("提交申请");
        titleBar.setRightTextColor(R.color.white);
        // The right-hand "提交申请" text acts as the submit button; nothing else in this class calls
        // doSubmitClick.
        titleBar.setRightClickListener((view) -> doSubmitClick(view));
        titleBar.setLeftIcon(R.drawable.svg_back);

        bindViews();

        tvDemandNameView.setText(ValidationUtils.requiredLabel("需求名称"));
        tvDemandDesView.setText(ValidationUtils.requiredLabel("需求简介"));
        tvDemandTimeView.setText(ValidationUtils.requiredLabel("时间要求"));
        tvDemandWayView.setText(ValidationUtils.requiredLabel("合作方式"));
    }

    @Override
    public void onBackPressed() {
        // Same check as onTitleBarBack, so the system back key and the toolbar arrow behave alike.
        if (TextUtils.isEmpty(etDemandName.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandDes.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandTime.getText().toString().trim()) &&
                TextUtils.isEmpty(etDemandWay.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            NewDeletePop deletePop = new NewDeletePop("是否放弃已编辑信息并返回？", "否", "是");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    deletePop.dismiss();
                    RDCommissionActivity.this.finish();
                }

                @Override
                public void cancel() {
                    deletePop.dismiss();
                }
            });
            deletePop.show(getSupportFragmentManager(), "tag");
        }
    }

    /**
     * Holds the formatted time of the most recent onStart; onStop reports it as OperaTime.
     */
    public String openTime;

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start, so each start/stop cycle reports its own opening time.
        openTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Starts KeepLifeService with a bundle for this visit: the fixed moduleId, the class's
        // simple name as PageUrl, Operation "2", the opening time and a page name. This happens
        // before super.onStop.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "77d5a4f005cc4521a2b48987a2cac3c4");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", openTime);
        bundle.putString("PageName", "委托历史申请");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }
}
