/*
 * Carries one personality item as private fields behind paired getters and setters, with no logic
 * beyond storage and a debug string. No setter checks its value, so nulls and any int are stored
 * as given. Until set, string fields read null and int fields read 0.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

public class PersonalityListBean extends BaseBean {

    private String title;

    private String alias;

    private String prop_type;

    private String level_id;

    private String noble_id;

    private String noble_name;

    private String path;

    private String update_time;

    /**
     * Kept as an int, so a status that was never set reads 0 rather than null, and cannot be told
     * apart from an explicit 0.
     */
    private int use_status;

    private String explain;

    private String valid_time;

    /**
     * Same int default as use_status: an item whose have was never set reads 0.
     */
    private int have;
    /**
     * The explicit 0 equals the int default, so dropping it would change nothing; inside this
     * class it changes only through setIsselect.
     */
    private int isselect = 0;//是否选中

    /**
     * prop_tag and right_tag have accessors like the other fields but are left out of toString.
     */
    private String prop_tag;

    private String right_tag;


    public String getProp_tag() {
        return prop_tag;
    }

    public void setProp_tag(String prop_tag) {
        this.prop_tag = prop_tag;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }


    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getProp_type() {
        return prop_type;
    }

    public void setProp_type(String prop_type) {
        this.prop_type = prop_type;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(String noble_id) {
        this.noble_id = noble_id;
    }

    public String getNoble_name() {
        return noble_name;
    }

    public void setNoble_name(String noble_name) {
        this.noble_name = noble_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    /**
     * Builds a one-line dump of twelve fields, quoting each string and printing null for unset
     * ones; isselect, prop_tag and right_tag are not included, so log output won't show them.
     */
    @Override
    public String toString() {
        return "PersonalityListBean{" +
                "title='" + title + '\'' +
                ", alias='" + alias + '\'' +
                ", prop_type='" + prop_type + '\'' +
                ", level_id='" + level_id + '\'' +
                ", noble_id='" + noble_id + '\'' +
                ", noble_name='" + noble_name + '\'' +
                ", path='" + path + '\'' +
                ", update_time='" + update_time + '\'' +
                ", use_status=" + use_status +
                ", explain='" + explain + '\'' +
                ", valid_time='" + valid_time + '\'' +
                ", have=" + have +
                '}';
    }
}
