package com.dalvedor.soft.android.presentation.MultipleShare

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.soft.android.house.helper.HouseImageHelper
import com.dalvedor.soft.android.Utility.HouseImageUtil

/**
 * Receives the house photos (on the main thread), turns them into paths, hands them to the share
 * page and then lets it pick its default selection.
 */
class HouseImageLoadCallback(
    private val houseImageList: ArrayList<String>,
    private val activity: MultipleImageShareActivity
) : HouseImageHelper.OnDataLoadCallback<HouseImagesEntity> {

    override fun onNext(entitys: List<HouseImagesEntity>?) {
        entitys?.forEach {
            houseImageList.add(HouseImageUtil.getHouseImageAbsolutePath(it.PKHouseImage, it.ImgPath, false))
        }
        activity.houseImageList.clear()
        activity.houseImageList.addAll(houseImageList)
        finish()
    }

    override fun onNext(entitys: List<HouseImagesEntity>?, isSucess: Boolean) {
        onNext(entitys)
    }

    override fun onError(e: Throwable?) {
        finish()
    }

    override fun onError(e: Throwable?, isSucess: Boolean) {
        finish()
    }

    private fun finish() {
        activity.houseImageFinished = true
        // 0 shows the house tab, 2 seeds the default picks.
        activity.handleMessage(0)
        activity.handleMessage(2)
    }
}
