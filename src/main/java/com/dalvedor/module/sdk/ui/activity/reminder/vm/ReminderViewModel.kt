/*
 * Closes or deletes a reminder occurrence. A public method shows a yes/no dialog for one-time
 * reminders, or a choice between "only this one" and "all future" for repeating ones, then calls a
 * private method that sends the request through RemindApi. On a successful reply it may update the
 * device calendar, updates local reminder records through TodayRemindersModel, and posts the
 * instance with its operate type to a LiveData the screen can observe. The inherited loadingChange
 * shows a loading dialog for the length of each request.
 */
package com.dalvedor.module.sdk.ui.activity.reminder.vm

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.net.apis.RemindApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderCloseOrDeleteRequest
import com.dalvedor.module.sdk.utils.CalendarHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.BottomTitleDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import java.util.Calendar

class ReminderViewModel : BaseViewModel() {
    /**
     * Posted only after a successful close; the Int is the operateType that was sent: 0 for this
     * occurrence only, 1 for all future ones.
     */
    val closeReminderLiveData = MutableLiveData<Pair<DalvedorRemindersInstanceEntity, Int>>()
    val deleteReminderLiveData = MutableLiveData<Pair<DalvedorRemindersInstanceEntity, Int>>()
    companion object {
        // These labels are both the dialog's options and the values the click handler compares
        // against, so editing one text changes both the same way.
        private const val ALL = "针对将来所有提醒"
        private const val ONLY = "只针对此条提醒"
    }

    fun closeReminder(activity: ComponentActivity, todayRemindersModel: TodayRemindersModel, instance: DalvedorRemindersInstanceEntity) {
        // RepeatType 0 marks a one-time reminder: there is no series to choose from, so only a
        // confirm dialog is shown and operateType is always 0.
        if (todayRemindersModel.dalvedorRemindersEntity.RepeatType == 0) { //单次
            DalvedorMaterialDialog.Builder(activity)
                .title("注意")
                .negativeText("取消")
                .content("确认关闭")
                .positiveText("关闭")
                .onPositive {
                    close(activity, todayRemindersModel, instance, 0) //单次
                }
                .build().show()
        }
        else {
            val options = arrayListOf(ONLY, ALL)
            val reminderPermissionDialog = BottomTitleDialog.create(activity, options, "此提醒为重复提醒")
            reminderPermissionDialog.setOnItemClick {
                // A clicked item that matches neither label does nothing.
                when (it) {
                    ONLY -> {
                        close(activity, todayRemindersModel, instance, 0) //单次
                    }
                    ALL -> {
                        close(activity, todayRemindersModel, instance, 1) //重复
                    }
                }
            }
            reminderPermissionDialog.show()
        }
    }

    private fun close(activity: ComponentActivity, todayRemindersModel: TodayRemindersModel, instance: DalvedorRemindersInstanceEntity, operateType: Int) {
        // The instance start date is sent so the server can tell which occurrence is meant; the
        // repeatType comes from the instance, not from the parent reminder.
        val content = ReminderCloseOrDeleteRequest(instance.pkDalvedorReminder, Session.getPKUser(), instance.instanceStartDate, operateType, instance.repeatType)
        ApiManager.getInstance().getApiMenu(Session.SyncServer, RemindApi::class.java)
            .closeReminder(content)
            .compose(RxKtSchedulers.transform("ReminderViewModel"))
            .doOnSubscribe {
                // doOnTerminate dismisses this dialog on both success and error, so the show and
                // dismiss calls stay paired.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val reminder = todayRemindersModel.dalvedorRemindersEntity
                    // The device calendar is changed only when nothing is left to show. That is
                    // the case for operateType 1 (all future) or for a one-time reminder. Closing
                    // a single occurrence of a repeating reminder leaves the calendar as it is.
                    if (operateType == 1 || reminder.RepeatType == 0) {
                        closeCalendar(activity, reminder, instance)
                    }
                    val checkCreateReminderUser = TodayRemindersModel.checkCreateReminderUser(reminder, todayRemindersModel.remindUserRelatedToMe)
                    TodayRemindersModel.insertRemindUserEntity(checkCreateReminderUser)
                    TodayRemindersModel.updateToCloseReminderInstance(checkCreateReminderUser)
                    closeReminderLiveData.postValue(Pair(instance, operateType))
                } else {
                    // A non-ok reply only shows the server message; no local record or LiveData
                    // changes.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun deleteReminder(activity: ComponentActivity, reminder: DalvedorRemindersEntity, instance: DalvedorRemindersInstanceEntity) {
        // Users who did not create the reminder are stopped here, before any dialog or request.
        if (!reminder.isCreator) {
            "只有创建者可以删除".toast()
            return
        }

        if (reminder.RepeatType == 0) { //单次
            DalvedorMaterialDialog.Builder(activity)
                .title("注意")
                .negativeText("取消")
                .content("确认删除")
                .positiveText("删除")
                .onPositive {
                    delete(activity, reminder, instance, 0) //单次只能是0
                }
                .build().show()
        }
        else {
            val options = arrayListOf(ONLY, ALL)
            val reminderPermissionDialog = BottomTitleDialog.create(activity, options, "此提醒为重复提醒")
            reminderPermissionDialog.setOnItemClick {
                when (it) {
                    ONLY -> {
                        delete(activity, reminder, instance, 0) //单次
                    }
                    ALL -> {
                        delete(activity, reminder, instance, 1) //重复
                    }
                }
            }
            reminderPermissionDialog.show()
        }

    }

    private fun delete(activity: ComponentActivity, reminder: DalvedorRemindersEntity, instance: DalvedorRemindersInstanceEntity, operateType: Int) {
        val content = ReminderCloseOrDeleteRequest(instance.pkDalvedorReminder, Session.getPKUser(), instance.instanceStartDate, operateType, instance.repeatType)
        ApiManager.getInstance().getApiMenu(Session.SyncServer, RemindApi::class.java)
            .deleteReminder(content)
            .compose(RxKtSchedulers.transform("ReminderViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    // Same rule as in close: the calendar changes only for the whole series or a
                    // one-time reminder.
                    if (operateType == 1 || reminder.RepeatType == 0) {
                        closeCalendar(activity, reminder, instance)
                    }
                    // The reminder is written back locally, after closeCalendar may have changed
                    // it, and its instances are then rebuilt from its key.
                    TodayRemindersModel.insertRemindEntity(reminder)
                    TodayRemindersModel.reCreateReminderInstance(reminder.pkDalvedorReminder)
                    deleteReminderLiveData.postValue(Pair(instance, operateType))
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 判断关闭单次还是关闭重复事件
     */
    private fun closeCalendar(activity: ComponentActivity, reminder: DalvedorRemindersEntity, instance: DalvedorRemindersInstanceEntity) {
        val helper = CalendarHelper(activity)
        // This is a plain string comparison of start dates. If they match, the chosen occurrence
        // is the first one, so the whole event is deleted and DeleteStatus is set to 1 on the
        // passed entity.
        if (TextUtils.equals(reminder.DalvedorReminderStartDate, instance.instanceStartDate)) {
            reminder.DeleteStatus = 1
            helper.deleteEventBy(reminder)
            return
        }
        // Otherwise the series is cut short so it ends the day before this occurrence. For
        // example, an instance starting on 10 March sets RepeatReminderEndDate to 9 March. This
        // changes the caller's reminder object, which delete then stores locally.
        val cal = DateUtils.formatDateToCalendar(instance.instanceStartDate)
        cal.add(Calendar.DAY_OF_YEAR, -1)
        reminder.RepeatReminderEndDate = DateUtils.formatCalendarToDate(cal)
        helper.closeEventInPeriod(reminder, instance.instanceStartDate)
    }
}
