/*
 * Read-only holder for one appraisal: only getters exist, so its values come from the fields being
 * set directly, as deserialization does.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One customer appraisal of a companion service: who, when, the text and the star score.
 */
public class CommentsBean extends BaseBean {
    private String nickname;
    private String avatar;
    private String add_time;
    private String appraise_content;
    /**
     * An absent score reads as 0, the default of an int field.
     */
    private int scoring;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAppraise_content() {
        return appraise_content;
    }

    public int getScoring() {
        return scoring;
    }
}
