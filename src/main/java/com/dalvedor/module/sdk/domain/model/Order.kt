/*
 * Describes one ordered product with its price, year and counts, grouped into a request entity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session

/**
 * The PKUsers default calls Session.getPKUser() again for each Order built without that argument,
 * giving a new one-element list.
 */
data class Order(
    val ActivityType: Int = 0,
    val BuyOff: Int,
    val DepartmentCount: Int = 1,
    val DalvedorProductID: Int,
    val DalvedorProductVipRankID: Int = 1,
    val GiveDays: Int = 0,
    val PKDepartments: MutableList<String> = mutableListOf(),
    val PKUsers: MutableList<String> = mutableListOf(Session.getPKUser()),
    val SellPrice: Double,
    val Year: Int,
) : BaseEntity()
