/*
 * Carries out edits on a house's images: each public method sends one request through ApiManager,
 * runs it through RxKtSchedulers.transform, and on success copies the change into the local
 * HouseImagesEntity table before posting the outcome to its own LiveData field. Screens observe
 * these fields and react to the posted value, so every LiveData has its own meaning for success
 * and failure. A network error only shows a toast and posts nothing. A server-side refusal either
 * posts a marker value (false, null or -1) or shows the server message through showMsg. The fields
 * are the only state kept, and each method works independently of the others.
 */
package com.dalvedor.soft.android.house.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntityDao
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel
import com.dalvedor.module.sdk.domain.model.SortImageRequest
import com.dalvedor.module.sdk.net.apis.CompanyCommunityBuildingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class HouseImageViewModel : ViewModel() {

    companion object {
        private const val tag = "HouseImageViewModel"
    }

    /**
     * Only ever receives true, posted after the local table has been refreshed for the house, so
     * observers should reload the images from the database.
     */
    val houseImagesLiveData = MutableLiveData<Boolean>()
    val updateIndexImageLiveData = MutableLiveData<String>()
    /**
     * Holds the new website status (0 or 1) on success and -1 when the server refuses.
     */
    val updateOnlineStatusLiveData = MutableLiveData<Int>()
    val deleteStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the key the server returns for the new community or building image.
     */
    val addCompanyCommunityImageLiveData = MutableLiveData<Int>()
    val sortImagesLiveData = MutableLiveData<Boolean>()
    val updateTagLiveData = MutableLiveData<String>()
    val updateGroupLiveData = MutableLiveData<Boolean>()
    val updateHouseStageIDLiveData = MutableLiveData<Boolean>()

    /**
     ** function:
     ** 房间的图片列表
     */
    fun getHouseImages(pkHouse: String) {
        // Loads the server's image list for one house and makes it the local copy for that house.
        ApiManager.getInstance().getHouseFileService()
                .getHouseImages(pkHouse)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext { tBeanHuiXin ->
                    if (tBeanHuiXin.isOk) {
                        val data: List<HouseImagesEntity>? = tBeanHuiXin.data
                        if (data != null) {
                            val daoSession = SQLiteManager.getDaoSession()
                            val entityDao = daoSession.houseImagesEntityDao
                            try {
                                // The delete and the insert run in one transaction, so a failure
                                // partway leaves the earlier rows in place. The delete comes first
                                // so images the server no longer returns for this house are
                                // removed; insertOrReplace alone would leave them behind.
                                daoSession.runInTx {
                                    //先删除
                                    entityDao.queryBuilder().where(HouseImagesEntityDao.Properties.PKHouse.eq(pkHouse)).buildDelete().executeDeleteWithoutDetachingEntities()
                                    entityDao.insertOrReplaceInTx(data)
                                }
                                // Posted only after the transaction commits. If it throws, the
                                // stack trace is printed and observers get no signal.
                                houseImagesLiveData.postValue(true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // A refused response shows the server message and posts nothing. An
                        // accepted response with null data also does nothing.
                        showMsg(tBeanHuiXin.msg, tBeanHuiXin.code)
                    }
                }
                .doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     ** function:
     ** 删除图片
     *  @param   isCreating 是否是正在创建房源
     */
    fun deleteImage(pkHouseImage: String, houseType: Int, isCreating: Boolean) {
        // While a house is still being created its images exist only locally, so the row is
        // deleted by key without contacting the server.
        if (isCreating) {
            SQLiteManager.getDaoSession().houseImagesEntityDao.deleteByKey(pkHouseImage)
            deleteStatusLiveData.postValue(true)
        } else {
            ApiManager.getInstance().getHouseFileService()
                    .deleteHouseImage(pkHouseImage, Session.getPKUser(), houseType)
                    .compose(RxKtSchedulers.transform(tag))
                    .doOnNext {
                        if (it.isOk) {
                            // The local row is removed only after the server confirms the delete,
                            // so a refused delete keeps it.
                            SQLiteManager.getDaoSession().houseImagesEntityDao.deleteByKey(pkHouseImage)
                            deleteStatusLiveData.postValue(true)
                        } else {
                            deleteStatusLiveData.postValue(false)
                        }
                    }.doOnError {
                        "网络异常，请稍后重试".toast()
                    }.subscribe(RxKtSchedulers.getObservable())
        }
    }


    /**
     ** function:
     * 更新房间封面图片
     */
    fun updateIndexImagePath(pkHouse: String, indexImagePath: String) {
        ApiManager.getInstance().getHouseFileService()
                .updateIndexImagePath(pkHouse, Session.getPKUser(), indexImagePath)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        updateIndexImageLiveData.postValue(indexImagePath)
                    } else {
                        // Null tells observers the update failed, so they must tell null apart
                        // from a real path.
                        updateIndexImageLiveData.postValue(null)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     ** function:
     ** 更新图片的网站发布状态
     */
    fun updateImageOnlineStatus(entity: HouseImagesEntity) {
        var status: Int
        // Toggles the flag: 0 becomes 1 and any other value becomes 0. For example,
        // displayModelInWebsite = 1 gives status 0, and that is the value sent to the server.
        if (entity.displayModelInWebsite == 0) {
            status = 1
        } else {
            status = 0
        }

        ApiManager.getInstance().getHouseFileService()
                .updateImageOnlineStatus(entity.pkHouseImage, status)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        val success = it.data
                        // The entity is changed and saved only when the server returns data equal
                        // to true. An accepted response with null or false data posts nothing, so
                        // observers see no change.
                        if (success != null && success) {
                            entity.displayModelInWebsite = status
                            SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplace(entity)
                            updateOnlineStatusLiveData.postValue(status)
                        }
                    } else {
                        // -1 is used for failure because 0 and 1 are valid statuses.
                        updateOnlineStatusLiveData.postValue(-1)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
    ** function: 建筑物或小区的特色元素图片添加
     */
    fun addCompanyCommunityImage(model: CompanyCommunityImageModel) {
        // Uses CompanyCommunityBuildingApi on Session.SyncServer instead of the house file
        // service, and writes nothing to the local database.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, CompanyCommunityBuildingApi::class.java)
                .addCompanyCommunityImage(model)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        val pkCommunityBuildingImage = it.data
                        if (pkCommunityBuildingImage != null) {
                            addCompanyCommunityImageLiveData.postValue(pkCommunityBuildingImage)
                        }
                    } else {
                        showMsg(it.msg, it.code)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())

    }


    /**
    ** function: 房源图片排序
     */
    fun sortHouseImages(imagesEntities: List<HouseImagesEntity>, sortImageRequests: List<SortImageRequest>) {
        // With no order changes there is nothing to send, so success is reported at once without a
        // request or a database write.
        if (sortImageRequests.isEmpty()) {
            sortImagesLiveData.postValue(true)
            return
        }
        val gson = Gson()
        val requestJq = gson.toJson(sortImageRequests)
        // The whole request list is serialized by Gson into a single JSON array body sent as
        // application/json.
        val requestJr = RequestBody.create("application/json".toMediaTypeOrNull(), requestJq)

        // The map runs before compose, for any response that arrives. It writes all of
        // imagesEntities to the local table, whether or not isOk is true, and then turns the
        // response into its isOk flag, which doOnNext posts.
        ApiManager.getInstance().getHouseFileService()
                .sortHouseImages(requestJr)
                .map {
                    //先更新数据库
                    SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplaceInTx(imagesEntities)
                    it.isOk
                }.compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    sortImagesLiveData.postValue(it)
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     ** function: 更新房源图片的标签
     */
    fun updateHouseImageTag(entity: HouseImagesEntity, pkHouseImageTag: String) {
        ApiManager.getInstance().getHouseFileService()
                .updateHouseImageTag(entity.pkHouseImage, pkHouseImageTag)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        // The caller's entity object is changed in memory before it is saved, so
                        // the caller's copy also carries the new tag.
                        entity.PKHouseImageTag = pkHouseImageTag
                        SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplace(entity)
                        updateTagLiveData.postValue(pkHouseImageTag)
                    } else {
                        // Null marks failure, just as in updateIndexImageLiveData.
                        updateTagLiveData.postValue(null)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     ** function: 更新图片分组
     */
    fun updateImageGroup(entity: HouseImagesEntity, groupType: Int) {
        ApiManager.getInstance().getHouseFileService()
                .updateImageGroup(entity.pkHouseImage, groupType)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        // As with the tag update, the group is set on the caller's entity and
                        // saved locally only after the server accepts the change.
                        entity.setGroupType(groupType)
                        SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplace(entity)
                        updateGroupLiveData.postValue(true)
                    } else {
                        updateGroupLiveData.postValue(false)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     ** function: 更新图片的房源阶段
     */
    fun updateImageHouseStageID(entity: HouseImagesEntity, houseStageID: Int) {
        ApiManager.getInstance().getHouseFileService()
                .updateImageHouseStageID(entity.pkHouseImage, houseStageID)
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        // The stage ID is written into the caller's entity and saved locally only
                        // on success; a refusal leaves both unchanged and posts false.
                        entity.setHouseStageID(houseStageID)
                        SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplace(entity)
                        updateHouseStageIDLiveData.postValue(true)
                    } else {
                        updateHouseStageIDLiveData.postValue(false)
                    }
                }.doOnError {
                    "网络异常，请稍后重试".toast()
                }.subscribe(RxKtSchedulers.getObservable())
    }


}
