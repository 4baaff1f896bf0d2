/*
 * Indexes house images by tag, resolving each tag through HouseImageTagHelper from the image's
 * PKHouseImageTag. Each tag holds a HashSet, so an equal image is stored once per tag and
 * insertion order is lost; getHouseImageByTag and imageTags sort their copies. push always adds to
 * the set it creates, and remove and updateImageTag drop sets that become empty, so every key has
 * at least one image.
 */
package com.dalvedor.soft.android.house.helper

import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.utils.HouseImageTagHelper

class HouseImageTagMapHelper {

    private val mImageMap : MutableMap<HouseImageTags, MutableSet<HouseImagesEntity>> = HashMap()

    constructor() {}

    constructor(imagesEntities : List<HouseImagesEntity>) {
        addAll(imagesEntities)
    }

    /**
     * 强制刷新
     */
    fun refresh(imagesEntities : List<HouseImagesEntity>){
        // Same as clear followed by addAll: images missing from the new list are dropped.
        clear()
        imagesEntities.forEach { it ->
            val tag = HouseImageTagHelper.getInstance().getHouseImageTagByID(it.PKHouseImageTag)
            push(tag,it)
        }
    }


    /**
     * 添加单个图片
     */
    fun add(entity : HouseImagesEntity){
        val tag = HouseImageTagHelper.getInstance().getHouseImageTagByID(entity.PKHouseImageTag)
        push(tag,entity)
    }

    /**
     * 添加多个图片
     */
    fun addAll(imagesEntities : List<HouseImagesEntity>){
        imagesEntities.forEach({ entity ->
            val tag = HouseImageTagHelper.getInstance().getHouseImageTagByID(entity.PKHouseImageTag)
            push(tag, entity)
        })
    }


    /**
     * 以无标签添加单个图片
     */
    fun addNoneTag(entity : HouseImagesEntity){
        val tag = HouseImageTagHelper.getInstance().houseImageTagNone
        push(tag,entity)
    }

    /**
     * 按标签获取排完序的图片
     */
    fun getHouseImageByTag(tag: HouseImageTags): List<HouseImagesEntity> {
        // The all-tag is never a key; it is answered by merging every set, without sorting.
        if (HouseImageTagHelper.getInstance().houseImageTagAll  == tag) {
            return houseImageAll
        }
        val set = mImageMap[tag]
        when {
            set == null -> {
                return mutableListOf()
            }
            else -> {
                val mutableList = mutableListOf<HouseImagesEntity>()
                mutableList.addAll(mImageMap[tag]!!)
                // Uses HouseImagesEntity's natural ordering.
                mutableList.sort()
                return mutableList
            }
        }
    }

    /**
     * 更新图标签
     */
    fun updateImageTag(tagUid: String?, entity: HouseImagesEntity){
        // tagUid must be the image's previous tag: the image leaves that set, then is filed under
        // entity.PKHouseImageTag, so set the new tag first; e.g. to move from A to B, set
        // PKHouseImageTag to B and pass A.
        val tag = HouseImageTagHelper.getInstance().getHouseImageTagByID(tagUid)
        if (mImageMap[tag] != null) {
            val iterator = mImageMap[tag]!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == entity) {
                    iterator.remove()
                }
            }
            if(mImageMap[tag]!!.size == 0){
                mImageMap.remove(tag)
            }
        }
        val tag1 = HouseImageTagHelper.getInstance().getHouseImageTagByID(entity.PKHouseImageTag)
        push(tag1,entity)
    }

    /**
     * 添加单个图片
     */
    private fun push(tag : HouseImageTags, image : HouseImagesEntity){
        if(mImageMap[tag] == null){
            mImageMap[tag] = HashSet()
        }
        mImageMap[tag]!!.add(image)
    }

    /**
     * Order follows HashMap iteration and is not sorted.
     */
    val houseImageAll: List<HouseImagesEntity>
        get() {
            val mutableList = mutableListOf<HouseImagesEntity>()
            val iterator = mImageMap.values.iterator()
            while (iterator.hasNext()) {
                val set = iterator.next()
                mutableList.addAll(set.toList())
            }
            return mutableList
        }

    /**
     * 移除单个图
     */
    fun remove(pkImage: String): HouseImagesEntity? {
        // Stops at the first image whose pkHouseImage matches and drops its tag if that empties
        // the set; returns null when none matches.
        val iterator = mImageMap.entries.iterator()
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            val iterator1 = value.iterator()
            while (iterator1.hasNext()) {
                val image = iterator1.next()

                if (image.pkHouseImage == pkImage) {
                    iterator1.remove()
                    if (value.isEmpty()) {
                        iterator.remove()
                    }
                    return image
                }
            }
        }

        return null
    }

    fun clear(){
        mImageMap.clear()
    }

    /**
     * 获取排完序的总共的标签
     */
    val imageTags: MutableList<HouseImageTags>
        get(){
            val listsTags = mImageMap.keys
            val mutableListOf1 = mutableListOf<HouseImageTags>()
            mutableListOf1.addAll(listsTags)
            mutableListOf1.sort()
            return mutableListOf1
        }

    /**
     * The tag must currently hold images, since the !! throws for a tag with none.
     */
    fun getTargetImageTagCount(tag : HouseImageTags): Int {
        return mImageMap[tag]!!.size
    }


}
