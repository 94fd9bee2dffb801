/*
 * Shows industry search results for a keyword as tabs, one page per industry. The keyword arrives
 * in the bundle given to getExtraEvent and is put into the search field. requestSearch posts the
 * field's text and the user's park id, and parseIndustries turns the response into tabs through
 * showIndustryTabs. The search button reruns the query and saves the keyword to the same
 * "industry" history that SearchActivity shows. onResume reloads that history first, so additions
 * here build on the latest saved list.
 */
package com.dalmeto.ztd.ui.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SharedPrefs;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.home.IndustryBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.BusinessFragment;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.notice2.TitledPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseErrorActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    @BindView(R.id.btn_search)
    public TextView btnSearch;

    /**
     * Set from the incoming bundle, then copied into etSearch by initialize.
     */
    public String keyword;
    public ArrayList<String> historyKeywords = new ArrayList<>();
    @BindView(R.id.index_tabs)
    public TabLayout indexTabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Created on the first result and reused for every later one.
     */
    public TitledPagerAdapter pagerAdapter;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    @BindView(R.id.note_ll_search)
    public RelativeLayout noteLlSearch;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.ll_viewpager)
    public LinearLayout llViewpager;

    @Override
    public int contentViewID() {
        return R.layout.activity_search_list;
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
    public void getExtraEvent(Bundle savedInstanceState) {
        super.getExtraEvent(savedInstanceState);
        // The key matches the one SearchActivity.searchKeyword writes.
        keyword = savedInstanceState.getString("keyword");
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(this);

        // The field is filled before requestSearch, because the request and the empty text both
        // read the keyword from etSearch, not from keyword.
        etSearch.setText(keyword);
        // Set before any result arrives, so the empty view names the keyword that was searched.
        emptyView.setEmptyText("没有找到关键词“" + etSearch.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
        emptyView.setEmptyImage(R.drawable.svg_null);
        emptyView.setImageSize(60);
        requestSearch();

    }

    @OnClick({R.id.img_back, R.id.btn_search, R.id.tv_desc})
    public void onViewClicked(View view) {
        // Trimmed once for the history check. For example, "  steel " is stored as "steel".
        String keywords = etSearch.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_search:
                emptyView.setEmptyText("没有找到关键词“" + etSearch.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
                requestSearch();
                // Duplicates and empty trimmed keywords are skipped here.
                if (!keywords.isEmpty() && !historyKeywords.contains(keywords)) {
                    historyKeywords.add(etSearch.getText().toString().trim());
                }
                // Written on every search-button tap under the key SearchActivity reads, so its
                // history includes keywords searched from here.
                SharedPrefs.getInstance(this).putStringList("industry", historyKeywords);

                break;
        }
    }


    private void parseIndustries(BaseResponse baseResponse) {


        // The JSON body of the response is mapped onto IndustryBean.
        IndustryBean industryBean = JsonUtils.gson(baseResponse.getJson(), IndustryBean.class);
        // An empty data list shows the empty view and clears any existing tabs.
        if (industryBean.getData().size() > 0) {
            showIndustryTabs(industryBean.getData());
            emptyView.setVisibility(View.GONE);
        } else {
            showIndustryTabs(industryBean.getData());
            emptyView.setVisibility(View.VISIBLE);
        }


    }

    public final void requestSearch() {

        InfoBean.DataBean userInfo = PreContants.getUserInfo(mActivity);
        // parkId is sent as an empty string when no user info is stored. The keyword is sent
        // untrimmed, and the response is handed to parseIndustries.
        NetUtils.Load().setUrl("ztd/industrySearch").setNetData("parkId", userInfo != null ? userInfo.getParkId() : "").setNetData("keyword", etSearch.getText().toString()).setCallBack(baseResponse -> parseIndustries(baseResponse)).postJson(mActivity);
    }



    /**
     * Rebuilds fragments and titles in place. Each industry gets one BusinessFragment, made from
     * its pkid and the current field text, and its title becomes the tab label.
     */
    public final void showIndustryTabs(List<IndustryBean.DataBean> industries) {
        fragments.clear();
        titles.clear();
        String keyword = etSearch.getText().toString();
        for (IndustryBean.DataBean bean : industries) {
            BusinessFragment fragment = BusinessFragment.newInstance(bean.getPkid(), keyword);
            fragments.add(fragment);
            titles.add(bean.getTitle());
        }
        // The first call creates the adapter over these same list objects, links the tabs and
        // selects page 0. Later calls only pass the refreshed lists to setData.
        if (pagerAdapter == null) {
            pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager(), 1, fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(3);
            indexTabs.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            pagerAdapter.setData(fragments, titles);
        }


    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Reruns the query and refreshes the empty text, but unlike the search button, this path
        // does not add the keyword to history.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String contents = etSearch.getText().toString().trim();
            emptyView.setEmptyText("没有找到关键词“" + etSearch.getText().toString() + "”的搜索结果\n您可以换个词搜索试试~");
            requestSearch();
        }
        // Returning false leaves the action unconsumed.
        return false;
    }

    @Override
    public void onResume() {
        historyKeywords.clear();
        // Reloaded on each resume, so the duplicate check in onViewClicked sees whatever
        // SearchActivity last saved or cleared.
        historyKeywords.addAll(SharedPrefs.getInstance(this).getStringList("industry"));
        super.onResume();
    }
}
