/*
 * Holds one company demand record, with its owner, state and tracking fields, and lets it move
 * between Android components through Parcelable. writeToParcel and the CREATOR companion must
 * handle the eighteen fields in the same order and with matching types, because a parcel carries
 * values by position only. getBusinessType maps a house type to a businessSource code without
 * touching the record's own fields.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.setting.Session

/**
 * Every property has a default, so the no-argument constructor works. pkUserOwner calls
 * Session.getPKUser() each time it is left out, while the parcel path always supplies it.
 */
data class CompanyDemandModel(
    var pkCompanyDemand: String = "",                           //需求编号
    var PKDalvedorUser: String = "",                               //E聘通用户编号
    var pkHouseDemand: String = "",                             //需求来源编号（关联：HouseDemand.PKHouseDemand）
    var pkUser: String = "",                                    //操作用户编号
    var pkCompany: String = "",                                 //需求所属公司编号（无管理公司即等于PKUser）
    var pkCustomer: String = "",                                //主客户编号
    var pkUserOwner: String = Session.getPKUser(),              //需求归属人用户编号 （默认为录入人）
    var demandNumber: String = "",                              //需求编号
    var demandState: Int = 0,                                   //需求状态（0：潜在需求、1：在租（开销客）、2：在售（开销客）、3：看房（开销客）、4：报价、5：成交、6：失效、7：成交失败（确认为无机会）、8：成交失败（无开销客或朋友拎包回来推荐此次成交无法服务到底）、9：邀约.10-休眠 11-重启 12-释放）
    var modifier: Int = 1,                                      //锁状态（沟通状态）
    /**
     * 商机来源
     *
     *        1 客源录入
     *        2 客源发布
     *        3 客源推荐
     *        4 阅房赛
     *        11 租转商
     *        12 在租
     *        13 在售
     *        14 优选置业顾问
     */
    var businessSource: Int = -1,                               //商机来源(公客需求时区分是评论客源、私客需求、自建公客、经济人互推需求)
    var payType: Int = 0,                                       //付款方式(暂无)
    var deleteStatus: Int = -1,                                 //回收站状态 -1 正常 0 删除
    var lastTrackingTime: String = "",                          //最后状态变更时间
    var isOverdue: Int = 0,                                     //是否逾期 1 逾期 0 正常
    var lastTrackingTimeOwner: String = "",                     //状态变更人
    var topStatus: Int = -1,                                    //是否置顶 1 置顶 0 正常
    var demandInvalidTime: String = ""                          //公客保护时间
) : Parcelable {

    // Writes eight strings, then ints and strings interleaved. Any field added, removed or
    // reordered here must change createFromParcel the same way, or later values are read into the
    // wrong slots.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkCompanyDemand)
        parcel.writeString(PKDalvedorUser)
        parcel.writeString(pkHouseDemand)
        parcel.writeString(pkUser)
        parcel.writeString(pkCompany)
        parcel.writeString(pkCustomer)
        parcel.writeString(pkUserOwner)
        parcel.writeString(demandNumber)
        parcel.writeInt(demandState)
        parcel.writeInt(modifier)
        parcel.writeInt(businessSource)
        parcel.writeInt(payType)
        parcel.writeInt(deleteStatus)
        parcel.writeString(lastTrackingTime)
        parcel.writeInt(isOverdue)
        parcel.writeString(lastTrackingTimeOwner)
        parcel.writeInt(topStatus)
        parcel.writeString(demandInvalidTime)
    }

    // Returns zero, since the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDemandModel> {
        override fun createFromParcel(parcel: Parcel): CompanyDemandModel {
            // Reads values in the writeToParcel order and passes all arguments by position. Each
            // !! throws NullPointerException if a string slot holds null.
            return CompanyDemandModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CompanyDemandModel?> {
            return arrayOfNulls(size)
        }
    }

    //由房源类型得出业务类型
    fun getBusinessType(houseType: Int): Int {
        // Ignores the record's fields. HouseType.Second gives 12, HouseType.Rent gives 11, and any
        // other value, such as an unknown type, gives 13, matching codes in the businessSource
        // list.
        return when {
            houseType == HouseType.Second.value -> {
                12
            }
            houseType == HouseType.Rent.value -> {
                11
            }
            else -> {
                13
            }
        }
    }

}
