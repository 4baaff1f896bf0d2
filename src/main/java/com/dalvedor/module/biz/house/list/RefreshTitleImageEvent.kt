package com.dalvedor.module.biz.house.list

/**
 * Carries one image path string, compared by value as data.
 */
data class RefreshTitleImageEvent (val imgPath:String)
