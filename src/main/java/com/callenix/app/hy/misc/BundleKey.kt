/*
 * String keys for Bundle values; the private constructor leaves only the companion constants
 * usable.
 */
package com.callenix.app.hy.misc

class BundleKey private constructor() {
    companion object {
        const val INDEX = "index"
        const val INDEX_ID = "index_id"
    }
}
