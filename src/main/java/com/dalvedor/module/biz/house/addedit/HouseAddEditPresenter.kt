/*
 * Handles the add, edit and import flows of a house listing form: assigning a house number,
 * offering an existing listing of the other sale or rent kind, checking for duplicates, saving
 * with an approver lookup, submitting approvals and telling the owner about state changes. Each
 * server call is an Rx chain composed with RxKtSchedulers and subscribed with a shared observer.
 * Results are handled inside doOnNext and pushed back to the activity. The presenter reads the
 * activity's originHouseParam and houseTags, and operateType decides which branch each step takes.
 * Saving runs checkDuplicatedHouse, then saveHouse, which hands a SaveHouseCallback to the
 * approver lookup.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.biz.house.dialog.SaleAndRentDialog
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.messages.MsgModifyHouseState
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.IHouseDeal
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.req.DeleteTempLockReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/**
 * 新增、编辑、导入房源的业务逻辑：房源编号、查重、租售同房、保存与审批、状态变更消息
 * operateType: 1 新增，2 编辑，3 导入
 */
class HouseAddEditPresenter(val activity: HouseAddEditActivity, @JvmField val houseType: Int, private val operateType: Int) {

    /**
     * 已取到房源编号时为 true，租售同房不选房源时不再重新取号
     */
    var temp = false

    /**
     * 标签有改动时保存后同步标签
     */
    var updateTag = false

    fun getHouseType() = houseType

    fun isAdd() = operateType == 1

    fun isEdit() = operateType == 2

    fun isImport() = operateType == 3

    /**
     * 房源编号：AutoType 0 按日期生成，否则向服务器取自增序号；前缀取公司对应租售类型的设置
     */
    fun fetchHouseNumber(houseParam: HouseAddUpdateParam) {
        // With AutoType 0 no request is made. The number is built locally from the current date,
        // and the first two characters of the formatted date are dropped.
        if (CompanySettings.getInstance().AutoType == 0) {
            setHouseNumber(houseParam, DateUtils.dateHouseNumberFormat.format(DateUtils.getDate()).substring(2))
            return
        }
        // The service is built against Session.SyncServer, and the table name is chosen by
        // houseType, so each listing kind has its own sequence.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, IDApiService::class.java)
            .getResourceId(Session.getPKCompany(), IHouseDeal.getTableName(houseType))
            .compose(RxKtSchedulers.transform("HouseAddEditPresenter"))
            .doOnNext {
                if (it.isOk) {
                    // The sequence is zero-padded to five digits, so 42 becomes "00042". A null
                    // data value gives "00000".
                    setHouseNumber(houseParam, String.format(Locale.CHINA, "%05d", it.data ?: 0))
                } else {
                    // On a failed response no number is set and temp stays unchanged; only the
                    // server message is shown.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "获取房源编号失败".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun setHouseNumber(houseParam: HouseAddUpdateParam, number: String) {
        // Only Rent and New have their own prefixes; every other houseType value uses the
        // DealSecond prefix.
        val prefix = when (houseType) {
            HouseType.Rent.value -> CompanySettings.getInstance().DealRent
            HouseType.New.value -> CompanySettings.getInstance().DealNew
            else -> CompanySettings.getInstance().DealSecond
        }
        // The final number is prefix plus suffix; for example, prefix "R" and "00042" give
        // "R00042".
        houseParam.dealModel.houseNumber = prefix + number
        temp = true
        activity.showHouseNumber(houseParam.dealModel.houseNumber)
    }

    /**
     * 新增时查同一地址的另一种租售房源，选中后带出其信息；没有时取新编号
     */
    fun getSaleAndRentHouse(houseParam: HouseAddUpdateParam) {
        val house = houseParam.houseModel
        val deal = houseParam.dealModel
        // Null address and owner fields are sent as empty strings, so the request always carries
        // every parameter.
        ApiHolder.houseApi().getSaleAndRentHouse(
            house.pkHouse ?: "", Session.getPKCompany(), houseType, house.pkCommunity ?: "",
            house.buildingNumber ?: "", house.unitNumber ?: "", house.doorNumber ?: "",
            houseParam.getCellphones(), deal.businessState, deal.pkUserOwner ?: ""
        )
            .compose(RxKtSchedulers.transform("HouseAddEditPresenter"))
            .doOnNext {
                val houses = it.data?.matchedHouseDatas
                // The picker appears only when the call succeeded and returned at least one match.
                // A failed response, an empty list and a network error all go to
                // GetSaleAndRentHouseFetchNumber instead.
                if (it.isOk && !houses.isNullOrEmpty()) {
                    // 取消时取新编号，选中时带出该房源信息
                    val dialog = SaleAndRentDialog.create(activity, "取消", houses)
                    dialog.onHouseListener = GetSaleAndRentHouseItemSelected(this, houseParam)
                    dialog.onIgnoreListener = GetSaleAndRentHouseFetchNumber(this, houseParam)
                    dialog.show()
                } else {
                    GetSaleAndRentHouseFetchNumber(this, houseParam).invoke()
                }
            }
            .doOnError { GetSaleAndRentHouseFetchNumber(this, houseParam).invoke() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 保存前查重。showTip 为 false 时（重试）不再提示重复，直接保存
     */
    fun checkDuplicatedHouse(houseParam: HouseAddUpdateParam, showTip: Boolean) {
        // Editing never runs the duplicate check, whatever showTip is, and a retry with showTip
        // false saves directly.
        if (!showTip || isEdit()) {
            saveHouse(houseParam)
            return
        }
        val house = houseParam.houseModel
        val deal = houseParam.dealModel
        // A null rejection setting is sent as 0.
        ApiHolder.houseApi().getDuplicatedHouse(
            house.pkHouse ?: "", Session.getPKCompany(), houseType, DupHouseRejectionSetting() ?: 0,
            house.pkCommunity ?: "", house.buildingNumber ?: "", house.unitNumber ?: "", house.doorNumber ?: "",
            houseParam.getCellphones(), deal.businessState, deal.pkUserOwner ?: ""
        )
            .compose(RxKtSchedulers.transform("HouseAddEditPresenter"))
            .doOnNext {
                val duplicated = it.data
                // The dialog needs a successful response with a non-null body and a non-empty
                // match list; otherwise the house is saved at once.
                if (it.isOk && duplicated != null && !duplicated.matchedHouseDatas.isNullOrEmpty()) {
                    // 设置为拒绝重复房源时只能查看，否则可以继续保存
                    val builder = DalvedorMaterialDialog.Builder(activity)
                        .title("提示")
                        .content("该房源疑似重复，是否查看重复房源？")
                        .positiveText("查看")
                        .onPositive(GetDuplicatedHouseDialogConfirm(this, duplicated))
                    // A null setting also differs from 1 here, so "继续保存" is offered in that case
                    // too. Only the value 1 leaves the view button alone.
                    if (DupHouseRejectionSetting() != 1) {
                        builder.negativeText("继续保存").onNegative { saveHouse(houseParam) }
                    }
                    builder.show()
                } else {
                    saveHouse(houseParam)
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 取审批人后保存房源，保存后的审批、提示和消息在 SaveHouseCallback 中
     */
    fun saveHouse(houseParam: HouseAddUpdateParam) {
        // When there is no original parameter, as when adding, the current state counts as the
        // original.
        val originStatus = activity.originHouseParam?.dealModel?.businessState ?: houseParam.dealModel.businessState
        // The tags are copied into a new list, so later changes to the activity's list do not
        // change what the callback receives.
        val tags = ArrayList<HouseTagsEntity>(activity.houseTags)
        val callback = SaveHouseCallback(houseParam, this, "V2", tags, originStatus)
        // 新增、导入，或状态为待审(57)时需要走新增房源审批
        if (isAdd() || isImport() || houseParam.dealModel.businessState == 57 || houseParam.dealModel.businessState == 58) {
            SendSystemMessageToUser.getApprovalUsers(2, 1, houseParam.houseModel.pkHouse ?: "", houseType, callback)
        } else {
            // Without the lookup, the callback is invoked at once with fixed values and an empty
            // recipient list.
            callback(Triple(0, 1, arrayListOf()))
        }
    }

    /**
     * 提交审批；finish 为 true 时提交后关闭页面
     */
    fun createApproval(model: ApprovalModel, approval: Triple<Int?, Int?, ArrayList<String>>, houseInfo: String, finish: Boolean) {
        ApiManager.getInstance().getHouseDetailService().createApproval(model)
            .compose(RxKtSchedulers.transform("HouseAddEditPresenter"))
            .doOnNext {
                if (it.isOk) {
                    // 通知审批人
                    val msgApproval = MsgApproval()
                    msgApproval.title = "${Session.getUserName()}的新增房源申请"
                    msgApproval.content = arrayListOf("${Session.getUserName()}发起了新增房源申请，请尽快处理", "房源:$houseInfo")
                    // A null approval id is sent as 0. The message goes to the user ids carried in
                    // approval.third.
                    msgApproval.approvalID = it.data ?: 0
                    msgApproval.approvalType = model.type
                    SendSystemMessageToUser.sendSystemMessage(110, msgApproval, approval.third)
                    "已提交审批".toast()
                } else {
                    it.msg.showMsg(it.code)
                }
                // The page is closed after any response, successful or not, when finish is true.
                // It stays open on a network error.
                if (finish) activity.finish()
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 有效与无效之间的状态变更在未开审批时通知房源维护人，维护人是自己时不发
     */
    fun sendModifyMessage(houseParam: HouseAddUpdateParam, houseInfo: String) {
        // Without an original deal, as when adding, nothing is sent.
        val origin = activity.originHouseParam?.dealModel ?: return
        val deal = houseParam.dealModel
        // No message is sent when the owner is the current user or the state did not change.
        if (deal.pkUserOwner == Session.getPKUser() || origin.businessState == deal.businessState) return
        val activateEnabled = SendSystemMessageToUser.queryApproval(6)?.enabled == true
        val invalidEnabled = SendSystemMessageToUser.queryApproval(7)?.enabled == true
        // && binds tighter than ||, so there are two separate cases. One is a move from below 4 to
        // 50 or above while approval 7 is off; the other is a move from 50 or above to below 4
        // while approval 6 is off. For example, 2 to 51 qualifies, but states 4 to 49 on either
        // side never do.
        if (origin.businessState < 4 && deal.businessState >= 50 && !invalidEnabled ||
            origin.businessState >= 50 && deal.businessState < 4 && !activateEnabled) {
            val oldState = DataCache.getBusinessState("Deal", origin.businessState)
            val newState = DataCache.getBusinessState("Deal", deal.businessState)
            val message = MsgModifyHouseState(
                "房源状态信息变更",
                "您有一套房源状态信息被修改了，请知悉。\r\n状态：$oldState -> $newState\r\n操作人：${Session.getUserName()}\r\n房源：$houseInfo",
                deal.getPKHouseDeal(houseType),
                houseType
            )
            // The only recipient is the listing's owner.
            SendSystemMessageToUser.sendSystemMessage(121, message, arrayListOf(deal.pkUserOwner))
        }
    }

    /**
     * The response is not inspected; the chain is only subscribed.
     */
    fun deleteTempLock(pkHouseDeal: String) {
        ApiManager.getInstance().getHouseDetailService().deleteTempLock(DeleteTempLockReq(pkHouseDeal))
            .compose(RxKtSchedulers.transform("HouseAddEditPresenter"))
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 导入的图片地址去掉文件服务器前缀后存为相对路径
     */
    fun setImagePath(entity: HouseImagesEntity, path: String) {
        // A path such as FILE_SERVER + "a/b.jpg" is stored as "a/b.jpg", and any other path is
        // stored as given.
        entity.ImgPath = if (path.startsWith(Constants.FILE_SERVER)) path.substring(Constants.FILE_SERVER.length) else path
    }

    /**
     * 导入外网房源后返回的今日剩余导入次数
     */
    class TodayRemainResponse(var todayRemainImportCount: Int = 0) : BaseEntity()

    /**
     * 按表名取公司的自增编号
     */
    interface IDApiService {
        /**
         * The company key and table name go as query parameters, and the Int result is padded into
         * the house number in fetchHouseNumber.
         */
        @GET("/Common/GetResourceId")
        fun getResourceId(@Query("pkCompany") pkCompany: String, @Query("tableName") tableName: String): Observable<NetBean<Int>>
    }
}
