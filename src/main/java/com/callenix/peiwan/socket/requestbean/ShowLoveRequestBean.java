/*
 * Payload with a room id and a step string; the step value is passed through without checking.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * description：求“求偶”模式的socket请求消息
 */

public class ShowLoveRequestBean extends BaseRequestBean {

    public String room_id;
    public String step;//请求状态1开始，2结束

    public ShowLoveRequestBean(String room_id, String step) {
        this.room_id = room_id;
        this.step = step;
    }
}
