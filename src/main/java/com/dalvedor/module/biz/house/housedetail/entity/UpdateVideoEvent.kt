/*
 * Data class with the same fields as UpdateImageEvent, but a separate type.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class UpdateVideoEvent(val num: Int, val indexImagePath: String, val isUp: Boolean)
