/*
 * Adds a read-only scoring value, kept as text, to the shared paged-list model.
 */
package com.callenix.peiwan.net.model;

import com.callenix.baselibrary.retrofit.model.ArrayPageBean;

/**
 * 评论分页列表，另带评分。
 */
public class ArrayPageCommentsBean<T> extends ArrayPageBean<T> {
    private String scoring;

    public String getScoring() {
        return scoring;
    }
}
