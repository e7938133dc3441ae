package com.callenix.app.libbase.report

/**
 * Each page needs onPageStart and onPageEnd called with the same name.
 */
interface IReporter {

    /**
     * page start
     *
     * @param name page
     */
    fun onPageStart(name: String)

    /**
     * page end
     *
     * @param name page
     */
    fun onPageEnd(name: String)

    /**
     * 事件
     *
     * @param eventID eventID
     */
    fun onEvent(eventID: String)

    /**
     * 上传事件
     *
     * @param eventID eventID
     * @param map properties
     */
    fun onEvent(eventID: String, map: Map<String, Any?>?)

    /**
     * 上传错误
     *
     * @param throwable error
     */
    fun reportError(throwable: Throwable)

    /**
     * Reports an error given only as a message, with no Throwable.
     */
    fun reportError(error: String)
}
