/*
 * Wraps an optional house detail response together with an error code, and derives owner and
 * building display fields from it. Each derived value is a lazy property that is computed on its
 * first read and then cached. owner, ownerPhoto and ownerPhone all read userModel, so whichever is
 * read first triggers the single user lookup.
 */
package com.dalvedor.module.biz.house.housedetail.entity

import android.text.TextUtils
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.utils.AvatarUtils

class DetailDataEntity
    (val houseDetailResponse: HouseDetailResponse?) {
    companion object {
        const val NONE = 0
        const val NO_NET = 1
        const val SERVER_ERROR = 2
        const val NOT_EXIST = 3
    }

    // Holds one of the companion codes and stays NONE unless the two-argument constructor sets it.
    var error:Int = NONE

    // Lets a failed load carry its code, with the response possibly null.
    constructor(error: Int, houseDetailResponse: HouseDetailResponse?) : this(houseDetailResponse) {
        this.error = error
    }

    val userModel: UserModelEntity? by lazy {
        // The lookup runs once; a null result is cached too and is not retried.
        UserModel.queryUserModelByPkUser(houseDetailResponse?.houseDeal?.pkUserOwner)
    }

    val buildType: String? by lazy {
        // Passes null onward when the response or its house is missing.
        InfoHandler.buildingType(houseDetailResponse?.house?.pkBuildingType)
    }

    val facilities: String? by lazy {
         InfoHandler.facilityHandler(houseDetailResponse?.house?.pkBuildingType,
        houseDetailResponse?.house?.houseFacilities)
    }

    val owner: String by lazy {
       // Returns an empty string both when there is no user model and when its userName is null.
       userModel?.let { it.userName }?:""
    }

    // A missing user model yields the literal "null" as the user key
    val ownerPhoto: String by lazy {
        AvatarUtils.headImageUrl(userModel?.pkUser.toString())
    }

    // Falls back to the contact cellphone when the cellphone is empty
    val ownerPhone: String by lazy {
        userModel?.let {
            // TextUtils.isEmpty treats null and "" alike, so a null cellphone also falls back.
            if (TextUtils.isEmpty(it.cellphone)) it.contactCellphone
            else it.cellphone
        } ?:""
    }
}
