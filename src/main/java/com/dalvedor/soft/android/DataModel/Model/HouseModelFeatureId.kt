/*
 * Integer ids for house poster and sharing features, with -1 as the default.
 */
package com.dalvedor.soft.android.DataModel.Model

object HouseModelFeatureId {
    const val HOUSE_POSTER=2  //海报
    const val SOCIAL_SHARE=4 //社交化分享
    const val MULTIPLE_IMAGE_SHARE=5//多图分享
    const val DEFAULT=-1//默认
}
