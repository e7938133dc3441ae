/*
 * Implements IReporter by logging each call through LOG and then passing it to the Umeng
 * MobclickAgent SDK. Events and errors use the context given at construction, while page calls
 * pass only the name.
 */
package com.callenix.app.libbase.report

import android.content.Context
import com.callenix.app.libcommon.utils.LOG
import com.umeng.analytics.MobclickAgent

/**
 * 友盟数据收集函数
 */
class UMReporter(
        private val context: Context
) : IReporter {

    companion object {
        private const val TAG = "UMReporter"
    }

    /**
     * 事件收集-正常
     */
    override fun onEvent(eventID: String) {
        LOG.d(TAG, "onEvent: eventID=$eventID")
        MobclickAgent.onEvent(context, eventID)
    }

    /**
     * 事件收集-带参数
     */
    override fun onEvent(eventID: String, map: Map<String, Any?>?) {
        LOG.d(TAG, "onEvent: eventID=$eventID ,map=$map")
        // Generic types are erased at runtime, so this safe cast only checks that the value is a
        // Map. A non-null map is passed on with its values unchanged, and null stays null.
        MobclickAgent.onEventObject(context, eventID, map as? Map<String, String>)
    }

    /**
     * 手动上报异常
     * @param error 异常信息
     */
    override fun reportError(error: String) {
        LOG.d(TAG, "reportError: error=$error")
        MobclickAgent.reportError(context, error)
    }

    /**
     * 手动上报异常
     * @param throwable 异常实例
     */
    override fun reportError(throwable: Throwable) {
        LOG.d(TAG, "reportError: throwable=$throwable")
        MobclickAgent.reportError(context, throwable)
    }

    /**
     * 页面统计-页面结束
     */
    override fun onPageEnd(name: String) {
        LOG.d(TAG, "onPageEnd() name = $name")
        MobclickAgent.onPageEnd(name)
    }

    /**
     * 页面统计-页面开始
     * name 为所指定页面的自定义名称
     */
    override fun onPageStart(name: String) {
        LOG.d(TAG, "onPageStart() name = $name")
        // MobclickAgent page calls take no context, only the page name, which onPageEnd must
        // repeat to close the same page.
        MobclickAgent.onPageStart(name)
    }

}
