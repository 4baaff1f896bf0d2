/*
 * Holds one comparison entry and uses kotlinx.parcelize so it can be passed between Android
 * components.
 */
package com.dalvedor.module.sdk.net.apis.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompareItemModel(
    var pkObject:String,//对象主键
    var objectName:String,//名称
    var totalCount:Int,//总数
    var deleteStatus:Int//删除状态
 ) : Parcelable
