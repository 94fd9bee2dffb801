/*
 * A mutable holder for one content record: text fields, picture references, flags, ordering and
 * counter values, plus five untyped Cache slots. Each private field is read and written only
 * through its own getter and setter pair. These return or assign the field directly, with no
 * checks, conversion or copying, so null strings and any int value are accepted as they are.
 * Fields that were never set keep Java defaults: null for String and Object, 0 for int and false
 * for boolean. No field is computed from another, so the setters may be called in any order.
 */
package com.dalmeto.ztd.bean;

public class HydtBean {

    /**
     * Field names begin with an upper-case letter. Anything that maps keys to field names by
     * reflection, as Gson does by default, needs keys spelled exactly the same way. Tools that go
     * through the getters see lower-case property names instead.
     */
    private String Author;
    /**
     * Cache1 to Cache5 are typed Object, so whatever is stored comes back unchanged and a caller
     * must cast it to the type it expects. A wrong cast fails with ClassCastException at the
     * caller, not here.
     */
    private Object Cache1;
    private Object Cache2;
    private Object Cache3;
    private Object Cache4;
    private Object Cache5;
    private String CategoryId;
    /**
     * Collection, Comment, Creator, Praise and the other int fields cannot hold null. A missing
     * value reads as 0, so an unset field cannot be told apart from a real 0.
     */
    private int Collection;
    private int Comment;
    private String Content;
    private String Content2;
    /**
     * CreateTime, Pubdate, Time, Month and Week are kept as raw text; no method here parses them
     * or checks their format.
     */
    private String CreateTime;
    private int Creator;
    private String Descn;
    /**
     * Boolean flags default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean Enabled;
    private String Filedown;
    private int ISort;
    private String Indexpic;
    private String Industrytag;
    /**
     * Integral is stored as a String, not a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String Integral;
    private boolean IsMonth;
    private boolean IsRecom;
    private boolean IsRelevant;
    private boolean IsTop;
    private boolean Isindex;
    private boolean Isweek;
    private String Keywords;
    private String Month;
    private int MonthPv;
    private String Pic;
    private String Pic1;
    private String Pic2;
    private String Pic3;
    private String Pkid;
    private int Praise;
    private String Pubdate;
    private int Pv;
    private String Search;
    private int SearchIndex;
    private String Source;
    /**
     * Sumpv is a String, while WeekPv and MonthPv are int. No method keeps these values consistent
     * with one another.
     */
    private String Sumpv;
    private String Tag;
    private String Time;
    private String Title;
    private String Type;
    private String UrlRoute;
    private String Week;
    private int WeekPv;

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    /**
     * Returns the stored reference itself, so a change made through it is seen by every holder of
     * this bean.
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

    public int getComment() {
        return Comment;
    }

    public void setComment(int comment) {
        Comment = comment;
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

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public String getFiledown() {
        return Filedown;
    }

    public void setFiledown(String filedown) {
        Filedown = filedown;
    }

    public int getISort() {
        return ISort;
    }

    public void setISort(int ISort) {
        // The parameter shadows the field, so the this. prefix is required. A bare ISort = ISort
        // would assign the parameter to itself and leave the field unchanged.
        this.ISort = ISort;
    }

    public String getIndexpic() {
        return Indexpic;
    }

    public void setIndexpic(String indexpic) {
        Indexpic = indexpic;
    }

    public String getIndustrytag() {
        return Industrytag;
    }

    public void setIndustrytag(String industrytag) {
        Industrytag = industrytag;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    /**
     * Because the getter is named isIsMonth, bean introspection reports the property as isMonth,
     * which pairs with setIsMonth. Renaming only one of the two would split it into two separate
     * properties.
     */
    public boolean isIsMonth() {
        return IsMonth;
    }

    public void setIsMonth(boolean isMonth) {
        IsMonth = isMonth;
    }

    public boolean isIsRecom() {
        return IsRecom;
    }

    public void setIsRecom(boolean isRecom) {
        IsRecom = isRecom;
    }

    public boolean isIsRelevant() {
        return IsRelevant;
    }

    public void setIsRelevant(boolean isRelevant) {
        IsRelevant = isRelevant;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public boolean isIsindex() {
        return Isindex;
    }

    public void setIsindex(boolean isindex) {
        Isindex = isindex;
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

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getPic1() {
        return Pic1;
    }

    public void setPic1(String pic1) {
        Pic1 = pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setPic2(String pic2) {
        Pic2 = pic2;
    }

    public String getPic3() {
        return Pic3;
    }

    public void setPic3(String pic3) {
        Pic3 = pic3;
    }

    public String getPkid() {
        return Pkid;
    }

    public void setPkid(String pkid) {
        Pkid = pkid;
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

    public int getPv() {
        return Pv;
    }

    public void setPv(int pv) {
        Pv = pv;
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

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSumpv() {
        return Sumpv;
    }

    public void setSumpv(String sumpv) {
        Sumpv = sumpv;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getTime() {
        return Time;
    }

    /**
     * Time and CreateTime are separate fields; setting one never touches the other.
     */
    public void setTime(String time) {
        Time = time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public int getWeekPv() {
        return WeekPv;
    }

    public void setWeekPv(int weekPv) {
        WeekPv = weekPv;
    }
}
