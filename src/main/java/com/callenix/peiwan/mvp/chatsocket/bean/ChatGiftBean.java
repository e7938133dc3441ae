/*
 * Filled either by Gson, which maps the key icon_path onto iconPath, or from a JSONObject by the
 * constructor below. The setters let the sender build one field by field.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Content of a private chat gift message (type 14): gift name, count and image, as JSON.
 */
public class ChatGiftBean {
    private String name;
    private String num;
    /**
     * Gson reads and writes this field under the JSON key icon_path.
     */
    @SerializedName("icon_path")
    private String iconPath;

    public ChatGiftBean() {
    }

    /**
     * Missing keys become empty strings. num stays text, as the server sends it.
     */
    public ChatGiftBean(JSONObject data) {
        this.name = data.optString("name");
        this.num = data.optString("num");
        this.iconPath = data.optString("icon_path");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
