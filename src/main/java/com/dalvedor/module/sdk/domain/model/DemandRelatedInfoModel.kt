/*
 * Holds the follow-up, visit, favorite, approval and ownership details of one demand and makes
 * them Parcelable so they can be put into an Intent or Bundle. equals and hashCode are written by
 * hand because a data class compares an Array by reference; here approvalTypes is compared by
 * content. writeToParcel and CREATOR.createFromParcel form one format: fields go out and come back
 * in the same fixed order, the array as a length followed by its elements and the Boolean as an
 * Int.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DemandRelatedInfoModel(
    //当前客户跟进次数
    var trackingCount: Int = -1,
    //最后跟进时间
    var lastTrackingTime: String = "",
    //最后跟进内容
    var trackingContent: String = "",
    //跟进类型 -1:暂无跟进 0:普通跟进 1:自动领取 2:自动流转 3:自动跟进
    var trackingType: Int = -1,
    //收藏状态 （-1：暂时没有获取到收藏状态；1：未收藏；2：已收藏；
    var favoriteStatus: Int = -1,
    /**
     * 获取客户审批流状态
     *  0：无审批状态
     *  申请跟进：
     *  1：发起审批流
     *  2：审批流撤销
     *  3：审批通过
     *  4：审批拒绝
     *
     * 申请转移:
     *  5：发起审批流
     *  6：审批流撤销
     *  7：审批通过
     *  8：审批拒绝
     *
     * 申请释放
     *  9：发起审批流
     *  10：审批流撤销
     *  11：审批通过
     *  12：审批拒绝
     */
    var approvalTypes: Array<Int> = arrayOf(),
    //有效跟进次数
    var timeTrackingCount: Int = 0,
    //总单次浏览次数：全部需求单-总浏览次数（单次浏览总访问次数）
    var visitCountTotal: Int = 0,
    //最近访问次数：全部需求单-总浏览次数（单次浏览次数）
    var timeVisitCount: Int = 0,
    //最近访问时间：全部需求单-最近访问
    var lastVisitTime: String = "",
    //最近联系的方式：全部需求单-最近访问
    var lastVisitContent: String = "",
    //协作者申请记录条数（获取到审批状态，可以决定取消审批按钮的显示和隐藏）
    var ownershipApplicationNumber: Int = 0,
    //权益状态（正常：0，申请跟进：3，申请转移：4，申请释放：5）
    var ownershipStatus: Int = 0,
    //需求单手机是否被用户手机从不提醒 true:取消提醒
    var isWatchedPhoneInRecent: Boolean = false,
    //最后委派更换时间
    var lastCreatorChangeTime: String = "",
    //负责人 pk
    var pkCollaborator: String = ""
) : Parcelable {
    /**
     * Compares every constructor field, so two models whose approvalTypes are separate arrays both
     * holding [1, 3] are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DemandRelatedInfoModel

        if (trackingCount != other.trackingCount) return false
        if (lastTrackingTime != other.lastTrackingTime) return false
        if (trackingContent != other.trackingContent) return false
        if (trackingType != other.trackingType) return false
        if (favoriteStatus != other.favoriteStatus) return false
        // contentEquals compares elements; with != two equal-looking arrays would make the models
        // unequal.
        if (!approvalTypes.contentEquals(other.approvalTypes)) return false
        if (timeTrackingCount != other.timeTrackingCount) return false
        if (visitCountTotal != other.visitCountTotal) return false
        if (timeVisitCount != other.timeVisitCount) return false
        if (lastVisitTime != other.lastVisitTime) return false
        if (lastVisitContent != other.lastVisitContent) return false
        if (ownershipApplicationNumber != other.ownershipApplicationNumber) return false
        if (ownershipStatus != other.ownershipStatus) return false
        if (isWatchedPhoneInRecent != other.isWatchedPhoneInRecent) return false
        if (lastCreatorChangeTime != other.lastCreatorChangeTime) return false
        if (pkCollaborator != other.pkCollaborator) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order as equals, hashing the array by
     * content, so equal models always get equal hashes; a field added to equals must be added here
     * too.
     */
    override fun hashCode(): Int {
        var result = trackingCount
        result = 31 * result + lastTrackingTime.hashCode()
        result = 31 * result + trackingContent.hashCode()
        result = 31 * result + trackingType
        result = 31 * result + favoriteStatus
        result = 31 * result + approvalTypes.contentHashCode()
        result = 31 * result + timeTrackingCount
        result = 31 * result + visitCountTotal
        result = 31 * result + timeVisitCount
        result = 31 * result + lastVisitTime.hashCode()
        result = 31 * result + lastVisitContent.hashCode()
        result = 31 * result + ownershipApplicationNumber
        result = 31 * result + ownershipStatus
        result = 31 * result + isWatchedPhoneInRecent.hashCode()
        result = 31 * result + lastCreatorChangeTime.hashCode()
        result = 31 * result + pkCollaborator.hashCode()
        return result
    }

    /**
     * Returns 0 because the written content holds only Ints and Strings, no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here is matched by a read at the same position in createFromParcel; reordering,
     * adding or removing a field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackingCount)
        dest.writeString(lastTrackingTime)
        dest.writeString(trackingContent)
        dest.writeInt(trackingType)
        dest.writeInt(favoriteStatus)
        // The length goes first so the reader knows how many Ints follow, e.g. [1, 5] is written
        // as 2, 1, 5 and an empty array as just 0.
        dest.writeInt(approvalTypes.size)
        approvalTypes.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(timeTrackingCount)
        dest.writeInt(visitCountTotal)
        dest.writeInt(timeVisitCount)
        dest.writeString(lastVisitTime)
        dest.writeString(lastVisitContent)
        dest.writeInt(ownershipApplicationNumber)
        dest.writeInt(ownershipStatus)
        // Written as 1 or 0 and read back with != 0, so any nonzero value restores true.
        dest.writeInt(if (isWatchedPhoneInRecent) 1 else 0)
        dest.writeString(lastCreatorChangeTime)
        dest.writeString(pkCollaborator)
    }

    /**
     * Android looks up the Creator through the static CREATOR field, which is what naming the
     * companion object CREATOR produces.
     */
    companion object CREATOR : Parcelable.Creator<DemandRelatedInfoModel> {
        override fun createFromParcel(parcel: Parcel): DemandRelatedInfoModel {
            // Arguments are positional, so they must follow both the constructor parameter order
            // and the write order; each readString()!! throws if the slot held a null string,
            // which writeToParcel never writes because every String field is non-null.
            return DemandRelatedInfoModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                Array(parcel.readInt()) {
                    // The size is read first, then this lambda runs once per index in order,
                    // consuming exactly the element Ints that were written.
                    parcel.readInt()
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Used by the framework when unmarshalling arrays of models; slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<DemandRelatedInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
