/*
 * Holds an application request whose properties are all var, so callers can change them after
 * construction; equality follows their current values.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

data class VirtualPhoneApplyReq(
    var pkCompany: String,      // 公司的id
    var pkUser: String,         // 使用人id
    var applyPKUser: String,    // 申请的id
    var cellphone: String,      // 申请的电话
    var src: Int,               // 申请的类型
    var description: String     // 申请描述
)
