/*
 * Decrypts Base64 text with AES in ECB mode and PKCS5 padding, using a key read from a JVM system
 * property. It returns an empty string when the input or the key is missing and when decryption
 * throws.
 */
package com.dalvedor.module_common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES 解密（AES/ECB/PKCS5Padding，密文为 Base64）；密钥来自设置 dalvedor.aes.key，无密钥或解密失败时返回空串
 */
object AESUtils {

    fun decrypt(content: String?): String {
        // The key is read again on every call, so changing the property takes effect right away.
        val key = System.getProperty("dalvedor.aes.key")
        if (content.isNullOrEmpty() || key.isNullOrEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // The key's bytes must be a valid AES key length; otherwise init throws and the method
            // returns "".
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
            // The result bytes are turned into a string with the platform's default charset.
            String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
