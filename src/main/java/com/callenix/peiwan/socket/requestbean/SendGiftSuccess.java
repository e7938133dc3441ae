/*
 * Outgoing gift payload whose constructor fills the room, gift and sender fields, leaving the rest
 * for callers to set on the public fields. child_action starts as "gift", combo as 1, and isCombo
 * and comboFinish as "0". show_love, donor_uid, recipient_uid, diamond and gift_alias start as
 * empty strings, and the other strings stay null until assigned. price is a string here and
 * hotScore a long.
 */
package com.callenix.peiwan.socket.requestbean;

public class SendGiftSuccess extends BaseRequestBean{

    public String child_action = "gift";
    public String room_id;
    public String gift_name;
    public String gift_path;
    public String user_nickname;
    public String play_pic_path;
    public String gift_numbers;
    public String pw_uid;
    public String g_alias;
    public String uid;
    public String nickname;
    public String show_love = "";//爱心余额
    public String donor_uid = "";
    public String recipient_uid = "";//公开求偶用户uid
    public int combo = 1;
    public String isCombo = "0";    // 0不是连击 1连击
    public String comboFinish = "0"; // 1连击停止 0没有连击停止
    public int is_free; //是否是免费用户
    public String price;
    public int giftHotScore;//增加主播热度
    public String g_type;
    public String order_id;
    public long hotScore;
    public String diamond = "";    //收入钻石
    public String gift_alias="";    //皇冠礼物服务器判断
    public String pk_id;             //PK id

    public SendGiftSuccess(String room_id, String gift_name, String gift_path, String user_nickname, String play_pic_path, String gift_numbers, String pw_uid, String g_alias) {
        this.room_id = room_id;
        this.gift_name = gift_name;
        this.gift_path = gift_path;
        this.user_nickname = user_nickname;
        this.play_pic_path = play_pic_path;
        this.gift_numbers = gift_numbers;
        this.pw_uid = pw_uid;
        this.g_alias = g_alias;
    }
}
