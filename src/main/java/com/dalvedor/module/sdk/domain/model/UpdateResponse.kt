/*
 * Carries the server's upgrade info, mapped from its capitalised JSON keys, and sorts packageLevel
 * into two overlapping checks.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

data class UpdateResponse(
        @SerializedName("UpgradeUrl")
        var upgradeUrl: String = "",

        @SerializedName("VersionDescription")
        var versionDescription: String = "",

        @SerializedName("PackageLevel")
        var packageLevel: Int = 0,

        @SerializedName("VersionType")
        var versionType: Int = 0,

        @SerializedName("FileMD5")
        var fileMD5: String = ""
) : BaseEntity() {

    fun getRealUrl():String{
        return  upgradeUrl
    }

    /**
     * Levels 0 and 1 are front updates; level 1 is both front and forced.
     */
    fun isFrontUpdate():Boolean{
        return packageLevel in arrayOf(0, 1)
    }


    /**
     * Levels 1 and 3 are forced; level 2 is neither front nor forced.
     */
    fun isForceUpdate(): Boolean {
        return packageLevel in arrayOf(1, 3)
    }
}
