/*
 * Generic API response wrapper that Gson fills in. The success flag is read from isok, isOK, isOk
 * or ok and written back as isok. data holds the payload of type T, and toString prints every
 * field, showing null for a missing payload.
 */
package com.dalvedor.module.sdk.net

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * 接口返回结果
 *
 * @param T 数据类型
 */
class NetBean<T> : BaseEntity() {
    /** 接口是否成功 */
    @SerializedName(alternate = ["isOK", "isOk", "ok"], value = "isok")
    var isOk = false

    /** 不成功的返回信息 */
    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    var data: T? = null

    /**
     * code has no SerializedName, so Gson maps it from a JSON key named code.
     */
    var code = 0

    override fun toString(): String {
        return "isOk: " + this.isOk + " msg: " + this.msg + " data: " + (if (this.data == null) "null" else this.data!!.toString()) + " code:" + this.code
    }
}
