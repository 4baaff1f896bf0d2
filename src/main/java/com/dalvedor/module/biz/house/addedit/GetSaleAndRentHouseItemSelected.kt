/*
 * Selection callback that copies a chosen HouseListEntity into the activity's house parameters. It
 * marks the captured parameters as sale-and-rental, stores the entity's PKHouse on the activity,
 * and then refreshes the screen. The new model and relation are built from the captured houseParam
 * but stored on presenter.activity.houseParam.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import kotlin.jvm.internal.Lambda

internal class GetSaleAndRentHouseItemSelected(val presenter: HouseAddEditPresenter,
                                               val houseParam: HouseAddUpdateParam) : Lambda<Unit>(1),
        Function1<HouseListEntity, Unit> {
    /**
     * houseParam.houseRelation must be non-null, because the !! throws otherwise; refreshData runs
     * last so the view reads every field set before it.
     */
    override fun invoke(item: HouseListEntity) {
        // 房源具体参数
        presenter.activity.houseParam.houseModel = houseParam.houseModel.fromHouseListEntity(item)
        // 房源所有人参数信息
        presenter.activity.houseParam.houseRelation = houseParam.houseRelation!!.fromHouseListEntity(item)
        // 出售出租房源信息
        houseParam.houseModel.setIsSaleAndRental(true)
        // 出售出租房源id值
        presenter.activity.pkHouse = item.PKHouse
        // 刷新数据显示
        presenter.activity.refreshData()
    }
}
