/*
 * Hosts a two-tab pager: "my services" at index 0 and the supply/demand list at index 1. The list
 * tab has a custom title view, shows a "publish" action in the title bar only while it is
 * selected, and opens a type-filter popup when it is tapped again. initialize builds the pager,
 * links the tabs to it and installs the tab listener. With the fromMain extra, it then switches to
 * the list tab and opens the publish screen. Both a filter choice and event code 1122 reload the
 * list through ReleaseFragment.getInstance().
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.MessageHelper;
import app.binding.PopDialogBinding;
import app.ui2.TabPagerAdapter;
import dialog.PopDialogAdapter;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.KVBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SupplyAndDemandReleaseActivity extends ToolbarActivity {
    @BindView(R.id.tab_input)
    public TabLayout tabInput;
    @BindView(R.id.vp_input)
    public ViewPager vpInput;
    /**
     * The order must match the fragment list built in initialize, because every position check
     * below treats index 1 as the list tab.
     */
    public final String[] tabTitles = {"我的服务", "供需列表"};

    @BindView(R.id.fl)
    public FrameLayout fl;
    public boolean fromMain;
    /**
     * Replaced by a new window on each togglePopup call, through setupPopup.
     */
    public PopupWindow popupWindow;

    @Override
    public int contentViewID() {
        return R.layout.activity_supply_and_demand_release;
    }

    @Override
    public void onFailure(String message) {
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
        return true;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Defaults to false when the intent has no "fromMain" extra.
        fromMain = getIntent().getBooleanExtra("fromMain", false);

        titleBar.setTitle("供需发布");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyServiceFragment.getInstance());
        fragments.add(ReleaseFragment.getInstance());
        vpInput.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), 1, tabTitles, fragments));
        tabInput.setupWithViewPager(vpInput);
        // Must run after setupWithViewPager, because that call creates the tabs; before it,
        // getTabAt(1) would be null.
        refreshTab();

        tabInput.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中
                if (tab.getPosition() == 1) {
                    refreshTab();
                }

                // On tab 0 the text is cleared and the listener set to null, so publishing can
                // start only from the list tab.
                titleBar.setRightText(tab.getPosition() == 1 ? "我要发布" : "");
                titleBar.setRightTextColor(R.color.white);
                titleBar.setRightClickListener(tab.getPosition() == 1 ? (view -> onPublishClick(view)) : null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 非选中
                if (tab.getPosition() == 1) {
                    refreshTab();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 如果点击的是供需列表，则显示筛选
                if (tab.getPosition() == 1) {
                    togglePopup();
                }
            }

            private void onPublishClick(View view) {
                // Returns without opening the publish screen when MessageHelper.checkNoEnterprise
                // returns true.
                if (MessageHelper.checkNoEnterprise(baseActivity)) {
                    return;
                }
                startIntent(PublishActivity.class);
            }
        });

        // The listener is already installed, so select() on tab 1 calls onTabSelected and shows
        // the publish action before PublishActivity starts.
        if (fromMain) {
            tabInput.getTabAt(1).select();
            vpInput.setCurrentItem(1);

            startIntent(PublishActivity.class);
        }
    }


    /**
     * Inflates the custom view on the first call and reuses it after that. Either way it shows the
     * indicator, sets the title, and colours it #2D6BDD when the tab is selected or #666666 when
     * it is not.
     */
    public final void refreshTab() {
        TabLayout.Tab tab = tabInput.getTabAt(1);

        View customView = tab.getCustomView();
        if (customView == null) {
            View view = View.inflate(baseActivity, R.layout.tab_meeting_rely, null);
            TextView tvName = view.findViewById(R.id.tv_tab_title);
            ImageView ivMessage = view.findViewById(R.id.tv_message_count);

            ivMessage.setVisibility(View.VISIBLE);
            tvName.setText("供需列表");
            tvName.setTextColor(tab.isSelected() ? Color.parseColor("#2D6BDD") : Color.parseColor("#666666"));

            tab.setCustomView(view);
        } else {
            TextView tvName = customView.findViewById(R.id.tv_tab_title);
            ImageView ivMessage = customView.findViewById(R.id.tv_message_count);
            ivMessage.setVisibility(View.VISIBLE);

            tvName.setText("供需列表");

            tvName.setTextColor(tab.isSelected() ? Color.parseColor("#2D6BDD") : Color.parseColor("#666666"));
        }
    }

    public final void togglePopup() {
        setupPopup();

        // 半透明遮罩
        View view = new View(this);
        // ARGB value: alpha 0x66 of 0xFF gives black at about 40% opacity over the content.
        view.setBackgroundColor(Color.parseColor("#66000000"));

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(tabInput);

            // The dim overlay is added to fl only while the popup is showing.
            fl.addView(view);
        }

        // Each overlay view is removed by the dismiss listener of the window it was created with,
        // so dismissing by any route clears the dim.
        popupWindow.setOnDismissListener(() -> removeOverlay(view));
    }

    private void removeOverlay(View view) {
        fl.removeView(view);
    }

    public final void setupPopup() {
        ArrayList<KVBean> data = new ArrayList<>();
        // An empty key stands for all types; each key is passed unchanged to
        // ReleaseFragment.setType.
        data.add(new KVBean("", "全部类型"));
        data.add(new KVBean("1", "供应"));
        data.add(new KVBean("2", "需求"));

        PopDialogBinding popDialogBinding = PopDialogBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(popDialogBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable(true), this lets a tap outside the popup close it, and
        // closing it also removes the overlay.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popDialogBinding.popList.setLayoutManager(new LinearLayoutManager(baseActivity));
        popDialogBinding.getRoot().setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.bg_btn_white1));
        PopDialogAdapter adapter = new PopDialogAdapter(baseActivity, data, true);
        popDialogBinding.popList.setAdapter(adapter);

        adapter.setOnItemClickListener(bean -> onKindSelected(bean));
    }

    /**
     * Sets the type before reloading so that onLoad uses the new filter. The dismiss call then
     * removes the overlay through the listener set in togglePopup.
     */
    private void onKindSelected(KVBean bean) {
        ReleaseFragment.getInstance().setType(bean.getKey());
        ReleaseFragment.getInstance().onLoad();
        popupWindow.dismiss();
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // Only code 1122 reloads the list; every other event goes only to the base handler.
        if (event.getEventCode() == 1122) {
            ReleaseFragment.getInstance().onLoad();
        }
    }
}
