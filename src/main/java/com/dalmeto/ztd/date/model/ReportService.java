/*
 * Retrofit interface for the supply, information release, industry intelligence, report, diagnosis
 * and financing endpoints that the model classes call. Every method returns an RxJava Observable.
 * Most are wrapped in HttpResult, but enterpriseList returns CompanyListBean directly. Paged lists
 * come as ListBeen of a row type, and flat lists as ArrayList. Methods with no parameters leave
 * out @FormUrlEncoded, because Retrofit rejects a form-encoded method that has no field
 * parameters. Paths under ztd/ have no extension and those under home/ end in .ashx; all of them
 * are relative to the base URL of the Retrofit instance that creates the proxy.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.faction.HttpResult;
import com.dalmeto.ztd.bean.AreaBean;
import com.dalmeto.ztd.bean.CompanyListBean;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;
import com.dalmeto.ztd.bean.GXBean;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.RzxxBean;
import com.dalmeto.ztd.bean.StepBean;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.bean.TimeBean;
import com.dalmeto.ztd.bean.YqfxBean;
import com.dalmeto.ztd.bean.YqzdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SupplyModel reaches the supply, collect, add and delete endpoints through zdtcreate. RzxxModel
 * reaches the financing ones through create.
 */
public interface ReportService {
    /**
     * 咨询
     */
    @FormUrlEncoded
    @POST("ztd/delInforelease")
    Observable<HttpResult<String>> delCon(@FieldMap HashMap<String, Object> map);
    /**
     * SupplyModel.addCon passes its caller's map through unchanged; only a String payload comes
     * back.
     */
    @FormUrlEncoded
    @POST("ztd/inforelease")
    Observable<HttpResult<String>> addCon(@FieldMap HashMap<String, Object> map);
    /**
     * Paged list whose rows are GXBean. The detail method below returns the fuller GxDetailBean.
     */
    @FormUrlEncoded
    @POST("ztd/inforeleaseList")
    Observable<HttpResult<ListBeen<GXBean>>> detailList(@FieldMap HashMap<String, Object> map);
    /**
     * ServicesSearchModle.getQyfwDetail posts a single pkid field here.
     */
    @FormUrlEncoded
    @POST("ztd/inforeleaseDetail")
    Observable<HttpResult<GxDetailBean>> detail(@FieldMap HashMap<String, Object> map);

    /**
     * 招商资讯
     */
    @FormUrlEncoded
    @POST("ztd/enterpriseList")
    Observable<CompanyListBean> enterpriseList(@FieldMap HashMap<String, Object> map);
    /**
     * 供应
     */
    @FormUrlEncoded
    @POST("ztd/supplyInformationList")
    Observable<HttpResult<ListBeen<SupplyBean>>> getSupplyList(@FieldMap HashMap<String, Object> map);
    /**
     * Detail counterpart of getSupplyList; SupplyModel passes the caller's map through unchanged.
     */
    @FormUrlEncoded
    @POST("ztd/supplyDetail")
    Observable<HttpResult<SupplyDetailBean>> getSupply(@FieldMap HashMap<String, Object> map);
    /**
     * Returns a flat ArrayList instead of a paged ListBeen, so the whole address list arrives in
     * one response.
     */
    @FormUrlEncoded
    @POST("ztd/supplyAddressList")
    Observable<HttpResult<ArrayList<AreaBean>>> getAreaList(@FieldMap HashMap<String, Object> map);
    /**
     * Reached through SupplyModel.collect; only a String payload comes back.
     */
    @FormUrlEncoded
    @POST("ztd/supplyFavorites")
    Observable<HttpResult<String>> collect(@FieldMap HashMap<String, Object> map);
    /**
     * Its list holds goods rows, read as the SupplyAdapter of InterestedInActivity shows them.
     */
    @FormUrlEncoded
    @POST("ztd/collectionList")
    Observable<HttpResult<ListBeen<SupplyBean.Data.List>>> getInterestedList(@FieldMap HashMap<String, Object> map);

    /**
     * 产业情报
     */
    @FormUrlEncoded
    @POST("ztd/industry/dataList")
    Observable<HttpResult<ListBeen<CyqbBean>>> getCyqbDatas(@FieldMap HashMap<String, Object> map);
    /**
     * Returns one CyqbBean, the same type used for the rows of getCyqbDatas.
     */
    @FormUrlEncoded
    @POST("ztd/industry/detail")
    Observable<HttpResult<CyqbBean>> getCyqbDetail(@FieldMap HashMap<String, Object> map);

    /**
     * 行业动态
     */
    @FormUrlEncoded
    @POST("home/Industrydynamics/datalist.ashx")
    Observable<HttpResult<ListBeen<HydtBean>>> getHydtDatas(@FieldMap HashMap<String, Object> map);
    /**
     * The detail and the list rows of getHydtDatas share HydtBean.
     */
    @FormUrlEncoded
    @POST("home/Industrydynamics/detail.ashx")
    Observable<HttpResult<HydtBean>> getHydtDetail(@FieldMap HashMap<String, Object> map);

    /**
     * 行业研报
     */

    @FormUrlEncoded
    @POST("home/Industryreport/datalist.ashx")
    Observable<HttpResult<ListBeen<HyybBean>>> getHyybDatas(@FieldMap HashMap<String, Object> map);
    /**
     * The detail and the list rows of getHyybDatas share HyybBean.
     */
    @FormUrlEncoded
    @POST("home/Industryreport/detail.ashx")
    Observable<HttpResult<HyybBean>> getHyybDetail(@FieldMap HashMap<String, Object> map);

    /**
     * 园区诊断
     */
    @FormUrlEncoded
    @POST("home/Diagnosticreport/datalist.ashx")
    Observable<HttpResult<ListBeen<YqfxBean>>> getYqzdDatas(@FieldMap HashMap<String, Object> map);
    /**
     * Submits a diagnosis order; the result is only a String.
     */
    @FormUrlEncoded
    @POST("home/Diagnosticreport/Diagnosticadd.ashx")
    Observable<HttpResult<String>> orderDzReport(@FieldMap HashMap<String, Object> map);
    /**
     * The detail comes back as YqzdBean, not the YqfxBean used for the rows of getYqzdDatas.
     */
    @FormUrlEncoded
    @POST("home/Diagnosticreport/diagnosticdata.ashx")
    Observable<HttpResult<YqzdBean>> getRqzdDetail(@FieldMap HashMap<String, Object> map);
    /**
     * Posted under user/ rather than home/; the result is a String payload.
     */
    @FormUrlEncoded
    @POST("user/diagnosticreport/Diagnostic.ashx")
    Observable<HttpResult<String>> getYqzdFile(@FieldMap HashMap<String, Object> map);


    /**
    定制报告
     */
    @POST("industry/industrydata.ashx")
    Observable<HttpResult<ArrayList<InduestyBean>>> getHyybTypes();
    /**
     * Both this and orderHyybReport return only a String result, so the caller learns success or
     * failure but gets no record back.
     */
    @FormUrlEncoded
    @POST("home/Industryreport/CustomReportEdit.ashx")
    Observable<HttpResult<String>> orderReport(@FieldMap HashMap<String, Object> map);

    /**
     * Same map-in, String-out shape as orderReport, on a different endpoint.
     */
    @FormUrlEncoded
    @POST("home/Industryreport/ReportRecordedit.ashx")
    Observable<HttpResult<String>> orderHyybReport(@FieldMap HashMap<String, Object> map);

    /**
     * 投融资信息
     * */
    //获取融资轮次数据
    @POST("home/Financinginformation/financinground.ashx")
    Observable<HttpResult<ArrayList<StepBean>>> getRzSteps();
    //获取融资金额数据
    @POST("home/Financinginformation/summoney.ashx")
    Observable<HttpResult<ArrayList<StepBean>>> getRzMoneys();
    //获取融资时间数据
    @POST("home/Financinginformation/timelist.ashx")
    Observable<HttpResult<ArrayList<TimeBean>>> getRztimes();
    //获取融资信息数据
    @FormUrlEncoded
    @POST("home/Financinginformation/datalist.ashx")
    Observable<HttpResult<ListBeen<RzxxBean>>> getRzxxDatas(@FieldMap HashMap<String, Object> map);

    /**
     * RzxxModel.orderRzxxReport fills this map with the name, tel, rzfs and notes fields.
     */
    @FormUrlEncoded
    @POST("home/Financinginformation/message.ashx")
    Observable<HttpResult<String>> orderRzxxReport(@FieldMap HashMap<String, Object> map);

    /**
     * 选项
     */
    @POST("home/Industrialintelligence/optiondata.ashx")
    Observable<HttpResult<CyqbConBean>> getCondition();

    @POST("home/Industrialintelligence/policytypedata.ashx")
    Observable<HttpResult<ArrayList<ConditionBean>>> getZcCondition();
}
