/*
 * Shows one questionnaire and, when the server allows, lets the user fill in and submit answers.
 * Loading is a chain of callbacks: the detail request fills detailBean, its handler asks for the
 * fill-in status, and the status handler either makes the form editable or loads saved answers and
 * shows them read-only. renderQuestions builds each question row from the shared questions list,
 * and every option, text box and picker writes its answer straight back into that list. Submitting
 * runs a park check, repeats the status request, validates the answers in order and posts the
 * whole list as JSON. The editable flag must be set before rendering, because each answer view
 * reads it only when it is created.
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
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.input.AnswerBean;
import com.dalmeto.ztd.bean.input.MsgDetailBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.NewDeletePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.GsonUtils;
import com.yang.library.utils.JsonUtils;

import app.ui.AreaPicker;
import app.ui.DateUtils;
import app.ui.ParkChecker;
import app.ui.TimePicker;

import app.message.MsgDetailAdapter;
import app.message.OptionAdapter;
import app.message.SingleChoiceAdapter;

import app.log.ScreenUtils;

import aspect.SingleClick;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.MsgQuestionsItemBinding;
import app.binding.OperateViewBinding;

/**
 * 消息信息详情
 */
@SuppressLint("NonConstantResourceId")
public class MsgDetailActivity extends ToolbarActivity {
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_name1)
    public TextView tvName1;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.recycler)
    public BaseRecyclerView recycler;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Taken from the "id" extra in getExtraEvent and sent with the detail, status, answer, submit
     * and delete requests.
     */
    public String questionnaireId;
    /**
     * A new popup is stored here each time showMorePopup runs; showDeleteDialog dismisses it.
     */
    public PopupWindow morePopup;
    public NewDeletePop deletePop;
    public MsgDetailBean.DataBean detailBean;
    /**
     * Bound to the recycler in initialize; handleStatusResponse makes it editable for codes 2000
     * and 8012 and gives it the same questions list that is rendered into llContent.
     */
    public MsgDetailAdapter questionAdapter;
    /**
     * The same list object as detailBean's information. Option listeners, text watchers and
     * pickers write answers into its items, and submitAnswers serializes those same items.
     * Questions are addressed by their index in this list.
     */
    public ArrayList<MsgDetailBean.DataBean.InformationBean> questions;
    /**
     * Holds the code of the most recent status reply; handleStatusResponse and validateAndSubmit
     * both overwrite it.
     */
    public int statusCode;
    //是否可以编辑答案
    public boolean editable = false;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    /**
     * Set in onStart to the time the page became visible, and sent in onStop as the operation time
     * of the browse record.
     */
    public String currentDate;

    /**
     * 获取传递过来的数据
     */
    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        questionnaireId = bundle.getString("id");
    }

    /**
     * Sets up the question list and starts the load chain; title, content and question rows stay
     * unfilled until the detail and status replies arrive.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setLeftIcon(R.drawable.svg_back);
        recycler.setLayoutManager(LinearLayoutManager.VERTICAL, 1, false, 1);
        questionAdapter = new MsgDetailAdapter(baseActivity);
        recycler.setAdapter(questionAdapter);
        loadQuestionDetail();

    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_nsg_detail;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }


    /**
     * 加载问题详情信息
     */
    public final void loadQuestionDetail() {
        // Posts the questionnaire id without a loading indicator. The reply goes to
        // handleDetailResponse, which sends the status request, so this call is the first step of
        // every load.
        NetUtils.Load().setUrl("ztd/questionDetail").isShow(false).setNetData("questionnaireId", questionnaireId)
                .setCallBack(this::handleDetailResponse).postJson(baseActivity);
    }

    /**
     * Request failures do nothing here, so a failed load leaves the page as it was and shows no
     * message.
     */
    @Override
    public void onFailure(String error) {

    }

    /**
     * 点击提交按钮
     */
    @SingleClick
    @OnClick({R.id.btn_submit})
    public void onClick() {
        //判断是否登录
        checkLoginState();
    }


    /**
     * 查询问题状态
     *
     * @param detailBean 问题详情信息
     */
    @SuppressLint("SetTextI18n")
    public final void requestStatus(MsgDetailBean.DataBean detailBean) {
        // Sends the fill-in window from the detail along with the user id; handleStatusResponse
        // then decides whether the form is editable. handleDetailResponse only calls this after it
        // has a non-null detailBean.
        NetUtils.Load().setUrl("ztd/questionStatus").isShow(false).setNetData("questionnaireId", questionnaireId)
                .setNetData("startTime", detailBean.getStarttime())
                .setNetData("endTime", detailBean.getEndtime()).setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(response -> handleStatusResponse(detailBean, response)).postJson(baseActivity);

    }

    /**
     * 添加选项/输入框
     *
     * @param index    位置
     * @param bean     题目信息
     * @param optionLl 选项容器
     */
    public final void addOptionView(int index, MsgDetailBean.DataBean.InformationBean bean, FrameLayout optionLl) {

        // Type "1" gets single-choice rows and "2" gets checkbox rows; every other type code,
        // including unknown ones, goes to addInputField.
        switch (bean.getType()) {
            case "1"://单选
                addRadioOptions(index, bean, optionLl);
                break;
            case "2"://多选
                addCheckboxOptions(index, bean, optionLl);
                break;
            default://输入框
                addInputField(index, bean.getType(), bean, optionLl);
        }


    }

    /**
     * 添加单选选项
     */
    public final void addRadioOptions(int index, MsgDetailBean.DataBean.InformationBean questionBean, FrameLayout optionLl) {
        BaseRecyclerView recyclerView = new BaseRecyclerView(baseActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The adapter gets editable as it stands at this moment. Rows built earlier do not see
        // later changes to the field, which is why rendering waits for the status reply.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(baseActivity, editable);
        recyclerView.setAdapter(adapter);
        adapter.setData(questionBean.getOptions(), true);

        //单选回显
        for (int j = 0; j < questionBean.getOptions().size(); j++) {
            if (questionBean.getOptions().get(j).equals(questionBean.getAnswer())) {
                adapter.setSelectedPosition(j);
                break;
            }
        }
        // Each tap stores the tapped option's text as the whole answer for question index.
        adapter.setOnItemClickListener((data, pos) -> selectSingleOption(adapter, index, data, pos));
        optionLl.addView(recyclerView);
    }

    /**
     * 添加多选选项
     */
    public final void addCheckboxOptions(int index, MsgDetailBean.DataBean.InformationBean questionBean, FrameLayout optionLl) {
        // checkList holds the options currently checked, including the ones restored from the
        // saved answer.
        List<String> checkList = new ArrayList<>();
        ArrayList<String> options = questionBean.getOptions();
        BaseRecyclerView recyclerViewCheck = new BaseRecyclerView(baseActivity);
        recyclerViewCheck.setLayoutManager(new LinearLayoutManager(baseActivity));
        recyclerViewCheck.canScrollVertical(false);
        OptionAdapter adapter = new OptionAdapter(baseActivity, editable);
        recyclerViewCheck.setAdapter(adapter);
        adapter.setData(questionBean.getOptions(), true);
        //多选回显
        if (questionBean.getAnswer() != null) {
            String answer = questionBean.getAnswer();
            // Saved answers may come wrapped in brackets; when both bracket characters appear, the
            // first and last characters are dropped. For example, "[A, C]" becomes "A, C", which
            // splits into "A" and " C"; the trimmed comparison below then matches options A and C.
            if (answer.contains("[") && answer.contains("]")) {
                answer = questionBean.getAnswer().substring(1, questionBean.getAnswer().length() - 1);
            }
            String[] answers = answer.split(",");
            ArrayList<String> lists = new ArrayList<>(Arrays.asList(answers));
            // Both sides are trimmed before comparing. A match sets the option's checked flag and
            // adds the untrimmed option text to checkList, so a later toggle removes exactly that
            // string. Options not in the answer stay unchecked.
            for (int j = 0; j < options.size(); j++) {
                for (int k = 0; k < lists.size(); k++) {
                    if (options.get(j).trim().equals(lists.get(k).trim())) {
                        adapter.checkedStates.put(j, true);
                        checkList.add(options.get(j));
                        break;
                    }
                }
            }
        }
        // checkList, options and index are captured so that each tap rebuilds the answer from the
        // current checked set.
        adapter.setOnItemClickListener((data, pos) -> toggleCheckOption(adapter, checkList, options, index, data, pos));
        optionLl.addView(recyclerViewCheck);
    }

    /**
     * 根据题目类型添加输入框
     */
    public final void addInputField(int index, String type, MsgDetailBean.DataBean.InformationBean questionBean, FrameLayout optionLl) {
        // The user types answers for types 3, 4, 5, 7 and 8. All other types, including 6, 9, 10
        // and any unknown code, get a text view that opens a picker when tapped.
        switch (type) {
            case "3"://多行输入框
            case "4"://整数输入框
            case "5"://浮点数输入框
            case "7"://手机号码输入框
            case "8"://汉字输入框
                addEditTextField(index, type, optionLl, questionBean);
                break;
            default:
                addPickerField(index, type, optionLl, questionBean);
        }
    }

    /**
     * 页面停止时上报浏览记录
     */
    @Override
    public void onStop() {
        // Each time the page stops, a browse record goes to KeepLifeService with this page's class
        // name, its display name, operation code "2" and the time captured in onStart.
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "1f29c885a1d34ddfb661f93202cb32cf");
        bundle.putString("PageUrl", getClass().getSimpleName());
        bundle.putString("Operation", "2");
        bundle.putString("OperaTime", currentDate);
        bundle.putString("PageName", "信息填报详情");
        intent.putExtras(bundle);
        mActivity.startService(intent);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start, so a page that is left and reopened reports its latest visible
        // time.
        currentDate = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    /**
     * 处理详情接口响应数据
     *
     * @param response 网络响应对象
     */
    private void handleDetailResponse(BaseResponse response) {
        // If the reply cannot be parsed or has no data, the page shows the empty "no data" state
        // and the chain stops; no status request is sent.
        MsgDetailBean msgDetailBean = JsonUtils.gson(response.getJson(), MsgDetailBean.class);
        if (msgDetailBean != null && msgDetailBean.getData() != null) {
            detailBean = msgDetailBean.getData();
            if (detailBean.getInformation() != null) {
                // For every item, title is copied into question and type into itemType, so those
                // fields match the item's own values wherever the item is shown or serialized.
                for (MsgDetailBean.DataBean.InformationBean infoBean : detailBean.getInformation()) {
                    infoBean.setQuestion(infoBean.getTitle());
                    infoBean.setItemType(infoBean.getType());
                }
            }
            // Status is requested only after detailBean is set, because submitting reads
            // detailBean again later.
            requestStatus(detailBean);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyText("暂无数据");
            emptyView.setEmptyImage(R.drawable.svg_null);
            emptyView.setImageSize(60);
        }
    }

    /**
     * 处理状态接口响应数据
     *
     * @param detailBean 详情bean
     * @param response   网络响应对象
     */
    private void handleStatusResponse(MsgDetailBean.DataBean detailBean, BaseResponse response) {
        statusCode = response.getStatusCode();
        // Codes 8007, 8010 and 8011 show the "deleted by publisher" state, and account type 0 also
        // gets the more menu so it can delete its record. Returning here means no questions are
        // rendered.
        if (statusCode == 8007 || statusCode == 8011 || statusCode == 8010) {//已被删除
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyText("该内容已被发布者删除");
            emptyView.setEmptyImage(R.drawable.has_delete);
            emptyView.setImageSize(60);
            if (PreContants.getAccountType(mActivity) == 0) {
                titleBar.setRightClickListener(v -> onDeletedMoreClick(v));
                titleBar.setRightIcon(R.drawable.ic_right_more);
            }
            return;
        } else if (statusCode == 8015) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyText("该内容已被删除");
            emptyView.setEmptyImage(R.drawable.has_delete);
            emptyView.setImageSize(60);
            return;
        } else if (statusCode == 2000 || statusCode == 8012) {
            questionAdapter.setEditable(true);
            editable = true;
            llBtn.setVisibility(View.VISIBLE);
        }
        title.setText(detailBean.getTitle());
        tvContent.setText(detailBean.getContent());


        // The time row appears when either bound exists; a missing bound leaves its text view
        // unchanged.
        if (!TextUtils.isEmpty(detailBean.getStarttime()) || !TextUtils.isEmpty(detailBean.getEndtime())) {
            rlTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailBean.getStarttime())) {
                tvStartTime.setText("填报开始时间：" + detailBean.getStarttime());
            }
            if (!TextUtils.isEmpty(detailBean.getEndtime())) {
                tvEndTime.setText("填报结束时间：" + detailBean.getEndtime());
            }
        }
        tvName.setText("发布人：" + detailBean.getAuthor());
        tvName1.setText("审核人：" + detailBean.getExamine());
        tvTime.setText("时间：" + detailBean.getExaminetime());
        // A null information list becomes an empty list so that renderQuestions and the adapter
        // have something to iterate. handleAnswerResponse reads the questions set here.
        questions = detailBean.getInformation() != null ? detailBean.getInformation() : new ArrayList<>();
        renderQuestions(questions);
        questionAdapter.setData(questions, true);

        // Any other code that reaches this point leaves the form read-only: account type 0 gets
        // the more menu, and the saved answers are fetched and drawn over the blank form.
        if (statusCode != 2000 && statusCode != 8012) {
            if (PreContants.getAccountType(mActivity) == 0 && statusCode != 8015) {
                titleBar.setRightClickListener(v -> onMoreClick(v));
                titleBar.setRightIcon(R.drawable.ic_right_more);
            }
            loadAnswerDetail();
        }
    }

    /**
     * 加载答案详情
     */
    public final void loadAnswerDetail() {
        // Account type 0 sends its user id as the enterprise id; other accounts send their
        // enterprise id as a string. The reply goes to handleAnswerResponse.
        NetUtils.Load().setUrl("ztd/questionAnswer/detail").isShow(false).setNetData("questionnaireId", questionnaireId)
                .setNetData("enterpriseId", PreContants.getAccountType(mActivity) == 0 ? PreContants.getUserId(mActivity) : "" + PreContants.getUserInfo(mActivity).getEnterpriseId())
                .setCallBack(this::handleAnswerResponse).postJson(baseActivity);
    }

    /**
     * 处理答案响应数据
     */
    private void handleAnswerResponse(BaseResponse response) {
        // Answers are applied only for status 2000; any other code leaves the read-only form
        // blank.
        if (response.getStatusCode() == 2000) {
            AnswerBean answerBean = JsonUtils.gson(response.getJson(), AnswerBean.class);
            AnswerBean.DataBean dataBean = answerBean.getData();
            if (dataBean != null) {
                List<AnswerBean.DataBean.QuestionToAnswerBean> questionToAnswer = dataBean.getQuestionToAnswer();
                // Answers are paired with questions by exact title text, not by position. Every
                // question with an equal title gets the answer, and saved answers with no matching
                // question are dropped. For example, a saved pair (Name, Li) fills each question
                // titled Name.
                for (int i = 0; i < questionToAnswer.size(); i++) {
                    for (int j = 0; j < questions.size(); j++) {
                        if (questionToAnswer.get(i).getQuestion().equals(questions.get(j).getTitle())) {
                            questions.get(j).setAnswer(questionToAnswer.get(i).getAnswer());
                        }
                    }
                }
                // The rows are rebuilt because option and text views copy the answer only when
                // they are created.
                renderQuestions(questions);
            }
        }
    }

    /**
     * 点击跟多按钮
     */
    private void onMoreClick(View view) {
        // Both more buttons open the same popup.
        showMorePopup();
    }

    /**
     * 删除按钮
     */
    private void onDeletedMoreClick(View view) {
        //显示更多选项弹窗
        showMorePopup();
    }

    /**
     * 渲染问题列表
     *
     * @param questions 问题列表
     */
    public final void renderQuestions(ArrayList<MsgDetailBean.DataBean.InformationBean> questions) {
        // Old rows are removed first, so calling this again after the answers arrive replaces the
        // form instead of duplicating it. Detaching the removed EditTexts also unregisters their
        // layout listeners.
        llContent.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            // llBtn is passed only as the parent for layout parameters; with attach set to false,
            // the row goes into llContent below.
            MsgQuestionsItemBinding binding = MsgQuestionsItemBinding.inflate(getLayoutInflater(), llBtn, false);
            // Rows are numbered from 1, so index 0 with the title Name shows "1.Name".
            binding.questionTitle.setText(MessageFormat.format("{0}.{1}", i + 1, questions.get(i).getTitle()));
            addOptionView(i, questions.get(i), binding.flContent);
            llContent.addView(binding.getRoot());
        }
    }

    /**
     * 处理填报状态响应，校验答案后提交
     *
     * @param response 网络响应对象
     */
    private void validateAndSubmit(BaseResponse response) {
        // This overwrites statusCode. A reply other than 2000 shows the server message and sends
        // nothing.
        statusCode = response.getStatusCode();
        if (statusCode == 2000) {
            ArrayList<MsgDetailBean.DataBean.InformationBean> questionList = questions;
            boolean emptyAnswer = false;
            // 检查是否有未填写的答案
            for (int i = 0; i < questionList.size(); i++) {
                if (TextUtils.isEmpty(questionList.get(i).getAnswer())) {
                    switch (questionList.get(i).getType()) {
                        case "1":
                        case "2":
                        case "9":
                        case "10":
                        case "6":
                            ToastUtils.showCenterToast(baseActivity, "请选择第" + (i + 1) + "题的答案");
                            break;
                        case "3":
                        case "4":
                        case "5":
                        case "7":
                        case "8":
                            ToastUtils.showCenterToast(baseActivity, "请输入第" + (i + 1) + "题的答案");
                            break;
                    }
                    emptyAnswer = true;
                    break;
                }
            }

            if (emptyAnswer) return;
            // 验证电话号码和汉字的合法性
            boolean isPhoneInvalid = false;
            boolean isChineseInvalid = false;
            // Scans in order and stops at the first type 7 answer that fails isPhoneNumber or the
            // first type 8 answer that fails isAllChinese, so each attempt shows at most one of
            // the two error toasts.
            for (int j = 0; j < questionList.size(); j++) {
                if ("7".equals(questionList.get(j).getType()) && !ValidationUtils.isPhoneNumber(questionList.get(j).getAnswer())) {
                    isPhoneInvalid = true;
                    break;
                }
                if ("8".equals(questionList.get(j).getType()) && !ValidationUtils.isAllChinese(questionList.get(j).getAnswer())) {
                    isChineseInvalid = true;
                    break;
                }
            }

            if (isPhoneInvalid) {
                ToastUtils.showCenterToast(baseActivity, "请输入正确的手机号");
                return;
            }

            if (isChineseInvalid) {
                ToastUtils.showCenterToast(baseActivity, "请输入汉字");
                return;
            }

            // Sends the full question items, not only the answers.
            submitAnswers(questionList);
        } else {
            ToastUtils.showCenterToast(baseActivity, response.getStatusMsg());
        }
    }

    /**
     * 聚焦文本框并显示键盘
     *
     * @param editText 文本框
     */
    private void focusEditText(EditText editText, View v) {
        // Makes the field focusable and focused, then asks for the keyboard. Gaining focus
        // attaches the text watcher through the focus listener set in addEditTextField.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        KeyboardUtils.showKeyboard(baseActivity);

    }

    /**
     * 更新多选选项的选中状态
     */
    private void toggleCheckOption(OptionAdapter adapter, List<String> checkList, ArrayList<String> options, int index, String data, int pos) {
        KeyboardUtils.hideKeyboard(baseActivity);
        int position = pos;
        StringBuilder info = new StringBuilder();
        // Flips the tapped row's stored flag, refreshes that row, and adds or removes its option
        // text in checkList to match.
        if (!adapter.checkedStates.get(position)) {
            adapter.checkedStates.put(position, true);
            adapter.notifyItemChanged(position);
            checkList.add(options.get(position));
        } else {
            adapter.checkedStates.put(position, false);
            adapter.notifyItemChanged(position);
            checkList.remove(options.get(position));
        }
        // Joins the checked options in tap order with commas and drops the last comma. For
        // example, checkList [A, C] gives "A,C,", which is stored as "A,C". With nothing checked,
        // the answer becomes empty, which blocks submission.
        if (checkList.size() > 0) {
            for (String s : checkList) {//拼接多选答案
                info.append(s).append(",");
            }
            String substring = info.toString().substring(0, info.toString().length() - 1);
            questions.get(index).setAnswer(substring);
        } else {
            questions.get(index).setAnswer("");
        }
    }

    /**
     * 更新单选选项的选中状态
     */
    private void selectSingleOption(SingleChoiceAdapter adapter, int index, String data, int pos) {
        KeyboardUtils.hideKeyboard(baseActivity);
        int position = pos;
        // Moves the selection to the tapped row and stores that row's text as the answer.
        adapter.setSelectedPosition(position);
        questions.get(index).setAnswer(data);
    }

    /**
     * 选择题目选项的点击事件
     */
    private void onTextOptionClick(String type, TextView answer, int index, View v) {
        // Type 9 opens the area picker with select type 2, type 10 with select type 3, and type 6
        // opens a date picker; other types open nothing.
        switch (type) {
            case "9":
                showSelectPicker(answer, index, 2);
                break;
            case "10":
                showSelectPicker(answer, index, 3);
                break;
            case "6":
                showDatePicker(answer, index);
                break;
        }
        // This copies the text shown at tap time, before any picker returns. The picker listeners
        // later store the chosen value through setTextAnswer or setDateAnswer.
        questions.get(index).setAnswer(answer.getText().toString());
    }

    /**
     * 更新文本框答案并保存到问题列表
     */
    private void setTextAnswer(TextView answer, int index, String data) {
        // Writes the shown text back so the stored answer matches what the user sees.
        answer.setText(data);
        questions.get(index).setAnswer(answer.getText().toString());
    }

    /**
     * 更新日期文本框答案并保存到问题列表
     */
    private void setDateAnswer(TextView answer, int index, String data) {
        answer.setText(data);
        questions.get(index).setAnswer(answer.getText().toString());
    }

    /**
     * 删除按钮点击事件，显示删除对话框
     */
    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    /**
     * 添加点击选择的答案文本框
     *
     * @param index        问题索引
     * @param info         题目类型
     * @param optionLl     选项容器
     * @param questionBean 问题数据
     */
    public final void addPickerField(int index, String info,FrameLayout optionLl, MsgDetailBean.DataBean.InformationBean questionBean) {
        TextView answer = new TextView(baseActivity);
        answer.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity, R.drawable.bg_btn_stock));
        answer.setGravity(4);
        answer.setPadding(DensityUtils.dp2px(baseActivity, 20f), DensityUtils.dp2px(baseActivity, 10f), DensityUtils.dp2px(baseActivity, 20f), DensityUtils.dp2px(baseActivity, 10f));
        answer.setTextColor(androidx.core.content.ContextCompat.getColor(baseActivity, R.color.selector_color_text));
        answer.setTextSize(14);
        //设置回显答案
        if (!TextUtils.isEmpty(questionBean.getAnswer())) {
            answer.setText(questionBean.getAnswer());
        }

        answer.setOnClickListener(v -> onTextOptionClick(info, answer, index, v));
        // When not editable, the view is disabled and ignores taps, so the read-only form cannot
        // open pickers.
        answer.setEnabled(editable);
        optionLl.addView(answer);
    }

    /**
     * 添加编辑文本框
     *
     * @param index        问题索引
     * @param info         题目类型
     * @param optionLl     选项容器
     * @param questionBean 问题数据
     */
    public final void addEditTextField(int index, String info, FrameLayout optionLl, MsgDetailBean.DataBean.InformationBean questionBean) {
        EditText editText = new EditText(baseActivity);
        // Each type gets its own keyboard: multi-line text, signed integer, decimal, phone or
        // text. Phone is single-line with at most 11 characters; the others allow 200. Any other
        // type throws, though addInputField only sends these five types here.
        switch (info) {
            case "3":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false); // 自动换行
                setMaxLength(200, editText);
                break;
            case "4":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false); // 自动换行
                setMaxLength(200, editText);
                break;
            case "5":
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false); // 自动换行
                setMaxLength(200, editText);
                break;
            case "7":
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setSingleLine(true);
                setMaxLength(11, editText);
                break;
            case "8":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                editText.setSingleLine(false);
                editText.setHorizontalScrollBarEnabled(false); // 自动换行
                setMaxLength(200, editText);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + info);
        }
        editText.setTextSize(14);
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(baseActivity, R.color.selector_color_text));
        editText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity, R.drawable.bg_btn_stock));
        editText.setGravity(4);
        // Full width, with height that grows with the content.
        editText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        editText.setPadding(DensityUtils.dp2px(baseActivity, 20f), DensityUtils.dp2px(baseActivity, 10f), DensityUtils.dp2px(baseActivity, 20f), DensityUtils.dp2px(baseActivity, 10f));

        // The saved text is set before the watcher exists, so this setText does not write back
        // into questions.
        if (!TextUtils.isEmpty(questionBean.getAnswer())) {
            editText.setText(questionBean.getAnswer());
        }
        // Subtracts the bottom of the visible window frame from the root view height. For example,
        // a root of 2000 px and a bottom of 1200 give 800, which is above 200, so the field stays
        // focusable. A bottom of 2000 gives 0, so focus is cleared, and the focus listener then
        // removes the text watcher.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect r = new Rect();
            editText.getWindowVisibleDisplayFrame(r);
            int screenHeight = editText.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > 200) { // 判断键盘是否显示
                editText.setFocusable(true);
            } else { // 键盘隐藏
                editText.clearFocus();
            }
        };
        // The listener is registered on the field's tree observer; the detach listener below
        // removes it when renderQuestions drops the row.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        editText.setOnClickListener(v -> focusEditText(editText, v));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the trimmed text on every change while the field has focus, so "  12 " is
                // saved as "12".
                questions.get(index).setAnswer(editText.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is attached only while the field has focus, so text changes made while it is
        // unfocused do not reach the answer.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(watcher);
            } else {
                editText.removeTextChangedListener(watcher);
            }
        });

        // A read-only form shows saved text but accepts no edits.
        editText.setEnabled(editable);
        optionLl.addView(editText);
    }

    /**
     * 设置文本输入框的最大长度
     *
     * @param maxLength 最大长度
     * @param editText  输入框
     */
    public void setMaxLength(int maxLength, TextView editText) {
        // A length of zero or less leaves the filters unchanged; otherwise any existing filters
        // are replaced by a single length filter.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 显示选择框
     *
     * @param answer     答案文本框
     * @param index      问题索引
     * @param selectType 选择框类型
     */
    public final void showSelectPicker(TextView answer, int index, int selectType) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(baseActivity);
        // A new picker is created for each tap, and the chosen value passes through setTextAnswer
        // into both the text view and the answer list.
        AreaPicker mPicker = AreaPicker.create();
        mPicker.show(baseActivity, selectType);
        mPicker.setListener(data -> setTextAnswer(answer, index, data));

    }

    /**
     * 显示日期选择框
     *
     * @param date  日期文本框
     * @param index 问题索引
     */
    public final void showDatePicker(TextView date, int index) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(baseActivity);
        TimePicker timePicker = TimePicker.create();
        // Opens on the date currently shown in the field, uses the yyyy-MM-dd format, and stores
        // the pick through setDateAnswer.
        timePicker.show(baseActivity, "选择日期", date.getText().toString(), "yyyy-MM-dd", 0);
        timePicker.setListener(str -> {
            setDateAnswer(date, index, str);

        });
    }

    /**
     * 显示更多选项弹窗
     */
    public final void showMorePopup() {
        // A new popup is built on each call and kept in morePopup so that showDeleteDialog can
        // dismiss it.
        OperateViewBinding operateBinding = OperateViewBinding.inflate(getLayoutInflater());
        morePopup = new PopupWindow(operateBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The content is measured before showing so its width is known for the x offset.
        operateBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);

        operateBinding.tvDelete.setOnClickListener(v -> onDeleteClick(v));
        int screenWidth = ScreenUtils.getScreenWidth((this));
        // Places the popup below the title bar at the right edge: x is the screen width minus the
        // popup width minus the dp_20 margin, and y moves it up by dp_5. For example, a 1080 px
        // screen, a 300 px popup and a 60 px margin give x = 720.
        morePopup.showAsDropDown(titleBar, screenWidth - morePopup.getContentView().getMeasuredWidth() - getResources().getDimensionPixelOffset(R.dimen.dp_20),
                -getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }


    /**
     * 提交答案
     */
    public final void submitAnswers(ArrayList<MsgDetailBean.DataBean.InformationBean> questions) {
        // answerJson holds the whole questions list serialized by GsonUtils; the reply goes to
        // handleSubmitResponse.
        NetUtils.Load().setUrl("ztd/question/insert").isShow(false).setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("questionnaireId", questionnaireId)
                .setNetData("answerJson", GsonUtils.toJson(questions))
                .setCallBack(this::handleSubmitResponse).postJson(baseActivity);
    }

    /**
     * 解析提交答案的响应数据
     *
     * @param response 服务器响应
     */
    private void handleSubmitResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // On success, an event with code 123 is posted on the default EventBus before the
            // screen closes. On failure, the screen stays open and shows the server message.
            org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMsgEvent<>("", 123));
            finish();
        } else {
            ToastUtils.showCenterToast(baseActivity, response.getStatusMsg());
        }
    }

    /**
     * 检查用户登录状态，之后校验并提交答案
     */
    public final void checkLoginState() {
        //处于填报时，通过登录判断填报身份
        ParkChecker.checkParkStatus(mActivity, notInPark -> onParkChecked(notInPark));
    }

    /**
     * 处理园区检查结果，已入驻园区则检查问题状态
     *
     * @param notInPark 企业是否未入驻园区
     */
    private void onParkChecked(boolean notInPark) {
        // Submission goes on only when the park check reports the enterprise as in the park;
        // otherwise nothing more happens.
        if (!notInPark) {
            // The submit bar appears only after a successful detail load, so detailBean is already
            // set when this runs.
            checkQuestionStatus(detailBean);
        }
    }

    /**
     * 检查问题状态
     *
     * @param detailBean 问题详情
     */
    public final void checkQuestionStatus(MsgDetailBean.DataBean detailBean) {
        // Repeats the status request at submit time, so the current status decides whether to
        // submit, not the status from page load. The reply goes to validateAndSubmit instead of
        // handleStatusResponse.
        NetUtils.Load().setUrl("ztd/questionStatus").isShow(false).setNetData("questionnaireId", questionnaireId)
                .setNetData("startTime", detailBean.getStarttime())
                .setNetData("endTime", detailBean.getEndtime()).setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(response -> validateAndSubmit(response)).postJson(baseActivity);
    }

    /**
     * 显示删除对话框
     */
    public final void showDeleteDialog() {
        // The dialog and its listener are built once and reused for later deletes.
        if (deletePop == null) {
            deletePop = new NewDeletePop("确定要删除此填报记录吗？", "否", "是");
            deletePop.setType(3);
            deletePop.setGravity(Gravity.CENTER);
            deletePop.setListener(new NewDeletePop.DeleteListener() {
                @Override
                public void onConfirm() {
                    // Confirming asks the server to delete this user's record for the
                    // questionnaire; the reply goes to handleDeleteResponse.
                    NetUtils.Load().setUrl("ztd/question/delQuestion").isShow(false)
                            .setNetData("questionnaireId", questionnaireId)
                            .setNetData("userId", PreContants.getUserId(mActivity))
                            .setCallBack(response -> handleDeleteResponse(response))
                            .postJson(baseActivity);
                }

                @Override
                public void cancel() {

                }
            });
        }
        deletePop.show(getSupportFragmentManager(), "");
        // Closes the more menu whose delete item opened this dialog.
        morePopup.dismiss();
    }

    /**
     * 处理删除接口响应
     *
     * @param response 网络请求响应
     */
    private void handleDeleteResponse(BaseResponse response) {
        // Only code 2000 posts the event and closes the screen; other replies are ignored.
        if (response.getStatusCode() == 2000) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMsgEvent<>("", 123));
            finish();
        }
    }

}
