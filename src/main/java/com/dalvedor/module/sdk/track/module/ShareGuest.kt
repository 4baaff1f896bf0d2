package com.dalvedor.module.sdk.track.module

object ShareGuest {

    /**
     * Ids 30–37 fall between Douyin's 20–28 and HouseDetailShare's 41–52.
     */
    const val event_house_list = 30 //楼盘列表

    const val event_house_poster = 31 //电梯楼海报

    const val event_multi_image = 32  //电梯楼商圈图

    const val event_social = 33 //渠道

    const val event_sale_poster = 34 //房源营销海报

    const val event_mini = 35 //主页小程序

    const val event_sale = 36 //房源列表

    const val event_douyin = 37 //抖音
}
