/*
 * Holds a tab's name and an integer select flag that defaults to 1.
 */
package com.dalvedor.module.biz.mine.contract.detail.model

data class ContractDetailTabBean(
        var select: Int = 1,
        val name: String = "",
)
