/*
 * Gson model for a gift list response: a diamond amount, a list of nested GiftEntity items, a
 * crazy_mode flag and a LotteryTurntableDialog.LotteryConfig. The nested GiftEntity repeats the
 * standalone GiftEntity's fields and adds open, is_free, gold_bean, gift_num and score. Its two
 * derived methods report whether the gift's type is 2 and build an experience-multiple label from
 * score divided by price. Nested entries implement Serializable, so they can be written out
 * through Java serialization.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GiftListBean extends BaseBean {
    /**
     * Held as a long, although setDiamond takes an int that widens on assignment. Gson can still
     * fill values beyond the int range.
     */
    @SerializedName("diamond")
    private long diamond;
    @SerializedName("gift")
    private List<GiftEntity> gift;

    public int crazy_mode;

    /**
     * The config type is nested in LotteryTurntableDialog; this bean only holds a reference to it.
     */
    public LotteryTurntableDialog.LotteryConfig turnInfo;

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGift(List<GiftEntity> gift) {
        this.gift = gift;
    }

    public long getDiamond() {
        return diamond;
    }

    public List<GiftEntity> getGift() {
        return gift;
    }

    /**
     * Same annotated fields as the standalone GiftEntity, plus open, is_free, gold_bean, gift_num
     * and score. Being Serializable lets instances pass through Java serialization, for example in
     * a Bundle.
     */
    public static class GiftEntity implements Serializable {
        /**
         * gold_bean and gift_num are public ints without annotations, so Gson binds them by field
         * name.
         */
        public int gold_bean;
        public int gift_num;
        /** 1: a free gift (sent with sendFreeGift). */
        public int is_free;

        /**
         * 是否开放购买 1 开启  2关闭
         */
        @SerializedName("open")
        private int open;
        @SerializedName("company_rate")
        private String companyRate;

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("g_alias")
        private String gAlias;
        /**
         * Also the divisor in getExperienceMultiple. A price of 0 there yields a multiple of 0.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("icon")
        private int icon;
        @SerializedName("icon_big")
        private int iconBig;
        @SerializedName("explain")
        private String explain;
        @SerializedName("sort")
        private int sort;
        /**
         * 礼物状态 1上架 2下架
         */
        @SerializedName("status")
        private int status;
        @SerializedName("create_time")
        private Object createTime;
        @SerializedName("start_time")
        private int startTime;
        @SerializedName("end_time")
        private int endTime;
        @SerializedName("enable_level")
        private int enableLevel;
        @SerializedName("enable_noble_id")
        private int enableNobleId;
        @SerializedName("g_type")
        private int gType;
        @SerializedName("rate")
        private String rate;
        @SerializedName("icon_path")
        private String iconPath;
        @SerializedName("icon_big_path")
        private String iconBigPath;
        @SerializedName("icon_name")
        private String iconName;
        @SerializedName("is_activity")
        private int isActivity;

        @SerializedName("num")
        private int num;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getCompanyRate() {
            return companyRate;
        }

        public void setCompanyRate(String companyRate) {
            this.companyRate = companyRate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGAlias(String g_alias) {
            this.gAlias = g_alias;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setIconBig(int iconBig) {
            this.iconBig = iconBig;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setEnableLevel(int enableLevel) {
            this.enableLevel = enableLevel;
        }

        public void setEnableNobleId(int enableNobleId) {
            this.enableNobleId = enableNobleId;
        }

        public void setGType(int gType) {
            this.gType = gType;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setIconBigPath(String iconBigPath) {
            this.iconBigPath = iconBigPath;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGAlias() {
            return gAlias;
        }

        public int getPrice() {
            return price;
        }

        public int getIcon() {
            return icon;
        }

        public int getIconBig() {
            return iconBig;
        }

        public String getExplain() {
            return explain;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getEnableLevel() {
            return enableLevel;
        }

        public int getEnableNobleId() {
            return enableNobleId;
        }

        public int getGType() {
            return gType;
        }

        public String getRate() {
            return rate;
        }

        public String getIconPath() {
            return iconPath;
        }

        public String getIconBigPath() {
            return iconBigPath;
        }

        public String getIconName() {
            return iconName;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * True only for gType 2. Every other value, including the default 0, gives false.
         */
        public boolean isPrivilege() {
            return gType == 2;
        }

        /**
         * Divides score by price in float, formats the result to one decimal with half-up
         * rounding, and appends a fixed suffix. A zero price short-circuits to 0. That avoids a
         * float division giving Infinity or NaN, which the BigDecimal constructor would reject
         * with NumberFormatException. Example: score 125 and price 100 give 1.25, which rounds to
         * 1.3.
         */
        public String getExperienceMultiple() {
            float score = this.price == 0 ? 0 : this.score / this.price;
            // The float widens to double and BigDecimal keeps that exact binary value, so rounding
            // works on the stored value, not on its shortest printed form.
            BigDecimal b = new BigDecimal(score);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "倍经验";
        }

        /**
         * Declared without an annotation, so Gson binds it under the key score. When the key is
         * absent it stays 0, which makes the multiple 0.
         */
        public float score;
    }


}
