/*
 * Holds one record whose field names start with a capital letter. By default Gson matches JSON
 * keys to field names exactly and case-sensitively, so it fills these fields only from keys
 * spelled the same way. Values are typed as int, boolean or String, or as untyped Object for the
 * five Cache fields and four others. The class has only getters and setters and no parser of its
 * own.
 */
package com.dalmeto.ztd.bean;

public class RzxxBean {
    /**
     * A missing key leaves int and boolean fields at 0 and false, which cannot be told apart from
     * values sent that way.
     */
    private int CategoryId;

    /**
     * A JSON value read into an Object field keeps Gson's natural form: strings stay String,
     * numbers become Double, objects become a map and arrays a list, while JSON null stays null.
     * Code reading these fields must check the type before casting.
     */
    private Object Cache1;

    private Object Cache2;

    private Object Cache3;

    private Object Cache4;

    private Object Cache5;

    private String CorporateName;

    private int Creator;

    /**
     * Time is typed String while CreateTime is Object. A JSON number in Time is kept as its text
     * by Gson, but the same number in CreateTime becomes a Double.
     */
    private String Time;

    private String Rotation;

    private String Pkid;

    /**
     * Money is kept as text, so any arithmetic on it needs a parse by the caller.
     */
    private String Money;

    private boolean IsTop;

    private String Investor;

    private int ISort;

    private boolean Enabled;

    private Object CreateTime;

    private Object Moneyid;

    private Object Identification;

    private Object Pubdate;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public Object getCache1() {
        return Cache1;
    }

    public void setCache1(Object Cache1) {
        this.Cache1 = Cache1;
    }

    public Object getCache2() {
        return Cache2;
    }

    public void setCache2(Object Cache2) {
        this.Cache2 = Cache2;
    }

    public Object getCache3() {
        return Cache3;
    }

    public void setCache3(Object Cache3) {
        this.Cache3 = Cache3;
    }

    public Object getCache4() {
        return Cache4;
    }

    public void setCache4(Object Cache4) {
        this.Cache4 = Cache4;
    }

    public Object getCache5() {
        return Cache5;
    }

    public void setCache5(Object Cache5) {
        this.Cache5 = Cache5;
    }

    public String getCorporateName() {
        return CorporateName;
    }

    public void setCorporateName(String CorporateName) {
        this.CorporateName = CorporateName;
    }

    public int getCreator() {
        return Creator;
    }

    public void setCreator(int Creator) {
        this.Creator = Creator;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getRotation() {
        return Rotation;
    }

    public void setRotation(String Rotation) {
        this.Rotation = Rotation;
    }

    public String getPkid() {
        return Pkid;
    }

    public void setPkid(String Pkid) {
        this.Pkid = Pkid;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    /**
     * The getter name isIsTop comes from the field IsTop. Gson reads fields, not getters, so
     * renaming this method affects only Java callers.
     */
    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public String getInvestor() {
        return Investor;
    }

    public void setInvestor(String Investor) {
        this.Investor = Investor;
    }

    public int getISort() {
        return ISort;
    }

    public void setISort(int ISort) {
        this.ISort = ISort;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public Object getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Object CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getMoneyid() {
        return Moneyid;
    }

    public void setMoneyid(Object Moneyid) {
        this.Moneyid = Moneyid;
    }

    public Object getIdentification() {
        return Identification;
    }

    public void setIdentification(Object Identification) {
        this.Identification = Identification;
    }

    public Object getPubdate() {
        return Pubdate;
    }

    public void setPubdate(Object Pubdate) {
        this.Pubdate = Pubdate;
    }
}
