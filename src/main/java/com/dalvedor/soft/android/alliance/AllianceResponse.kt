/*
 * A mutable list of houses paired with a total count.
 */
package com.dalvedor.soft.android.alliance

data class AllianceResponse(
    var items: List<AllianceHouse>,
    var totalCount: Int
)
