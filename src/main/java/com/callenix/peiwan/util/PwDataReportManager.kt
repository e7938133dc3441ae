/*
 * Holds one reporting id of each kind, paired with the pw id it was stored for. A lookup with a
 * different pw id yields null. Each set replaces the old pair.
 */
package com.callenix.peiwan.util

import android.util.Pair

/**
 * 用于在数据埋点的时候处理相关的依赖 id
 *
 */
object PwDataReportManager {

    private var pwStartAdvertId:  Pair<String?, String?>? = null

    private var pwZhwRelateId: Pair<String?, String?>? = null

    fun getStartAdvertId(pwId: String?): String? {
        val id = pwStartAdvertId
        // Null equals null here, so a pair stored under a null pw id matches a null lookup.
        return id?.takeIf { it.first == pwId }?.second
    }

    fun setStartAdvertId(pwId: String?, advertId: String?) {
        pwStartAdvertId = Pair(pwId, advertId)
    }

    fun getZhwRelatedId(pwId: String?): String? {
        val id = pwZhwRelateId
        return id?.takeIf { it.first == pwId }?.second
    }

    fun setZhwRelatedId(pwId: String?, zhwOrderId: String?) {
        pwZhwRelateId = Pair(pwId, zhwOrderId)
    }

    fun clear() {
        pwStartAdvertId = null
        pwZhwRelateId = null
    }

}
