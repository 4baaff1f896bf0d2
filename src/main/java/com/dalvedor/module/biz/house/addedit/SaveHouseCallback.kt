/*
 * Saves a house through addOrUpdateHouse and then picks the follow-up the user sees. The picker
 * delivers its result as a Triple, and invoke uses the first two ints to adjust the deal status
 * before the request goes out. The first doOnNext sits upstream of compose and makes blocking
 * Retrofit execute() calls for the import and tag updates. The second doOnNext reads the
 * activity's input rows to build a summary. It then opens an approval, shows a dialog or toasts,
 * posts refresh events, and finishes the activity unless something else took over. houseParam is
 * shared and mutated: its deal fields change before the save, and its applicationLogModels are
 * cleared when the stream ends.
 */
package com.dalvedor.module.biz.house.addedit

import android.text.TextUtils
import com.dalvedor.module.biz.house.housedetail.entity.ImportHouseEvent
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseDetailDataRefreshEvent
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.biz.house.net.api.ClientApi
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.model.AddHouseArgumentModel
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * 1. 调用保存房源接口
 * 2. 提交审批
 * 3. 提示匹配需求
 */
internal class SaveHouseCallback(private val houseParam: HouseAddUpdateParam, private val presenter: HouseAddEditPresenter, private val type:String, private val tags: ArrayList<HouseTagsEntity>, private val originStatus: Int):(Triple<Int, Int, ArrayList<String>>)->Unit {

    /**
     * The Triple's first int turns on the approval path, and the second only matters when adding.
     * Its list is never read here and is only passed on to the approval helpers.
     */
    override fun invoke(approval: Triple<Int, Int, ArrayList<String>>) {
        /**
         * 1. 保存房源
         * 2. 提交审批
         * 3. 提示匹配需求
         */
        if (approval.first == 1 && houseParam.dealModel.businessState == 57) {
            // This changes houseParam before it is sent, so later checks see the new values.
            // Example: first=1, second=1, not editing, businessState 57 gives status 0 and
            // businessState 0, so the 57 test further down fails.
            houseParam.dealModel.status = 0
            if (approval.second == 1 && !presenter.isEdit()) {
                houseParam.dealModel.businessState = 0
            }
        }
        /**
         * 保存房源
         */
        ApiHolder.houseApi().addOrUpdateHouse(type, houseParam)
            .doOnNext {
                // The follow-up requests run only when the save succeeded, and they run one after
                // another inside this callback.
                if (it.isOk) {
                    if (presenter.isImport()) {
                        // body() is null when the response is not successful, so the remaining
                        // count falls back to 0 below.
                        val result: NetBean<HouseAddEditPresenter.TodayRemainResponse>? = ApiHolder.houseApi().importVIPHouse(
                            houseParam.houseModel.pkHouse ?: "",
                            presenter.activity.pkVIPHouse,
                            Session.getPKCompany(),
                            Session.getPKDepartment(),
                            Session.getPKUser(), presenter.getHouseType()
                        ).execute().body()
                        // A missing data or count also gives null here, and SharePrefManager then
                        // stores 0.
                        val todayRemainImportCount = result?.data?.todayRemainImportCount

                        SharePrefManager.setIHImportCount(todayRemainImportCount?:0)
                    }
                    if (presenter.updateTag) {
                        var pkHouseTagNslxd = ""
                        val pkHouseTagCity = ArrayList<String>()

                        // Tags split in two. A tag with a non-empty specialTagFlag fills the
                        // single slot, and the last one wins if several have it. Every other tag
                        // goes into the list.
                        tags.forEach {
                            if (!TextUtils.isEmpty(it.specialTagFlag)) {
                                pkHouseTagNslxd = it.pkHouseTag
                            } else {
                                pkHouseTagCity.add(it.pkHouseTag)
                            }
                        }

                        // The remark text is sent only in add mode. Edits and imports send an
                        // empty string.
                        val houseApprovalTagReq = HouseApprovalTagReq(
                            presenter.getHouseType(),
                            houseParam.houseModel.pkHouse?:"",
                            houseParam.dealModel.getPKHouseDeal(presenter.getHouseType()),
                            pkHouseTagCity,
                            pkHouseTagNslxd,
                            if (presenter.isAdd()) "新录房源时添加" else ""
                        )

                        // The response of the tag update is not read. A thrown exception would end
                        // the stream through doOnError.
                        ApiManager.getInstance().getApiMenu(Session.ClientServer, ClientApi::class.java).updateHouseDealTagsSync(houseApprovalTagReq).execute()
                    }
                }
            }
            .compose(RxKtSchedulers.transform(presenter.activity))
            .doOnSubscribe {
                // The loading view is shown on subscribe and hidden in doOnTerminate, which runs
                // on both completion and error.
                presenter.activity.showLoading()
            }
            .doOnNext {
                if (it.isOk) {
                    val addOrUpdateHouseResponse = it.data
                    //当其hasOtherAdding为true时，代表有其他的经纪人正在录入同样的房源，请稍候再试。
                    if (addOrUpdateHouseResponse != null) {
                        // When HasOtherAdding is set, only the retry dialog is shown. No events
                        // are posted and the activity stays open. Its right button hands the same
                        // houseParam to SaveHouseCheckDuplicated.
                        if (addOrUpdateHouseResponse.HasOtherAdding) {
                            // 提示有其他经纪人正在录入中，请稍后提交。
                            val tipDialog = CommonDoubleDialog.create(presenter.activity, "", "有其他经纪人正在添加同样的房源，可能会重复，请稍后再试", "返回修改", "重试")
                            tipDialog.onRightClick = SaveHouseCheckDuplicated(presenter, houseParam)
                            tipDialog.show()
                        } else {
                            // This local type hides the constructor's type inside this branch. It
                            // is the label that goes into applyContent: 0 gives 租房, 1 gives 二手房,
                            // and anything else gives 新房.
                            val type = when (presenter.getHouseType()) {
                                0 -> "租房"
                                1 -> "二手房"
                                else -> "新房"
                            }

                            val number = if (presenter.activity.rowMultiRoomCount.editText1.text.toString() == "") 0 else presenter.activity.rowMultiRoomCount.editText1.text.toString().toInt()
                            val hall = if (presenter.activity.rowMultiRoomCount.editText2.text.toString() == "") 0 else presenter.activity.rowMultiRoomCount.editText2.text.toString().toInt()
                            val salePrice = if (presenter.activity.rowInputTotalPrice.etRowInputValue.text.toString() == "") 0.0 else presenter.activity.rowInputTotalPrice.etRowInputValue.text.toString().toDouble()
                            val rentPrice = if (presenter.activity.rowRentView.etRentValue.text.toString() == "") 0.0 else presenter.activity.rowRentView.etRentValue.text.toString().toDouble()
                            val priceUnit = presenter.activity.rowRentView.tvRentUnit.text.toString()

                            val area = if (presenter.activity.rowMultiInputArea.editText1.text.toString() == "") 0.0 else presenter.activity.rowMultiInputArea.editText1.text.toString().toDouble()
                            // The summary reads house number, community, rooms, price and area.
                            // Example: number "A1", community "X(Y)", 2 rooms, 1 hall, sale price
                            // 150, area 89 gives "A1,X, 2室1厅,150.0万, 89.0㎡".
                            val builder = StringBuilder()
                            val houseNumber = houseParam.dealModel.houseNumber
                            if (!TextUtils.isEmpty(houseNumber)) {
                                // The house number and its comma are left out when the number is
                                // empty.
                                builder.append("$houseNumber,")
                            }
                            // The community text is cut at its last "(". For example, "X(Y)"
                            // becomes "X"; a name without one stays whole.
                            val localHouseName = presenter.activity.rowSelectCommunity.getTextValue().substringBeforeLast("(")
                            // 类型1、2显示总价（万），其余显示租金及单位
                            if (presenter.getHouseType() == 1 || presenter.getHouseType() == 2) {
                                // The prices are Doubles, so whole values print with ".0".
                                builder.append(localHouseName
                                        + ", " + number + "室" + hall + "厅," + salePrice + "万" + ", " + area + "㎡")
                            } else {
                                builder.append(localHouseName
                                        + ", " + number + "室" + hall + "厅," + rentPrice + priceUnit + ", " + area + "㎡")
                            }

                            val houseInfo = builder.toString()
                            // While showTip stays true the activity finishes at the end. It is
                            // cleared wherever an approval or dialog now owns the next step.
                            var showTip = true
                            if (approval.first == 1 ) {
                                val argumentModel = AddHouseArgumentModel()
                                argumentModel.businessStateBefore = originStatus
                                argumentModel.houseInfo = houseInfo
                                argumentModel.pkHouseDeal = houseParam.dealModel.getPKHouseDeal(presenter.getHouseType())

                                val model = ApprovalModel()
                                model.pkCompany = Session.getPKCompany()
                                model.type = 2
                                model.houseType = presenter.getHouseType()
                                // The fixed 待审 status text and the type label are joined into one
                                // string after the house summary.
                                model.applyContent = "【房源】$houseInfo，${"【类型】$type，" + " 【状态】待审"}"
                                model.pkObject = houseParam.houseModel.pkHouse.toString()
                                // argumentsJson carries the state before the change
                                // (originStatus), the summary and the deal key.
                                model.argumentsJson = Gson().toJson(argumentModel)
                                model.pkUserCreator = Session.getPKUser()
                                model.createTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)

                                // 新增或导入时需要走审批
                                var required = presenter.isAdd() || presenter.isImport()
                                // 编辑且状态为57、已有审批类型中不含2时 需要走审批
                                required = required || (presenter.isEdit() && (houseParam.dealModel.businessState == 57) && presenter.activity.houseDetail.relatedInfo?.approvalTypes?.let { !it.contains(2) } == true)
                                if (required) {
                                    // The final argument passed here is true. showTip is then
                                    // cleared so the activity is not finished here.
                                    presenter.createApproval(model, approval, houseInfo, true)
                                    showTip = false
                                }
                                // 审批被驳回，编辑时
                                if (presenter.isEdit() && houseParam.dealModel.businessState == 58) {
                                    // Left button: SaveHouseFinishWithToast. Right button:
                                    // SaveHouseCreateApproval with the model built above.
                                    val tipDialog = CommonDoubleDialog.create(presenter.activity, "房源修改成功", "该房源处于被驳回状态，是否再次提交审批", "不提审", "再次提审")
                                    tipDialog.onLeftClick = SaveHouseFinishWithToast(presenter)
                                    tipDialog.onRightClick = SaveHouseCreateApproval(presenter, model, approval, houseInfo)
                                    tipDialog.show()
                                    showTip = false
                                }
                            } else if (presenter.isImport()) {
                                "导入成功".toast()
                                // On import with no approval, a toast and an ImportHouseEvent
                                // replace the dialogs. The activity still finishes at the end.
                                EventBus.getDefault().post(ImportHouseEvent(presenter.getHouseType()))
                            } else if(presenter.isAdd()){
                                // 匹配需求弹框
                                if (SharePrefManager.getMatchDemandTip()) {
                                    // This runs only while the match-demand preference is on.
                                    // "不再提示" hands off to SaveHouseDismissMatchTip.
                                    val materialDialog = DalvedorMaterialDialog.Builder(presenter.activity)
                                            .title("提示")
                                            .content("房源保存成功，是否立即匹配客源？")
                                            .negativeText("不再提示")
                                            .onNegative(SaveHouseDismissMatchTip)
                                            .positiveText("立即匹配")
                                            .onPositive(SaveHouseEnterMatchDemand(presenter, houseParam))
                                            .build();
                                    // The activity is finished on dismiss instead of at the end,
                                    // which is why showTip is cleared.
                                    materialDialog.setOnDismissListener(SaveHouseFinishOnDialog(presenter))
                                    materialDialog.show()
                                    showTip = false
                                }
                            } else {
                                "保存成功".toast()
                            }

                            // This runs on every successful, non-duplicate save, whatever branch
                            // was taken above.
                            presenter.sendModifyMessage(houseParam, houseInfo)
                            // 原房源修改方式为2而当前不是时，删除临时锁
                            if (presenter.isEdit()) {
                                // shareVip is true only when the original parameters exist and
                                // their modifier was 2. The lock is dropped when the saved
                                // modifier is no longer 2.
                                var shareVip = presenter.activity.originHouseParam?.dealModel?.let { it.modifier == 2 } == true
                                if (shareVip && houseParam.dealModel.modifier != 2) {
                                    presenter.deleteTempLock(houseParam.dealModel.getPKHouseDeal(presenter.getHouseType()))
                                }
                            } else {
                                // 新增流程时 刷新列表
                                EventBus.getDefault().post(HouseListDataRefreshEvent(houseParam.houseModel.isSaleAndRental));
                            }
                            // Both detail refresh events are posted after every successful save,
                            // and the key falls back to "" when pkHouse is null.
                            EventBus.getDefault().post(HouseDetailRefreshEvent(true, houseParam.houseModel.pkHouse ?: ""))
                            EventBus.getDefault().post(HouseDetailDataRefreshEvent()) // 更新详情数据
                            if (showTip) {
                                presenter.activity.finish()
                            }
                        }
                    }
                } else {
                    // A response that is not ok shows its message with its code. The activity
                    // stays open.
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Clearing the shared houseParam here means a later retry through the duplicate
                // dialog starts with no log models.
                houseParam.applicationLogModels.clear()
                presenter.activity.hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
