/*
 * Sorts a house's locally stored images two ways: by image group type, and by house stage for
 * group-type-0 images only. initData reads the images for pkHouse from the database and fills both
 * maps, so it must run before the getters return anything. Each map is a LinkedHashMap, so the
 * count getters return keys in the order of the fixed group list or of the stage list built in
 * init. Filling a key clears its list first, so repeated calls replace rather than append.
 */
package com.dalvedor.soft.android.house.helper

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntityDao
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.house.model.HouseStageType

class HouseImageStageHelper(houseStageTypes: List<HouseStageType>, val pkHouse : String) {

    /**
     * The groupType -1 entry is a catch-all that addAll fills with every image; the other entries
     * take only images whose groupType matches.
     */
    private val groupTypeList = listOf(HouseImageGroupType("全部",-1),
                                       HouseImageGroupType("室内图",0), HouseImageGroupType("户型图",1),
            HouseImageGroupType("其他",2))

    private val groupTypeMap : MutableMap<HouseImageGroupType, MutableList<HouseImagesEntity>> = LinkedHashMap()
    private val imageMap : MutableMap<HouseStageType, MutableList<HouseImagesEntity>> = LinkedHashMap()

    private val newHouseStageTypes = mutableListOf<HouseStageType>()

    init {
        // The -1 stage is always present and receives every group-type-0 image; supplied stages
        // sit between it and an extra stage with ID 0, e.g. input stages 3 and 5 give keys -1, 3,
        // 5, 0.
        if(houseStageTypes.isEmpty()){
            newHouseStageTypes.add(HouseStageType("全部",-1))
        }else{
            newHouseStageTypes.add(HouseStageType("全部",-1))
            newHouseStageTypes.addAll(houseStageTypes)
            newHouseStageTypes.add(HouseStageType("其他",0))
        }
    }

    fun initData(){
        val localEntities = getLocalImage(pkHouse)
        groupTypeList.forEach{
            this.addAll(it,localEntities)
        }

        // Stage counts therefore never include images of group types 1 or 2.
        val filterEntities = localEntities.filter{it.GroupType == 0}
        newHouseStageTypes.forEach {
            this.addAll(it,filterEntities)
        }
    }

    private fun getLocalImage(pkHouse : String) : List<HouseImagesEntity>{
        val list =  SQLiteManager.daoSession.houseImagesEntityDao
                .queryBuilder()
                .where(HouseImagesEntityDao.Properties.PKHouse.eq(pkHouse)
                        ,HouseImagesEntityDao.Properties.DeleteStatus.eq(0))
                .orderAsc(HouseImagesEntityDao.Properties.GroupType)
                .orderAsc(HouseImagesEntityDao.Properties.SortValue)
                .list()
        // Rows stay ordered by GroupType then SortValue in every list; images with ImageStatus -1
        // or 1 are dropped, and a null result becomes an empty list.
        return list?.filter { it.ImageStatus != -1 && it.ImageStatus != 1 } ?: listOf()
    }

    private fun addAll(houseImageGroupType: HouseImageGroupType,imageEntities: List<HouseImagesEntity>){
        if(houseImageGroupType.groupType == -1){
            pushAll(houseImageGroupType, imageEntities)
        }else{
            val filterEntities = imageEntities.filter { it.groupType == houseImageGroupType.groupType }
            pushAll(houseImageGroupType, filterEntities)
        }
    }

    private fun addAll(houseStageType: HouseStageType,imageEntities: List<HouseImagesEntity>){
        if(houseStageType.houseStageID == -1){
            pushAll(houseStageType, imageEntities)
        }else{
            val filterEntities = imageEntities.filter { it.houseStageID == houseStageType.houseStageID }
            pushAll(houseStageType,filterEntities)
        }
    }

    /**
     * Rebuilds only the group-type map from the given list, replacing each group's contents; stage
     * lists keep what initData put there.
     */
    fun addAll(entities: List<HouseImagesEntity>){
        groupTypeList.forEach {
            this.addAll(it,entities)
        }
    }

    private fun pushAll(tag : HouseImageGroupType , entities: List<HouseImagesEntity>){
        if(groupTypeMap[tag] == null){
            groupTypeMap[tag] = mutableListOf()
        }
        groupTypeMap[tag]!!.apply {
            clear()
            addAll(entities)
        }
    }

    private fun pushAll(tag : HouseStageType , entities: List<HouseImagesEntity>){
        if(imageMap[tag] == null){
            imageMap[tag] = mutableListOf()
        }
        imageMap[tag]!!.apply {
            clear()
            addAll(entities)
        }
    }

    /**
     * Returns a copy, so callers can change it without touching the map; an unknown type, or a
     * call before initData, gives an empty list.
     */
    fun getHouseImagesByGroupType(groupType : Int) : List<HouseImagesEntity>{
        val imageGroupType = groupTypeMap.keys.firstOrNull { it.groupType == groupType }
        val mutableList = mutableListOf<HouseImagesEntity>()
        if(imageGroupType != null){
            val list = groupTypeMap[imageGroupType]
            if(list != null){
                mutableList.addAll(list)
            }
        }
        return mutableList
    }

    fun getHouseImagesByStageID(houseStageID : Int) : List<HouseImagesEntity>{
        val houseStageType = imageMap.keys.firstOrNull { it.houseStageID == houseStageID }
        val mutableList = mutableListOf<HouseImagesEntity>()
        if(houseStageType != null){
            val list = imageMap[houseStageType]
            if(list != null){
                mutableList.addAll(list)
            }
        }
        return mutableList
    }

    /**
     * Pairs are (image count, group type); e.g. 5 images of type 0 and 2 of type 1 give counts 7,
     * 5, 2, 0 for types -1, 0, 1, 2.
     */
    fun getHouseGroupTypes() : List<Pair<Int, HouseImageGroupType>>{
        val mutableList = mutableListOf<Pair<Int, HouseImageGroupType>>()
        groupTypeMap.keys.forEach {
            val list = groupTypeMap[it]
            mutableList.add((list?.size ?: 0) to it)
        }
        return mutableList
    }

    fun getHouseStageTypes() : List<Pair<Int, HouseStageType>>{
        val mutableList = mutableListOf<Pair<Int, HouseStageType>>()
        imageMap.keys.forEach {
            val list = imageMap[it]
            mutableList.add((list?.size ?: 0) to it)
        }
        return mutableList
    }
}
