/*
 * Holds one gift-sending record: sender uid, receiver pw_uid, gift id, alias, name and image path,
 * room, order id, unit price, count and hitNum. Records are built by two static parse factories.
 * One takes a GiftSuccessBean plus a SendGiftSuccess, and the other takes a GiftCallBackBean.
 * getSum weighs a record as price × number × hitNum, and compare orders two records by that
 * weight. Counts that arrive as strings go through parseInt, which falls back to a default instead
 * of throwing.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccess;

public class GiftDoubleHitBean extends BaseBean {
    /**
     * Third factor in getSum. It stays 0 unless set, and a record with hitNum 0 sums to 0.
     */
    private int hitNum;

    public int getHitNum() {
        return hitNum;
    }

    public void setHitNum(int hitNum) {
        this.hitNum = hitNum;
    }

    /**
     * Reads the same number field as getNumber. setNum and setNumber are likewise interchangeable,
     * so either pair can be used.
     */
    public int getNum() {
        return number;
    }

    public void setNum(int number) {
        this.number = number;
    }

    private int number;

    private String uid;

    private String pw_uid;

    private String gift_id;

    private String g_alias;

    private String room_id;

    private String orderid;

    private String gift_name;

    private String gift_path;

    private int price;

    /**
     * Starts at 5 for every new instance, and neither parse factory changes it, so only setSecond
     * gives another value.
     */
    private int second = 5;

    public String getPw_uid() {
        return pw_uid;
    }

    public void setPw_uid(String pw_uid) {
        this.pw_uid = pw_uid;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getG_alias() {
        return g_alias;
    }

    public void setG_alias(String g_alias) {
        this.g_alias = g_alias;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_path() {
        return gift_path;
    }

    public void setGift_path(String gift_path) {
        this.gift_path = gift_path;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Multiplies three ints. For example, price 10, number 2 and hitNum 3 give 60.
     */
    public int getSum() {
        return price * number * hitNum;
    }

    /**
     * Negative when this record's sum is smaller than other's, zero when they are equal, and
     * positive when it is larger. other must be non-null.
     */
    public int compare(GiftDoubleHitBean other) {
        return getSum() - other.getSum();
    }

    @Override
    public String toString() {
        return "GiftDoubleHitBean{" +
                "uid='" + uid + '\'' +
                ", pw_uid='" + pw_uid + '\'' +
                ", gift_id='" + gift_id + '\'' +
                ", g_alias='" + g_alias + '\'' +
                ", room_id='" + room_id + '\'' +
                ", orderid='" + orderid + '\'' +
                ", gift_name='" + gift_name + '\'' +
                ", gift_path='" + gift_path + '\'' +
                ", price=" + price +
                ", second=" + second +
                ", number=" + number +
                ", hitNum=" + hitNum +
                '}';
    }

    /**
     * Copies the order fields from bean, and the display name and image path from sendGiftSuccess.
     * hitNum is not set here, so it stays 0 and getSum returns 0 until setHitNum is called.
     * is_free also keeps its default 0.
     */
    public static GiftDoubleHitBean parse(GiftSuccessBean bean, SendGiftSuccess sendGiftSuccess) {
        GiftDoubleHitBean d = new GiftDoubleHitBean();
        // String.valueOf turns the room id into text whatever its type.
        d.room_id = String.valueOf(bean.getRoom_id());
        d.orderid = bean.getOrderid();
        d.price = bean.getPrice();
        d.uid = bean.getUid();
        d.pw_uid = bean.getPw_uid();
        d.g_alias = bean.getG_alias();
        d.number = bean.getNumber();
        d.setGift_path(sendGiftSuccess.gift_path);
        d.setGift_name(sendGiftSuccess.gift_name);
        d.orderid = bean.getOrderid();
        d.giftHotScore = bean.giftHotScore;
        return d;
    }
    /**
     * Set only by the GiftCallBackBean factory below.
     */
    public int is_free;
    public int giftHotScore;

    /**
     * Maps a callback bean, parsing its gift_numbers and combo strings with a default of 1, so an
     * unparsable count becomes 1 instead of an exception. pw_uid must hold at least one element,
     * because only the first is read; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static GiftDoubleHitBean parse(GiftCallBackBean bean) {
        GiftDoubleHitBean d = new GiftDoubleHitBean();
        d.setRoom_id(bean.room_id);
        d.setUid(bean.userid);
        d.setPw_uid(bean.pw_uid[0]);
        d.setNum(parseInt(bean.gift_numbers, 1));
        d.setPrice(bean.diamond);
        d.setGift_name(bean.gift_name);
        d.setG_alias(bean.g_alias);
        d.setGift_path(bean.gift_path);
        d.setHitNum(parseInt(bean.combo, 1));
        d.setPrice(parseInt(bean.price, 1));
        d.is_free = bean.is_free;
        d.giftHotScore = bean.giftHotScore;
        return d;
    }

    /**
     * Returns str as an int, or defaultValue when Integer.parseInt throws. That covers null,
     * empty, non-numeric and out-of-range text. For example, "5" gives 5, and "x" with default 1
     * gives 1. A stack trace is printed on each failure.
     */
    public static int parseInt(String str, int defaultValue) {
        int h = defaultValue;
        try {
            h = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }
}
