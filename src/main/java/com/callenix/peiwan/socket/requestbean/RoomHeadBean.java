/*
 * Payload for changing a room's head image. Room id, child_action, changeRoomInfoType and
 * roomHeadImg are private and reached through getters and setters. The constructor stores all four
 * as passed, so the caller chooses the child_action and type strings, and nothing here validates
 * them. Gson serializes the fields directly under these names.
 */
package com.callenix.peiwan.socket.requestbean;

public class RoomHeadBean extends BaseRequestBean {


    private String room_id;
    private String child_action;
    private String changeRoomInfoType;
    private String roomHeadImg;

    public RoomHeadBean(String room_id, String child_action, String changeRoomInfoType, String roomHeadImg) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.changeRoomInfoType = changeRoomInfoType;
        this.roomHeadImg = roomHeadImg;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getChild_action() {
        return child_action;
    }

    public void setChild_action(String child_action) {
        this.child_action = child_action;
    }

    public String getChangeRoomInfoType() {
        return changeRoomInfoType;
    }

    public void setChangeRoomInfoType(String changeRoomInfoType) {
        this.changeRoomInfoType = changeRoomInfoType;
    }

    public String getRoomHeadImg() {
        return roomHeadImg;
    }

    public void setRoomHeadImg(String roomHeadImg) {
        this.roomHeadImg = roomHeadImg;
    }
}
