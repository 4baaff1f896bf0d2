package com.dalvedor.module.sdk.net.apis.key.req

/**
 * 获取添加操作记录
 * @param:platform android 或者 ios
 * @param:records 多条操作改为一条操作后，传0，数组
 * @param:lockId 门锁ID
 * @param:recordType 操作类型 1:设备类型添加钥匙,2:设备类型修改钥匙,3:设备类型删除钥匙,4:钥匙类型新增使用类型,5:钥匙类型新增有效期类型,6:钥匙类型修改密码,7:钥匙类型修改生效时间,8钥匙类型修改失效时间,9:钥匙类型设置启、禁用使用类型,
 * 10:管理类型更改网关名称,11:管理类型网关恢复初始设置,
 * 12:楼栋单元类型新增楼栋单元,13:楼栋单元类型编辑楼栋单元,14:楼栋单元类型删除楼栋单元
 * @param:address 操作位
 * @param:longitude 经度
 * @param:latitude 纬度
 * @param:operateDate(打电子锁的时件请传蓝牙设备时间)操作日期 毫秒值 1536642039000
 * @param:smartKeyId 智能钥匙id
 */
data class AddRecordReq(
    var platform: String = "",
    var records: String = "",
    var lockId: String = "",
    var recordType: Int = 1,
    var address: String = "",
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var operateDate: Long = 0L,
    var smartKeyId: Int = 0
)
