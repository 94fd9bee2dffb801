/*
 * Edits the extra meeting participants that have no system id, then saves attendance through a
 * chain of three posts. initialize copies the passed-in participants that lack a sysId into
 * customUsers, which backs the adapter's rows; onClick adds rows and onDelete removes them, with
 * the add button shown only below three rows. Confirming posts attend and cancel id lists to
 * editMeeting. Its handler then validates and posts the custom rows to customMeeting, and that
 * handler posts joinMeeting. The join handler reopens the details screen and sets the
 * isMeetingRefresh flag that MeetingListActivity reads on resume.
 */
package com.dalmeto.ztd.ui.activity.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SharedPrefs;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ErrorBeen;
import com.dalmeto.ztd.bean.meeting.CustomUserBeen;
import com.dalmeto.ztd.bean.meeting.MeetingDetailsBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingCustomAdapter;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class CustomUserActivity extends ToolbarActivity implements MeetingCustomAdapter.OnItemDeleteListener {

    @BindView(R.id.custom_user_rv)
    public RecyclerView customUserRv;
    @BindView(R.id.custom_add_user)
    public LinearLayout customAddUser;
    @BindView(R.id.custom_examine_no)
    public Button customExamineNo;
    @BindView(R.id.custom_examine_ok)
    public Button customExamineOk;

    /**
     * Full participant list from the "users" extra; submitParticipants reads its isParticipated
     * and sysId values, and initialize copies entries from it.
     */
    public ArrayList<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList> participants;
    /**
     * Rows handed to the adapter after every change; submitCustomUsers later validates them,
     * removes blank ones in place and serializes what is left.
     */
    public ArrayList<CustomUserBeen> customUsers = new ArrayList<>();
    public MeetingCustomAdapter adapter;
    /**
     * Becomes true in submitParticipants when any participant has isParticipated 1, even one
     * without a sysId, and nothing here sets it back to false.
     */
    public boolean hasParticipated = false; //是否设置与会人员
    /**
     * Read from the extras and sent with each of the three requests and when reopening the details
     * screen.
     */
    public String meetingId;

    @Override
    public int contentViewID() {
        return R.layout.atv_customuser;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        titleBar.setTitle("自定义与会人员");
        titleBar.setTitleColor(R.color.black);
        titleBar.setBackgroundColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.ic_back_black);

        Bundle bundle = getIntent().getExtras();
        // Both extras are required, because participants.size() is called below with no null
        // check.
        participants = (ArrayList<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList>) bundle.getSerializable("users");
        meetingId = bundle.getString("meetingId");
        //取出没有 sysId 且有姓名的自定义与会人员
        for (int i = 0; i < participants.size(); i++) {
            // A participant counts as custom only if it has no sysId and a non-null contact name;
            // position maps to job and phoneNum to telephone.
            if (null == participants.get(i).getSysId() && null != participants.get(i).getContactName()) {
                CustomUserBeen bean = new CustomUserBeen();
                bean.setName(participants.get(i).getContactName());
                bean.setJob(participants.get(i).getPosition());
                bean.setTelephone(participants.get(i).getPhoneNum());
                customUsers.add(bean);
            }
        }
        // Ensures the user always starts with one blank row when no custom participants were
        // found.
        if (customUsers.size() == 0) {
            customUsers.add(new CustomUserBeen());
        }
        setupRecyclerView();
    }


    /**
     * Must run after customUsers is filled; registering this activity as listener is what routes
     * row removals to onDelete.
     */
    public final void setupRecyclerView() {
        customUserRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeetingCustomAdapter(this);
        adapter.setListener(this);
        customUserRv.setAdapter(adapter);
        adapter.setData(customUsers, true);
    }

    /*参会类型：0：不参会，1：参会*/
    public final void submitParticipants() {
        // Splits participants with a sysId into attending (isParticipated == 1) and non-attending
        // comma lists; entries without a sysId go in neither list.
        StringBuilder isParticipation = new StringBuilder();
        StringBuilder noParticipation = new StringBuilder();
        if (participants.size() > 0) {
            for (int i = 0; i < participants.size(); i++) {
                if (participants.get(i).getIsParticipated() == 1) {
                    if (null != participants.get(i).getSysId()) {
                        isParticipation.append(participants.get(i).getSysId() + ",");
                    }
                    hasParticipated = true;
                } else {
                    if (null != participants.get(i).getSysId()) {
                        noParticipation.append(participants.get(i).getSysId() + ",");
                    }
                }
            }
        }
        
        // Each list keeps a trailing comma that is cut off before sending, e.g. sysIds 7 and 9
        // build "7,9," which is sent as "7,9"; an empty builder is sent as "".
        NetUtils.Load().setUrl("ztd/parkMeeting/editMeeting")
                .setNetData("cancelList", noParticipation.length() == 0 ? "" : noParticipation.toString().substring(0, noParticipation.toString().length() - 1))
                .setNetData("attendList", isParticipation.length() == 0 ? "" : isParticipation.toString().substring(0, isParticipation.toString().length() - 1))
                .setNetData("userId", PreContants.getUserId(baseActivity))
                .setNetData("meetingId", meetingId)
                .setCallBack((NetUtils.NetCallBack) response -> handleEditResponse(response))
                .postJson(mActivity);
    }

    @OnClick({R.id.custom_add_user, R.id.custom_examine_no, R.id.custom_examine_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_add_user:
                // Adds a blank row only while fewer than three exist, and hides the add button
                // once the count reaches three, e.g. 2 rows become 3 and the button goes GONE.
                if (customUsers.size() < 3) {
                    customUsers.add(customUsers.size(), new CustomUserBeen("", "", ""));
                    adapter.setData(customUsers, true);
                    if (customUsers.size() > 2) {
                        customAddUser.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.custom_examine_no:
                // Cancel sends nothing: it reopens the details screen for the same meeting and
                // closes this one.
                Bundle bundle = new Bundle();
                bundle.putString("meetingId", meetingId);
                startIntent(MeetingDetailsActivity.class, bundle);
                finish();
                break;

            case R.id.custom_examine_ok:
                // Starts the editMeeting, customMeeting, joinMeeting chain; each later step runs
                // only from the previous step's handler.
                submitParticipants();
                break;
        }
    }

    @Override
    public void onDelete(int position) {
        // position comes from the adapter. Removing the last row leaves the list empty, and no
        // blank row is added back.
        customUsers.remove(position);
        adapter.setData(customUsers, true);
        // Falling below three rows shows the add button again, mirroring the hide in onClick.
        if (customUsers.size() < 3) {
            customAddUser.setVisibility(View.VISIBLE);
        }
    }


    /* * 提交与会人员
     * @param isParticipation*/
    public final void submitCustomUsers(boolean isParticipation) {
        // isEmpty aborts the submit on any partly filled row or bad phone; isRight becomes true
        // once one row has all three fields and a phone accepted by ValidationUtils.isPhoneNumber.
        boolean isEmpty = false;
        boolean isRight = false;
        for (int i = 0; i < customUsers.size(); i++) {
            // Rows with all three fields empty are dropped from customUsers itself, and i steps
            // back so the shifted element is checked next, e.g. [blank, filled] becomes [filled],
            // checked again at index 0.
            if (isNameEmpty(i) && isJobEmpty(i) && isTelephoneEmpty(i)) {
                customUsers.remove(i);
                i--;
            } else {
                // The first partly filled row stops the loop with a toast for its first empty
                // field, checked in the order name, job, telephone.
                if (isNameEmpty(i)) {
                    ToastUtils.showCenterToast(baseActivity, "请填写新增人员姓名。");
                    isEmpty = true;
                    break;
                } else if (isJobEmpty(i)) {
                    ToastUtils.showCenterToast(baseActivity, "请填写新增人员职位。");
                    isEmpty = true;
                    break;
                } else if (isTelephoneEmpty(i)) {
                    ToastUtils.showCenterToast(baseActivity, "请填写新增人员电话。");
                    isEmpty = true;
                    break;
                }
                //验证手机号
                else if (ValidationUtils.isPhoneNumber("" + customUsers.get(i).getTelephone())) {
                    if (!isNameEmpty(i) && !isJobEmpty(i) && !isTelephoneEmpty(i)) {
                        isRight = true;
                    }
                } else {
                    ToastUtils.showCenterToast(baseActivity, "请填写正确的新增人员手机号。");
                    isEmpty = true;
                    break;
                }
            }
        }
        if (isEmpty) {
            return;
        }
        //会议人员必填
        if (!isRight && !isParticipation) {
            ToastUtils.showCenterToast(baseActivity, "请设置与会人员");
            return;
        }
        // Serialized after blank rows were removed, then wrapped as "{list:[...]}" with an
        // unquoted key.
        String customUserContent = JSON.toJSONString(customUsers);
       
        NetUtils.Load().setUrl("ztd/parkMeeting/customMeeting")
                .setNetData("enterpriseId", PreContants.getUserId(baseActivity))
                .setNetData("meetingId", meetingId)
                //客户端采用json传递参会人员信息
                .setNetData("participantInfo", "{list:" + customUserContent + "}")
                .setCallBack((NetUtils.NetCallBack) response -> handleCustomResponse(response))
                .postJson(mActivity);
    }

    //空判断，没有记录数据判定满足空条件
    public final boolean isNameEmpty(int i) {
        return customUsers.get(i).getName() == null || "".equals(customUsers.get(i).getName());
    }

    public final boolean isJobEmpty(int i) {
        return customUsers.get(i).getJob() == null || "".equals(customUsers.get(i).getJob());
    }

    public final boolean isTelephoneEmpty(int i) {
        return customUsers.get(i).getTelephone() == null || "".equals(customUsers.get(i).getTelephone());
    }


    /**
     * Continues the chain only on code 2000; any other code shows the server message and stops.
     */
    private void handleEditResponse(BaseResponse response){
        if (response.getCode() != 2000){
            ToastUtils.showCenterToast(baseActivity, response.getMsg());
            return;
        }
        dismissDialog();
        submitCustomUsers(hasParticipated);
    }

    /**
     * Two codes are checked: the response's own and the ErrorBeen parsed from its JSON body, and
     * both must be 2000 before joining.
     */
    private void handleCustomResponse(BaseResponse response){
        if (response.getCode() != 2000){
            ToastUtils.showCenterToast(baseActivity, response.getMsg());
            return;
        }
        dismissDialog();
        ErrorBeen customUserBeen = JsonUtils.gson(response.getJson(), ErrorBeen.class);
        if (customUserBeen.getCode() == 2000) {//参会人员保存成功
            // A status message equal to the meeting-cancelled text ends the chain with an apology
            // toast instead of joining.
            if ("会议已被取消".equals(customUserBeen.getStatusMsg())) {
                ToastUtils.showCenterToast(baseActivity, "十分抱歉，该会议已被取消");
                return;
            }
            joinMeeting();
        }
    }

    /**
     * Third and last request of the save chain, called from handleCustomResponse.
     */
    public final void joinMeeting(){
        NetUtils.Load().setUrl("ztd/parkMeeting/joinMeeting")
                .setNetData("userId", PreContants.getUserId(baseActivity))
                .setNetData("meetingId", meetingId)
                .setCallBack((NetUtils.NetCallBack) response->handleJoinResponse(response))
                .postJson(mActivity);
    }

    private void handleJoinResponse(BaseResponse response){

        if (response.getCode() != 2000){
            ToastUtils.showCenterToast(baseActivity,response.getMsg());
            return;
        }
        dismissDialog();
        ErrorBeen joinMeetingBeen = JsonUtils.gson(response.getJson(), ErrorBeen.class);
        // Like handleCustomResponse, both the response code and the parsed body code must be 2000,
        // and a cancelled meeting stops here.
        if (joinMeetingBeen.getCode() == 2000) {
            if ("会议已被取消".equals(joinMeetingBeen.getStatusMsg())) {
                ToastUtils.showCenterToast(baseActivity, "十分抱歉，该会议已被取消");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("meetingId", meetingId);
            startIntent(MeetingDetailsActivity.class, bundle);
            // The flag makes MeetingListActivity.onResume reload page 1 and then clear the flag
            // again.
            SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh", true);
            finish();
        }
    }
}
