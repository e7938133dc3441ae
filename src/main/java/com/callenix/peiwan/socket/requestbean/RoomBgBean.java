/*
 * Payload for changing a room's background image. Room id, child_action, changeRoomInfoType and
 * roombgImg are private and reached through getters and setters. The constructor stores all four
 * exactly as passed, so the caller must supply the child_action and type strings, and nothing here
 * checks them. Gson reads fields directly, so the JSON keys are the field names, not the accessor
 * names.
 */
package com.callenix.peiwan.socket.requestbean;

public class RoomBgBean extends BaseRequestBean {


    /**
     * {"room_id":"5aa02fa12beb1d250a78eaeb","child_action":"changeRoomInfo",
     * "changeRoomInfoType":"roombg","roombgImg":"http://img1.imgtn.bdimg.com/it/
     * u=1952503583,2021141093&fm=27&gp=0.jpg"}
     */
    private String room_id;
    private String child_action;
    private String changeRoomInfoType;
    private String roombgImg;

    public RoomBgBean(String room_id, String child_action, String changeRoomInfoType, String roombgImg) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.changeRoomInfoType = changeRoomInfoType;
        this.roombgImg = roombgImg;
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

    public String getRoombgImg() {
        return roombgImg;
    }

    public void setRoombgImg(String roombgImg) {
        this.roombgImg = roombgImg;
    }
}
