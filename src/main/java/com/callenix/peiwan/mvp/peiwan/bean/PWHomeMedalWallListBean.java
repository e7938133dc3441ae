/*
 * Wraps the medal wall entries; data is null, not empty, when the list is absent.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * A page of the medal wall.
 */
public class PWHomeMedalWallListBean extends BaseBean {
    private List<PWHomeMedalWallBean> data;

    public List<PWHomeMedalWallBean> getData() {
        return data;
    }
}
