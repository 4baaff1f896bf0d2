/*
 * Holds one correction record for a house, with its reasons and images carried as JSON strings
 * next to the approval fields.
 */
package com.dalvedor.module.sdk.net.apis.house.res

data class HouseCorrectionRes(
        val houseCorrectionRecordId: Int,   //指正记录Id
        val pkHouse: String,                //房源Id
        val houseType: Int,                 //房源类型
        val houseInfo: String,              //房源信息
        val reasonJson: String,             //原因Json
        val description: String,            //描述
        val createTime: String,             //创建时间
        val pkUserCreator: String,          //创建人Id
        val pkUserApprover: String,         //审核人Id
        val approveStatus: Int,             //审批状态
        val approveTime: String,            //处理时间
        val approveDescription: String,     //处理描述
        val imageJson: String               //图片Json
)
