/*
 * Declares the one teardown callback, onDestroy, that each presenter implementation must provide.
 */
package com.callenix.baselibrary.base.ibase;

/**
 * ================================================
 * 方法描述：baseprensenter
 * ================================================
 */

public interface IBasePresenter {
    void onDestroy();
}
