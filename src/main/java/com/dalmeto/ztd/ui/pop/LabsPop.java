/*
 * A profile dialog that shows the enterprise name, account, avatar and industry labels, with a
 * button that opens SelectIndustryActivity. setData must run before the dialog is shown, because
 * initialize reads both beans once. enterpriseInfo is used without a check, while a null
 * industryNameList only leaves the labels empty and the button enabled. The account type read from
 * PreContants decides which image loads and whether the change button is visible.
 */
package com.dalmeto.ztd.ui.pop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SpannedTextFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.IndustryNameList;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;

public class LabsPop extends BasePop {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.labs)
    public LabelsView labs;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.btn_change)
    public TextView btnChange;
    @BindView(R.id.fl_pop)
    public View flPop;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    public InfoBean.DataBean enterpriseInfo;
    public IndustryNameList industryNameList;

    public static LabsPop newInstance() {
        return new LabsPop();
    }

    public void setData(IndustryNameList industryNameList, InfoBean.DataBean enterpriseInfo) {
        this.industryNameList = industryNameList;
        this.enterpriseInfo = enterpriseInfo;

    }


    @Override
    public int getContentViewID() {
        return R.layout.pop_labs;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        // Type 0 loads the enterprise logo and shows the change button. Any other value loads the
        // contact head and hides the button.
        int accountType = PreContants.getAccountType(getActivity());
        if (industryNameList != null)
            labs.setLabels(industryNameList.getIndustryNameList());
        tvTitle.setText(enterpriseInfo.getEnterpriseName());
        tvAccount.setText(enterpriseInfo.getEnterpriseUserName());

        if (accountType == 0) {
            // circleCrop draws the image as a circle. skipMemoryCache(true) together with
            // DiskCacheStrategy.ALL bypasses Glide's memory cache but keeps both the original and
            // the transformed copies on disk.
            Glide.with(this).load(enterpriseInfo.getEnterpriseLogo())
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_picduft)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivAvatar);
        } else {
            Glide.with(this)
                    .load(enterpriseInfo.getContactHead())
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_picduft)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivAvatar);
        }

        btnChange.setVisibility(accountType == 0 ? View.VISIBLE : View.GONE);
        // A positive day count disables the button and replaces its text with a two-line span that
        // carries the count, for example 3 when getDay() returns 3. Zero, a negative count or no
        // list gives the plain label and an enabled button.
        if (industryNameList != null && industryNameList.getDay() > 0) {
            SpannedTextFactory.SpannedTextBuilder span = SpannedTextFactory.create("");
            span.setText("变更行业\n");
            span.setText(industryNameList.getDay() + "天后可变更");
            span.setForegroundColor(Color.parseColor("#AAAAAA"));
            span.setRelativeSize(0.7f);
            btnChange.setText(span.build());
            btnChange.setEnabled(false);
        } else {
            btnChange.setText("变更行业");
            btnChange.setEnabled(true);
        }

    }

    @OnClick({R.id.fl_pop, R.id.btn_change})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_pop) {
            dismiss();
        } else if (i == R.id.btn_change) {
            getActivity().startActivity(new Intent(getActivity(), SelectIndustryActivity.class));
            dismiss();
        }
    }

}
