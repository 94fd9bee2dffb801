/*
 * Builds a tabbed page of notice categories for the current park. initialize empties the page and
 * title lists and calls loadNoticeTypes. That posts the park id and passes the reply to
 * handleNoticeTypes, which adds one tab title and one fragment for each category code from 1 to 4.
 * The two lists then go to the pager adapter, and the tabs are tied to the pager.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.notice2.TitledPagerAdapter;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.NoticeTypeBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.fragment.notice.ActivityAndPolicyFragment;
import com.dalmeto.ztd.ui.fragment.notice.ImportantFragment;
import com.dalmeto.ztd.ui.fragment.notice.MsgInputFragment;
import com.dalmeto.ztd.ui.fragment.notice.ProjectFragment;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Announcement extends ToolbarActivity {
    @BindView(R.id.vp_content)
    public ViewPager ancVp;

    @BindView(R.id.tl_tabs)
    public TabLayout ancTb;

    /**
     * The pager adapter receives this list together with titles, so the two lists must stay the
     * same length and in the same order.
     */
    public List<Fragment> fragments = new ArrayList();
    public List<String> titles = new ArrayList();


    @Override
    public int contentViewID() {
        return R.layout.activity_tabandvp;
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
        return false;
    }

    @Override
    public void onFailure(String message) {

    }

    /**
     * Sends the stored park id so that only that park's notice types come back.
     */
    public final void loadNoticeTypes() {
        NetUtils.Load().setUrl("ztd/noticeTypePark/select")
                .setNetData("parkId", PreContants.getParkId(mActivity))
                .setCallBack((NetUtils.NetCallBack) (response) -> handleNoticeTypes(response))
                .postJson(this.baseActivity);
    }

    /**
     * The pager is built only when the response code is 2000; any other code leaves it empty.
     * Codes 1 to 4 each add a title and their own fragment, and any other code adds neither.
     */
    private void handleNoticeTypes(BaseResponse baseResponse) {
        // The check below uses the code inside the parsed JSON body, not the response's status
        // code.
        NoticeTypeBean noticeTypeBean = JsonUtils.gson(baseResponse.getJson(), NoticeTypeBean.class);
        if (noticeTypeBean.getCode() == 2000) {
            for (NoticeTypeBean.DataBean data : noticeTypeBean.getData()) {
                if (data.getCode() < 1 || data.getCode() > 4) {
                    continue;
                }
                // The title is added only after the range check above, and exactly one fragment
                // follows for a code from 1 to 4, so titles and fragments stay aligned.
                titles.add(data.getTitle());
                if (data.getCode() == 1) {
                    fragments.add(new ActivityAndPolicyFragment());//活动政策
                }
                if (data.getCode() == 2) {
                    fragments.add(new ImportantFragment());//重要通知
                }
                if (data.getCode() == 3) {
                    fragments.add(new MsgInputFragment());//信息录入
                }
                if (data.getCode() == 4) {
                    fragments.add(new ProjectFragment());//项目通知
                }
            }
            // With this behavior only the visible page's fragment reaches the resumed state; the
            // others stop at started.
            TitledPagerAdapter adapter = new TitledPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
            ancVp.setAdapter(adapter);
            // The tabs are built from the adapter that was just set, so this must come after
            // setAdapter.
            ancTb.setupWithViewPager(ancVp);
            // Keeps one page on each side of the current one alive.
            ancVp.setOffscreenPageLimit(1);//设置保留左右个数
        }
    }

    @Override
    public void initialize(Bundle state) {
        titleBar.setTitle("通知公告");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        // Both lists start empty before the request, so they hold only the categories from this
        // response.
        fragments.clear();
        titles.clear();
        loadNoticeTypes();
    }

}
