/*
 * Collects ARouter route paths and one launcher function per screen, so callers open a screen by
 * calling a function instead of building the route themselves. Each path is a compile-time string
 * made of a private module prefix and a sub path. Each enter function puts its arguments into one
 * Bundle as extras under fixed string keys, then calls navigation. Every function that takes an
 * Activity passes it to navigation with a request code, so the result comes back to that
 * Activity's onActivityResult; the others navigate without a caller and get nothing back. The
 * object keeps no mutable state, and ARouter must be initialized before any call.
 */
package com.dalvedor.module.sdk.router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import java.util.ArrayList

/**
 * Being an object, it is used as LauncherNew.enterX() with no instance; its const vals are inlined
 * into callers at compile time, so changing a path takes effect in another module only after that
 * module is rebuilt.
 */
object LauncherNew {

    /**
     * By default ARouter uses the first path segment as the route group, so a path built from a
     * prefix, e.g. "$MODULE_HOUSE/approval" giving /house/approval, is looked up in group house.
     */
    private const val MODULE_APP = "/app"
    private const val MODULE_FIND = "/find"
    private const val MODULE_MESSAGE = "/messageNew"
    private const val MODULE_SDK = "/sdk"
    private const val MODULE_DEMAND = "/demand"
    private const val MODULE_MINE = "/mine"
    private const val MODULE_HOUSE = "/house"

    /**
     * Each public path must match the path the target screen registers with ARouter exactly, case
     * included; if they differ, navigation finds no route for it.
     */
    const val HOUSE_APPROVAL = "$MODULE_HOUSE/approval"
    const val HOUSE_APPROVAL_CUSTOMER = "$MODULE_HOUSE/approval/customer"
    const val REMINDER_DETAIL = "$MODULE_SDK/reminder/detail"
    const val HOUSE_DETAIL_MORE = "$MODULE_HOUSE/detail/more"
    const val CUSTOMER_INFO = "$MODULE_HOUSE/customer/info"
    const val CUSTOMER_ADD = "$MODULE_HOUSE/customer/add"
    const val CUSTOMER_INFO_ADD = "$MODULE_HOUSE/customer/info/add"
    const val CUSTOMER_INFO_EDIT = "$MODULE_HOUSE/customer/info/edit"
    const val HOUSE_ONLY = "$MODULE_HOUSE/only"
    const val HOUSE_GARAGE = "$MODULE_HOUSE/garage"

    /**
     * The single-pick and multi-pick staff screens have separate routes, used by enterSelectStaff
     * and enterSelectMultiStaff.
     */
    const val SELECT_STAFF = "$MODULE_HOUSE/select/staff"
    const val SELECT_MULTI_STAFF = "$MODULE_HOUSE/select/multi/staff"

    const val HOUSE_APPROVAL_VIDEO = "$MODULE_HOUSE/approval/video"
    const val HOUSE_APPROVAL_STATE = "$MODULE_HOUSE/approval/state"//房源认领状态
    const val HOUSE_APPROVAL_CUSTOM = "$MODULE_HOUSE/approval/custom"//房源认领标题备注
    const val HOUSE_APPROVAL_TAG = "$MODULE_HOUSE/approval/tag"//认领房源标签
    const val COMMENT_DETAIL = "$MODULE_HOUSE/comment/detail"

    /**
     * All of these sit under the mine prefix and so in group mine, even where the constant name,
     * such as HOUSE_CORRECTION or HOUSE_NEWS, mentions houses.
     */
    const val CONTRACT_REMIND = "$MODULE_MINE/contract/remind"
    const val CHOOSE_DEDUCT_COST = "$MODULE_MINE/choose/deduct/cost"
    const val SELECT_QRCODE = "$MODULE_MINE/select/qrcode"
    const val SYSTEM_SETTING = "$MODULE_MINE/system/setting"
    const val ACCOUNT_SAFE = "$MODULE_MINE/account/safe"
    const val UPDATE_CELLPHONE = "$MODULE_MINE/update/cellphone"
    const val ACCOUNT_CLOSE = "$MODULE_MINE/account/close"
    const val ACCOUNT_VALIDATE = "$MODULE_MINE/account/validate"
    const val ABOUT = "$MODULE_MINE/about"
    const val SMART_LOCK = "$MODULE_MINE/smart/lock" //添加智能门锁
    const val SMART_LOCK_PASSWORD = "$MODULE_MINE/smart/lock/password" //创建智能门锁密码
    const val SMART_LOCK_LIST = "$MODULE_MINE/smart/locklist" //智能门锁列表
    const val SELECT_SMART_LOCK = "$MODULE_MINE/select/smart/lock" //选择智能门锁
    const val OPEN_SMART_LOCK = "$MODULE_MINE/open/smart/lock" //开启智能门锁
    const val VIP_CENTER = "$MODULE_MINE/vip/center"//会员中心
    const val VIP_WEB = "$MODULE_MINE/vip/web"//会员中心
    const val VIP_SERVICE = "$MODULE_MINE/vip/service"//会员中心
    const val VIP_COUNSELOR_INTRODUCE = "$MODULE_MINE/vip/counselor/Introduce"//会员中心
    const val VIP_GROWTH = "$MODULE_MINE/vip/growth"//会员中心
    const val VIP_GROWTH_DETAIL = "$MODULE_MINE/vip/growth/detail"//成长值明细
    const val VIP_COUPON = "$MODULE_MINE/vip/coupon"//优惠券
    const val HOUSE_CORRECTION = "$MODULE_MINE/correction"//纠错
    const val HOUSE_CORRECTION_ADD = "$MODULE_MINE/correction/add"//纠错
    const val HOUSE_CORRECTION_DETAIL = "$MODULE_MINE/correction/detail"//纠错详情

    const val HOUSE_NEWS = "$MODULE_MINE/house/news"//列表
    const val HOUSE_NEWS_DETAIL = "$MODULE_MINE/house/news/detail"//详情

    /**
     * MODULE_MESSAGE holds /messageNew, so this route's group is messageNew.
     */
    const val MESSAGE_SETTING = "$MODULE_MESSAGE/setting"

    /**
     * The image viewer is under the sdk prefix, in the same group as REMINDER_DETAIL.
     */
    const val IMAGE_VIEWER = "$MODULE_SDK/image/viewer"

    /**
     * 房源操作页面
     */
    fun enterHouseApproval(
        activity: Activity, duplicatedHouseReq: DuplicatedHouseReq, enterType: Int, originStatus: Int,
        newStatus: Int, pkUserOwner: String, pkEnter: String, pkHouseDeal: String, houseInvalidTime: String,
        requestCode: Int
    ) {
        // Sends nine extras: one Parcelable, three Ints and five Strings. The target must read
        // each key with the same name and type, or it gets the Bundle default. Passing the
        // Activity and requestCode starts the screen for a result.
        ARouter.getInstance().build(HOUSE_APPROVAL)
            .withParcelable("duplicatedHouseReq", duplicatedHouseReq)
            .withInt("enterType", enterType)
            .withInt("originStatus", originStatus)
            .withInt("newStatus", newStatus)
            .withString("pkUserOwner", pkUserOwner)
            .withString("pkEnter", pkEnter)
            .withString("pkHouseDeal", pkHouseDeal)
            .withString("houseInvalidTime", houseInvalidTime)
            .navigation(activity, requestCode)
    }

    /**
     * 房源委托选择业主信息页面
     */
    fun enterHouseApprovalCustomer(
        activity: Activity, houseType: Int, houseDetailResponse: HouseDetailResponse,
        isDelete: Boolean, requestCode: Int
    ) {
        // houseDetailResponse must be Parcelable for withParcelable. Extras travel in a Binder
        // transaction, so a very large response can exceed the platform's transaction size limit.
        ARouter.getInstance().build(HOUSE_APPROVAL_CUSTOMER)
            .withInt("houseType", houseType)
            .withParcelable("houseDetailResponse", houseDetailResponse)
            .withBoolean("isDelete", isDelete)
            .navigation(activity, requestCode)
    }

    /**
     * 实勘审核
     */
    fun enterHouseApprovalVideo(
        houseType: Int,
        pkHouse: String,
        sortValue: Int,
        houseStageID: Int,
        sceneNameList: ArrayList<String>
    ) {
        // Uses navigation() with no caller, so nothing returns to the caller. sceneNameList goes
        // as a String ArrayList, which is why java.util.ArrayList is imported and not a plain
        // List.
        ARouter.getInstance().build(HOUSE_APPROVAL_VIDEO)
            .withInt("houseType", houseType)
            .withString("pkHouse", pkHouse)
            .withInt("sortValue", sortValue)
            .withInt("houseStageID", houseStageID)
            .withStringArrayList("sceneNameList", sceneNameList)
            .navigation()
    }

    /**
     * Sends both originState and nowState under their own keys, next to the house key and type,
     * and expects no result.
     */
    fun enterHouseApprovalState(pkHouse: String, houseType: Int, originState: Int, nowState: Int) {
        ARouter.getInstance().build(HOUSE_APPROVAL_STATE)
            .withString("pkHouse", pkHouse)
            .withInt("houseType", houseType)
            .withInt("originState", originState)
            .withInt("nowState", nowState)
            .navigation()
    }

    /**
     * withParcelableArrayList takes only an ArrayList of Parcelable, so nowTags must be that type.
     * originTag goes beside it as one String.
     */
    fun enterHouseApprovalTag(
        pkHouse: String, pkHouseDeal: String, houseType: Int, originTag: String,
        nowTags: ArrayList<HouseDealTagModel>
    ) {
        ARouter.getInstance().build(HOUSE_APPROVAL_TAG)
            .withString("pkHouse", pkHouse)
            .withString("pkHouseDeal", pkHouseDeal)
            .withInt("houseType", houseType)
            .withString("originTag", originTag)
            .withParcelableArrayList("nowTags", nowTags)
            .navigation()
    }

    /**
     * Sends four extras and no result. The route is HOUSE_APPROVAL_CUSTOM, not a customer route.
     */
    fun enterHouseApprovalCustom(pkHouse: String, houseInfo: String, houseType: Int, type: Int) {
        ARouter.getInstance().build(HOUSE_APPROVAL_CUSTOM)
            .withString("pkHouse", pkHouse)
            .withString("houseInfo", houseInfo)
            .withInt("houseType", houseType)
            .withInt("type", type)
            .navigation()
    }

    /**
     * 房源委托选择更多信息页面
     */
    fun enterHouseDetailMore(
        houseType: Int, houseDeal: HouseDealModel,
        houseEntity: HouseEntity
    ) {
        // No context is passed, so ARouter starts the screen from the context it got at init and
        // returns no result.
        ARouter.getInstance().build(HOUSE_DETAIL_MORE)
            .withInt("houseType", houseType)
            .withParcelable("houseDeal", houseDeal)
            .withParcelable("houseEntity", houseEntity)
            .navigation()
    }

    /**
     * 房源唯一性页面
     */
    fun enterHouseOnly(activity: Activity, year: Int, only: Int, requestCode: Int) {
        // year and only both go as Ints, and the caller gets the outcome under requestCode.
        ARouter.getInstance().build(HOUSE_ONLY)
            .withInt("year", year)
            .withInt("only", only)
            .navigation(activity, requestCode)
    }

    /**
     * 房源车位页面
     */
    fun enterHouseGarage(activity: Activity, houseType: Int, hasGarage: Boolean, desc: String, requestCode: Int) {
        // Sends houseType, the hasGarage flag and the desc text, and starts the screen for a
        // result.
        ARouter.getInstance().build(HOUSE_GARAGE)
            .withInt("houseType", houseType)
            .withBoolean("hasGarage", hasGarage)
            .withString("desc", desc)
            .navigation(activity, requestCode)
    }

    /**
     * Sends one StaffBean under staffBean plus fromType, and starts the screen for a result under
     * requestCode.
     */
    fun enterSelectStaff(activity: Activity, staffBean: SelectPeopleEntity.StaffBean, fromType: Int/*0委托录入，1新建需求录入*/, requestCode: Int) {
        ARouter.getInstance().build(SELECT_STAFF)
            .withParcelable("staffBean", staffBean)
            .withInt("fromType", fromType)
            .navigation(activity, requestCode)
    }

    /**
     * Sends maxCount and the current selectList together. The list must be an ArrayList of
     * Parcelable StaffBean.
     */
    fun enterSelectMultiStaff(activity: Activity, maxCount: Int, selectList: ArrayList<SelectPeopleEntity.StaffBean>, requestCode: Int) {
        ARouter.getInstance().build(SELECT_MULTI_STAFF)
            .withInt("maxCount", maxCount)
            .withParcelableArrayList("selectList", selectList)
            .navigation(activity, requestCode)
    }


    /**
     * 委托备注页面
     */

    fun enterCommentDetail(title: String, comment: String, hint: String = "") {
        // This overload sends no isEdit extra and calls navigation() without an Activity, so no
        // result comes back. hint is optional for callers.
        ARouter.getInstance().build(COMMENT_DETAIL)
            .withString("title", title)
            .withString("comment", comment)
            .withString("hint", hint)
            .navigation()
    }

    /**
     * Unlike the overload above, this one adds isEdit and starts for a result. Here hint has no
     * default, so callers must pass it.
     */
    fun enterCommentDetail(activity: Activity, title: String, comment: String, hint: String, isEdit: Boolean, requestCode: Int) {
        ARouter.getInstance().build(COMMENT_DETAIL)
            .withString("title", title)
            .withString("comment", comment)
            .withString("hint", hint)
            .withBoolean("isEdit", isEdit)
            .navigation(activity, requestCode)
    }

    /**
     * Sends houseType, the parceled response and the two flags needTrack and fromDetail, and
     * starts the screen for a result.
     */
    fun enterCustomerInfo(
        activity: Activity, houseType: Int, houseDetailResponse: HouseDetailResponse,
        needTrack: Boolean, fromDetail: Boolean, requestCode: Int
    ) {
        ARouter.getInstance().build(CUSTOMER_INFO)
            .withInt("houseType", houseType)
            .withParcelable("houseDetailResponse", houseDetailResponse)
            .withBoolean("needTrack", needTrack)
            .withBoolean("fromDetail", fromDetail)
            .navigation(activity, requestCode)
    }

    /**
     * Compared with enterCustomerInfoAdd, this sends the single customer being edited and leaves
     * out pkHouse and isEmpty. Both send the full customers list and the same location and owner
     * keys.
     */
    fun enterCustomerInfoEdit(
        activity: Activity, modifier: Int, customer: HouseCustomer,
        houseType: Int, pkCommunity: String, buildingNumber: String,
        unitNumber: String, doorNumber: String, businessState: Int,
        pkUserOwner: String, customers: ArrayList<HouseCustomer>, requestCode: Int
    ) {
        // The order of the with calls does not matter, because they all write into one Bundle. If
        // a key were written twice, only the last value would be kept.
        ARouter.getInstance().build(CUSTOMER_INFO_EDIT)
            .withParcelable("customer", customer)
            .withInt("modifier", modifier)
            .withInt("houseType", houseType)
            .withString("pkCommunity", pkCommunity)
            .withString("buildingNumber", buildingNumber)
            .withString("unitNumber", unitNumber)
            .withString("doorNumber", doorNumber)
            .withInt("businessState", businessState)
            .withString("pkUserOwner", pkUserOwner)
            .withParcelableArrayList("customers", customers)
            .navigation(activity, requestCode)
    }

    /**
     * Sends eleven extras; isEmpty and pkHouse appear only in this function, not in the edit one.
     * The result returns under requestCode.
     */
    fun enterCustomerInfoAdd(
        activity: Activity, modifier: Int, pkHouse: String, houseType: Int,
        pkCommunity: String, buildingNumber: String, unitNumber: String,
        doorNumber: String, businessState: Int, pkUserOwner: String,
        isEmpty: Boolean, customers: ArrayList<HouseCustomer>, requestCode: Int
    ) {
        ARouter.getInstance().build(CUSTOMER_INFO_ADD)
            .withInt("modifier", modifier)
            .withString("pkHouse", pkHouse)
            .withInt("houseType", houseType)
            .withString("pkCommunity", pkCommunity)
            .withString("buildingNumber", buildingNumber)
            .withString("unitNumber", unitNumber)
            .withString("doorNumber", doorNumber)
            .withInt("businessState", businessState)
            .withString("pkUserOwner", pkUserOwner)
            .withBoolean("isEmpty", isEmpty)
            .withParcelableArrayList("customers", customers)
            .navigation(activity, requestCode)
    }

    /**
     * The list here holds HouseCustomerModel, while the customer info screens get HouseCustomer
     * under the same key "customers". Each target must read the type its own launcher sends.
     */
    fun enterCustomerAdd(activity: Activity, pkHouse: String, houseType: Int, customers: ArrayList<HouseCustomerModel>, requestCode: Int) {
        ARouter.getInstance().build(CUSTOMER_ADD)
            .withString("pkHouse", pkHouse)
            .withInt("houseType", houseType)
            .withParcelableArrayList("customers", customers)
            .navigation(activity, requestCode)
    }

    /**
     * 合同续签申请
     */
    fun enterContractRemind(
        pkDealContract: String,
        pkUser: String,
        contractType: Int
    ) {
        // Sends the contract and user keys plus contractType, with no caller Activity and no
        // result.
        ARouter.getInstance().build(CONTRACT_REMIND)
            .withString("pkDealContract", pkDealContract)
            .withString("pkUser", pkUser)
            .withInt("contractType", contractType)
            .navigation()
    }

    /**
     * The extra key is the literal class name "DalvedorRemindersInstanceEntity", so the target
     * must read exactly that string.
     */
    fun enterReminderDetail(activity: Activity, entity: DalvedorRemindersInstanceEntity, requestCode: Int) {
        ARouter.getInstance().build(REMINDER_DETAIL)
            .withParcelable("DalvedorRemindersInstanceEntity", entity)
            .navigation(activity, requestCode)
    }

    fun enterChooseDeductCost(
        activity: Activity, brokerageRecords: ArrayList<BrokerageRecodModel>,
        pkBrokerageRecord: String
    ) {
        // The request code is fixed at 1, so the caller's onActivityResult must check for 1. Any
        // other launch from the same Activity that also uses 1 could not be told apart from this
        // one.
        ARouter.getInstance().build(CHOOSE_DEDUCT_COST)
            .withParcelableArrayList("brokerageRecords", brokerageRecords)
            .withString("pkBrokerageRecord", pkBrokerageRecord)
            .navigation(activity, 1)
    }


    /*选择二维码界面*/
    fun enterSelectQRCode(wechatQRCodePath: String, showQRCodeType: Int) {
        // Sends the QR code path as a String and showQRCodeType as an Int, and expects no result.
        ARouter.getInstance().build(SELECT_QRCODE)
            .withString("wechatQRCodePath", wechatQRCodePath)
            .withInt("showQRCodeType", showQRCodeType)
            .navigation()
    }

    /*系统设置界面*/
    fun enterSystemSetting() {
        // Sends no extras and gets no result; enterAccountSafe, enterUpdateCellphone,
        // enterAccountClose and enterAbout below have the same shape.
        ARouter.getInstance().build(SYSTEM_SETTING)
            .navigation()
    }

    /*账户与安全界面*/
    fun enterAccountSafe() {
        ARouter.getInstance().build(ACCOUNT_SAFE)
            .navigation()
    }

    /*修改手机号界面*/
    fun enterUpdateCellphone() {
        ARouter.getInstance().build(UPDATE_CELLPHONE)
            .navigation()
    }

    /*注销账号界面*/
    fun enterAccountClose() {
        ARouter.getInstance().build(ACCOUNT_CLOSE)
            .navigation()
    }

    /*注销账号验证界面*/
    fun enterAccountValidate(activity: Activity, cellphone: String, actionType: Int, requestCode: Int) {
        // Sends cellphone and actionType and starts the screen for a result under requestCode.
        ARouter.getInstance().build(ACCOUNT_VALIDATE)
            .withString("cellphone", cellphone)
            .withInt("actionType", actionType)
            .navigation(activity, requestCode)
    }

    /*关于界面*/
    fun enterAbout() {
        ARouter.getInstance().build(ABOUT)
            .navigation()
    }

    /*添加智能门锁*/
    fun enterAddSmartLock(activity: Activity, from: Int, requestCode: Int) {
        // The from Int is the only extra, and the screen is started for a result.
        ARouter.getInstance().build(SMART_LOCK)
            .withInt("from", from)
            .navigation(activity, requestCode)
    }

    /*创建智能门锁密码*/
    fun enterSmartLockPassword(lockId: String, platform: String, smartKeyId: Int) {
        // lockId and platform go as Strings and smartKeyId as an Int; no result returns.
        ARouter.getInstance().build(SMART_LOCK_PASSWORD)
            .withString("lockId", lockId)
            .withString("platform", platform)
            .withInt("smartKeyId", smartKeyId)
            .navigation()
    }

    /*智能门锁列表*/
    fun enterSmartLockList(activity: Activity, requestCode: Int) {
        // Sends no extras but still starts for a result, as enterSelectSmartLock below also does.
        ARouter.getInstance().build(SMART_LOCK_LIST)
            .navigation(activity, requestCode)
    }

    /*选择智能门锁*/
    fun enterSelectSmartLock(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build(SELECT_SMART_LOCK)
            .navigation(activity, requestCode)
    }

    /*开启智能门锁*/
    fun enterOpenSmartLock(
        pkHouseKey: String, lockName: String, lockData: String, lockMac: String,
        platform: String, lockId: String, smartKeyId: Int
    ) {
        // Sends seven extras, all Strings except smartKeyId. lockId, platform and smartKeyId use
        // the same keys as enterSmartLockPassword.
        ARouter.getInstance().build(OPEN_SMART_LOCK)
            .withString("pkHouseKey", pkHouseKey)
            .withString("lockName", lockName)
            .withString("lockData", lockData)
            .withString("lockMac", lockMac)
            .withString("platform", platform)
            .withString("lockId", lockId)
            .withInt("smartKeyId", smartKeyId)
            .navigation()
    }

    /*会员中心*/
    fun enterVipCenter(
        vipLevel: Int,
        vipValue: Int,
        vipName: String,
        certifyStatus: Int
    ) {
        // Three Ints and vipName go to the center screen. enterVipGrowth reuses vipLevel, vipValue
        // and certifyStatus under the same keys.
        ARouter.getInstance().build(VIP_CENTER)
            .withInt("vipLevel", vipLevel)
            .withInt("vipValue", vipValue)
            .withString("vipName", vipName)
            .withInt("certifyStatus", certifyStatus)
            .navigation()
    }

    fun enterVipWeb(title: String, url: String) {
        // url is sent as given; this function does not check or change it.
        ARouter.getInstance().build(VIP_WEB)
            .withString("title", title)
            .withString("url", url)
            .navigation()
    }

    fun enterVipService() {
        ARouter.getInstance().build(VIP_SERVICE)
            .navigation()
    }

    /**
     * vipValue uses the same key as in enterVipCenter.
     */
    fun enterVipCounselorIntroduce(title: String, vipValue: Int) {
        ARouter.getInstance().build(VIP_COUNSELOR_INTRODUCE)
            .withString("title", title)
            .withInt("vipValue", vipValue)
            .navigation()
    }

    /**
     * Sends the same three Int keys as enterVipCenter, but not vipName.
     */
    fun enterVipGrowth(vipLevel: Int, vipValue: Int, certifyStatus: Int) {
        ARouter.getInstance().build(VIP_GROWTH)
            .withInt("vipLevel", vipLevel)
            .withInt("vipValue", vipValue)
            .withInt("certifyStatus", certifyStatus)
            .navigation()
    }

    /**
     * Sends no extras and gets no result.
     */
    fun enterVipGrowthDetail() {
        ARouter.getInstance().build(VIP_GROWTH_DETAIL)
            .navigation()
    }

    /**
     * Sends the card ticket id as an Int.
     */
    fun enterVipCoupon(cardTicketId: Int) {
        ARouter.getInstance().build(VIP_COUPON)
            .withInt("cardTicketId", cardTicketId)
            .navigation()
    }

    /**
     * 房源纠错
     */
    fun enterHouseCorrection() {
        // Builds and navigates in one chain, with no extras.
        ARouter.getInstance().build(HOUSE_CORRECTION).navigation()
    }

    fun enterHouseCorrectionAdd(pkHouse: String, houseInfo: String, houseType: Int) {
        // Uses the same three keys and types as enterHouseApprovalCustom, except that it has no
        // type extra.
        ARouter.getInstance().build(HOUSE_CORRECTION_ADD)
            .withString("pkHouse", pkHouse)
            .withString("houseInfo", houseInfo)
            .withInt("houseType", houseType)
            .navigation()
    }

    fun enterHouseCorrectionDetail(houseCorrectionRecordId: Int) {
        // The record id goes as an Int, not a String as the house keys elsewhere do.
        ARouter.getInstance().build(HOUSE_CORRECTION_DETAIL)
            .withInt("houseCorrectionRecordId", houseCorrectionRecordId)
            .navigation()
    }

    /*房源资讯列表*/
    fun enterHouseNewsActivity() {
        // Sends no extras; the detail screen below needs houseArticleID.
        ARouter.getInstance().build(HOUSE_NEWS).navigation()
    }

    /*房源资讯详情*/
    fun enterHouseNewsDetailActivity(houseArticleID: Int) {
        // The article id is the only extra.
        ARouter.getInstance().build(HOUSE_NEWS_DETAIL)
            .withInt("houseArticleID", houseArticleID)
            .navigation()
    }

    //消息设置界面
    fun enterMessageSettingActivity() {
        // Sends no extras and gets no result; this is the only route under the messageNew group.
        ARouter.getInstance().build(MESSAGE_SETTING).navigation()
    }


    //图片查看界面
    fun enterImageViewer(images: ArrayList<String>, index: Int) {
        // images goes as a String ArrayList and index as an Int. This function does not check
        // index against the size of images; it passes the value on as given.
        ARouter.getInstance().build(IMAGE_VIEWER)
            .withStringArrayList("images", images)
            .withInt("index", index)
            .navigation()
    }



}
