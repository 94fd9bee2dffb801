/*
 * Holds the server base URLs and the request paths for the app's endpoints as String constants.
 * The two base URLs are read from the RetrofitUtils singleton when the class is initialized, and
 * ROOT_URL copies ZTD_BASE_URL at that moment. PRIVACYPOLICY and USERAGREEMENT are complete
 * addresses, and every other path is relative and starts with ztd/. Some names share one path and
 * many names differ by only a letter, so check the value before reusing or changing one.
 */
package com.dalmeto.ztd.net;

import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

public class NetConfig {

    /**
     * Not final, so code can reassign it at runtime, but ROOT_URL keeps the value read during
     * class initialization.
     */
    public static String ZTD_BASE_URL = RetrofitUtils.getInstance().getZtdBaseUrl();
    /**
     * Read from the same RetrofitUtils instance as ZTD_BASE_URL; no constant in this class is
     * built from it.
     */
    public static String ZYD_BASE_URL = RetrofitUtils.getInstance().getZydBaseUrl();

    /**
     * A constant variable under Java rules, so reading this or any other literal path does not
     * initialize the class and does not run the RetrofitUtils lookups above.
     */
    public static final String LOGIN="ztd/login";

    /**
     * 忘记密码
     */
    public static final String CHANGEPASSWORD="ztd/changePassword";

    /**
     * 判断用户是否重复填写问卷调查
     */
    public static final String ISDUPLICATEFILL="ztd/questionStatus";

    /**
     * Not a constant variable, so reading it triggers class initialization and both base URL
     * lookups. It holds whatever ZTD_BASE_URL was at that point.
     */
    public static final String ROOT_URL= NetConfig.ZTD_BASE_URL;
    /**
     * Not the same endpoint as VERIFICATIONCODES further down, which uses ztd/checkCode; the two
     * names are easy to confuse.
     */
    public static final String VERIFICATIONCODE="ztd/verificationCode";
    /**
     * Unlike the ztd/ entries, this is a complete http address rather than a relative path.
     */
    public static final String PRIVACYPOLICY="http://portal.example/ajax/app/userinc/hidingstrategy.ashx";
    /**
     * Also a complete address, on the same host as PRIVACYPOLICY.
     */
    public static final String USERAGREEMENT="http://portal.example/ajax/app/userinc/useragreement.ashx";
    public static final String PERSONPASSWORDLOGIN="ztd/personPasswordLogin";
    public static final String PERSONVERIFICATIONCODELOGIN="ztd/personVerificationCodeLogin";
    public static final String REGISTER ="ztd/enterprise/insert";
    //政策大厅
    public static final String POLICIESLIST="ztd/enterPrisePolicy/select";
    /**
     * Holds the same path as POLICIESLIST, so both names reach one endpoint.
     */
    public static final String POLICIESLISTPAGE="ztd/enterPrisePolicy/select";
    public static final String POLICIESDETAIL="ztd/preferentialPolicies/Detail";

    /**
     * Notice list under ztd/govNotice; GOVNOTICEDETAIL further down uses a separate
     * ztd/govNoticeDetail path.
     */
    public static final String GOVNOTICESELECT="ztd/govNotice/getList";
    public static final String POLICIESTAGLIST="ztd/preferentialPolicies/tagList";

    //诊断收藏
    public static final String INDUSTRYLIST="ztd/industry/select";
    /**
     * SELECTBYLEVEL and SELECTBYINDUSTRY share the ztd/industry/ prefix with INDUSTRYLIST but
     * point to separate endpoints.
     */
    public static final String SELECTBYLEVEL="ztd/industry/selectByLevel";
    public static final String SELECTBYINDUSTRY="ztd/industry/selectByIndustry";
    /**
     * One of several image endpoints; UPLOADICON, UPLOADFEEDBACKIMAGE and UPLOADINFOIMAGE each use
     * their own path.
     */
    public static final String UPLOADIMAGE="ztd/uploadImage";
    public static final String EXPERTDIAGNOSIS="ztd/expertDiagnosis";
    public static final String MYCOLLECTION_SELECT="ztd/myCollection/select";
    public static final String MYCOLLECTION_INSERT="ztd/myCollection/insert";
    public static final String MYCOLLECTION_DELETE="ztd/myCollection/delete";
    public static final String FILLINRECORD="ztd/fillInRecord";
    public static final String GENERATEFORM="ztd/generateForm";

    public static final String INDUSTRYCHOOSE="ztd/enterprise/enterIndustry";
    /**
     * Despite its name, this points to the enterprise select path, not to a detail path.
     */
    public static final String ENTERPRISEDETAIL="ztd/enterprise/select";

    //园区

    public static final String NEW_SELECT="ztd/enterPark/select";

    /**
     * Holds the same path as BINDPARK further down.
     */
    public static final String NEW_BINDPARK="ztd/enterPark/bindPark";
    public static final String ENTERPRISEUPDATE="ztd/enterprise/update";
    /**
     * Points to ztd/updatePassWord, a different endpoint from CHANGEPASSWORD's ztd/changePassword.
     */
    public static final String MODENTERPRISE="ztd/updatePassWord";
    /**
     * Holds the same path as SOCIALCAPITAL below.
     */
    public static final String SOCIALCAPTIAL="ztd/socialCapital";
    public static final String CONSULTDETAIL="ztd/consultDetail";
    public static final String NOTICEMSG="ztd/noticeMsg/select";
    /**
     * The generic name refers to the notice message update path; UPDATEBYMSGTYPE uses a separate
     * updateByStatus path.
     */
    public static final String UPDATE="ztd/noticeMsg/update";
        public static final String ENTERPRISELIST = "ztd/enterpriseList";

        /***
         * 获取我的问答
         */
        public static final String QUESTIONNAIRE_LIST = "ztd/questionList";
        /**
         * 问答详情
         */
        public static final String QUESTIONDETAILS = "ztd/questionAnswer/detail";

        public static final String INDUSTRY_DETAIL="ztd/industryDetail";

        /**
         * The field name says list, but the path is ztd/industryById; INDUSTRY further down points
         * to ztd/industryList.
         */
        public static final String INDUSTRY_LIST="ztd/industryById";
        public static final String INDUSTRY_SEARCH="ztd/industrySearch";

    /**
     * Holds the same path as SOCIALCAPTIAL above; LISTALL uses a separate
     * ztd/socialcapital/listall path.
     */
    public static final String SOCIALCAPITAL="ztd/socialCapital";
    /**
     * 发布供求信息
     *
     */
    public static final String INFORELEASE="ztd/inforelease";

    public static final String INFORELEASEDETAIL="ztd/inforeleaseDetail";

    //编辑查询关键字
    public static final String EDITKEYWORD="ztd/InfoRelease/editKeyword";
    //委托发布列表
    public static final String SUPPLYANDDEMAND="ztd/InfoRelease/supplyAndDemand";
    //查询我的服务
    public static final String MYSERVICE="ztd/InfoRelease/myService";
    //编辑供求信息
    public static final String EDITMYSERVICE="ztd/editMyService";
    //删除供求信息
    public static final String DELSUPPLYANDDEMAND="ztd/delInforelease";
    //编辑手机号码
    public static final String EDITPHONENUM="ztd/InfoRelease/editPhoneNum";
    //编辑地址
    public static final String EDITADDRESS="ztd/InfoRelease/editAddress";

    //我的消息
    public static final String NOTICETYPEPARK="ztd/noticeTypePark/select";

    /**
     * Sits beside UPDATE under ztd/noticeMsg/ but targets updateByStatus.
     */
    public static final String UPDATEBYMSGTYPE="ztd/noticeMsg/updateByStatus";

    //添加企业问答
    public static final String SUBMITQUESTION="ztd/submitQuestion";

    //查询用户通知消息更新时间未阅读数量
    public static final String UNREAD="ztd/notice/unRead";
    //园区指动接口

    public static final String PARKLIST="ztd/selectParkList";
    /**
     * Single-file endpoint; UPLOADFILES below is the multi-file one.
     */
    public static final String UPLOADFILE="ztd/uploadFile";
    //多文件上传
    public static final String UPLOADFILES="ztd/uploadFiles";

    /**
     * Not the same endpoint as QUESTIONDETAILS, which uses ztd/questionAnswer/detail.
     */
    public static final String GETQUESTIONDETAILS="ztd/questionDetail";

    public static final String INDUSTRYDATA="ztd/Industrydata";

    //上传头像
    public static final String UPLOADICON="ztd/uploadIcon";

    //获取头像
    public static final String LOADICON="ztd/loadIcon";

    //提交反馈图片信息
    public static final String UPLOADFEEDBACKIMAGE="ztd/uploadFeedbackImage";
    //获取反馈图片信息
    public static final String LOADFEEDBACKIMAGE="ztd/loadFeedbackImage";

    //提交反馈信息
    public static final String SUBMITFEEDBACK="ztd/feedback/insert";

    //反馈列表
    public static final String REPORTPOLICYLIST="ztd/reportPolicy/getList";

    //反馈详情
    public static final String FEEDBACKDETAIL="ztd/reportPolicy/feedbackDetail";

    //编辑政策
    public static final String REPORTPOLICYLISTALL="ztd/reportPolicy/listall";
    /**
     * Despite its name, this points to ztd/feedbackResult, not to the ztd/reportPolicy/ prefix
     * used by the entries above it.
     */
    public static final String REPORTPOLICY="ztd/feedbackResult";

    /*--------------参观服务-----------*/
    public static final String REMINDERNOTICESELECTSUBMINT="ztd/reminderNotice/submit";
    /**
     * Detail, update and list share the ztd/reminderNotice/ prefix with the submit path above.
     */
    public static final String REMINDERNOTICESELECTDETAIL="ztd/reminderNotice/selectDetail";
    public static final String REMINDERNOTICESELECTUPDATE="ztd/reminderNotice/update";
    public static final String REMINDERNOTICELIST="ztd/reminderNotice/select";

    //登出接口
    public static final String LOGOUT="ztd/logOut";
    //获取社会资本
   public static final String LISTALL="ztd/socialcapital/listall";

    //发布委托(需求管理&服务管理)
        public static final String ENTRUSTSERVERLIST = "ztd/entrustServerList";

    public static final String HOMEPAGEINDUSTRY = "ztd/industry/homePageIndustry";

    /**
     * Points to ztd/entrustServer, while ENTRUSTSERVERLIST above uses ztd/entrustServerList.
     */
    public static final String RDDEMANDAPPLICATION = "ztd/entrustServer";

    public static final String ADDENTRUST = "ztd/addEntrust";

        /**
         * The name differs from CONTACTDETAIL by one letter, but this one points to
         * ztd/addContact/contactDetail.
         */
        public static final String CONTACTDETAILS = "ztd/addContact/contactDetail";

    public static final String INDUSTRY = "ztd/industryList";

        public static final String ADDDEMAND = "ztd/addDemand";

        public static final String SETDEFAULT = "ztd/addContact/setDefault";

        public static final String APPLYFORRDCOMMISSION = "ztd/entrustApply";

        /**
         * Not the same endpoint as CONTACTDETAILS; this one selects from ztd/contact/.
         */
        public static final String CONTACTDETAIL = "ztd/contact/select";

    /**
     * Holds the same path as CONTACT_INSERT further down.
     */
    public static final String ADDCONTACT = "ztd/contact/insert";

    public static final String MODIFYCONTACT = "ztd/contact/update";

    public static final String DELETECONTACT = "ztd/contact/delete";

        //活动日程
        public static final String MEETINGNOTICELIST = "ztd/noticeService/meetingNoticeList";
        /**
         * Shares the ztd/noticeService/ prefix with the meeting list; the detail paths on the
         * following lines sit directly under ztd/.
         */
        public static final String MECHANISMLIST = "ztd/noticeService/mechanismList";
        public static final String MEETINGDETAIL = "ztd/meetingDetail";
        public static final String POLICYNOTICEDETAIL = "ztd/policyNoticeDetail";
        public static final String GOVNOTICEDETAIL = "ztd/govNoticeDetail";

        //信息服务
        public static final String FINANCIALCONSULT = "ztd/financialConsult";

        //投资机构
        public static final String INVESTMENTINSTITUTIONS = "ztd/investmentInstitutions";

        //融资方式
        public static final String FINANCINGMODE = "ztd/financingMode";

        //提交表单
        public static final String SUBMITFORM = "ztd/question/insert";

        //删除表单
        public static final String DELETEFORM = "ztd/question/delQuestion";

        public static final String UPLOADINFOIMAGE = "ztd/uploadInfoImage";
        public static final String LOADINFOIMAGE = "ztd/loadInfoImage";

        public static final String FEEDBACKREAD = "ztd/notice/feedbackRead";

        //通知公告 已读
        public static final String READ = "ztd/announcement/feedbackGovNoticeRead";

        public static final String VERIFICATIONNAME="ztd/checkName";

        //校验验证码
        public static final String VERIFICATIONCODES="ztd/checkCode";

        /**
         * A single path with no sub-resource, under ztd/ like most entries.
         */
        public static final String POPUP="ztd/popup";

        //根据token获取id
        public static final String VERIFICATIONTOKEN="ztd/verificationToken";

        //通过验证ID获取详情
        public static final String VERIFICATIONID="ztd/verificationId";

        //关于我们
        public static final String ABOUT="ztd/aboutUs/select";

        //用户协议
        public static final String AGREEMENT="ztd/agreement/select";

        /**
         * A separate endpoint from PERSONVERIFICATIONCODELOGIN's ztd/personVerificationCodeLogin.
         */
        public static final String LOGINBYCODE="ztd/loginByCode";

        //供需信息大厅list
        public static final String SUPPLYINFOLIST = "ztd/supplyInfoList";

        //获取地址列表
        public static final String SUPPLYADDRESSLIST = "ztd/supplyAddressList";

        //获取政策地址列表
        public static final String SUPPLYADDRESSLISTBYPOLICY = "ztd/supplyAddressListByPolicy";

        //更换手机号码
        public static final String CHANGEPHONENUMBER = "ztd/updatePhoneByCode";

        /**
         * Points to the version select path.
         */
        public static final String APPUPDATE = "ztd/version/select";

        /**
         * Points to ztd/enterParkApply, outside the ztd/enterPark/ group used by the bind paths.
         */
        public static final String SYSTEMADD = "ztd/enterParkApply";

        /**
         * Not the same endpoint as PARKLIST, which uses ztd/selectParkList.
         */
        public static final String NEW_PARKLIST = "ztd/parkList";

        //信息通知
        public static final String GOVINFORMATIONLIST = "ztd/govInformationList";

        /**
         * Pairs with GOVINFORMATIONLIST and uses the matching Detail suffix.
         */
        public static final String GOVINFORMATIONDETAIL = "ztd/govInformationDetail";

        public static final String ENTRUSTLIST = "ztd/entrustList";

        public static final String ENTRUSTDETAIL = "ztd/entrustDetail";

        //主通知列表 接口
        public static final String MAINLIST = "ztd/notice/mainList";

        /**
         * UPDATEREAD, NOTICE_DETAIL and NOTICE_CLEAR share the ztd/notice/ prefix with MAINLIST
         * and TYPELIST.
         */
        public static final String UPDATEREAD = "ztd/notice/updateRead";

        public static final String NOTICE_DETAIL = "ztd/notice/detail";

        public static final String SENDINVITATION_UPDATE = "ztd/sendInvitation/update";

        /**
         * Holds the same path as NEW_BINDPARK.
         */
        public static final String BINDPARK = "ztd/enterPark/bindPark";
        /**
         * CANCELBINDPARK and UNBINDPARK are separate paths under ztd/enterPark/.
         */
        public static final String CANCELBINDPARK = "ztd/enterPark/cancelBindPark";
        public static final String CHECKTOKEN = "ztd/checkToken";
        /**
         * Holds the same path as ADDCONTACT.
         */
        public static final String CONTACT_INSERT = "ztd/contact/insert";
        public static final String ENTRUSTTEAM = "ztd/entrustTeam";
        public static final String ENTRUSTTEAMDETAIL = "ztd/entrustTeamDetail";
        public static final String FINANCINGDETAIL = "ztd/noticeService/financingDetail";
        public static final String FINANCINGFEEDBACKNOTICELIST = "ztd/noticeService/financingFeedbackNoticeList";
        /**
         * Sits directly under ztd/, not under ztd/enterPark/ like the other bind paths.
         */
        public static final String ISBINDPARK = "ztd/isBindPark";
        public static final String NOTICE_CLEAR = "ztd/notice/clear";
        public static final String PREFERENTIALPOLICIESFORENTERPRISENOTICELIST = "ztd/noticeService/preferentialPoliciesForEnterpriseNoticeList";
        /**
         * Points to ztd/entrustPass, not a project-named path.
         */
        public static final String PROJECTPASS = "ztd/entrustPass";
        public static final String RECTIFICATIONNOTICEDETAIL = "ztd/noticeService/rectificationNoticeDetail";
        public static final String RECTIFICATIONNOTICELIST = "ztd/noticeService/rectificationNoticeList";
        public static final String SELECTBINDPARK = "ztd/enterPark/selectBindPark";
        /**
         * Differs from SUPPLYANDDEMAND by only the trailing S, but it points to
         * ztd/inforeleaseList.
         */
        public static final String SUPPLYANDDEMANDS = "ztd/inforeleaseList";
        public static final String SYSTEMNOTICELIST = "ztd/noticeService/systemNoticeList";
        public static final String TYPELIST = "ztd/notice/typeList";
        public static final String UNBINDPARK = "ztd/enterPark/unBindPark";

}
