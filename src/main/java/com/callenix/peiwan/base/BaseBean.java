/*
 * Serializable root for data beans; its dimen() reads pixel sizes from the application's
 * resources, so a bean needs no Context of its own.
 */
package com.callenix.peiwan.base;

import androidx.annotation.DimenRes;

import com.callenix.baselibrary.util.Utils;

import java.io.Serializable;

/**
 * Bean基类
 */
public class BaseBean implements Serializable {

    protected int dimen(@DimenRes int dimen) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimen);
    }
}
