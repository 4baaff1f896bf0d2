/*
 * Turns strings into a reversed, character-shifted form and back. encodeString moves odd character
 * codes up 1 and even codes down 3, and decodeString applies the opposite shifts. Both insert at
 * index 0, which reverses the order. Because each shift swaps parity, decoding lands each
 * character back on its source code. Null or empty input gives an empty string.
 */
package com.dalvedor.module_common.utils

/**
 * 加密解密类
 */
object EncodeUtils {
    private const val ASCII_LOW = 35


    fun decodeString(source: String?): String {
        if (source.isNullOrEmpty()) return ""
        val result = StringBuilder()
        val charArray = source.toCharArray()
        for (letter in charArray) {
            val ascii = letter.code.toLong()
            // Characters with codes below 35 are dropped, not shifted.
            if (letter < ASCII_LOW.toChar()) continue

            if (letter.code % 2 == 1) {
                result.insert(0, (ascii + 3).toInt().toChar())
            } else {
                result.insert(0, (ascii - 1).toInt().toChar())
            }
        }
        return result.toString()
    }


    fun encodeString(source: String?): String {
        if (source.isNullOrEmpty()) return ""
        val result = StringBuilder()
        val charArray = source.toCharArray()
        for (letter in charArray) {
            val ascii = letter.code.toLong()
            if (letter < ASCII_LOW.toChar()) continue

            if (letter.code % 2 == 1) {
                // Example: ab encodes to _b, since a (97) becomes b (98), b (98) becomes _ (95),
                // and each is inserted in front.
                result.insert(0, (ascii + 1).toInt().toChar())
            } else {
                result.insert(0, (ascii - 3).toInt().toChar())
            }
        }
        return result.toString()
    }

    // 登录密码加密转换
    fun encodeLoginPassword(source: String?): String {
        if (source.isNullOrEmpty()) return ""
        val result = StringBuilder()
        val charArray = source.toCharArray()
        for (letter in charArray) {
            val ascii = letter.code.toLong()

            // Same shifts as encodeString but without the below-35 skip, so every character is
            // kept.
            if (letter.code % 2 == 1) {
                result.insert(0, (ascii + 1).toInt().toChar())
            } else {
                result.insert(0, (ascii - 3).toInt().toChar())
            }
        }
        return result.toString()
    }

}
