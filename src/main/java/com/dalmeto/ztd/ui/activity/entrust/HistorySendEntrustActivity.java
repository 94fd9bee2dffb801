/*
 * Lists the user's earlier entrust submissions in four tabs, one per category, each backed by its
 * own fragment. initialize fills the titles list first and then builds one fragment per title
 * index, so both lists have the same length and order when they reach the pager adapter. onStart
 * stamps the visit time, and onStop sends it to KeepLifeService with a fixed module id and page
 * name.
 */
package com.dalmeto.ztd.ui.activity.entrust;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.fragment.entrust.HistoryFragment;
import com.dalmeto.ztd.ui.fragment.entrust.HistoryResearchFragment;
import com.dalmeto.ztd.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import app.notice2.TitledPagerAdapter;
import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HistorySendEntrustActivity extends ToolbarActivity {
    @BindView(R.id.vp_content)
    public ViewPager auditVp;
    @BindView(R.id.tl_tabs)
    public TabLayout auditTb;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public String operaTime;

    @Override
    public int contentViewID() {
        return R.layout.atv_historysendentrust;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        TitleBar titleBar = this.titleBar;
        titleBar.setTitle("历史提交数据清单");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        titles.add("研发");
        titles.add("资金");
        titles.add("土地");
        titles.add("补贴");
        // The loop bound comes from titles, so each added title gets a HistoryFragment with the
        // next index. Index 0 gets HistoryResearchFragment(0), and indexes 1 to 3 get
        // HistoryFragment(1), (2) and (3).
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                fragments.add(new HistoryResearchFragment(i));
            } else {
                fragments.add(new HistoryFragment(i));
            }
        }


        TitledPagerAdapter adapter = new TitledPagerAdapter(getSupportFragmentManager(), 1, fragments, titles);
        auditVp.setAdapter(adapter);
        auditVp.setOffscreenPageLimit(1);
        auditTb.setupWithViewPager(auditVp);
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Recorded on every start so that onStop reports when this visit began.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        Intent i = new Intent(mActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        // Unlike in HistoryDetailsActivity, this module id does not depend on any intent extra.
        b.putString("moduleId", "6a7d3a3d5b05431abcb78e0ef5ca784b");
        b.putString("PageUrl", this.getClass().getSimpleName());
        b.putString("Operation", "1");
        b.putString("OperaTime", operaTime);
        b.putString("PageName", "委托历史列表");
        i.putExtras(b);
        mActivity.startService(i);
        super.onStop();
    }


    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }


}
