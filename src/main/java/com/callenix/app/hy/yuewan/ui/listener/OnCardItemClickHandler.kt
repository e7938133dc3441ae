/*
 * Callback contract for the left, right and avatar click targets of a card.
 */
package com.callenix.app.hy.yuewan.ui.listener

interface OnCardItemClickHandler {
    /**
     * 左边按钮被点击
     */
    fun onLeftBtnClick()

    /**
     * 右边按钮被点击
     */
    fun onRightBtnClick()

    /**
     * 头像按钮被点击
     */
    fun onAvatarBtnClick()
}
