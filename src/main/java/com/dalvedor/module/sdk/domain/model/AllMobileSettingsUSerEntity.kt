/*
 * Gson-mapped module display settings belonging to one user.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.google.gson.annotations.SerializedName

class AllMobileSettingsUSerEntity:BaseEntity() {
    /**
     * Stays null if the JSON has no ModuleDisplayModels key.
     */
    @SerializedName("ModuleDisplayModels")
    var moduleDisplayModel:List<MobileSettingsUserEntity>?=null
    /**
     * Empty string, not null, when PKUser is absent.
     */
    @SerializedName("PKUser")
    var pkUser:String=""

}
