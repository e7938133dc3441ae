/*
 * Payload carrying a room id and a step string, both sent as given.
 */
package com.callenix.peiwan.socket.requestbean;

public class FightStepBean extends BaseRequestBean {

    public String room_id;
    public String step;


    public FightStepBean(String room_id, String step) {
        this.room_id = room_id;
        this.step = step;
    }


}
