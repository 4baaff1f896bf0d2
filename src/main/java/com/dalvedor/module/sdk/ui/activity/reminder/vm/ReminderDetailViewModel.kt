/*
 * Looks up one reminder by its key and publishes the result to reminderDetailLiveData. The lookup
 * and initDisplayName run inside an Rx chain whose schedulers come from RxKtSchedulers.transform,
 * with a loading dialog posted on subscribe and dismissed afterwards.
 */
package com.dalvedor.module.sdk.ui.activity.reminder.vm

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel

import io.reactivex.Observable

class ReminderDetailViewModel : BaseViewModel() {

    val reminderDetailLiveData = MutableLiveData<TodayRemindersModel>()

    fun getReminderDetail(pkDalvedorReminder: String) {
        Observable.fromCallable {
            pkDalvedorReminder
        }.map {
            TodayRemindersModel.getTodayReminderModel(it)
        }.doOnNext {
            it.initDisplayName()
        }.compose(RxKtSchedulers.transform("ReminderDetailViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                reminderDetailLiveData.postValue(it)
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
