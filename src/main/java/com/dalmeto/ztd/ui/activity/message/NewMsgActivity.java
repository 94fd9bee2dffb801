/*
 * Shows the user's message list, paged from ztd/notice/mainList, and sends a tapped item to a
 * detail screen or bottom dialog chosen by its parentType and then its childType. pageIndex is
 * shared state: onRefresh and a successful clear set it to 1, onLoadMore increments it, and
 * onListLoaded compares it with 1 to replace or append and with the page total to decide if more
 * pages exist. Most routes also post a read update through MsgModel; on code 2000 the item's read
 * status becomes 1 and the whole adapter is redrawn. The time taken in onStart goes with a
 * page-close record to KeepLifeService in onStop.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;

import dialog.CustomizeBottomDialog;
import dialog.OptionPickerDialog;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ZtdExitBean;
import com.dalmeto.ztd.bean.ZtdNewMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.ActivAndPolicyDetActivity;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.dalmeto.ztd.ui.activity.notice.TwoImportantActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserManageActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserNameTypeActivity;
import com.dalmeto.ztd.ui.pop.CustomizePop;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import ui.finance.TextDialogFragment;

import app.ui.DateUtils;
import app.ui.ImageUtils;
import app.ui.MessageHelper;

import app.message.adapter.MsgTimeGroupAdapter;

import databinding.ZtdExitBinding;
import databinding.ZtdInviteBinding;
import app.binding.ZtdNameCheckBinding;

@SuppressLint("NotifyDataSetChanged,NonConstantResourceId")
public class NewMsgActivity extends ToolbarActivity implements LoadMoreRecyclerView.LoadMoreListener {
    /**
     * Formatted time of the latest onStart, sent as OperaTime in the onStop record.
     */
    public String openTime;

    /**
     * The three bound views are filled by NewMsgActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.recycler)
    public LoadMoreRecyclerView recycler;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.swipe)
    public BaseSwipeLayout swipe;

    /**
     * Created in initialize; the mark-read callbacks and the invitation answer redraw through it.
     */
    public MsgTimeGroupAdapter adapter;
    /**
     * 1-based and already moved to the requested page when loadList runs, so onListLoaded reads it
     * as the page that just came back.
     */
    public int pageIndex = 1;

    /**
     * Last tapped item, set in onItemClick; onMessageEvent changes its status, so it is only set
     * once an item has been tapped.
     */
    public ZtdNewMsgBean.DataBean.ListBean selectedItem;

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Runs on every global layout pass of the title bar, keeping the shared PreContants.HEIGHT
     * equal to its latest measured height.
     */
    private void measureTitleBar() {
        PreContants.HEIGHT = titleBar.getMeasuredHeight();
    }

    /**
     * Does not reset pageIndex. From onLoadMore it fetches the next page, and after a clear it
     * fetches page 1. The refresh listener is registered again on each call.
     */
    public void reload() {
        swipe.setOnRefreshListener(this::onRefresh);
        loadList();
    }

    /**
     * The spinner is stopped at once rather than after the response, because loadList returns
     * before the request finishes.
     */
    private void onRefresh() {
        pageIndex = 1;
        swipe.setRefreshing(false);
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the next page is asked for; e.g. after page 2 has
        // loaded, this sends page 3.
        pageIndex++;
        reload();
    }

    /**
     * Code 2000 is the only code treated as success. Page 1 replaces the adapter data and later
     * pages append, because the second argument is pageIndex == 1. With getPage() of 3 and
     * pageIndex 3, setHasMore(false) ends load-more. The clear action appears in the title bar
     * only while the adapter holds items. Any other code shows the server message and empties the
     * list.
     */
    private void onListLoaded(BaseResponse response) {
        if (response.getCode() == 2000) {
            ZtdNewMsgBean newMsgBean = JsonUtils.gson(response.getJson(), ZtdNewMsgBean.class);
            adapter.setData(newMsgBean.getData(), pageIndex == 1);
            recycler.setHasMore(pageIndex < newMsgBean.getPage());
            if (adapter.getItemCount() > 0) {
                titleBar.setRightText("清空");
                titleBar.setRightIcon(R.drawable.ic_msg_clean);
                titleBar.setRightTextColor(R.color.white);
                // The picker opened here hands its choice to showClearConfirm.
                titleBar.setRightClickListener(this::showClearDialog);
            } else {
                // Reached when the update left no items, so the clear action is removed from the
                // title bar and nothing is left to clear.
                adapter.setData(null, pageIndex == 1);
                titleBar.setRightText("");
                titleBar.setRightIcon(0);
                titleBar.setRightClickListener(null);
            }
        } else {
            ToastUtils.showCenterToast(mActivity, response.getMsg());
            adapter.setData(null, true);
        }
    }

    /**
     * Posts userId and pageIndex as JSON, with the isShow flag on only for page 1 so paging
     * further does not raise it; the reply goes to onListLoaded.
     */
    public final void loadList() {
        NetUtils.Load().setUrl("ztd/notice/mainList")
                .isShow(pageIndex == 1)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("page", pageIndex)
                .setCallBack(this::onListLoaded)
                .postJson(mActivity);
    }

    /**
     * Called with the read-update reply; only code 2000 marks the item read, and the whole list is
     * redrawn because the item's position is not known here.
     */
    private void markRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For parentType 5. The detail opens at once without waiting for the read update; msgType is 2
     * for childType 2 and 1 for any other childType.
     */
    public final void openHistoryDetail(ZtdNewMsgBean.DataBean.ListBean item) {
        MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                item.getChildType() + "",
                item.getPkid(), data -> markRead(item, data));
        Bundle bundle = new Bundle();
        bundle.putString("sysId", item.getPkid());
        if (item.getChildType() == 2) {
            bundle.putInt("msgType", 2);
        } else {
            bundle.putInt("msgType", 1);
        }
        startIntent(HistoryDetailsActivity.class, bundle);
    }

    /**
     * Status 1 means unanswered: both buttons get text, and confirm sends 1 through
     * MessageHelper.updateInvitation. Status 2 and 3 show a fixed confirm text with no cancel
     * text, and 3 also turns it red. Any other status keeps the dialog's default confirm text.
     */
    private void showInviteDialog(ZtdNewMsgBean.DataBean.ListBean item, ZtdExitBean bean) {
        ZtdInviteBinding binding = ZtdInviteBinding.inflate(getLayoutInflater());
        binding.contentText.setText(bean.getData().getContent());
        CustomizeBottomDialog dialog = CustomizeBottomDialog.newInstance();
        dialog.setTitle("企业邀请");
        dialog.setCancelText(item.getStatus() == 1 ? "拒绝" : "");
        if (item.getStatus() == 1) {
            dialog.setSureText("接受");
        } else if (item.getStatus() == 2) {
            dialog.setSureText("已接受");
        } else if (item.getStatus() == 3) {
            dialog.setSureText("已拒绝");
            dialog.setSureTextColor(R.color.font_red);
        }
        dialog.setContentView(binding.getRoot());
        dialog.setListener(new CustomizeBottomDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // Only an unanswered invitation is answered on confirm; for statuses 2 and 3
                // confirm does nothing here.
                if (item.getStatus() == 1) {
                    MessageHelper.updateInvitation(mActivity, item, 1, adapter);
                }
            }

            @Override
            public void cancel() {
                // Sends 2, the counterpart of the 1 sent on confirm.
                MessageHelper.updateInvitation(mActivity, item, 2, adapter);
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Used for childType 7; the detail response and the item go on to showInviteDialog.
     */
    public final void fetchInviteDetail(ZtdNewMsgBean.DataBean.ListBean item) {
        MsgModel.getInstance().getNOTICE_DETAIL(mActivity, item.getParentType() + "",
                item.getChildType() + "", item.getPkid(), data -> showInviteDialog(item, data));
    }

    /**
     * Informational only, since both listener methods are empty. The title is picked by childType,
     * one text for 6 and the other for 8.
     */
    private void showExitDialog(ZtdNewMsgBean.DataBean.ListBean item, ZtdExitBean bean) {
        ZtdExitBinding binding = ZtdExitBinding.inflate(getLayoutInflater());
        binding.newContent.setText(bean.getData().getContentNew());
        ImageUtils.loadWithPlaceholder(mActivity, bean.getData().getHead(), binding.headImage, R.drawable.ic_head_img);
        binding.userName.setText(bean.getData().getUserName());
        // TextUtils.equals is null-tolerant, so a null threeType counts as not "0" and the
        // position row stays visible.
        binding.position.setVisibility(TextUtils.equals(bean.getData().getThreeType(), "0") ? View.GONE : View.VISIBLE);
        binding.position.setText(bean.getData().getPosition());
        binding.phone.setText(bean.getData().getPhone());
        CustomizeBottomDialog dialog = CustomizeBottomDialog.newInstance();
        dialog.setTitle(item.getChildType() == 6 ? "接收管理权限" : "退出企业");
        dialog.setSureText("知道了");
        dialog.setContentView(binding.getRoot());
        dialog.setListener(new CustomizeBottomDialog.ActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void cancel() {

            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * childType 4 shows old name, new name and effective time in a bottom dialog; any other
     * childType, which is 5 on the handleChildType route, opens UserNameTypeActivity with the
     * detail's msgId instead.
     */
    private void showChangeDialog(ZtdNewMsgBean.DataBean.ListBean item, ZtdExitBean bean) {
        if (item.getChildType() == 4) {
            ZtdNameCheckBinding binding = ZtdNameCheckBinding.inflate(getLayoutInflater());
            // Each row is built the same way: label text, then the value from the detail, then a
            // colour, font_333 for the two name rows and font_666 for the time row.
            SpannedTextFactory.SpannedTextBuilder originalName = SpannedTextFactory.create("");
            originalName.setText("原    名    ：");
            originalName.setText(bean.getData().getOldName());
            originalName.setForegroundColor(ContextCompat.getColor(mActivity, R.color.font_333));
            binding.tvOriginalName.setText(originalName.build());
            SpannedTextFactory.SpannedTextBuilder newName = SpannedTextFactory.create("");
            newName.setText("变 更 后  ：");
            newName.setText(bean.getData().getEnterpriseName());
            newName.setForegroundColor(ContextCompat.getColor(mActivity, R.color.font_333));
            binding.tvName.setText(newName.build());
            SpannedTextFactory.SpannedTextBuilder effectiveTime = SpannedTextFactory.create("");
            effectiveTime.setText("生效时间：");
            effectiveTime.setText(bean.getData().getZtdTime());
            effectiveTime.setForegroundColor(ContextCompat.getColor(mActivity, R.color.font_666));
            binding.tvTime.setText(effectiveTime.build());
            CustomizeBottomDialog dialog = CustomizeBottomDialog.newInstance();
            dialog.setTitle(bean.getData().getTitle());
            dialog.setSureText("确定");
            dialog.setContentView(binding.getRoot());
            dialog.setListener(new CustomizeBottomDialog.ActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void cancel() {

                }
            });
            dialog.showDialog(getSupportFragmentManager());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("sysId", bean.getData().getMsgId());
            startIntent(UserNameTypeActivity.class, bundle);
        }
    }

    /**
     * childType 2: only the reason text from the detail is shown, in a TextDialogFragment tagged
     * "reason".
     */
    private void showReasonDialog(ZtdExitBean bean) {
        TextDialogFragment.newInstance(bean.getData().getReason()).show(getSupportFragmentManager(), "reason");
    }

    /**
     * Same rule as markRead, used by handleChildType for parentType 1 notices.
     */
    private void markNoticeRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The item travels with the detail so showExitDialog can choose its title from childType.
     */
    public final void fetchExitDetail(ZtdNewMsgBean.DataBean.ListBean item) {
        MsgModel.getInstance().getNOTICE_DETAIL(mActivity, item.getParentType() + "",
                item.getChildType() + "", item.getPkid(), data -> showExitDialog(item, data));
    }

    /**
     * The item travels with the detail so showChangeDialog can choose between dialog and screen by
     * childType.
     */
    public final void fetchChangeDetail(ZtdNewMsgBean.DataBean.ListBean item) {
        MsgModel.getInstance().getNOTICE_DETAIL(mActivity, item.getParentType() + "",
                item.getChildType() + "", item.getPkid(), data -> showChangeDialog(item, data));
    }

    /**
     * targetText comes from the option picker. "全部删除" clears everything. Any other label drops its
     * first character to name the status, so it must be at least one character long. A successful
     * clear reloads from page 1.
     */
    public final void showClearConfirm(String targetText, int type) {
        String message;
        if ("全部删除".equals(targetText)) {
            message = "确认后，系统将清空消息列表。";
        } else {
            message = "确认后，系统将删除所有状态为" + targetText.substring(1) + "的消息";
        }
        CustomizePop pop = new CustomizePop(message, "取消", "确认", targetText,
                R.drawable.bg_border_gray_big, R.color.white,
                R.drawable.bg_corner_orange_big, R.color.white);
        pop.setType(3);
        pop.setGravity(Gravity.CENTER);
        pop.setListener(new CustomizePop.ConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
                // The picker's type, not targetText, decides what the server clears; the text only
                // builds the prompt.
                MsgModel.getInstance().getNOTICE_CLEAR(mActivity, type, data -> {
                    if (data.getCode() == 2000) {
                        // Reset before reloading so onListLoaded replaces the list instead of
                        // appending to it.
                        pageIndex = 1;
                        reload();
                    }
                });
            }
        });
        pop.show(getSupportFragmentManager(), "");
    }

    /**
     * For parentType 1. The read update is posted for every childType except 7. childType 3 and
     * any value without a case get only the read update and open nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void handleChildType(ZtdNewMsgBean.DataBean.ListBean item) {
        if (item.getChildType() != 7) {
            MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                    item.getChildType() + "",
                    item.getPkid(), data -> markNoticeRead(item, data));
        }
        switch (item.getChildType()) {
            case 1:
                startIntent(UserManageActivity.class);
                break;
            case 2:
                // The detail response goes straight to showReasonDialog; the item itself is not
                // needed.
                MsgModel.getInstance().getNOTICE_DETAIL(mActivity, item.getParentType() + "",
                        item.getChildType() + "", item.getPkid(), this::showReasonDialog);
                break;
            case 4:
            case 5:
                fetchChangeDetail(item);
                break;
            case 6:
            case 8:
                fetchExitDetail(item);
                break;
            case 7:
                fetchInviteDetail(item);
                break;
            default:
                break;
        }
    }

    /**
     * Read callback for parentType 4, childType 1.
     */
    private void markActivityRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read callback for parentType 3 policy messages.
     */
    private void markPolicyRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read callback for parentType 4, childType 2.
     */
    private void markImportantRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read callback for meeting messages with childType 2.
     */
    private void markMeetingRead(ZtdNewMsgBean.DataBean.ListBean item, BaseResponse response) {
        if (response.getCode() == 2000) {
            item.setReadStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_msg;
    }

    /**
     * True because onMessageEvent acts on event code 123.
     */
    @Override
    public boolean isBindEventBus() {
        return true;
    }

    /**
     * Sets up the title bar and empty view, links the adapter to the recycler with this activity
     * as load-more listener, then calls reload, which registers pull-to-refresh and fetches page 1
     * because pageIndex starts at 1.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("消息");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        emptyView.setEmptyText(R.string.no_data);
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setTopMargin(60);

        adapter = new MsgTimeGroupAdapter(this);
        recycler.setLayoutManager(1, 1, false, 0);
        recycler.setAdapter(adapter);
        recycler.setEmptyView(emptyView);
        recycler.setLoadMoreListener(this);

        // Measuring on layout rather than here, since the title bar may not have its height yet
        // during initialize.
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(this::measureTitleBar);

        // Taps go to onItemClick, which remembers the item and routes by parentType.
        adapter.setListener(this::onItemClick);
        reload();
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    /**
     * The picker's choice arrives as a label and a type in showClearConfirm.
     */
    private void showClearDialog(View view) {
        OptionPickerDialog optionPicker = OptionPickerDialog.newInstance(true);
        optionPicker.setListener(this::showClearConfirm);
        optionPicker.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Event 123 sets the last tapped item's status to 2, which showInviteDialog treats as
        // answered with no reject button.
        if (event.getEventCode() == 123) {
            selectedItem.setStatus(2);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * parentType 2 opens meetings, 4 routes by childType, 3 opens policies, 5 opens history and 1
     * handles system notices; any other parentType only updates selectedItem.
     */
    public final void onItemClick(ZtdNewMsgBean.DataBean.ListBean item) {
        selectedItem = item;
        switch (item.getParentType()) {
            case 2:
                openMeetingDetail(item);
                break;
            case 4:
                openDetailByChildType(item);
                break;
            case 3:
                MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                        item.getChildType() + "", item.getPkid(), data -> markPolicyRead(item, data));
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getPkid());
                // A pkid containing a comma or "[" is treated as holding several ids and opens the
                // multi-item screen; otherwise the single policy detail opens.
                if (item.getPkid().contains(",") || item.getPkid().contains("[")) {
                    startIntent(TwoImportantActivity.class, bundle);
                } else {
                    startIntent(PolicyTitleDetailActivity.class, bundle);
                }
                break;
            case 5:
                openHistoryDetail(item);
                break;
            case 1:
                handleChildType(item);
                break;
        }
    }

    /**
     * Only childType 2 posts a read update; other meeting messages open the detail without one.
     */
    public final void openMeetingDetail(ZtdNewMsgBean.DataBean.ListBean item) {
        if (item.getChildType() == 2) {
            MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                    item.getChildType() + "",
                    item.getPkid(), data -> markMeetingRead(item, data));
        }
        Bundle bundle = new Bundle();
        // String concatenation turns a null pkid into the text "null" rather than a null extra.
        bundle.putString("meetingId", item.getPkid() + "");
        startIntent(MeetingDetailsActivity.class, bundle);
    }

    /**
     * childType 1 and 2 post a read update and pass the id as aapdPikId; 3 and 4 pass it as id
     * without one; any other value opens nothing.
     */
    public final void openDetailByChildType(ZtdNewMsgBean.DataBean.ListBean item) {
        Bundle bundle = new Bundle();
        switch (item.getChildType()) {
            case 1:
                MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                        item.getChildType() + "",
                        item.getPkid(), data -> markActivityRead(item, data));
                bundle.putString("aapdPikId", item.getPkid());
                startIntent(ActivAndPolicyDetActivity.class, bundle);
                break;
            case 2:
                MsgModel.getInstance().upDataRead(mActivity, item.getParentType() + "",
                        item.getChildType() + "",
                        item.getPkid(), data -> markImportantRead(item, data));
                bundle.putString("aapdPikId", item.getPkid());
                startIntent(ImportantDetActivity.class, bundle);
                break;
            case 3:
                bundle.putString("id", item.getPkid());
                startIntent(MsgDetailActivity.class, bundle);
                break;
            case 4:
                bundle.putString("id", item.getPkid());
                startIntent(ProjectDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Taken each time the screen becomes visible, so each onStop record carries the start of
        // the latest visible period.
        openTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    /**
     * Starts KeepLifeService with a page-close record before the base onStop: a module id, the
     * class's simple name, Operation "2", the onStart time and the page name.
     */
    @Override
    public void onStop() {
        Intent intent = new Intent(mActivity, KeepLifeService.class);
        Bundle closeBundle = new Bundle();
        closeBundle.putString("moduleId", "009fc350f89d49e3bd4b4750d99a4475");
        closeBundle.putString("PageUrl", this.getClass().getSimpleName());
        closeBundle.putString("Operation", "2");
        closeBundle.putString("OperaTime", openTime);
        closeBundle.putString("PageName", "我的消息列表");
        intent.putExtras(closeBundle);
        mActivity.startService(intent);
        super.onStop();
    }
}
