/*
 * Holds 43 record properties, each in a private field with a public getter and setter that read or
 * replace it directly, with no checks, copying or derived values. Four fields are String, nine int
 * and eight boolean. The remaining 22 are typed as Object, so they accept any value and leave its
 * meaning to the caller. Field names begin with capitals and are kept exactly as declared.
 */
package com.dalmeto.ztd.bean;

public class YqfxBean {

    /**
     * Field names keep their leading capitals, so a mapper that matches keys to field names, such
     * as Gson with its default naming, needs keys spelled the same way: Attachment, not
     * attachment.
     */
    private String Attachment;
    /**
     * Cache1 to Cache5 and the other Object fields carry no type rule, and a getter hands back
     * whatever was last stored. Callers must check with instanceof before casting, or they get
     * ClassCastException. If Gson fills these fields, JSON numbers become Double, so 7 reads back
     * as 7.0; JSON objects become maps and arrays become lists.
     */
    private Object Cache1;
    private Object Cache2;
    private Object Cache3;
    private Object Cache4;
    private Object Cache5;
    private String CategoryId;
    /**
     * Primitive counters such as Collection default to 0 until set, so an unset value and a real
     * zero look the same, and callers cannot use them to detect missing data.
     */
    private int Collection;
    private Object Content;
    private Object Content2;
    private Object CreateTime;
    private int Creator;
    private Object Descn;
    private int Download;
    /**
     * Boolean flags default to false, with the same ambiguity: an unset flag reads as false.
     */
    private boolean Enabled;
    private int ISort;
    private Object Identification;
    private boolean IsIndex;
    private boolean IsMonth;
    private boolean IsOther;
    private boolean IsProd;
    private boolean IsTop;
    private boolean IsUrl;
    /**
     * Isweek has a lowercase w, unlike IsMonth, and its accessors isIsweek and setIsweek follow
     * that spelling; any lookup by key or accessor name must use this exact form.
     */
    private boolean Isweek;
    private Object Keywords;
    private Object Month;
    private int MonthPv;
    private Object Pages;
    private Object Pic;
    /**
     * Pkid and Title are plain String fields: null stays null, and nothing here trims or checks
     * them.
     */
    private String Pkid;
    private int Praise;
    private Object Pubdate;
    private Object Publishing;
    private int Pv;
    private Object Relation;
    private Object Report;
    private Object Search;
    private int SearchIndex;
    private Object State;
    private String Title;
    private Object UrlRoute;
    private Object Week;
    private int WeekPv;

    /**
     * Getters return the stored reference itself, so a mutable value placed in an Object field,
     * such as a list, can be changed by whoever reads it, and the change shows here too.
     */
    public String getAttachment() {
        return Attachment;
    }

    public Object getCache1() {
        return Cache1;
    }

    public Object getCache2() {
        return Cache2;
    }

    public Object getCache3() {
        return Cache3;
    }

    public Object getCache4() {
        return Cache4;
    }

    public Object getCache5() {
        return Cache5;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public int getCollection() {
        return Collection;
    }

    public Object getContent() {
        return Content;
    }

    public Object getContent2() {
        return Content2;
    }

    public Object getCreateTime() {
        return CreateTime;
    }

    public int getCreator() {
        return Creator;
    }

    public Object getDescn() {
        return Descn;
    }

    public int getDownload() {
        return Download;
    }

    public int getISort() {
        return ISort;
    }

    public Object getIdentification() {
        return Identification;
    }

    public Object getKeywords() {
        return Keywords;
    }

    public Object getMonth() {
        return Month;
    }

    public int getMonthPv() {
        return MonthPv;
    }

    public Object getPages() {
        return Pages;
    }

    public Object getPic() {
        return Pic;
    }

    public String getPkid() {
        return Pkid;
    }

    public int getPraise() {
        return Praise;
    }

    public Object getPubdate() {
        return Pubdate;
    }

    public Object getPublishing() {
        return Publishing;
    }

    public int getPv() {
        return Pv;
    }

    public Object getRelation() {
        return Relation;
    }

    public Object getReport() {
        return Report;
    }

    public Object getSearch() {
        return Search;
    }

    public int getSearchIndex() {
        return SearchIndex;
    }

    public Object getState() {
        return State;
    }

    public String getTitle() {
        return Title;
    }

    public Object getUrlRoute() {
        return UrlRoute;
    }

    public Object getWeek() {
        return Week;
    }

    public int getWeekPv() {
        return WeekPv;
    }

    /**
     * Boolean getters add the is prefix to the full field name, giving isIsIndex for IsIndex; only
     * isEnabled reads naturally.
     */
    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isIsIndex() {
        return IsIndex;
    }

    public boolean isIsMonth() {
        return IsMonth;
    }

    public boolean isIsOther() {
        return IsOther;
    }

    public boolean isIsProd() {
        return IsProd;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public boolean isIsUrl() {
        return IsUrl;
    }

    public boolean isIsweek() {
        return Isweek;
    }

    /**
     * Setters overwrite without validation. Passing null to an Object or String field clears it,
     * while the int and boolean setters cannot take null.
     */
    public void setAttachment(String Attachment) {
        this.Attachment = Attachment;
    }

    public void setCache1(Object Cache1) {
        this.Cache1 = Cache1;
    }

    public void setCache2(Object Cache2) {
        this.Cache2 = Cache2;
    }

    public void setCache3(Object Cache3) {
        this.Cache3 = Cache3;
    }

    public void setCache4(Object Cache4) {
        this.Cache4 = Cache4;
    }

    public void setCache5(Object Cache5) {
        this.Cache5 = Cache5;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public void setCollection(int Collection) {
        this.Collection = Collection;
    }

    /**
     * setContent accepts any Object, so Content may hold a String from one caller and a map from
     * another, and getContent gives no hint which.
     */
    public void setContent(Object Content) {
        this.Content = Content;
    }

    public void setContent2(Object Content2) {
        this.Content2 = Content2;
    }

    public void setCreateTime(Object CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreator(int Creator) {
        this.Creator = Creator;
    }

    public void setDescn(Object Descn) {
        this.Descn = Descn;
    }

    public void setDownload(int Download) {
        this.Download = Download;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public void setISort(int ISort) {
        this.ISort = ISort;
    }

    public void setIdentification(Object Identification) {
        this.Identification = Identification;
    }

    public void setIsIndex(boolean IsIndex) {
        this.IsIndex = IsIndex;
    }

    public void setIsMonth(boolean IsMonth) {
        this.IsMonth = IsMonth;
    }

    public void setIsOther(boolean IsOther) {
        this.IsOther = IsOther;
    }

    public void setIsProd(boolean IsProd) {
        this.IsProd = IsProd;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public void setIsUrl(boolean IsUrl) {
        this.IsUrl = IsUrl;
    }

    public void setIsweek(boolean Isweek) {
        this.Isweek = Isweek;
    }

    public void setKeywords(Object Keywords) {
        this.Keywords = Keywords;
    }

    public void setMonth(Object Month) {
        this.Month = Month;
    }

    public void setMonthPv(int MonthPv) {
        this.MonthPv = MonthPv;
    }

    public void setPages(Object Pages) {
        this.Pages = Pages;
    }

    public void setPic(Object Pic) {
        this.Pic = Pic;
    }

    public void setPkid(String Pkid) {
        this.Pkid = Pkid;
    }

    public void setPraise(int Praise) {
        this.Praise = Praise;
    }

    public void setPubdate(Object Pubdate) {
        this.Pubdate = Pubdate;
    }

    public void setPublishing(Object Publishing) {
        this.Publishing = Publishing;
    }

    public void setPv(int Pv) {
        this.Pv = Pv;
    }

    public void setRelation(Object Relation) {
        this.Relation = Relation;
    }

    public void setReport(Object Report) {
        this.Report = Report;
    }

    public void setSearch(Object Search) {
        this.Search = Search;
    }

    public void setSearchIndex(int SearchIndex) {
        this.SearchIndex = SearchIndex;
    }

    public void setState(Object State) {
        this.State = State;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUrlRoute(Object UrlRoute) {
        this.UrlRoute = UrlRoute;
    }

    public void setWeek(Object Week) {
        this.Week = Week;
    }

    public void setWeekPv(int WeekPv) {
        this.WeekPv = WeekPv;
    }
}
