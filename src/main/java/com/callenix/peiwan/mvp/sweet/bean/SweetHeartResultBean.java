/*
 * Holds the outcome that SweetheartCatView.getResultSuccess receives: a win flag plus three bean
 * counts.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class SweetHeartResultBean extends BaseBean {
    /**
     * These fields use camelCase, unlike the snake_case names in the other sweet beans.
     */
    private int totalGoldBean,goldBean,magicBean;
    private boolean isWin; //true 为赢，false 为输

    public int getTotalGoldBean() {
        return totalGoldBean;
    }

    public void setTotalGoldBean(int totalGoldBean) {
        this.totalGoldBean = totalGoldBean;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public void setGoldBean(int goldBean) {
        this.goldBean = goldBean;
    }

    public int getMagicBean() {
        return magicBean;
    }

    public void setMagicBean(int magicBean) {
        this.magicBean = magicBean;
    }

    /**
     * The accessors follow the boolean property pattern isWin/setWin, so the bean property is
     * named win.
     */
    public boolean isWin() {
        return isWin;
    }

    public void setWin(boolean win) {
        isWin = win;
    }
}
