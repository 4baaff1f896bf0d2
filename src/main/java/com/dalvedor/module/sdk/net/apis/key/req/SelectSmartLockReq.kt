package com.dalvedor.module.sdk.net.apis.key.req

/**
 * 查询列表
 * @param page Int 页码	是
 * @param pageSize Int 每页显示个数	是
 * @param keyword String 查询关键字	否
 */
data class SelectSmartLockReq(
    var page: Int = 0,
    var pageSize: Int = 20,
    var keyword: String = "",
)
