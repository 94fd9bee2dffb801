/*
 * Loads one CyqbBean chosen by the "id" extra and shows its title, publish time and HTML content.
 * initialize creates the presenter and requests the detail, and the presenter answers through
 * getDetail, which hands the bean to bindDetail. onRetryLoad sends the same request again with the
 * same id.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import app.text.HtmlImageGetter;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;
import com.dalmeto.ztd.date.contract.CyqbContract;
import com.dalmeto.ztd.date.presenter.CyqbPresenterImpl;

import java.util.ArrayList;

public class CyqbDetailActivity extends ToolbarActivity implements CyqbContract.CyqbView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    public CyqbContract.CyqbPresenter presenter;
    public String id;

    @Override
    public void getCondition(CyqbConBean bean) {

    }

    @Override
    public void getDatas(ArrayList<CyqbBean> datas, boolean isSuccess, boolean clearList) {

    }

    @Override
    public void getZcCondition(ArrayList<ConditionBean> datas) {

    }

    @Override
    public void getDetail(CyqbBean bean) {
        bindDetail(bean);
    }

    public final void bindDetail(CyqbBean bean) {
        // A null bean leaves all three text views unchanged.
        if (bean==null){
            return;
        }
        tvTitle.setText(bean.getTitle());
        String time = bean.getPubdate();
        // The publish time is put into the cyqb_detail_time string template.
        tvTime.setText(String.format(getResources().getString(R.string.cyqb_detail_time),time));
        String desc = bean.getContent();
        Html.ImageGetter htmlGetter;
        // On API 24 and later the overload that takes flags is used with compact mode, and older
        // releases use the three-argument form. Both pass HtmlImageGetter for images and no tag
        // handler.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlGetter = new HtmlImageGetter(this, tvDesc);
            tvDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT, htmlGetter, null));
        } else {
            htmlGetter = new HtmlImageGetter(this, tvDesc);
            tvDesc.setText(Html.fromHtml(desc, htmlGetter, null));
        }
    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // Filled from the "id" key that CyqbActivity.onItemClick puts in the bundle.
        id = bundle.getString("id");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.cyqb);
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        presenter = new CyqbPresenterImpl(this, this);
        presenter.getCyqbDetail(id);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        presenter.getCyqbDetail(id);
    }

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
    public int contentViewID() {
        return R.layout.activity_report_cyqb_detail;
    }
}
