/*
 * Parcelable registration reply carrying an Int result code, the pkUser key and a message.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterResultModel(
    var result:Int,
    var pkUser:String,
    var message:String
): Parcelable
