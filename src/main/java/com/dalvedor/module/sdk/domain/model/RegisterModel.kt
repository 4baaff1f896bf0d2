/*
 * Parcelable registration form data with no default values, so every field, including the Int
 * step, must be supplied when it is constructed.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterModel(
     var pkCity: String ,
     var password: String ,
     var userName: String,
     var cellphone: String ,
     var pkDistrict: String ,
     var company: String,
     var qq: String ,
     var cityCode: String ,
     var mac: String ,
     var step: Int
): Parcelable
