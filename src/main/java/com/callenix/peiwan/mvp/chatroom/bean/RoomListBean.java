/*
 * Holds one room entry of a room list as plain fields with getters and setters and no logic of its
 * own. Several values that look numeric, such as hot_score and week_star, are kept as strings and
 * are passed through without parsing. The start and end times are stored as long, but their
 * setters accept only int.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class RoomListBean extends BaseBean {

    private String app_border_pic;
    private String room_prefix;
    private int room_id;
    private String room_name;
    private int room_type;
    private int room_number;
    private String room_img;
    private String hot_score;
    private String week_star;
    /**
     * Both times are stored as long and returned as long by their getters, but they can only be
     * assigned through int setters.
     */
    private long start_time;
    private long end_time;
    private String color;
    private String describe;
    private String tag_note;
    private String thumb;

    public String getApp_border_pic() {
        return app_border_pic;
    }

    public void setApp_border_pic(String app_border_pic) {
        this.app_border_pic = app_border_pic;
    }

    public String getRoom_prefix() {
        return room_prefix;
    }
    /**
     * These two fields are declared between the methods, yet they are ordinary instance fields
     * like those at the top of the class.
     */
    private String label;
    private String label_icon;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel_icon() {
        return label_icon;
    }

    public void setLabel_icon(String label_icon) {
        this.label_icon = label_icon;
    }

    public void setRoom_prefix(String room_prefix) {
        this.room_prefix = room_prefix;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * The int argument is widened to long on assignment, so a value outside the int range cannot
     * be set here even though the getter returns long.
     */
    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * This setter also takes an int that is widened to long, so it has the same range limit as
     * setStart_time.
     */
    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getWeek_star() {
        return week_star;
    }

    public void setWeek_star(String week_star) {
        this.week_star = week_star;
    }

    public String getHot_score() {
        return hot_score;
    }

    public void setHot_score(String hot_score) {
        this.hot_score = hot_score;
    }


    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }


    public String getTag_note() {
        return tag_note;
    }

    public void setTag_note(String tag_note) {
        this.tag_note = tag_note;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
