/*
 * Serializable keyword value with its type, building, unit and door numbers and a search mode, all
 * defaulting to zero or empty.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

data class HouseKeywordModel(
    var type: Int = 0,
    var value: String = "",
    var buildingNumber: String = "",
    var unitNumber: String = "",
    var doorNumber: String = "",
    var buildingNumberSearchMode: Int = 0
) : Serializable
