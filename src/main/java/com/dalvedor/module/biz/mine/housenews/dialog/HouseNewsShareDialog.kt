/*
 * Builds a share dialog that shows a poster of a house article, with the user's name, phone,
 * company and a QR code. The user can send the poster as an image to two share targets or save it
 * to the gallery. On start, initData picks how the QR code is produced: marketing VIP users get a
 * locally encoded short link, and everyone else gets a code type chosen from account settings,
 * which may need a server request. The isCreate flag is set once a code is in place and gates all
 * three buttons. Sharing first records a share event on the server, then renders the poster view
 * to a PNG file and hands it to the share helper.
 */
package com.dalvedor.module.biz.mine.housenews.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.DialogHouseNewsShareBinding
import com.dalvedor.module.biz.mine.housenews.api.HouseNewsApi
import com.dalvedor.module.biz.mine.housenews.model.req.PosterMiniprogramPathReq
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.HtmlUtils
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.ImgDefaultDrawableUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.uuzuche.lib_zxing.activity.CodeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * houseArticleID goes into the short link URL, and pkHouseArticle goes into the poster request and
 * the share event. title and content fill the poster text.
 */
class HouseNewsShareDialog(
    activity: ComponentActivity,
    private val houseArticleID: Int,
    private val pkHouseArticle: String,
    private val title: String,
    private val content: String,
) : BaseViewBindingDialog<DialogHouseNewsShareBinding>(activity) {

    /**
     * Stays false until a QR code has been set. While it is false, every button only shows a toast
     * and returns.
     */
    private var isCreate = false

    companion object {

        /**
         * The values 0 and 1 are also sent to the server as shareLinkType. The value -1 is never
         * sent, because that case is handled locally.
         */
        private const val QRCodeType_WZ = 0
        private const val QRCodeType_MP = 1
        private const val QRCodeType_PR = -1

        fun create(
            activity: ComponentActivity,
            houseArticleID: Int,
            pkHouseArticle: String,
            title: String,
            content: String,
        )
                : HouseNewsShareDialog {
            return HouseNewsShareDialog(
                activity = activity, houseArticleID = houseArticleID, pkHouseArticle = pkHouseArticle,
                title = title, content = content
            )
        }
    }

    /**
     * Only one QR source runs per dialog. The VIP check is read once, when the dialog's data is
     * initialised.
     */
    override fun initData() {
        if (SharePrefManager.getMarketingVip()) {
            getShortLink()
        } else {
            getPosterMiniprogramPath()
        }
    }

    /**
     * A default poster image is set first. The name, phone, company and avatar all come from the
     * current Session, so the rendered poster carries the logged-in user's details.
     */
    override fun convertView(binding: DialogHouseNewsShareBinding) {
        binding.ivPoster.setImageResource(ImgDefaultDrawableUtils.getHouseNewsDefault())
        binding.tvTitle.text = title
        binding.tvContent.text = HtmlUtils.delHtmlTag(content)
        ImageUtil.loadHeadImageWithPkUser(binding.ivHead, Session.getPKUser())
        binding.tvUserName.text = "${Session.getUserName()} ${Session.getCellphone()}"
        binding.tvCompany.text = Session.getCompanyName()

        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }
        // Runs the share event first, then renders the poster. With the shared setting on, the
        // library helper gets index 0. Otherwise the system share is aimed at an explicit
        // component.
        binding.llWechat.setOnShakeLessClickListener {
            if (!isCreate) {
                ToastUtils.showShortMsg(activity, "二维码生成中")
                return@setOnShakeLessClickListener
            }
            addHouseArticleShareEvent {
                shareBitmap {
                    val shareEntity = ShareEntity(activity as Activity, it.absolutePath)
                    if (Constants.isShareSameWithDalvedor()) {
                        ToShare.image(0, shareEntity)
                    } else {
                        val shareMessage = KtShareMessage(1)
                        shareMessage.imgUrl = it.absolutePath
                        shareMessage.setComponentName(
                            "com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI"
                        )
                        ToShare.system(activity, shareMessage)
                    }
                }
            }
        }
        // Same flow as the button above, but the helper gets index 1, and the fallback calls
        // systemToWXCircle with empty text.
        binding.llWechatFriend.setOnShakeLessClickListener {
            if (!isCreate) {
                ToastUtils.showShortMsg(activity, "二维码生成中")
                return@setOnShakeLessClickListener
            }
            addHouseArticleShareEvent {
                shareBitmap {
                    val shareEntity = ShareEntity(activity as Activity, it.absolutePath)
                    if (Constants.isShareSameWithDalvedor()) {
                        ToShare.image(1, shareEntity)
                    } else {
                        ToShare.systemToWXCircle(activity, it.absolutePath, "")
                    }
                }
            }
        }
        // Saving renders the poster without recording a share event.
        binding.llSave.setOnShakeLessClickListener {
            if (!isCreate) {
                ToastUtils.showShortMsg(activity, "二维码生成中")
                return@setOnShakeLessClickListener
            }
            shareBitmap {
                FileUtils.saveImageOrVideoToGallery(activity, it.absolutePath, true)
            }
        }
    }

    /**
     * For article 42, the encoded URL ends in "marketingUser/#/infoDetail?articleID=42&pkUser="
     * followed by the user key, after the VSHOW_SERVER prefix.
     */
    private fun getShortLink() {
        val url =
            Constants.VSHOW_SERVER + "marketingUser/#/infoDetail?articleID=" + houseArticleID + "&pkUser=" + Session.getPKUser()
        // The request runs on the io scheduler, and results are observed on the main thread so
        // doOnNext can touch the views.
        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                HouseNewsApi::class.java
            )
            .getShortUrl(url)
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { t ->
                if (!t.isOk) return@doOnNext
                // A failed or empty response leaves isCreate false, so the buttons keep showing
                // the toast.
                t.data?.let {
                    val bitmap: Bitmap = CodeUtils.createImage(
                        it,
                        120,
                        120,
                        null
                    )
                    binding.ivQRCode.setImageBitmap(bitmap)
                    isCreate = true
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @SuppressLint("CheckResult")
    private fun getPosterMiniprogramPath() {
        // The first match wins. An isXcxOpen() value of 2 picks the mini program type even when
        // the Weizhan site is also open. The site type needs the site to be open and common mode
        // to be off. Every other case falls back to -1.
        val qrCodeType = when {
            VipAccountHelper.isXcxOpen() == 2 -> {
                QRCodeType_MP
            }
            VipAccountHelper.isWzOpen() && !VipAccountHelper.isWzXcxCommonMode() -> {
                QRCodeType_WZ
            }
            else -> {
                QRCodeType_PR
            }

        }
        // Mini program codes sit in a round frame, all others in a rectangle
        binding.llQRCode
            .buildShape()
            .setShapeType(if (qrCodeType == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE)
        // A second shape builder call gives the frame a white fill.
        binding.llQRCode
            .buildShape()
            .setSolidColorRes(R.color.white)

        when (qrCodeType) {
            QRCodeType_WZ, QRCodeType_MP -> {
                // A checked icon for the chosen type is shown while the request is pending.
                binding.ivQRCode.setImageResource(
                    if (qrCodeType == QRCodeType_MP) R.drawable.module_house_ic_edit_xc_checked else R.drawable.module_house_ic_edit_wz_checked
                )
                // The site key is read from the stored login bean of the current user.
                val weizhanInfo = SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo
                ApiManager.getInstance()
                    .getApiMenu(
                        Constants.WEB_API_SERVER,
                        HouseNewsApi::class.java
                    )
                    .getPosterMiniprogramPath(
                        PosterMiniprogramPathReq(
                            pkUser = Session.getPKUser(),
                            pkHouseArticle = pkHouseArticle,
                            appID = 5,
                            pkWeizhan = weizhanInfo.pkWeizhan,
                            shareLinkType = qrCodeType
                        )
                    )
                    .subscribeOn(RxKtSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { t ->
                        if (!t.isOk) return@doOnNext
                        // The flag is set on any ok response, before the data is checked.
                        isCreate = true
                        t.data?.let {
                            when (qrCodeType) {
                                QRCodeType_WZ -> {
                                    // For the site type, qrPath is text that is encoded here into
                                    // a 120 by 120 code with no logo.
                                    val bitmap: Bitmap = CodeUtils.createImage(
                                        it.qrPath,
                                        120,
                                        120,
                                        null
                                    )
                                    binding.ivQRCode.setImageBitmap(bitmap)
                                }
                                QRCodeType_MP -> {
                                    // For the mini program type, qrPath is loaded as an image URL,
                                    // with the mini program icon passed along.
                                    binding.ivQRCode.loadUrl(
                                        it.qrPath,
                                        R.drawable.module_house_ic_edit_xc_checked
                                    )
                                }
                            }
                        }
                    }
                    .subscribe(RxKtSchedulers.getObservable())

            }
            QRCodeType_PR -> {
                // No request is made here. The agent card URL is encoded at once, so the buttons
                // unlock synchronously.
                val bitmap: Bitmap = CodeUtils.createImage(
                    WeizhanInfo.agentCardUrl(),
                    120,
                    120,
                    null
                )
                binding.ivQRCode.setImageBitmap(bitmap)
                isCreate = true

            }
            else -> {}
        }
    }

    /**
     * next runs in doOnComplete, so it runs after the response whether or not isOk holds. It does
     * not run if the request errors, because an Observable that signals an error does not
     * complete.
     */
    private fun addHouseArticleShareEvent(next: () -> Unit) {

        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                HouseNewsApi::class.java
            )
            .addHouseArticleShareEvent(
                pkHouseArticle
            )
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { t ->
                if (!t.isOk) {
                }

            }
            .doOnComplete {
                next()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onShow() {

    }

    override fun onDestroyDialog() {

    }

    override fun onDismiss() {

    }

    /**
     * Renders the whole poster layout, not just the QR code, to a bitmap.
     */
    fun shareBitmap(next: (File) -> Unit) {
        val bitmap = ImageUtil.viewToBitmap(binding.clPoster)
        // The current time in milliseconds gives each PNG a new name, so repeated shares do not
        // reuse a file.
        val format = String.format("%s.png", System.currentTimeMillis())
        // next is only called when the save returns a file, so a failed save ends the action
        // silently.
        ImageUtil.saveImageToGallery(activity, bitmap, Environment.DIRECTORY_PICTURES, format)
            ?.let { file ->
                next(
                    file
                )
            }
    }
}
