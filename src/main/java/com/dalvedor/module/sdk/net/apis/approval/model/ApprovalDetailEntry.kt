/*
 * Holds one approval record, moves it through an Android Parcel field by field, and reads single
 * keys out of its JSON argument text. writeToParcel and CREATOR.createFromParcel must handle the
 * same seventeen fields in the same order with matching types, or every field after a mismatch is
 * read from the wrong place. Each getPK… method parses argumentsJson again on every call and
 * returns an empty string when parsing or lookup fails.
 */
package com.dalvedor.module.sdk.net.apis.approval.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * 审批对象数据结构。
 * 也为审批详情数据中的 `approval` 对象。
 */
data class ApprovalDetailEntry(
    /**
     * ID
     */
    var approvalID: Int = 0,

    /**
     * 此申请所属公司ID
     */
    var pkCompany: String = "",
    /**
     * 类型值
     */
    var type: Int = 0,
    /**
     * 房源类型
     */
    var houseType: Int = 0,
    /**
     * 申请内容
     */
    var applyContent: String = "",
    /**
     * 所申请对象
     */
    var pkObject: String = "",
    /**
     * 审批参数
     */
    var argumentsJson: String = "",
    /**
     * 申请者
     */
    var pkUserCreator: String = "",
    /**
     * 申请时间
     */
    var createTime: String = "",
    /**
     * 审批结果
     */
    var approvalStatus: Int = 0,
    /**
     * 审批者
     */
    var pkUserApproval: String? = "",
    /**
     * 审批时间
     */
    var approvalTime: String? = "",
    /**
     * 审批意见
     */
    var approvalComment: String = "",

    /**
     * 是否已被删除
     */
    var deleteStatus: Boolean = false,
    /**
     * 下一阶段审批等级
     */
    var nextLevel: Int = 0,
    /**
     * 等级数
     */
    var levelCount: Int = 0,
    /**
     * 当前阶段审批等级
     */
    var currentLevel: Int = 0

) : Parcelable {


    /**
     * The write order here is the read order in createFromParcel, so adding, removing or
     * reordering a field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(approvalID)
        parcel.writeString(pkCompany)
        parcel.writeInt(type)
        parcel.writeInt(houseType)
        parcel.writeString(applyContent)
        parcel.writeString(pkObject)
        parcel.writeString(argumentsJson)
        parcel.writeString(pkUserCreator)
        parcel.writeString(createTime)
        parcel.writeInt(approvalStatus)
        // pkUserApproval and approvalTime may be null here; the reader reads them back without a
        // non-null assertion, so null survives the round trip.
        parcel.writeString(pkUserApproval)
        parcel.writeString(approvalTime)
        parcel.writeString(approvalComment)
        // Parcel has no Boolean write here, so true becomes 1 and false 0, matching the reader's
        // readInt() != 0.
        parcel.writeInt(if (deleteStatus) 1 else 0)
        parcel.writeInt(nextLevel)
        parcel.writeInt(levelCount)
        parcel.writeInt(currentLevel)


    }

    /**
     * 从审批参数中获取 PKUserEntering, 解析失败时返回空字符串
     */
    fun getPKUserEntering(): String {
        // getString throws when the key is absent, and the catch turns that, or any JSON parse
        // error, into the empty string.
        return try {
            JSONObject(argumentsJson).getString("PKUserEntering")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从审批参数中获取 PKUserBelong, 解析失败时返回空字符串
     */
    fun getPKUserBelong(): String {
        return try {
            JSONObject(argumentsJson).getString("PKUserBelong")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从审批参数中获取 PKDealContract, 解析失败时返回空字符串
     */
    fun getPKDealContract(): String {
        return try {
            JSONObject(argumentsJson).getString("PKDealContract")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从审批参数中获取 PKUserChange, 解析失败时返回空字符串
     */
    fun getPKUserChange(): String {
        return try {
            JSONObject(argumentsJson).getString("PKUserChange")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从审批参数中获取 PKKeyRecord, 解析失败时返回空字符串
     */
    fun getPKKeyRecord(): String {
        return try {
            JSONObject(argumentsJson).getString("PKKeyRecord")
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalDetailEntry> {
        override fun createFromParcel(parcel: Parcel): ApprovalDetailEntry {
            // Arguments are positional and follow the write order; the !! on non-null string
            // fields throws if the parcel holds null there.
            return ApprovalDetailEntry(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Supplies an empty typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<ApprovalDetailEntry?> {
            return arrayOfNulls(size)
        }
    }
}
