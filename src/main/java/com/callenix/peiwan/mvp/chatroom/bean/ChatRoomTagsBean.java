/*
 * Holder for a chat-room tag: its tag_id, its name, two strings named android_0 and android_1, and
 * a selection flag. Values are set only through the setters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class ChatRoomTagsBean extends BaseBean {

    private String android_0;
    private String android_1;
    /**
     * Every tag starts unselected until setSelect is called.
     */
    private boolean isSelect = false;
    private String tag_id;
    private String name;

    public String getAndroid_0() {
        return android_0;
    }

    public void setAndroid_0(String android_0) {
        this.android_0 = android_0;
    }

    public String getAndroid_1() {
        return android_1;
    }

    public void setAndroid_1(String android_1) {
        this.android_1 = android_1;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
