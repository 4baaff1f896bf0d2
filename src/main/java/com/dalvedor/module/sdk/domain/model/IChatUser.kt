/*
 * Contract for a chat participant's name, ID and phone; only the name can be set.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

interface IChatUser : Serializable {
    /**
     * 用户昵称
     */
    fun getUserName(): String?

    fun setUserName(name: String)
    /**
     * 用户ID
     */
    fun getPKUser(): String?
    /**
     * 用户电话
     */
    fun getCellphone(): String?
}
