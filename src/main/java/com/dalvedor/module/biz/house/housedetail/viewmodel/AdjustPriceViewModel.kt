/*
 * Handles a listing's price adjustment: it loads the change history, creates a change record, and
 * creates an approval request that may also notify users. All three requests use the same Rx
 * chain. Subscribing shows the loading dialog. An OK response posts its non-null data to a
 * LiveData field, and any other response shows the server message with its code. An error shows a
 * toast, and termination hides the dialog. Screens get results only through the LiveData fields.
 * changePriceLiveData gets true from a successful approval whose approvalStatus is not 0, and it
 * gets the server's Boolean from createHousePriceChange, so one observer handles both paths.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.AdjustPriceArgumentsModel
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.house.req.CreateHousePriceChangeLogReq
import com.dalvedor.module.sdk.domain.model.house.res.HousePriceChangeLogRes
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

class AdjustPriceViewModel : BaseViewModel() {

    // 获取调价记录
    val changeLogsLiveData = MutableLiveData<List<HousePriceChangeLogRes>>()

    /**
     * 根据房源id查询调价记录
     */
    fun getHousePriceChangeLogs(pkHouseDeal:String) {
        // The service comes from the Session.SyncServer route. An OK response with null data posts
        // nothing, so observers keep their previous list. doOnTerminate hides the dialog whether
        // the request completes or fails.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseDetailApi::class.java).getHousePriceChangeLogs(pkHouseDeal)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        changeLogsLiveData.postValue(it)
                    }
                } else it.msg.showMsg(it.code)
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

    // 调价结果
    val changePriceLiveData = MutableLiveData<Boolean>()
    // 生成审批
    val changePriceApprovalLiveData = MutableLiveData<Boolean>()


    /**
     * req: 调价内容
     * 创建调价记录
     */
    fun createHousePriceChange(req: CreateHousePriceChangeLogReq) {
        // The posted value is the server's own Boolean, so an OK response can still post false.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseDetailApi::class.java).createHousePriceChangeLog(req)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        changePriceLiveData.postValue(it)
                    }
                } else it.msg.showMsg(it.code)
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 创建审批
     * @params argumentsModel: 审批内容
     * @params houseType: 房源类型
     * @params pkHouse: 关联审批的id
     * @params approvalStatus: 要保存的审批状态（是 否）
     * @params users: 审批发送给信鸽的人
     */
    fun createHousePriceChangeApproval(
        argumentsModel: AdjustPriceArgumentsModel, houseInfo:String,
        houseType: Int, pkHouse: String, approvalStatus: Int, users: ArrayList<String> ) {
        // The whole approval record is built on the calling thread before the request starts.
        val approvalModel = ApprovalModel()
        val detailInfo = SendSystemMessageToUser.cutDetailInfo(houseInfo)
        // This changes the caller's argumentsModel in place. Because it runs before the Gson call,
        // the stored argumentsJson holds the shortened house info, not the raw houseInfo.
        argumentsModel.houseInfo = detailInfo
        //  房源类型 0.租房 1.二手, 其他.新房（写死）
        val houseTypeStr = when (houseType) {
            0 -> "租房"
            1 -> "二手房"
            else -> "新房"
        }
        val argumentsJson = Gson().toJson(argumentsModel)
        approvalModel.pkCompany = Session.getPKCompany()
        approvalModel.type = 0
        approvalModel.houseType = houseType
        // These four values are read once and reused for both applyContent and the notification
        // text built after the response.
        val priceTotalBefore = argumentsModel.priceTotalBefore
        val priceTotalAfter = argumentsModel.priceTotalAfter
        val originalBasePrice = argumentsModel.originalBasePrice
        val basePrice = argumentsModel.basePrice
        // Example: houseType 1, total 300 to 280, base price unchanged, reason "x" gives
        // "【房源】…,【类型】二手房,【总价】300 万 -> 280 万,【更改理由】x". A price segment appears only when its before
        // and after values differ. Rent labels come from InfoHandler.getUnits(), indexed by the
        // model's unit fields. Other types always use the fixed unit 万.
        val applyContent = StringBuilder().apply {
            append("【房源】${detailInfo},"
                    + "【类型】${houseTypeStr},")
            // 租房显示 租金，二手房/新房显示 总价
            if (priceTotalBefore != priceTotalAfter) {
                append(
                    if (houseType == 0) {
                        "【租金】${priceTotalBefore} ${InfoHandler.getUnits()[argumentsModel.priceUnitBefore]} -> ${priceTotalAfter} ${InfoHandler.getUnits()[argumentsModel.priceUnitAfter]},"
                    } else {
                        "【总价】${priceTotalBefore} 万 -> ${priceTotalAfter} 万,"
                    }
                )
            }
            if (originalBasePrice != basePrice) {
                append(
                    if (houseType == 0) {
                        "【底价】${originalBasePrice} ${InfoHandler.getUnits()[argumentsModel.originalBasePriceUnit]} -> ${basePrice} ${InfoHandler.getUnits()[argumentsModel.basePriceUnit]},"
                    } else {
                        "【底价】${originalBasePrice} 万 -> ${basePrice} 万,"
                    }
                )
            }
            // The reason is always appended last and has no trailing comma, even when no price
            // segment was added.
            append("【更改理由】${argumentsModel.reason}")
        }.toString()
        approvalModel.applyContent = applyContent
        approvalModel.pkObject = pkHouse
        approvalModel.argumentsJson = argumentsJson
        approvalModel.pkUserCreator = Session.getPKUser()
        // The creation time is a client-side local string in the given pattern, not a server
        // timestamp.
        approvalModel.createTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)
        approvalModel.approvalStatus = approvalStatus

        // This request goes through houseDetailService rather than getApiMenu with
        // Session.SyncServer.
        ApiManager.instance.houseDetailService.createApproval(approvalModel)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        // Only a positive returned value counts as a created approval. Zero or
                        // negative results post nothing and show no message, but the dialog is
                        // still hidden.
                        if (it > 0) {
                            // Status 0 notifies the given users and signals
                            // changePriceApprovalLiveData. Any other status skips the notification
                            // and signals changePriceLiveData instead.
                            if (approvalStatus == 0) {
                                val approval = MsgApproval()
                                approval.title = Session.getUserName() + "的调价申请"
                                // These lines repeat the price segments of applyContent with colon
                                // labels. The house line goes last and the reason is left out.
                                val systemMsgContent = ArrayList<String>()
                                systemMsgContent.add(Session.getUserName() + "发起了调价申请,请尽快处理")
                                if (priceTotalBefore != priceTotalAfter) {
                                    systemMsgContent.add(
                                        if (houseType == 0) {
                                            "租金：${priceTotalBefore} ${InfoHandler.getUnits()[argumentsModel.priceUnitBefore]} -> ${priceTotalAfter} ${InfoHandler.getUnits()[argumentsModel.priceUnitAfter]},"
                                        } else {
                                            "总价：${priceTotalBefore} 万 -> ${priceTotalAfter} 万,"
                                        }
                                    )
                                }
                                if (originalBasePrice != basePrice) {
                                    systemMsgContent.add(
                                        if (houseType == 0) {
                                            "底价：${originalBasePrice} ${InfoHandler.getUnits()[argumentsModel.originalBasePriceUnit]} -> ${basePrice} ${InfoHandler.getUnits()[argumentsModel.basePriceUnit]},"
                                        } else {
                                            "底价：${originalBasePrice} 万 -> ${basePrice} 万,"
                                        }
                                    )
                                }
                                systemMsgContent.add("房源: $detailInfo")
                                approval.content = systemMsgContent
                                // The server's returned value is stored as approvalID so the
                                // message refers to the record just created.
                                approval.approvalID = it
                                // 调价审批
                                approval.approvalType = 0
                                // 发送系统消息给信鸽
                                SendSystemMessageToUser.sendSystemMessage(
                                    110, approval, users
                                )
                                // This is posted after the send call returns, and nothing waits
                                // for delivery to be confirmed.
                                changePriceApprovalLiveData.postValue(true)
                            } else changePriceLiveData.postValue(true)
                        }
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)

    }

    companion object {
        /**
         * Passed to RxKtSchedulers.transform for every request in this class.
         */
        private const val tag = "AdjustPriceViewModel"
    }
}
