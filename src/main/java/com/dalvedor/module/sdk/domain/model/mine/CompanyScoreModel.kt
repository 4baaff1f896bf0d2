/*
 * Immutable score values for today, the week and the month, plus a monthly rank.
 */
package com.dalvedor.module.sdk.domain.model.mine

data class CompanyScoreModel(
        val todayScore:Double,
        val weekScore:Double,
        val monthScore:Double,
        val monthRank:Int
)
