package com.callenix.app.hy.misc.eventbus

/**
 * 登录状态变化
 */
data class LoginStatusMessage(val isLogin: Boolean)
