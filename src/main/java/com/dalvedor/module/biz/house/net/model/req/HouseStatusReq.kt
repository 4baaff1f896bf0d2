/*
 * Plain class with no defaults, so every field must be given when built.
 */
package com.dalvedor.module.biz.house.net.model.req

class HouseStatusReq (
        /*
            开放接口编号 + 开放接口密钥
         */
        var appId: String,
        var appSecret: String,
        var houseType: Int,
        /*
            房源编号
         */
        var houseId: Int
)
