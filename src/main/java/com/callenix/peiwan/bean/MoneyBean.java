/*
 * Holds the wallet values the server returns: the diamond count as an int, the balance as the
 * server's own text, and the ratio used to add the red packet fee.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The diamond balance, and the red packet fee ratio (e.g. 0.05 adds 5%).
 */
public class MoneyBean extends BaseBean {
    private int diamond;
    private double red_envelope_ratio;
    private String money;

    /** The balance in yuan, as the server writes it. */
    public String getMoney() {
        return money;
    }

    public int getDiamond() {
        return diamond;
    }

    public double getRed_envelope_ratio() {
        return red_envelope_ratio;
    }
}
