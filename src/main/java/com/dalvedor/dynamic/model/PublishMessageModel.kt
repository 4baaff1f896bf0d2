/*
 * Bundles a MsgVrOrder message with company and user key strings.
 */
package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.domain.messages.MsgVrOrder

data class PublishMessageModel(
    val pkCompany: String,
    val pkUser: String,
    val message: MsgVrOrder
) {

}
