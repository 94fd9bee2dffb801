/*
 * Dialog that shows the details of one financing submission, found by its id. onCreateView
 * inflates the binding. onActivityCreated dismisses the dialog when there is no id, wires the
 * close button and requests the detail with pkid set to the id. The callback, bindDetail, parses
 * the JSON response and fills the views. It also registers a global-layout listener that
 * re-chooses whether the name and phone rows sit side by side or stacked.
 */
package ui.finance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.text.SpanHelper;

import app.widget.BaseDialogFragment;

import com.dalmeto.ztd.bean.FinancingDetailBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.MessageHelper;

import app.binding.FinancingDialogBinding;

import com.zzhoujay.richtext.RichText;

public class FinancingDetailFragment extends BaseDialogFragment {
    public FinancingDialogBinding binding;
    public final int financingId;

    public FinancingDetailFragment() {
        this(-1);
    }

    public FinancingDetailFragment(int financingId) {
        this.financingId = financingId;
    }

    /**
     * Uses the rows' measured widths: with a parent of 600 and rows of 350 and 300, the total of
     * 650 is at least 600, so the rows stack.
     */
    private void updateLayoutOrientation() {
        int nameWidth = binding.llName.getWidth();
        int telWidth = binding.llTel.getWidth();
        int parentWidth = binding.flName.getWidth();
        if (parentWidth <= nameWidth + telWidth) {
            binding.flName.setOrientation(LinearLayout.VERTICAL);
            // Adds 10 pixels above the phone row so it does not touch the name row once stacked.
            binding.llTel.setPadding(0, 10, 0, 0);
        } else {
            binding.flName.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Company name and account ID come from locally stored user info, not from the response; the
     * remaining fields come from the response's data object.
     */
    private void bindDetail(FragmentActivity activity, BaseResponse response) {
        FinancingDetailBean dataInfo = JsonUtils.gson(response.getJson(), FinancingDetailBean.class);
        FinancingDetailBean.DataBean dataBean = dataInfo.getData();

        InfoBean.DataBean info = PreContants.getUserInfo(activity);
        binding.tvCompanyName.setText(info.getEnterpriseName());
        binding.tvDialogTitle.setText("ID：" + info.getEnterpriseUserName());
        binding.tvTel.setText(SpanHelper.highlight("融资方式：", dataBean.getModle(), "", Color.parseColor("#2D6BDD")));
        binding.tvDate.setText("提交时间：" + dataBean.getTime());

        // Two trailing spaces follow the name; the phone goes into tvName.
        binding.tvMsgContent.setText(dataBean.getName() + "  ");
        binding.tvName.setText(dataBean.getTel());

        // A GONE row measures 0 wide, so only visible rows count in updateLayoutOrientation.
        binding.llName.setVisibility(TextUtils.isEmpty(dataBean.getName()) ? View.GONE : View.VISIBLE);
        binding.llTel.setVisibility(TextUtils.isEmpty(dataBean.getTel()) ? View.GONE : View.VISIBLE);
        // The listener is never removed, so the orientation is re-evaluated on every layout pass
        // of this view tree.
        binding.flName.getViewTreeObserver().addOnGlobalLayoutListener(this::updateLayoutOrientation);
        // The content is rendered as rich text into tvLocation.
        RichText.from(dataBean.getContent()).into(binding.tvLocation);
        MessageHelper.loadAvatar(activity, 10, 30, 30, Color.WHITE, Color.parseColor("#2E6BDE"), binding.tvId, info.getEnterpriseName());

    }

    public static FinancingDetailFragment newInstance(int id) {
        return new FinancingDetailFragment(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FinancingDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (financingId == -1) {
            // Recreated by the system without its id; close instead of loading nothing.
            dismiss();
            return;
        }


        binding.ivClose.setOnClickListener(this::onCloseClick);
        FragmentActivity activity = getActivity();

        // The activity is captured before the request so that the callback binds against the same
        // activity.
        NetUtils.Load()
                .setUrl("ztd/noticeService/financingDetail")
                .isPostType(false).isPostToken(false)
                .setNetData("pkid", financingId)
                .setCallBack(response -> bindDetail(activity, response))
                .postJson(activity);
    }
}
