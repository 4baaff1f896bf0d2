/*
 * Creates a custom approval record for a house and reports the result through
 * customApprovalLiveData. createHouseCustomApproval builds an ApprovalModel from the house info,
 * type, reason, status and session user, and sends it with createApproval. A loading dialog is
 * shown on subscribe and dismissed on terminate. An ok response with positive data posts
 * approvalStatus to the LiveData. When approvalStatus is 0, it first sends a system message to the
 * given users.
 */
package com.dalvedor.module.biz.house.approval.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.CustomArgumentsModel
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

class HouseApprovalCustomViewModel : BaseViewModel() {

    /**
     * Receives the caller's approvalStatus argument, not a server value. It is posted only when
     * the response is ok and data is positive.
     */
    val customApprovalLiveData = MutableLiveData<Int>()

    companion object {
        private const val tag = "HouseApprovalCustomViewModel"
    }

    fun createHouseCustomApproval(
        type: Int,
        desc: String,
        houseInfo: String,
        houseType: Int,
        pkHouse: String,
        reason: String,
        approvalStatus: Int,
        users: ArrayList<String>
    ) {
        val approval = ApprovalModel()
        // detailInfo is reused in three places: model.HouseInfo, applyContent and the message's
        // second content line.
        val detailInfo = SendSystemMessageToUser.cutDetailInfo(houseInfo)
        val model = CustomArgumentsModel()
        model.HouseInfo = detailInfo
        model.Reason = reason

        // Only houseType 0 and 1 have their own labels. Any other value, negative ones included,
        // gets the else label.
        val houseTypeStr = when (houseType) {
            0 -> {
                "租房"
            }

            1 -> {
                "二手房"
            }

            else -> {
                "新房"
            }
        }
        approval.pkCompany = Session.getPKCompany()
        approval.type = type
        approval.houseType = houseType
        // Joins the house label with detailInfo, the type label with houseTypeStr and the reason
        // label with reason. A comma follows each of the first two parts.
        approval.applyContent = "${"【房源】$detailInfo,"}${"【类型】$houseTypeStr,"}${"【更改理由】$reason"}"
        approval.pkObject = pkHouse
        // argumentsJson carries the Gson serialization of model, which holds HouseInfo and Reason.
        approval.argumentsJson = Gson().toJson(model)
        approval.pkUserCreator = Session.getPKUser()
        approval.createTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)
        approval.approvalStatus = approvalStatus

        ApiManager.getInstance()
            .getHouseDetailService().createApproval(approval)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    // Null data ends the handler with nothing posted, so the caller gets no
                    // result. doOnTerminate still hides the dialog.
                    data ?: return@doOnNext
                    if (data > 0) {
                        // Other status values skip the notification but still post to
                        // customApprovalLiveData.
                        if (approvalStatus == 0) {
                            val msg = MsgApproval()
                            msg.title = Session.getUserName() + "的" + desc + "申请"
                            val content = arrayListOf<String>()
                            content.add("${Session.getUserName()}发起了${desc}申请,请尽快处理")
                            content.add("房源: $detailInfo")
                            msg.content = content
                            // The returned data doubles as the message's approvalID.
                            msg.approvalID = data
                            msg.approvalType = 0

                            SendSystemMessageToUser.sendSystemMessage(
                                110,
                                msg, users
                            )
                        }
                        customApprovalLiveData.postValue(approvalStatus)
                    }
                } else {
                    // A failed response shows its message and code, and nothing is posted.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { e ->
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the loading dialog is
                // cleared either way.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
