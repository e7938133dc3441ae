/*
 * Describes one item of the list that SweetHeartMBKView receives in getGiftSuccess: its id, name,
 * g_alias, path, bean_num with its bean_type, and stock. It also carries selectStatus, the only
 * field given an explicit starting value.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class SweetMbkGiftListBean extends BaseBean {
    /**
     * setStock stores any int as given, including negative values, because no bound is checked.
     */
    private int id, bean_num, stock;
    private String path, bean_type, name, g_alias;
    /**
     * Starts at 0, which an int field would hold anyway, and setSelectStatus accepts any value
     * without checking it.
     */
    private int selectStatus = 0;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBean_type() {
        return bean_type;
    }

    public void setBean_type(String bean_type) {
        this.bean_type = bean_type;
    }

    public int getBean_num() {
        return bean_num;
    }

    public void setBean_num(int bean_num) {
        this.bean_num = bean_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getG_alias() {
        return g_alias;
    }

    public void setG_alias(String g_alias) {
        this.g_alias = g_alias;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


}
