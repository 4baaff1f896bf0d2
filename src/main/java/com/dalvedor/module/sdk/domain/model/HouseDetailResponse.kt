/*
 * Holds the house detail payload that Gson fills from capitalized JSON keys, and lets it travel
 * between Android components as a Parcelable. writeToParcel puts a presence flag before each
 * nullable field: 1 followed by the field's data, or 0 alone. Lists also carry an item count
 * before their items. CREATOR reads everything back in exactly that order, so the two sides must
 * change together. houseDeal and houseDealTags are non-null and are written without a flag.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils
import com.google.gson.annotations.SerializedName

/**
 * 房源详情返回数据
 */
data class HouseDetailResponse(
        @SerializedName("Block") var block: HouseBlockModel?,
        @SerializedName("Community") var community: CommunityModel?,
        @SerializedName("CompanyBlock") var companyBlock: HouseCompanyBlockModel?,//公盘楼栋
        @SerializedName("CompanyCommunity") var companyCommunity: CompanyCommunityModel?,//公盘楼盘
        @SerializedName("HouseCustomers") var houseCustomers: ArrayList<HouseCustomer>?,//房源客户
        @SerializedName("District") var district: DistrictModel?,
        @SerializedName("House") var house: HouseEntity?,
        @SerializedName("HouseCompanyCommunity") var houseCompanyCommunity: HouseCompanyCommunityModel?,//公盘小区信息
        @SerializedName("HouseDeal") var houseDeal: HouseDealModel,
        @SerializedName("HouseDealTags") var houseDealTags: List<HouseDealTagModel>,
        @SerializedName("RelatedInfo") var relatedInfo: RelatedInfoModel?,
        @SerializedName("RelatedUserModels") var relatedUserModels: ArrayList<BusinessRelatedUserEntity>?,
        @SerializedName("HouseRelation") var houseRelation: HouseRelationModel?,//房源链接对象
) : Parcelable {

    //房源绑定客户号码
    val customersCellPhone: String get() = houseCustomers?.let { customers ->
        EncodeUtils.encodeString(customers.joinToString(",") {
            // Each stored cellphone is decoded before joining, so the result is one encoded string
            // of comma-separated numbers rather than a join of separately encoded values; a null
            // customer list gives "".
            EncodeUtils.decodeString(it.cellphone)
        })
    } ?: ""

    //跳转界面类型
    companion object {
        /**
         * Codes for the screen a detail view was opened from; FROM_VISIT_HOUSE sits apart at 101,
         * while the others run from 1 to 21, and all values are distinct.
         */
        const val FROM_VISIT_HOUSE = 101
        const val FROM_MAIN = 1//主页
        const val FROM_INTENTION = 2//意向客户
        const val FROM_VISIT_DEMAND = 3//带看需求
        const val FROM_SEND_HOUSE = 4//发送房源
        const val FROM_INDIVIDUAL_HOUSE = 5//个人房源
        const val FROM_COLLECT_HOUSE = 6//收藏房源
        const val FROM_WEB = 7//浏览器
        const val FROM_MESSAGE = 8//消息
        const val FROM_CALL_RECORD = 9//通话记录
        const val FROM_INTENTION_CANCEL = 10//取消意向
        const val FROM_REMINDER = 11//代办事项
        const val FROM_SHARE_GUESS = 12//分享猜价
        const val FROM_DISTRIBUTE_HOUSE = 13//分配房源
        const val FROM_EDIT_CONTRACT = 14 //编辑合同
        const val FROM_APPROVAL_DETAIL = 15//审批详情
        const val FROM_RANK_HOUSE = 16//排行榜房源
        const val FROM_MAP_SEARCH = 17//地图找房
        const val FROM_VR_ORDER = 18//viewing order
        const val FROM_OWNERSHIP = 19//房源业权
        const val FROM_RENT_AND_SALE = 20//租售详情
        const val FROM_HOUSE_CORRECTION = 21//房源管理画面纠错

        @JvmField
        val CREATOR: Parcelable.Creator<HouseDetailResponse> = object : Parcelable.Creator<HouseDetailResponse> {
            override fun createFromParcel(parcel: Parcel): HouseDetailResponse {
                // Arguments are read in the order writeToParcel wrote them. A flag of 0 yields
                // null without reading further; any other value reads the nested object.
                return HouseDetailResponse(
                        if (parcel.readInt() == 0) null else HouseBlockModel.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else CommunityModel.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else HouseCompanyBlockModel.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else CompanyCommunityModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ArrayList<HouseCustomer>().apply {
                            // The count follows the flag. A count of 0 runs no iterations and
                            // gives an empty, non-null list.
                            repeat(parcel.readInt()) {
                                add(HouseCustomer.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else DistrictModel.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else HouseEntity.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else HouseCompanyCommunityModel.createFromParcel(parcel),
                        HouseDealModel.createFromParcel(parcel),
                        mutableListOf<HouseDealTagModel>().apply {
                            // houseDealTags has no presence flag, only its count, matching the
                            // unflagged write.
                            repeat(parcel.readInt()) {
                                add(HouseDealTagModel.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else RelatedInfoModel.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ArrayList<BusinessRelatedUserEntity>().apply {
                            repeat(parcel.readInt()) {
                                // Users were stored with writeSerializable, so each one is read
                                // back as a Serializable and cast.
                                add(parcel.readSerializable() as BusinessRelatedUserEntity)
                            }
                        },
                        if (parcel.readInt() == 0) null else HouseRelationModel.CREATOR.createFromParcel(parcel),
                )
            }

            // The framework fills the returned array; arrayOfNulls only sizes it.
            override fun newArray(size: Int): Array<HouseDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns the Unit from writeToParcel, which is never null, so the elvis branch writes
        // 0 only when the field itself is null.
        block?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        community?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        companyBlock?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        companyCommunity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // For example, two customers are written as 1, 2, customer A, customer B; a null list is
        // written as 0 alone.
        houseCustomers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { houseCustomer ->
                houseCustomer.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        district?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        house?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        houseCompanyCommunity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // No flag is written here, because the reader calls HouseDealModel.createFromParcel
        // unconditionally.
        houseDeal.writeToParcel(parcel, flags)
        // The count goes first so CREATOR knows how many tags to read; an empty list writes just
        // 0.
        parcel.writeInt(houseDealTags.size)
        houseDealTags.forEach {
            it.writeToParcel(parcel, flags)
        }
        relatedInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        relatedUserModels?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each related user is written with writeSerializable rather than writeToParcel,
            // matching the readSerializable cast in CREATOR.
            it.forEach { relatedUser ->
                parcel.writeSerializable(relatedUser)
            }
        } ?: parcel.writeInt(0)
        // houseRelation is written last, so its flag is the final value CREATOR reads.
        houseRelation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

}
