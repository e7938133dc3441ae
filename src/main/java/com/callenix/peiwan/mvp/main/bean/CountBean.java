/*
 * Carries daily statistics, each a yesterday/today pair of counts for orders, appraisals, visits,
 * mic, diamonds and service, plus today's order money and online time. Values sit in private
 * fields reached only through plain getters and setters, with no parsing or validation of their
 * own.
 */
package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

public class CountBean extends BaseBean {
    /**
     * yesterday_order : 0
     * today_order : 0
     * yesterday_appraise : 0
     * today_appraise : 0
     * yesterday_visit : 0
     * today_visit : 0
     * yesterday_mic : 0
     * today_mic : 0
     * yesterday_diamond : 0
     * yesterday_service : 0
     * today_service : 0
     * today_order_money : 0
     * today_online_time : 0小时0分刚才
     */

    private int yesterday_order;
    /**
     * Each count starts at 0 until its setter is called, and no separate flag tells an unset count
     * from a real zero.
     */
    private int today_order;
    private int yesterday_appraise;
    private int today_appraise;
    private int yesterday_visit;
    private int today_visit;
    private int yesterday_mic;
    private int today_mic;
    private int yesterday_diamond;
    private int today_diamond;
    private int yesterday_service;
    private int today_service;
    /**
     * Held as an int, so this amount carries no fractional part.
     */
    private int today_order_money;
    /**
     * Unlike the counts, online time is text: the sample above shows a formatted duration rather
     * than a number. It is null until set.
     */
    private String today_online_time;

    /**
     * Each getter returns its field as stored, with no conversion or comparison between the
     * yesterday and today values.
     */
    public int getYesterday_order() {
        return yesterday_order;
    }

    public void setYesterday_order(int yesterday_order) {
        this.yesterday_order = yesterday_order;
    }

    public int getToday_order() {
        return today_order;
    }

    public void setToday_order(int today_order) {
        this.today_order = today_order;
    }

    public int getYesterday_appraise() {
        return yesterday_appraise;
    }

    public void setYesterday_appraise(int yesterday_appraise) {
        this.yesterday_appraise = yesterday_appraise;
    }

    public int getToday_appraise() {
        return today_appraise;
    }

    public void setToday_appraise(int today_appraise) {
        this.today_appraise = today_appraise;
    }

    public int getYesterday_visit() {
        return yesterday_visit;
    }

    public void setYesterday_visit(int yesterday_visit) {
        this.yesterday_visit = yesterday_visit;
    }

    public int getToday_visit() {
        return today_visit;
    }

    public void setToday_visit(int today_visit) {
        this.today_visit = today_visit;
    }

    public int getYesterday_mic() {
        return yesterday_mic;
    }

    public void setYesterday_mic(int yesterday_mic) {
        this.yesterday_mic = yesterday_mic;
    }

    public int getToday_mic() {
        return today_mic;
    }

    public void setToday_mic(int today_mic) {
        this.today_mic = today_mic;
    }

    public int getYesterday_diamond() {
        return yesterday_diamond;
    }

    public void setYesterday_diamond(int yesterday_diamond) {
        this.yesterday_diamond = yesterday_diamond;
    }

    public int getToday_diamond() {
        return today_diamond;
    }

    public void setToday_diamond(int today_diamond) {
        this.today_diamond = today_diamond;
    }

    public int getYesterday_service() {
        return yesterday_service;
    }

    public void setYesterday_service(int yesterday_service) {
        this.yesterday_service = yesterday_service;
    }

    public int getToday_service() {
        return today_service;
    }

    public void setToday_service(int today_service) {
        this.today_service = today_service;
    }

    public int getToday_order_money() {
        return today_order_money;
    }

    public void setToday_order_money(int today_order_money) {
        this.today_order_money = today_order_money;
    }

    public String getToday_online_time() {
        return today_online_time;
    }

    /**
     * Stores the text exactly as given, including null.
     */
    public void setToday_online_time(String today_online_time) {
        this.today_online_time = today_online_time;
    }
}
