/*
 * Reports a lock open or close to the server. It first shows SmartLockDialog, then reads the
 * lock's operation log through the TTLock client, copies the raw log and the last entry's
 * operateDate into the request, and posts it with KeyApi.addRecord. The dialog stays up until the
 * SDK read fails or the upload stream terminates. When the server answers false or the call
 * errors, the request is stored with SharePrefManager.setSmartLockRecord.
 */
package com.dalvedor.module.biz.mine.smartlock.vm

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.mine.smartlock.dialog.SmartLockDialog
import com.dalvedor.module.sdk.net.apis.key.KeyApi
import com.dalvedor.module.sdk.net.apis.key.entity.RecordsEntity
import com.dalvedor.module.sdk.net.apis.key.req.AddRecordReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.GetOperationLogCallback
import com.ttlock.bl.sdk.entity.LockError

class OpenSmartLockViewModel : BaseViewModel() {
    /**
     * Shared parser for the log JSON string returned by the SDK callback.
     */
    val gson = Gson()

    /**
     * 上传开关门记录
     */
    fun addRecord(activity: ComponentActivity, lockData: String,lockMac : String ,lockName: String,open : Boolean,req: AddRecordReq) {
        // Shown before the SDK call so the status card is visible while the log is read and
        // uploaded.
        val smartLockDialog = SmartLockDialog.create(activity,lockName,open)
        smartLockDialog.show()
        TTLockClient.getDefault().getOperationLog(
            0,
            lockData,
            lockMac,
            object : GetOperationLogCallback {
                override fun onGetLogSuccess(records: String) {
                    // The SDK returns the log as a JSON string, which is parsed into a list here
                    // only to pick out a date.
                    val recordList: List<RecordsEntity>? = gson.fromJson<List<RecordsEntity>>(
                        records,
                        object : TypeToken<List<RecordsEntity?>?>() {}.type
                    )
                    if (!recordList.isNullOrEmpty()){
                        // The last element's operateDate is used, so for a log with dates 100 then
                        // 250 the request gets 250; on a null or empty list operateDate keeps
                        // whatever the caller put in req.
                        val operateDate = recordList.last().operateDate
                        req.operateDate = operateDate
                    }
                    // The raw JSON string is sent unchanged, even when it parsed to nothing.
                    req.records = records
                    ApiManager.getInstance()
                        .getApiMenu(Session.ClientServer, KeyApi::class.java)
                        .addRecord(req)
                        .compose(RxKtSchedulers.transform("OpenSmartLockViewModel"))
                        .doOnNext {
                            // Only an explicit false stores the request locally; a null data is
                            // handled like success here.
                            if (it.data == false){
                                SharePrefManager.setSmartLockRecord(req)
                                it.msg?.toast()
                            }
                        }
                        .doOnError {
                            SharePrefManager.setSmartLockRecord(req)
                            "网络异常".toast()
                        }
                        .doOnTerminate {
                            // doOnTerminate runs on both completion and error, so the dialog
                            // closes on either upload path.
                            smartLockDialog.dismiss()
                        }
                        .subscribe(RxKtSchedulers.getObservable())
                }
                override fun onFail(error: LockError) {
                    "sdk记录失败-${error.errorMsg}".toast()
                    smartLockDialog.dismiss()
                }
            })
    }
}
