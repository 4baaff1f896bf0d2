/*
 * Loads one user's attendance records for a given day and saves an edited record through the
 * attendance service on the sync server. Each result is posted to LiveData that a view observes.
 * Both requests share one Rx chain: apply the scheduler transform, post the response data in
 * doOnNext, post a failure value in doOnError, then subscribe with the shared observer.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.RecordsByDayRes
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.SaveAttendanceRecordReq

class AttendanceEditViewModel : ViewModel() {

    /**
     * Holds the day's records, or null when the date is empty or the request fails; a response
     * with null data posts nothing, so observers keep the previous value.
     */
    val attendanceRecordLiveData = MutableLiveData<RecordsByDayRes?>()
    val saveLiveData = MutableLiveData<Boolean>()

    fun obtainSignRecords(date: String?) {
        // A null or empty date skips the network call and posts null instead.
        if (TextUtils.isEmpty(date)) {
            attendanceRecordLiveData.postValue(null)
            return
        }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
                .getRecordsByDay(Session.getPKUser(), date)
                .compose(RxKtSchedulers.transform("obtainSignRecords"))
                .doOnNext {
                    val t = it.data
                    if (null != t) {
                        attendanceRecordLiveData.postValue(t)
                    }
                }
                .doOnError {
                    attendanceRecordLiveData.postValue(null)
                }
                .subscribe(RxKtSchedulers.getObservable<NetBean<RecordsByDayRes?>>())

    }

    fun editAttendanceRecord(req: SaveAttendanceRecordReq?) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
                .saveAttendanceRecord(req)
                .compose(RxKtSchedulers.transform("editAttendanceRecord"))
                .doOnNext {
                    val t = it.data
                    if (null != t) {
                        saveLiveData.postValue(t)
                    }
                }
                .doOnError {
                    // Failure posts false, while a response whose data is null posts nothing at
                    // all.
                    saveLiveData.postValue(false)
                }
                .subscribe(RxKtSchedulers.getObservable<NetBean<Boolean?>>())
    }

}
