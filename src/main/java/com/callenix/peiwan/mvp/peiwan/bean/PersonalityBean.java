/*
 * Read-only group of props for one dress-up category; type holds the category key and type_name
 * its display title, and data lists PersonalityListBean entries, null when absent.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * One dress-up category ("avatar_frame", "medal", "mounts", "chat_frame", "chat", "mark",
 * "data_card"...) with its title and props.
 */
public class PersonalityBean extends BaseBean {
    private String type;
    private String type_name;
    private List<PersonalityListBean> data;

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public List<PersonalityListBean> getData() {
        return data;
    }
}
