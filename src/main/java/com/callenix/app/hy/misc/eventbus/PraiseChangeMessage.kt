package com.callenix.app.hy.misc.eventbus

/**
 * 点赞取消点赞
 */

data class PraiseChangeMessage(val dynamicId: String?, val isPraise: Boolean)
