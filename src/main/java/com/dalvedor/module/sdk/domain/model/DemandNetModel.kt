/*
 * Holds one company demand record as Gson maps it from JSON keys such as "HouseType", plus a list
 * of nested phone entries. Every constructor parameter has a default, so a key missing from the
 * JSON leaves zero or an empty value.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

class DemandNetModel(
    @SerializedName("HouseType") var houseType: Int = 0,
    var PKCompanyDemand: String = "",          //	公司需求主键
    @SerializedName("PKUserOwner") @get:JvmName("getPKUserOwner") @set:JvmName("setPKUserOwner") var pkUserOwner: String = "",                 //	录入经纪人
    @SerializedName("IsOpenDemandMode") @get:JvmName("getIsOpenDemandMode") @set:JvmName("setIsOpenDemandMode") var isOpenDemandMode: Int = 0,      //	是否开启需求模式
    @SerializedName("RelOverdueDays") var relOverdueDays: Int = 0,        //	过期日期天数
    @SerializedName("IsLastTrackRefOwner") @get:JvmName("getIsLastTrackRefOwner") @set:JvmName("setIsLastTrackRefOwner") var isLastTrackRefOwner: Int = 0,   //	是否是最后一个跟进的人
    @SerializedName("CellphoneModels") var cellphoneModels: java.util.ArrayList<CellphoneModel> = arrayListOf()
) : BaseEntity() {

    /**
     * Pairs a phone number string with its integer Number.
     */
    data class CellphoneModel(
        @SerializedName("Number") var number: Int = 0,
        @SerializedName("Cellphone") var cellphone: String = ""
    ) : BaseEntity()
}
