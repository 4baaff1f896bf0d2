package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

/**
 * Extends Serializable so implementations can go into a Bundle via putSerializable.
 */
interface IChatUser : Serializable {
    /**
     * 用户昵称
     */
    var userName: String?
    /**
     * 用户ID
     */
    val PKUser: String?
    /**
     * 用户电话
     */
    val cellphone: String?
}
