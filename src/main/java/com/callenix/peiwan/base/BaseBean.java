package com.callenix.peiwan.base;

import androidx.annotation.DimenRes;

import com.callenix.peiwan.IApp;

import java.io.Serializable;

/**
 * Bean基类
 */
public class BaseBean implements Serializable {

    protected int dimen(@DimenRes int dimen) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(dimen);
    }
}
