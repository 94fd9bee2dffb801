package com.dalmeto.ztd.ui.activity.meeting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.BaseApp;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ErrorBeen;
import com.dalmeto.ztd.bean.meeting.MeetingDetailsBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingEnterAdapter;
import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingImgAdapter;
import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingSelectAdapter;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LrLableLayout;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Meeting detail screen for the meetingId passed in the intent extras. It shows the meeting, its
 * images and participants, and lets the user join, adjust attendance, cancel or delete, depending
 * on stateMsg and account type.
 */
public class MeetingDetailsActivity extends ToolbarActivity implements
        MeetingImgAdapter.OnImageClickListener,
        MeetingSelectAdapter.OnSelectListener {

    @Override
    public int contentViewID() {
        return R.layout.atv_meetingdetails;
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
        return true;
    }

    @Override
    public void onFailure(String error) {

    }


    @BindView(R.id.meeting_title)
    public TextView meetingTitle;

    @BindView(R.id.meeting_pub)
    public TextView meetingPub;

    @BindView(R.id.meeting_rev)
    public TextView meetingRev;

    @BindView(R.id.meeting_pub_time)
    public TextView meetingPubTime;

    @BindView(R.id.meeting_content)
    public TextView meetingContent;

    @BindView(R.id.meeting_img)
    public RecyclerView meetingImg;

    @BindView(R.id.meeting_img_ll)
    public RelativeLayout meetingImgLl;


    @BindView(R.id.tv_time)
    public LrLableLayout tvTime;

    @BindView(R.id.tv_duration)
    public LrLableLayout tvDuration;

    @BindView(R.id.tv_address)
    public LrLableLayout tvAddress;

    @BindView(R.id.bottom_title_ll)
    public FrameLayout bottomTitleFl;

    @BindView(R.id.meeting_user_bottom)
    public RecyclerView meetingUserBottom;

    @BindView(R.id.meeting_user_bottom_rl)
    public RelativeLayout meetingUserBottomRl;

    @BindView(R.id.meeting_examine_no)
    public Button meetingExamineNo;

    @BindView(R.id.edit_draft_ll)
    public LinearLayout editDraftLl;

    @BindView(R.id.meeting_examine_ok)
    public Button meetingExamineOk;

    @BindView(R.id.edit_examine_ll)
    public LinearLayout editExamineLl;

    @BindView(R.id.details_state)
    public LinearLayout detailsState;

    @BindView(R.id.meeting_title_tx)
    public TextView meetingTitleTx;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public MeetingImgAdapter imgAdapter;
    /**
     * Read once from the launching intent and sent with every request on this screen.
     */
    public String meetingId;
    public MeetingEnterAdapter enterAdapter;
    public MeetingSelectAdapter selectAdapter;

    /**
     * allContacts is the list from the server; enterContacts and selectedContacts are rebuilt from
     * it by refreshContactList.
     */
    public ArrayList<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList> allContacts = new ArrayList<>();
    public ArrayList<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList> enterContacts = new ArrayList<>();
    public ArrayList<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList> selectedContacts = new ArrayList<>();

    @BindView(R.id.atv_policy_isdelete)
    public LinearLayout atvPolicyIsdelete;

    @BindView(R.id.meeting_cancel)
    public TextView meetingCancel;

    @BindView(R.id.meeting_cancel_rev)
    public TextView meetingCancelRev;

    @BindView(R.id.meeting_cancel_time)
    public TextView meetingCancelTime;

    @BindView(R.id.meeting_cancel_ll)
    public LinearLayout meetingCancelLl;

    /**
     * Returns the Chinese weekday name for a "yyyy-MM-dd HH:mm:ss" time. Calendar numbers Sunday
     * as 1, so subtracting one indexes weekDays; a Wednesday gives 4 - 1 = 3, "星期三". If parsing
     * fails the calendar keeps the current time, so today's weekday comes back.
     */
    public static String formatWeekday(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("会议详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Adapters must exist before loadDetails, because its result fills enterAdapter and
        // imgAdapter.
        initRecyclerViews();
        Bundle bundle = getIntent().getExtras();
        meetingId = bundle.getString("meetingId");
        // Without meetingId nothing is loaded and the page keeps its layout defaults.
        if (meetingId != null) {
            loadDetails();
        }
    }

    public final void joinMeeting() {
        NetUtils.Load().setUrl("ztd/parkMeeting/joinMeeting")
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("meetingId",meetingId)
                .setCallBack((NetUtils.NetCallBack) response -> {
                    onJoinResult(response);
                }).postJson(mActivity);

    }

    /**
     * Success is code 2000; the details are reloaded so the state banner and buttons match the
     * join.
     */
    private void onJoinResult(BaseResponse response) {
        if (response.getCode() == 2000) {
            SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh",true);
            loadDetails();
        } else {
            ToastUtils.showCenterToast(baseActivity, response.getMsg());

        }
    }


    /**
     * 选择参会人员弹框
     */
    public final void showSelectUserDialog() {
        // Reuses the single selectAdapter, so each opening of this dialog rebinds it to a new
        // RecyclerView.
        Dialog selectUserDia = new Dialog(baseActivity, R.style.BottomDialogStyle);
        View selectUserView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_meetingselectuser, null);
        RecyclerView recyclerView = selectUserView.findViewById(R.id.select_user);
        ImageView delImg = selectUserView.findViewById(R.id.dia_select_del);
        TextView addTx = selectUserView.findViewById(R.id.dia_select_add);
        TextView okBtn = selectUserView.findViewById(R.id.dia_select_ok);

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.context));
        recyclerView.setAdapter(selectAdapter);
        refreshContactList();
        // The dialog shows allContacts, but taps are applied to selectedContacts through onSelect;
        // see the note there on matching positions.
        selectAdapter.setData(allContacts, true);

        delImg.setOnClickListener(v -> selectUserDia.cancel());
        // Passes selectedContacts, including any unsubmitted toggles, to CustomUserActivity and
        // closes this dialog.
        addTx.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("users", selectedContacts);
            bundle.putString("meetingId", meetingId);
            startIntent(CustomUserActivity.class, bundle);
            selectUserDia.cancel();
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder enter = new StringBuilder();
                StringBuilder custom = new StringBuilder();

                // Splits the selection by flag: isParticipated 1 goes to attendList, anything else
                // to cancelList, each as sysIds joined by commas. For ids a and b the builder
                // holds "a,b," and the trailing comma is cut below to give "a,b". Custom attendees
                // have no sysId and are left out of both lists.
                for (int i = 0; i < selectedContacts.size(); i++) {
                    if (selectedContacts.get(i).getSysId() == null) continue;
                    if (selectedContacts.get(i).getIsParticipated() == 1) {
                        enter.append(selectedContacts.get(i).getSysId() + ",");
                    } else {
                        custom.append(selectedContacts.get(i).getSysId() + ",");
                    }
                }

                // Any contact without a sysId lets the request go out even when nobody is selected
                // to attend.
                boolean edit = false;
                for (int i = 0; i < allContacts.size(); i++) {
                    if (allContacts.get(i).getSysId() == null) {
                        edit = true;
                        break;
                    }
                }

                // Returning here skips the cancel at the end, so the dialog stays open for the
                // user to pick someone.
                if (enter.toString().length() == 0 && !edit) {
                    ToastUtils.showCenterToast(baseActivity, "请设置与会人员");
                    return;
                } else {
                    NetUtils.Load().setUrl("ztd/parkMeeting/editMeeting")
                            .setNetData("cancelList", custom.length() == 0 ? "" : custom.substring(0, custom.toString().length() - 1))
                            .setNetData("attendList", enter.length() == 0 ? "" : enter.substring(0, enter.toString().length() - 1))
                            .setNetData("meetingId", meetingId)
                            .setNetData("userId", PreContants.getUserId(mActivity))
                            .setCallBack((NetUtils.NetCallBack) response -> {
                                // Success needs 2000 both as the response code and as the code
                                // inside the parsed body. A body code other than 2000 ends with no
                                // message.
                                if (response.getCode() == 2000) {
                                    ErrorBeen errorBeen = JsonUtils.gson(response.getJson(), ErrorBeen.class);
                                    if (errorBeen.getCode() == 2000) {
                                        // The server can report success with this message when the
                                        // meeting was cancelled meanwhile; the join is then not
                                        // attempted.
                                        if ("会议已被取消".equals(errorBeen.getMsg())) {
                                            ToastUtils.showCenterToast(baseActivity, "十分抱歉，该会议已被取消");
                                        } else {
                                            // The edit only records the attendee lists; joining is
                                            // a separate request, which then reloads the details.
                                            joinMeeting();
                                        }
                                    }
                                } else {
                                    ToastUtils.showCenterToast(baseActivity, response.getMsg());
                                }
                            }).postJson(mActivity);
                }
                // Runs right after the request is posted, not after its answer, so the dialog
                // closes while the request is still pending.
                selectUserDia.cancel();

            }
        });

        selectUserDia.setCanceledOnTouchOutside(false);
        selectUserDia.setContentView(selectUserView);
        Window dialogWindow = selectUserDia.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度为真个屏幕的宽
        lp.width = DensityUtils.getScreenWidth(baseActivity);
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        selectUserDia.show();
    }


    public final void initRecyclerViews() {
        // Vertical scrolling is off for both lists, so they never scroll on their own.
        meetingUserBottom.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        enterAdapter = new MeetingEnterAdapter(this);
        meetingUserBottom.setAdapter(enterAdapter);
        selectAdapter = new MeetingSelectAdapter(this);
        selectAdapter.setListener(MeetingDetailsActivity.this);
        meetingImg.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imgAdapter = new MeetingImgAdapter(this);
        imgAdapter.setListener(MeetingDetailsActivity.this);
        meetingImg.setAdapter(imgAdapter);
    }

    public final void loadDetails() {
        NetUtils.Load().setUrl("ztd/meetingDetail")
                .setNetData("userId", PreContants.getUserId(baseActivity))
                .setNetData("meetingId", meetingId)
                .setCallBack((NetUtils.NetCallBack) response -> {
                    onDetailsResult(response);
                }).postJson(mActivity);
    }

    private void onDetailsResult(BaseResponse response) {
        if (response.getCode() == 2000) {
            MeetingDetailsBeen detailsBeen = JsonUtils.gson(response.getJson(), MeetingDetailsBeen.class);
            MeetingDetailsBeen.Data meetingDetails = detailsBeen.getData();
            // A deleted record shows only the empty view; the details and participants are not
            // filled.
            if("记录已删除".equals(meetingDetails.getStateMsg())){
                emptyView.setEmptyText("该内容已被删除");
                emptyView.setEmptyImage(R.drawable.ic_datadelete_img);
                emptyView.setTopMargin(60);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                fillDetails(meetingDetails);
                fillParticipants(detailsBeen.getData().getParticitateInfo());
            }

        } else {
            ToastUtils.showCenterToast(baseActivity, response.getMsg());
        }
    }

    /**
     * bottomTitleFl is hidden first and only shown again by refreshContactList when some contact
     * counts as entered.
     */
    public final void fillParticipants(MeetingDetailsBeen.Data.ParticitateInfo participitateInfo) {
        bottomTitleFl.setVisibility(View.GONE);
        // On this early return allContacts and the derived lists keep whatever the previous load
        // left in them. The guard checks the enterprise contact id list, while the copy below
        // reads getContactInfoList.
        if (participitateInfo == null || participitateInfo.getEnterpriseInfo() == null ||
                participitateInfo.getEnterpriseInfo().getContactIdList().size() == 0) {
            return;
        }

        allContacts.clear();

        if (participitateInfo.getEnterpriseInfo() != null && participitateInfo.getEnterpriseInfo().getContactIdList().size() != 0) {
            for (int i = 0; i < participitateInfo.getContactInfoList().size(); i++) {
                allContacts.add(participitateInfo.getContactInfoList().get(i));
            }
        }
        refreshContactList();
    }

    /**
     * Rebuilds both derived lists from allContacts. enterContacts holds the same objects as
     * allContacts, but selectedContacts gets a field-by-field copy of each, so toggling choices in
     * the select dialog never changes allContacts or the entered list; only a server reload does.
     */
    public final void refreshContactList() {
        selectedContacts.clear();
        enterContacts.clear();
        for (int i = 0; i < allContacts.size(); i++) {
            // A contact with a null sysId is counted as entered whatever its isParticipated value.
            // The bottom section is shown as soon as one such contact or one participant is found.
            if (allContacts.get(i).getIsParticipated() == 1 || allContacts.get(i).getSysId() == null) {
                meetingUserBottomRl.setVisibility(View.VISIBLE);
                bottomTitleFl.setVisibility(View.VISIBLE);
                enterContacts.add(allContacts.get(i));
            }
            MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList list = allContacts.get(i);
            MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList lists = new MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList();
            lists.setSysId(list.getSysId());
            lists.setContactName(list.getContactName());
            lists.setIsParticipated(list.getIsParticipated());
            lists.setPhoneNum(list.getPhoneNum());
            lists.setHead(list.getHead());
            lists.setIsDefault(list.getIsDefault());
            lists.setPosition(list.getPosition());
            lists.setSignedIn(list.getSignedIn());
            selectedContacts.add(lists);
        }
        enterAdapter.setData(enterContacts, true);
    }

    public final void fillDetails(MeetingDetailsBeen.Data meetingDetails) {
        meetingTitle.setText(meetingDetails.getTitle());
        meetingPub.setText(meetingDetails.getAuthor());
        meetingRev.setText(meetingDetails.getExamine());
        meetingPubTime.setText(meetingDetails.getExaminetime());
        meetingContent.setText(meetingDetails.getContent());

        String day = formatWeekday(meetingDetails.getStarttime());
        tvTime.setContent(meetingDetails.getStarttime() + " " + day);
        tvTime.setImgRightRes(0);

        tvDuration.setContent(meetingDetails.getDuration() + "分钟");
        tvDuration.setImgRightRes(0);

        tvAddress.setContent(meetingDetails.getAddress());
        tvAddress.setImgRightRes(0);

        // The layout is driven only by the text of stateMsg. Any text containing "待反馈" shows the
        // draft buttons; the state banner is hidden for account type 0 and, for other accounts,
        // shown only for the exact text "待反馈，有报名".
        if (meetingDetails.getStateMsg().contains("待反馈")) {
            editDraftLl.setVisibility(View.VISIBLE);
            if (PreContants.getAccountType(baseActivity) == 0) {
                detailsState.setVisibility(View.GONE);
            } else {
                if("待反馈，有报名".equals(meetingDetails.getStateMsg())){
                    detailsState.setVisibility(View.VISIBLE);
                    meetingTitleTx.setText(meetingDetails.getStateMsg());
                }
            }
        } else {
            // These states all use popup type 3, whose only action is deleting the record.
            if ("进行中，已参加".equals(meetingDetails.getStateMsg()) || "未报名参加".equals(meetingDetails.getStateMsg()) ||
                    "已结束".equals(meetingDetails.getStateMsg())) {
                editDraftLl.setVisibility(View.GONE);
                detailsState.setVisibility(View.VISIBLE);
                meetingTitleTx.setText(meetingDetails.getStateMsg());
                TitleBar titleB = titleBar;
                titleB.setTitle("会议详情");
                titleB.setTitleColor(R.color.white);
                titleB.setLeftIcon(R.drawable.svg_back);
                titleB.setRightIcon(R.drawable.icrightm);
                titleB.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v, 3);
                    }
                });
            } else if ("已报名，待参加".equals(meetingDetails.getStateMsg())) {
                editDraftLl.setVisibility(View.GONE);
                detailsState.setVisibility(View.VISIBLE);
                meetingTitleTx.setText(meetingDetails.getStateMsg());
                TitleBar titleB = titleBar;
                titleB.setTitle("会议详情");
                titleB.setTitleColor(R.color.white);
                titleB.setLeftIcon(R.drawable.svg_back);
                titleB.setRightIcon(R.drawable.icrightm);
                titleB.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same state, different action: account type 0 gets attendance adjustment
                        // (type 1), other accounts get cancellation (type 2).
                        if (PreContants.getAccountType(baseActivity) == 0) {
                            showPopupMenu(v, 1);
                        } else {
                            showPopupMenu(v, 2);
                        }
                    }
                });
            } else if ("进行中，待参加".equals(meetingDetails.getStateMsg())) {
                editDraftLl.setVisibility(View.GONE);
                detailsState.setVisibility(View.VISIBLE);
                meetingTitleTx.setText(meetingDetails.getStateMsg());
                TitleBar titleB = titleBar;
                titleB.setTitle("会议详情");
                titleB.setTitleColor(R.color.white);
                titleB.setLeftIcon(R.drawable.svg_back);
                titleB.setRightIcon(R.drawable.icrightm);
                titleB.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v, 3);
                    }
                });
            } else if ("已结束，被取消".equals(meetingDetails.getStateMsg())) {
                editDraftLl.setVisibility(View.GONE);
                detailsState.setVisibility(View.VISIBLE);
                meetingTitleTx.setText(meetingDetails.getStateMsg());
                TitleBar titleB = titleBar;
                titleB.setTitle("会议详情");
                titleB.setTitleColor(R.color.white);
                titleB.setLeftIcon(R.drawable.svg_back);
                titleB.setRightIcon(R.drawable.icrightm);
                titleB.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v, 3);
                    }
                });
                // Only the cancelled state fills the cancellation block; its reviewer comes from
                // the same examine field as the header.
                meetingCancelLl.setVisibility(View.VISIBLE);
                meetingCancel.setText(meetingDetails.getCancelreason());
                meetingCancelRev.setText(meetingDetails.getExamine());
                meetingCancelTime.setText(meetingDetails.getCancelTime());
            }
        }
        // pic holds image URLs separated by commas. When it is null or empty the image section and
        // adapter are left as they were.
        if (meetingDetails.getPic() != null && !"".equals(meetingDetails.getPic())) {
            String[] urls = meetingDetails.getPic().split(",");
            meetingImgLl.setVisibility(View.VISIBLE);
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                list.add(urls[i]);
            }
            imgAdapter.setData(list, true);
        }
    }



    @Override
    public void onImageClick(int pos) {
    }

    /**
     * pos indexes selectedContacts, which refreshContactList builds in the same order as
     * allContacts, so dialog positions line up with both lists. Only 0 turns into 1; any other
     * value turns into 0.
     */
    @Override
    public void onSelect(int pos) {
        selectedContacts.get(pos).setIsParticipated(selectedContacts.get(pos).getIsParticipated() == 0 ? 1 : 0);
        selectAdapter.setData(selectedContacts, true);
    }

    /**
     * Both buttons act only when MessageHelper.checkNotInPark returns false.
     */
    @OnClick({R.id.meeting_examine_no, R.id.meeting_examine_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meeting_examine_no:
                NewDeletePop deletePop = new NewDeletePop("确定不参加此次会议？", "取消", "确定");
                deletePop.setType(3);
                deletePop.setGravity(Gravity.CENTER);
                deletePop.setListener(new NewDeletePop.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        if (!MessageHelper.checkNotInPark(MeetingDetailsActivity.this.mActivity)) {
                            NetUtils.Load().setUrl("ztd/parkMeeting/cancelMeeting")
                                    .setNetData("userId", PreContants.getUserId(baseActivity))
                                    .setNetData("meetingId", meetingId)
                                    .setCallBack((NetUtils.NetCallBack) response -> {
                                        // This path reloads only when both the response code and
                                        // the body code are 2000, unlike showCancelDialog, which
                                        // checks the response code alone.
                                        if (response.getCode() == 2000) {
                                            ErrorBeen errorBeen = JsonUtils.gson(response.getJson(), ErrorBeen.class);
                                            if (errorBeen.getCode() == 2000) {
                                                loadDetails();
                                                SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh",true);
                                            }
                                        } else {
                                            ToastUtils.showCenterToast(baseActivity, response.getMsg());

                                        }
                                    }).postJson(mActivity);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                deletePop.show(getSupportFragmentManager(), "");
                break;
            case R.id.meeting_examine_ok:
                if (!MessageHelper.checkNotInPark(mActivity)) {
                    // Account type 0 picks attendees before joining: the select dialog when
                    // contacts exist, otherwise CustomUserActivity to add them. Other accounts
                    // join straight away.
                    if (PreContants.getAccountType(mActivity) == 0) {
                        if (allContacts.size() > 0) {
                            showSelectUserDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("users", selectedContacts);
                            bundle.putString("meetingId", meetingId);
                            startIntent(CustomUserActivity.class, bundle);
                        }
                    } else {
                        joinMeeting();
                    }
                }
                break;
        }
    }

    /**
     * type picks the single menu action: 1 adjusts attendance, 2 cancels, 3 deletes the record, 4
     * only changes the label. The second row is hidden for all four.
     */
    public final void showPopupMenu(View view, int type) {
        View contentView = LayoutInflater.from(BaseApp.context).inflate(
                R.layout.item2_popip, null, false);
        LinearLayout again_set = contentView.findViewById(R.id.pop_again_set);
        LinearLayout dele_ll = contentView.findViewById(R.id.pop_dele_ll);
        TextView del_tx = contentView.findViewById(R.id.pop_del);

        if (type == 1) {
            again_set.setVisibility(View.GONE);
            del_tx.setText("参会调整");
        } else if (type == 2) {
            again_set.setVisibility(View.GONE);
            del_tx.setText("取消参会");
        } else if (type == 3) {
            again_set.setVisibility(View.GONE);
            del_tx.setText("删除记录");
        } else if (type == 4) {
            again_set.setVisibility(View.GONE);
            del_tx.setText("重新上传");
        }

        // The true argument makes the popup focusable, which together with the background set
        // below lets a touch outside or Back dismiss it.
        final PopupWindow popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        popupWindow.setAnimationStyle(R.anim.anim_pop);  //设置加载动画
        popupWindow.setTouchable(true); //设置popupwindow可点击
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   //设置非PopupWindow区域可触摸
        // Shifts the popup up by 10 pixels from the anchor's bottom edge.
        popupWindow.showAsDropDown(view, 0, -10);
        again_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        dele_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open when checkNotInPark returns true.
                if (!MessageHelper.checkNotInPark(mActivity)) {
                    if (type == 1) {
                        showSelectUserDialog();
                        popupWindow.dismiss();
                    } else if (type == 2) {
                        showCancelDialog();
                        popupWindow.dismiss();
                    } else if (type == 3) {
                        showDeleteDialog();
                        popupWindow.dismiss();
                    }
                }
            }
        });

    }

    public final void showCancelDialog() {
        NewDeletePop cancelPop = new NewDeletePop("您是否确认取消该次会议？", "否", "是");
        cancelPop.setType(3);
        cancelPop.setGravity(Gravity.CENTER);
        cancelPop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void onConfirm() {
                NetUtils.Load().setUrl("ztd/parkMeeting/cancelMeeting")
                        .setNetData("userId", PreContants.getUserId(mActivity))
                        .setNetData("meetingId", meetingId)
                        .setCallBack((NetUtils.NetCallBack) response -> {
                            if (response.getCode() == 2000) {
                                loadDetails();
                                SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh",true);
                            } else {
                                ToastUtils.showCenterToast(baseActivity, response.getMsg());

                            }
                        }).postJson(mActivity);
            }

            @Override
            public void cancel() {

            }
        });
        cancelPop.show(getSupportFragmentManager(), "");

    }

    public final void showDeleteDialog() {
        NewDeletePop pop = new NewDeletePop("您确定要删除此条会议记录吗？", "否", "是");
        pop.setType(3);
        pop.setGravity(Gravity.CENTER);
        pop.setListener(new NewDeletePop.DeleteListener() {
            @Override
            public void onConfirm() {
                NetUtils.Load().setUrl("ztd/parkMeeting/delete")
                        .setNetData("userId", PreContants.getUserId(mActivity))
                        .setNetData("meetingId", meetingId)
                        .setCallBack((NetUtils.NetCallBack) response -> {
                            if (response.getCode() == 2000) {
                                ErrorBeen resmar = JsonUtils.gson(response.getJson(), ErrorBeen.class);
                                ToastUtils.showCenterToast(baseActivity, "删除成功");
                                SharedPrefs.getInstance(mActivity).putBoolean("isMeetingRefresh",true);
                                // Closes the screen once the record is gone, since there is
                                // nothing left to show.
                                finish();
                            } else {
                                ToastUtils.showCenterToast(baseActivity, response.getMsg());

                            }
                        }).postJson(mActivity);
            }

            @Override
            public void cancel() {

            }
        });
        pop.show(getSupportFragmentManager(), "");
    }

    /**
     * Reloads the current meetingId; extras of the new intent are not read here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        loadDetails();
        super.onNewIntent(intent);
    }

    public String pageStartTime;
    @Override
    public void onStart() {
        // Recorded on every start, so the time sent in onStop is that of the latest visit.
        super.onStart();
        pageStartTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    /**
     * 生命周期停止 调取添加埋点服务
     */
    @Override
    public void onStop() {
        // Sends the page name, class name and the start time from onStart to KeepLifeService
        // before the activity stops.
        Intent startIntent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "0524f3bbf4944405ae12ea924d172745");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", pageStartTime);
        bundle.putString("PageName", "会议信息详情");
        startIntent.putExtras(bundle);
        mActivity.startService(startIntent);
        super.onStop();
    }

}
