/*
 * One course ad with an image path, link url and sort value, listed in the homepage model's
 * courseAds.
 */
package com.dalvedor.soft.android.dalvedorCollege.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class CollegeMainFragmentCourseAd(var courseAdID:Int,
                                       var imagePath:String,
                                       var sortValue:Int,
                                       var url:String): BaseEntity()
