/*
 * Data class bundling num, indexImagePath and isUp; equality compares all three.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class UpdateImageEvent(val num: Int, val indexImagePath: String, val isUp: Boolean)
