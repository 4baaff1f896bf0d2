/*
 * Loads and reshapes one user's attendance data for a calendar statistics screen and publishes the
 * results through three LiveData fields. Each public method requests AttendanceServiceApi through
 * ApiManager. It shows the shared loading dialog on subscribe, dismisses it on terminate, and
 * reports a non-ok response through showMsg. The daily path merges punch rows from PunchHandler
 * with out-sign rows and sorts them by time. It then prepends a confirm row and a count header
 * before posting the list.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.OutSignDetailBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.RecordsByDayRes
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchRecordAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceRecordsRespone
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ConfirmAttendanceReq
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler
import com.dalvedor.soft.android.Attendance.attendance_3.utils.RecordCalcUtils
import com.dalvedor.soft.android.DataModel.Entity.OutSignRecordsEntity
import java.util.Locale

class CalendarStatisticViewModel : BaseViewModel(){
    /**
     * Turns the day's AttendanceRecordEntity into the initial mutable list of punch rows.
     */
    private val punchHandler=PunchHandler()
    /**
     * Receives the dates that have attendance records, as computed by RecordCalcUtils.
     */
    val attendanceStatisticsLiveData=MutableLiveData<List<String>>()
    val attendanceRecordsByDayLiveData=MutableLiveData<List<IPunchBean>>()
    /**
     * Posted with null after a successful confirmation, so observers should treat any emission as
     * the signal rather than read the value.
     */
    val attendanceRecordConfirmedLiveData=MutableLiveData<Any>()
    /**
     * 获取考勤统计
     */
    fun getAttendanceStatistics(pkUser: String, startTime: String, endTime: String) {
        // When the response carries data, it is handed to RecordCalcUtils and only its recordDates
        // are posted; a null data field posts nothing. Errors show a toast, and doOnTerminate
        // hides the dialog after both success and error.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
            .getAttendanceStatistics(pkUser, startTime, endTime)
            .compose(RxKtSchedulers.transform("CalendarStatisticViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean ->
                if (bean.isOk) {
                    bean.data?.let {
                        val calcUtils = RecordCalcUtils(it)
                        //设置有考勤记录的天数
                        attendanceStatisticsLiveData.postValue(calcUtils.recordDates)
                    }
                } else showMsg(bean.msg, bean.code)
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 按天获取考勤记录
     */
    fun getAttendanceRecordsByDay(pkUser: String, day: String) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
            .getRecordsByDay(pkUser, day)
            .compose(RxKtSchedulers.transform("CalendarStatisticViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean ->
                if (bean.isOk) {
                    bean.data?.let { data ->
                        val record = if (data.attendanceRecord.isNotEmpty()) {
                            data.attendanceRecord[0]
                        } else AttendanceRecordEntity()
                        //添加打卡记录
                        val list = punchHandler.tranformRecords(record, pkUser,day)
                        //添加外出签到记录
                        addOutSignRecord(list, data.outSignRecord)
                        //增加抬头并添加确认记录
                        addHeader(list,pkUser,day,record)
                        attendanceRecordsByDayLiveData.postValue(list)
                    }
                } else showMsg(bean.msg, bean.code)
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
    //有异常显示"今日打卡0次"
    private fun addHeader(
        punchBeans: MutableList<IPunchBean>,
        pkUser:String,
        day:String,
        bean:AttendanceRecordEntity
    ) {
        val header = PunchRecordAdapter()
        // No rows at all gives [header, error row with error = 1]. The later isFirst/isLast checks
        // then skip both entries, because the second and last entries have error 1.
        if (punchBeans.isEmpty()) {
            header.header = "今日打卡0次"
            punchBeans.add(header)
            val error = PunchRecordAdapter()
            error.error = 1
            punchBeans.add(error)
        } else {
            val confirm=PunchRecordAdapter()
            confirm.setConfirmAttendance(
                pkUser,
                day,
                bean.pkAttendanceRecord,
                true,
                bean.isConfirmed
            )
            // The confirm row is inserted before counting, so it is counted too if it carries a
            // signTime.
            punchBeans.add(0,confirm)
            // Example: sorted rows A and C have a signTime and B does not. The count is 2, and the
            // final list is [header, confirm, A, B, C].
            var signTimeCount = 0
            for (punch in punchBeans) {
                if (!TextUtils.isEmpty(punch.signTime)) {
                    signTimeCount++
                }
            }
            header.header =
                String.format(Locale.CHINA, "今日打卡%d次", signTimeCount)
            punchBeans.add(0,header)
        }
        // Marks the row just under the header as first and the final row as last, but only when
        // they are not error rows. These are PunchRecordAdapter's isFirst/isLast fields.
        if (punchBeans.size>1){
            if (!TextUtils.isEmpty(punchBeans[0].header) && punchBeans[1].error == 0) {
                (punchBeans[1] as PunchRecordAdapter).isFirst=true
            }
            if (punchBeans[punchBeans.size - 1].error == 0) {
                (punchBeans[punchBeans.size - 1] as PunchRecordAdapter).isLast=true
            }
        }
    }

    private fun addOutSignRecord(
        beans: MutableList<IPunchBean>,
        outSignList: List<OutSignRecordsEntity>
    ) {
        // Out-sign rows are appended after the punch rows, then the whole list is reordered.
        beans.addAll(transformOutsignRecord(outSignList))
        //排序
        if (beans.size>1){
            // The sort key is the parsed time of signTime, or of regulationsTime when signTime is
            // empty. A null key sorts before all non-null keys under Kotlin's sortBy.
            beans.sortBy {
                DateUtils.dateHourFormat.parse(
                    if (TextUtils.isEmpty(it.signTime)) it.regulationsTime else it.signTime
                )?.time
            }
        }
        // Flags are cleared on every row before marking, so only index 0 ends up first and only
        // the last index ends up last, whatever the rows carried before.
        if (beans.isNotEmpty()){
            for (bean in beans) {
                bean.setLaster(false)
                bean.setFirster(false)
            }
            beans[0].setFirster(true)
            beans[beans.size-1].setLaster(true)
        }
    }

    private fun transformOutsignRecord(outSignList: List<OutSignRecordsEntity>): List<PunchRecordAdapter> {
        val beans = mutableListOf<PunchRecordAdapter>()
        // Each out-sign entity becomes one PunchRecordAdapter carrying only its primary key, sign
        // time and approval status.
        for (entity in outSignList) {
            val adapter = PunchRecordAdapter()
            val outSignDetailBean = OutSignDetailBean()
            outSignDetailBean.pkOutSignRecord = entity.getPKOutSignRecord()
            outSignDetailBean.signTime = entity.signTime
            outSignDetailBean.approveStatus = entity.approveStatus
            adapter.setOutSignDetailBean(outSignDetailBean)
            beans.add(adapter)
        }
        return beans
    }

    fun confirmAttendance(
        req: ConfirmAttendanceReq
    ) {
        // Sends the confirmation request. On success it posts to attendanceRecordConfirmedLiveData
        // so the screen can react; otherwise it shows the server message.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
            .confirmAttendance(req)
            .compose(RxKtSchedulers.transform("CalendarStatisticViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean ->
                if (bean.isOk)
                    attendanceRecordConfirmedLiveData.postValue(null)
                else showMsg(bean.msg, bean.code)
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
