/*
 * Paging request like ShortVideoMaterialMineReq, with an added mutable playscript_category_id that
 * defaults to 0.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class ShortVideoMaterialReq(var page: Int = 1, val page_size: Int = 10, var keyword: String = "", var playscript_category_id: Int = 0)
