/*
 * Holds the login result as a tree of nested data classes: a status code, session details, a city
 * list and company data, with company data branching into overdue and disable-date settings. Every
 * class extends BaseEntity and carries @Keep, which stops R8 or ProGuard from removing or renaming
 * it.
 */
package com.dalvedor.module.sdk.domain.model

import androidx.annotation.Keep
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.domain.entity.ApprovalUserEntity
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CitiesEntity
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanySettingOverdueEntity
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.domain.entity.UserModelEntity

/**
 * Only loginStatus is required; the other three properties default to null, so a caller can build
 * a result holding just a status.
 */
@Keep
data class LoginInfoEntity(
	val loginStatus: Int,
	val loginInfo: LoginInfoModel? = null,
	val cities: List<CitiesEntity>? = null,//city list
	val companyInfo: CompanyInfoModel? = null,//company detailed information
) : BaseEntity() {

	/**
	 * The code, message and token strings are required, while ip and userModel may be null;
	 * accountModel must always be present.
	 */
	@Keep
	data class LoginInfoModel(
		val code: Int,
		val message: String,
		val token: String,
		val ip: String?,
		val isSystemAdmin: Boolean,
		val debugStatus: Int,
		val userModel: UserModelEntity? = null,//account information
		val accountModel: VipAccountModel,
		val shouldCheckVersion: Boolean
	) : BaseEntity()

	/**
	 * The end times are kept as raw strings, and statuses, ranks and types as plain Ints, with no
	 * parsing or range checks here.
	 */
	@Keep
	data class VipAccountModel(
		val vipStatus: Int,//vip status
		val vipUserStatus: Int,//vip user status
		val vipEndTime: String,//vip end time
		val networkHouseMode: Int,//network house mode
		val weizhanXCXMode: Int,
		val vipRank: Int,//vip level
		val accountType: Int,//account type
		val vipType: Int,//vip type
		val weizhanEndTime: String,//weizhan end time
	) : BaseEntity()

	/**
	 * vipHouseUsers is declared var, so the list itself can be reassigned after construction;
	 * every other property is read-only.
	 */
	@Keep
	data class CompanyInfoModel(
		val syncTime: Long,
		val company: CompaniesEntity,
		val companyDepartments: List<CompanyDepartmentsEntity>,
		val users: ArrayList<UserModelEntity>,	//company user information
		val mobilePermissions: ArrayList<MobilePermissionsModel>,
		val snsUser: SNSUsers?,	//sns user information
		var vipHouseUsers: ArrayList<IHAccountInfo>,//company vip user information
		val mobileSettingUser: MobileSettingEntity,//mobile client user settings
		val companyOverdueSettingNew: CompanySettingOverdueNew?,//new effective date setting
		val approvalSettings: List<ApprovalSettingEntity>,//工作流设置
		val approvalUsers: List<ApprovalUserEntity>//公司直属上上级审批人员关系
	) : BaseEntity()

	/**
	 * Both settings are nullable, so callers must handle either one being absent.
	 */
	@Keep
	data class CompanySettingOverdueNew(
		val overdueSetting: CompanySettingOverdueEntity?,
		val disableOverdueTimeSetting: DisableOverdueTimeSetting?
	) : BaseEntity()

	/**
	 * Both properties have defaults (0 and a new empty list), so an instance can be built with no
	 * arguments and its customDates filled in later.
	 */
	@Keep
	data class DisableOverdueTimeSetting(
		val publicHolidays: Int = 0,
		val customDates: MutableList<CustomDates> = mutableListOf()
	) : BaseEntity()

	/**
	 * The start and end dates are unparsed strings, and their order is not checked.
	 */
	@Keep
	data class CustomDates(
		val startDate: String,
		val endDate: String) : BaseEntity()
}
