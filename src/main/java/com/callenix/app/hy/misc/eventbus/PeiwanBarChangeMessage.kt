package com.callenix.app.hy.misc.eventbus

/**
 * 陪玩 bar状态改变
 */
data class PeiwanBarChangeMessage(val isCollapsed: Boolean)
