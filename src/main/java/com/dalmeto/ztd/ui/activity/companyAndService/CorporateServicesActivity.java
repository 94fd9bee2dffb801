/*
 * Lists company services and supply-and-demand entries in two fragments that share one container;
 * a radio group switches between them by showing one and hiding the other. The company list (index
 * 0) is filtered by the all, has-address and has-phone chips. The supply list (index 1) is
 * filtered by range and type drop-downs, which open a popup over a dimming mask. A keyword
 * returned from the search screen is pushed into both lists. EventBus codes either trigger reloads
 * or report list counts, and those counts decide whether each filter row is visible. onStart and
 * onStop send a page-visit record to KeepLifeService.
 */
package com.dalmeto.ztd.ui.activity.companyAndService;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.ToastUtils;

import app.ui.AvatarUtils;
import app.ui.DateUtils;
import app.ui.MessageHelper;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;

import databinding.CorporateServicesBinding;
import app.binding.PopDialogBinding;

import app.company.CompanyFragment;

import dialog.PopDialogAdapter;

import aspect.LoginCheck;
import aspect.SingleClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 企业服务信息列表
 */
public class CorporateServicesActivity extends BaseBindingActivity implements View.OnClickListener {
    public CorporateServicesBinding binding;
    public String startTime;
    /**
     * Fixed order: index 0 is the company list and index 1 the supply-and-demand list. Every
     * handler below addresses them by these indices.
     */
    public List<CompanyFragment> fragments;
    /**
     * Rebuilt by each showDropdownItems call, so it always refers to the most recently built
     * drop-down.
     */
    public PopupWindow popupWindow;
    /**
     * Empty until the search screen returns a keyword; it is passed to both fragments when they
     * are created.
     */
    public String keyword = "";
    /**
     * Latest counts reported through events 1144 and 1145. onTabChanged uses them to show a tab's
     * filter row only when its list has more than zero items.
     */
    public int companyCount, supplyCount;

    @Override
    public View createContentView() {
        binding = CorporateServicesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Adds both fragments to the same container once, showing the company list and hiding the
     * other. Later tab switches only toggle visibility, so neither fragment is recreated. The
     * company button is checked before the change listener is attached, so the initial state
     * causes no onTabChanged call. The text sizes set here mirror that method's company branch.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        //返回
        binding.back.setOnClickListener(this::onBackClick);

        //集合
        fragments = new ArrayList<>();
        fragments.add(new CompanyFragment(0, keyword));
        fragments.add(new CompanyFragment(1, keyword));
        //添加
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.content.flContent.getId(), fragments.get(0));
        transaction.add(binding.content.flContent.getId(), fragments.get(1));
        transaction.show(fragments.get(0));
        transaction.hide(fragments.get(1));
        transaction.commit();

        //选择状态
        binding.content.rgCompany.setTextSize(19);
        binding.content.rgCompany.setChecked(true);
        binding.content.rgSupplyAndDemand.setTextSize(16);

        binding.content.rgSelect.setOnCheckedChangeListener(this::onTabChanged);

        //全部、有地址、有电话
        binding.content.tvRange.setOnClickListener(this);
        binding.content.tvType.setOnClickListener(this);
        binding.content.tvAll.setOnClickListener(this);
        binding.content.tvHasAddress.setOnClickListener(this);
        binding.content.tvHasTel.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.supplyPublish.setOnClickListener(this);
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 供需两个列表选择
     */
    private void onTabChanged(RadioGroup radioGroup, int checkId) {
        // Any id other than rg_company is treated as the supply tab. Each branch swaps colours and
        // sizes (19 for the selected label, 16 for the other) and hides the other tab's filter
        // row. It shows this tab's row only when its stored count is above zero.
        if (checkId == R.id.rg_company) {
            binding.content.rgCompany.setTextColor(Color.parseColor("#1B5CD4"));
            binding.content.rgSupplyAndDemand.setTextColor(Color.parseColor("#666666"));
            binding.content.rgCompany.setTextSize(19);
            binding.content.rgSupplyAndDemand.setTextSize(16);
            binding.content.llForCompany.setVisibility(companyCount > 0 ? View.VISIBLE : View.GONE);
            binding.content.llForGong.setVisibility(View.GONE);
            //显示
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragments.get(0));
            transaction.hide(fragments.get(1));
            transaction.commit();
        } else {
            binding.content.rgCompany.setTextColor(Color.parseColor("#666666"));
            binding.content.rgSupplyAndDemand.setTextColor(Color.parseColor("#1B5CD4"));
            binding.content.rgCompany.setTextSize(16);
            binding.content.rgSupplyAndDemand.setTextSize(19);
            binding.content.llForCompany.setVisibility(View.GONE);
            binding.content.llForGong.setVisibility(supplyCount > 0 ? View.VISIBLE : View.GONE);
            //显示
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragments.get(1));
            transaction.hide(fragments.get(0));
            transaction.commit();
        }
    }

    /**
     * 搜索
     */
    public final void openSearch() {
        // The current search text is passed as "title" only when it is non-empty. The request code
        // MySearchActivity.searchCount is what onActivityResult matches on.
        Intent intent = new Intent(this, MySearchActivity.class);
        String title = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("type", "history");
        startActivityForResult(intent, MySearchActivity.searchCount);
    }

    /**
     * 下拉框数据
     */
    public final void showDropdownItems(int type) {
        // Each list starts with an empty key meaning no filter, followed by keys "1" and "2". The
        // popup spans the full width (-1 is MATCH_PARENT) and wraps its height (-2 is
        // WRAP_CONTENT). Because it is focusable and outside-touchable, a touch outside dismisses
        // it. Nothing is shown here; showDropdown displays the window.
        ArrayList<KVBean> items = new ArrayList<>();
        //0服务范围，1供需类型
        if (type == 0) {
            items.add(new KVBean("", "不限范围"));
            items.add(new KVBean("1", "第三方服务"));
            items.add(new KVBean("2", "园内服务"));
        } else {
            items.add(new KVBean("", "全部类型"));
            items.add(new KVBean("1", "供应"));
            items.add(new KVBean("2", "需求"));
        }
        //弹窗
        PopDialogBinding binding1;
        binding1 = PopDialogBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(binding1.getRoot(), -1, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        binding1.getRoot().setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_btn_white1));
        PopDialogAdapter adapter = new PopDialogAdapter(this, items, true);
        binding1.popList.setLayoutManager(new LinearLayoutManager(this));
        binding1.popList.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> onPopupItemSelected(type, item));
    }

    /**
     * 弹窗工具类选择回调
     */
    private void onPopupItemSelected(int type, KVBean kvBean) {
        // Choosing a specific range (a non-empty key) first requires a login token, an enterprise
        // and a park status of "1". Failing any check dismisses the popup and leaves the filter
        // unchanged, while the no-limit item skips these checks. Example: choosing key "2" when
        // all checks pass sets range "2", shows its label and reloads with isNoRange true. Picking
        // a type always reloads with false.
        boolean isNoRange = false;
        //0服务范围，1供需类型
        if (type == 0) {
            //防止无登录时全部选择判断
            if (!TextUtils.isEmpty(kvBean.getKey())) {
                if (TextUtils.isEmpty(PreContants.getToken(this))) {
                    ToastUtils.showCenterToast(this, "请登录后再试");
                    popupWindow.dismiss();
                    return;
                }
                if (MessageHelper.checkNoEnterprise(this)) {
                    popupWindow.dismiss();
                    return;
                }
                if (!TextUtils.equals(PreContants.getUserInfo(this).getParkStatus(), "1")) {
                    ToastUtils.showCenterToast(this, getString(R.string.not_in_the_park));
                    popupWindow.dismiss();
                    return;
                }
            }
            //服务范围
            fragments.get(1).setRange(kvBean.getKey());
            binding.content.tvRange.setText(kvBean.getValue());
            isNoRange = !TextUtils.isEmpty(kvBean.getKey());
        } else {
            //供需类型
            fragments.get(1).setType(kvBean.getKey());
            binding.content.tvType.setText(kvBean.getValue());
        }
        // Both filter kinds reload only the supply-and-demand list, passing 1 as the first
        // argument.
        fragments.get(1).reload(1, isNoRange);
        popupWindow.dismiss();


    }

    /**
     * 弹窗消失回调
     */
    private void onPopupDismissed(View view, int type) {
        //恢复
        binding.content.flContent.removeView(view);
        //0服务范围，1供需类型
        if (type == 0) {
            // By this point the mask added in showDropdown has been removed. Here the selector
            // that opened the popup (0 for range, 1 for type) gets its down arrow and grey text
            // back, undoing the blue set in onClick.
            updateArrow(false, binding.content.tvRange);
            binding.content.tvRange.setTextColor(Color.parseColor("#666666"));
        } else {
            updateArrow(false, binding.content.tvType);
            binding.content.tvType.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Swaps the drawable beside the text between the up arrow when open and the plain arrow when
     * closed. The 2 is passed to setTextDrawable as is.
     */
    public final void updateArrow(boolean isOpen, TextView tv) {
        if (isOpen) {
            AvatarUtils.setTextDrawable(this, R.drawable.ic_arrow_small_up, tv, 2);
        } else {
            AvatarUtils.setTextDrawable(this, R.drawable.ic_arrow_small, tv, 2);
        }
    }

    /**
     * 状态选择
     */
    public final void selectStatusFilter(int type) {
        //0全部、1有地址，2有电话
        if (type == 0) {
            // Highlights one chip, resets the other two, then sets the company list's index. All
            // clears it, has-address (type 1) sends "2" and has-phone (type 2) sends "1", so the
            // chip number and the index value differ. A type outside 0 to 2 changes nothing but
            // still reloads.
            binding.content.tvAll.setTextColor(Color.parseColor("#2D6BDD"));
            binding.content.tvHasTel.setTextColor(Color.parseColor("#999999"));
            binding.content.tvHasAddress.setTextColor(Color.parseColor("#999999"));
            binding.content.tvAll.setBackgroundResource(R.drawable.bg_tv_blue);
            binding.content.tvHasTel.setBackgroundResource(R.drawable.bg_tv_no);
            binding.content.tvHasAddress.setBackgroundResource(R.drawable.bg_tv_no);
            fragments.get(0).setIndex("");
        } else if (type == 1) {
            binding.content.tvAll.setTextColor(Color.parseColor("#999999"));
            binding.content.tvHasTel.setTextColor(Color.parseColor("#999999"));
            binding.content.tvHasAddress.setTextColor(Color.parseColor("#2D6BDD"));
            binding.content.tvAll.setBackgroundResource(R.drawable.bg_tv_no);
            binding.content.tvHasTel.setBackgroundResource(R.drawable.bg_tv_no);
            binding.content.tvHasAddress.setBackgroundResource(R.drawable.bg_tv_blue);
            fragments.get(0).setIndex("2");
        } else if (type == 2) {
            binding.content.tvAll.setTextColor(Color.parseColor("#999999"));
            binding.content.tvHasTel.setTextColor(Color.parseColor("#2D6BDD"));
            binding.content.tvHasAddress.setTextColor(Color.parseColor("#999999"));
            binding.content.tvAll.setBackgroundResource(R.drawable.bg_tv_no);
            binding.content.tvHasTel.setBackgroundResource(R.drawable.bg_tv_blue);
            binding.content.tvHasAddress.setBackgroundResource(R.drawable.bg_tv_no);
            fragments.get(0).setIndex("1");
        }
        fragments.get(0).reload(1, false);
    }

    /**
     * 下拉框
     */
    public final void showDropdown(final int type) {
        // Builds a fresh popup and, while it is shown, adds a translucent black view to the
        // content container as a mask; the selector's arrow turns up. The dismiss listener is set
        // last and captures this mask view and type, so closing the popup removes exactly this
        // mask.
        showDropdownItems(type);
        //蒙版
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#66000000"));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(binding.content.rlTitle);
            binding.content.flContent.addView(view);
            //0服务范围，1供需类型
            if (type == 0) {
                updateArrow(true, binding.content.tvRange);
            } else {
                updateArrow(true, binding.content.tvType);
            }
        }
        //消散时恢复
        popupWindow.setOnDismissListener(() -> onPopupDismissed(view, type));
    }

    //供需服务发布
    @LoginCheck
    @SingleClick
    public final void toSupply() {
        // Returns early, without opening the release screen, when checkNoEnterprise reports true.
        if (MessageHelper.checkNoEnterprise(this)) return;
        startActivity(new Intent(this, SupplyAndDemandReleaseActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for the search request, whatever the resultCode, replaces the
        // keyword and shows it in the search field. Both lists then reload with 1 as the first
        // argument.
        if (requestCode == MySearchActivity.searchCount && data != null) {
            keyword = data.getStringExtra("keyword");
            binding.etSearch.setText(keyword);
            fragments.get(0).setKeyword(keyword);
            fragments.get(0).reload(1, false);
            fragments.get(1).setKeyword(keyword);
            fragments.get(1).reload(1, false);
        }
    }

    @Override
    public void onClick(View view) {
        // The range and type selectors open the drop-down first and then colour their label blue;
        // onPopupDismissed later restores the grey.
        int i = view.getId();
        if (i == R.id.tv_range) {
            showDropdown(0);
            binding.content.tvRange.setTextColor(Color.parseColor("#1B5CD4"));
        } else if (i == R.id.tv_type) {
            showDropdown(1);
            binding.content.tvType.setTextColor(Color.parseColor("#1B5CD4"));
        } else if (i == R.id.tv_all) {
            selectStatusFilter(0);

        } else if (i == R.id.tv_has_address) {
            selectStatusFilter(1);

        } else if (i == R.id.tv_has_tel) {
            selectStatusFilter(2);

        } else if (i == R.id.et_search) {
            openSearch();

        } else if (i == R.id.supply_publish) {
            toSupply();

        }
    }


    @Override
    public boolean isBindEventBus() {
        return true;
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
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base teardown, so events stop reaching
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        // 1122 reloads the supply list and 1123 the company list. For 1144 and 1145 the bean must
        // be an Integer, because it is cast to int. The count is always stored, but the row is
        // updated only when its tab is the checked one. Example: 1145 with 0 while the supply tab
        // is checked hides llForGong. With the company tab checked, only supplyCount changes until
        // the next tab switch.
        if (event.getEventCode() == 1122) {
            fragments.get(1).reload(1, false);
        } else if (event.getEventCode() == 1123) {
            fragments.get(0).reload(1, false);
        } else if (event.getEventCode() == 1144) {
            companyCount = (int) event.getBean();
            if (binding.content.rgCompany.isChecked()) {
                binding.content.llForCompany.setVisibility((int) event.getBean() <= 0 ? View.GONE : View.VISIBLE);
                binding.content.llForGong.setVisibility(View.GONE);
            }
        } else if (event.getEventCode() == 1145) {
            supplyCount = (int) event.getBean();
            if (!binding.content.rgCompany.isChecked()) {
                binding.content.llForGong.setVisibility((int) event.getBean() <= 0 ? View.GONE : View.VISIBLE);
                binding.content.llForCompany.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onError(ErrorBean errorBean) {

    }


    @Override
    public void onStart() {
        super.onStart();
        // Recorded on each start, so onStop reports when the page last became visible.
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        Intent intent = new Intent(currentActivity, KeepLifeService.class);

        // Uses the same record layout as the collection screen and starts the service through
        // currentActivity before super.onStop(). OperaTime carries the time taken in onStart.
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "56b99840c7be425696c941700cb4cfd9");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "企业服务列表");


        intent.putExtras(bundle);
        currentActivity.startService(intent);
        super.onStop();
    }


}
