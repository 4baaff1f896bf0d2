/*
 * Loads the house list for a collection screen from one of three sources picked by an entrance
 * code and publishes the result to houseListLiveDate on the main thread. The general list comes
 * straight from the house API. Favorites are first synced from the server into SQLite, using a
 * last-sync time stored per house type, and then read back through a local join query. Intention
 * houses are read only from the local database. Every path drops houses whose businessState is 50
 * or more and, for users without ManageSpecial permission, houses whose modifier is 3.
 */
package com.dalvedor.module.biz.house.houseposter.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.biz.house.houseposter.HouseCollectActivity
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.main.HouseListResponse
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.FavoriteHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SingleAddViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each emission replaces the previous value, so pages are not accumulated here. The value is
     * null after getHouseList fails.
     */
    internal val houseListLiveDate = MutableLiveData<List<HouseListEntity>>()
    /**
     * The permission is checked once on first access and then cached for this view model's
     * lifetime.
     */
    val manageSpecialHouse by lazy { DalvedorPermission.hasPermission(PermissionType.ManageSpecial) }
    /**
     * Read once at construction, so later changes to the preference are not seen by this instance.
     */
    val enableSearchAll = SharePrefManager.getEnableSearchAllInCollectEntrance()

    // 入口1：收藏房源（开启全部搜索时查询房源列表），入口2：意向房源，其他：房源列表
    internal fun getHouseTopList(entrance: Int, pageIndex: Int, queryMap: HouseListQueryMap) {
        // For example, entrance 1 with enableSearchAll off goes to the local favorites query, and
        // pageIndex is ignored.
        when (entrance) {
            1 -> if (enableSearchAll) {
                getHouseList(pageIndex, queryMap)
            } else {
                getCollectHouseList(queryMap.houseType, queryMap.keyword)
            }
            2 -> getIntentionHouseList(queryMap.keyword)
            else -> getHouseList(pageIndex, queryMap)
        }
    }

    private fun getHouseList(pageIndex: Int, queryMap: HouseListQueryMap) {
        val map = queryMap.toQueryMap()
        // Assigned after toQueryMap, so it overrides any page size the query map supplied.
        map["PageSize"] = "40"

        ApiHolder.houseApi().getHouseList(pageIndex, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<NetBean<HouseListResponse>>() {
                    override fun onNext(t: NetBean<HouseListResponse>) {
                        // 只保留业务状态小于50的房源
                        var list = mutableListOf<HouseListEntity>()
                        // If data or houseList is null, an empty list is published rather than
                        // null.
                        t.data?.houseList?.let { houseList ->
                            for (house in houseList) {
                                if (house.businessState < 50) {
                                    list.add(house)
                                }
                            }
                        }
                        if (!manageSpecialHouse) {
                            list = list
                                    .filterNot { it.modifier == 3 }
                                    .toMutableList()
                        }
                        houseListLiveDate.value = list
                    }

                    // Null is published so observers can tell a failed request from an empty
                    // result.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        houseListLiveDate.value = null
                    }
                })
    }

    private fun getCollectHouseList(houseType: Int, keyword: String) {
        // Any other houseType value falls back to the same label as 1. The label only forms the
        // sync-time key, while the raw houseType is still sent to the server and used in the local
        // query.
        var houseTypeStr = "二手房"
        when (houseType) {
            1 -> houseTypeStr = "二手房"
            0 -> houseTypeStr = "租房"
            2 -> houseTypeStr = "新房"
            else -> {
            }
        }
        val houseTypeString = houseTypeStr
        Observable.fromCallable {
            // Reads the time stored under "FavoriteHouses" plus the label and passes it to the
            // server request.
            SQLiteManager.getTableLastSyncTime("FavoriteHouses" + houseTypeString)
        }.flatMap {
            ApiHolder.houseApi().getFavoriteHouses(if (Session.getEnabledPriCommunity()) 1 else 0, Session.getPKUser(), houseType, it)
        }.doOnNext {
            // If data is null, this throws, the chain ends in an error and no list is published.
            val response = it.data!!
            SQLiteManager.insertOrReplaceInTx(HouseListEntity::class.java, response.HouseList)
            SQLiteManager.insertOrReplaceInTx(FavoriteHousesEntity::class.java, response.FavoriteHouses)
            // The sync time is saved only after both inserts, so the next request starts from this
            // response's time.
            SQLiteManager.saveTableLastSyncTime("FavoriteHouses" + houseTypeString, response.SyncTime)
        }.map {
            // The list is read back from the database rather than taken from the response, so
            // favorites synced earlier are included and the keyword filter applies.
            fetchFromLocal(keyword, houseType)
        }.subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    houseListLiveDate.value = it
                }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun fetchFromLocal(keywords: String?, houseType: Int): MutableList<HouseListEntity> {
        // Without the permission, the query keeps only rows whose Modifier is below 3.
        val managePermission = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) "" else "and h.Modifier<3"
        // 关键字通过参数绑定传入SQL语句
        val args = mutableListOf("${Session.getPKUser()}")
        val keyword = if (!TextUtils.isEmpty(keywords)) {
            // For example, "Park" becomes "%Park%", which matches any community name containing
            // it.
            args.add("%${keywords!!}%")
            "and h.Community like ?"
        } else ""
        var houseList = mutableListOf<HouseListEntity>()
        val sql = "select * from HouseListEntity h join FavoriteHouses f on f.PKHouseDeal = h.PKHouseDeal where f.PKUser=? and f.HouseType=$houseType and f.DeleteStatus=0 $keyword $managePermission " +
                " order by f.CreateTime DESC"
        val cursor = SQLiteManager.daoSession.database.rawQuery(sql, args.toTypedArray())
        while (cursor.moveToNext()) {
            // Offset 0 works because the HouseListEntity columns come first in select *, since h
            // is listed first in the join.
            val entity = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
            if (entity.businessState < 50) {
                houseList.add(entity)
            }
        }
        cursor.close()
        if (!manageSpecialHouse) {
            houseList = houseList
                    .filterNot { it.modifier == 3 }
                    .toMutableList()
        }
        return houseList
    }

    private fun getIntentionHouseList(keywords: String) {
        val pkCompanyDemand = HouseCollectActivity.PK_COMPANY_DEMAND
        // With no demand key, the method returns without publishing anything, so the LiveData
        // keeps its previous value.
        if (TextUtils.isEmpty(pkCompanyDemand)) {
            return
        }
        Observable.fromCallable {
            // This clause excludes only Modifier 3, unlike the favorites query, which keeps only
            // values below 3.
            val managePermission = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) "" else "and h.Modifier != 3"
            // 关键字通过参数绑定传入SQL语句
            val args = mutableListOf("$pkCompanyDemand")
            val keyword = if (!TextUtils.isEmpty(keywords)) {
                args.add("%$keywords%")
                "and h.Community like ?"
            } else ""
            val sql = "select * from HouseListEntity h join HouseDemandIntentionHouses d  where h.PKHouseDeal = d.pkHouseDeal $managePermission AND d.pkCompanyDemand = ? $keyword ORDER BY d.CreateTime DESC"
            val cursor = SQLiteManager.daoSession.database.rawQuery(sql, args.toTypedArray())
            var dataList = mutableListOf<HouseListEntity>()
            while (cursor.moveToNext()) {
                val entity = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
                if (entity.businessState < 50) {
                    dataList.add(entity)
                }
            }
            cursor.close()
            if (!manageSpecialHouse) {
                dataList = dataList
                        .filterNot { it.modifier == 3 }
                        .toMutableList()
            }
            // The whole query runs on the io scheduler chosen by subscribeOn below.
            return@fromCallable dataList
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread because observeOn comes earlier in the chain.
                    houseListLiveDate.value = it
                }.subscribe(RxKtSchedulers.getObservable())
    }
}
