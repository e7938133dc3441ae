/*
 * Gson-mapped description of one gift: id, name, alias, price, icon numbers and icon paths, sort
 * order, status, a start and end time, level and noble requirements, type, two rate strings, an
 * activity flag and a num count. Each @SerializedName ties a camelCase field to its snake_case
 * JSON key, so a field can be renamed in Java without changing the JSON it reads. Every method is
 * a plain getter or setter with no checks or conversions. GiftListBean.GiftEntity carries the same
 * fields plus more, but the two are distinct types and do not convert into each other.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class GiftEntity extends BaseBean {

    /**
     * Kept as the received text; nothing here parses it as a number. The same holds for rate
     * further down.
     */
    @SerializedName("company_rate")
    private String companyRate;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("g_alias")
    private String gAlias;
    @SerializedName("price")
    private int price;
    /**
     * icon and iconBig are ints, while iconPath and iconBigPath hold strings. A JSON value for
     * icon or icon_big that cannot be read as a number makes Gson fail the whole parse.
     */
    @SerializedName("icon")
    private int icon;
    @SerializedName("icon_big")
    private int iconBig;
    @SerializedName("explain")
    private String explain;
    @SerializedName("sort")
    private int sort;
    @SerializedName("status")
    private int status;
    /**
     * Typed as Object, so Gson fills it according to the JSON value's shape: a String, a Double
     * for any number, a map for an object, a list for an array, or null.
     */
    @SerializedName("create_time")
    private Object createTime;
    /**
     * startTime and endTime hold whatever integers the JSON supplies; this class neither converts
     * nor compares them.
     */
    @SerializedName("start_time")
    private int startTime;
    @SerializedName("end_time")
    private int endTime;
    @SerializedName("enable_level")
    private int enableLevel;
    @SerializedName("enable_noble_id")
    private int enableNobleId;
    /**
     * Stored as given. In GiftListBean.GiftEntity the value 2 marks a privilege gift, but this
     * class has no such check.
     */
    @SerializedName("g_type")
    private int gType;
    @SerializedName("rate")
    private String rate;
    @SerializedName("icon_path")
    private String iconPath;
    @SerializedName("icon_big_path")
    private String iconBigPath;
    @SerializedName("icon_name")
    private String iconName;
    @SerializedName("is_activity")
    private int isActivity;


    /**
     * Count attached to the gift entry. Nothing bounds it, so zero or negative values pass through
     * unchanged.
     */
    @SerializedName("num")
    private int num;

    public String getCompanyRate() {
        return companyRate;
    }

    public void setCompanyRate(String companyRate) {
        this.companyRate = companyRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores into gAlias; the parameter keeps the spelling of the JSON key.
     */
    public void setGAlias(String g_alias) {
        this.gAlias = g_alias;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconBig(int iconBig) {
        this.iconBig = iconBig;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts any object, so a value set here need not have one of the shapes Gson would produce
     * from JSON.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEnableLevel(int enableLevel) {
        this.enableLevel = enableLevel;
    }

    public void setEnableNobleId(int enableNobleId) {
        this.enableNobleId = enableNobleId;
    }

    public void setGType(int gType) {
        this.gType = gType;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIconBigPath(String iconBigPath) {
        this.iconBigPath = iconBigPath;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGAlias() {
        return gAlias;
    }

    public int getPrice() {
        return price;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconBig() {
        return iconBig;
    }

    public String getExplain() {
        return explain;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getEnableLevel() {
        return enableLevel;
    }

    public int getEnableNobleId() {
        return enableNobleId;
    }

    public int getGType() {
        return gType;
    }

    public String getRate() {
        return rate;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIconBigPath() {
        return iconBigPath;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
