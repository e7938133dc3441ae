/*
 * Holds one turntable award result for a room as strings: the winner's uid and nickName, and the
 * award's type, name, price and count. It can be built from plain values or from JSON.
 */
package com.callenix.peiwan.socket.requestbean;

import org.json.JSONObject;

public class TurntableResult extends BaseRequestBean {

    /* 大转盘奖励信息
    * 请求子行为	0
        房间号	1
        用户昵称	nickName
        用户id	uid
        奖品类型	awardType
        奖品名称	awardName
        奖品金额	awardPrice
        奖品数量	awardNum*/

    public String child_action;//请求子行为    0
    public String room_id;//房间号	1
    public String nickName;//用户昵称	nickName
    public String uid;//用户id
    public String awardType;//奖品类型
    public String awardName;//	奖品名称
    public String awardPrice;//奖品金额
    public String awardNum;//	奖品数量

    /**
     * The argument order differs from the field order: awardType comes third, before uid and
     * nickName, so positional callers must follow this signature and not the field list.
     */
    public TurntableResult(String child_action, String room_id, String awardType, String uid, String nickName, String awardName, String awardPrice, String awardNum) {
        this.child_action = child_action;//请求子行为    0
        this.room_id = room_id;
        this.awardType = awardType;
        this.uid = uid;
        this.nickName = nickName;
        this.awardName = awardName;
        this.awardPrice = awardPrice;
        this.awardNum = awardNum;
    }


    /**
     * Keys are read exactly as spelled here, snake_case for the first two and camelCase for the
     * rest; optString turns any missing key into an empty string.
     */
    public TurntableResult(JSONObject jData) {
        this.child_action = jData.optString("child_action");
        this.room_id = jData.optString("room_id");//房间号	1
        this.awardType = jData.optString("awardType");
        this.uid = jData.optString("uid");
        this.nickName = jData.optString("nickName");
        this.awardName = jData.optString("awardName");
        this.awardPrice = jData.optString("awardPrice");
        this.awardNum = jData.optString("awardNum");
    }
}
