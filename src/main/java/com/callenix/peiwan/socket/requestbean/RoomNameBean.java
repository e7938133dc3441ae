/*
 * Payload for changing a room's name. Room id, child_action, changeRoomInfoType and roomName are
 * private and reached through getters and setters. The constructor stores all four exactly as
 * given, leaving the caller to pick the child_action and type strings. Gson emits the fields under
 * these names.
 */
package com.callenix.peiwan.socket.requestbean;

public class RoomNameBean extends BaseRequestBean {

    private String room_id;
    private String child_action;
    private String changeRoomInfoType;
    private String roomName;

    public RoomNameBean(String room_id, String child_action, String changeRoomInfoType, String roomName) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.changeRoomInfoType = changeRoomInfoType;
        this.roomName = roomName;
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomNotice) {
        this.roomName = roomNotice;
    }
}
