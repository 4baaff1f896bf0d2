/*
 * Groups a house's locally stored videos into stage tabs. The constructor builds the tab list: a
 * tab with ID -1, then the given stages, then a trailing tab with ID 0. initData or addAll then
 * fills a linked map from each tab to its videos in tab order, replacing earlier contents. The
 * getters read that map.
 */
package com.dalvedor.soft.android.house.helper

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.entity.HouseVideosDao
import com.dalvedor.soft.android.house.model.HouseStageType

class HouseVideoStageHelper(houseStageTypes: List<HouseStageType>, val pkHouse: String) {
    private val videoMap = linkedMapOf<HouseStageType, MutableList<HouseVideos>>()
    private val newHouseStageTypes: MutableList<HouseStageType> = mutableListOf()

    init {
        // With no stages given, only the ID -1 tab exists; the ID 0 tab is added only alongside
        // real stages.
        if (houseStageTypes.isEmpty()) {
            newHouseStageTypes.add(HouseStageType("全部", -1))
        } else {
            newHouseStageTypes.add(HouseStageType("全部", -1))
            newHouseStageTypes.addAll(houseStageTypes)
            newHouseStageTypes.add(HouseStageType("其他", 0))
        }
    }

    fun initData() {
        val videoEntities = getLocalVideo(pkHouse)
        newHouseStageTypes.forEach {
            this.addAll(it, videoEntities)
        }
    }

    private fun getLocalVideo(pkHouse: String): List<HouseVideos> {
        val queryBuilder = SQLiteManager.getDaoSession().houseVideosDao.queryBuilder()
        // Keeps only this house's rows with DeleteStatus 0 and ApproveStatus 1, sorted by
        // SortValue; a null result becomes an empty list.
        return queryBuilder.where(
                HouseVideosDao.Properties.PKHouse.eq(pkHouse),
                HouseVideosDao.Properties.DeleteStatus.eq(0),
                HouseVideosDao.Properties.ApproveStatus.eq(1))
                .orderAsc(HouseVideosDao.Properties.SortValue).list() ?: arrayListOf()
    }


    private fun addAll(houseStageType: HouseStageType, videosEntities: List<HouseVideos>) {
        // Stage ID -1 is the "all" tab and takes every video unfiltered
        if (houseStageType.houseStageID == -1) {
            pushAll(houseStageType, videosEntities)
        } else {
            // A video whose stage ID matches no tab lands only in the ID -1 tab; the ID 0 tab
            // collects videos whose stage ID is 0.
            val filterVideos = videosEntities.filter { it.houseStageID == houseStageType.houseStageID }
            this.pushAll(houseStageType, filterVideos)
        }
    }


    /**
     * Replaces each tab's list rather than appending to it.
     */
    fun addAll(videosEntities: List<HouseVideos>) {
        newHouseStageTypes.forEach {
            this.addAll(it, videosEntities)
        }
    }


    private fun pushAll(tag: HouseStageType, entities: List<HouseVideos>) {
        if (videoMap[tag] == null) {
            videoMap[tag] = arrayListOf()
        }
        videoMap[tag]!!.clear()
        videoMap[tag]!!.addAll(entities)
    }


    fun getHouseVideosByStageID(houseStageID: Int): List<HouseVideos> {
        // Before initData or addAll the map has no keys, so every lookup returns an empty list;
        // with duplicate IDs the first tab wins.
        val type = videoMap.keys.find { it.houseStageID == houseStageID }
        val houseVideos = arrayListOf<HouseVideos>()
        if (type != null) {
            videoMap[type]?.let { houseVideos.addAll(it) }
        }
        return houseVideos
    }


    fun getHouseStageTypes(): List<Pair<Int, HouseStageType>> {
        val pairHouseStageTypeS = mutableListOf<Pair<Int, HouseStageType>>()
        videoMap.keys.forEach {
            // For example, a tab holding three videos yields the pair (3, tab).
            val pairHouseStageType = Pair(videoMap[it]?.size ?: 0, it)
            pairHouseStageTypeS.add(pairHouseStageType)
        }
        return pairHouseStageTypeS
    }

}
