/*
 * Runs after a house save and uploads the images listed in the house model's mapScript. If the
 * save failed or the script is empty, it returns before showing anything. Otherwise it shows the
 * upload dialog, splits the script on ";" into paths, and builds one HouseImagesEntity per usable
 * path on the io scheduler. Back on the main thread, it either starts HouseFileUploadService with
 * the records, or dismisses the dialog and shows a failure toast when none were built.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.text.TextUtils
import com.dalvedor.module.biz.house.housefile.services.HouseFileUploadService
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.UUID

/**
 * Implemented as a (Boolean) -> Unit function so it can be passed directly as the save-completion
 * callback; the argument is whether the save succeeded.
 */
class UploadImportImageBeforeSaveHouseCallback(private val houseParam: HouseAddUpdateParam, private val presenter: HouseAddEditPresenter) :
    (Boolean) -> Unit {

    override fun invoke(saveSuccess: Boolean) {
        if (!saveSuccess) return
        if (TextUtils.isEmpty(houseParam.houseModel.mapScript)) return

        // Image uploads take precedence over video in the message; with neither count above zero,
        // the dialog shows an empty description.
        var description: String = ""
        if (presenter.activity.imageCount > 0) {
            description = "开始上传图片~"
        } else if (presenter.activity.videoCount > 0) {
            description = "开始上传视频~"
        }
        presenter.activity.fileUploadDialog.setDescription(description)
        presenter.activity.fileUploadDialog.show(
            presenter.activity.supportFragmentManager,
            "video_preview_dialog"
        )

        // Only trailing empty pieces are dropped: "a.jpg;b.jpg;" gives two paths, while "a;;b"
        // keeps its empty middle piece, which the loop below skips.
        val mapPathArray = houseParam.houseModel.mapScript!!
            .split(";")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        Observable.just<Array<String>>(mapPathArray).map {
            //创建要插入的数据
            val houseImagesEntity = ArrayList<HouseImagesEntity>()
            for (i in mapPathArray.indices) {
                if (!TextUtils.isEmpty(mapPathArray[i])) {
                    val entity = HouseImagesEntity()
                    entity.PKHouse = this@UploadImportImageBeforeSaveHouseCallback.houseParam.houseModel.pkHouse.toString()
                    entity.PKHouseImage = UUID.randomUUID().toString()
                    entity.PKUser = Session.getPKUser()
                    entity.ImgSize_Big = 0
                    presenter.setImagePath(entity, mapPathArray[i])
                    entity.DeleteStatus = 0
                    entity.CreateTime = DateUtils.timeNow
                    // Uses the raw split index, so skipped empty pieces leave gaps: "a;;b" gives
                    // sort values 1 and 3.
                    entity.SortValue = (i + 1)
                    entity.PKHouseSurvey = "00000000-0000-0000-0000-000000000000"
                    entity.PKHouseImageTag = "00000000-0000-0000-0000-000000000000"
                    //是否在网站上显示,默认都显示
                    entity.DisplayModelInWebsite = 1
                    // Entries that setImagePath left with an empty ImgPath are dropped, which can
                    // leave the list empty even when paths were given.
                    if (!TextUtils.isEmpty(entity.ImgPath)) {
                        houseImagesEntity.add(entity)
                    }
                }
            }
            houseImagesEntity
        }.subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<List<HouseImagesEntity>> { entityList ->
                if (entityList.isEmpty()) {
                    presenter.activity.fileUploadDialog.dismiss()
                    "上传失败".toast()
                    return@Consumer
                }
                // The non-null assertion on pkHouse throws if the saved model has no house key;
                // the records are copied into a new ArrayList for the service.
                HouseFileUploadService.startService(
                    presenter.activity as Context,
                    false,
                    houseParam.dealModel.getPKHouseDeal(presenter.houseType),
                    presenter.houseType,
                    houseParam.houseModel.pkHouse!!,
                    21,
                    ArrayList(entityList)
                )
            }).subscribe(RxKtSchedulers.getObservable())
    }
}
