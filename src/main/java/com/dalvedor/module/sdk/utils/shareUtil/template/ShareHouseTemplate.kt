/*
 * Builds and sends shares of one house listing: a link card or a mini-program card to a chat app,
 * a link to in-app contacts, a copied link or text, posters, multi-image pages and a system share
 * sheet. Most entry points first ask ShareManager.getShareHouseUrl for a link and act only when it
 * comes back non-empty. The companion functions carry all the flows, and the two private instance
 * methods build the plain-text copy and its price line. The mini-program path turns the cover
 * image into a bitmap through Glide, shrinks it to a JPEG under 128 KB and sends it straight to
 * the chat SDK; if no mini-program parameters arrive, it falls back to the link share.
 */
package com.dalvedor.module.sdk.utils.shareUtil.template

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseBasicInfoModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.CopyHouseDialogFragment
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.copy
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

class ShareHouseTemplate {

  companion object {
    fun shareFriend(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int
    ) {
      // The contacts screen opens only from inside the callback, and only for a non-empty link, so
      // an empty link does nothing.
      ShareManager.getShareHouseUrl(activity, houseDetail, houseType, platformType, featureId) { url ->
        if (!TextUtils.isEmpty(url)) {
          val ktShareMessage =
            KtShareMessage(houseDetail, houseType, 0, url)
          Launcher.enterShareToContactsActivity(ktShareMessage)
        }
      }
    }

    /**
     * Tracks the event, copies the stored friend share text to the clipboard if there is any, then
     * picks the mini-program card or the link card by account mode.
     */
    fun shareWeChat(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int,
      isRecord: Boolean
    ) {
      TrackUtil.add(799)
      TrackManager.createEvent(42)
      //微信好友分享时复制分享文案
      val shareTextCopy = SharePrefManager.friendShareText
      if (!TextUtils.isEmpty(shareTextCopy)) {
        shareTextCopy.copy(activity, "分享文案已复制到剪贴板")
      }
      if (VipAccountHelper.isWzXcxCommonMode()) {
        shareHouseByXcx(activity, houseDetail, houseType, platformType, featureId, isRecord)
      } else {
        // The last argument 0 is the platform value forwarded to ToShare.web. The moments flow
        // passes 1 instead.
        shareHouse(activity, houseDetail, houseType, platformType, featureId, isRecord, 0)
      }
    }

    /**
     * 分享到朋友圈
     */
    fun shareWeChatCircle(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int,
      isRecord: Boolean
    ) {
      TrackUtil.add(43)
      TrackManager.createEvent(43)
      val shareTextCopy = SharePrefManager.getSocialShareShareText()
      if (!TextUtils.isEmpty(shareTextCopy)) {
        // When there is share text, the share waits on this dialog callback: the boolean only
        // decides whether the text is copied, and the share runs either way. With no text the
        // share starts at once.
        ShareManager.isShowShareCopyDialog(activity) {
          if (it) {
            shareTextCopy.copy(activity)
          }
          shareHouse(
            activity, houseDetail, houseType, platformType, featureId, isRecord,
            1
          )
        }
      } else {
        shareHouse(activity, houseDetail, houseType, platformType, featureId, isRecord, 1)
      }
    }

    fun shareCopy(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int
    ) {
      ShareManager.getShareHouseUrl(activity, houseDetail, houseType, platformType, featureId) { url ->
        if (!TextUtils.isEmpty(url)) {
          url.copy(activity, "复制分享链接成功")
        }
      }
    }


    /**
     * 分享房源海报
     */
    fun shareHousePoster(
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
    ) {
      // Picks the deal key that matches the listing type. A null detail or deal gives null for the
      // deal key, and the poster screen still opens.
      val pkHouseDeal = when (houseType) {
        HouseType.Second -> houseDetail?.houseDeal?.pkHouseDealSecond
        HouseType.Rent -> houseDetail?.houseDeal?.pkHouseDealRent
        HouseType.New -> houseDetail?.houseDeal?.pkHouseDealNew
      }
      Launcher.enterHousePosterActivity(
        houseDetail?.house?.pkHouse,
        pkHouseDeal,
        Session.getPKUser(),
        houseType
      )
    }

    /**
     * 分享功能页菜单：生成海报
     */
    fun shareHousePosterMenu(houseType: Int, houseDetail: HouseDetailResponse?) {
      //生成海报
      val houseDb = HouseListEntity.from(houseDetail, houseType)
      // The preview screen takes a list, so the single listing is wrapped in one and opened at
      // index 0.
      val houses = ArrayList<HouseListEntity>()
      houses.add(houseDb)
      Launcher.enterHousePreviewActivity(houseType, 0, houses, false)
    }

    /**
     * 多图分享
     */
    fun shareMultiImage(houseDetail: HouseDetailResponse?, houseType: HouseType) {
      val pkHouseDeal = when (houseType) {
        HouseType.Second -> houseDetail?.houseDeal?.pkHouseDealSecond
        HouseType.Rent -> houseDetail?.houseDeal?.pkHouseDealRent
        HouseType.New -> houseDetail?.houseDeal?.pkHouseDealNew
      }
      Launcher.enterMultipleImageShareActivity(
        houseDetail?.house?.pkHouse,
        pkHouseDeal,
        Session.getPKUser(),
        houseType
      )
    }

    fun shareCopyHouse(activity: AppCompatActivity, basicInfoModel: HouseBasicInfoModel?) {
      // A null model shows nothing. The dialog copies whatever text the user confirms.
      if (basicInfoModel != null) CopyHouseDialogFragment.newInstance(basicInfoModel,
        object : CopyHouseDialogFragment.OnPositiveClickListener {
          override fun onPositiveClick(content: CharSequence) {
            content.toString().copy(activity, "复制成功")
          }
        }).show(activity.supportFragmentManager, "CopyHouseDialogFragment")
    }

    fun shareDouYin(houseDetail: HouseDetailResponse?, shareDouYinCallBack: (Boolean) -> Unit?) {
      TrackUtil.add(46)
      //无房源视频且无房源图片时，才能分享抖音
      val isNotHouseVideo = houseDetail?.relatedInfo?.houseVideoCount == 0
      val isNotHouseImg = houseDetail?.relatedInfo?.houseImageCount == 0
      TrackManager.createEvent(46)
      shareDouYinCallBack(isNotHouseVideo && isNotHouseImg)
    }


    /**
     * Adds the share record when asked, fetches the link, and sends a web card whose thumbnail is
     * the message image, or else a fallback.
     */
    private fun shareHouse(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int,
      isRecord: Boolean,
      platform: Int
    ) {
      if (isRecord) {
        ShareManager.addAgentShareRecord(4)
      }
      ShareManager.getShareHouseUrl(activity, houseDetail, houseType, platformType, featureId) { url ->
        if (!TextUtils.isEmpty(url)) {

          val ktShareMessage =
            KtShareMessage(houseDetail, houseType, platformType, url)
          // The thumbnail is typed Any because it may end up as an image URL, a drawable resource
          // id or a local file path.
          var imgUrl: Any? = ktShareMessage.imgUrl
          if (TextUtils.isEmpty(ktShareMessage.imgUrl)) {
            imgUrl = ktShareMessage.defaultImageResId
            // A stored default picture on disk takes priority over the bundled resource id, but
            // only if the file exists at share time.
            val loadUrlDefault = File(SharePrefManager.getDefalutPicPath)
            if (loadUrlDefault.exists()) {
              imgUrl = loadUrlDefault.absolutePath
            }
          }
          val shareEntity = ShareEntity(
            context = activity,
            target = ktShareMessage.url,
            thumb = imgUrl,
            title = ktShareMessage.title,
            description = ktShareMessage.messageBody
          )
          ToShare.web(platform, shareEntity)
        }
      }
    }

    private fun shareHouseByXcx(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int,
      isRecord: Boolean
    ) {
      if (houseDetail != null) {
        if (isRecord) {
          ShareManager.addAgentShareRecord(4)
        }

        // A missing house id is sent as an empty string and left to the mini-program parameter
        // request.
        val houseId = houseDetail.house?.pkHouse ?: ""
        ShareManager.getMiniProgramParam(activity, houseId, houseType.value, featureId) {
          // Stays null unless parameters arrive. Glide's into returns the target, so any non-null
          // parameters make it non-null and skip the fallback below.
          var simpleTarget: SimpleTarget<Bitmap>? = null
          if (it != null) {
            val miniProgram = WXMiniProgramObject()
            miniProgram.webpageUrl = "https://share.example/"
            miniProgram.miniprogramType =
              if (Constants.isTestEnv()) 2 else 0
            miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
            // The mini-program page receives the company id and share id from the parameter
            // response as query parameters.
            val path = "/pages/index/index?cpid=${it.companyId}&houseShareID=${it.shareId}"
            miniProgram.path = path
            // The message is built only for its title and body text. The link argument is empty
            // because the mini-program path replaces the web link.
            val ktShareMessage =
              KtShareMessage(houseDetail, houseType, 0, "")
            val shareMessage = WXMediaMessage(miniProgram)
            shareMessage.title = ktShareMessage.title
            shareMessage.description = ktShareMessage.messageBody
            // With no cover image, the no-photo picture from the logged-in user's stored settings
            // is used instead.
            val programImageUrl =
              if (TextUtils.isEmpty(houseDetail.house?.indexImagePath)) SharePrefManager.loginSp
                .getPKBean(Session.getPKUser()).wzInfo.settingNoPhotoPath else houseDetail.house?.indexImagePath
            val options =
              RequestOptions.noTransformation().placeholder(R.drawable.ic_house_default)
                .error(R.drawable.ic_house_default)
            // Loading is asynchronous. The card is sent from one of the two callbacks, and a
            // failed load falls back to the bundled default drawable, so a load error still sends
            // a card.
            simpleTarget = Glide.with(activity)
              .asBitmap()
              .load(AvatarUtils.fileUrl(null, programImageUrl, true))
              .apply(options)
              .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                  resource: Bitmap,
                  transition: Transition<in Bitmap>?
                ) {
                  sendXcx(activity, resource, shareMessage)
                }

                override fun onLoadFailed(drawable: Drawable?) {
                  val defaultBitmap =
                    BitmapFactory.decodeResource(activity.resources, R.drawable.ic_house_default)
                  sendXcx(activity, defaultBitmap, shareMessage)
                }
              })
          }
          // Passes isRecord as false, so a record already added above is not added a second time
          // by shareHouse.
          if (simpleTarget == null) {
            //失败后直接调起分享
            shareHouse(activity, houseDetail, houseType, platformType, featureId, false, 0)
          }
        }
      }
    }


    /**
     * Encodes the bitmap as JPEG for the card thumbnail, then sends the request directly through
     * the chat SDK as a chat-session share.
     */
    private fun sendXcx(activity: Activity, bitmap: Bitmap, shareMessage: WXMediaMessage) {
      val byteArrayOutputStream = ByteArrayOutputStream()
      var quality = 100
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
      var array: ByteArray? = byteArrayOutputStream.toByteArray()
      // Loops until the JPEG is under 128 * 1024 = 131072 bytes or quality reaches 0. Each pass re-encodes the original
      // bitmap 5 points lower, so a 300 KB image at quality 100 is retried at 95, 90 and so on.
      while ((array?.size ?: 0) >= 128 * 1024 && quality > 0) {
        // Without the reset, each new encoding would be appended after the previous bytes and the
        // size check would never drop.
        byteArrayOutputStream.reset()
        quality -= 5
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        array = byteArrayOutputStream.toByteArray()
      }
      shareMessage.thumbData = array
      val request = SendMessageToWX.Req()
      // The transaction string is built with the "miniProgram" tag by a fresh ToShare instance.
      val transaction = ToShare().buildTransaction("miniProgram")
      request.transaction = transaction
      request.message = shareMessage
      //小程序  分享给朋友WXSceneSession 。SendMessageToWX.Req.WXSceneTimeline 朋友圈   WXSceneFavorite 微信收藏
      request.scene = SendMessageToWX.Req.WXSceneSession
      val wxapi =
        WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, true)
      wxapi.sendReq(request)
    }


    /**
     * 分享到微信朋友弹出 系统分享
     */
    fun shareSystemTextToWX(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int
    ) {
      ShareManager.getShareHouseUrl(activity, houseDetail, houseType, platformType, featureId) { url ->
        if (!TextUtils.isEmpty(url)) {
          // getShareHouseText is a private member of the outer class, so the companion creates an
          // instance to call it. Only its text body is used.
          val ktShareMessage = ShareHouseTemplate().getShareHouseText(houseDetail, houseType, url)
          // Sets the chat app package and its share activity as the component, so the system share
          // is sent to that activity rather than to a chooser.
          ktShareMessage.setComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI"
          )
          ToShare.system(activity, ktShareMessage)
        }
      }
    }

    /**
     * 分享到微信朋友圈弹出 系统分享
     */
    fun shareSystemTextToWXCircle(
      activity: AppCompatActivity,
      houseDetail: HouseDetailResponse?,
      houseType: HouseType,
      platformType: Int,
      featureId: Int
    ) {
      ShareManager.getShareHouseUrl(activity, houseDetail, houseType, platformType, featureId) { url ->
        if (!TextUtils.isEmpty(url)) {
          val ktShareMessage = ShareHouseTemplate().getShareHouseText(houseDetail, houseType, url)
          // Only the message body and the cover image path are passed on. A null path leads to the
          // bundled default image in the overload below.
          val imgPath = houseDetail?.house?.indexImagePath

          shareSystemTextToWXCircle(activity, imgPath, ktShareMessage.messageBody)
        }
      }
    }

    /**
     * 分享到微信朋友圈弹出 系统分享
     */
    fun shareSystemTextToWXCircle(
      activity: Activity,
      imgPath: String?,
      description: String,
    ) {
      // Images are cached under the app's external files directory in share_images, which is
      // created on first use.
      val fileFold = File(activity.getExternalFilesDir(null), "share_images")
      if (!fileFold.exists()) {
        fileFold.mkdirs()
      }
      val path = AvatarUtils.fileUrl("", imgPath, false)
      var imgName = "shareWXCircleDefault.png"
      // The cache file takes the last path segment as its name: a path ending in "/img/123.jpg" is
      // stored as 123.jpg. An empty path uses the fixed default name.
      if (!TextUtils.isEmpty(path)) imgName = path.substring(path.lastIndexOf("/") + 1, path.length)

      val file = File(fileFold, imgName)
      // A cached file is shared at once, with no download or decode.
      if (file.exists()) {
        ToShare.systemToWXCircle(activity, file.absolutePath, description)
      } else {
        // Otherwise the bitmap comes from the bundled default drawable for an empty path, or is
        // fetched from the web, then saved to the cache file.
        Observable.just(path).map {
          val resource: Bitmap = if (TextUtils.isEmpty(it)) {
            BitmapFactory.decodeResource(activity.resources, R.drawable.ic_share_circle_default)
          } else {
            ImageUtil.webToBitmap(activity, it)
          }
          ImageUtil.saveBitmapToLocal(resource, file.absolutePath)
        }
          .compose(RxKtSchedulers.transform("shareSystemTextToWXCircle"))
          .doOnNext {
            ToShare.systemToWXCircle(activity, file.absolutePath, description)
          }
          .doOnError {
            it.printStackTrace()
          }.subscribe(RxKtSchedulers.observable)
      }

    }

  }

  /**
   * 构造分享房源文案
   */
  private fun getShareHouseText(
    housedetail: HouseDetailResponse?,
    houseType: HouseType,
    url: String?
  ): KtShareMessage {
    // Builds a multi-line text of sale or rent tag, community, layout, price, area, floor,
    // decoration and link. Each missing value falls back to an empty string or a fixed word.
    val house = housedetail?.house
    val houseDeal = housedetail?.houseDeal
    // The fallback floor word is used both when there is no house and when the formatter returns
    // null.
    val floorStr = house?.let {
      FormatUtils.formatFloorDescription(it.floor, house.floorTotal) ?: "低层"
    } ?: "低层"

    // The community name comes from the company's private community when that setting is on,
    // otherwise from the public community, and is empty if neither is set.
    var communityStr: String = if (Session.getEnabledPriCommunity()) {
      housedetail?.companyCommunity?.getName()
    } else {
      housedetail?.community?.community
    } ?: ""

    val sbHuXing = StringBuilder()
    // Only positive counts are written. For example, 3 rooms, 2 halls and 0 toilets give "3室2厅".
    house?.roomCount?.takeIf { it > 0 }?.let { sbHuXing.append(it).append("室") }
    house?.hallCount?.takeIf { it > 0 }?.let { sbHuXing.append(it).append("厅") }
    house?.toiletCount?.takeIf { it > 0 }?.let { sbHuXing.append(it).append("卫") }
    var strHuXin = sbHuXing.toString()

    val showRules = SharePrefManager.loginSp.getPKBean(Session.getPKUser()).wzInfo
    // The price may be an empty string when the account's display rule hides it, leaving the line
    // with only its label.
    var priceStr = buildPrice(houseType, houseDeal, showRules)
    var tagStr = "总价"
    if (houseType == HouseType.Rent) {
      tagStr = "租金"
    }
    // A null or non-positive area becomes the fixed "暂无" text.
    val areaTotal = house?.areaTotal?.takeIf { it > 0 }?.run { "$this" } ?: "暂无"
    val decorationType = HouseEntity.decorationType(house?.pkDecoration)

    var typeStr = "【出售】"
    if (houseType == HouseType.Rent) {
      typeStr = "【出租】"
    }
    val text =
      "$typeStr$communityStr$strHuXin\n$tagStr：$priceStr\n建筑面积：$areaTotal\n楼层：$floorStr\n装修程度：$decorationType\n房源详情：$url"
    // Swaps every square-metre symbol in the whole text, not just the area line, for its written
    // form.
    val replace = text.replace("㎡", "平方米")

    val shareMessage = KtShareMessage(2)
    shareMessage.messageBody = replace
    return shareMessage
  }


  /**
   * 构建分享 总价/租金
   */
  private fun buildPrice(
    houseType: HouseType,
    houseDeal: HouseDealModel?,
    houseShowRules: WeizhanInfo
  ): String {
    // Returns an empty string for a missing deal, for a display status other than 1, or for a
    // non-positive price.
    var priceStr = ""
    if (houseDeal == null) return priceStr

    when (houseType) {
      HouseType.Rent -> {
        if (houseShowRules.rentPriceStatus == 1) {
          // One decimal place followed by the deal's own unit: a rent of 3500 with unit "元/月"
          // gives "3500.0元/月".
          priceStr = if (houseDeal.rentPrice > 0) String.format(
            Locale.CHINA, "%.1f%s", houseDeal.rentPrice, houseDeal.rentPriceUnit
          ) else ""
        }

      }
      else -> {
        if (houseShowRules.totalPriceStatus == 1) {
          // The total is divided by 10000 and shown in 万 with one decimal place: 1250000 gives
          // "125.0万". Every non-rent type uses this branch.
          priceStr = if (houseDeal.priceTotal > 0) String.format(
            Locale.CHINA, "%.1f万", houseDeal.priceTotal / 10000
          ) else ""
        }
      }

    }
    return priceStr
  }

}
