/*
 * Backs the contract reminder screens. It builds the advance-time and repeat-frequency option
 * lists, shows a date-time picker and an explanatory dialog, and checks and formats dates.
 * saveRemind builds a ReminderAddRequest from the chosen company, departments and users and posts
 * it. On success it passes the same client-generated reminder key to sendRemindSms, which ties the
 * SMS to the saved reminder. Picked times and reminder counts reach the UI through LiveData, while
 * save progress is kept in two plain integer fields, and supportManager must be assigned before
 * showAlertDialog runs.
 */
package com.dalvedor.module.biz.mine.contract

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.ChooseUserDepartmentInfo
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.model.contract.ContractReminderCountModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.activity.reminder.RemindRelatedPKModel
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderAddRequest
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

class RentContractRemindViewModel : AndroidViewModel {

    /**
     * These are plain fields rather than LiveData, so nothing is notified when they change.
     * Callers must read them to learn the state of a save.
     */
    var isStartRemind = -2
    var isStartRentRemind = -2

    constructor(application: Application) : super(application)

    /**
     * This is lateinit, so calling showAlertDialog before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportManager: FragmentManager


    /**
     * 选择时间的livedata
     */
    val timePickerLiveData: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 合同以及租赁详情页面合同合同相关提醒
     */
    val reminderCountLiveData: MutableLiveData<ContractReminderCountModel> =
        MutableLiveData<ContractReminderCountModel>()

    fun showTimePicker(
        date: String,
        activity: Activity
    ) {
        val calendar = Calendar.getInstance()
        // The incoming date must match dateChineseFormat2, because the same format is used again
        // when the picked value is written back. That lets a picked value be fed straight into a
        // later call.
        calendar.time = DateUtils.formatTimeToDate(DateUtils.dateChineseFormat2, date)

        // The listener's date parameter shadows the method's date parameter. Inside the lambda it
        // is the newly picked Date, which is posted to timePickerLiveData as a dateChineseFormat2
        // string.
        TimePickerView.Builder(activity)

            .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
            .setDate(calendar)
            .selectListener { date, v ->
                timePickerLiveData.value =
                    DateUtils.getTimeByFormat(DateUtils.dateChineseFormat2.toPattern(), date)
            }
            .build()
            .show()
    }

    /**
     * 提前提醒类型
     */
    fun getAheadTimeList(): ArrayList<SourceItem> {
        val list: ArrayList<SourceItem> = ArrayList<SourceItem>()
        // Each value is the offset in minutes as a string. For example, 1 day is -1440 and 15 days
        // is 15 × 1440 = -21600. "提醒开始时" uses 0, which means no shift.
        list.add(SourceItem("提醒开始时", "0"))
        list.add(SourceItem("提前5分钟", "-5"))
        list.add(SourceItem("提前15分钟", "-15"))
        list.add(SourceItem("提前30分钟", "-30"))
        list.add(SourceItem("提前1小时", "-60"))
        list.add(SourceItem("提前2小时", "-120"))
        list.add(SourceItem("提前3小时", "-180"))
        list.add(SourceItem("提前半天", "-720"))
        list.add(SourceItem("提前1天", "-1440"))
        list.add(SourceItem("提前2天", "-2880"))
        list.add(SourceItem("提前3天", "-4320"))
        list.add(SourceItem("提前7天", "-10080"))
        list.add(SourceItem("提前15天", "-21600"))
        list.add(SourceItem("提前30天", "-43200"))
        return list
    }

    /**
     * 重复频次
     */
    fun getRepeatList(): ArrayList<SourceItem> {
        val list: ArrayList<SourceItem> = ArrayList<SourceItem>()
        // The codes are sent to the server as chosen and do not follow list order. Every two
        // months is 8, placed between 4 and 5, so callers must use the value field and not the
        // position.
        list.add(SourceItem("不重复", "0"))
        list.add(SourceItem("每天", "1"))
        list.add(SourceItem("每周", "2"))
        list.add(SourceItem("每双周", "3"))
        list.add(SourceItem("每月", "4"))
        list.add(SourceItem("每2个月", "8"))
        list.add(SourceItem("每3个月", "5"))
        list.add(SourceItem("每6个月", "6"))
        list.add(SourceItem("每年", "7"))
        return list
    }

    /**
     * 显示选择说明弹窗
     */
    fun showAlertDialog(){
        // There is only one working button. The negative handler is empty, and the negative button
        // is hidden below so it cannot be pressed.
        val simpleAlertDialog = AlertDialogFragment.newInstance(null,
            "选择好支付方式会自动计算开始时间和重复频率",object : AlertDialogFragment.OnButtonClickListener{
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {

                }

            })
        simpleAlertDialog.setNegativeVisibility(false)
        simpleAlertDialog.show(supportManager, "simple_alert_dialog")
    }

    /**
     * 根据开始时间，计算出开始时间和当天的结束时间
     */
    fun formatDate(startDate: String): Array<String> {
        val startCalendar = Calendar.getInstance()
        startCalendar.time =
            DateUtils.formatTimeToDate(DateUtils.dateChineseFormat2, startDate)

        val endCalendar = Calendar.getInstance()
        // endCalendar starts from the current moment and only its date and time fields are
        // overwritten. The result is 23:59:59 on the start date, so "2024年3月5日 09:30"-style input
        // yields that day's start time and its last second, both in dateFormat.
        endCalendar.set(
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DAY_OF_MONTH),
            23, 59, 59
        )
        return arrayOf(
            DateUtils.getTimeByFormat(
                DateUtils.dateFormat.toPattern(), startCalendar.time
            ),
            DateUtils.getTimeByFormat(
                DateUtils.dateFormat.toPattern(), endCalendar.time
            )
        )
    }

    /**
     * 添加合同提醒,isStartRemind 0 开始， 1 成功
     */
    fun saveRemind(
        pkDealContract: String, pkHouse: String, pkCompanyDemand: String, contractNumber: String,
        content: String, startDate: String, endDate: String, advanceTime: Int, repeatType: Int,
        chooseInfo: ChooseUserDepartmentInfo, remindType:Int
    ) {
        // isStartRemind tracks deal reminders (remindType 9) and isStartRentRemind tracks every
        // other type. Each starts at -2, becomes 0 when a save starts and 1 only on a successful
        // response. A failed request sets it to -1.
        if (remindType == 9)
            isStartRemind = 0
        else
            isStartRentRemind = 0
        // The company group is added first with type 2, and departments follow with type 1.
        // sendRemindSms relies on this order, because it checks only groups[0] to decide whether a
        // company was chosen.
        val groups: ArrayList<ReminderAddRequest.ReminderGroupTypeModel> =
            ArrayList<ReminderAddRequest.ReminderGroupTypeModel>()
        if (chooseInfo.selectCompany) {
            val selfCompany =
                ReminderAddRequest.ReminderGroupTypeModel(Session.getPKCompany(), 2)
            groups.add(selfCompany)
        }
        for (departmentInfo in chooseInfo.selectedDepartments) {
            val groupTypeModel = ReminderAddRequest.ReminderGroupTypeModel(
                departmentInfo.pkCompanyDepartment, 1
            )
            groups.add(groupTypeModel)
        }

        val supports = chooseInfo.selectedUsers
        val pkUsers: MutableList<String> = ArrayList()
        for (supportInfo in supports) {
            pkUsers.add(supportInfo.pkUser)
        }

        //关联的业务主键
        val remindRelatedPKModel =
            RemindRelatedPKModel(pkDealContract, pkHouse, pkCompanyDemand)
        // A random UUID becomes the reminder's key. It is generated here rather than by the
        // server, so the same value can be reused for the SMS after the save succeeds.
        val reminderBaseQueryModel = ReminderAddRequest.ReminderBaseQueryModel(
            UUID.randomUUID().toString(), pkDealContract, Session.getPKUser(),
            content, startDate, endDate, remindType,
            advanceTime, repeatType,
            BaseSdkApplication.gson.toJson(remindRelatedPKModel)
        )
        val request = ReminderAddRequest(reminderBaseQueryModel, pkUsers, groups)

        // The request runs on the IO scheduler and its response is handled on the main thread.
        // That is why the LiveData, state fields, toasts and sendRemindSms calls below may touch
        // UI state directly.
        ApiManager.getInstance().remindService.addReminder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.isOk) {
                    if (remindType == 9)
                        isStartRemind = 1
                    else
                        isStartRentRemind = 1
                    // The SMS is only attempted after the server accepts the reminder. A rejected
                    // or failed save sends nothing.
                    sendRemindSms(
                        reminderBaseQueryModel.pKDalvedorReminder, pkUsers, groups, remindType, startDate,
                        advanceTime, contractNumber
                    )
                } else {
                    if (remindType == 9) isStartRemind = -1 else isStartRentRemind = -1
                    response.msg.showMsg(response.code)
                }
            }
            .doOnError { throwable ->
                if (remindType == 9) isStartRemind = -1 else isStartRentRemind = -1
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.observable)

    }


    /**
     * @param remindType 9 成交提醒，其他为租赁提醒
     */
    private fun sendRemindSms(
        pKDalvedorReminder: String,
        pkUsers: List<String>,
        groups: List<ReminderAddRequest.ReminderGroupTypeModel>,
        remindType: Int,
        startDate: String,
        advanceTime: Int,
        contractNumber: String
    ) {
        //短信接收人
        val phoneNums = ErpDialogManager.getSmsReceiversPhones(pkUsers).toMutableList()

        // When a company was selected, only its members are added and any selected departments are
        // skipped. Otherwise the members of every department group are collected. Users picked
        // directly were added above in both cases.
        if (groups.isNotEmpty()) {
            if (groups[0].groupType == 2) {
                val queryUserModelByPkCompany =
                    UserModel.queryUserModelByPkCompany(groups[0].pKGroup)
                val mapToList = queryUserModelByPkCompany.map { it.contactCellphone }
                phoneNums.addAll(mapToList)
            } else {
                val departmentList = groups.map {
                    UserModel.queryUserModelByPkCompanyDepartment(it.pKGroup)
                }
                val userList = ArrayList<UserModelEntity>()
                departmentList.forEach {
                    userList.addAll(it)
                }
                val phoneList = userList.map { it.contactCellphone }
                phoneNums.addAll(phoneList)
            }
        }

        // Only the second element of the returned pair is used, as the send time derived from the
        // start date and advance minutes.
        val ruleIdsSendTime = ErpDialogManager.getSendTime(startDate, advanceTime)

        val phoneSee = listOf<String>(contractNumber)

        // Deal reminders map to SMS type 12 and all other remind types to 13. distinct() removes
        // phone numbers that appear both through a direct user pick and through a company or
        // department.
        val sendErpSmsParameterModel = MobileSendErpSmsParameterModel(
            //短信接口中，类型值对应关系
            if (remindType == 9) 12 else 13,
            -1,
            pKDalvedorReminder,
            phoneNums.distinct(),
            phoneSee,
            0,
            0,
            0,
            ruleIdsSendTime.second
        )

        ErpDialogManager.sendSmsSilent(sendErpSmsParameterModel)
    }

    /**
     * 判断提童时间
     */
    fun checkDateRationality(date: String, aheadName: String,activity: Activity): Boolean {

        // The chosen time is shifted back by the advance option, then compared with now. For
        // example, 10:00 today with "提前1小时" becomes 09:00, which fails if it is already 09:30.
        val intant = Calendar.getInstance()

        intant.time = DateUtils
            .formatTimeToDate(DateUtils.dateChineseFormat2.toPattern(), date);

        // This matches on display labels, not minute values, so a label changed in
        // getAheadTimeList must be changed here too. "提前30天" subtracts 30 calendar days, and
        // "提醒开始时" matches no branch, which leaves the time unshifted.
        when (aheadName) {
            "提前15天" -> intant.add(Calendar.DAY_OF_MONTH, -15)
            "提前30天" -> intant.add(Calendar.DAY_OF_MONTH, -30)
            "提前5分钟" -> intant.add(Calendar.MINUTE, -5)
            "提前1小时" -> intant.add(Calendar.HOUR_OF_DAY, -1)
            "提前2小时" -> intant.add(Calendar.HOUR_OF_DAY, -2)
            "提前3小时" -> intant.add(Calendar.HOUR_OF_DAY, -3)
            "提前15分钟" -> intant.add(Calendar.MINUTE, -15)
            "提前30分钟" -> intant.add(Calendar.MINUTE, -30)
            "提前1天" -> intant.add(Calendar.DAY_OF_MONTH, -1)
            "提前2天" -> intant.add(Calendar.DAY_OF_MONTH, -2)
            "提前3天" -> intant.add(Calendar.DAY_OF_MONTH, -3)
            "提前7天" -> intant.add(Calendar.DAY_OF_MONTH, -7)
            "提前半天" -> intant.add(Calendar.HOUR_OF_DAY, -12)
        }

        // The check runs on the moment the reminder would fire, not on the start time itself. The
        // user is warned by a toast and false is returned.
        if (intant.time.before(DateUtils.getDate())) {
            ToastUtils.showShortMsg(activity, "不得早于当前时间")
            return false
        }
        return true
    }

    /**
     * 带";"的重新排列字符串
     */
    fun formatString(originString: String, target: String): String {
        val tempList: ArrayList<String> = ArrayList<String>()
        tempList.addAll(originString.split(";"))
        // Only the first "本人" is replaced with the session user name.
        if (tempList.contains("本人")) {
            val index = tempList.indexOf("本人")
            val userName = Session.getUserName()
            tempList.set(index, userName)
        }
        // Only the first occurrence of target is moved to the front. For example, "A;本人;B" with
        // target "B" gives "B;A;" followed by the user name.
        if (tempList.contains(target)) {
            tempList.remove(target)
            tempList.add(0, target)
        }
        val builder = StringBuilder()
        for (string in tempList) {
            builder.append(string + ";")
        }
        // This drops the trailing separator added by the loop. An empty originString splits into
        // one empty item, so the result is an empty string, not a failure.
        return builder.deleteCharAt(builder.length - 1).toString()
    }

    /**
     * 合同以及租赁详情页面合同合同相关提醒
     */
    fun getContractReminderCount(pkContract: String) {
        // On success the data is posted to reminderCountLiveData. On a server error the message is
        // shown, and a network error only shows a toast without touching the LiveData.
        ApiManager.getInstance().contractService
            .getContractReminderCount(pkContract)
            .compose(RxKtSchedulers.transform("getContractReminderCount"))
            .doOnNext {
                if (it.isOk) {
                    reminderCountLiveData.value = it.data
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { throwable ->
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.observable)
    }
}
