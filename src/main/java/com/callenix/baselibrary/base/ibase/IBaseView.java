/*
 * Declares the loading and toast callbacks that a view exposes. Only showErrorToast has a default
 * body, which passes the message to ToastUtil with the application context that Utils.getApp()
 * returns.
 */
package com.callenix.baselibrary.base.ibase;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.util.Utils;

/**
 * ================================================
 * 方法描述：base的activity和fragment的interface
 * ================================================
 */

public interface IBaseView {
    void showLoading(String msg);

    void showLoading();

    void msgToast(String msg);

    default void showErrorToast(String msg) {
        ToastUtil.showErrorToast(Utils.getApp(), msg);
    }

    void hideLoading();
}
