package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import com.dalvedor.module.biz.house.dialog.SaleAndRentDialog
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import java.util.UUID

class HouseDetailActivity : BaseLoadingActivity() {
    lateinit var houseDetailResponse: HouseDetailResponse

    // 房源的类型
    @JvmField
    var houseType: HouseType = HouseType.SellHouse // 默认是售房

    // 房源信息
    @JvmField
    var houseEntity: HouseEntity? = null

    // 房源 成交信息
    @JvmField
    var houseDealEntity: HouseDealModel? = null

    private var houseRelation: HouseRelationModel? = null
    private lateinit var rentSaleTypes: HouseType
    private var showDoorNumber: Boolean = false
    private var community: String? = null
    @JvmField
    var doorNumber: String? = null

    @JvmField
    var pkHouse: String? = null// 房源id
    private var grabState: Int = 0

    //检查该公司是否开启了脱敏功能查看
    private fun clickHandler(enterType: Int) {
        val isVisibleCustomer = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        val isVisibleDoorNumber = SecretHelper.canWatchDoorNumber(houseType.value, grabState, houseDetailResponse)
        // Stays empty when there are no customers; otherwise phones are comma-joined, e.g. two
        // customers give "a,b".
        var phone = ""
        houseDetailResponse.houseCustomers?.also {
            phone = it.map {
                it.CustomerPhone
            }.joinToString(",")
        }
        val isVisibleComment = SecretHelper.canWatchComment(houseType.value, grabState, houseDetailResponse)

        val phonePremission = (isVisibleCustomer == 2 || isVisibleCustomer == 3)
        // Only with PI link enabled and phone status 2 or 3 does this branch log, refresh counts
        // and show everything at once; otherwise only the tapped item is handled, by enterType.
        if (CompanySettings.getInstance().isPILink && phonePremission) {
            // ------- 在这里做一次操作记录
            var doorNumberLog = !TextUtils.isEmpty(doorNumber) && isVisibleDoorNumber == 3
            // A value is logged only when it is non-empty and its status is exactly 3; status 2
            // still shows it but logs nothing.
            var phoneLog = !TextUtils.isEmpty(phone) && isVisibleCustomer == 3
            var commentLog = !TextUtils.isEmpty(houseDealEntity?.internalDescription) && isVisibleComment == 3

            // The three flags are passed negated, so a value to be logged arrives as false.
            val logType = SecretHelper.getLogType(!doorNumberLog, !phoneLog, !commentLog)

            // 添加操作记录,logType大于0才有效
            if (logType > 0) {
                houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, logType)
            }
            // 刷新浏览记录次数
            val limitWatchDoorNumberIsZero = DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount) != 0
            val limitWatchPhoneNumberIsZero = DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0
            // Only values that were logged and have a limit count toward today's watch count.
            val refreshWatchCount = SecretHelper.getRefreshWatchCount(doorNumberLog && limitWatchDoorNumberIsZero,
                phoneLog && limitWatchPhoneNumberIsZero)

            if (refreshWatchCount > 0) {
                houseViewModel.refreshTodayWatchCount(refreshWatchCount)
            }
            // 进行埋点，并且在埋点后对信息进行显示
            track(phone, isVisibleDoorNumber, isVisibleCustomer, isVisibleComment)
        } else {
            when (enterType) {
                SHOW_PHONE -> trackCustomer(isVisibleCustomer, phone)
                SHOW_ROOM_NUMBER -> trackDoorNumber(isVisibleDoorNumber)
                SHOW_COMMENT -> trackSecretComment(isVisibleComment)
            }
        }
    }

    /**
     * PI统计埋点
     * @param phone 传递电话
     * @param doorNumberStatus 门牌号查看权限状态
     * @param customerStatus 客户信息查看权限状态
     * @param commentStatus 内部描述查看权限状态
     */
    private fun track(phone: String, doorNumberStatus: Int, customerStatus: Int, commentStatus: Int) {
        // 检查门牌号是否需要埋点
        val mustTrackForDoorNumber = SecretHelper.doorNumberMustTrack(houseType, doorNumberStatus, doorNumber, houseDealEntity?.pkUserOwner
            ?: "", houseDetailResponse.relatedInfo?.isWatchedDoorNumberInRecent ?: false)
        // 检查客户信息是否需要埋点
        val mustTrackForCustomer = SecretHelper.customerMustTrack(houseType, customerStatus, phone, houseDealEntity?.pkUserOwner
            ?: "", houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent ?: false)
        // 检查房间描述是否需要埋点
        val mustTrackForComment = SecretHelper.secretCommentMustTrack(houseType, commentStatus, houseDealEntity?.internalDescription ?: "", houseDealEntity?.pkUserOwner ?: "")

        val needTrack = mustTrackForDoorNumber || mustTrackForCustomer || mustTrackForComment
        // The door number is shown here only for status 2 or 3, while showCustomer always runs and
        // is told whether any of the three items needs tracking.
        if (doorNumberStatus == 2 || doorNumberStatus == 3) {
            showDoorNumber()
        }
        showCustomer(needTrack)
    }

    //添加异常记录上报
    private fun addExceptionTrack(enterType: Int) {
        // A fresh random id per call, so repeated taps never share one report key.
        val unique = UUID.randomUUID().toString()
        // The secret info is shown from the callback passed to addExceptionTrack, not directly
        // here.
        houseViewModel.addExceptionTrack(houseType.value, pkHouse, unique, enterType) {
            operateSecretInfo(enterType)
        }
    }

    // 查看隐私信息
    private fun operateSecretInfo(enterType: Int) {
        when (enterType) {
            SHOW_PHONE -> showCustomer(false)
            SHOW_COMMENT -> showSecretComment()
            SHOW_ROOM_NUMBER -> showDoorNumber()
        }
    }


    private fun rentAndSale() {
        // Requires houseEntity, and when the house is already sale-and-rental also houseDealEntity
        // and rentSaleTypes, to be set; otherwise this throws.
        if (houseEntity!!.isSaleAndRental) {
            Launcher.enterHouseDetail(rentSaleTypes, houseEntity!!.pkHouse, houseDealEntity!!.getPKHouseDeal(rentSaleTypes.value), 20)
        } else {
            getSaleAndRentHouse() // 去找到这个租售一体的房源
        }
    }

    private fun getSaleAndRentHouse() {
        // Without a deal nothing is requested and the user sees nothing.
        if (houseDealEntity == null) return
        // 获取楼盘id
        val communityId = if (Session.getEnabledPriCommunity()) {
            houseDetailResponse.companyCommunity?.pkCompanyCommunity
        } else {
            houseDetailResponse.community?.pkCommunity
        }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .getSaleAndRentHouse(houseDealEntity!!.pkHouse, houseDealEntity!!.pkCompany, houseType.value, communityId
                ?: "", houseEntity?.buildingNumber ?: "", houseEntity?.unitNumber
                    ?: "", houseEntity?.doorNumber ?: "", houseDetailResponse.customersCellPhone, houseDealEntity!!.businessState, houseDealEntity!!.pkUserOwner)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if (it.isOk) {
                    // A successful reply without data ends silently, with neither dialog nor
                    // creation prompt.
                    val data = it.data ?: return@doOnNext
                    if (data.existsMatchedHouse) { // 再次验证能否租售一体
                        showRentAndSaleDialog(data.matchedHouseDatas)
                    } else {
                        createSaleAndRent() // 不能租售一体则创建房源
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }


    private fun showRentAndSaleDialog(houses: List<HouseListEntity>) {
        // Permission is checked for rentSaleTypes, the counterpart type, not houseType.
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, rentSaleTypes)) {
            "暂无录入房源权限，无法进行租售一体操作".toast()
            return
        }
        val dialog1 = SaleAndRentDialog.create(this, "取消", houses)
        dialog1.setOnHouseListener {
            // The edit screen gets a copy whose relation and house come from the chosen listing,
            // marked sale-and-rental with business state 0.
            val copy = houseDetailResponse.copy()
            copy.houseRelation = copy.houseRelation?.fromHouseListEntity(it)
            copy.house = copy.house?.fromHouseListEntity(it)
            copy.house?.isSaleAndRental = true
            copy.houseDeal.businessState = 0
            Launcher.enterEditHouse(houseType.value, copy, 0, it.PKHouse)
        }
        dialog1.show()
    }

    private fun createSaleAndRent() {
        DalvedorMaterialDialog.Builder(this)
            .title("提示")
            .content("请先查看电话号码，跟业主联系后，再添加对应房源")
            .positiveText("立即查看")
            .negativeText("取消")
            .onPositive { dialog ->
                clickCustomer()
                dialog.dismiss()
            }.onNegative { it.dismiss() }
            .build()
            .show()
    }

    /**
     * Entry types passed to clickHandler, addExceptionTrack and operateSecretInfo.
     */
    companion object {
        const val SHOW_PHONE = 1
        const val SHOW_COMMENT = 2
        const val SHOW_ROOM_NUMBER = 0
    }
}
