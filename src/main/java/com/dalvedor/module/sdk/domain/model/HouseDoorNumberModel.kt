/*
 * Serializable building, unit and door number, each defaulting to an empty string.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

data class HouseDoorNumberModel(
    var buildingNumber: String = "",
    var unitNumber: String = "",
    var doorNumber: String = "",
) : Serializable
