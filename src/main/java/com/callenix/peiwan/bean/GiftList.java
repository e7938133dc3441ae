/*
 * Groups three lists of Gift records; each stays null until its setter is called, and getters
 * return the stored list itself, so changes made by a caller show up here.
 */
package com.callenix.peiwan.bean;

import java.util.List;

public class GiftList {
    private List<Gift> gift;
    private List<Gift> sponsor;
    private List<Gift> guard;

    public void setGift(List<Gift> gift) {
        this.gift = gift;
    }
    public List<Gift> getGift() {
        return gift;
    }

    public void setSponsor(List<Gift> sponsor) {
        this.sponsor = sponsor;
    }
    public List<Gift> getSponsor() {
        return sponsor;
    }

    public void setGuard(List<Gift> guard) {
        this.guard = guard;
    }
    public List<Gift> getGuard() {
        return guard;
    }
}
