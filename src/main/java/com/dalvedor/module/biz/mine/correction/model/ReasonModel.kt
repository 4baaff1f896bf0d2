package com.dalvedor.module.biz.mine.correction.model

/**
 * 纠错原因
 *
 */
data class ReasonModel(var name: String, var selected: Boolean)
