/*
 * Shows one of two paged lists in a RecyclerView, chosen by tabType: 0 loads the enterprise list
 * into CompanyAdapter and any other value loads the supply and demand list into InfoAdapter.
 * reload stores the page and park flag and then dispatches to the matching load method. Refresh
 * resets to page 1, and load-more adds one to the page. Each response handler sets up the empty
 * view from the current keyword and filters, then feeds its adapter, passing whether this is page
 * 1. It then sends a second, unfiltered page-1 request and posts that row count on EventBus. The
 * setters only store filters, which the next reload sends.
 */
package app.company;

import app.binding.ListLayoutBinding;
import listener.OnItemClickListener;
import app.text.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CompanyListBean;
import com.dalmeto.ztd.bean.GXBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.PublishDetailActivity;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyFragment extends Fragment implements OnItemClickListener<GXBean.DataBean>, LoadMoreRecyclerView.LoadMoreListener {
    /**
     * 0 selects the enterprise list; every other value selects the info list, both when the
     * adapter is attached and when reload dispatches.
     */
    public int tabType;
    public String keyword = "";
    public boolean withPark;
    public String type = "";
    public String range = "";
    /**
     * 1-based page sent with each request; handlers compare it to 1 to decide the adapter's page-1
     * flag and whether to scroll to the top.
     */
    public int page = 1;
    /**
     * Sent only with the enterprise list; whether it is empty decides which empty-view style the
     * company handler shows.
     */
    public String index = "";

    public CompanyAdapter companyAdapter;

    public InfoAdapter infoAdapter;
    public ListLayoutBinding binding;

    /**
     * A fragment that the system recreates with the no-argument constructor takes tabType and the
     * keyword from its arguments.
     */
    public CompanyFragment() {
    }

    /**
     * The values go both into the fields and into the arguments, so the later read in
     * onActivityCreated yields the same tabType and keyword.
     */
    public CompanyFragment(int type, String keyword) {
        this.tabType = type;
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putInt("tabType", type);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    /**
     * The swipe spinner is stopped at once rather than when the response arrives; page 1 is
     * reloaded with the stored park flag.
     */
    private void onRefresh() {
        page = 1;
        binding.swipe.setRefreshing(false);
        reload(page, withPark);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        reload(page, withPark);
    }


    public void loadCompanyList() {
        // No park id is sent here, so withPark has no effect on the enterprise list.
        HashMap<String, Object> m = new HashMap<>();
        m.put("page", page);
        m.put("enterpriseName", keyword);
        m.put("index", index);
        NetUtils.Load()
                .setUrl("ztd/enterpriseList")
                .setCallBack(response -> handleCompanyResponse(response))
                .postJson(getActivity(), m);
    }

    private void handleCompanyResponse(BaseResponse response) {
        // The empty-view text is chosen before the response is read, so failures show the same
        // state: a keyword message, a publish prompt when neither keyword nor index is set, or
        // plain no-data when an index is set.
        if (!TextUtils.isEmpty(keyword)) {
            binding.emptyView.setButtonText("");
            binding.emptyView.setSubtitle("");
            binding.emptyView.setEmptyText("没有找到关键词“" + keyword + "”的搜索结果\n您可以换个搜索词试试~");
        } else {
            if (TextUtils.isEmpty(index)) {
                binding.emptyView.setEmptyText("暂无企业服务信息");
                binding.emptyView.setTitleSize(18f);
                binding.emptyView.setTitleColor(R.color.font_5d);
                binding.emptyView.setSubtitle("服务信息将公开展示在此页面\n它将会被您的更多用户查找到");
                binding.emptyView.setButtonText("发布信息");

                binding.emptyView.setButtonClickListener(new PublishClickListener(CompanyFragment.this));
            } else {
                binding.emptyView.setEmptyText(R.string.no_data);
                binding.emptyView.setSubtitle("");
                binding.emptyView.setButtonText("");
                binding.emptyView.setEmptyImage(R.drawable.svg_null);
                binding.emptyView.setImageSize(60);
            }
        }
        if (response.getStatusCode() == 2000) {
            CompanyListBean bean = JsonUtils.gson(response.getJson(), CompanyListBean.class);

            List<CompanyListBean.DataBean> temp = new ArrayList<>();
            if (bean != null && bean.getData() != null) {
                for (CompanyListBean.DataBean data : bean.getData()) {
                    // Rows with an empty keyword are dropped before reaching the adapter.
                    if (!TextUtils.isEmpty(data.getKeyword())) {
                        temp.add(data);
                    }
                }
                // The paging test uses the raw row count, not the filtered one. Fewer than 6 rows
                // ends paging. Otherwise more remains while pageTotal exceeds page, for example
                // pageTotal 3 with page 2 gives more and page 3 gives none.
                if (bean.getData().size() < 6) {
                    binding.dataList.setHasMore(false);
                } else {
                    binding.dataList.setHasMore(bean.getPageTotal() > page);
                }
                // A page holding one row with an empty keyword is passed as null rather than as an
                // empty list.
                if (bean.getData().size() == 1 && TextUtils.isEmpty(bean.getData().get(0).getKeyword())) {
                    companyAdapter.setData(null, page == 1);
                } else {
                    companyAdapter.setData(temp, page == 1);
                }
                if (page == 1) {
                    binding.dataList.scrollToPosition(0);
                }
            } else {
                companyAdapter.setData(null, page == 1 ? true : false);
            }
        } else {
            // A status other than 2000 clears the list on page 1 and shows the server message as a
            // toast.
            companyAdapter.setData(null, page == 1 ? true : false);
            ToastUtils.showCenterToast(getActivity(), response.getMsg());
        }
        // Post the size of the unfiltered first page as event 1144.
        NetUtils.Load()
                .setUrl("ztd/enterpriseList")
                .setNetData("page", "1")
                .setNetData("enterpriseName", "")
                .setNetData("index", "")
                .setCallBack(response2 -> {
                    // This count request runs after every enterprise response, including load-more
                    // pages and failures, so each loadCompanyList call leads to two requests.
                    if (response2.getStatusCode() == 2000) {
                        CompanyListBean bean = JsonUtils.gson(response2.getJson(), CompanyListBean.class);
                        if (bean != null && bean.getData() != null) {
                            // The posted count is the raw row count of page 1, with no keyword
                            // filter. Nothing is posted when the status is not 2000 or the data is
                            // missing.
                            EventBus.getDefault().post(new BaseMsgEvent<>(bean.getData().size(), 1144));
                        }
                    }
                })
                .postJson(getActivity());
    }

    public void loadInfoList() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("page", page);
        // The park id is read from the stored user info only when the last reload asked for the
        // park filter.
        if (withPark) {
            m.put("parkId", PreContants.getUserInfo(getActivity()).getParkId());
        }
        m.put("type", type);
        m.put("range", range);
        m.put("keyword", keyword);
        NetUtils.Load()
                .setUrl("ztd/inforeleaseList")
                .isShow(page == 1)
                .setCallBack(response -> handleInfoResponse(response))
                .postJson(getActivity(), m);
    }

    private void handleInfoResponse(BaseResponse response) {
        if (!TextUtils.isEmpty(keyword)) {
            binding.emptyView.setButtonText("");
            binding.emptyView.setSubtitle("");
            binding.emptyView.setEmptyText("没有找到关键词“" + keyword + "”的搜索结果\n您可以换个搜索词试试~");
        } else {
            // With no keyword, the publish prompt appears only when both type and range are empty;
            // any filter gives the plain no-data view.
            if (TextUtils.isEmpty(type) && TextUtils.isEmpty(range)) {
                binding.emptyView.setEmptyText("暂无供需信息");
                binding.emptyView.setTitleSize(18f);
                binding.emptyView.setTitleColor(R.color.font_5d);
                binding.emptyView.setSubtitle("供需信息将公开展示在此页面\n它将会被您的更多用户查找到");
                binding.emptyView.setButtonText("发布信息");
                binding.emptyView.setButtonClickListener(new PublishFromMainClickListener(CompanyFragment.this));
            } else {
                binding.emptyView.setEmptyText(R.string.no_data);
                binding.emptyView.setSubtitle("");
                binding.emptyView.setButtonText("");
                binding.emptyView.setEmptyImage(R.drawable.svg_null);
                binding.emptyView.setImageSize(60);
            }

            infoAdapter.setData(null, page == 1);
        }
        // The body is parsed only for status 2000. A null bean, from failure or from unparsable
        // JSON, ends paging and passes null; no toast is shown on this path.
        GXBean bean = response.getStatusCode() == 2000 ? JsonUtils.gson(response.getJson(), GXBean.class) : null;
        if (bean != null) {
            // More pages remain while pageTotal is above page, for example pageTotal 2 with page 1
            // gives true.
            binding.dataList.setHasMore(bean.getPageTotal() > page);
            infoAdapter.setData(bean.getData(), page == 1);
        } else {
            binding.dataList.setHasMore(false);
            infoAdapter.setData(null, page == 1);
        }
        // The list scrolls to the top on page 1 even when the request failed.
        if (page == 1) {
            binding.dataList.scrollToPosition(0);
        }
        // Post the size of the unfiltered first page as event 1145.
        NetUtils.Load()
                .setUrl("ztd/inforeleaseList")
                .isShow(false)
                .setNetData("page", "1")
                .setNetData("type", "")
                .setNetData("range", "")
                .setNetData("keyword", "")
                .setCallBack(response2 -> {
                    if (response2.getStatusCode() == 2000) {
                        GXBean bean2 = JsonUtils.gson(response2.getJson(), GXBean.class);
                        if (bean2 != null && bean2.getData() != null) {
                            // The raw page-1 size is posted as event 1145, and nothing is posted
                            // on failure.
                            EventBus.getDefault().post(new BaseMsgEvent<>(bean2.getData().size(), 1145));
                        }
                    }
                })
                .postJson(getActivity());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt gives 0 when the key is missing, and keyword keeps its field value when its key
        // is missing.
        tabType = getArguments().getInt("tabType");
        keyword = getArguments().getString("keyword", keyword);
        // This registration is paired with unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        binding.dataList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.dataList.setLoadMoreListener(this);

        binding.emptyView.setEmptyText(R.string.no_data);
        binding.emptyView.setEmptyImage(R.drawable.svg_null);
        binding.emptyView.setImageSize(60);

        // Both adapters are created, but only one is attached. Only InfoAdapter gets this fragment
        // as its click listener, so onItemClick fires only for info rows.
        companyAdapter = new CompanyAdapter(getActivity());
        infoAdapter = new InfoAdapter(getActivity());
        if (tabType == 0) {
            binding.dataList.setAdapter(companyAdapter);
        } else {
            infoAdapter.setOnItemClickListener(CompanyFragment.this);
            binding.dataList.setAdapter(infoAdapter);
        }
        binding.dataList.setEmptyView(binding.emptyView);
        // The first load always has the park filter off; a caller must call reload with true to
        // turn it on.
        reload(page, false);
        binding.swipe.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reaches views through this binding, so it must run before
        // onActivityCreated and before any response arrives.
        binding = ListLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Storing page and withPark here lets refresh and load-more repeat the last park choice
     * without being told it.
     */
    public void reload(int page, boolean withPark) {
        this.withPark = withPark;
        this.page = page;
        if (tabType == 0) {
            loadCompanyList();
        } else {
            loadInfoList();
        }
    }

    /**
     * The setters only store values, and the server sees them on the next reload.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Subscribe
    public void onMessageEvent(BaseMsgEvent event) {

    }

    @Override
    public void onItemClick(GXBean.DataBean data, int position) {
        // The detail screen gets the row's pkid as a string, its type as the title, and "frag" as
        // the origin.
        Intent it = new Intent(getActivity(), PublishDetailActivity.class);
        it.putExtra("id", "" + data.getPkid());
        it.putExtra("title", data.getType());
        it.putExtra("from", "frag");
        startActivity(it);
    }
}
