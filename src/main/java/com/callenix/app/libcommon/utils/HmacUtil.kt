/*
 * Computes an HMAC-SHA256 over bytes, with a string form that encodes text and key as UTF-8 and
 * returns the 32-byte digest as 64 hex characters.
 */
package com.callenix.app.libcommon.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacUtil private constructor(){
    companion object{
        private const val HMAC_SHA256 = "HmacSHA256"

        @JvmStatic
        fun encrypt(plain: ByteArray, key: ByteArray): ByteArray {
            // An empty key makes SecretKeySpec throw; this overload lets that propagate.
            val keySpec = SecretKeySpec(key, HMAC_SHA256)
            val mac = Mac.getInstance(HMAC_SHA256)
            mac.init(keySpec)
            return mac.doFinal(plain)
        }

        @JvmStatic
        fun encrypt(plainText:String?,key:String):String? {
            if (plainText == null) {
                return null
            }
            var result:String? = null
            try {
                val plain = plainText.toByteArray()
                val key1 = key.toByteArray()
                val encrypt = encrypt(plain, key1)
                if (encrypt != null) {
                    result = DigestUtil.byteToHex(encrypt)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    }
}
