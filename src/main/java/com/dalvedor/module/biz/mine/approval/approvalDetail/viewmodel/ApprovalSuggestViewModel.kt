/*
 * Backs an approval detail screen: it loads house or demand details into LiveData and submits a
 * pass-or-reject decision, then notifies the users involved. Each request uses the same Rx chain:
 * a loading dialog is shown on subscribe and dismissed on terminate, an ok body is posted to a
 * LiveData, a non-ok body shows its message, and a stream error shows a network toast.
 * passOrReject stamps the current user as approver and routes by approval type. One route goes to
 * a newer endpoint that only posts approvalLiveData. The other goes to an older endpoint that also
 * updates the stored chat message and sends a system message built from the bracket-tagged apply
 * text, to the creator when the approval finishes or to the next-level approvers when it advances.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.event.NotifyChatEvent
import com.dalvedor.module.sdk.domain.messages.MessageRepository
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ApprovalNewModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.apis.approval.ApprovalApi
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.apis.approval.req.ApprovalReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

class ApprovalSuggestViewModel : BaseViewModel() {
    /**
     * Gets the house detail from getHouseDetail only when the response is ok, so a failed call
     * leaves the previous value in place.
     */
    val detailLiveData = MutableLiveData<HouseDetailResponse>()
    /**
     * Same rule as detailLiveData, filled by getDemandDetail.
     */
    val demandDetailLiveData = MutableLiveData<HouseDemandDetailModel>()
    /**
     * Completion signal for a decision, always posted with null, so observers react to the
     * emission and not to the value. On the old path it is posted only from a system-message
     * callback.
     */
    val approvalLiveData = MutableLiveData<Any>()

    /**
     * type.string becomes the source parameter. The private-community flag is sent as 1 or 0, and
     * the open deal mode is read from Session at call time.
     */
    fun getHouseDetail(type: HouseType, pkHouse: String, pkHouseDeal: String) {
        val service = ApiManager.getInstance().houseDetailService
        val source: String = type.string
        val pkUser: String = Session.getPKUser()
        service.getHouseDetail(source, pkHouse, pkHouseDeal, pkUser,
                if (Session.getEnabledPriCommunity()) 1 else 0, Session.getOpenDealMode())
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext { bean ->
                    if (bean.isOk) {
                        detailLiveData.postValue(bean.data)
                    } else {
                        // A non-ok body hands both message and code to showMsg and posts nothing.
                        showMsg(bean.msg, bean.code);
                    }
                }
                .doOnError {
                    //没网络
                    "网络异常".toast()
                }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Same chain as getHouseDetail but against DemandApi on the sync server, passing the
     * demand-mode flag and the company's tracking-hours setting.
     */
    fun getDemandDetail(houseType: Int, pkCompanyDemand: String, pkHouseDemand: String) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DemandApi::class.java)
                .getHouseDemandDetailInfo(Session.getPKUser(), houseType, pkCompanyDemand, pkHouseDemand,
                        Session.getIsOpenDemandMode(), CompanySettings.getInstance().needNotAddTrackingHours)
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext { bean ->
                    if (bean.isOk) {
                        demandDetailLiveData.postValue(bean.data)
                    } else {
                        showMsg(bean.msg, bean.code);
                    }
                }
                .doOnError {
                    //没网络
                    "网络异常".toast()
                }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Entry point for a decision. messageId is only used by the old path, where a non-null id
     * triggers a NotifyChatEvent after success.
     */
    fun passOrReject(approval: ApprovalDetailEntry, messageId: String?) {
        // Overwrites the approver with the logged-in user before either request; sendMessage later
        // looks this user up by id for the type 18 reject text.
        approval.pkUserApproval = Session.getPKUser()
        if (isNewApproval(approval.type)) {
            approvalNew(approval)
        } else {
            approval(approval, messageId)
        }
    }

    // 新版审批
    private fun approvalNew(approval: ApprovalDetailEntry) {
        // Copies the entry field by field into the request. approvalTime and pkUserApproval fall
        // back to an empty string when null, and the other fields are copied unchanged.
        val req = ApprovalReq()
        req.approvalID = approval.approvalID
        req.approvalStatus = approval.approvalStatus
        req.approvalComment = approval.approvalComment
        req.approvalTime = approval.approvalTime ?: ""
        req.pkUserApproval = approval.pkUserApproval ?: ""
        req.applyContent = approval.applyContent
        req.argumentsJson = approval.argumentsJson
        req.createTime = approval.createTime
        req.houseType = approval.houseType
        req.pkObject = approval.pkObject
        req.pkUserCreator = approval.pkUserCreator
        req.type = approval.type
        ApiManager.getInstance().getApiMenu(Session.ClientServer, ApprovalApi::class.java)
            .approval(req)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean ->
                if (bean.isOk) {
                    // No system message is sent on this path, so success goes straight to the
                    // completion signal.
                    approvalLiveData.postValue(null)
                } else {
                    // An empty or null server message is replaced by a default failure text before
                    // the toast.
                    val msg = if (TextUtils.isEmpty(bean.msg)) "审批失败" else bean.msg
                    msg?.let {
                        it.toast()
                    }
                }
            }
            .doOnError {
                //没网络
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // 老版审批
    private fun approval(approval: ApprovalDetailEntry, messageId: String?) {
        // The old endpoint takes the whole entry as the request body.
        ApiManager.getInstance().houseDetailService.approveList(approval)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {response->
                if (response.isok) {
                    // Looks up the locally stored chat message for this approval by its id as a
                    // string; null means there is nothing local to update.
                    val messageBody = MessageRepository.instance().queryByApprovalId(approval.approvalID.toString())
                    if (messageId != null) {
                        // Lets an open chat refresh the item with this message id. It is posted
                        // before the local save below.
                        EventBus.getDefault().post(NotifyChatEvent(messageId))
                    }
                    messageBody?.let { body ->
                        val msg = body.body as MsgApproval
                        // Marks the stored approval card as handled and saves it back. The cast
                        // throws if the body is not a MsgApproval, and that error also ends in
                        // doOnError.
                        msg.status = 1
                        body.body = msg
                        MessageRepository.instance().save(body)
                    }
                    // A zero id means the approval moves on to the next level, and a positive id
                    // means it is finished. A negative id sends no message, so approvalLiveData is
                    // not posted. If data is not an ApprovalNewModel, reading it throws inside
                    // doOnNext and the error reaches doOnError, which shows the network toast.
                    val approvalId = response.data.approvalId
                    if (approvalId == 0) {//提交给下一级审批人
                        sendMessageMore(approval, approval.approvalID);
                    } else if (approvalId > 0) {//审批完成，通知提交审批人
                        sendMessage(approval, approval.approvalID);
                    }
                } else {
                    val msg = if (TextUtils.isEmpty(response.msg)) "审批失败" else response.msg
                    msg?.let { it.toast() }
                }
            }
            .doOnError {
                //没网络
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //审批成功后
    private fun sendMessage(approval: ApprovalDetailEntry, id: Int) {
        // Builds the notice to the applicant once the approval is finished. The status word comes
        // from approvalStatus: -1 gives rejected, 1 gives passed, and any other value leaves it
        // empty, so the title is then just the approval word.
        val msg = MsgApproval()
        val type: String = DataCache.getInstance().getApprovalType(approval.type)
        val status: String = when (approval.approvalStatus) {
            -1 -> {
                "驳回"
            }
            1 -> {
                "通过"
            }
            else -> {
                ""
            }
        }
        // Type groups decide which bracket segments are copied into the message. The else-if chain
        // below tries them in order, and each segment matches at most one branch.
        val needContent0 = intArrayOf(0, 1, 3, 4, 5, 6, 7).contains(approval.type)
        val needContent1 = listOf(2, 8, 9, 10, 11, 14, 20).contains(approval.type)
        val needContent3 = listOf(13, 16, 17).contains(approval.type)
        msg.approvalType = approval.type
        msg.approvalID = id
        msg.title = "审批$status"

        val arr = ArrayList<String>()
        val contentList = ArrayList<String>()
        // Type 18 ignores applyContent and gets a fixed text. On reject it names the approver,
        // which prints null if that user is not found locally.
        if (approval.type == 18) {//设备变更不一样的提示语
            val currentUser = UserModel.queryUserModelByPkUser(approval.pkUserApproval)//查询用户信息
            contentList.add(
                if (approval.approvalStatus == 1) "您的移动设备变更申请已通过，请在新设备进行登录。"
                else "您的移动设备变更申请被驳回，请联系审批管理员：${currentUser?.userName}。"
            )
            msg.content = contentList
        } else if (approval.applyContent.isNotEmpty() && approval.applyContent
                .contains("【")
        ) {
            // Example: "x【A】a，【B】b。" splits into "x", "A】a，" and "B】b。"; removeAt(0) drops the
            // text before the first bracket.
            arr.addAll(approval.applyContent.split("【"))
            arr.removeAt(0)
            // The first content line is always the status sentence, and the chosen segments follow
            // it.
            contentList.add("您的${type}申请已${status}。")

            for (i in arr.indices) {
                // Takes the segment's last character to test for a trailing comma or full stop. An
                // empty segment, as from two adjacent 【 or a trailing 【, makes substring throw.
                // The error then reaches doOnError, so no message is sent and the completion
                // signal is not posted.
                val str = arr[i].substring(arr[i].length - 1, arr[i].length)
                // A chosen segment loses one trailing comma or full stop and has 】 turned into ：.
                // Continuing the example for a type in the first group, i = 0 yields "A：a", and i
                // = 1 is skipped.
                if (needContent0 && (i == 0 || i == 2)) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (needContent1 && i == 0) {
                    if (listOf("，", ",", "。").contains(str)) {
                        // Type 11 with trailing punctuation takes the first line of the second
                        // segment instead, which needs at least two segments, or arr[1] throws.
                        // Without punctuation it falls to the plain copy of arr[0].
                        if (approval.type == 11) { //只取第二段的首行
                            contentList.add(arr[1].split("\n")[0].replace("】", "："))
                        } else {
                            contentList.add(arr[i].substring(0, arr[i].length - 1)
                                    .replace("】", "："))
                        }
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 15 && i == 1) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                                .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 12 && i == 2) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (needContent3 && (i == 0 || i == 1)) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 21) {//只保留含“房源”的段落
                    // Type 21 keeps every segment containing the literal 房源, whatever its index.
                    val res = arr[i].contains("房源")
                    if (listOf("，", ",", "。").contains(str) && res) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else if (res) {
                        contentList.add(arr[i].replace("】", "："))
                    }
                }
            }
            // When applyContent is empty or has no 【 and the type is not 18, content is never
            // assigned in this method.
            msg.content = contentList
        }
        // Only the creator of the application is notified.
        val pkUsers = arrayListOf(approval.pkUserCreator)
        //发送系统消息
        SendSystemMessageToUser.sendSystemMessage(111, msg, pkUsers) {
            approvalLiveData.postValue(null)
        }
    }

    //通知下一级审批人
    private fun sendMessageMore(approval: ApprovalDetailEntry, id: Int) {
        // Builds the notice for the next-level approvers when the approval advances. Parsing of
        // applyContent matches sendMessage, and only the title and the first content line differ.
        val msg = MsgApproval()
        val type: String = DataCache.getInstance().getApprovalType(approval.type)
        val needContent0 = intArrayOf(0, 1, 3, 4, 5, 6, 7).contains(approval.type)
        val needContent1 = listOf(2, 8, 9, 10, 11, 14, 20).contains(approval.type)
        val needContent3 = listOf(13, 16, 17).contains(approval.type)
        msg.approvalType = approval.type
        msg.approvalID = id

        // The creator's name comes from the local user table; a miss puts null into both the title
        // and the status text.
        val userModel = UserModel.queryUserModelByPkUser(approval.pkUserCreator)
        msg.title = "${userModel?.userName}的${type}申请"
        val arr = ArrayList<String>()
        val contentList = ArrayList<String>()
        // Example: with nextLevel 1 the text says level 1 has passed and asks for level 2,
        // matching the nextLevel + 1 passed to getApprovalUsers below.
        val status = "${userModel?.userName}提交的${type}申请已通过${approval.nextLevel}级别审批，请尽快处理${approval.nextLevel + 1}级别审批"
        // Type 18 carries only the status line here.
        if (approval.type == 18) {
            contentList.add(status)
            msg.content = contentList
        } else if (approval.applyContent.isNotEmpty() && approval.applyContent
                .contains("【")
        ) {
            arr.addAll(approval.applyContent.split("【"))
            arr.removeAt(0)
            contentList.add(status) //通过
            for (i in arr.indices) {
                val str = arr[i].substring(arr[i].length - 1, arr[i].length)
                if (needContent0 && (i == 0 || i == 2)) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (needContent1 && i == 0) {
                    if (listOf("，", ",", "。").contains(str)) {
                        if (approval.type == 11) { //只取第二段的首行
                            // Same type 11 rule as in sendMessage, with the same need for a second
                            // segment.
                            contentList.add(arr[1].split("\n")[0].replace("】", "："))
                        } else {
                            contentList.add(arr[i].substring(0, arr[i].length - 1)
                                .replace("】", "："))
                        }
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 15 && i == 1) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 12 && i == 2) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (needContent3 && (i == 0 || i == 1)) {
                    if (listOf("，", ",", "。").contains(str)) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else {
                        contentList.add(arr[i].replace("】", "："))
                    }
                } else if (approval.type == 21) {//只保留含“房源”的段落
                    val res = arr[i].contains("房源")
                    if (listOf("，", ",", "。").contains(str) && res) {
                        contentList.add(arr[i].substring(0, arr[i].length - 1)
                            .replace("】", "："))
                    } else if (res) {
                        contentList.add(arr[i].replace("】", "："))
                    }
                }
            }
            msg.content = contentList
        }

        //同时需要发送新的系统消息通知至下一级审批人
        SendSystemMessageToUser.getApprovalUsers(approval.type, approval.nextLevel + 1, approval.pkObject, approval.houseType) {
            // Sent with code 110. Completion is signalled only after both nested callbacks have
            // run.
            SendSystemMessageToUser.sendSystemMessage(110, msg, it.third) {
                approvalLiveData.postValue(null)
            }
        }
    }

    /**
     * Listed types use the new endpoint. Every other value, such as 0, 5, 12 to 18, 23 and 25,
     * goes through the old endpoint and its message building.
     */
    private fun isNewApproval(type: Int): Boolean {
        return when (type) {
            1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 19, 20, 21, 22, 24, 26, 27, 28 -> true
            else -> false
        }
    }

    companion object {
        /**
         * Passed to RxKtSchedulers.transform for every request in this class.
         */
        private const val tag = "ApprovalSuggestViewModel"
    }

}
