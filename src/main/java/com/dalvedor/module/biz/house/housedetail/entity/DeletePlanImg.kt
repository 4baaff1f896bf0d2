/*
 * Immutable value holding one integer, num, with data-class equality and copy.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class DeletePlanImg(
    val num: Int
)
