/*
 * Carries the details of one rank change: whether an upgrade happened, a flag value, the rank
 * names and ids before and after, and the scores before and after. It has only default values
 * until its setters run: 0 for the ints, false for upgrade and null for the names.
 */
package com.callenix.peiwan.mvp.order.bean;

import com.callenix.peiwan.base.BaseBean;

public class UpGradeInfoBean extends BaseBean {

    /**
     * upgrade : true
     * update_flag : 3
     * before_noble : 林间小兵
     * after_noble : 骑士
     * before_noble_id : 1
     * after_noble_id : 2
     * before_score : 0
     * after_score : 48
     */

    private int before;
    private int after;
    private int update_flag;
    private boolean upgrade;
    private String before_noble;
    private String after_noble;
    private int before_noble_id;
    private int after_noble_id;
    private int before_score;
    private int after_score;

    public int getBefore() {
        return before;
    }

    public void setBefore(int before) {
        this.before = before;
    }

    public int getAfter() {
        return after;
    }

    public void setAfter(int after) {
        this.after = after;
    }

    public int getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(int update_flag) {
        this.update_flag = update_flag;
    }

    /**
     * This getter uses the "is" prefix, the JavaBeans naming form for a boolean property.
     */
    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getBefore_noble() {
        return before_noble;
    }

    public void setBefore_noble(String before_noble) {
        this.before_noble = before_noble;
    }

    public String getAfter_noble() {
        return after_noble;
    }

    public void setAfter_noble(String after_noble) {
        this.after_noble = after_noble;
    }

    public int getBefore_noble_id() {
        return before_noble_id;
    }

    public void setBefore_noble_id(int before_noble_id) {
        this.before_noble_id = before_noble_id;
    }

    public int getAfter_noble_id() {
        return after_noble_id;
    }

    public void setAfter_noble_id(int after_noble_id) {
        this.after_noble_id = after_noble_id;
    }

    public int getBefore_score() {
        return before_score;
    }

    public void setBefore_score(int before_score) {
        this.before_score = before_score;
    }

    public int getAfter_score() {
        return after_score;
    }

    public void setAfter_score(int after_score) {
        this.after_score = after_score;
    }

    /**
     * Lists upgrade, update_flag, both names, both ids and both scores, leaving out before and
     * after. Names are quoted, so a null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "UpGradeInfoBean{" +
                "upgrade=" + upgrade +
                ", update_flag=" + update_flag +
                ", before_noble='" + before_noble + '\'' +
                ", after_noble='" + after_noble + '\'' +
                ", before_noble_id=" + before_noble_id +
                ", after_noble_id=" + after_noble_id +
                ", before_score=" + before_score +
                ", after_score=" + after_score +
                '}';
    }
}
