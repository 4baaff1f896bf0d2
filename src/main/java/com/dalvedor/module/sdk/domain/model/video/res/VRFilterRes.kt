/*
 * Holds four lists of filter options, each a FilterBean with a label, an integer value and a
 * mutable select flag.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class VRFilterRes(
    val house_types: List<FilterBean>,
    val is_my_houses: List<FilterBean>,
    val shot_status: List<FilterBean>,
    val list_types: List<FilterBean>
) {
    data class FilterBean(
        val label: String = "",
        val value: Int,
        var select: Boolean = false
    )
}
