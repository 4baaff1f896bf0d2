/*
 * Builds the district-and-block filter tree for the session city from local SQLite tables, and
 * keeps the local district table in step with the server. getDistrictAndBlocks reads districts
 * plus either company or city blocks and assembles a FilterRegion headed by an unrestricted entry,
 * caching it in shared preferences for the default call. getDistrictList serves city districts
 * from the database and calls fetch only when none are stored. fetch replaces the whole districts
 * table with the server list. A single shared instance is exposed through the companion.
 */
package com.dalvedor.module.sdk.app.district

import com.dalvedor.module.sdk.app.district.api.DistrictApi
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.DistrictsNewEntity
import com.dalvedor.module.sdk.net.apis.house.District
import com.dalvedor.module.sdk.net.apis.house.FilterRegion
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class DistrictHelper {


    /**
     * The result's first entry is a District flagged true with the 不限 label, an empty key and an
     * empty block list. Each later entry holds its own block list whose first item is a 不限 Item
     * with an empty key, so a district with two matching blocks produces three items.
     */
    fun getDistrictAndBlocks(isFromIndividual: Boolean = true): FilterRegion {
        val region = FilterRegion()
        val districtList = ArrayList<District>()
        val subBlockList = ArrayList<Item>()
        val districtUnlimited = District(true, "不限", "", subBlockList)
        districtList.add(0, districtUnlimited)

        val districtWhereClause: String = String.format("WHERE PKCity=%s", Session.getPkCityHex())

        // This city-filtered list is used only by the company branch, to look up district names.
        val districts: List<DistrictsEntity> =
            SQLiteManager.queryRaw(DistrictsEntity::class.java, districtWhereClause)
        //  是否显示个人库的区
        if (!isFromIndividual && Session.getEnabledPriCommunity()) {
            val pkCompanyHex = Session.getPKCompanyHex().toString()
            var companyDistrictsWhereClause = "WHERE PKCompany=${pkCompanyHex} ORDER BY SortValue"
            val companyDistricts: List<CompanyDistrictsEntity> =
                SQLiteManager.queryRaw(CompanyDistrictsEntity::class.java, companyDistrictsWhereClause)

            val pkCompany = Session.getPKCompany()
            val companyBlocks: List<CompanyBlocksEntity> =
                SQLiteManager.queryRaw(CompanyBlocksEntity::class.java, "WHERE PKCompany='${pkCompany}'")

            // Entries follow the SortValue order of the query. A company district whose PKDistrict
            // has no match in the city list still gets an entry, with an empty name.
            companyDistricts.forEach { districtEntity ->
                val subBlockList = ArrayList<Item>()
                val block = Item("不限", "", false)
                subBlockList.add(0, block)
                // Blocks are matched against the string form of the district key, then ordered by
                // their own SortValue after the 不限 item.
                companyBlocks.filter { it.PKDistrict == "${districtEntity.PKDistrict}" }
                    .sortedBy { it.SortValue }.forEach {
                        val subBlock = Item(it.Name, it.PKCompanyBlock, false)
                        subBlockList.add(subBlock)

                    }
                var districtName = districts.find { it.PKDistrict == districtEntity.PKDistrict }?.District ?: ""
                // This local shadows the loop's entity parameter; from here on districtEntity is
                // the built District.
                val districtEntity = District(false, districtName, "${districtEntity.PKDistrict}", subBlockList)
                districtList.add(districtEntity)
            }

        } else {
            val sortedDistricts: List<DistrictsEntity> = SQLiteManager.queryRaw(
                DistrictsEntity::class.java,
                "WHERE PKCity=${Session.getPkCityHex()} ORDER BY DistrictID"
            )
            // An empty where clause loads every block row, whatever the city; only the PKDistrict
            // filter below narrows them per district.
            val blocks: List<BlocksEntity> = SQLiteManager.queryRaw(BlocksEntity::class.java, "")
            sortedDistricts.forEach { districtEntity ->
                val subBlockList = ArrayList<Item>()
                val block = Item("不限", "", false)
                subBlockList.add(0, block)
                blocks.filter { it.PKDistrict == "${districtEntity.PKDistrict}" }
                    .sortedBy { it.BlockID }.forEach {
                        val subBlock = Item(it.Block, it.PKBlock, false)
                        subBlockList.add(subBlock)
                    }
                val districtEntity = District(false, districtEntity.District, "${districtEntity.PKDistrict}", subBlockList)
                districtList.add(districtEntity)
            }

        }

        //filterRegion List实体
        region.districts = districtList
        // Only the default call writes the region to shared preferences, and since that call
        // always takes the city branch, the stored list is city-based.
        if (isFromIndividual) {
            SharePrefManager.setAllDistrictList(region)
        }
        return region
    }

    /***
     * 从服务器获取当前城市的区域列表并写入本地数据库
     */
    fun fetch(listener: OnFetchDistrictListener) {
        // No observeOn is applied, unlike the company fetch, so doOnNext, the table rewrite and
        // the listener calls are not moved to the main thread.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DistrictApi::class.java)
                .getDistrict(Session.getPKCity(), "0")
                .subscribeOn(Schedulers.io()).doOnNext { bean ->
                    if (bean.isOk && null != bean.data) {
                        // The delete is unfiltered, so districts stored for other cities are
                        // removed too. Only the list returned for the session city key is inserted
                        // back.
                        SQLiteManager.daoSession.districtsEntityDao.deleteAll()
                        val districtsEntityDao = SQLiteManager.daoSession.districtsEntityDao
                        districtsEntityDao.insertInTx((bean.data as DistrictsNewEntity).Districts)
                        listener.onSuccess((bean.data as DistrictsNewEntity).Districts)
                    } else {
                        // A non-ok response or missing data leaves the table unchanged, and a
                        // stream error reaches the same onFailure.
                        listener.onFailure()
                    }
                }
            .doOnError { throwable -> listener.onFailure() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    interface OnFetchDistrictListener {

        fun onSuccess(list: List<DistrictsEntity>)

        fun onFailure()

    }


    /***
     * 查询当前城市的区域列表
     */

    fun getDistrictList(listener: OnFetchDistrictListener) {
        val districtWhereClause: String = String.format("WHERE PKCity=%s", Session.getPkCityHex())
        val districts: List<DistrictsEntity> =
            SQLiteManager.queryRaw(DistrictsEntity::class.java, districtWhereClause)

        // An empty local result is the only trigger for a download. The cached path calls
        // onSuccess synchronously, while the fetch path calls it later and asynchronously.
        if (districts.isEmpty()) {
            fetch(listener)
        } else {
            listener.onSuccess(districts)
        }
    }


    companion object {
        /**
         * Same lazy holder pattern as the company helper: one instance, created on first access.
         */
        val instance: DistrictHelper
            get() = DistractHelperInstance.helper
    }

    private object DistractHelperInstance {
        val helper = DistrictHelper()
    }
}
