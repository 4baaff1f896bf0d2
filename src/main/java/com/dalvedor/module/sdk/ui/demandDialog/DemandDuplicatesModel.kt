package com.dalvedor.module.sdk.ui.demandDialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
"name":       //诉求人姓名-标注
"cellphone":  //诉求人号码-标注
*/
@Parcelize
data class DemandDuplicatesModel (
        val name : String,
        val cellphone : String,
): Parcelable
