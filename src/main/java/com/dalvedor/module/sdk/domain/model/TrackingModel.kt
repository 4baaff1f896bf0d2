/*
 * Sends a new business tracking record to the server as JSON, then saves it locally and updates
 * the cached row it belongs to. addBusinessTracking builds the request from the entity plus one
 * file record per image and posts it. On each response it calls parseTrackingResult, then hands
 * isOk to the listener on the main thread. parseTrackingResult picks a house path for BusinessType
 * 0 and a demand path for 1. Both paths set the related row's last tracking time to OperateTime
 * and then insertOrReplace the tracking entity; other types store nothing.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.Images
import com.dalvedor.module.sdk.utils.DateUtils
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class TrackingModel {

    companion object {
        fun addBusinessTracking(newTracking: BusinessTrackingEntity, images: ArrayList<Images> = ArrayList(), listener: Consumer<Boolean>) {
            var dto = BusinessTrackingAddDTO()
            var tracking = BusinessTrackingAddDTO.BusinessTrackingData(
                    newTracking.PKBusinessTracking,
                    newTracking.TrackingType,
                    newTracking.description,
                    newTracking.houseType,
                    newTracking.businessType,
                    newTracking.pkObject,
                    Session.getPKCompany(),
                    newTracking.TopStatus,
                    if (images.isEmpty()) 0 else 1,
                    5)
            dto.businessTrackingData = tracking
            dto.businessTrackingFileDatas = ArrayList()
            for (fr in images) {
                // Each image becomes one file record linked by the tracking key, stamped with
                // DateUtils.getTimeNow() and the session company key.
                var f = BusinessTrackingAddDTO.BusinessTrackingFileDatas(null,
                        newTracking.PKBusinessTracking,
                        fr.fileUrl,
                        fr.fileType,
                        fr.fileSize,
                        DateUtils.getTimeNow(),
                        Session.getPKCompany())
                // The non-null assertion holds because the list was assigned just above.
                dto.businessTrackingFileDatas!!.add(f)
            }


            val body: RequestBody = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(dto))
            BusinessTrackingApiManager.businessTrackingApi
                    .businessTrackingAdd(body)
                    .doOnNext {
                        // This runs for every response, whatever its isOk value, and before the
                        // switch to the main thread, so the database work stays off the UI thread.
                        parseTrackingResult(newTracking)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Only onNext reaches the listener; if the request ends in an error, the
                        // listener is never called.
                        listener.accept(it.isOk)
                    }
                    .subscribe(RxKtSchedulers.getObservable())

        }

        private fun parseTrackingResult(newTracking: BusinessTrackingEntity){
            if (newTracking.BusinessType == 0) {
                saveHouseTrackToDB(newTracking)
            } else if (newTracking.BusinessType == 1) {
                saveDemandTrackToDB(newTracking)
            }
        }

        private fun saveHouseTrackToDB(newTracking: BusinessTrackingEntity) {
            val hType = HouseType.valueOf(newTracking.HouseType)
            // Only the first cached detail row whose PkHouseDeal equals PKObject is used; with no
            // match, only the tracking itself is saved.
            val housedetailList = (SQLiteManager.daoSession.houseDetailEntityDao.queryBuilder()
                    .where(HouseDetailEntityDao.Properties.PkHouseDeal.eq(newTracking.PKObject))).list()
            if (housedetailList != null && housedetailList.isNotEmpty()){
                var housedetailResponse = Gson().fromJson(housedetailList[0].data, HouseDetailResponse::class.java)
                housedetailResponse.houseDeal.lastTrackingTime = newTracking.OperateTime
                // The second-hand deal key is the default, so a house type other than Second, Rent
                // or New keeps it.
                var hdealID = housedetailResponse.houseDeal.PKHouseDealSecond
                if (hType == HouseType.Second) {
                    hdealID = housedetailResponse.houseDeal.PKHouseDealSecond
                } else if (hType == HouseType.Rent) {
                    hdealID = housedetailResponse.houseDeal.PKHouseDealRent
                } else if (hType == HouseType.New) {
                    hdealID = housedetailResponse.houseDeal.PKHouseDealNew
                }
                // The cached detail is rewritten under the chosen deal key with the updated JSON.
                // A detail whose house is null throws here, before the tracking is stored.
                SQLiteManager.daoSession.houseDetailEntityDao.insertOrReplace(
                        HouseDetailEntity(hdealID, Session.getPKUser(),housedetailResponse.house!!.PKHouse, Gson().toJson(housedetailResponse))
                )
            }
            SQLiteManager.insertOrReplace(newTracking)
        }

        private fun saveDemandTrackToDB(newTracking: BusinessTrackingEntity) {
            val hType = HouseType.valueOf(newTracking.HouseType)
            var tableName = ""
            var columnName = ""
            when (hType) {
                HouseType.Rent -> {
                    tableName = "CompanyDemandRent"
                    columnName = "PKCompanyDemandRent"
                }
                HouseType.Second -> {
                    tableName = "CompanyDemandSecond"
                    columnName = "PKCompanyDemandSecond"
                }
                HouseType.New -> {
                    tableName = "CompanyDemandNew"
                    columnName = "PKCompanyDemandNew"
                }
                else -> {
                }
            }

            // Single quotes are doubled so the values stay inside their SQL string literals
            val operateTime = newTracking.OperateTime?.replace("'", "''")
            val pkObject = newTracking.PKObject?.replace("'", "''")
            // For Rent and key abc this gives UPDATE CompanyDemandRent SET LastTrackingTime='…'
            // WHERE PKCompanyDemandRent='abc'. A null value is written as the text null inside the
            // quotes.
            val sql = "UPDATE " + tableName + " SET LastTrackingTime=" + "'${operateTime}'" + " WHERE " + columnName + "=" + "'${pkObject}'"
            SQLiteManager.execSQL(sql)
            // The tracking is stored after the demand row update.
            SQLiteManager.insertOrReplace(newTracking)
        }


    }
}
