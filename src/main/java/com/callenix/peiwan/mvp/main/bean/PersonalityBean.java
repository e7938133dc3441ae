/*
 * Groups three nested objects for a user's best friend, best room and room ids. Each getter
 * returns the stored reference, which is null until its setter runs.
 */
package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

public class PersonalityBean extends BaseBean {

    /**
     * best_room : {"room_name":"弹幕修改测试","room_id":59}
     */

    private BestFriendBean best_friend;

    public PersonalityRoomIdBean getRoom_id() {
        return room_id;
    }

    public void setRoom_id(PersonalityRoomIdBean room_id) {
        this.room_id = room_id;
    }

    /**
     * Holds the hot and send-order room ids together as one nested object.
     */
    private PersonalityRoomIdBean room_id;
    private BestRoomBean best_room;


    public BestFriendBean getBest_friend() {
        return best_friend;
    }

    public void setBest_friend(BestFriendBean best_friend) {
        this.best_friend = best_friend;
    }

    public BestRoomBean getBest_room() {
        return best_room;
    }

    public void setBest_room(BestRoomBean best_room) {
        this.best_room = best_room;
    }

}
