package com.dalvedor.module.sdk.ui.activity.reminder

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Both recipient lists cannot be null, so having no users or no groups means sending an empty
 * list.
 */
class ReminderAddRequest(

        /**
         * foowwreminder相关
         */
        var reminder: ReminderBaseQueryModel,
        /**
         * 提醒给谁
         */
        var pKUsers:List<String>,
        /**
         * 提醒给群
         */
        var groups:List<ReminderGroupTypeModel>

) : BaseEntity() {

    /**
     * Only relatedPKObjects has a fixed JSON name, "RelatedPKObjects"; the other fields follow the
     * Gson naming policy in use. pKDalvedorReminder cannot be null, so a new reminder sends an empty
     * string. repeatTimes and repeatReminderEndDate default to 0 and null, which fits the default
     * repeatTimeType 0.
     */
    class ReminderBaseQueryModel(
            /**
             * 创建时必须为空，修改则不能为空
             */
            var pKDalvedorReminder: String,
            /**
             * 提醒的对象
             */
            var pKObject: String?,
            /**
             * 提醒的创建人
             */
            var pKUser: String,
            /**
             * 提醒的内容
             */
            var dalvedorReminderContent: String,
            /**
             * 开始时间
             */
            var dalvedorReminderStartDate: String,
            /**
             * 结束时间：用于标记已完成的提醒，或者用于终止重复提醒的时间
             * 空着传递空字符串
             */
            var dalvedorReminderEndDate: String,
            /**
             * 提醒类型：1:自定义 2:来自客户 3:来自订单
             */
            var dalvedorReminderType: Int,
            /**
             * 提前提醒:值是min，立即提醒则直接传递0
             */
            var advanceTime: Int,
            /**
             * 重复类型:不重复、每天、每周、每月、每季度、每年
             */
            var repeatType: Int,
            /**
             * 相关的业务对象ID,空的话传递空字符串
             */
            @SerializedName("RelatedPKObjects") var relatedPKObjects:String,
            /**
             * 重复时间类型，0：无限制，1：设置结束日期，2：按次数
             */
            var repeatTimeType: Int = 0,
            /**
             * 重复次数
             */
            var repeatTimes:Int = 0,
            /**
             * 重复终止时间
             */
            var repeatReminderEndDate: String? = null


    ) : BaseEntity()

    class ReminderGroupTypeModel(
            var pKGroup:String,
            var groupType:Int
    ) : BaseEntity()
}
