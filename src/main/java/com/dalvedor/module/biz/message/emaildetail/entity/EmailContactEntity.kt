/*
 * Groups a shop's contacts under its shop name; the group and each contact carry a mutable isCheck
 * flag that starts false.
 */
package com.dalvedor.module.biz.message.emaildetail.entity

/**
 * Description : 邮件联系人数据
 *
 */
data class EmailContactEntity(
    val shopName: String,//门店名
    val shopInfo: List<ContactBean>,
    var isCheck: Boolean = false //是否全选
) {
    data class ContactBean(
        val label: String,
        val pkUser: String,
        val cellphone: String,
        var isCheck: Boolean = false
    )
}
