/*
 * Carries a consultant's ID, Name, Sex and WeixinQRCode; Gson maps the JSON key Phone to phone.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

data class ConsultantModel(
    val ID: Int,
    val Name: String,
    @SerializedName("Phone") val phone: String,
    val Sex: Int,
    val WeixinQRCode: String
) : BaseEntity()
