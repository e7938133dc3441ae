/*
 * Gift payload whose constructor takes child_action and all_money from the caller along with the
 * room, gift and sender fields. It sets ten string fields. is_free, doubleHitNumber, hotScore and
 * giftHotScore stay zero until a caller assigns them, and no field has a preset default.
 */
package com.callenix.peiwan.socket.requestbean;

public class SendGiftSuccessBack extends BaseRequestBean {

    public String child_action;

    public String room_id;
    public String gift_name;         //礼物名称
    public String gift_path;
    public String user_nickname;
    public String play_pic_path;
    public String gift_numbers;
    public String all_money;        //氧气总额
    public String pw_uid;
    public String g_alias;
    public int is_free; //是否是免费用户
    public int doubleHitNumber;     //总共礼物连击次数
    public int hotScore;            //增加的热度
    public int giftHotScore;//增加主播热度

    public SendGiftSuccessBack(String room_id, String child_action, String gift_name, String gift_path, String user_nickname, String play_pic_path, String gift_numbers, String all_money, String pw_uid, String g_alias) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.gift_name = gift_name;
        this.gift_path = gift_path;
        this.user_nickname = user_nickname;
        this.play_pic_path = play_pic_path;
        this.gift_numbers = gift_numbers;
        this.all_money = all_money;
        this.pw_uid = pw_uid;
        this.g_alias = g_alias;
    }
}
