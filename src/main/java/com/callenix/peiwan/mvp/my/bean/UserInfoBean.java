/*
 * Carries a user's profile and account summary: identity, avatar, online and order-taking
 * switches, balance and diamonds, real-name state, social counts and union flags. The three
 * constants name the values realname_status can hold. Every field is private behind a plain getter
 * and setter with no checks or conversions.
 */
package com.callenix.peiwan.mvp.my.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * <p>功能表述 个人信息</p>
 */

public class UserInfoBean extends BaseBean {
    /**
     * 实名状态 未认证
     */
    public static final transient int REAL_NAME_UNAUTHORIZED = 0;
    /**
     * 实名状态 认证完成
     */
    public static final transient int REAL_NAME_AUTHORIZED = 1 ;
    /**
     * 实名状态 认证中
     */
    public static final transient int REAL_NAME_AUTHORIZING = 2 ;

    /**
     * login_status : 1
     * pw_status : 0
     * money : 12808.10
     * diamond : 40
     * appleis : 0
     * costume_id : 1
     * count_time : 2小时52分刚才
     * today_order : 2
     * today_appraise : 0
     * yesterday_visit : 0
     * today_mic : 0
     * auth_type : 0  实名类型(1 身份证 2 香港身份 3 港澳通行证 4 台湾通行证 5 护照)
     * realname_status : 0 实名状态(0 未认证 1 已通过 2 认证中)

     * jd_count : 0
     *  "xd_count": 11, // 本月厅主榜单光环,前 2 - 6 名有,0 表示没有上榜
     * "fans_num": 100,
     *   "follows_num": 1000,
     *  "look_num": 30,
     */

    private String nickname;
    /**
     * uid is an int here, whereas LoginBean keeps its user ids as strings.
     */
    private int uid;
    private String avatar;
    //1表示在线，0表示线下
    private int login_status;
    //接单开关0暂停接单  1接单
    private int pw_status;
    /**
     * money is a double, so a sample such as 12808.10 is stored as a binary floating-point value
     * and may not round-trip exactly.
     */
    private double money;
    private int diamond;
    /**
     * appleis is kept as text although the sample shows a number.
     */
    private String appleis;
    private String mobile;
    //1已通过认证
    private int realname_status;
    private String avatar_frame;
    //优惠券
    private int coupons;
    //粉丝
    private int fans_num;
    //关注
    private int follows_num;
    //云圈切换查看
    private int look_num;
    //1是0 否,多云会支持
    private int union_show;
    //0 未，1 成功，2正在申请
    private int union_status;
    //1表示关闭 0表示开启
    private int vip_uid;

    /**
     * Both counts default to 0, the same value the notes above use for not ranked, so an unset
     * field cannot be told from a real 0.
     */
    private int xd_count;
    private int jd_count;

    /**
     * Returns whatever int was stored; the 0, 1 and 2 meanings are only noted on the field and are
     * not enforced.
     */
    public int getUnion_status() {
        return union_status;
    }

    public void setUnion_status(int union_status) {
        this.union_status = union_status;
    }

    public int getUnion_show() {
        return union_show;
    }

    public void setUnion_show(int union_show) {
        this.union_show = union_show;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    /**
     * Returns the order-taking switch as stored, with no mapping to a boolean.
     */
    public int getPw_status() {
        return pw_status;
    }

    public void setPw_status(int pw_status) {
        this.pw_status = pw_status;
    }

    /**
     * Returns the balance as a raw double, without rounding to two decimals.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Compare this result with REAL_NAME_UNAUTHORIZED, REAL_NAME_AUTHORIZED and
     * REAL_NAME_AUTHORIZING (0, 1 and 2) rather than with literal numbers.
     */
    public int getRealname_status() {
        return realname_status;
    }

    /**
     * Accepts any int; nothing limits it to the three REAL_NAME values.
     */
    public void setRealname_status(int realname_status) {
        this.realname_status = realname_status;
    }

    /**
     * vip_uid here is an int switch, while LoginBean holds a field of the same name as a string.
     */
    public int getVip_uid() {
        return vip_uid;
    }

    public void setVip_uid(int vip_uid) {
        this.vip_uid = vip_uid;
    }

    public String getAppleis() {
        return appleis;
    }

    public void setAppleis(String appleis) {
        this.appleis = appleis;
    }

    /**
     * Returns the frame value as stored, which is null until set.
     */
    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFollows_num() {
        return follows_num;
    }

    public void setFollows_num(int follows_num) {
        this.follows_num = follows_num;
    }

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public int getXd_count() {
        return xd_count;
    }

    public void setXd_count(int xd_count) {
        this.xd_count = xd_count;
    }

    public int getJd_count() {
        return jd_count;
    }

    public void setJd_count(int jd_count) {
        this.jd_count = jd_count;
    }

}
