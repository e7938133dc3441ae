/*
 * Holds an upgrade result made of a nested UpGradeInfoBean and an image path, both read and
 * written only through plain getters and setters. It does no parsing of its own, so both stay null
 * until set.
 */
package com.callenix.peiwan.mvp.order.bean;

import com.callenix.peiwan.base.BaseBean;

public class UpGradeBean extends BaseBean {

    /**
     * upgrade_info : {"upgrade":true,"update_flag":3,"before_noble":"林间小兵","after_noble":"骑士",
     * "before_noble_id":1,"after_noble_id":2,"before_score":0,"after_score":48}
     * img_url : /Uploads/img_url/f808e55f67c06845ace52e0bb623f5b8.png
     */

    private UpGradeInfoBean upgrade_info;
    private String img_url;

    public UpGradeInfoBean getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(UpGradeInfoBean upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }


}
