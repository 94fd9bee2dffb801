/*
 * A mutable holder for one record: text and attachment references, publishing details, flags,
 * ordering and counter values, plus five untyped Cache slots. Each getter and setter returns or
 * assigns its own field directly, with no checks, conversion or copying. The setters may therefore
 * be called in any order and accept null or any int. Fields that were never set keep Java
 * defaults: null for String and Object, 0 for int and false for boolean.
 */
package com.dalmeto.ztd.bean;

public class HyybBean {

    /**
     * Field names begin with upper case. Gson's default reflection matches JSON keys to these
     * exact names, while getter-based tools see lower-case property names. Address is typed int,
     * so it cannot be null and reads 0 when unset.
     */
    private int Address;
    /**
     * Attachment, Report, Policy, Relation and Pages are all plain Strings. Nothing here splits,
     * parses or validates them, and Pages is not converted to a number.
     */
    private String Attachment;
    /**
     * Cache1 to Cache5 are typed Object. What is stored comes back unchanged and the caller must
     * cast it, so a wrong cast fails with ClassCastException at the caller.
     */
    private Object Cache1;
    private Object Cache2;
    private Object Cache3;
    private Object Cache4;
    private Object Cache5;
    private String CategoryId;
    private int Collection;
    private String Content;
    private String Content2;
    /**
     * CreateTime, Pubdate, Month and Week are raw text; no method here parses them or checks their
     * format.
     */
    private String CreateTime;
    private int Creator;
    private String Descn;
    /**
     * Download, Collection, Praise and the other int counters cannot be null, so an absent value
     * and a real 0 read the same.
     */
    private int Download;
    private boolean Enabled;
    private int ISort;
    private String Identification;
    private String Industrytag;
    /**
     * Flags default to false, so an unset flag cannot be told apart from an explicit false.
     */
    private boolean IsMonth;
    private boolean IsTop;
    private boolean Isweek;
    private String Keywords;
    private String Month;
    private int MonthPv;
    private String Pages;
    private String Pic;
    private String Pkid;
    private String Policy;
    private int Praise;
    private String Pubdate;
    private String Publishing;
    private int Pv;
    private String Relation;
    private String Report;
    private String Search;
    private int SearchIndex;
    /**
     * Search and Searchtag are separate fields, and no link is kept between them.
     */
    private String Searchtag;
    private String Tag;
    private String Title;
    private String UrlRoute;
    private String Week;
    private int WeekPv;

    public int getAddress() {
        return Address;
    }

    public void setAddress(int address) {
        Address = address;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public Object getCache1() {
        return Cache1;
    }

    public void setCache1(Object cache1) {
        Cache1 = cache1;
    }

    public Object getCache2() {
        return Cache2;
    }

    public void setCache2(Object cache2) {
        Cache2 = cache2;
    }

    public Object getCache3() {
        return Cache3;
    }

    public void setCache3(Object cache3) {
        Cache3 = cache3;
    }

    public Object getCache4() {
        return Cache4;
    }

    public void setCache4(Object cache4) {
        Cache4 = cache4;
    }

    public Object getCache5() {
        return Cache5;
    }

    public void setCache5(Object cache5) {
        Cache5 = cache5;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getCollection() {
        return Collection;
    }

    public void setCollection(int collection) {
        Collection = collection;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContent2() {
        return Content2;
    }

    public void setContent2(String content2) {
        Content2 = content2;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getCreator() {
        return Creator;
    }

    public void setCreator(int creator) {
        Creator = creator;
    }

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public int getDownload() {
        return Download;
    }

    public void setDownload(int download) {
        Download = download;
    }

    /**
     * The is prefix makes introspection see a boolean property named enabled.
     */
    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public int getISort() {
        return ISort;
    }

    public void setISort(int ISort) {
        // The parameter shadows the field, so the this. prefix is required. Without it, the
        // assignment would change only the parameter.
        this.ISort = ISort;
    }

    public String getIdentification() {
        return Identification;
    }

    public void setIdentification(String identification) {
        Identification = identification;
    }

    public String getIndustrytag() {
        return Industrytag;
    }

    public void setIndustrytag(String industrytag) {
        Industrytag = industrytag;
    }

    /**
     * The getter name isIsMonth makes bean introspection report a property called isMonth, which
     * pairs with setIsMonth. The same holds for isIsTop and isIsweek.
     */
    public boolean isIsMonth() {
        return IsMonth;
    }

    public void setIsMonth(boolean isMonth) {
        IsMonth = isMonth;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public boolean isIsweek() {
        return Isweek;
    }

    public void setIsweek(boolean isweek) {
        Isweek = isweek;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public int getMonthPv() {
        return MonthPv;
    }

    public void setMonthPv(int monthPv) {
        MonthPv = monthPv;
    }

    public String getPages() {
        return Pages;
    }

    public void setPages(String pages) {
        Pages = pages;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getPkid() {
        return Pkid;
    }

    public void setPkid(String pkid) {
        Pkid = pkid;
    }

    public String getPolicy() {
        return Policy;
    }

    public void setPolicy(String policy) {
        Policy = policy;
    }

    public int getPraise() {
        return Praise;
    }

    public void setPraise(int praise) {
        Praise = praise;
    }

    public String getPubdate() {
        return Pubdate;
    }

    public void setPubdate(String pubdate) {
        Pubdate = pubdate;
    }

    /**
     * Publishing is distinct from Pubdate, and the two are set separately.
     */
    public String getPublishing() {
        return Publishing;
    }

    public void setPublishing(String publishing) {
        Publishing = publishing;
    }

    public int getPv() {
        return Pv;
    }

    public void setPv(int pv) {
        Pv = pv;
    }

    public String getRelation() {
        return Relation;
    }

    public void setRelation(String relation) {
        Relation = relation;
    }

    public String getReport() {
        return Report;
    }

    public void setReport(String report) {
        Report = report;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public int getSearchIndex() {
        return SearchIndex;
    }

    public void setSearchIndex(int searchIndex) {
        SearchIndex = searchIndex;
    }

    public String getSearchtag() {
        return Searchtag;
    }

    public void setSearchtag(String searchtag) {
        Searchtag = searchtag;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrlRoute() {
        return UrlRoute;
    }

    public void setUrlRoute(String urlRoute) {
        UrlRoute = urlRoute;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    /**
     * WeekPv and MonthPv are independent ints; no setter updates one when the other changes.
     */
    public int getWeekPv() {
        return WeekPv;
    }

    public void setWeekPv(int weekPv) {
        WeekPv = weekPv;
    }
}
