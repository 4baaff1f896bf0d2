package com.dalvedor.soft.android.dalvedorCollege.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 学院Fragment
 */
data class CollegeMainFragmentModel(var courseAds:List<CollegeMainFragmentCourseAd>): BaseEntity()
