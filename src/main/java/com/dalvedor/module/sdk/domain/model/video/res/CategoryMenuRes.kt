/*
 * Immutable list of categories, each an integer id paired with a name.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class CategoryMenuRes(
    val items: List<Item>
) {
    data class Item(
        val playscript_category_id: Int,
        val name: String
    )
}
