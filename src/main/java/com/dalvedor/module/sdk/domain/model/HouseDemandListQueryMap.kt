/*
 * Holds the filter state for a house demand list request and turns it into string request
 * parameters. Fields start at sentinel defaults (empty string, -1, 0 or -2), and the user, company
 * and two flags are read from Session when the instance is built. resetMap restores those defaults
 * and rereads Session, getValueFrom copies another instance's fields in, and toQueryMap emits only
 * the fields that pass validate. The two permission entities are fetched once per instance and
 * paired with the current type whenever scopes are computed, so type should be set before resetMap
 * or toQueryMap. isDefault reports whether the user-facing filters are untouched.
 */
package com.dalvedor.module.sdk.domain.model

import android.text.TextUtils
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import java.io.Serializable
import java.util.HashMap

class HouseDemandListQueryMap:Serializable{

    companion object{
        /**
         * Sentinel for Int fields: validate drops any Int equal to -1, so -1 means unset while 0
         * is still sent.
         */
        const val NONE = -1
    }

    /**
     * Passed to HouseType.valueOf for every permission check and used by toQueryMap to pick which
     * Session overdue setting applies; resetMap leaves it unchanged.
     */
    var type = HouseType.Second.value
    /**
     * Read from Session when the instance is built; only resetMap refreshes it, and getValueFrom
     * overwrites it with the source's value.
     */
    var myPKUser:String = Session.getPKUser()
    var pKCompany:String = Session.getPKCompany()
    /**
     * Written by resetMap, but toQueryMap uses it only as a gate (key sent unless -1) and sends a
     * freshly computed scope instead of this stored number.
     */
    var publicPermissionScope:Int =  0
    var privatePermissionScope:Int =  0
    /**
     * Also only a gate in toQueryMap: any value but -1 causes the freshly derived overdue days to
     * be sent, not this field's value.
     */
    var relOverdueDays = 0
    /**
     * Default 0 is not the -1 sentinel, so queryType is sent as "0" when untouched; only -1 omits
     * it.
     */
    var queryType = 0
    var keyword:String = ""//查询关键字
    var keywordType = 0
    var orderBy:Int = 0//排序状态
    var pKDistrict:String = ""//所属地区
    var pKBlock:String = ""//所属片区
    /**
     * Here and below, a default of -1 means unset, and toQueryMap omits the key.
     */
    var customerType:Int = -1//客户类型
    var pKUser:String = ""//所属人
    /**
     * 0 passes validate, so overdueDays is sent as "0" even at its default.
     */
    var overdueDays:Int = 0//有逾期周期
    /**
     * Gated by validateDemandStatus, which drops only -5, so this -2 default is sent as "-2".
     */
    var demandState:Int = -2//客户状态
    var modifier:Int = -1//操作节点
    /**
     * Room, hall and toilet counts are passed through as strings and sent only when non-empty.
     */
    var roomCounts:String = ""//户型（室）
    var hallCounts:String = ""//户型（厅）
    var toiletCounts:String = ""//户型（卫）
    var visitProgress:Int = -1//意向程度
    var rentType:Int = -1//求租类型
    var trackingTimeType:Int = 0//跟进时间
    /**
     * Start and end times are sent verbatim when non-empty; no format is checked here.
     */
    var startTrackingTime:String = ""//开始跟进时间
    var endTrackingTime:String = ""//结束跟进时间
    /**
     * Prices and areas use 0.0 as unset and are sent truncated to whole numbers, e.g. 85.7 becomes
     * "85".
     */
    var minPrice:Double = 0.toDouble()//最低价格
    var maxPrice:Double = 0.toDouble()//最高价格
    var minArea:Double = 0.toDouble()//最小面积
    var maxArea:Double = 0.toDouble()//最大面积
    /**
     * Floors are Int, so validate treats 0 as a real value and sends "0"; only -1 omits them.
     */
    var minFloor: Int = 0//最小楼层
    var maxFloor: Int = 0//最大楼层
    var pkDecoration: String = ""//装修情况
    var direction: String = ""//朝向
    var ownership = -1//包含产权
    var pkBuildingTypes = ""//建筑类型

    /**
     * Fetched once per instance; resetMap and getValueFrom neither refresh nor copy these, and a
     * null entity yields scope 0.
     */
    private val publicEntity:DalvedorMobilePermissionsEntity? = DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicDemandBaseInfo)
    private val privateEntity:DalvedorMobilePermissionsEntity? = DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateDemandBaseInfo)

    /**
     * -1 means unset; any other year is sent as its decimal string.
     */
    var builtYear = -1//建成年代
    /**
     * 0 passes validate, so this flag is sent at its default.
     */
    var isRelevantVisitor = 0//是否关联访客
    var pkDemandTags:String = "" //客户标签
    var pkAchievementShareRatioSettingNew:String = "" //委托部门
    var businessName:String = "" //商圈
    var businessSource:Int = - 1 //求租来源
    /**
     * Stored as 1 or 0 from the Session boolean; both pass validate, so the key is sent unless the
     * field is set to -1.
     */
    var isLastTrackRefOwner = if(Session.getIsLastTrackRefOwner()) 1 else 0//相关条件
    var pKCompanyDepartment: String = ""//部门
    var intentCommunityName: String = ""//意向楼盘
    var isOpenDemandMode = if(Session.getIsOpenDemandMode()) 1 else 0//是否开启需求管理模式

    /**
     * Returns every filter to its default while keeping type, and rereads Session values and
     * permission scopes for that type, so set type first when switching house kinds.
     */
    fun resetMap() {
        myPKUser = Session.getPKUser()
        pKCompany = Session.getPKCompany()
        relOverdueDays = 0
        isLastTrackRefOwner = if (Session.getIsLastTrackRefOwner()) 1 else 0
        isOpenDemandMode = if (Session.getIsOpenDemandMode()) 1 else 0

        // The scope is the entity's value only when the entity exists and hasPermission grants it
        // for the current type; otherwise 0.
        val publicPermissionScopeValue =
            if (publicEntity != null && DalvedorPermission.hasPermission(PermissionType.ViewPublicDemandBaseInfo, HouseType.valueOf(type))) {
                publicEntity!!.permissionScope.scopeValue
            } else {
                0
            }
        val privatePermissionScopeValue = if (
            privateEntity != null && DalvedorPermission.hasPermission(PermissionType.ViewPrivateDemandBaseInfo, HouseType.valueOf(type))) {
            privateEntity!!.permissionScope.scopeValue
        } else {
            0
        }
        // Scopes are stored after both are computed, so a missing permission stores 0, which still
        // passes the gate in toQueryMap.
        privatePermissionScope = privatePermissionScopeValue
        publicPermissionScope = publicPermissionScopeValue
        queryType = 0
        pKCompanyDepartment = ""
        keyword = ""
        keywordType = 0
        orderBy = 0
        pKDistrict = ""
        pKBlock = ""
        customerType = -1
        pKUser = ""
        overdueDays = 0
        demandState = -2
        modifier = -1
        roomCounts = ""
        hallCounts = ""
        toiletCounts = ""
        visitProgress = -1
        rentType = -1
        trackingTimeType = 0
        startTrackingTime = ""
        endTrackingTime = ""
        minPrice = 0.0.toDouble()
        maxPrice = 0.0.toDouble()
        minArea = 0.0.toDouble()
        maxArea = 0.0.toDouble()
        minFloor = 0
        maxFloor = 0
        pkDecoration = ""
        direction = ""
        ownership = -1
        pkBuildingTypes = ""

        builtYear = -1
        intentCommunityName = ""
        isRelevantVisitor = 0
        pkDemandTags = ""
        pkAchievementShareRatioSettingNew = ""
        businessName = ""
        businessSource = -1
    }

    /**
     * 校验除房源类型和经纪人标识外的过滤参数是否是默认值
     */
    fun isDefault():Boolean{
        // builtYear, intentCommunityName, pKCompanyDepartment, queryType, keywordType and orderBy
        // are not checked. A query that differs only in these still counts as default.
        return  keyword == ""
                && pKDistrict == ""
                && pKBlock == ""
                && customerType == -1
                && pKUser == ""
                && overdueDays == 0
                && demandState == -2
                && modifier == -1
                && roomCounts == ""
                && hallCounts == ""
                && toiletCounts == ""
                && visitProgress == -1
                && rentType == -1
                && trackingTimeType == 0
                && startTrackingTime == ""
                && endTrackingTime == ""
                && minPrice == 0.0.toDouble()
                && maxPrice == 0.0.toDouble()
                && minArea == 0.0.toDouble()
                && maxArea == 0.0.toDouble()
                && minFloor == 0
                && maxFloor == 0
                && pkDecoration == ""
                && direction == ""
                && ownership == -1
                && isRelevantVisitor == 0
                && pkDemandTags == ""
                && pkAchievementShareRatioSettingNew == ""
                && businessName == ""
                && pkBuildingTypes == ""
                && businessSource == -1
    }

    /**
     * 将筛选条件初始化为请求参数
     */
    fun toQueryMap():HashMap<String,String>{

        // Each field is added only when validate (or validateDemandStatus for demandState) accepts
        // it; numbers become decimal strings. Permission scopes and overdue days are recomputed
        // here from the current type and Session rather than taken from the stored fields.
        val params = HashMap<String,String>()

        // type is an Int, so it is sent unless it equals -1.
        if (validate(this.type)) {
            params["type"] = this.type.toString()
        }
        if (validate(myPKUser)) {
            params["myPKUser"] = myPKUser
        }
        if (validate(pKCompany)) {
            params["pKCompany"] = pKCompany
        }

        val publicPermissionScopeValue =
            if (publicEntity != null && DalvedorPermission.hasPermission(PermissionType.ViewPublicDemandBaseInfo, HouseType.valueOf(this.type))) {
                publicEntity!!.permissionScope.scopeValue
            } else {
                0
            }
        val privatePermissionScopeValue = if (
            privateEntity != null && DalvedorPermission.hasPermission(PermissionType.ViewPrivateDemandBaseInfo, HouseType.valueOf(this.type))) {
            privateEntity!!.permissionScope.scopeValue
        } else {
            0
        }

        // The stored field decides whether the key appears, while the value is the one just
        // computed, e.g. stored 0 with a granted scope of 3 sends "3".
        if (validate(publicPermissionScope)) {
            params["publicPermissionScope"] = "" + publicPermissionScopeValue
        }

        if (validate(privatePermissionScope)) {
            params["privatePermissionScope"] = "" + privatePermissionScopeValue
        }

        // 0: 租赁需求；1、2: 买卖需求
        var relOverdueDays = 0
        // This local shadows the field; types other than 0, 1 or 2 leave it at 0.
        if (this.type == 0) {
            relOverdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDemandRentOverdueDays())
        } else if (this.type == 1 || this.type == 2) {
            relOverdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDemandSellOverdueDays())
        }

        // The gate reads this.relOverdueDays, the field, while the value sent is the local
        // computed above.
        if (validate(this.relOverdueDays)) {
            params["relOverdueDays"] = relOverdueDays.toString()
        }

        if (validate(isLastTrackRefOwner)) {
            params["isLastTrackRefOwner"] = "" + this.isLastTrackRefOwner
        }
        if (validate(queryType)) {
            params["queryType"] = "" + queryType
        }

        if (validate(pKCompanyDepartment)) {
            params["pKCompanyDepartment"] = pKCompanyDepartment
        }
        if (validate(keyword)) {
            params["keyword"] = keyword
        }
        if (validate(keywordType)) {
            params["keywordType"] = "" + keywordType
        }
        if (validate(isOpenDemandMode)) {
            params["isOpenDemandMode"] = "" + this.isOpenDemandMode
        }
        if (validate(orderBy)) {
            params["orderBy"] = "" + orderBy
        }
        if (validate(pKDistrict)) {
            params["pKDistrict"] = pKDistrict
        }
        if (validate(pKBlock)) {
            params["pKBlock"] = pKBlock
        }
        if (validate(customerType)) {
            params["customerType"] = customerType.toString()
        }
        if (validate(pKUser)) {
            params["pKUser"] = pKUser
        }
        if (validate(overdueDays)) {
            params["overdueDays"] = overdueDays.toString()
        }
        // Uses the separate check so that -1 and -2 are both sent; only -5 drops the key.
        if (validateDemandStatus(demandState)) {
            params["demandState"] = demandState.toString()
        }
        if (validate(modifier)) {
            params["modifier"] = modifier.toString()
        }
        if (validate(roomCounts)) {
            params["roomCounts"] = roomCounts
        }
        if (validate(hallCounts)) {
            params["hallCounts"] = hallCounts
        }
        if (validate(toiletCounts)) {
            params["toiletCounts"] = toiletCounts
        }
        if (validate(visitProgress)) {
            params["visitProgress"] = visitProgress.toString()
        }
        if (validate(rentType)) {
            params["rentType"] = rentType.toString()
        }

        if (validate(trackingTimeType)) {
            params["trackingTimeType"] = trackingTimeType.toString()
        }

        if (validate(startTrackingTime)) {
            params["startTrackingTime"] = startTrackingTime
        }
        if (validate(endTrackingTime)) {
            params["endTrackingTime"] = endTrackingTime
        }
        // toLong truncates toward zero, so any fractional part is lost in the parameter.
        if (validate(minPrice)) {
            params["minPrice"] = minPrice.toLong().toString()
        }
        if (validate(maxPrice)) {
            params["maxPrice"] = maxPrice.toLong().toString()
        }
        if (validate(minArea)) {
            params["minArea"] = minArea.toLong().toString()
        }
        if (validate(maxArea)) {
            params["maxArea"] = maxArea.toLong().toString()
        }
        // Floors are already Int; toLong only feeds the string conversion and does not change the
        // value.
        if (validate(minFloor)) {
            params["minFloor"] = minFloor.toLong().toString()
        }
        if (validate(maxFloor)) {
            params["maxFloor"] = maxFloor.toLong().toString()
        }
        if (validate(pkDecoration)) {
            params["pkDecoration"] = pkDecoration
        }
        if (validate(direction)) {
            params["direction"] = direction
        }
        // ownership, builtYear and businessSource follow the -1-means-unset rule.
        if (validate(ownership)) {
            params["ownership"] = ownership.toString()
        }
        if (validate(pkBuildingTypes)) {
            params["pkBuildingTypes"] = pkBuildingTypes
        }

        if (validate(builtYear)) {
            params["builtYear"] = builtYear.toString()
        }


        if (validate(intentCommunityName)) {
            params["intentCommunityName"] = intentCommunityName
        }

        if (validate(isRelevantVisitor)) {
            params["isRelevantVisitor"] = isRelevantVisitor.toString()
        }

        if (validate(pkDemandTags)) {
            params["pkDemandTags"] = pkDemandTags
        }

        if (validate(pkAchievementShareRatioSettingNew)) {
            params["pkAchievementShareRatioSettingNew"] = pkAchievementShareRatioSettingNew
        }

        if (validate(businessName)) {
            params["businessName"] = businessName
        }

        if (validate(businessSource)) {
            params["businessSource"] = businessSource.toString()
        }

        return params
    }

    /**
     * A String passes when non-empty, an Int when not -1, a Double when not 0.0; any other type,
     * such as Long, returns false and the key is dropped.
     */
    private fun validate(value:Any):Boolean{
        return when(value){
            is String->{
                !TextUtils.isEmpty(value)
            }
            is Int->{
                value != NONE
            }
            is Double->{
                value != 0.0
            }
            else->{
                false
            }
        }
    }

    /**
     * Accepts only Int values and rejects only -5, unlike validate, where -1 is the unset value.
     */
    private fun validateDemandStatus(value:Any):Boolean{
        return when(value){
            is Int->{
                value != -5
            }
            else->{
                false
            }
        }
    }

    /**
     * Copies each public filter field from param, including type and the stored scopes, but not
     * the permission entities or isOpenDemandMode, which keep this instance's values; nothing is
     * recomputed, though toQueryMap derives scopes from the copied type anyway.
     */
    fun getValueFrom(param: HouseDemandListQueryMap) {
        type = param.type
        myPKUser  = param.myPKUser
        pKCompany = param.pKCompany
        publicPermissionScope = param.publicPermissionScope
        privatePermissionScope = param.privatePermissionScope
        relOverdueDays  = param.relOverdueDays
        isLastTrackRefOwner  = param.isLastTrackRefOwner
        queryType = param.queryType
        pKCompanyDepartment = param.pKCompanyDepartment
        keyword = param.keyword
        keywordType = param.keywordType
        orderBy = param.orderBy
        pKDistrict = param.pKDistrict
        pKBlock = param.pKBlock
        customerType = param.customerType
        pKUser = param.pKUser
        overdueDays = param.overdueDays
        demandState = param.demandState
        modifier = param.modifier
        roomCounts = param.roomCounts
        hallCounts = param.hallCounts
        toiletCounts = param.toiletCounts
        visitProgress = param.visitProgress
        rentType = param.rentType
        trackingTimeType = param.trackingTimeType
        startTrackingTime = param.startTrackingTime
        endTrackingTime = param.endTrackingTime
        minPrice = param.minPrice
        maxPrice = param.maxPrice
        minArea = param.minArea
        maxArea = param.maxArea
        minFloor = param.minFloor
        maxFloor = param.maxFloor
        pkDecoration = param.pkDecoration
        direction = param.direction
        ownership = param.ownership
        pkBuildingTypes = param.pkBuildingTypes

        builtYear = param.builtYear

        intentCommunityName  = param.intentCommunityName
        isRelevantVisitor  = param.isRelevantVisitor
        pkDemandTags  = param.pkDemandTags
        pkAchievementShareRatioSettingNew  = param.pkAchievementShareRatioSettingNew
        businessName  = param.businessName
        businessSource  = param.businessSource

    }

}
