/*
 * Carries an id, an approval flag that has no default, and a message.
 */
package com.dalvedor.module.biz.mine.contract.detail.model

data class SendMessModel(
    var id: Int = 0,
    var isApproval: Boolean,
    var msg: String = "",
)
