/*
 * Plain holder for one gift record, with a getter and setter for each field and no constructor
 * logic. Every field keeps its Java default (0 or null) until a setter sets it. Unlike GiftBean it
 * does not read a JSONObject itself. Unlike BaseBean subclasses it is not Serializable, so it
 * cannot travel as a Serializable extra as it stands.
 */
package com.callenix.peiwan.bean;

public class Gift {
    private int id;
    private String orderid;
    private String relatedid;
    private int uid;
    /**
     * Held apart from id; setGift_id writes this field from a parameter named Gift_id.
     */
    private int gift_id;
    private int pw_uid;
    private String nickname;
    private String name;
    private int num;
    /**
     * price, num and total are separate ints, and nothing here derives total from price and num,
     * so whoever sets them must keep them consistent if callers rely on that.
     */
    private int price;
    private String icon_path;
    private int total;
    private int date;
    private int sponsor_id;
    private int status;
    private int union_uid;
    /**
     * Rates are kept as strings while the money fields are ints, so any arithmetic between them
     * needs parsing by the caller.
     */
    private String union_gift_rate;
    private int pw_money;
    private int union_money;
    private int company_money;
    private String note;
    /**
     * start_time, end_time and create_time are long, while date and exchange_time are int; a
     * millisecond time such as 1700000000000 would overflow int, so check the range before passing
     * such values to those two.
     */
    private long start_time;
    private long end_time;
    private String rate;
    private int exchange;
    private int exchange_time;
    private int source;
    private long create_time;

    public int getTotal() {
        return total;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
    public String getOrderid() {
        return orderid;
    }

    public void setRelatedid(String relatedid) {
        this.relatedid = relatedid;
    }
    public String getRelatedid() {
        return relatedid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
    public int getUid() {
        return uid;
    }

    public void setPw_uid(int pw_uid) {
        this.pw_uid = pw_uid;
    }
    public int getPw_uid() {
        return pw_uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setPrice(int price) {
        this.price = price;
    }
    public int getPrice() {
        return price;
    }

    public void setDate(int date) {
        this.date = date;
    }
    public int getDate() {
        return date;
    }

    public void setSponsor_id(int sponsor_id) {
        this.sponsor_id = sponsor_id;
    }
    public int getSponsor_id() {
        return sponsor_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setUnion_uid(int union_uid) {
        this.union_uid = union_uid;
    }
    public int getUnion_uid() {
        return union_uid;
    }

    public void setUnion_gift_rate(String union_gift_rate) {
        this.union_gift_rate = union_gift_rate;
    }
    public String getUnion_gift_rate() {
        return union_gift_rate;
    }

    public void setPw_money(int pw_money) {
        this.pw_money = pw_money;
    }
    public int getPw_money() {
        return pw_money;
    }

    public void setUnion_money(int union_money) {
        this.union_money = union_money;
    }
    public int getUnion_money() {
        return union_money;
    }

    public void setCompany_money(int company_money) {
        this.company_money = company_money;
    }
    public int getCompany_money() {
        return company_money;
    }

    public void setNote(String note) {
        this.note = note;
    }
    public String getNote() {
        return note;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
    public long getEnd_time() {
        return end_time;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
    public String getRate() {
        return rate;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }
    public int getExchange() {
        return exchange;
    }

    public void setExchange_time(int exchange_time) {
        this.exchange_time = exchange_time;
    }
    public int getExchange_time() {
        return exchange_time;
    }

    public void setSource(int source) {
        this.source = source;
    }
    public int getSource() {
        return source;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    public long getCreate_time() {
        return create_time;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }
    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }
    public String getIcon_path() {
        return icon_path;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setGift_id(int Gift_id) {
        this.gift_id = Gift_id;
    }
    public int getGift_id() {
        return gift_id;
    }
}
