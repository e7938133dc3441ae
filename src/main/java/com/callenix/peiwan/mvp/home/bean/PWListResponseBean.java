/*
 * Holds one list page reply: companions in data, filters in attribute; either is null when absent,
 * as nothing here sets a default.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * A page of companions with the attribute filters for the list.
 */
public class PWListResponseBean extends BaseBean {
    private List<PWListBean> data;
    private List<AttributeBean> attribute;

    public List<PWListBean> getData() {
        return data;
    }

    public List<AttributeBean> getAttribute() {
        return attribute;
    }
}
