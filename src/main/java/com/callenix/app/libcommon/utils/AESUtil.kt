/*
 * Encrypts strings with AES-256 in GCM mode under one key generated in memory on first use, and
 * reverses the result. encrypt returns hex of the IV followed by the ciphertext and tag, while
 * decryptArray and decrypt take that same layout as raw bytes, so a caller must turn the hex back
 * into bytes first. Every failure is printed and returned as null rather than thrown.
 */
package com.callenix.app.libcommon.utils

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AESUtil  private constructor(){
    companion object {

        // Made on first use and kept for the process, so decrypt uses the key that encrypt used.
        private var key: SecretKey? = null

        @JvmStatic
        @Synchronized
        private fun getKey(): SecretKey {
            // Synchronized, so two first callers cannot each generate and store a different key.
            key?.let { return it }
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(256)
            return keyGen.generateKey().also { key = it }
        }

        @JvmStatic
        fun encrypt(plainText: String?) : String?{
            if (plainText == null) {
                return null
            }
            var cipherText: String? = null
            val key = getKey()
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // No IV is passed, so the provider picks a fresh random IV on each call; it is
                // read back through cipher.iv.
                cipher.init(Cipher.ENCRYPT_MODE, key)

                val array = plainText.toByteArray()
                // doFinal appends the 16-byte tag: 5 plaintext bytes give 12 + 5 + 16 = 33 bytes,
                // or 66 hex characters.
                val encrypt = cipher.doFinal(array)
                // Result is the hex form of the 12-byte IV followed by the cipher bytes, not Base64.
                cipherText = DigestUtil.byteToHex(cipher.iv + encrypt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return cipherText
        }


        @JvmStatic
        fun decryptArray(encrypted: ByteArray?): ByteArray? {
            if (encrypted == null) {
                return null
            }
            val key = getKey()
            var plainText: ByteArray? = null
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The first 12 bytes are taken as the IV and the tag length as 128 bits, matching
                // what encrypt produces.
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, encrypted, 0, 12))
                // Input shorter than 12 bytes, any changed byte or a different key makes this
                // throw, which is caught and yields null.
                plainText = cipher.doFinal(encrypted, 12, encrypted.size - 12)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return plainText
        }


        @JvmStatic
        fun decrypt(encrypted: ByteArray?, charset: Charset = Charsets.UTF_8): String? {
            var plainText:String? = null
            if (encrypted == null) {
                return null
            }
            val key = getKey()
            val decryptArray = decryptArray(encrypted)
            if (decryptArray != null) {
                // The charset defaults to UTF-8, which matches the Kotlin toByteArray used by
                // encrypt.
                plainText = String(decryptArray,charset)
            }
            return plainText
        }
    }
}
