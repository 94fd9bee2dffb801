/*
 * Carries a record of forty-three fields. Thirteen of them, two strings, eight ints and three
 * booleans, can cross a Parcel. The other thirty are untyped Object fields that exist only in
 * memory. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel is a flat stream with no field tags. CREATOR is what Android uses to rebuild
 * instances from that stream. Everything else is plain getters and setters.
 */
package com.dalmeto.ztd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the Parcel constructor is declared, so Java generates no no-argument one. Its implicit
 * super() call requires BaseWheelBean to have a no-argument constructor.
 */
public class StepBean extends BaseWheelBean implements Parcelable {

    /**
     * Reads the values in exactly the order writeToParcel wrote them: Pkid, GroupId, Title,
     * FatherId, ILevel, MaxLevel, ISort, the three flags, then Pv, Amount and Praise. Adding,
     * dropping or reordering a read without the matching write shifts every later value into the
     * wrong field.
     */
    public StepBean(Parcel in) {
        Pkid = in.readString();
        GroupId = in.readInt();
        Title = in.readString();
        FatherId = in.readInt();
        ILevel = in.readInt();
        MaxLevel = in.readInt();
        ISort = in.readInt();
        // Each boolean was written as one byte, 1 or 0, so any non-zero byte reads back as true.
        IsOpen = in.readByte() != 0;
        HasChild = in.readByte() != 0;
        Enabled = in.readByte() != 0;
        // The three ints after the flags must stay after them; read earlier, they would consume
        // the flag bytes.
        Pv = in.readInt();
        Amount = in.readInt();
        Praise = in.readInt();
    }

    /**
     * Android looks up this public static final field by name when unparcelling, so it must keep
     * the name CREATOR and its StepBean type.
     */
    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel in) {
            return new StepBean(in);
        }

        @Override
        public StepBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots itself.
            return new StepBean[size];
        }
    };

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    /**
     * The Object getters return whatever was set in this process. On a copy rebuilt from a Parcel
     * they return null, because those fields are never written.
     */
    public Object getBanner() {
        return Banner;
    }

    public void setBanner(Object Banner) {
        this.Banner = Banner;
    }

    public Object getBanner1() {
        return Banner1;
    }

    public void setBanner1(Object Banner1) {
        this.Banner1 = Banner1;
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

    public Object getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Object CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getDescn() {
        return Descn;
    }

    public void setDescn(Object Descn) {
        this.Descn = Descn;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public Object getEnglish() {
        return English;
    }

    public void setEnglish(Object English) {
        this.English = English;
    }

    public int getFatherId() {
        return FatherId;
    }

    public void setFatherId(int FatherId) {
        this.FatherId = FatherId;
    }

    public Object getFiledown() {
        return Filedown;
    }

    public void setFiledown(Object Filedown) {
        this.Filedown = Filedown;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public boolean isHasChild() {
        return HasChild;
    }

    public void setHasChild(boolean HasChild) {
        this.HasChild = HasChild;
    }

    public int getILevel() {
        return ILevel;
    }

    public void setILevel(int ILevel) {
        this.ILevel = ILevel;
    }

    public int getISort() {
        return ISort;
    }

    public void setISort(int ISort) {
        this.ISort = ISort;
    }

    public Object getIdentification() {
        return Identification;
    }

    public void setIdentification(Object Identification) {
        this.Identification = Identification;
    }

    public Object getIndexpic() {
        return Indexpic;
    }

    public void setIndexpic(Object Indexpic) {
        this.Indexpic = Indexpic;
    }

    public Object getIndexpic1() {
        return Indexpic1;
    }

    public void setIndexpic1(Object Indexpic1) {
        this.Indexpic1 = Indexpic1;
    }

    public Object getIndexpic2() {
        return Indexpic2;
    }

    public void setIndexpic2(Object Indexpic2) {
        this.Indexpic2 = Indexpic2;
    }

    public boolean isIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(boolean IsOpen) {
        this.IsOpen = IsOpen;
    }

    public Object getKeywords() {
        return Keywords;
    }

    public void setKeywords(Object Keywords) {
        this.Keywords = Keywords;
    }

    public int getMaxLevel() {
        return MaxLevel;
    }

    public void setMaxLevel(int MaxLevel) {
        this.MaxLevel = MaxLevel;
    }

    public Object getNotes() {
        return Notes;
    }

    public void setNotes(Object Notes) {
        this.Notes = Notes;
    }

    public Object getPageTitle() {
        return PageTitle;
    }

    public void setPageTitle(Object PageTitle) {
        this.PageTitle = PageTitle;
    }

    public Object getParamType() {
        return ParamType;
    }

    public void setParamType(Object ParamType) {
        this.ParamType = ParamType;
    }

    public Object getPic() {
        return Pic;
    }

    public void setPic(Object Pic) {
        this.Pic = Pic;
    }

    public String getPkid() {
        return Pkid;
    }

    public void setPkid(String Pkid) {
        this.Pkid = Pkid;
    }

    public int getPraise() {
        return Praise;
    }

    public void setPraise(int Praise) {
        this.Praise = Praise;
    }

    public Object getPubdate() {
        return Pubdate;
    }

    public void setPubdate(Object Pubdate) {
        this.Pubdate = Pubdate;
    }

    public int getPv() {
        return Pv;
    }

    public void setPv(int Pv) {
        this.Pv = Pv;
    }

    public Object getRawUrl() {
        return RawUrl;
    }

    public void setRawUrl(Object RawUrl) {
        this.RawUrl = RawUrl;
    }

    public Object getSubRawUrl() {
        return SubRawUrl;
    }

    public void setSubRawUrl(Object SubRawUrl) {
        this.SubRawUrl = SubRawUrl;
    }

    public Object getSubUrlRoute() {
        return SubUrlRoute;
    }

    public void setSubUrlRoute(Object SubUrlRoute) {
        this.SubUrlRoute = SubUrlRoute;
    }

    public Object getThumb() {
        return Thumb;
    }

    public void setThumb(Object Thumb) {
        this.Thumb = Thumb;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object Url) {
        this.Url = Url;
    }

    public Object getUrlAlias() {
        return UrlAlias;
    }

    public void setUrlAlias(Object UrlAlias) {
        this.UrlAlias = UrlAlias;
    }

    public Object getUrlRoute() {
        return UrlRoute;
    }

    public void setUrlRoute(Object UrlRoute) {
        this.UrlRoute = UrlRoute;
    }

    public Object getVideo() {
        return Video;
    }

    public void setVideo(Object Video) {
        this.Video = Video;
    }

    public Object getXpath() {
        return Xpath;
    }

    public void setXpath(Object Xpath) {
        this.Xpath = Xpath;
    }
    /**
     * Returning 0 declares that the parcelled data holds no file descriptors, which matches the
     * strings, ints and bytes written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(Pkid);
        dest.writeInt(GroupId);
        dest.writeString(Title);
        dest.writeInt(FatherId);
        dest.writeInt(ILevel);
        dest.writeInt(MaxLevel);
        dest.writeInt(ISort);
        // A boolean is stored as a single byte so the constructor can read it back with readByte.
        dest.writeByte((byte) (IsOpen ? 1 : 0));
        dest.writeByte((byte) (HasChild ? 1 : 0));
        dest.writeByte((byte) (Enabled ? 1 : 0));
        dest.writeInt(Pv);
        dest.writeInt(Amount);
        dest.writeInt(Praise);

    }

    /**
     * These thirty Object fields are not written by writeToParcel, so they do not survive a Parcel
     * round trip.
     */
    private Object Banner;
    private Object Banner1;
    private Object Cache1;
    private Object Cache2;
    private Object Cache3;
    private Object Cache4;
    private Object Cache5;
    private Object CreateTime;
    private Object Descn;
    private Object English;
    private Object Filedown;
    private Object Identification;
    private Object Indexpic;
    private Object Indexpic1;
    private Object Indexpic2;
    private Object Keywords;
    private Object Notes;
    private Object PageTitle;
    private Object ParamType;
    private Object Pic;
    private Object Pubdate;
    private Object RawUrl;
    private Object SubRawUrl;
    private Object SubUrlRoute;
    private Object Thumb;
    private Object Url;
    private Object UrlAlias;
    private Object UrlRoute;
    private Object Video;
    private Object Xpath;
    /**
     * These thirteen fields, and only these, travel through the Parcel, and their write and read
     * order is fixed by writeToParcel and the constructor.
     */
    private String Pkid;
    private int GroupId;
    private String Title;
    private int FatherId;
    private int ILevel;
    private int MaxLevel;
    private int ISort;
    private boolean IsOpen;
    private boolean HasChild;
    private boolean Enabled;
    private int Pv;
    private int Amount;
    private int Praise;



}
