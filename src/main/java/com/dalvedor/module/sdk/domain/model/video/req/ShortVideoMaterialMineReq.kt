/*
 * Paging request starting at page 1 with ten items per page; page and keyword can change,
 * page_size cannot.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class ShortVideoMaterialMineReq(var page: Int = 1, val page_size: Int = 10, var keyword: String = "")
