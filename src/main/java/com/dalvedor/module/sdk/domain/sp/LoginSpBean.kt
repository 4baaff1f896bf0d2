/*
 * Holds the signed-in account's profile, company and city identity, reminder and feature flags,
 * and per-user sync state as mutable properties on a BaseEntity. Per-user data sits in a private
 * map keyed by user PK, which only getPKBean and setPKBean touch. copyOne snapshots PKUser, pkCity
 * and cityCode. diff compares the current instance against such a snapshot and returns an empty
 * string when those three fields match, or otherwise a report headed by the calling class. dump
 * prints the same three fields.
 */
package com.dalvedor.module.sdk.domain.sp

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.CompanyDataModel
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.SharePrefManager
import java.util.HashMap

class LoginSpBean : BaseEntity() {
    var LastVersion: String = ""
    var CurrentVersion: String = ""
    var PKCompany: String = ""
    var PKUser: String = ""//用户编码
    var CompanyName: String = ""  // 单位名称
    var PKDepartment: String = ""
    var DepartmentName: String = ""
    var UserEmail: String = ""
    var UserPassword: String = ""
    var Cellphone: String = ""//用户手机号
    var UserName: String? = ""
    var acceptTeamReport: Boolean = false//接收下级的日志(审批)
    var acceptPersonalReport: Boolean = false
    var companyUserType: Int = 2

    var PKCompanyRegion: String = ""// Id账号所属区域pk
    var PKCompanyLargeArea: String = ""// Id账号所属大区pk
    var PKCompanyGroup: String = ""// Id账号所属系列pk
    /**
     * 城市对应 userPK
     */
    private var pkMap = HashMap<String, PKBean>()

    /**
     * A user with no entry gets a fresh PKBean with default values that is not stored, so changes
     * to it are lost unless it is passed back to setPKBean.
     */
    fun getPKBean(pkUser:String):PKBean{
        return pkMap[pkUser]?:PKBean()
    }

    /**
     * Replaces any existing entry for the same user PK.
     */
    fun setPKBean(pkUser:String, pkBean:PKBean){
        pkMap[pkUser]=pkBean
    }


    var isDelegate: Boolean = false

    //独立系统
    var isAlone = false

    var mediationCooperation = 0

    //福记日志新接口标识
    var dalvedorNewEstate = 0
    var mandatoryPassword: Boolean = false//设备绑定后是否强制设置一级密码


    //true:显示专业版协同下属社区名称
    var enabledPriCommunity: Boolean = false

    var approvalDeviceID: String? = ""// 审批设备id

    //签到推送
    var signInReminder: Int = -1
    var signOffReminder: Int = -1

    //是否快捷开启
    var fastSignEnabled: Boolean = true

    var CompanyWatermarks: String = ""//签到水印(公司名)
    var kujialeLayout: Boolean = false

    var netWorkHouse: Boolean = false


    /**
     * Id 账号使用期
     */
    var accountEndTime: Long = 0

    // 是否登入的
    var IsLogin: Boolean = false
    // 是否登入成功过的
    var IsLoggedAsSysAdmin: Boolean = false
    // 是否自动登入成功的
    var IsAutoLogin: Boolean = false

    var BaseFileDir: String = ""

    var DatabasePath: String = ""

    // 是否第一次开启 app
    var IsFirstRun: Boolean = true

    var TodayReBindTimes: Int = 0

    var notUpToday: String =  ""// 判断是否今天取消没有提醒

    class PKBean{
        var wzInfo: WeizhanInfo = WeizhanInfo()

        /**
         * Both sync times are kept as strings and start at "0" until set.
         */
        var loginSyncTime: String = "0"

        var dataSyncTime: String = "0"

        var erpSmsInfo:CompanyDataModel.ERPSmsInfo? = null

    }

    /**
     * 复制用于对比的数据
     */
    fun copyOne(): LoginSpBean{
        // Only the three fields that diff compares are copied, and every other property keeps its
        // default, so the copy is not a full clone.
        val loginSpBean = LoginSpBean()
        loginSpBean.PKUser = this.PKUser
        loginSpBean.pkCity = pkCity
        loginSpBean.cityCode = cityCode
        return loginSpBean
    }


    /**
     * Holds the class names of stack frames that diff skips, including SharePrefManager's
     * companion, so calls routed through it are skipped too.
     */
    private val fqcnIgnore: List<String> = listOf(
        LoginSpBean::class.java.name,
        SharePrefManager.Companion::class.java.name, SharePrefManager::class.java.name
    )

    /**
     * 对比登录用户信息的变化
     */
    fun diff(origin: LoginSpBean):String{
        // Changes to any other property are ignored here. For example, if PKUser and cityCode are
        // unchanged but pkCity goes from "a" to "b", the result is the caller's class name, then
        // "pkCity a -> b", then the dashed line.
        if (this.PKUser == origin.PKUser && this.pkCity == origin.pkCity && this.cityCode == origin.cityCode){
            return ""
        }
        // Frames from this class and SharePrefManager are skipped so the reported class is the
        // outside caller. If no frame's class name contains "dalvedor", first() throws
        // NoSuchElementException.
        val element =Throwable().stackTrace.first { it.className.contains("dalvedor") && !fqcnIgnore.contains(it.className) }
        val msg = StringBuilder(element.className +"\n")

        if (this.PKUser != origin.PKUser){
            msg.append("PKUser ${origin.PKUser} -> ${this.PKUser} \n")
        }
        if (this.pkCity != origin.pkCity){
            msg.append("pkCity ${origin.pkCity} -> ${this.pkCity} \n")
        }
        if (this.cityCode != origin.cityCode){
            msg.append("cityCode ${origin.cityCode} -> ${this.cityCode} \n")
        }
        // Every non-empty report ends with this separator.
        return msg.append("----------").toString()
    }

    /**
     * Lists the same three fields as diff under a "dump" header line, whether or not they are
     * empty.
     */
    fun dump():String{
        val pkUserInfo = "PKUser ${this.PKUser} \n"
        val pkCityInfo = "pkCity ${this.pkCity} \n"
        val cityCodeInfo = "cityCode ${this.cityCode} \n"
        return ("dump\n$pkUserInfo$pkCityInfo$cityCodeInfo")
    }

    /**
     * Declared after the methods but still copied by copyOne and compared by diff and dump.
     */
    var pkCity: String = "" // 城市 pk
    var cityCode: String = ""
    var cityName: String = "" // 城市名称
    var cityPinyin: String = "" // 城市名称拼音


    var pkDalvedorRole: String = ""
}
