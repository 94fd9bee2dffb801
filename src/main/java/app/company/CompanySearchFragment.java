/*
 * Shows the enterprise list as a growing column of inflated row views (llCompanys) inside a
 * NestedScrollView, hiding the RecyclerView. loadList posts page, keyword and index.
 * handleResponse drops rows without a keyword and hands the rest to showCompanies, which on page 1
 * replaces the rows and otherwise appends them. The next page is requested when the scroll view
 * reaches its bottom while totalPages is above page, and refresh starts again from page 1. Each
 * row's label list is cut to one label's height once it is laid out, with ivMore toggling between
 * the full and the cut height taken from itemHeights.
 */
package app.company;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CompanyListBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.ViewSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.binding.ItemCompanyDataBinding;
import app.binding.ListLayoutBinding;

import log.Logger;

public class CompanySearchFragment extends Fragment implements LoadMoreRecyclerView.LoadMoreListener {
    /**
     * setPage loads only when this is 0; the no-argument constructor gives 0.
     */
    public final int tabType;
    public String keyword = "";
    public int page = 1;
    public String index = "";
    public ListLayoutBinding binding;
    /**
     * Taken from the last parsed response and kept when parsing fails. It starts at 0, so scroll
     * paging cannot fire before the first response arrives.
     */
    public int totalPages;
    /**
     * Holds the one-row label height per item, indexed by that item's position within the whole
     * list.
     */
    public final ArrayList<Integer> itemHeights = new ArrayList<>();

    public CompanySearchFragment() {
        this(0, "");
    }

    /**
     * Nothing is written to the arguments, so a fragment rebuilt through the no-argument
     * constructor gets tabType 0 and an empty keyword.
     */
    public CompanySearchFragment(int type, String keyword) {
        this.tabType = type;
        this.keyword = keyword;
    }

    /**
     * Refresh reloads from page 1, which replaces the rows.
     */
    private void onRefresh() {
        binding.swipe.setRefreshing(false);
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The next page is loaded through setPage, which does nothing when tabType is not 0.
        page += 1;
        setPage(page, false);
    }

    public void loadList() {
        PreContants.getUserInfo(getActivity());

        HashMap<String, Object> m = new HashMap<>();
        m.put("page", page);
        m.put("enterpriseName", keyword);
        m.put("index", index);
        NetUtils.Load()
                .setUrl("ztd/enterpriseList")
                .setCallBack(response -> handleResponse(response))
                .postJson(getActivity(), m);
    }

    private void handleResponse(BaseResponse response) {
        // The empty text is chosen from the keyword alone, before the status is checked.
        if (!TextUtils.isEmpty(keyword)) {
            binding.emptyView.setEmptyText("没有找到关键词“" + keyword + "”的搜索结果\n您可以换个搜索词试试~");
        } else {
            binding.emptyView.setEmptyText(R.string.no_data);
        }
        if (response.getStatusCode() == 2000) {
            CompanyListBean bean = JsonUtils.gson(response.getJson(), CompanyListBean.class);
            // A failed parse keeps the old total, for example 4 from an earlier page.
            totalPages = bean != null ? bean.getPageTotal() : totalPages;
            ArrayList<CompanyListBean.DataBean> temp = new ArrayList<>();
            if (bean != null && bean.getData() != null) {
                for (CompanyListBean.DataBean data : bean.getData()) {
                    if (!TextUtils.isEmpty(data.getKeyword())) {
                        temp.add(data);
                    }
                }
                // A single row with an empty keyword counts as no data. With null, showCompanies
                // only reveals the empty view and keeps the rows already shown.
                if (bean.getData().size() == 1 && TextUtils.isEmpty(bean.getData().get(0).getKeyword())) {
                    showCompanies(null, true);
                } else {
                    // Page 1 clears the old rows and their heights; later pages append below them.
                    showCompanies(temp, page == 1);
                }
            } else {
                showCompanies(null, true);
            }
        } else {
            showCompanies(null, true);
            ToastUtils.showCenterToast(getActivity(), response.getMsg());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.emptyView.setEmptyText(R.string.no_data);
        binding.emptyView.setEmptyImage(R.drawable.svg_null);
        binding.emptyView.setImageSize(60);
        // Rows go into the scroll view's column, so the RecyclerView is hidden.
        binding.listCompany.setVisibility(View.VISIBLE);
        binding.dataList.setVisibility(View.GONE);
        loadList();

        binding.swipe.setOnRefreshListener(() -> onRefresh());

        // Paging here depends on scroll position, not on the RecyclerView's load-more callback.
        binding.listCompany.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only the stored page changes for tabType values other than 0.
     */
    public void setPage(int page,boolean withPark) {
        this.page = page;
        if (tabType == 0) {
            loadList();
        }
    }

    // Loads the next page once the scroll view reaches its bottom.
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // The bottom is reached when the content height equals scrollY plus the viewport height
        // exactly, for example content 2000 and viewport 800 at scrollY 1200. The page is raised
        // before the request is sent.
        View view = binding.listCompany.getChildAt(0);
        if (view != null) {
            if (view.getMeasuredHeight() == binding.listCompany.getScrollY() + binding.listCompany.getHeight()) {
                if (totalPages > page) {
                    page += 1;
                    loadList();
                }
            }
        }
    }

    public final void showCompanies(ArrayList<CompanyListBean.DataBean> datas, boolean reload) {
        // null only shows the empty view. A non-null list, even an empty one, hides it, and with
        // reload true it also removes all rows.
        if (datas == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            if (reload) {
                binding.llCompanys.removeAllViews();
                itemHeights.clear();
            }
            for (int i = 0; i < datas.size(); i++) {
                CompanyListBean.DataBean data = datas.get(i);
                // The index is the child count before this row is added, so it counts across
                // appended pages. After a reload both the views and itemHeights restart from 0.
                final int position = binding.llCompanys.getChildCount();
                ItemCompanyDataBinding itemBinding = ItemCompanyDataBinding.inflate(getLayoutInflater(), binding.llCompanys, false);

                // getKeyword is non-empty here because handleResponse kept only such rows; the
                // labels are its comma-separated parts.
                ArrayList<String> labels = new ArrayList<String>(Arrays.asList(data.getKeyword().split(",")));
                itemBinding.listTab.setLabels(labels);
                itemBinding.tvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "未录入地址信息" : data.getAddress());
                itemBinding.tvCompanyName.setText(data.getEnterpriseName());

                // Without a phone, the contact button is disabled and given a different
                // background.
                if (TextUtils.isEmpty(data.getPhone())) {
                    itemBinding.tvContact.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.bg_btn_solid_company));
                    itemBinding.tvContact.setEnabled(false);
                } else {
                    itemBinding.tvContact.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.bg_btn));
                    itemBinding.tvContact.setEnabled(true);
                }
                if (itemBinding.getRootView().getVisibility() == View.VISIBLE) {
                    // Collapse the label list to one row once its height is known.
                    itemBinding.listTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself, so the collapse runs once per row after
                            // its first layout.
                            itemBinding.listTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            View firstChild = itemBinding.listTab.getChildAt(0);
                            // The first label's height serves as the one-row height.
                            int firstChildHeight = firstChild.getHeight();
                            // Rows can lay out in any order, so the list is padded up to this
                            // position before the value is set.
                            while (itemHeights.size() <= position) {
                                itemHeights.add(firstChildHeight);
                            }
                            itemHeights.set(position, firstChildHeight);
                            // Only a label list taller than one row is clamped, for example a 40px
                            // label in a 120px list becomes 40px with ivMore shown.
                            if (itemBinding.listTab.getHeight() > itemHeights.get(position)) {
                                itemBinding.ivMore.setVisibility(View.VISIBLE);
                                ViewSizeHelper.setSize(itemBinding.listTab, ViewGroup.LayoutParams.MATCH_PARENT, itemHeights.get(position));
                            } else {
                                itemBinding.ivMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // The toggle starts unchecked to match the collapsed height.
                itemBinding.ivMore.setChecked(false);
                itemBinding.tvContact.setOnClickListener(v -> dialPhone(data, v));
                itemBinding.ivMore.setOnCheckedChangeListener((buttonView, isChecked) -> onLabelToggled(itemBinding, position, buttonView, isChecked));
                binding.llCompanys.addView(itemBinding.getRootView());
            }
            Logger.d(binding.llCompanys.getChildCount() + "~~~~~count");
        }
    }

    private void dialPhone(CompanyListBean.DataBean data, View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Uri uri = Uri.parse("tel:" + data.getPhone());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Checked restores wrap-content height; unchecked goes back to the stored one-row height,
     * which needs the layout listener to have run for this position.
     */
    private void onLabelToggled(ItemCompanyDataBinding itemBinding, int position, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewSizeHelper.setSize(itemBinding.listTab, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            ViewSizeHelper.setSize(itemBinding.listTab, ViewGroup.LayoutParams.MATCH_PARENT, itemHeights.get(position));
        }
    }
}
