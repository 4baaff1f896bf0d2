/*
 * Pairs house information with a reason; both default to empty strings.
 */
package com.dalvedor.module.sdk.domain.model

data class CustomArgumentsModel(var HouseInfo: String = "",var Reason: String = "")
