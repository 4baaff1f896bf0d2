/*
 * Holds one coupon record read through Gson and turns its raw fields into display text. Date keys
 * land in private backing fields, and public getters parse them with DateUtils.dateFormat and
 * reformat them with dateShortPointFormat, returning an empty string when that throws. The three
 * user keys hold user PKs that getters resolve to a user name through
 * UserModel.queryUserModelByPkUser, returning "--" when the lookup throws or finds no name.
 */
package com.dalvedor.module.sdk.domain.model

import android.text.TextUtils
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * None of the getters below read the underscore-prefixed values; the formatted getters use the
 * private backing fields instead.
 */
data class CouponsModel(val CardTicketNo: String,//卡券编号
                        @SerializedName("CompanyCardTicketID") val companyCardTicketID: Int,//优惠券ID
                        val _CreateTime: String,//创建时间
                        val _EndTime: String,//失效时间
                        @SerializedName("IsAssigned") @get:JvmName("getIsAssigned") @set:JvmName("setIsAssigned") var isAssigned: Int, //确认发放
                        val _PKUser: String, //发放用户
                        var _PKUserOwner: String,//归属用户
                        val _PKUserUsed: String,//使用用户
                        @SerializedName("Price") val price: Int,//卡券金额
                        @SerializedName("Src") val src: Int,//来源
                        val _StartTime: String,//生效时间
                        @SerializedName("Status") val status: Int,//状态
                        val _UsedTime: String,//使用时间
                        @SerializedName("CardTicketName") val cardTicketName: String//卡券名称
) : BaseEntity() {

    /**
     * Raw date string from the CreateTime key, read only by the CreateTime getter; the other date
     * fields follow the same pattern.
     */
    @SerializedName("CreateTime")
    private val CreateTime1: String = ""

    @SerializedName("EndTime")
    private val EndTime1: String = ""

    @SerializedName("StartTime")
    private val StartTime1: String = ""

    @SerializedName("UsedTime")
    private val UsedTime1: String = ""

    /**
     * This is a var, unlike the other backing fields, so the PKUserOwner setter can replace the PK
     * that the getter looks up.
     */
    @SerializedName("PKUserOwner")
    private var PKUserOwner1: String = "--"

    @SerializedName("PKUserUsed")
    private val PKUserUsed1: String = "--"

    @SerializedName("PKUser")
    private val PKUser1: String = "--"

    val CreateTime: String
        get() {
            // A failure in parse or format, such as an empty or malformed date, is caught here and
            // gives an empty string; the other three date getters do the same.
            return try {
                var date = DateUtils.dateFormat.parse(CreateTime1)
                DateUtils.dateShortPointFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        }

    val endTime: String
        get() {
            return try {
                var date = DateUtils.dateFormat.parse(EndTime1)
                DateUtils.dateShortPointFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        }

    val startTime: String
        get() {
            return try {
                var date = DateUtils.dateFormat.parse(StartTime1)
                DateUtils.dateShortPointFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        }

    val UsedTime: String
        get() {
            return try {
                var date = DateUtils.dateFormat.parse(UsedTime1)
                DateUtils.dateShortPointFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        }

    // 返回归属用户的用户名，查不到时返回 "--"
    var PKUserOwner: String
        get() {
            val DEFAULT = "--"
            return try {
                val userModel: UserModelEntity? = UserModel.queryUserModelByPkUser(PKUserOwner1)
                // A null user and a null name both become "", so the isEmpty check sends missing
                // and blank names alike to DEFAULT.
                val str: String = userModel?.userName ?: ""
                if (!TextUtils.isEmpty(str)) str else DEFAULT
            } catch (e: Exception) {
                DEFAULT
            }
        }
        set(data) {
            // Only the stored PK changes; the next get runs a fresh lookup on it.
            PKUserOwner1 = data
        }

    /**
     * Java callers see getPKUserUsed, in the same capitalised style as the other user getters.
     */
    @get:JvmName("getPKUserUsed") val pkUserUsed: String
        get() {
            val DEFAULT = "--"
            return try {
                val userModel: UserModelEntity? = UserModel.queryUserModelByPkUser(PKUserUsed1)
                val str: String = userModel?.userName ?: ""
                if (!TextUtils.isEmpty(str)) str else DEFAULT
            } catch (e: Exception) {
                DEFAULT
            }
        }

    val PKUser: String
        get() {
            val DEFAULT = "--"
            return try {
                val userModel: UserModelEntity? = UserModel.queryUserModelByPkUser(PKUser1)
                val str: String = userModel?.userName ?: ""
                if (!TextUtils.isEmpty(str)) str else DEFAULT
            } catch (e: Exception) {
                DEFAULT
            }
        }

}
