/*
 * Update payload for business display settings. It pairs the full list of display models with the
 * owning user key under server field names.
 */
package com.dalvedor.module.sdk.net.apis.usersettings.bean

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

class AllBusinessDisplayModel : BaseEntity() {


    /**
     * When left null, Gson omits this field by default, so the server receives no
     * BusinessDisplayModels entry.
     */
    @SerializedName("BusinessDisplayModels")
    var moduleDisplayModel: List<BusinessDisplayModel>? = null


    @SerializedName("PKUser")
    var pkUser: String = ""
}
