package com.callenix.app.hy.misc.eventbus

/**
 * 云播放结束
 */

data class CloudPlayOverMessage(val isError: Boolean)
