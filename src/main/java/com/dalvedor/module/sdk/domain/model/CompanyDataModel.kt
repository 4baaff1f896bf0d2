/*
 * Holds one company's settings snapshot as read from JSON with Gson: the sync time, tag lists,
 * split settings, city service status, image watermark, attendance, SMS, districts and blocks, and
 * certification data. Nested data classes group the sections and are reached only through the
 * outer model's fields. The attendance classes map each field to both a lowerCamel and an
 * UpperCamel JSON key, so either spelling fills the same property. virtualPhoneAccount is typed
 * Any, so callers must check its runtime shape before use.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.entity.AttendanceSpecialDaysEntity
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CertificationDataEntity
import com.dalvedor.module.sdk.domain.entity.CertificationProblemEntity
import com.dalvedor.module.sdk.domain.entity.CertificationRecordEntity
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.google.gson.annotations.SerializedName

/**
 * Most fields are non-null in Kotlin, while the attendance and certification parts declare
 * nullable members, so absent sub-sections there are expected and must be null-checked by readers.
 */
data class CompanyDataModel(
    val dataSyncTime: String,
    val weizhanInfo: WeizhanInfo,
    val houseTags: List<HouseTagsEntity>,
    val demandTags: List<DemandTagsEntity>,
    val houseImageTags: List<HouseImageTags>,
    //公司成交分成设置
    val achievementShareRatioSettingsNew: List<SplitSettingModelEntity>,
    //城市服务状态
    val cityServiceStatus: CityVipServiceStatusModel,
    //公司图片水印设置
    val companyWatermark: CompanyWatermark,
    //考勤
    val attendanceInfo: AttendanceInfoModel,
    //云话机
    val virtualPhoneAccount: Any,
    //短信
    val erpSmsInfo: ERPSmsInfo,
    val districtsAndBlocks: DistrictsAndBlocks,
    // 公司认证参数
    val companyCertifyData: CertificationModel,

    val contractDemandSource: Int,// 1.合同录入需求单必须从挂牌池导入 2.默认模式
    val contractHouseSource: Int// 1.仅当前部门/下属部门 2.默认部门
) : BaseEntity() {

    /**
     * 公司图片水印
     */
    data class CompanyWatermark(
        val pkCompany: String,
        val watermarkID: Int,
        val transparence: Int,
        val position: Int,
        val x: Int,
        val y: Int,
        val deleteStatus: Int,
        var saveOriginalImageEnable: Int,//保存原图开关
        var waterMarkMode: Int = 1//1:默认图库模式 2:自定义图形水印模式 3：自定义文字水印模式
    ) : BaseEntity()

    /**
     * 考勤设置
     */
    data class AttendanceInfoModel(
        @SerializedName(value = "attendanceRule", alternate = ["AttendanceRule"])
        val attendanceRule: AttendanceRulesEntity?,

        @SerializedName(value = "attendanceSpecialDays", alternate = ["AttendanceSpecialDays"])
        val attendanceSpecialDays: List<AttendanceSpecialDaysEntity>?,

        @SerializedName(value = "attendanceRecord", alternate = ["AttendanceRecord"])
        val attendanceRecord: AttendanceRecordsEntity?,

        @SerializedName(value = "attendanceTimes", alternate = ["AttendanceTimes"])
        val attendanceTimes: List<AttendanceTimesEntity>?,

        @SerializedName(value = "attendanceSetting", alternate = ["AttendanceSetting"])
        val attendanceSetting: AttendanceSettingEntity?,

        @SerializedName(value = "attendanceReminderSetting", alternate = ["AttendanceReminderSetting"])
        val attendanceReminderSetting: AttendanceReminderSetting?

    ) : BaseEntity() {

        /**
         * Three on/off switches for attendance reports and fast sign-in. With Gson, the alternate
         * keys are only consulted when reading, and writing always uses the lowerCamel value name.
         */
        data class AttendanceSettingEntity(
            @SerializedName(value = "acceptPersonalReport", alternate = ["AcceptPersonalReport"])
            val acceptPersonalReport: Boolean,

            @SerializedName(value = "acceptTeamReport", alternate = ["AcceptTeamReport"])
            val acceptTeamReport: Boolean,

            @SerializedName(value = "fastSignEnabled", alternate = ["FastSignEnabled"])
            val fastSignEnabled: Boolean

        ) : BaseEntity()

        /**
         * Sign-in and sign-off reminders are plain Ints, read from either key casing like the
         * sibling attendance classes; their unit or code meaning is not defined here.
         */
        data class AttendanceReminderSetting(
            @SerializedName(value = "signInReminder", alternate = ["SignInReminder"])
            val signInReminder: Int,

            @SerializedName(value = "signOffReminder", alternate = ["SignOffReminder"])
            val signOffReminder: Int

        ) : BaseEntity()
    }

    /**
     * SMS section with a must-send switch, the list of per-type settings, a count and a status
     * code.
     */
    data class ERPSmsInfo constructor(
        val mustSendEnabled: Boolean,
        val settings: List<ERPSettings>,
        val count: Int,
        val status: Int
    ) : BaseEntity() {
        /**
         * Replaces the generated data-class toString so that logging shows only how many settings
         * there are instead of printing every ERPSettings entry.
         */
        override fun toString(): String {
            // For example, mustSendEnabled true, two settings, count 5 and status 1 give
            // "mustSendEnabled: true + settings: 2 + count: 5 + status: 1"; the plus signs are
            // literal separators in the text.
            return "mustSendEnabled: $mustSendEnabled" +
                    " + settings: ${settings.size}" +
                    " + count: $count" +
                    " + status: $status"
        }
    }

    /**
     * One SMS setting entry with a type code, an enabled flag and an update time kept as a raw
     * string; unlike the other nested classes it does not extend BaseEntity, and its generated
     * toString prints every field.
     */
    data class ERPSettings(
        val type: Int,
        val enabled: Boolean,
        val updateTime: String
    )

    /**
     * 商圈
     */
    data class DistrictsAndBlocks(
        //行政区
        val districts: List<DistrictsEntity>,
        //商圈数据
        val blocks: List<BlocksEntity>,
        //公司行政区
        val companyDistricts: List<CompanyDistrictsEntity>,
        //公司商圈
        val companyBlocks: List<CompanyBlocksEntity>
    ) : BaseEntity()

    /**
     * 公司认证信息
     */
    data class CertificationModel(
        //认证记录
        val record: CertificationRecordEntity?,
        //认证资料
        val companyCertify: CertificationDataEntity?,

        val companyCertifyProblem: CertificationProblemEntity?
    ) : BaseEntity()

}
