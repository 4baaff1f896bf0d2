/*
 * Immutable response record linking string identifiers for a company, house and user with a title,
 * integer status and brokerage details.
 */
package com.dalvedor.module.sdk.domain.model.house.res

/**
 * Brokerage is held as a String, separate from the Int brokerageMode.
 */
data class MlsDetailRes(
    val pkmlsHouse: String,
    val pkCompany: String,
    val pkHouse: String,
    val pkUser: String,
    val userName: String,
    val mlsHouseTitle: String,
    val status: Int,
    val brokerageMode: Int,
    val brokerage: String,
    val reportUserName: String,
)
