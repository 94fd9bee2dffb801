/*
 * Loads one HydtBean chosen by the "id" extra and fills six text views from it, one of them
 * through HTML rendering. initialize creates the presenter and requests the detail. The presenter
 * answers through getHydtDetail, which passes the bean to bindDetail. onRetryLoad repeats the
 * request with the same id.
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
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.date.contract.HydtContract;
import com.dalmeto.ztd.date.presenter.HydtPresenterImpl;

import java.util.ArrayList;

public class HydtDetailActivity extends ToolbarActivity implements HydtContract.HydtView {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.tv_sm)
    public TextView tvSm;
    public String id;
    public HydtContract.HydtPresenter presenter;

    /**
     * Expects a non-null bean, since every field is read from it directly. Title, time, content2
     * and type are shown as plain text.
     */
    public final void bindDetail(HydtBean bean) {
        tvTitle.setText(bean.getTitle());
        String time = bean.getPubdate();
        tvTime.setText(time);
        tvContent.setText(bean.getContent2());
        tvSm.setText(bean.getType());
        // Source and author fill the hydt_detial_resource template, in that order.
        tvSource.setText(String.format(getResources().getString(R.string.hydt_detial_resource), bean.getSource(), bean.getAuthor()));
        String desc = bean.getContent();
        Html.ImageGetter htmlGetter;
        // On API 24 and later the overload that takes flags renders in compact mode, and older
        // releases use the three-argument form. Both load images through HtmlImageGetter and use
        // no tag handler.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlGetter = new HtmlImageGetter(this, tvDesc);
            tvDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT, htmlGetter, null));
        } else {
            htmlGetter = new HtmlImageGetter(this, tvDesc);
            tvDesc.setText(Html.fromHtml(desc, htmlGetter, null));
        }
    }

    @Override
    public void getHydtDetail(HydtBean bean) {
        bindDetail(bean);
    }


    @Override
    public void getHydtDatas(ArrayList<HydtBean> datas, boolean isSuccess, boolean clearList) {

    }

    @Override
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        // Read from the "id" key in the bundle, and null if the key is missing.
        id = bundle.getString("id");
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.hydt);
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        presenter = new HydtPresenterImpl(this, this);
        // The request uses the id that getExtraEvent stored.
        presenter.getHydtDetail(id);
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        presenter.getHydtDetail(id);
    }

    @Override
    public void onFailure(String message) {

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
        return R.layout.activity_report_hydt_detail;
    }
}
