/*
 * Backs a house-poster preview screen: it loads poster templates, creates a poster on the server,
 * fetches one poster's details and shares a rendered poster image. Templates come from the local
 * SQLite table for the current user and are replaced from the CMS server when the table is empty
 * or more than a day old. Server results reach the screen through the LiveData fields, and the
 * sharing code reads one of them back: the short link that createHousePoster stores in
 * shareTextLiveDate is what generateShareText copies to the clipboard.
 */
package com.dalvedor.module.biz.house.houseposter.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.domain.model.HousePosterDealModels
import com.dalvedor.module.sdk.domain.model.HousePosterInfoModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Query

class PosterPreviewViewModel(application: Application)
    : AndroidViewModel(application) {

    companion object {
        /**
         * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000). getTemplates compares it
         * with the age of the stored templates.
         */
        const val HOUSE_LIST_SYNC_INTERVAL = 24 * 60 * 60 * 1000
    }

    /**
     * Holds the poster QR path when createHousePoster runs with into = 0. It is set to null if the
     * user confirms the failure dialog.
     */
    val saveLiveDate = MutableLiveData<String?>()
    /**
     * Holds the QR path for into = 1. It is set to null under the same failure path as
     * saveLiveDate.
     */
    val shareLiveDate = MutableLiveData<String?>()
    /**
     * Holds the short link from createHousePoster. generateShareText reads it when qrType is not 0
     * and falls back to the agent card URL when it is null.
     */
    internal val shareTextLiveDate = MutableLiveData<String?>()
    /**
     * Set only by getHousePosterInfo when the response is ok.
     */
    val singleLiveData = MutableLiveData<HousePosterInfoModel>()
    /**
     * Filled either straight from the database or from the server list after it has been merged.
     */
    val templateListLiveData = MutableLiveData<List<HouseListTemplateEntity>>()

    /**
     * Picks the template source and publishes the list. It uses the server when the user has no
     * stored rows or the stored rows are too old, and the database otherwise. Server results are
     * saved back to the database by showAndSaveTemplateList.
     */
    fun getTemplates(activity: ComponentActivity) {
        //从数据库读模板
        val dbTemplateList: List<HouseListTemplateEntity> = SQLiteManager.queryRaw(
            HouseListTemplateEntity::class.java,
            "where PKUser = '${Session.getPKUser()}'" + "ORDER BY SortValue DESC"
        )

        // On first load the server list is used unchanged, through the identity transform.
        if (dbTemplateList.isEmpty()) {
            getServerTemplates(activity) { it }
        } else {
            val current = System.currentTimeMillis()
            // Only the first row's syncTime decides freshness, because saveTemplates writes the
            // whole list at once. Example: a syncTime 25 hours old gives a difference of
            // 90,000,000 ms, which is above 86,400,000, so the server is queried.
            val syncTime = dbTemplateList[0].syncTime

            //间隔了24小时则重新从接口读取
            if (current - syncTime > HOUSE_LIST_SYNC_INTERVAL) {
                //先拿到数据库的模板,如果换套了模板则用该模板
                val dbSelected = dbTemplateList.find { it.isEdited == 1 }
                // Keeps the user's edit across a refresh. If any stored row has isEdited == 1,
                // that row's title and description are copied onto every server item, and each
                // item is marked edited.
                getServerTemplates(activity) { serverList ->
                    serverList.map {  serverItem ->
                        dbSelected?.run {
                            serverItem.isEdited = 1
                            serverItem.title = title
                            serverItem.description = description
                        }
                        // Stamps the time of the refresh so that calls within the next 24 hours
                        // read the database instead.
                        serverItem.syncTime = System.currentTimeMillis()
                        serverItem
                    }
                }
            } else {
                //直接读数据库
                templateListLiveData.value = dbTemplateList
            }
        }
    }

    /**
     * 从服务器获取模板
     */
    private fun getServerTemplates(
        activity: ComponentActivity,
        dealWithServerTemplateList: (List<HouseListTemplateEntity>) -> List<HouseListTemplateEntity>
    ) {
        // A new loading dialog is created for each request. It is shown on subscribe and dismissed
        // on terminate, whether the request succeeds or fails.
        val dialog = DalvedorLoadingDialog.create(activity)
        ApiManager.getInstance().getPosterService(Constants.CMS_SERVER)
            .getTemplates()
            .compose(RxKtSchedulers.transform("getTemplates"))
            .doOnSubscribe { dialog.show() }
            .doOnNext {
                // A response that is not ok only shows its message; the LiveData and the stored
                // templates are left untouched.
                if (!it.isok) {
                    ToastUtils.showWarnMsg(activity, it.msg)
                    return@doOnNext
                }
                // Server beans are turned into entities before the caller's transform runs, so the
                // transform always works on entities.
                val serverTemplate = it.data.map { serverBean -> serverBean.toTemplateEntity() }
                // The transformed list is both shown and saved, so the merged edits and sync times
                // become the new stored state.
                showAndSaveTemplateList(dealWithServerTemplateList(serverTemplate))
            }.doOnError { "网络异常".toast() }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //先显示再保存
    private fun showAndSaveTemplateList(showList: List<HouseListTemplateEntity>) {
        // The screen is updated before the database write, so the list appears without waiting for
        // the save.
        templateListLiveData.value = showList
        saveTemplates(showList)
    }

    /**
     * 保存最新版本的模板
     */
    private fun saveTemplates(templateList: List<HouseListTemplateEntity>) {
        // Removes every stored template for the current user before inserting. This replaces the
        // previous list instead of adding to it.
        SQLiteManager.execSQL("delete from HouseListTemplate where PKUser = '${Session.getPKUser()}'")
        SQLiteManager.insertInTx(HouseListTemplateEntity::class.java, templateList)
    }

    /**
     * 创建房源海报
     * into:0表示保存到本地;1:表示分享
     */
    @SuppressLint("CheckResult")
    fun createHousePoster(
        activity: ComponentActivity,
        into: Int,
        name: String,
        description: String,
        pkCompany: String,
        pkUser: String,
        templateID: Int,
        posterType: Int,
        houseType: Int,
        createTime: String,
        housePosterDeals: ArrayList<HousePosterDealModels>,
        headers: List<HousePosterSettingEntity>
    ) {
        val dialog = DalvedorLoadingDialog.create(activity)
        // Each key becomes a field of the JSON request body. Numeric arguments are sent as strings
        // and IsPCShared as a boolean.
        val equityDetailMap = HashMap<String, Any?>()
        equityDetailMap["Name"] = name
        equityDetailMap["Description"] = description
        equityDetailMap["PKCompany"] = pkCompany
        equityDetailMap["PKUser"] = pkUser
        equityDetailMap["TemplateID"] = templateID.toString()
        equityDetailMap["PosterType"] = posterType.toString()
        equityDetailMap["HouseType"] = houseType.toString()
        equityDetailMap["CreateTime"] = createTime
        //信息必须加的
        equityDetailMap["IsPCShared"] = false
        // Joins the header signs with commas and then drops the trailing comma. Example: signs "A"
        // and "B" build "A,B," and send "A,B".
        val headersBuilder: StringBuilder = StringBuilder()
        for (header in headers) {
            headersBuilder.append(header.headerSign)
            headersBuilder.append(",")
        }
        val headerString: String = headersBuilder.deleteCharAt(headersBuilder.length - 1).toString()
        equityDetailMap["Headers"] = headerString
        equityDetailMap["HousePosterDealModels"] = housePosterDeals

        // The map is serialized with Gson and posted as a UTF-8 JSON body.
        val type = "application/json; charset=utf-8".toMediaTypeOrNull()
        val gson = Gson()
        val result = gson.toJson(equityDetailMap)
        val body = RequestBody.create(type, result)

        ApiManager.getInstance().getPosterService()
            .getCreateHousePoster(body)
            .compose(RxKtSchedulers.transform("createHousePoster"))
            .doOnSubscribe { dialog.show() }
            .doOnNext {
                // On an ok response with non-null data, into = 0 publishes the QR path for saving.
                // into = 1 publishes both the QR path and the short link. Any other into value, or
                // null data, publishes nothing.
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        when (into) {
                            0 -> saveLiveDate.value = data.qrPath
                            1 -> {
                                shareLiveDate.value = data.qrPath
                                shareTextLiveDate.value = data.shortLink
                            }
                        }
                    }
                } else {
                    //创建小程序失败,也正常分享.只不过是小程序变为短链接
                    val dialog = CommonDialog.create(
                        activity,
                        "获取小程序数据失败",
                        "${it.msg};小程序分享暂不可用可转为微站分享"
                    )
                    // After a failure, nothing is published until the user confirms. Confirming
                    // pushes null, so the observer can go on without poster data, and the short
                    // link falls back to the agent card URL in generateShareText.
                    dialog.onSureClick = {
                        when (into) {
                            0 -> saveLiveDate.value = null
                            1 -> {
                                shareLiveDate.value = null
                                shareTextLiveDate.value = null
                            }
                        }
                    }
                    dialog.show()
                }
            }.doOnError { "网络异常".toast() }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Runs on the IO scheduler and delivers on the main thread, with no loading dialog. Errors are
     * left to BaseObserver, and the warning toast uses the application context.
     */
    fun getHousePosterInfo(id: Int) {
        ApiManager.getInstance().getPosterService()
            .getHousePosterInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<HousePosterInfoModel>>() {
                override fun onNext(t: Response<HousePosterInfoModel>) {
                    if (t.isok) {
                        singleLiveData.value = t.data
                    } else {
                        ToastUtils.showWarnMsg(BaseSdkApplication.app, t.msg)
                    }
                }
            })
    }

    /**
     * Saves the bitmap to the gallery as a PNG named after the current time in milliseconds; if
     * saving returns null, no share sheet is built. Each channel writes share_type into the
     * caller's map and logs event 7. The callbacks add is_success and fail_reason and log event 8,
     * so the caller's map keeps the last values written.
     */
    fun toShare(activity: Activity, bitmap: Bitmap, map: MutableMap<String, Any?>, qrType: Int = -1) {
        val imageName = String.format("%s.png", System.currentTimeMillis())
        val file = ImageUtil.saveImageToGallery(activity, bitmap, "AndroidSoft", imageName)
        if (file != null) {
            val entity = ShareEntity(activity, file.absolutePath)
            DalvedorShareUtil.Channel(activity)
                .addFriend {
                    map["share_type"] = "我的好友"
                    TrackUtil.add(7, params = map)
                    Launcher.enterShareToContactsActivity(file.absolutePath)
                }
                .addWeChat {
                    //代理分享记录加1
                    ShareManager.addAgentShareRecord(1)
                    map["share_type"] = "微信好友"
                    TrackUtil.add(7, params = map)
                    // Sharing to a chat friend always copies the share text and uses shareType 0.
                    generateShareText(activity, 0, true, qrType, entity, file.absolutePath)
                }
                .addWeChatCircle {
                    //代理分享记录加1
                    ShareManager.addAgentShareRecord(1)
                    map["share_type"] = "朋友圈"
                    TrackUtil.add(7, params = map)
                    // For the moments channel the user is asked first whether to copy the text.
                    // The answer is passed as copy, with shareType 1.
                    ShareManager.isShowShareCopyDialog(activity){
                        generateShareText(activity, 1, it, qrType, entity, file.absolutePath)
                    }
                }
                .addLocal {
                    map["share_type"] = "保存到本地"
                    TrackUtil.add(7, params = map)
                    // Saving locally only copies the saved file into the gallery; nothing else is
                    // shared.
                    FileUtils.saveImageOrVideoToGallery(activity, file.absolutePath, true)
                }
                .addShareCallBack(object : ToShare.OnShareListener {
                    override fun onSuccess() {
                        map["is_success"] = true
                        map["fail_reason"] = ""
                        TrackUtil.add(8, params = map)
                        ToastUtils.showCenterShortToast(activity, "分享成功")
                    }

                    override fun onError() {
                        ToastUtils.showWarnMsg(activity, "分享失败，请确认是否安装应用")
                        map["is_success"] = false
                        map["fail_reason"] = "未安装应用"
                        TrackUtil.add(8, params = map)
                    }

                    override fun onCancel() {
                        map["is_success"] = false
                        map["fail_reason"] = "取消分享"
                        TrackUtil.add(8, params = map)
                    }
                })
                .build()
        }
    }

    @SuppressLint("CheckResult")
    internal fun generateShareText(
        activity: Activity,
        shareType: Int,
        copy: Boolean,
        qrType: Int,
        shareEntity: ShareEntity,
        imgUrl: String
    ) {
        // Any qrType other than 0, including the default -1, uses the link already stored. qrType
        // 0 first asks the server for a short URL of the agent card page.
        if (qrType != 0) {
            if (copy) {
                // Uses the short link stored by createHousePoster. If that value is null,
                // the agent card page URL is used instead.
                val shortUrl = shareTextLiveDate.value ?: WeizhanInfo.agentCardUrl().orEmpty()
                ("点击查看→$shortUrl\n\u2b50 为您精心挑选好房\n\u260e ${Session.getUserName()} ${Session.getCellphone()}")
                    .copy(activity, "分享文案已复制到剪贴板")
            }
            //分享
            if (Constants.isShareSameWithDalvedor()) {
                // When sharing follows the app's own mode, the image goes through ToShare.image.
                // Otherwise shareType 0 opens the messaging app's image-share activity directly,
                // and any other type uses the moments helper.
                ToShare.image(shareType, shareEntity)
            } else {
                if (shareType == 0) {//微信好友
                    val message = KtShareMessage(1)
                    message.setImgUrl(imgUrl)
                    message.setComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI"
                    )
                    ToShare.system(activity, message)
                } else {//微信圈
                    ToShare.systemToWXCircle(activity, imgUrl, "")
                }
            }
        } else {
            // The clipboard text and the share both run only after the short-URL response arrives,
            // so a failed request shares nothing. There is also no loading dialog while this
            // request is in flight.
            ApiManager.getInstance()
                .getApiMenu(
                    Session.SyncServer,
                    ServerApiServiceKt::class.java
                )
                .getShortUrl(WeizhanInfo.agentCardUrl())
                .compose(RxKtSchedulers.transform("getShortUrl"))
                .doOnNext {
                    if (copy) {
                        val shortLink = it?.data.toString()
                        ("点击查看→$shortLink\n\u2b50 为您精心挑选好房\n\u260e ${Session.getUserName()} ${Session.getCellphone()}")
                            .copy(activity, "分享文案已复制到剪贴板")
                    }
                    //分享
                    if (Constants.isShareSameWithDalvedor()) {
                        ToShare.image(shareType, shareEntity)
                    } else {
                        if (shareType == 0) {//微信好友
                            val message = KtShareMessage(1)
                            message.setImgUrl(imgUrl)
                            message.setComponentName(
                                "com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareImgUI"
                            )
                            ToShare.system(activity, message)
                        } else {//微信圈
                            ToShare.systemToWXCircle(activity, imgUrl, "")
                        }
                    }
                }.subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * 获取短连接接口
     */
    interface ServerApiServiceKt {
        /**
         * Resolved against Session.SyncServer through getApiMenu. It returns the short form of the
         * URL given in the url query parameter.
         */
        @GET("/ShortLink/GetShortUrlByUrl")
        fun getShortUrl(@Query("url") url: String?): Observable<NetBean<String?>?>
    }
}
