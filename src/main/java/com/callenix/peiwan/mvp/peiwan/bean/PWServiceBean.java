/*
 * Read-only detail of one service; its nested profile and sponsor reuse PWHomeInfoBean's
 * PwInfoBean and SponsorBean, so the same getters read them here. Only getters exist, so nothing
 * in this type changes after loading.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * One companion service in detail: game, level (attribute), price per unit, voice clip
 * (media_name, media_path), discounts, plus the companion's profile and sponsor.
 */
public class PWServiceBean extends BaseBean {
    private String name;
    private String intro;
    private String thumb_path;
    private String attribute;
    /**
     * price, order_num and the discount values are strings; computing a discounted total needs
     * them parsed first, e.g. price "10" with discount "9" gives 10 × 9 / 10 = 9 per unit.
     */
    private String price;
    private String unit;
    private String order_num;
    private String media_name;
    private String media_path;
    /**
     * Exposed as getCompensation; false when absent.
     */
    private boolean compensation;
    /**
     * Null when absent, so callers must check before iterating.
     */
    private List<DiscountBean> discount;
    private PWHomeInfoBean.PwInfoBean pw_info;
    /**
     * Null when absent from the data.
     */
    private PWHomeInfoBean.SponsorBean sponsor;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getMedia_name() {
        return media_name;
    }

    public String getMedia_path() {
        return media_path;
    }

    public boolean getCompensation() {
        return compensation;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public PWHomeInfoBean.PwInfoBean getPw_info() {
        return pw_info;
    }

    public PWHomeInfoBean.SponsorBean getSponsor() {
        return sponsor;
    }

    /**
     * A discount (e.g. 9 for 90%) from a number of hours on.
     */
    public static class DiscountBean extends BaseBean {
        private String discount;
        private String hour;

        public String getDiscount() {
            return discount;
        }

        public String getHour() {
            return hour;
        }
    }
}
