/*
 * Pushes events from native code into a loaded web page by evaluating global JavaScript functions
 * on a given WebView. The private constructor leaves only the companion's helpers usable.
 */
package com.callenix.app.hy.common.h5

import android.webkit.ValueCallback
import android.webkit.WebView
import org.json.JSONObject

class HYJSCallInterface private constructor() {
    companion object {
        const val TAG = "HYJSCallInterface"

        fun sendComment(webView: WebView, content: String, callback: ValueCallback<String>?) {
            // content is passed as an escaped JS string literal
            webView.evaluateJavascript("javascript:postComment(${JSONObject.quote(content)})", callback)
        }

        fun sendDetailComment(webView: WebView, content: String, callback: ValueCallback<String>?) {
            webView.evaluateJavascript("javascript:detailComment(${JSONObject.quote(content)})", callback)
        }

        fun sendComment(webView: WebView, content: String, commentID: Int, callback: ValueCallback<String>?) {
            // Builds an object literal such as {id:7,content:"hi"}, where the Int id needs no
            // quoting and the content is escaped by JSONObject.quote.
            webView.evaluateJavascript("javascript:onReplyComment({id:$commentID,content:${JSONObject.quote(content)}})", callback)
        }

        fun refreshRentOrder(webView: WebView) {
            // No callback is given, so the function's return value is discarded.
            webView.evaluateJavascript("javascript:onRentOrderUpdated()", null)
        }

        fun refreshPeiwanOrder(webView: WebView) {
            webView.evaluateJavascript("javascript:onPeiwanOrderUpdated()", null)
        }

        /**
         * 刷新h5的token
         */
        fun updateToken(webView: WebView, newToken: String?) {
            // A null token is inserted as the text null, so the page receives the string 'null'.
            webView.evaluateJavascript("javascript:updateToken('$newToken')", null)
        }
    }
}
