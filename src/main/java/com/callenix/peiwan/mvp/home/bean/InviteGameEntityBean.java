/*
 * Data holder for one selectable invite category entry. It holds two ids, a sort value, a display
 * name and a unit, plus a mutable seletType flag that other code can set on the entry.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

public class InviteGameEntityBean extends BaseBean {
    private int class_id;
    private int cltypeass_id;
    private int sort;
    private String class_name;
    private String unit;
    /**
     * seletType is the only field given an explicit start value, 0. The other int fields also
     * default to 0 by language rule, so a 0 id cannot be told apart from one that was never set.
     */
    private int seletType=0;

    public int getSeletType() {
        return seletType;
    }

    public void setSeletType(int seletType) {
        this.seletType = seletType;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getCltypeass_id() {
        return cltypeass_id;
    }

    public void setCltypeass_id(int cltypeass_id) {
        this.cltypeass_id = cltypeass_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
