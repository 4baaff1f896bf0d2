/*
 * Carries device and app details as a BaseEntity, adding a CPU width found at runtime.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Build

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class DeviceInfoModel(val PKUser: String, val DeviceID: String,
                           val MobileModel: String,val OsModel:String,
                           val AppID: Int,val SoftwareVersion: String,val MobileBrand: String,
                           val Memory: Int,val FreeMemory: Float): BaseEntity(){

    /**
     * Declared in the body, so data class equals, hashCode, toString and copy leave it out.
     */
    var CPUBit = 0

    init {
        val isX64 = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
        CPUBit = if(isX64) 64 else 32

    }
}
