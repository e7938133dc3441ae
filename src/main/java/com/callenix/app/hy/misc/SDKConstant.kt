/*
 * Holds SDK key strings; the private constructor leaves only the companion constants usable.
 */
package com.callenix.app.hy.misc

class SDKConstant private constructor() {
    companion object {
        const val UMENG = "YOUR_UMENG_APP_KEY"

        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val  WX_SECRET = "YOUR_WX_SECRET"
    }
}
