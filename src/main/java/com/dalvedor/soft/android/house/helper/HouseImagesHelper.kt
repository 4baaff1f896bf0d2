/*
 * Exports house photos to the device gallery, either with a watermark or as the plain image
 * downloaded again, and records each export in the server's application log. showWaterMarkMenu is
 * the entry point: it offers the watermark choices and sends one image to saveImage or several to
 * saveImages. Both do the file work on the IO scheduler, then copy the resulting file into the
 * gallery and show a toast on the main thread. Each step that produces a file signals failure by
 * handing back its input path unchanged, so callers test for success by comparing the result with
 * that path.
 */
package com.dalvedor.soft.android.house.helper

import android.app.Activity
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.Utility.HouseImageUtil
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermissionHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File
import java.util.UUID

/**
 * saveImages casts activity to ComponentActivity to host its loading dialog, so the batch path
 * needs one; pkHouse and houseType are used only in the log record.
 */
class HouseImagesHelper(val activity: Activity, val pkHouse: String, val houseType: Int) {

    /**
     *  isWaterMark : 是否是保存带有水印的图片
     */
    fun saveImage(houseImagesEntity: HouseImagesEntity?, isWaterMark: Boolean) {
        if (houseImagesEntity != null) {
            // With a watermark, the stored ImgPath goes to the watermark step; without one, the
            // absolute image path is resolved so the plain image can be downloaded again.
            val path = if (isWaterMark) houseImagesEntity.ImgPath else HouseImageUtil.getHouseImageAbsolutePath(houseImagesEntity.PKHouseImage, houseImagesEntity.ImgPath, false)

            Observable.fromCallable { true }
                    .map {
                        val result = if (isWaterMark) {
                            FileUtil.getPathWithWaterMark(path)
                        } else {
                            saveImage(path)
                        }

                        // Both steps return their input path when they fail, so a different path
                        // is the only sign of success; the log then records one image, called here
                        // on the IO thread.
                        if (result != path) {
                            // 保存照片成功！
                            addImageLog(1)
                        }
                        return@map result
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // The same comparison, now on the main thread, decides between copying the
                        // new file into the gallery and showing the failure toast.
                        if (it != path) {
                            FileUtils.saveImageOrVideoToGallery(activity, it, true, false)
                            "图片保存成功".toast()
                        } else {
                            "图片保存失败".toast()
                        }
                    }
                    .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     *  保存传入的所有图片
     */
    fun saveImages(images: List<HouseImagesEntity>, isWaterMark: Boolean) {
        val dialog = DalvedorLoadingDialog(activity as ComponentActivity, "保存中")
        var savedCount = 0

        Observable.fromIterable(images)
                .flatMap {
                    // Path choice and the watermark or download step match the single-image save,
                    // but here they run once for each entity.
                    val path = if (isWaterMark) it.ImgPath else HouseImageUtil.getHouseImageAbsolutePath(it.PKHouseImage, it.ImgPath, false)
                    val imagePath = if (isWaterMark) {
                        FileUtil.getPathWithWaterMark(path)
                    } else {
                        saveImage(path)
                    }
                    // A failed image becomes an empty string instead of an error, so the stream
                    // keeps going and the gallery step below skips that image.
                    val p = if (imagePath == path) "" else imagePath
                    // All the work runs inside the flatMap lambda on the IO thread; the inner
                    // Observable only carries the finished result.
                    Observable.just(p)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    dialog.show()
                }
                .doOnNext {
                    if (!TextUtils.isEmpty(it)) {
                        FileUtils.saveImageOrVideoToGallery(activity, it, true, false)
                        // savedCount is changed only here, after observeOn, on the main thread.
                        // For example, five images with two failures end with savedCount 3 and one
                        // log entry of 3.
                        savedCount++
                    }
                }
                .doOnComplete {
                    // The logged count is the number of images actually saved, and nothing is
                    // logged when none were.
                    if (savedCount > 0) {
                        addImageLog(savedCount)
                    }
                    "已导出您可导出的图片".toast()
                    // The loading dialog shown at subscription closes once every image has gone
                    // through the stream.
                    dialog.dismiss()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    fun showWaterMarkMenu(entities: List<HouseImagesEntity>) {
        val mData = ArrayList<DataBean>()
        mData.add(DataBean("1", "带水印"))
        // Removing the watermark is offered only when the company setting allows it, so option 2
        // may not appear.
        if (CompanyWatermarksHelper.enableRemoveWaterMarks()) {
            mData.add(DataBean("2", "去水印"))
        }
        mData.add(DataBean("3", "取消"))

        val dialog = ListBottomDialog(activity)
        dialog.createDialog(mData, false).setOnItemSelectListener {
            // The ids "1" to "3" given to DataBean above pick the branch: 1 keeps the watermark, 2
            // saves the plain download, 3 only closes the dialog.
            when (it.component1()) {
                "1" -> {
                    // More than one entity takes the batch path with its loading dialog and one
                    // summary toast; a one-element list is saved alone with its own success or
                    // failure toast.
                    if (entities.size > 1) {
                        saveImages(entities, true)
                    } else {
                        saveImage(entities[0], true)
                    }
                    dialog.dismiss()
                }
                "2" -> {
                    if (entities.size > 1) {
                        saveImages(entities, false)
                    } else {
                        saveImage(entities[0], false)
                    }
                    dialog.dismiss()
                }
                "3" -> {
                    dialog.dismiss()
                }
            }
        }.show()
    }

    private fun saveImage(path: String): String {
        val httpUrl = path
        // returnUrl stays equal to the input, so every failure return hands back the same path,
        // which callers read as failure.
        var returnUrl = path

        val rootDir = activity.getExternalFilesDir(null)

        val file = File(rootDir, "AndroidSoft")
        if (!file.exists()) {
            // If the folder is missing and cannot be made, the toast says whether storage
            // permissions are lacking, and no download is tried.
            if (!file.mkdir()) {
                if (!EasyPermissionHelper.getInstance().hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    "创建路径失败, 请打开应用读取存储权限".toast()
                } else {
                    "创建路径失败".toast()
                }
                return returnUrl
            }
        }

        // A random UUID name means repeated exports of the same image never overwrite each other.
        val localPath = String.format("IMG_%s.jpg", UUID.randomUUID().toString())
        val imageFile = File(file, localPath)

        // 下载并校正图片, 并且直接保存下载图
        return if (FileUtils.downloadAndCorrectImage(httpUrl, imageFile.absolutePath)) {
            imageFile.absolutePath
        } else {
            returnUrl
        }
    }

    /**
     * Sends one JSON record of an export to the application log service on the IO scheduler
     * without waiting for the reply; the count appears only in the Description text.
     */
    fun addImageLog(imageCount: Int) {
        val params = HashMap<String, Any?>()
        val uuid = UUID.randomUUID()

        params["PKApplicationLog"] = uuid
        params["PKBusiness"] = pkHouse
        params["PKOperator"] = Session.getPKUser()
        params["BusinessType"] = when (houseType) {
            // Rent maps to 6, Second to 7, and any other house type to 8.
            HouseType.Rent.value -> 6
            HouseType.Second.value -> 7
            else -> 8
        }
        params["OperateType"] = 0
        params["Description"] = String.format("手机上【导出照片】${imageCount}张")
        params["OperateTime"] = DateUtils.getTimeNow()
        params["PKCompany"] = Session.getPKCompany()

        ApiManager.getInstance().getApplicationLogService().addApplicationLog(
                RequestBody.create(
                        "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(params)
                )
        )
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable())
    }

}
