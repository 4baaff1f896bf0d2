/*
 * Fetches the key records for a house key from the sync server, caches the response in the local
 * database, and publishes the record list through keyRecordsLiveData. The map step runs
 * saveDataToLocal before it extracts the list, so the cache is written before the list is posted.
 * The loading dialog is shown on subscribe and dismissed on termination through loadingChange.
 * Errors only raise a toast.
 */
package com.dalvedor.soft.android.keymanagement.vm

import androidx.lifecycle.MutableLiveData

import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.DataAccessLayer.DBManager
import com.dalvedor.soft.android.DataModel.Model.KeyRecordsModel
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService

class KeyRecordsViewModel : BaseViewModel() {
    val keyRecordsLiveData = MutableLiveData<List<KeyRecordsEntity>>()
    fun getKeyRecords(
        pkHouseKey: String
    ) {
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            ServerApiService::class.java
        ).getKeyRecords(
            pkHouseKey
        ).map {
            (
                    if (it.isOk) {
                        // A response that is OK and carries data is cached, and its keyRecords
                        // become the emitted value. A response that is not OK, or one without
                        // data, maps to null.
                        it.data?.also {
                            saveDataToLocal(it)
                        }?.let {
                            return@map it.keyRecords
                        } ?: null
                    } else {
                        null
                    }
                    )
        }.compose(
            RxKtSchedulers.transform(
                "KeyRecordsViewModel"
            )
        )
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                // A null result is not posted, so observers keep the previously published list.
                it?.also {
                    keyRecordsLiveData.postValue(it)
                }
            }
            .doOnError {
                "网络异常".toast()
            }.doOnTerminate {
                // doOnTerminate runs after both completion and error, so the dialog is dismissed
                // in either case.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(
                RxKtSchedulers.getObservable()
            )
    }

    private fun saveDataToLocal(model: KeyRecordsModel) {
        // Records are written only when the list is non-empty. Rows with matching keys are
        // replaced within one transaction.
        if (null != model.keyRecords && 0 < model.keyRecords.size) {
            SQLiteManager.insertOrReplaceInTx(KeyRecordsEntity::class.java, model.keyRecords)
        }
        if (null != model.objectImages && 0 < model.objectImages.size) {
            val dbManager = DBManager()
            // Each incoming image first has its existing row deleted by primary key, with the UUID
            // formatted as a hex string in the SQL. The whole list is then inserted.
            model.objectImages.forEach {
                dbManager.execSQL(
                    String.format(
                        "DELETE FROM ObjectImages WHERE PKObjectImage=%s",
                        UUIDs.convertUUIDToHexString(it.pkObjectImage)
                    )
                )
            }
            dbManager.daoSession.objectImagesEntityDao.insertOrReplaceInTx(model.objectImages)

        }
    }
}
