/*
 * Search presenter that sends each query through SearchModel and passes the answer to
 * SearchContract.SearchView. Every request dismisses the loading dialog in both callbacks and
 * forwards errors to baseView.onError. Successes reach the view only when isCallBack() returns
 * true. addHot, getHots and getNumber always open the dialog, while the four paged searches open
 * it only when isDialog is set. The paged searches derive next-page and refresh flags from the
 * returned ListBeen and the requested pageNum, then hand over its list.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.RzxxBean;
import com.dalmeto.ztd.date.contract.SearchContract;
import com.dalmeto.ztd.date.model.SearchModel;

import java.util.ArrayList;

/**
 * 搜索的实现类
 */
public class SearchPresenterImpl extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {
    /**
     * Single model instance used by all requests of this presenter.
     */
    private SearchModel model = new SearchModel();

    public SearchPresenterImpl(Activity mContext, SearchContract.SearchView baseView) {
        super(mContext, baseView);
    }

    /**
     * 添加热搜
     *
     * @param tag
     */
    @Override
    public void addHot(String tag) {
        // The dialog opens before the request and is closed in both callbacks, so a failed request
        // does not leave it on screen.
        baseView.showResDialog(R.string.loading);
        model.addHot(tag, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(String s) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The server's reply string is passed on unchanged.
                    baseView.getResult(s);
                }
            }
        });
    }

    /**
     * 初始产业标签
     */
    @Override
    public void getHots(int id) {
        baseView.showResDialog(R.string.loading);
        // The id goes straight to the model, and the view receives the whole InduestyBean through
        // getTags.
        model.getHots(id, new HttpRxObserver<InduestyBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(InduestyBean o) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getTags(o);
                }
            }
        });
    }

    /**
     * 全文搜索
     *
     * @param query    搜索内容
     */
    @Override
    public void getNumber(String query) {
        baseView.showResDialog(R.string.loading);
        // The result is a single Integer handed to getSum, not a list.
        model.getNumber(query, new HttpRxObserver<Integer>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(Integer o) {
            baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getSum(o);
                }
            }
        });
    }

    /**
     * 搜索企业宝
     *
     * @param isDialog 是否弹出加载框
     * @param pageNum
     * @param query    搜索内容
     */
    @Override
    public void getCyqbs(boolean isDialog, int pageNum, String query) {
        // isDialog only controls opening the dialog. dismissDialog still runs in both callbacks
        // whether or not a dialog was opened.
        if (isDialog) {
            baseView.showResDialog(R.string.loading);
        }
        model.getCyqbs(pageNum, query, new HttpRxObserver<ListBeen<CyqbBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(ListBeen<CyqbBean> cyqbBeanListBeen) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // A page total of 5 with pageNum 4 gives true. With pageNum 5 it gives false,
                    // which tells the view there is nothing further to load.
                    boolean isNextPage = cyqbBeanListBeen.getPageTotal() > pageNum;
                    // Only the first page is flagged as a refresh.
                    boolean isRefresh = pageNum == 1;
                    ArrayList<CyqbBean> items = cyqbBeanListBeen.getList();
                    baseView.getCyqbs(items, isNextPage, isRefresh);
                }
            }
        });
    }

    /**
     * 搜索产业社
     *
     * @param isDialog 是否弹出加载框
     * @param pageNum
     * @param query    搜索内容
     */
    @Override
    public void getCysjs(boolean isDialog, int pageNum, String query) {
        if (isDialog) {
            baseView.showResDialog(R.string.loading);
        }
        // Same flow as getCyqbs, but the items are HydtBean and go to getCysjs.
        model.getCysjs(pageNum, query, new HttpRxObserver<ListBeen<HydtBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(ListBeen<HydtBean> cyqbBeanListBeen) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    boolean isNextPage = cyqbBeanListBeen.getPageTotal() > pageNum;
                    boolean isRefresh = pageNum == 1;
                    ArrayList<HydtBean> items = cyqbBeanListBeen.getList();
                    baseView.getCysjs(items, isNextPage, isRefresh);
                }
            }
        });
    }

    /**
     * 搜索产业需求
     *
     * @param isDialog 是否弹出加载框
     * @param pageNum
     * @param query    搜索内容
     */
    @Override
    public void getRzdts(boolean isDialog, int pageNum, String query) {
        if (isDialog) {
            baseView.showResDialog(R.string.loading);
        }
        // Same paging rules, with RzxxBean items delivered through getRzdts.
        model.getRzdts(pageNum, query, new HttpRxObserver<ListBeen<RzxxBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(ListBeen<RzxxBean> cyqbBeanListBeen) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    boolean isNextPage = cyqbBeanListBeen.getPageTotal() > pageNum;
                    boolean isRefresh = pageNum == 1;
                    ArrayList<RzxxBean> items = cyqbBeanListBeen.getList();
                    baseView.getRzdts(items, isNextPage, isRefresh);
                }
            }
        });
    }

    /**
     * 搜索行业要闻
     *
     * @param isDialog 是否弹出加载框
     * @param pageNum
     * @param query    搜索内容
     */
    @Override
    public void getHyybs(boolean isDialog, int pageNum, String query) {
        if (isDialog) {
            baseView.showResDialog(R.string.loading);
        }
        // Same paging rules, with HyybBean items delivered through getHyybs.
        model.getHyybs(pageNum, query, new HttpRxObserver<ListBeen<HyybBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(ListBeen<HyybBean> cyqbBeanListBeen) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The flags use the pageNum captured by this call. A later call for another
                    // page does not change them, even if its reply arrives first.
                    boolean isNextPage = cyqbBeanListBeen.getPageTotal() > pageNum;
                    boolean isRefresh = pageNum == 1;
                    ArrayList<HyybBean> items = cyqbBeanListBeen.getList();
                    baseView.getHyybs(items, isNextPage, isRefresh);
                }
            }
        });
    }

}
