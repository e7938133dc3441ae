/*
 * Pairs a media URL with a numeric type; IMAGE and VIDEO name two codes.
 */
package com.callenix.app.hy.yuewan.model.vo

data class PhotoData(var media_type: Int?, var media_url: String?) {
    companion object {
        const val IMAGE = 1
        const val VIDEO = 2
    }
}
