/*
 * Supplies the district list for the session city together with the company-district list for the
 * session company. It serves them from the local SQLite tables when both hold rows and downloads
 * them otherwise. getCompanyDistrict is the entry point and falls back to fetch, which replaces
 * both local tables with the server response before handing the same lists to the listener.
 * Callers reach the shared instance through the companion's instance property.
 */
package com.dalvedor.module.sdk.app.district

import com.dalvedor.module.sdk.app.district.api.DistrictApi
import com.dalvedor.module.sdk.app.district.model.CompanyDistrictResponse
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntityDao
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntityDao
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashSet

class CompanyDistrictHelper {


    fun getCompanyDistrict(listener: OnFetchCompanyDistrictListener) {
        // The session keys are spliced as-is into raw WHERE text. The city and company lookups are
        // independent, so either list may come back empty on its own.
        val districtWhereClause: String = String.format("WHERE PKCity=%s", Session.getPkCityHex())
        val districts: List<DistrictsEntity> =
            SQLiteManager.queryRaw(DistrictsEntity::class.java, districtWhereClause)

        val companyDistrictWhereClause: String =
            String.format("WHERE PKCompany=%s", Session.getPKCompanyHex())
        val companyDistricts: List<CompanyDistrictsEntity> =
            SQLiteManager.queryRaw(CompanyDistrictsEntity::class.java, companyDistrictWhereClause)
        // Local data counts only when both lists are non-empty. If either is empty the whole pair
        // is downloaded again, even when the other list was cached.
        if (districts.isNotEmpty() && companyDistricts.isNotEmpty()

        ) {

            // 按 PKCompanyDistrict 去重
            var distinctSet: HashSet<Any?> = HashSet()
            // HashSet.add returns false for a key already seen, so only the first row per
            // PKCompanyDistrict survives: rows with keys A, A, B yield two rows. The listener is
            // then called synchronously on the caller's thread.
            var districtImportResults =
                companyDistricts.filter { distinctSet.add(it.PKCompanyDistrict) }

            listener.onSuccess(districts, districtImportResults)
        } else {
            fetch(listener)
        }
    }

    fun fetch(listener: OnFetchCompanyDistrictListener) {
        // observeOn comes before doOnNext, so the table rewrites and listener calls below run on
        // the Android main thread.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DistrictApi::class.java)
            .getCompanyDistrict(Session.getPKCity(), Session.getPKCompany())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({ bean ->
                if (bean.isOk && null != bean.data) {
//   没有返回时，不处理本地数据
                    SQLiteManager.daoSession.districtsEntityDao.deleteAll()
                    // The districts table has just been emptied of rows for every city, not only
                    // the session's, and is refilled from the response in one transaction. The
                    // company-district table gets the same treatment next.
                    val districtsEntityDao: DistrictsEntityDao = SQLiteManager.daoSession.districtsEntityDao
                    districtsEntityDao.insertInTx((bean.data as CompanyDistrictResponse).DistrictModels)
                    SQLiteManager.daoSession.companyDistrictsEntityDao.deleteAll()
                    val companyDistrictsEntityDao: CompanyDistrictsEntityDao =
                        SQLiteManager.daoSession.companyDistrictsEntityDao
                    companyDistrictsEntityDao.insertInTx((bean.data as CompanyDistrictResponse).CompanyDistrictModels)

                    var districtModels: List<DistrictsEntity> =
                        (bean.data as CompanyDistrictResponse).DistrictModels
                    var companyDistrictModels: List<CompanyDistrictsEntity> =
                        (bean.data as CompanyDistrictResponse).CompanyDistrictModels

                    // Unlike the cached path, these lists are passed on without de-duplication by
                    // PKCompanyDistrict.
                    listener.onSuccess(districtModels, companyDistrictModels)

                } else {
                    // A response that is not ok or carries no data leaves both tables untouched
                    // and reports failure, the same callback a stream error gets.
                    listener.onFailure()
                }
            })
            .doOnError { throwable -> listener.onFailure() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    interface OnFetchCompanyDistrictListener {
        fun onSuccess(
            districtList: List<DistrictsEntity>,
            companyDistrictList: List<CompanyDistrictsEntity>
        )

        fun onFailure()
    }

    companion object {
        /**
         * Backed by a private object holder, so the single helper is created on first access and
         * shared by all callers.
         */
        val instance: CompanyDistrictHelper
            get() = CompanyDistractHelperInstance.helper
    }

    private object CompanyDistractHelperInstance {
        val helper = CompanyDistrictHelper()
    }
}
