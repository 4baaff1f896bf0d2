/*
 * Stateless text checks returning Booleans; verifyPhone splits a list and passes each part to
 * isValidPhone, while the other checks test one string with a regex or substring.
 */
package com.dalvedor.module_common.utils

import android.text.TextUtils

import java.util.regex.Pattern

/**
 * 验证
 */
object VerifyUtils {

    /**
     * 验证内容是否是微信等
     */
    fun verifyContent(content: String): Boolean {

        return if (content.contains("WX", true) || content.contains("微信")) {
            false
        } else {
            // Any run of 11 digits is rejected, so "call 13800000000" gives false.
            !Pattern.matches("(?s)^.*\\d{11}.*$", content)
        }
    }

    /**
     * 验证电话
     */
    fun verifyPhone(phone: String) : Boolean {

        if (TextUtils.isEmpty(phone)) return false

        //含有虚拟中间号
        for (part in (phone.replace("转", "-")).trimEmpty().split(",")) {

            if (!isValidPhone(part)) return false
        }
        return true
    }


    /**
     * 验证电话
     */
    fun isValidPhone(str: String) : Boolean {

        return if (TextUtils.isEmpty(str)) {
            false
        } else if (str.startsWith("1")) {
            // Numbers starting with 1 are judged only by length 11; others need a digit or plus
            // followed by 5 to 16 digits or hyphens.
            str.length == 11
        } else {
            Pattern.matches("^[\\d+][\\d-]{5,16}$", str)
        }
    }

    /**
     * 验证邮箱
     */
    fun verifyEmail(email: String) : Boolean {

        return !TextUtils.isEmpty(email) && Pattern.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", email)

    }

    /**
     * 验证邮箱
     */
    fun isValidInternationalEmail(str: String) : Boolean {

        return if (TextUtils.isEmpty(str)) {
            false
        } else {
            str.contains("@")
        }
    }

    /**
     * 验证中文输入是否有效
     */
    fun isValidInputChinese(str: String) : Boolean {

        return if (TextUtils.isEmpty(str)) {
            false
        } else {
            Regex("[\u4e00-\u9fa5]").containsMatchIn(str)
        }
    }
}
