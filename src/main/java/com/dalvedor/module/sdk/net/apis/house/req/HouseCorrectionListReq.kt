package com.dalvedor.module.sdk.net.apis.house.req

import com.dalvedor.module.sdk.setting.Session
import java.util.Date

/**
 * pkObject defaults to the session's company PK, read afresh each time an instance is constructed.
 */
data class HouseCorrectionListReq(
    var approveStatus: Int = -2, //        审批状态：-2 全部(默认值)
    var houseType: Int = -1, //房源类型：0 小区    1公寓  10独立屋  -1 全部(默认值)
    var beginDate: Date? = null,
    var endDate: Date? = null,
    var page: Int = 1, //		页码
    var pageSize: Int = 30, //		页码内容
    var scope: Int = 5, //		查看范围：5.系统内全部
    var pkObject: String = Session.getPKCompany(),//    公司PK
)
