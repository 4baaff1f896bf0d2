/*
 * Holds one special-benefit row's texts and its background drawable resource ID.
 */
package com.dalvedor.module.biz.mine.vip.model

data class VipGrowthSpecialModel(val name: String, val desc: String, val clickDesc: String, val bgDrawable: Int)
