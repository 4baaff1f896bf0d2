/*
 * Body for popularizeDetail; only the three Douyin fields have empty-string defaults.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class PopularizeDetailRequest(var itemId:String="",var openId:String="",var douyinAccessToken:String="",var
photoId:String,var kwaiAccessToken:String,var appId:String):BaseEntity()
