/*
 * Holds a list of script items, each a template id and text with a mutable select flag.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class VRScriptRes(val items: List<ItemBean>) {
    data class ItemBean(
        val template_id :Int= 0,
        val text: String= "",
        var select: Boolean = false
    )
}
