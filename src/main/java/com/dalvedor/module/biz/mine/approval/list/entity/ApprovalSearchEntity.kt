/*
 * Holds the filter criteria for an approval list and passes them between components as a
 * Parcelable. writeToParcel writes the fields in declaration order and CREATOR reads them back in
 * that same order, so the two must always be changed together.
 */
package com.dalvedor.module.biz.mine.approval.list.entity

import android.os.Parcel
import android.os.Parcelable

data class ApprovalSearchEntity(var enterType: Int,//列表入口 0 待审批  1 已审批  2 我发起  3 全部 4 搜索结果页
                                var approvalStatus: Int = -2,//审批状态  -2 全部 0 审核通过 1 审批中 2 审批驳回
                                var approvalTypes: String = "-1",//审批单类型，需联合列表接口
                                var startTime: String = "",//审批开始创建时间删选
                                var endTime: String = "",//审批结束创建时间删选
                                var keyword: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enterType)
        parcel.writeInt(approvalStatus)
        parcel.writeString(approvalTypes)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Resets the type, time range and keyword to their defaults but keeps enterType and
     * approvalStatus.
     */
    fun clean() {
        approvalTypes = "-1"
        startTime = ""
        endTime = ""
        keyword = ""
    }

    companion object CREATOR : Parcelable.Creator<ApprovalSearchEntity> {
        override fun createFromParcel(parcel: Parcel): ApprovalSearchEntity {
            // The non-null assertions throw if a string comes back null; writeToParcel writes all
            // four strings, so a parcel written by this class reads back whole.
            return ApprovalSearchEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApprovalSearchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
