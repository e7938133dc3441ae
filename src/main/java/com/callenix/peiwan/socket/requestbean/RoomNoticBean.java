/*
 * Payload for changing a room's notice text. Room id, child_action, changeRoomInfoType and
 * roomNotice are private and reached through getters and setters. The constructor stores all four
 * exactly as passed, so the caller supplies the child_action and type strings and nothing here
 * checks them. Gson reads the fields directly, so the JSON keys are the field names.
 */
package com.callenix.peiwan.socket.requestbean;

public class RoomNoticBean extends BaseRequestBean {

    /**
     * {"room_id":"5aa02fa12beb1d250a78eaeb","child_action":
     * "changeRoomInfo","changeRoomInfoType":"notice","roomNotice":"
     * 欢迎来到聊天室发关于规范聊天室发关于规范车辆，少说废话。遵守麻将规则。"}
     */


    private String room_id;
    private String child_action;
    private String changeRoomInfoType;
    private String roomNotice;

    public RoomNoticBean(String room_id, String child_action, String changeRoomInfoType, String roomNotice) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.changeRoomInfoType = changeRoomInfoType;
        this.roomNotice = roomNotice;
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

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }
}
