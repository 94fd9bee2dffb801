/*
 * Shows the details of one entrust record in two swipeable tabs: a demand-details page and a
 * research-team page, both built for the sysId from the launching intent. initialize reads the
 * extras, fills the parallel titles and fragments lists, wires them into the ViewPager and
 * TabLayout, and opens on the tab chosen by msgType. Selecting a tab after that passes the sysId
 * and page index to MsgModel's setRead. onStart records when the screen became visible, and onStop
 * sends that time to KeepLifeService with a module id and page name picked by entrustType.
 */
package com.dalmeto.ztd.ui.activity.entrust;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.SplashActivity;
import com.dalmeto.ztd.ui.fragment.entrust.DemandDetailsFragment;
import com.dalmeto.ztd.ui.fragment.entrust.ResearchTeamFragment;
import com.dalmeto.ztd.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import app.notice2.TitledPagerAdapter;
import app.ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailsActivity extends ToolbarActivity {
    @BindView(R.id.vp_content)
    public ViewPager auditVp;
    @BindView(R.id.tl_tabs)
    public TabLayout auditTb;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Identifier of the record shown; both fragments receive it, and every setRead call passes it.
     */
    public String sysId;
    /**
     * Read from the "type" extra, which defaults to 0 when absent; onStop maps the values 0 to 3
     * to a module id and page name.
     */
    public int entrustType;
    public String operaTime;


    @Override
    public int contentViewID() {
        return R.layout.atv_historysendentrust;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        SplashActivity.finishInstance();
        TitleBar titleBar = this.titleBar;
        titleBar.setTitle("详情");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // The launching intent must carry extras: with none, getExtras() returns null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        sysId = bundle.getString("sysId");
        entrustType = bundle.getInt("type");
        // Defaults to 1 when absent; only the value 2 changes the starting tab.
        int msgType = bundle.getInt("msgType", 1);
        titles.add("需求详情");
        titles.add("研发团队");

        fragments.add(new DemandDetailsFragment(sysId));
        fragments.add(new ResearchTeamFragment(sysId));

        TitledPagerAdapter adapter = new TitledPagerAdapter(getSupportFragmentManager(), 1, fragments, titles);
        auditVp.setAdapter(adapter);
        auditVp.setOffscreenPageLimit(1);
        auditTb.setupWithViewPager(auditVp);
        // Example: msgType 2 opens the research team tab (index 1), while 1, an absent value or
        // any other value opens the demand tab. The listener is added after this call, so the
        // starting tab does not trigger setRead.
        auditVp.setCurrentItem(msgType == 2 ? 1 : 0);
        auditVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                MsgModel.getInstance().setRead(mActivity, getSysId(HistoryDetailsActivity.this), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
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
    public void onFailure(String message) {

    }

    /**
     * Static accessor that the anonymous page listener uses to read sysId from its enclosing
     * activity.
     */
    public static String getSysId(HistoryDetailsActivity activity) {
        return activity.sysId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stamped on every start so that the report sent in onStop carries the time this visit
        // began.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        Intent i = new Intent(mActivity, KeepLifeService.class);
        Bundle b = new Bundle();
        // An entrustType outside 0 to 3 adds no moduleId or PageName, but the service is still
        // started with the other keys.
        if (entrustType == 0) {
            b.putString("moduleId", "84022de560bc48ed9142985cf2a49043");
            b.putString("PageName", "研发委托详情");
        } else if (entrustType == 1) {
            b.putString("moduleId", "9f31f1ea349f459c96f3ce376135a74a");
            b.putString("PageName", "项目资金详情");
        } else if (entrustType == 2) {
            b.putString("moduleId", "b2c274a34fd54d8a9b7622da2f938552");
            b.putString("PageName", "项目场地详情");
        } else if (entrustType == 3) {
            b.putString("moduleId", "bdc0beba90124a85bcbf90933f1cfa78");
            b.putString("PageName", "合作补贴详情");
        }
        b.putString("PageUrl", this.getClass().getSimpleName());
        b.putString("Operation", "1");
        b.putString("OperaTime", operaTime);
        i.putExtras(b);
        mActivity.startService(i);
        super.onStop();
    }
}
