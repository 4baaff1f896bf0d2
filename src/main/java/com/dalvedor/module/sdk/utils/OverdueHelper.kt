/*
 * Decides whether a property record is overdue or can be taken over by the current user, based on
 * session settings and per-company overdue scopes. The seven-argument getGrabState first checks
 * the deal mode, then the permission code through the private canSnatch. Only after those does it
 * fall back to the day-count overload to report overdue. querySetting loads the company's scope
 * settings, which the public canSnatch matches against PermissionScope values and reports through
 * the listener callback.
 */
package com.dalvedor.module.sdk.utils

import android.text.TextUtils
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanySettingOverdueEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.Session
import java.text.ParseException

object OverdueHelper {
    /**
     * Receives the result of the public canSnatch; each branch there calls it once before
     * returning.
     */
    interface OnCanApplyResultListener{
        fun onCanApplyResult(canApply :Boolean)
    }

    /**
     * 计算抢房状态
     * @param houseType HouseType 类型
     * @param lastTrackingTime String 最后跟进时间
     * @param lastTrackingTimeOwner String 跟进人在本系统最新的日期
     * @param isOverdue Int  逾期设置
     * @param pkUserOwner String 房源维护人
     * @return Int 2 可抢 1 逾期 0 否
     */
    fun getGrabState(businessState :Int,houseType :HouseType,modifier :Int,lastTrackingTime :String,lastTrackingTimeOwner :String,isOverdue :Int,pkUserOwner :String /*房源owner*/):Int= if (Session.getOpenDealMode() == 0) {
        // Deal mode 0 short-circuits to 0 before any permission or date check.
        0
    }else{
        // A permission code that allows taking over returns 2 regardless of dates.
        if (canSnatch(isOverdue, pkUserOwner)) { //是否有权限抢 true 可以
            2 //可抢
        } else {
            // Only records with businessState below 50 and modifier at most 1 are date-checked.
            // The session flag picks the owner's last tracking time over the general one when that
            // time is present. Business type 0 is always passed, so the deal thresholds apply.
            if (businessState < 50 && modifier <= 1) {
                getGrabState(if (Session.getIsLastTrackRefOwner() /*是否以在本系统的最后跟进时间为参考*/ && !TextUtils.isEmpty(lastTrackingTimeOwner)) lastTrackingTimeOwner else lastTrackingTime, houseType,0) //1逾期 0没有
            } else {
                0
            }
        }
    }

    fun getGrabState(time: String,houseType : HouseType,businessType :Int /*0:成交 1:需求*/):Int {
        // Picks the warning-day threshold from four session values by business type and by whether
        // the house is Rent; every non-Rent type uses the sell value.
        val overdueDay :Int = if(businessType == 0) {
            if (houseType == HouseType.Rent) {
                Session.getDealRentWarningDays()//租赁逾期天数
            } else {
                Session.getDealSellWarningDays()//非租赁逾期天数
            }
        }else{
            if (houseType == HouseType.Rent) {
                Session.getDemandRentWarningDays()//租赁逾期天数
            } else {
                Session.getDemandSellWarningDays()//非租赁逾期天数
            }
        }

        var day = 0
        try {
            // Counts days from the parsed time to the current date. Example: a threshold of 15
            // with 20 elapsed days gives 1, while 10 days give 0; a threshold of 0 always gives 0.
            day = DateUtils.daysBetweenTwoDates(DateUtils.dateFormat.parse(time), DateUtils.getDate(), 0)
        } catch (e: ParseException) {
            e.printStackTrace()
            // On a parse failure day stays 0, and the same comparison decides the result.
            return if (overdueDay != 0 && day >= overdueDay) 1 else 0
        }
        return if (overdueDay != 0 && day >= overdueDay) 1 else 0
    }

    fun querySetting(): CompanySettingOverdueEntity {
        // The company key is concatenated into the WHERE clause.
        val settingList = SQLiteManager.daoSession.queryRaw<CompanySettingOverdueEntity, Any>(CompanySettingOverdueEntity::class.java, "WHERE PKCompany='" + Session.getPKCompany() + "'")
        // Only the first matching row is used; with none, a default-constructed entity is
        // returned.
        return if (settingList.isNotEmpty()) {
            settingList[0]
        } else {
            CompanySettingOverdueEntity()
        }
    }

    /**
     * 计算该设置项对应的权限
     *
     * @param isOverdue Int  逾期设置
     * @param owner String 房源维护人ID
     */
    private fun canSnatch(isOverdue :Int ,owner :String):Boolean {
        var result = false
        // Codes 1 and 6 allow and 0 denies. Codes 3, 4 and 5 delegate to DalvedorPermission's
        // same-department, same-region or same-large-area check on the owner key. Any other code
        // leaves result false.
        when (isOverdue) {
            1, 6 -> result = true
            0 -> result = false
            3 -> {
                result = DalvedorPermission.isSameDepartment(UUIDs.convertStringToUUID(owner))
            }
            4 -> {
                result = DalvedorPermission.isSameRegion(UUIDs.convertStringToUUID(owner))
            }
            5 -> {
                result = DalvedorPermission.isSameLargeArea(UUIDs.convertStringToUUID(owner))
            }

        }
        return result
    }


    fun canSnatch(businessType :Int,houseType: HouseType,owner: String,listener: OnCanApplyResultListener){
        val setting = querySetting()
        // Chooses one of four scope fields by business type and house type; New and Second share
        // the sell scope.
        val isOverdue = if(businessType == 0){
            when (houseType) {
                HouseType.Rent -> setting.dealRentScope
                HouseType.New, HouseType.Second -> setting.dealSellScope
            }
        }else{
            when (houseType) {
                HouseType.Rent -> setting.demandRentScope
                HouseType.New, HouseType.Second -> setting.demandSellScope
            }
        }

        when {
            // Checked in order from company down to group; the first matching scope value decides
            // the result.
            isOverdue == PermissionScope.Company.scopeValue -> {
                //全公司同请求
                listener.onCanApplyResult(true)
            }
            isOverdue == PermissionScope.LargeArea.scopeValue -> {
                //大区同请求
                listener.onCanApplyResult(DalvedorPermission.isSameLargeArea(UUIDs.convertStringToUUID(owner)))
            }
            isOverdue == PermissionScope.Region.scopeValue -> {
                //区同请求
                listener.onCanApplyResult(DalvedorPermission.isSameRegion(UUIDs.convertStringToUUID(owner)))
            }
            isOverdue == PermissionScope.Department.scopeValue -> {
                //部同请求
                listener.onCanApplyResult(DalvedorPermission.isSameDepartment(UUIDs.convertStringToUUID(owner)))
            }
            isOverdue == PermissionScope.Group.scopeValue -> {
                //组同请求
                listener.onCanApplyResult(DalvedorPermission.isSameGroup(UUIDs.convertStringToUUID(owner)))
            }
            else -> {
                // Any unmatched scope value allows only the owner, comparing the raw owner string
                // with the session user key.
                listener.onCanApplyResult(Session.getPKUser() == owner)
            }
        }
    }
}
