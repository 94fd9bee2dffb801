/*
 * Lets the user browse supply categories in two linked lists: a left list of category types and a
 * right list with sticky section headers. loadTypes fetches the categories and hands the same data
 * list to both adapters and to supplyTypeBean, which the handlers read afterwards. Tapping a left
 * row scrolls both lists to the matching category, and scrolling the right list moves the left
 * selection and check mark. The add button opens the release screen, and a result from it closes
 * this screen and opens SupplyMyChainActivity.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.supplylist.PolicyAdapter;
import app.supplylist.SupplyTypeAdapter;

import butterknife.BindView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.supply.SupplyTypeBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.EmptyView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.yang.library.utils.JsonUtils;

public class SupplyTypeActivity extends BaseErrorActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.supply_type_search)
    public TextView supplyTypeSearch;
    @BindView(R.id.supply_type_add)
    public TextView supplyTypeAdd;
    @BindView(R.id.supply_type_types)
    public ListView leftLv;
    @BindView(R.id.supply_type_detail)
    public StickyListHeadersListView rightLv;
    /**
     * Controls the fade of the sticky header as it is pushed off; true by default.
     */
    public boolean alphaEnabled = true;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;
    public SupplyTypeAdapter detailAdapter;
    public PolicyAdapter leftAdapter;
    /**
     * Null until the category response arrives. The click and header handlers dereference it, so
     * they rely on the data having loaded.
     */
    public SupplyTypeBeen supplyTypeBean;

    @Override
    public void initialize(Bundle bundle) {
        detailAdapter = new SupplyTypeAdapter(mActivity);
        leftAdapter = new PolicyAdapter(this);
        rightLv.setOnStickyHeaderOffsetChangedListener(new StickyListHeadersListView.OnStickyHeaderOffsetChangedListener() {
            @Override
            public void onStickyHeaderOffsetChanged(StickyListHeadersListView lv, View header, int offset) {
                if (alphaEnabled && Build.VERSION.SDK_INT >= 11) {
                    // Alpha falls linearly with the push-off offset: a 40px header at offset 10
                    // gets 1 - 10/40 = 0.75. setAlpha needs API 11, hence the version check.
                    header.setAlpha(1.0f - (offset / (float) header.getMeasuredHeight()));
                }
            }
        });
        rightLv.setEmptyView(emptyView);
        rightLv.setDrawingListUnderStickyHeader(true);
        rightLv.setAreHeadersSticky(true);
        rightLv.setAdapter(detailAdapter);
        loadTypes();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 左侧类型列表点击事件,滚动右侧类型列表到选中位置
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the right adapter at the tapped left position, then matched
                // by value back to an index in the shared data. With unique values that index
                // equals i; with duplicates the first match wins.
                SupplyTypeBeen.Data intentTypes = (SupplyTypeBeen.Data) detailAdapter.getItem(position);
                for (int i = 0; i < supplyTypeBean.getData().size(); i++) {
                    if (intentTypes.getValue().equals(supplyTypeBean.getData().get(i).getValue())) {
                        int lefttmp = findPositionByValue(
                                Integer.parseInt(supplyTypeBean.getData().get(i).getValue()));
                        leftLv.setSelection(lefttmp);
                        // Both lists get the same index, so this relies on the two adapters
                        // listing categories in the data's order.
                        rightLv.setSelection(lefttmp);
                        break;
                    }
                }
            }
        });

        // 右侧详情列表头部改变时,左侧相应的类型也跟着选中有点
        rightLv.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // itemPosition is used directly as an index into the data and then mapped back
                // through its value; -1 (no match) leaves the left side unchanged.
                int left = findPositionByValue(
                        Integer.parseInt(supplyTypeBean.getData().get(itemPosition).getValue()));
                if (left != -1) {
                    leftLv.setSelection(left);
                    selectType(left);
                }
            }
        });

        //跳转发供应界面
        supplyTypeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, SupplyReleaseActivity.class), 4);
            }
        });
    }

    /**
     * 根据位序查找值为 value 的索引位置
     *
     * @param value 值
     * @return 索引位置
     */
    public final int findPositionByValue(int value) {
        // A linear scan comparing parsed integers, so "07" and "7" match. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < supplyTypeBean.getData().size(); i++) {
            if (value == Integer.parseInt(supplyTypeBean.getData().get(i).getValue())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 加载供应分类
     */
    public final void loadTypes() {
        // Token and account type go with the request, and the callback replaces supplyTypeBean
        // with the parsed response.
        NetUtils.Load().setUrl("ztd/supplychainclassify")
                .setNetData("token", PreContants.getToken(mActivity))
                .setNetData("type", PreContants.getAccountType(mActivity))
                .setCallBack(response -> {
                    supplyTypeBean = JsonUtils.gson(response.getJson(), SupplyTypeBeen.class);
                    String[] titles = new String[supplyTypeBean.getData().size()];
                    for (int i = 0; i < supplyTypeBean.getData().size(); i++) {
                        titles[i] = supplyTypeBean.getData().get(i).getTitle();
                    }
                    // The left adapter is attached only once data exists, so the left list stays
                    // empty until then.
                    leftLv.setAdapter(leftAdapter);
                    detailAdapter.setTypes(supplyTypeBean.getData());
                    leftAdapter.setPolicies(supplyTypeBean.getData());
                }).postJson(mActivity);
    }

    //给左边菜单打勾
    public final void selectType(int position) {
        // Clearing every flag first keeps at most one row ticked.
        for (SupplyTypeBeen.Data data : supplyTypeBean.getData()) {
            data.setCheck(false);
        }
        supplyTypeBean.getData().get(position).setCheck(true);
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public int contentViewID() {
        return R.layout.atv_supplytype;
    }

    @Override
    public void onFailure(String error) {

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

    /**
     * 发供应返回进来
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 4 is the release screen started above. Any non-null result data,
            // whatever the resultCode, closes this screen and opens SupplyMyChainActivity.
            case 4:
                if (data != null) {
                    finish();
                    startActivity(new Intent(this, SupplyMyChainActivity.class));
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
