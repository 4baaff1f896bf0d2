/*
 * Syncs reminders from the sync server, stores them locally and updates calendar events, then
 * shows the reminder instances of one contract. getContractRemind saves the response, posts a
 * refresh event, re-reads the instances locally by contract key and posts them sorted. A loading
 * dialog stays up while this runs.
 */
package com.dalvedor.module.biz.mine.contract.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.event.RefreshRemindMessageEvent
import com.dalvedor.module.sdk.net.apis.RemindApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.CalendarHelper
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ContractRemindViewModel : BaseViewModel() {

    val contractRemindLiveData = MutableLiveData<List<DalvedorRemindersInstanceEntity>>()


    fun getContractRemind(context: Context, pkDealContract: String) {
        // The stored last sync time for the reminders table is sent to getReminderInfo, together
        // with the session's company, department and user keys.
        val lastQueryTime: String = SQLiteManager.getTableLastSyncTime("RemindersLastSyncTime")
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            RemindApi::class.java
        ).getReminderInfo(
            Session.getPKCompany(), Session.getPKDepartment(),
            Session.getPKUser(), lastQueryTime
        ).doOnNext {
            // The models returned by saveToLocal feed saveCalendar. This step runs before the
            // event and before the local query in map, so both see the saved data.
            TodayRemindersModel.saveToLocal(it.data).also {
                saveCalendar(context,it)
            }
        }.doOnNext {
            EventBus.getDefault().post(RefreshRemindMessageEvent())
        }.map {
            // The list shown comes from the local store, filtered by pkDealContract, rather than
            // straight from the response.
            return@map TodayRemindersModel.getContractReminderInstance(pkDealContract)
        }
        .compose(RxKtSchedulers.transform("ContractRemindViewModel"))
        .doOnSubscribe {
            loadingChange.showDialog.postValue("")
        }
        .doOnNext {
            // sortedBy is stable and false sorts before true. Sorting by start date and then by
            // isInstanceClosed therefore puts open instances first, each group ordered by start
            // date.
            contractRemindLiveData.postValue(
                it.sortedBy { it.instanceStartDate }.sortedBy { it.isInstanceClosed }.toMutableList()
            )
        }
        .doOnError {
            "网络异常".toast()
        }
         .doOnTerminate {
             // This runs on both completion and error, so the dialog shown in doOnSubscribe is
             // dismissed either way.
             loadingChange.dismissDialog.postValue(false)
         }
         .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Updates each model's calendar event one at a time, because concatMap waits for each io
     * callable before starting the next. This subscription is separate from the outer chain, so
     * getContractRemind continues without waiting for it.
     */
    private fun saveCalendar(context: Context, todayRemindersModels: List<TodayRemindersModel>){
        val helper = CalendarHelper(context)
        Observable.fromIterable(todayRemindersModels)
            .concatMap {
                return@concatMap  Observable.fromCallable {
                    helper.updateCalendarEvent(it.dalvedorRemindersEntity,it.getRemindUserRelatedToMe())
                    it
                }.subscribeOn(Schedulers.io())
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
