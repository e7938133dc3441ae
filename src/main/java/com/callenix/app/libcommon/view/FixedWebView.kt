/*
 * Wraps WebView so that, on API 21 and 22 only, the superclass receives a context built from the
 * given one with an empty Configuration.
 */
package com.callenix.app.libcommon.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that can be built inside AppCompat on Android 5.x, where the AppCompat context's
 * configuration makes the system WebView crash; it is given the application's context there.
 */
open class FixedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(fixContext(context), attrs, defStyleAttr) {
    companion object {
        /**
         * Lives in the companion because it runs in the superclass constructor call, before any
         * instance exists.
         */
        private fun fixContext(context: Context): Context =
            if (android.os.Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
