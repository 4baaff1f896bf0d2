/*
 * Builds and holds everything one house's image poster and text poster need: the house model,
 * poster tags, two PosterShowModel instances, two share links and the image paths. initManager
 * converts the detail response, derives the tags, starts both share-link requests, builds each
 * model from the user's saved poster rows or from defaults, and starts loading house images. Link
 * results and model edits reach the screens as EventBus refresh events, and images arrive through
 * GetHouseImageEvent after handleMessage pads them to four. Because all state sits in one
 * singleton, clear() resets the lists and links before another house is loaded.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.house.houseposter.entity.PosterRefreshEvent
import com.dalvedor.module.biz.house.houseposter.entity.TextPosterRefreshEvent
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.PosterItemEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.getBitmap
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.Utility.HouseImageUtil
import com.dalvedor.soft.android.Utility.RandomUtil
import com.dalvedor.soft.android.house.helper.HouseImageHelper
import com.dalvedor.soft.android.poster.getArea
import com.dalvedor.soft.android.poster.getBusinessNumber
import com.dalvedor.soft.android.poster.getCommunity
import com.dalvedor.soft.android.poster.getDecoration
import com.dalvedor.soft.android.poster.getDirection
import com.dalvedor.soft.android.poster.getFullFloor
import com.dalvedor.soft.android.poster.getTypeAndPrice
import com.dalvedor.soft.android.poster.getTypeAndRoom
import com.dalvedor.soft.android.poster.getYear
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.GetHouseImageEvent
import com.dalvedor.soft.android.poster.util.SystemImageUtil
import com.uuzuche.lib_zxing.encoding.EncodingHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

object HousePosterManager {
    // 当前海报使用的房源模型
    private lateinit var mHouseModel: HouseModel
    /**
     * Selected by getPosterShowModel with type 0, while the text model below is type 1. Both stay
     * null until initManager runs and after clear().
     */
    private var mImagePosterShowModel: PosterShowModel? = null
    private var mImagePosterTag: String? = null     // 图片海报标签
    private var mTextPosterShowModel: PosterShowModel? = null
    private var mTextPosterTag: String? = null

    /**
     * Stays empty until the share-link callback fills it, and checkShareLink treats empty as not
     * ready yet.
     */
    private var wzShareLink: String = ""
    private var mpShareLink: String = ""
    /**
     * Appended to from an io thread while images load, so it is only complete once handleMessage
     * has been called.
     */
    val houseImageList = arrayListOf<String>()                  // 房源图片路径
    private val systemPosterList = arrayListOf<String>()        // 系统海报链接
    val imagePathList = arrayListOf<String>()                   // 最终展示的图片链接，不足时由系统海报补齐
    /**
     * clear() restores this same initial value.
     */
    private var mCurrentColor: Int = 5
    val houseModel: HouseModel get() = mHouseModel
    var currentColor: Int
        get() = mCurrentColor
        set(color) = let { mCurrentColor = color }

    /**
     * mHouseModel is assigned first because every later step reads it. The two link requests only
     * start here and finish later, so the models built by initPosterShowModel may exist before
     * either link does.
     */
    fun initManager(activity: ComponentActivity, houseDetailResponse: HouseDetailResponse, houseType: HouseType) {
        mHouseModel = HouseModel().DetailToModel(houseDetailResponse, houseType)
        initTag(houseDetailResponse)
        getWZLink()
        getMPShareLink(activity)
        initPosterShowModel()
        asyncGetHouseImages(mHouseModel)
    }

    private fun initTag(houseDetailResponse: HouseDetailResponse) {
        val buildingType = DataCache.getInstance().getBuildingType(houseDetailResponse.house?.getPKBuildingType())
        // For example, "商铺" gives "优质商铺" and any other non-empty type gives "优质好房". An empty type
        // gives null, so getTag later falls back to its default.
        mImagePosterTag = if (TextUtils.isEmpty(buildingType)) null else when (buildingType) {
            "厂房" -> "优质厂房"
            "商铺" -> "优质商铺"
            "地皮" -> "优质地皮"
            "车库" -> "优质车库"
            "仓库" -> "优质仓库"
            else -> "优质好房"
        }
        // Both posters start with the same tag, but each can change on its own through the setters
        // at the end of the object.
        mTextPosterTag = mImagePosterTag
    }

    private fun initPosterShowModel() {
        // 图片海报初始化
        val pkUser = Session.getPKUser()
        // Single quotes in the user key are doubled so the value stays inside the quoted SQL
        // literal. Type 0 selects rows for the image poster, and only rows with IsCheck = 1 are
        // read.
        mImagePosterShowModel = initPosterShowModelByLocal(
            0,
            SQLiteManager.queryRaw(
                PosterItemEntity::class.java,
                "where PKUser = '${pkUser?.replace("'", "''")}' AND Type = 0 AND IsCheck = 1 ORDER BY IsCheck DESC"
            )
        )

        // 文字海报初始化
        val pkUser1 = Session.getPKUser()
        mTextPosterShowModel = initPosterShowModelByLocal(
            1,
            SQLiteManager.queryRaw(
                PosterItemEntity::class.java,
                "where PKUser = '${pkUser1?.replace("'", "''")}' AND Type = 1 AND IsCheck = 1 ORDER BY IsCheck DESC"
            )
        )
    }

    /**
     * 该方法从本地获取信息（用户保存过的海报条目），本地无数据时使用默认model
     */
    private fun initPosterShowModelByLocal(type: Int, items: List<PosterItemEntity>): PosterShowModel {
        // If the user has no checked rows, the fixed default layout is used instead.
        if (items.isEmpty()) return initPosterShowModelByDefault(type)
        val model = PosterShowModel()
        // 二维码开关条目
        val xcxItem = items.firstOrNull { it.title == "小程序码" }
        val wzItem = items.firstOrNull { it.title == "微站二维码" }
        val prItem = items.firstOrNull { it.title == "个人名片二维码" }
        // Index 0 always holds the tag. Values and titles are then appended in the order the rows
        // come back from the query, not in a fixed field order.
        val result: MutableList<String> = mutableListOf(getTag(type))
        try {
            model.qrCodeType = correctQRCode(
                xcxChecked = xcxItem?.isCheck() ?: false,
                wzChecked = wzItem?.isCheck() ?: false,
                prChecked = prItem?.isCheck() ?: false
            )
            // Titles not listed below are ignored here, including the three QR rows read above.
            items.forEach {
                when (it.title) {
                    "价格：" -> {
                        result.addItem("价格", mHouseModel.getTypeAndPrice().second)
                    }
                    "小区：" -> {
                        result.addItem("小区", mHouseModel.getCommunity())
                    }
                    "年代：" -> {
                        result.addItem("年代", mHouseModel.getYear())
                    }
                    "户型：", "类型：" -> {
                        // Both titles add the same title/value pair, so two such rows would add it
                        // twice.
                        result.addItem(mHouseModel.getTypeAndRoom().first, mHouseModel.getTypeAndRoom().second)
                    }
                    "朝向：" -> {
                        result.addItem("朝向", mHouseModel.getDirection())
                    }
                    "楼层：" -> {
                        // The row's switch state picks the full floor text, or else a description
                        // formatted from Floor1 and Floor2.
                        result.addItem(
                            "楼层",
                            if (it.isSwitchState) mHouseModel.getFullFloor()
                            else FormatUtils.formatFloorDescription(mHouseModel.Floor1, mHouseModel.Floor2)
                        )
                    }
                    "编号：" -> {
                        result.addItem("编号", mHouseModel.getBusinessNumber())
                    }
                    "装修：" -> {
                        result.addItem("装修", mHouseModel.getDecoration())
                    }
                    "建筑面积：" -> {
                        result.addItem("建筑面积", mHouseModel.getArea())
                    }
                }
            }
            // Example: checked rows 价格： and 小区： give [tag, price, "小区", community]. So info0 =
            // price, infoDesc1 = "小区" and info1 = community. Reading result[4] then throws, and
            // the catch leaves the remaining fields at their defaults.
            model.tag = result[0]
            model.info0 = result[1]
            model.infoDesc1 = result[2]
            model.info1 = result[3]
            model.infoDesc2 = result[4]
            model.info2 = result[5]
            model.infoDesc3 = result[6]
            model.info3 = result[7]
            model.infoDesc4 = result[8]
            model.info4 = result[9]
            model.infoDesc5 = result[10]
            model.info5 = result[11]
            model.infoDesc6 = result[12]
            model.info6 = result[13]
            model.infoDesc7 = result[14]
            model.info7 = result[15]
            model.infoDesc8 = result[16]
            model.info8 = result[17]
        } catch (e: Exception) {
            // 条目不足时保留已填充的内容
        }
        return model
    }

    // 权限变化后恢复原贴的qr状态
    fun correctQRCode(xcxChecked: Boolean, wzChecked: Boolean, prChecked: Boolean): PosterShowModel.QRCodeType {
        return when {
            prChecked -> PosterShowModel.QRCodeType.PR
            wzChecked && VipAccountHelper.isWzOpen() && !VipAccountHelper.isWzXcxCommonMode() -> PosterShowModel.QRCodeType.WZ
            VipAccountHelper.isXcxOpen() == 2 -> PosterShowModel.QRCodeType.MP
            VipAccountHelper.isWzOpen() -> PosterShowModel.QRCodeType.WZ
            else -> PosterShowModel.QRCodeType.PR
        }
    }

    /**
     * While only the tag is present (size 1), the title is dropped and only the value is added.
     * This makes the first entry a bare info0 value, with title/value pairs after it.
     */
    private fun MutableList<String>.addItem(title: String, value: String) {
        if (this.size != 1) this.add(title)
        this.add(value)
    }

    /**
     * Uses the same shape as the local path: the tag, the community as the bare first value, then
     * eight title/value pairs in a fixed order.
     */
    private fun initPosterShowModelByDefault(type: Int): PosterShowModel {
        val (priceTitle, price) = mHouseModel.getTypeAndPrice()
        val (roomTitle, room) = mHouseModel.getTypeAndRoom()
        return PosterShowModel(
            getTag(type),
            mHouseModel.getCommunity(),
            priceTitle, price,
            roomTitle, room,
            "建筑面积", mHouseModel.getArea(),
            "楼层", mHouseModel.getFullFloor(),
            "装修", mHouseModel.getDecoration(),
            "朝向", mHouseModel.getDirection(),
            "年代", mHouseModel.getYear(),
            "编号", mHouseModel.getBusinessNumber(),
        ).also {
            // 小程序权限判断变化
            it.qrCodeType = when {
                // Unlike correctQRCode, no saved switches exist here, so the choice rests only on
                // account permissions.
                VipAccountHelper.isXcxOpen() == 2 -> PosterShowModel.QRCodeType.MP
                VipAccountHelper.isWzOpen() -> PosterShowModel.QRCodeType.WZ
                else -> PosterShowModel.QRCodeType.PR
            }
        }
    }

    fun getPosterShowModel(type: Int) = when (type) {
        0 -> mImagePosterShowModel
        1 -> mTextPosterShowModel
        else -> null
    }

    /**
     * Example: after initTag stored null for an empty building type, getTag(0) returns "优质好房". An
     * unknown type number returns the default as well.
     */
    fun getTag(type: Int, default: String = "优质好房") = let {
        when (type) {
            0 -> mImagePosterTag
            1 -> mTextPosterTag
            else -> null
        } ?: default
    }

    /**
     * mHouseModel is not reset. The next initManager call overwrites it.
     */
    fun clear() {
        houseImageList.clear()
        systemPosterList.clear()
        imagePathList.clear()
        mImagePosterTag = null
        mTextPosterTag = null
        mCurrentColor = 5
        mImagePosterShowModel = null
        mTextPosterShowModel = null
        wzShareLink = ""
        mpShareLink = ""
    }

    private fun asyncGetHouseImages(houseModel: HouseModel) {
        HouseImageHelper.getHouseImages(
            houseModel.PKHouse.toString(),
            object : HouseImageHelper.OnDataLoadCallback<HouseImagesEntity> {
                // Only this overload does any work, and the other three callbacks are left empty.
                override fun onNext(entities: List<HouseImagesEntity>) {
                    entities.toMutableList().apply { sorted() }
                    // Each path is computed on an io thread, one image after another in list
                    // order, so the list is changed by one thread at a time. An image whose path contains
                    // IndexImagePath is put at the front. handleMessage runs on the main thread
                    // once all paths are done.
                    Observable.fromIterable(entities)
                        .concatMap { e ->
                            Observable.fromCallable {
                                val path = getHouseImagePath(e)
                                // The empty check is needed because contains("") is true for every
                                // string, which would push every image to the front.
                                if (!TextUtils.isEmpty(houseModel.IndexImagePath) && path.contains(houseModel.IndexImagePath)) {
                                    houseImageList.add(0, path)
                                } else
                                    houseImageList.add(path)
                            }.subscribeOn(Schedulers.io())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { handleMessage() }
                        .subscribe(RxKtSchedulers.getObservable())
                }
                override fun onError(throwable: Throwable) {}
                override fun onError(throwable: Throwable?, isScreenShot: Boolean) {}
                override fun onNext(entities: List<HouseImagesEntity>?, isScreenShot: Boolean) {}
            })
    }

    private fun getWZLink() {
        // On success the micro-site link is stored, and both refresh events are posted so both
        // posters redraw their QR codes.
        mHouseModel.getShareLink(false, 2, false) {
            wzShareLink = it
            EventBus.getDefault().post(PosterRefreshEvent())
            EventBus.getDefault().post(TextPosterRefreshEvent())
        }
    }

    private fun getMPShareLink(activity: ComponentActivity) {
        // Requests the mini-program QR code for the current user, house key and house type value.
        ApiManager.getInstance().getPosterService(Constants.WEB_API_SERVER).getHousePosterMPQRCode(
            Session.getPKUser(),
            mHouseModel.PKHouse.toString(),
            mHouseModel.houseType.value
        ).compose(RxKtSchedulers.transform(javaClass.simpleName))
            .doOnNext { baseData ->
                if (baseData.isOk) {
                    baseData.data?.let {
                        mpShareLink = it
                        EventBus.getDefault().post(PosterRefreshEvent())
                        EventBus.getDefault().post(TextPosterRefreshEvent())
                    }
                } else {
                    // The server message is shown in the dialog. Confirming switches both models
                    // away from MP.
                    CommonDialog.create(activity, "获取小程序数据失败", baseData.msg + ";小程序分享暂不可用可转为微站分享")
                        .apply {
                            setOnSureClick {
                                // Falls back to WZ only under the same micro-site conditions
                                // correctQRCode uses, and otherwise to PR.
                                val type = if (
                                    VipAccountHelper.isWzOpen() && !VipAccountHelper.isWzXcxCommonMode())
                                    PosterShowModel.QRCodeType.WZ
                                else
                                    PosterShowModel.QRCodeType.PR
                                mImagePosterShowModel?.qrCodeType = type
                                mTextPosterShowModel?.qrCodeType = type
                                EventBus.getDefault().post(PosterRefreshEvent())
                                EventBus.getDefault().post(TextPosterRefreshEvent())
                            }
                            show()
                        }
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Starts from a bundled drawable matching the QR type. That drawable is returned when there is
     * no model or the chosen link is empty.
     */
    fun getShareBitmap(type: Int): Bitmap {
        val posterShowModel = getPosterShowModel(type)
        var bitmap: Bitmap = BitmapFactory.decodeResource(AppLike.app.resources,
            if (posterShowModel?.qrCodeType == PosterShowModel.QRCodeType.MP)
                R.drawable.module_house_ic_edit_xc_checked
            else
                R.drawable.module_house_ic_edit_wz_checked)

        posterShowModel ?: return bitmap

        // Example: the model says MP but isXcxOpen() is not 2, and the micro-site checks fail too,
        // so the agent card URL is used.
        val link = if (
            posterShowModel.qrCodeType == PosterShowModel.QRCodeType.MP && VipAccountHelper.isXcxOpen() == 2)
            mpShareLink
        else if (
            posterShowModel.qrCodeType == PosterShowModel.QRCodeType.WZ && VipAccountHelper.isWzOpen() &&
            !VipAccountHelper.isWzXcxCommonMode())
            wzShareLink
        else WeizhanInfo.agentCardUrl()

        if (TextUtils.isEmpty(link)) {
            // 数据没有返回使用默认的图片
        } else if (link == mpShareLink) {
            // A mini-program link is loaded through getBitmap with the drawable passed in. Other
            // links are encoded into a QR code 400dp wide, converted to pixels.
            bitmap = link.getBitmap(AppLike.app, bitmap)
        } else bitmap = EncodingHandler.createQRCode(link, DisplayUtil.dip2px(AppLike.app,400f))
        return bitmap
    }

    fun handleMessage() {
        // Appends rather than replaces, so calling this twice without clear() duplicates the house
        // images.
        imagePathList.addAll(houseImageList)

        // 不足四张时候需要从系统图片当中补齐
        val size = imagePathList.size
        if (size < 4) {
            // The lookup is asynchronous. When it returns null, nothing is added to
            // systemPosterList; when it returns empty, the four built-in entries are used.
            SystemImageUtil.loadSystemPoster(AppLike.app, "1") { list ->
                if (list != null) {
                    if (list.isEmpty()) {
                        systemPosterList.addAll(
                            arrayListOf(
                                "http://cms.poster.example/upload/image/20220505/6378736713191973805786331.png",
                                "http://cms.poster.example/upload/image/20220505/6378737007857977368606865.png",
                                "http://cms.poster.example/upload/image/20220505/6378737007439905944632563.png",
                                "http://cms.poster.example/upload/image/20220505/6378737006685979142327178.png"
                            )
                        )
                    } else {
                        systemPosterList.addAll(list)
                    }
                }

                // Example: 1 house image asks for 3 distinct random indexes into the system list,
                // so imagePathList ends with 4 paths.
                RandomUtil.getNoDuplicatesRandom(systemPosterList.size, 4 - size).run {
                    imagePathList.addAll(this.take(4).map { systemPosterList[it] })
                    // The event carries houseImageList, not the padded imagePathList.
                    EventBus.getDefault().post(GetHouseImageEvent(houseImageList))
                }
            }
        } else EventBus.getDefault().post(GetHouseImageEvent(houseImageList))
    }

    internal fun getHouseImagePath(entity: HouseImagesEntity): String {
        // fastdfs and http images get the watermarked version of their path, while other types
        // keep the absolute path as returned.
        val imagePath = HouseImageUtil.getHouseImageAbsolutePath(entity.PKHouseImage, entity.ImgPath, false)
        // fastdfs和http图片使用带水印的路径
        return if (entity.ImgType == "fastdfs" || entity.ImgType == "http") {
            FileUtil.getPathWithWaterMark(imagePath)
        } else imagePath
    }

    /**
     * 发送消息之前确保link获取完成
     */
    fun checkShareLink(activity: ComponentActivity, type: Int, callback: () -> Unit) {
        // If the needed link is still empty, a warning is shown and the request is sent again, but
        // callback is not called. The caller must try again after a refresh event.
        val posterShowModel = getPosterShowModel(type)
        if (posterShowModel?.qrCodeType == PosterShowModel.QRCodeType.MP) {
            if (mpShareLink.isNotEmpty()) callback()
            else {
                ToastUtils.showWarnMsg(AppLike.app, "小程序码生成中...")
                getMPShareLink(activity)
            }
        } else if (posterShowModel?.qrCodeType == PosterShowModel.QRCodeType.WZ) {
            if (wzShareLink.isNotEmpty()) callback()
            else {
                ToastUtils.showWarnMsg(AppLike.app, "微站二维码生成中...")
                getWZLink()
            }
        } else callback()
    }

    fun setImagePosterShowModel(showModel: PosterShowModel) {
        // The tag is copied from the model so that getTag reflects the user's edit. Only the image
        // poster's refresh event is posted.
        mImagePosterTag = showModel.tag
        mImagePosterShowModel = showModel
        EventBus.getDefault().post(PosterRefreshEvent())
    }

    fun setTextPosterShowModel(showModel: PosterShowModel) {
        // Mirrors the image setter, but updates the text poster state and posts only its refresh
        // event.
        mTextPosterTag = showModel.tag
        mTextPosterShowModel = showModel
        EventBus.getDefault().post(TextPosterRefreshEvent())
    }
}
