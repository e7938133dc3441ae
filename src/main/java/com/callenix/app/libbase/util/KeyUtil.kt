/*
 * Builds object keys for uploads that don't collide between calls.
 */
package com.callenix.app.libbase.util

import java.util.UUID

object KeyUtil {

    /** A unique upload key: module/user/yyyyMMdd/uuid plus the file's extension. */
    @JvmStatic
    fun generateQiNiuKey(module: String, user: String, uri: String): String {
        // Takes the extension from the last path segment only: .../photo.jpg gives jpg, and a last
        // segment without a dot gives no extension.
        val ext = uri.substringAfterLast('/').substringAfterLast('.', "")
        // Locale.US keeps the digits ASCII under any device locale; the day is taken in the
        // device's time zone.
        val day = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())
        val name = UUID.randomUUID().toString().replace("-", "")
        return "$module/$user/$day/$name" + if (ext.isEmpty()) "" else ".$ext"
    }
}
