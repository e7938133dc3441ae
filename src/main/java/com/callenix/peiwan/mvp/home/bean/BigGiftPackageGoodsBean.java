/*
 * Data holder for a big gift package, with three separately kept lists of BigPackageGiftBean
 * entries named gift, prop and gold_bean. Each list is read or replaced as a whole through its own
 * getter and setter.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class BigGiftPackageGoodsBean extends BaseBean{
    /**
     * Each list stays null until its setter runs. Getters hand back the same list object they were
     * given, so a caller that changes it changes this bean too.
     */
    private List<BigPackageGiftBean> gift;
    private List<BigPackageGiftBean> prop;
    private List<BigPackageGiftBean> gold_bean;

    public List<BigPackageGiftBean> getGift() {
        return gift;
    }

    public void setGift(List<BigPackageGiftBean> gift) {
        this.gift = gift;
    }

    public List<BigPackageGiftBean> getProp() {
        return prop;
    }

    public void setProp(List<BigPackageGiftBean> prop) {
        this.prop = prop;
    }

    public List<BigPackageGiftBean> getGold_bean() {
        return gold_bean;
    }

    public void setGold_bean(List<BigPackageGiftBean> gold_bean) {
        this.gold_bean = gold_bean;
    }
}
