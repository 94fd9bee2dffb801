/*
 * Shows the profile of one research team member, fetched from the server by the sysId in the
 * launching intent. initialize sets up the title bar, reads sysId and calls requestDetail. That
 * method's callback parses the JSON into a TeamDetailsBean and hands its data to fillViews, or
 * shows a toast when the code is not 2000. The class also implements OkHttp's Callback: onResponse
 * forwards either the body or a -1 marker to errorHandler, which dismisses the dialog and shows a
 * toast on -1. onStart and onStop time the visit and report it to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.entrust;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.entrust.TeamDetailsBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TeamDetailsActivity extends ToolbarActivity implements Callback {


    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.academicTitle_tv)
    public TextView academicTitleTv;
    @BindView(R.id.school_tv)
    public TextView schoolTv;
    @BindView(R.id.college_tv)
    public TextView collegeTv;
    @BindView(R.id.schoolCategory_tv)
    public TextView schoolCategoryTv;
    @BindView(R.id.city_tv)
    public TextView cityTv;
    @BindView(R.id.briefIntroduction_tv)
    public TextView briefIntroductionTv;
    @BindView(R.id.researchDirection_id)
    public TextView researchDirectionId;
    @BindView(R.id.Writings_id)
    public TextView WritingsId;
    @BindView(R.id.Thesis_tv)
    public TextView ThesisTv;
    @BindView(R.id.Project_tv)
    public TextView ProjectTv;
    @BindView(R.id.Patent_tv)
    public TextView PatentTv;
    @BindView(R.id.socialAppointments_tv)
    public TextView socialAppointmentsTv;
    @BindView(R.id.Honors_tv)
    public TextView HonorsTv;

    /**
     * Sent to the server as pkId in the detail request.
     */
    public String sysId;

    //消息的what值
    public int messageWhat;


    @Override
    public int contentViewID() {
        return R.layout.atv_teamdetails;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        TitleBar titleBar = this.titleBar;
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        Bundle bundle = getIntent().getExtras();
        sysId = bundle.getString("sysId");
        // onResponse attaches this what value to successful bodies, but errorHandler reacts only
        // to -1, so a message carrying 0 leaves the screen unchanged.
        messageWhat = 0;
        requestDetail(sysId);
    }


    // what == -1 means the server answered with a non-2xx status
    @SuppressLint("HandlerLeak")
    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int value = msg.what;
            // Only the non-2xx case is handled here; it calls dismissDialog before showing the
            // toast.
            if (value == -1) {
                dismissDialog();
                ToastUtils.showCenterToast(mActivity, "服务器异常");
            }
        }
    };


    @Override
    public boolean isBindEventBus() {
        return false;
    }


    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }


    @Override
    public void onFailure(String message) {

    }

    //初始化请求，并且注入UI
    public final void requestDetail(String str) {
        // Posts pkId=str as JSON to ztd/entrustTeamDetail. The callback treats code 2000 as
        // success and passes getData() to fillViews; any other code shows a toast instead.
        NetUtils.Load().setUrl("ztd/entrustTeamDetail").setNetData("pkId", str)
                .setCallBack(response -> {
                    TeamDetailsBean data = JsonUtils.gson(response.getJson(), TeamDetailsBean.class);
                    if (data.getCode() == 2000) {
                        fillViews(data.getData());
                    } else {
                        ToastUtils.showCenterToast(mActivity, "服务器异常");
                    }
                }).postJson(mActivity);
    }


    public final void fillViews(TeamDetailsBean.DataBean data) {
        // Each field shows "-" when it is null or empty. For example, a name of "" displays "-",
        // while a non-empty name is shown unchanged.
        nameTv.setText(data.getName() == null || "".equals(data.getName()) ? "-" : data.getName());
        academicTitleTv.setText(data.getAcademicTitle() == null || "".equals(data.getAcademicTitle()) ? "-" : data.getAcademicTitle());
        schoolTv.setText(data.getSchool() == null || "".equals(data.getSchool()) ? "-" : data.getSchool());
        collegeTv.setText(data.getCollege() == null || "".equals(data.getCollege()) ? "-" : data.getCollege());
        // School category is checked only for null, so an empty string leaves the view blank
        // instead of showing "-".
        schoolCategoryTv.setText(data.getSchoolCategory() == null ? "-" : data.getSchoolCategory());
        cityTv.setText(data.getCity() == null || "".equals(data.getCity()) ? "-" : data.getCity());
        briefIntroductionTv.setText(data.getBriefIntroduction() == null || "".equals(data.getBriefIntroduction()) ? "-" : data.getBriefIntroduction());
        researchDirectionId.setText(data.getResearchDirection() == null || "".equals(data.getResearchDirection()) ? "-" : data.getResearchDirection());
        WritingsId.setText(data.getWritings() == null || "".equals(data.getWritings()) ? "-" : data.getWritings());
        ThesisTv.setText(data.getThesis() == null || "".equals(data.getThesis()) ? "-" : data.getThesis());
        ProjectTv.setText(data.getProject() == null || "".equals(data.getProject()) ? "-" : data.getProject());
        PatentTv.setText(data.getPatent() == null || "".equals(data.getPatent()) ? "-" : data.getPatent());
        socialAppointmentsTv.setText(data.getSocialAppointments() == null || "".equals(data.getSocialAppointments()) ? "-" : data.getSocialAppointments());
        // The + "" concatenation yields a String whatever type getHonors returns.
        HonorsTv.setText(data.getHonors() == null || "".equals(data.getHonors()) ? "-" : data.getHonors() + "");

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through TeamDetailsActivity_ViewBinding after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    public String operaTime;

    @Override
    public void onStart() {
        super.onStart();
        // Stamped on every start so that onStop reports when this visit began.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        Intent i = new Intent(mActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        // This module id and page name are fixed and do not depend on any extra.
        b.putString("moduleId", "887a63b39ace4752ad8bdcb096a79315");
        b.putString("PageUrl", this.getClass().getSimpleName());
        b.putString("Operation", "1");
        b.putString("OperaTime", operaTime);
        b.putString("PageName", "研发团队详情");
        i.putExtras(b);
        mActivity.startService(i);
        super.onStop();
    }


    /**
     * Transport failures send nothing to errorHandler, so no toast appears for them.
     */
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // Codes 200 to 299 count as success. For example, 204 takes this branch, while 404 or 500
        // sends what -1.
        if (response.code() >= 200
                && response.code() < 300) {

            // string() reads the whole body and closes it, so the body can be read only once; the
            // text is also printed to standard output.
            String data = response.body().string();
            System.out.println(data);

            // Sending the result through errorHandler moves the handling onto the thread whose
            // looper the handler was created with.
            Message message = new Message();
            message.obj = data;
            message.what = messageWhat;
            errorHandler.sendMessage(message);

        } else {

            Message message = new Message();
            message.what = -1;
            errorHandler.sendMessage(message);


        }
    }
}
