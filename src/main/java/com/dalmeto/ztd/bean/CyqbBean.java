/*
 * Carries a record of 23 fields as a plain mutable bean, with one getter and one setter per field
 * and no logic. The field types mix int, String, boolean and Object, so whatever fills the bean
 * must supply matching types. Each getter returns the value last set, or null, 0 or false if
 * nothing was set.
 */
package com.dalmeto.ztd.bean;

public class CyqbBean {

    /**
     * Field names begin with a capital letter. A JSON mapper that reflects on fields, such as
     * Gson, matches keys to this exact spelling, so renaming a field changes the key that fills
     * it.
     */
    private int Address;
    /**
     * Cache1 to Cache5 are typed Object, so the bean keeps whatever runtime type was stored, and a
     * caller must test and cast the value before using it.
     */
    private Object Cache1;
    private Object Cache2;
    private Object Cache3;
    private Object Cache4;
    private Object Cache5;
    private String CategoryId;
    private String Content;
    /**
     * CreateTime is held as an Object while Pubdate is a String, so the two time-like values
     * cannot be handled the same way without a type check.
     */
    private Object CreateTime;
    /**
     * Creator and Address are primitive ints, so a value that was never set reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int Creator;
    private boolean Enabled;
    private String Filedata;
    private Object Identification;
    private Object Industrytag;
    /**
     * IsTop, Isdown and Enabled are primitive booleans, so an unset value reads as false rather
     * than as absent.
     */
    private boolean IsTop;
    private boolean Isdown;
    /**
     * Pkid is a String here, while FinancingDetailBean and GXBean use an int pkid, so identifiers
     * from this record compare as text.
     */
    private String Pkid;
    private Object Policy;
    private String Pubdate;
    private Object Search;
    private Object Searchtag;
    private Object State;
    private String Title;

    public int getAddress() {
        return Address;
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

    public String getContent() {
        return Content;
    }

    public Object getCreateTime() {
        return CreateTime;
    }

    public int getCreator() {
        return Creator;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public String getFiledata() {
        return Filedata;
    }

    public Object getIdentification() {
        return Identification;
    }

    public Object getIndustrytag() {
        return Industrytag;
    }

    /**
     * The getters add an is prefix to names that already start with Is. Paired with setIsTop and
     * setIsdown, bean introspection derives the properties isTop and isdown.
     */
    public boolean isIsTop() {
        return IsTop;
    }

    public boolean isIsdown() {
        return Isdown;
    }

    public String getPkid() {
        return Pkid;
    }

    public Object getPolicy() {
        return Policy;
    }

    public String getPubdate() {
        return Pubdate;
    }

    public Object getSearch() {
        return Search;
    }

    public Object getSearchtag() {
        return Searchtag;
    }

    public Object getState() {
        return State;
    }

    public String getTitle() {
        return Title;
    }

    public void setAddress(int Address) {
        this.Address = Address;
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

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCreateTime(Object CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreator(int Creator) {
        this.Creator = Creator;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public void setFiledata(String Filedata) {
        this.Filedata = Filedata;
    }

    public void setIdentification(Object Identification) {
        this.Identification = Identification;
    }

    public void setIndustrytag(Object Industrytag) {
        this.Industrytag = Industrytag;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public void setIsdown(boolean Isdown) {
        this.Isdown = Isdown;
    }

    public void setPkid(String Pkid) {
        this.Pkid = Pkid;
    }

    public void setPolicy(Object Policy) {
        this.Policy = Policy;
    }

    public void setPubdate(String Pubdate) {
        this.Pubdate = Pubdate;
    }

    public void setSearch(Object Search) {
        this.Search = Search;
    }

    public void setSearchtag(Object Searchtag) {
        this.Searchtag = Searchtag;
    }

    public void setState(Object State) {
        this.State = State;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
