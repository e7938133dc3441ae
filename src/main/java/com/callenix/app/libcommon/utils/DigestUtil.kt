/*
 * Turns bytes into hex text: the bytes 1 and -1 give 01ff.
 */
package com.callenix.app.libcommon.utils

object DigestUtil {

    /** Lower-case hex, two digits a byte. */
    @JvmStatic
    fun byteToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
