/*
 * Describes one application log entry, Serializable so it can be passed whole; its key, operator
 * and company are filled in when an instance is created.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.setting.Session
import java.io.Serializable
import java.util.UUID

/**
 * Defaults run per construction: an instance built without PKApplicationLog gets a fresh random
 * UUID, and AppID defaults to 5.
 */
data class ApplicationLogModel(
        val PKBusiness: String,  //	业务主键
        val BusinessType: Int, //	业务类型
        val OperateType: Int, //	操作类型
        val Description: String, //	描述
        val OperateTime: String, //	操作时间
        val PKOperator : String = Session.getPKUser(), //	操作人主键（自定义参数）
        val PKApplicationLog: String = UUID.randomUUID().toString(), //	应用日志主键
        val DalvedorRowVersion: Int? = null,//Fooww行版本号
        val PKCompany: String = Session.getPKCompany(),
        val AppID: Int = "5".toInt()):Serializable
