package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 补充房源信息或求租信息
 **/
@Parcelize
data class ContractExtraInfoModel(
    /**
     * 补充房源信息
     **/
    var HouseModifier: Int = 0,

    /**
     * 补充求租信息
     **/
    var DemandModifier: Int = 0,

    /**
     * 求租编号
     **/
    var DemandNumber: String = ""
) :Parcelable
