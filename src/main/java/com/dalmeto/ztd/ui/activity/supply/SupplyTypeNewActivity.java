/*
 * Shows a two-pane category browser. One JSON request returns a list of items. The left list shows
 * one title row per item, and the right list shows one section per item, each section with a
 * three-column grid of that item's children. Tapping a left row scrolls the right list to the
 * first section with the same title. Scrolling the right list highlights the left row at the top
 * position and updates the header. The scroll helpers share selectedIndex and scrollPending so
 * that a target below the visible range is reached in two steps. Stopping the screen starts a
 * service with a record of this page.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.ToastUtils;

import app.supplylist.CommonRecyclerAdapter;
import app.supplylist.CacheViewHolder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.supply.SupplyTypeBeen;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import aspect.LoginCheck;
import aspect.SingleClick;

import java.util.List;

public class SupplyTypeNewActivity extends BaseErrorActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.supply_type_search)
    public TextView supplyTypeSearch;
    @BindView(R.id.supply_type_add)
    public TextView supplyTypeAdd;
    /**
     * Set in onStart and sent as "OperaTime" in onStop, so it holds when the screen last became
     * visible.
     */
    private String operaTime;

    @BindView(R.id.rv1)
    public RecyclerView rvL;
    @BindView(R.id.rv2)
    public RecyclerView rvR;
    @BindView(R.id.tv_header)
    public TextView tvHeader;
    /**
     * setCheckedCategory changes the check flags of this response's items, and the left adapter
     * reads those flags when it binds a row.
     */
    private SupplyTypeBeen supplyTypeData;
    private SupplyCategoryAdapter leftAdapter;
    private SupplySectionAdapter rightAdapter;
    /**
     * Right-list position of the section picked from the left list, read again by the scroll
     * listener while scrollPending is set.
     */
    private int selectedIndex;
    /**
     * True from the moment scrollRightTo jumps to a target below the visible range until the next
     * onScrolled call, which then moves that target to the top instead of syncing the left
     * highlight.
     */
    private boolean scrollPending = false;


    @Override
    public int contentViewID() {
        return R.layout.atv_supplytypenew;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        loadSupplyTypes();
        rvL.setLayoutManager(new LinearLayoutManager(this));
        rvR.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new SupplyCategoryAdapter(this, R.layout.item_policy_rb);
        leftAdapter.onAttachedToRecyclerView(rvL);
        rvL.setAdapter(leftAdapter);
        rightAdapter = new SupplySectionAdapter(this, R.layout.item_goods);
        rvR.setAdapter(rightAdapter);
        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 with any returned Intent closes this screen and opens
        // SupplyMyChainActivity in its place; resultCode is not checked.
        if (requestCode == 4 && data != null) {
            finish();
            Intent intent = new Intent(this, SupplyMyChainActivity.class);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }

    private void onSupplyTypeLoaded(BaseResponse data) {
        supplyTypeData = JsonUtils.gson(data.getJson(), SupplyTypeBeen.class);
        // Only code 2000 fills the lists; with any other code both lists and the header stay as
        // they were.
        if (supplyTypeData.getCode() == 2000) {
            tvHeader.setText(supplyTypeData.getData().get(0).getTitle());
            // Both adapters receive the same items in the same order, so a position in one list is
            // the matching position in the other; the scroll listener relies on this.
            leftAdapter.setData(supplyTypeData.getData(), true);
            rightAdapter.setData(supplyTypeData.getData(), true);
        }
    }

    /**
     * Left empty, so a reported failure changes nothing on screen.
     */
    @Override
    public void onFailure(String string) {
    }

    /**
     * 获取供应渠道
     */
    private void loadSupplyTypes() {
        NetUtils.Load().setUrl("ztd/supplyClassify")
                .setCallBack((NetUtils.NetCallBack) data -> {
                    onSupplyTypeLoaded(data);
                }).postJson(mActivity);
    }


    private void initRefresh() {
        //左选则
        leftAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The highlight moves at once, even when the scroll below is skipped.
                setCheckedCategory(position);
                // A tap during a running right-list scroll only changes the highlight and starts
                // no new scroll.
                if (rvR.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return;
                String firstLetter = leftAdapter.getItems().get(position).getTitle();
                // The target is found by title, not by index: the first right section with an
                // equal title wins, and with no match nothing scrolls. Example: titles [A, B, C]
                // and a tap on B give i = 1, so scrollRightTo(1) runs.
                for (int i = 0; i < rightAdapter.getItems().size(); i++) {
                    if (TextUtils.equals(firstLetter, rightAdapter.getItems().get(i).getTitle())) {
                        selectedIndex = i;
                        scrollRightTo(selectedIndex);
                        return;
                    }
                }
            }
        });

        //主内容滚动
        rvR.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvR.getLayoutManager();
                // Reached on the first scroll event after scrollRightTo jumped to a target below
                // the visible rows.
                if (scrollPending) {
                    //目标项已滚入可见区域，再将其移到顶部
                    scrollPending = false;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // n is the target's index among the laid-out children. For example,
                    // selectedIndex 9 with first visible 7 gives child 2, and scrolling by that
                    // child's top offset puts the section at the top.
                    int n = selectedIndex - firstVisibleItemPosition;
                    if (n >= 0 && n <= layoutManager.getChildCount()) {
                        int top = layoutManager.getChildAt(n).getTop();
                        rvR.smoothScrollBy(0, top);
                    }
                } else {
                    // In a normal scroll, the top visible section drives both the left highlight
                    // and the header text.
                    int lastTopPosition = layoutManager.findFirstVisibleItemPosition();
                    setCheckedCategory(lastTopPosition);
                    tvHeader.setText(rightAdapter.getItems().get(lastTopPosition).getTitle());
                }
            }
        });

        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //我的供应链
        supplyTypeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoMyChin();
            }
        });
        // Opens SearchActivity with type "supply_history", and passes the field's text as "title"
        // only when it is non-empty.
        supplyTypeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(SupplyTypeNewActivity.this, SearchActivity.class);
                String supply_search = supplyTypeSearch.getText().toString();
                if (!TextUtils.isEmpty(supply_search)) {
                    mIntent.putExtra("title", supply_search);
                }
                mIntent.putExtra("type", "supply_history");

                startActivity(mIntent);
            }
        });

    }

    /**
     * 我的渠道
     */
    @LoginCheck
    @SingleClick
    private void intoMyChin() {

        // An empty stored enterprise id shows a centred toast; any other value opens the user's
        // own chain screen.
        if (TextUtils.isEmpty(PreContants.getEnterpriseId(mActivity))) {
            ToastUtils.showCenterToast(SupplyTypeNewActivity.this, "未加入企业，请加入后再试");
        } else {
            startActivity(new Intent(mActivity, SupplyMyChainActivity.class));
        }
    }


    /**
     * 右滚动至左position位置
     */
    private void scrollRightTo(int n) {
        final LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) rvR.getLayoutManager();
        // The target is handled in one of three cases, depending on where it lies relative to the
        // visible range.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        // When the target is at or above the top row, scrollToPosition aligns it to the top in one
        // jump.
        if (n <= firstVisibleItemPosition) {
            mLayoutManager.scrollToPosition(n);
        } else if (n <= lastVisibleItemPosition) {
            int m = n - firstVisibleItemPosition;
            if (m >= 0 && m <= mLayoutManager.getChildCount()) {
                int top = mLayoutManager.getChildAt(m).getTop();
                rvR.smoothScrollBy(0, top);
            }
        } else {
            // A jump to a position below the screen leaves the target at the bottom, so
            // scrollPending lets the next onScrolled call move it to the top.
            scrollPending = true;
            mLayoutManager.scrollToPosition(n);
        }
    }


    /**
     * 设置左菜单选中
     */
    private void setCheckedCategory(int position) {
        // Keeps a single selection: every flag is cleared and then the one at position is set,
        // indexing the same list the left adapter shows.
        for (SupplyTypeBeen.Data category : supplyTypeData.getData()) {
            category.setCheck(false);
        }
        supplyTypeData.getData().get(position).setCheck(true);
        leftAdapter.notifyDataSetChanged();
    }

    public class SupplyCategoryAdapter extends CommonRecyclerAdapter<SupplyTypeBeen.Data> {


        /**
         * Text colours for unchecked and checked rows.
         */
        int normalTextColor = Color.parseColor("#666666");
        int selectTextColor = Color.parseColor("#2D6BDD");

        public SupplyCategoryAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void onBindItem(final CacheViewHolder holder, final int position) {
            RadioButton categoryName = (RadioButton) holder.getView(R.id.cb);
            categoryName.setText(getItems().get(position).getTitle());
            // Checked state and colour come only from the item's flag, so a recycled row never
            // keeps a stale state.
            if (getItems().get(position).isCheck()) {
                categoryName.setChecked(true);
                categoryName.setTextColor(selectTextColor);
            } else {
                categoryName.setChecked(false);
                categoryName.setTextColor(normalTextColor);

            }
        }
    }


    public class SupplySectionAdapter extends CommonRecyclerAdapter<SupplyTypeBeen.Data> {

        public SupplySectionAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void onBindItem(CacheViewHolder holder, int position) {
            SupplyTypeBeen.Data data = this.getItems().get(position);
            LinearLayout stick_header = (LinearLayout) holder.getView(R.id.stick_header);
            TextView tv_header = (TextView) holder.getView(R.id.tv_header);
            RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
            // A new three-column grid manager and a new child adapter are built on each bind, from
            // this item's children.
            recycler.setLayoutManager(new GridLayoutManager(this.context, 3));
            recycler.setAdapter(new SupplyChildAdapter(this.context, R.layout.item_supplytypeitem, this.getItems().get(position).getChildren()));

            // A header shows for the first item and wherever the title differs from the previous
            // item, so neighbours with equal titles share one header. Example: titles [A, A, B]
            // show headers at 0 and 2.
            if (position == 0) {
                stick_header.setVisibility(View.VISIBLE);
                tv_header.setText(data.getTitle());
            } else {
                if (TextUtils.equals(data.getTitle(), this.getItems().get(position - 1).getTitle())) {
                    stick_header.setVisibility(View.GONE);
                } else {
                    stick_header.setVisibility(View.VISIBLE);
                    tv_header.setText(data.getTitle());
                }
            }
        }

    }


    public class SupplyChildAdapter extends CommonRecyclerAdapter<SupplyTypeBeen.Data.Children> {

        public SupplyChildAdapter(Context context, int layoutId, List<SupplyTypeBeen.Data.Children> allData) {
            super(context, layoutId, allData);
        }

        @Override
        public void onBindItem(CacheViewHolder holder, int position) {
            ((RequestBuilder) Glide.with(context).load(this.getItems().get(position).getPic()).placeholder(R.drawable.pic_empty))
                    .into((ImageView) holder.getView(R.id.supplytype_img));
            TextView supplytype_name = (TextView) holder.getView(R.id.supplytype_name);
            supplytype_name.setText(this.getItems().get(position).getTitle());
            //图片高度设为与宽度相同
            holder.getView(R.id.supplytype_img).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once per bind.
                    holder.getView(R.id.supplytype_img).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams params = holder.getView(R.id.supplytype_img).getLayoutParams();
                    // Only a changed width asks for a new layout; setting it on every layout never ended.
                    if (params.height == holder.getView(R.id.supplytype_img).getMeasuredWidth()) return;
                    params.height = holder.getView(R.id.supplytype_img).getMeasuredWidth();
                    holder.getView(R.id.supplytype_img).setLayoutParams(params);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Uses the position captured at bind time and passes the child's value as
                    // "categoryId".
                    bundle.putString("categoryId", SupplyChildAdapter.this.getItems().get(position).getValue());
                    Intent intent = new Intent(context, SupplyChainActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Refreshed on every start, so the record sent in onStop carries the latest start time.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // On every stop, starts KeepLifeService with a fixed module id, this class's simple name
        // as page URL, operation "1", the start time and a fixed page name.
        Intent service = new Intent(mActivity, KeepLifeService.class);
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "381e8af0bc3a4b03a7e5fdc79a54d07e");
        bundle.putString("PageUrl", SupplyTypeNewActivity.this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", operaTime);
        bundle.putString("PageName", "供销渠道分类列表");
        service.putExtras(bundle);
        mActivity.startService(service);
        super.onStop();
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }
    /**
     * Returns a colour resource id, not a colour value.
     */
    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
}
