/*
 * Shows one project fill-in notice fetched by id, lets the user answer six questions while the
 * notice is open, and submits or deletes the record. initialize calls loadDetail, and its callback
 * bindDetail turns the response into six question items kept in informationList, fills the header
 * views and uses the state to decide between editable fields and a status tip with a more-menu.
 * showInformationItems builds one EditText per item; while a field has focus, its watcher copies
 * the trimmed text into that item's answer. submit reads the answers back by position 0 to 5 into
 * detailBean before posting. A successful submit or delete posts event 123 and finishes the page,
 * and onStart and onStop bracket a visit record sent to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.msginput;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.binding.MsgQuestionsItemBinding;
import app.binding.OperateViewBinding;
import app.log.ScreenUtils;
import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.ui.DateUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ProjectDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.settings.ExceptionHandle;
import com.yang.library.utils.JsonUtils;

import aspect.SingleClick;

import org.greenrobot.eventbus.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class ProjectDetailActivity extends ToolbarActivity {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.project_title)
    public TextView project_title;
    @BindView(R.id.project_content)
    public TextView project_content;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    /**
     * Null until bindDetail parses a response; submit and the delete request read ids from it.
     */
    public ProjectDetailBean.DataBean detailBean;
    /**
     * Created anew by each showMorePopup call; showDeleteDialog dismisses it, so it must have been
     * shown first.
     */
    public PopupWindow popupWindow;
    public ArrayList<ProjectDetailBean.DataBean.InformationBean> informationList;
    public String projectId;
    public NewDeletePop deletePop;
    public String operaTime;
    /**
     * Set to true by bindDetail only when state is 1; it decides whether created fields are
     * enabled and whether onClick submits.
     */
    public boolean editable = false;

    /**
     * On code 2000, posts event code 123, the same event sent after a delete, then closes the page.
     */
    private void onSubmitSuccess(BaseResponse response) {
        if (response.getCode() == 2000) {
            EventBus.getDefault().post(new BaseMsgEvent<>("", 123));
            finish();
        }
    }

    /**
     * Parses the detail response, builds the question list, fills the header and picks the
     * editable or read-only layout. If data is null it shows the empty view instead.
     */
    private void bindDetail(BaseResponse response) {
        ProjectDetailBean detailResponse = JsonUtils.gson(response.getJson(), ProjectDetailBean.class);
        detailBean = detailResponse.getData();
        if (detailBean != null) {
            // The order of these six items fixes the indices submit reads back. The second
            // argument is the field type: 1 gives a 100-character field and 2 gives a taller field
            // of up to 1000 characters.
            ArrayList<ProjectDetailBean.DataBean.InformationBean> informationItems = new ArrayList<>();
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("建设地点", 1, detailBean.getBuildAddress()));
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("项目类型", 1, detailBean.getProjectCategory()));
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("项目投资建设及规模、地址", 2, detailBean.getProductAddrss()));
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("项目进展情况", 2, detailBean.getProRemark()));
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("存在的问题和困难", 2, detailBean.getProblem()));
            informationItems.add(new ProjectDetailBean.DataBean.InformationBean("责任领导、责任部门及配合部门", 2, detailBean.getProductDept()));
            detailBean.setInformation(informationItems);
            title.setText(detailBean.getBasTitle());
            tvContent.setText(detailBean.getBasContent());
            project_title.setText(detailBean.getBasName());
            project_content.setText("合作方：" + detailBean.getBasInvestor());
            // The time row is shown if either time is present, and each label is filled only when
            // its own time is non-empty.
            if (!TextUtils.isEmpty(detailBean.getRemStartTime()) || !TextUtils.isEmpty(detailBean.getRemEndTime())) {
                rlTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(detailBean.getRemStartTime())) {
                    tvStartTime.setText("填报开始时间：" + detailBean.getRemStartTime());
                }
                if (!TextUtils.isEmpty(detailBean.getRemEndTime())) {
                    tvEndTime.setText("填报结束时间：" + detailBean.getRemEndTime());
                }
            }
            tvName.setText("发布人：" + detailBean.getSendUserName());
            // State 1 is the only state that shows the submit button and enables input.
            if (detailBean.getState() == 1) {
                btnSubmit.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.GONE);
                // Must be set before showInformationItems runs below, because createInputField
                // reads it to enable or disable each field.
                editable = true;
            } else {
                btnSubmit.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                // States 2, 3 and 4 each get their own tip; the submit time is reformatted from
                // "yyyy-MM-dd HH:mm" into a long form for state 2.
                if (detailBean.getState() == 2) {
                    tv_tip.setText("已于" + DateUtils.convertDateFormat(detailBean.getSubTime(), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm") + "上报");
                } else if (detailBean.getState() == 3) {
                    tv_tip.setText("已过期");
                } else if (detailBean.getState() == 4) {
                    tv_tip.setText("该通知已失效，请填写最新表单。");
                }
                // The more-menu, which leads to delete, is added only for non-editable states.
                titleBar.setRightClickListener(this::onTitleBarRightClick);
                titleBar.setRightIcon(R.drawable.ic_right_more);
            }
            informationList = detailBean.getInformation();
            showInformationItems(informationList);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyText("暂无数据");
            emptyView.setEmptyImage(R.drawable.svg_null);
            emptyView.setTopMargin(60);
        }
    }

    private void onDetailError(ExceptionHandle.ResponeThrowable throwable) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyText("暂无数据");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);
    }

    private void onTitleBarRightClick(View v) {
        showMorePopup();
    }

    /**
     * Makes the field focusable in touch mode, takes focus and opens the soft keyboard. Gaining
     * focus also attaches the text watcher set up in bindInputWatcher.
     */
    private void focusEditText(EditText editText, View v) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        KeyboardUtils.showKeyboard(baseActivity);
    }

    private void onPopupDeleteClick(View v) {
        showDeleteDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recorded each time the page becomes visible and sent as OperaTime when it stops.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // Reports the visit to KeepLifeService with the class's simple name, Operation "2" and the
        // start time from onStart; the service is started before super.onStop.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "26a470fa899e4fb1b736e1bb12c2b611");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "项目填报详情");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    /**
     * 提交
     */
    public final void submit() {
        // Copies answers back by fixed position, so it relies on informationList holding the six
        // items in the order bindDetail built them.
        detailBean.setBuildAddress(informationList.get(0).getAnswer());
        detailBean.setProjectCategory(informationList.get(1).getAnswer());
        detailBean.setProductAddrss(informationList.get(2).getAnswer());
        detailBean.setProRemark(informationList.get(3).getAnswer());
        detailBean.setProblem(informationList.get(4).getAnswer());
        detailBean.setProductDept(informationList.get(5).getAnswer());
        // The ids are always sent. Each answer is paired with a non-empty check as its third
        // argument, and the response goes to onSubmitSuccess.
        NetUtils.Load().setUrl("ztd/reminderNotice/submit")
                .setNetData("sysId", detailBean.getSysId())
                .setNetData("PkId", detailBean.getPkId())
                .setNetData("BasId", detailBean.getBasId())
                .setNetData("BasState", detailBean.getBasState())
                .setNetData("BuildAddress", detailBean.getBuildAddress(), !TextUtils.isEmpty(detailBean.getBuildAddress()))
                .setNetData("ProjectCategory", detailBean.getProjectCategory(), !TextUtils.isEmpty(detailBean.getProjectCategory()))
                .setNetData("ProductAddrss", detailBean.getProductAddrss(), !TextUtils.isEmpty(detailBean.getProductAddrss()))
                .setNetData("ProductDept", detailBean.getProductDept(), !TextUtils.isEmpty(detailBean.getProductDept()))
                .setNetData("Problem", detailBean.getProblem(), !TextUtils.isEmpty(detailBean.getProblem()))
                .setNetData("ProRemark", detailBean.getProRemark(), !TextUtils.isEmpty(detailBean.getProRemark()))
                .setCallBack(this::onSubmitSuccess).postJson(baseActivity);
    }

    public final void showDeleteDialog() {
        // Built once and reused on later calls; the listener reads detailBean only when the user
        // confirms.
        if (deletePop == null) {
            deletePop = new NewDeletePop("确定要删除此填报记录吗？", "否", "是");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    // Deletion is sent to the update endpoint with isDel set to 1 for the notice's
                    // sysId.
                    NetUtils.Load().setUrl("ztd/reminderNotice/update").isShow(false)
                            .setNetData("sysId", detailBean.getSysId())
                            .setNetData("isDel", 1)
                            .setCallBack(this::onDeleteResponse).postJson(baseActivity);
                }

                private void onDeleteResponse(BaseResponse response) {
                    if (response.getCode() == 2000) {
                        EventBus.getDefault().post(new BaseMsgEvent<>("", 123));
                        ProjectDetailActivity.this.finish();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
        deletePop.show(getSupportFragmentManager(), "");
        // Closes the more-menu that led here; this method is reached only from that menu's delete
        // item.
        popupWindow.dismiss();
    }

    @SuppressLint("SetTextI18n")
    public final void loadDetail() {
        // Requests the detail for projectId, which getExtraEvent took from the "id" extra.
        NetUtils.Load().setUrl("ztd/reminderNotice/selectDetail").isPostType(false).isPostToken(false)
                .setNetData("sysId", projectId)
                .setCallBack(this::bindDetail).setCallBack(this::onDetailError).postJson(baseActivity);
    }

    public final void addFieldView(int index, ProjectDetailBean.DataBean.InformationBean bean, FrameLayout contentContainer) {
        createInputField(index, bean.getType(), contentContainer, bean);
    }

    /**
     * Wires one field to its question item at index: focus follows keyboard visibility, a click
     * opens the keyboard, and edits are copied into the item.
     */
    public final void bindInputWatcher(int index, EditText editText) {
        // Infers keyboard visibility from how much of the root is covered. Example: a root 2000 px
        // high with visible bottom 1200 gives 800 > 200, so the keyboard counts as shown. A bottom
        // of 1950 gives 50, so the field clears focus, which also detaches the watcher.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            editText.getWindowVisibleDisplayFrame(r);
            int screenHeight = editText.getRootView().getHeight();
            int heightDifference = screenHeight - (r.bottom);
            boolean visible = heightDifference > 200;
            if (visible) {
                editText.setFocusable(true);
            } else {
                editText.clearFocus();
            }
        });
        editText.setOnClickListener(v -> {
            focusEditText(editText, v);
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // index is the loop position from showInformationItems, so each field writes only
                // its own item's answer.
                informationList.get(index).setAnswer(editText.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // Only listen for edits while the field has focus
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            // Each focus gain is matched by a removal on loss, so at most one copy of the watcher
            // is attached.
            if (hasFocus) {
                editText.addTextChangedListener(watcher);
            } else {
                editText.removeTextChangedListener(watcher);
            }
        });
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        projectId = bundle.getString("id");
    }

    /**
     * Creates the EditText for one question. Type 1 allows 100 characters, type 2 has a 90 dp
     * minimum height and allows 1000 characters, and any other type throws IllegalStateException.
     */
    public final void createInputField(int index, int type, FrameLayout contentContainer, ProjectDetailBean.DataBean.InformationBean bean) {
        EditText editText = new EditText(baseActivity);
        switch (type) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false);
                setMaxLength(100, editText);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false);
                editText.setMinHeight(DensityUtils.dp2px(baseActivity, 90.0F));
                setMaxLength(1000, editText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        editText.setTextSize(14.0F);
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(baseActivity, R.color.selector_color_text));
        editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity, R.drawable.bg_btn_stock));
        editText.setGravity(4);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setPadding(DensityUtils.dp2px(baseActivity, 20.0F), DensityUtils.dp2px(baseActivity, 10.0F),
                DensityUtils.dp2px(baseActivity, 20.0F), DensityUtils.dp2px(baseActivity, 10.0F));
        // Pre-fills the saved answer before listeners exist, so it is not copied back until the
        // user edits the field.
        if (!TextUtils.isEmpty(bean.getAnswer())) {
            editText.setText(bean.getAnswer());
        }
        bindInputWatcher(index, editText);
        // Fields stay visible but cannot be edited unless the notice is editable.
        editText.setEnabled(editable);
        contentContainer.addView(editText);
    }

    /**
     * Replaces the view's filters with a single length filter. A non-positive maxLength leaves the
     * current filters in place.
     */
    public void setMaxLength(int maxLength, TextView textView) {
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            textView.setFilters(filters);
        }
    }

    @Override
    public void onFailure(String message) {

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
    public void initialize(Bundle stateBundle) {
        titleBar.setLeftIcon(R.drawable.svg_back);
        loadDetail();
    }

    /**
     * Adds one numbered row per item to llContent. Example: i = 0 gives the title "1." followed by
     * the first item's title, with its input placed in that row's flContent.
     */
    public final void showInformationItems(ArrayList<ProjectDetailBean.DataBean.InformationBean> informationList) {
        for (int i = 0; i < informationList.size(); i++) {
            MsgQuestionsItemBinding itemBinding = MsgQuestionsItemBinding.inflate(getLayoutInflater(), llBtn, false);
            itemBinding.questionTitle.setText(MessageFormat.format("{0}.{1}", i + 1, informationList.get(i).getTitle()));
            addFieldView(i, informationList.get(i), itemBinding.flContent);
            llContent.addView(itemBinding.getRoot());
        }
    }

    public final void showMorePopup() {
        OperateViewBinding viewBinding = OperateViewBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(viewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured before showing so getMeasuredWidth below returns a real width rather than 0.
        viewBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        viewBinding.tvDelete.setOnClickListener(this::onPopupDeleteClick);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Aligns the popup's right edge dp_20 in from the screen edge. Example: width 1080, popup
        // 300 and dp_20 = 60 give an x offset of 720; the y offset lifts it by dp_5.
        popupWindow.showAsDropDown(titleBar, screenWidth - popupWindow.getContentView().getMeasuredWidth() - getResources().getDimensionPixelOffset(R.dimen.dp_20), -getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    @OnClick(R.id.ll_btn)
    @SingleClick
    public void onClick() {
        // Ignores taps before the detail has loaded or when the notice is read-only.
        if (detailBean == null || informationList == null || !editable) {
            return;
        }
        submit();
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_project_detail;
    }
}
