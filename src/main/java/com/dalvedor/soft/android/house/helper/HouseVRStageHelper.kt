/*
 * Keeps the VR images of one house in memory and serves them filtered by group (all, panorama, 3D)
 * and by house stage. initData builds the working list from local, not yet uploaded database rows
 * followed by the synced entities. Every later change (refresh, add, delete) edits that list and
 * then rebuilds each group's list in groupTypeMap. initData must run before the getters, which
 * otherwise find an empty map and return empty lists; the getters return copies, so callers' edits
 * never reach the stored groups.
 */
package com.dalvedor.soft.android.house.helper

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntityDao
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.house.model.HouseStageType

class HouseVRStageHelper(houseStageTypes: List<HouseStageType>, val pkHouse: String) {
    /**
     * Group 0 collects every image; other groups collect the images whose VRType equals the group
     * number.
     */
    private val groupTypeList = ArrayList<HouseImageGroupType>()
    private val groupTypeMap = LinkedHashMap<HouseImageGroupType, MutableList<HouseImagesVREntity>>()
    private val newHouseStageTypes = ArrayList<HouseStageType>()
    private var imagesEntities = ArrayList<HouseImagesVREntity>()

    init {
        // With no stage types there is no "all" group and newHouseStageTypes stays empty, so
        // getHouseStageTypes then returns an empty list.
        if (houseStageTypes.isEmpty()) {
            groupTypeList.add(HouseImageGroupType("全景照片", 1))
            groupTypeList.add(HouseImageGroupType("3D", 2))
        } else {
            groupTypeList.add(HouseImageGroupType("全部", 0))
            groupTypeList.add(HouseImageGroupType("全景照片", 1))
            groupTypeList.add(HouseImageGroupType("3D", 2))

            // Stage ID -1 means no stage filter in getHouseVRByStageID, and stage 0 is added last
            // for images in no listed stage.
            newHouseStageTypes.add(HouseStageType("全部", -1))
            newHouseStageTypes.addAll(houseStageTypes)
            newHouseStageTypes.add(HouseStageType("其他", 0))
        }
    }

    fun initData(entities: List<HouseImagesVREntity>) {

        // 获取本地VR图片
        imagesEntities = getLocalImage(pkHouse, entities)

        for (group in groupTypeList) {
            addAll(group, imagesEntities)
        }
    }


    /**
     * 更新某个VR本地数据
     */
    fun refresh(entity: HouseImagesVREntity) {
        // The incoming entity's VRType picks the key: type 1 is matched on pkHouseImagesVR, other
        // types on VRID. Every match is replaced; if none match, nothing is added.
        imagesEntities.forEachIndexed { index, houseImagesVREntity ->

            if (entity.VRType == 1) {
                if (entity.pkHouseImagesVR == houseImagesVREntity.pkHouseImagesVR) {
                    imagesEntities[index] = entity
                }
            } else {
                if (entity.VRID == houseImagesVREntity.VRID) {
                    imagesEntities[index] = entity
                }
            }
        }

        for (group in groupTypeList) {
            addAll(group, imagesEntities)
        }
    }

    fun refresh(newEntities: List<HouseImagesVREntity>) {
        for (entity in newEntities) {
            imagesEntities.forEachIndexed { index, houseImagesVREntity ->
                if (entity.VRType == 1) {
                    if (entity.pkHouseImagesVR == houseImagesVREntity.pkHouseImagesVR) {
                        imagesEntities[index] = entity
                    }
                } else {
                    if (entity.VRID == houseImagesVREntity.VRID) {
                        imagesEntities[index] = entity
                    }
                }
            }
        }

        // Unlike the single-entity refresh, the list is re-sorted afterwards using the entity
        // type's natural ordering.
        imagesEntities.sort()

        for (group in groupTypeList) {
            addAll(group, imagesEntities)
        }
    }


    /**
     * 添加一条数据
     */
    fun add(entity: HouseImagesVREntity) {
        imagesEntities.add(entity)
        for (group in groupTypeList) {
            addAll(group, imagesEntities)
        }
    }

    /**
     * 删除一条数据, 并且删除本地缓存
     */
    fun delete(entity: HouseImagesVREntity) {
        // Uploaded entities have no local row to remove; entities not yet uploaded lose every
        // database row carrying their PKHouseImagesVR.
        if (!entity.isUpLoad) {
            val dao = SQLiteManager.getDaoSession().houseImagesVREntityDao
            dao.queryBuilder().where(
                HouseImagesVREntityDao.Properties.PKHouseImagesVR.eq(entity.PKHouseImagesVR)
            ).list().forEach {
                dao.delete(it)
            }
        }

        // remove drops only the first element equal to entity.
        imagesEntities.remove(entity)
        for (group in groupTypeList) {
            addAll(group, imagesEntities)
        }
    }

    private fun getLocalImage(
        pkHouse: String,
        entities: List<HouseImagesVREntity>
    ): ArrayList<HouseImagesVREntity> {
        val imagesEntities = ArrayList<HouseImagesVREntity>()

        // 先从数据库获取本地创建且没有进行网络上传的
        val noUploadEntities = SQLiteManager.getDaoSession().houseImagesVREntityDao.queryBuilder()
            .where(
                HouseImagesVREntityDao.Properties.PKHouse.eq(pkHouse),
                HouseImagesVREntityDao.Properties.DeleteStatus.eq(0),
                HouseImagesVREntityDao.Properties.ImgPath.like("%tempVr%")
            ).orderAsc(HouseImagesVREntityDao.Properties.SortValue).list() ?: ArrayList()

        if (noUploadEntities.isNotEmpty()) {
            imagesEntities.addAll(noUploadEntities)
        }

        // 最后添加同步下来的
        if (entities.isNotEmpty()) {
            imagesEntities.addAll(entities)
        }

        return imagesEntities
    }

    private fun addAll(
        houseImageGroupType: HouseImageGroupType,
        imageEntities: List<HouseImagesVREntity>
    ) {
        if (houseImageGroupType.groupType == 0) {
            pushAll(houseImageGroupType, imageEntities)
        } else {
            val list = ArrayList<HouseImagesVREntity>()
            imageEntities.forEach {
                if (it.VRType == houseImageGroupType.groupType) {
                    list.add(it)
                }
            }
            pushAll(houseImageGroupType, list)
        }
    }

    private fun pushAll(tag: HouseImageGroupType, entities: List<HouseImagesVREntity>) {
        // Each group's list is created once, then cleared and refilled, so every rebuild replaces
        // its whole content.
        if (groupTypeMap[tag] == null) {
            groupTypeMap[tag] = ArrayList()
        }
        groupTypeMap[tag]!!.clear()
        groupTypeMap[tag]!!.addAll(entities)
    }

    fun getHouseVRByStageID(groupType: Int, houseStageID: Int): List<HouseImagesVREntity> {
        val groupTypes = getHouseVRByGroupType(groupType)
        // -1 returns the whole group. For example, if group 1 holds four images and two of them
        // are in stage 3, asking for stage 3 gives those two.
        if (houseStageID == -1) {
            return groupTypes
        }
        val entities = ArrayList<HouseImagesVREntity>()
        groupTypes.forEach {
            if (it.HouseStageID == houseStageID) {
                entities.add(it)
            }
        }
        return entities
    }

    fun getHouseVRByGroupType(groupType: Int): List<HouseImagesVREntity> {
        val typeList = groupTypeMap.keys
        // An unknown group, or group 0 when no stage types were given, finds no key and yields an
        // empty list.
        val type = typeList.find { it.groupType == groupType }
        val list = ArrayList<HouseImagesVREntity>()
        if (type != null) {
            groupTypeMap[type]?.let { list.addAll(it) }
        }
        return list
    }

    fun getGroupTypes(): List<HouseImageGroupType> {
        return groupTypeList
    }

    fun getHouseStageTypes(groupType: Int): List<Pair<Int, HouseStageType>> {
        val list = ArrayList<Pair<Int, HouseStageType>>()
        // Each pair is (image count, stage type) for the given group; the "all" entry counts the
        // whole group.
        newHouseStageTypes.forEach {
            val images = getHouseVRByStageID(groupType, it.houseStageID)
            list.add(Pair(images.size, it))
        }
        return list
    }


}
