/*
 * Sends content to WeChat through its open SDK (text, image, video, webpage) and launches Android
 * intents for the system share sheet, SMS and WeChat screens. Image-based shares first go through
 * formatBitmap. It loads a Bitmap on an IO thread, compresses it and returns it on the main
 * thread. The companion methods then build a 150-px thumbnail, recycle the source and send a
 * SendMessageToWX.Req. Each request gets a transaction tag from buildTransaction, a scene taken
 * straight from the platform argument, and a new IWXAPI from getWXApi.
 */
package com.dalvedor.module.sdk.utils.shareUtil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.core.content.FileProvider

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ToShare {
    /**
     * Appends the current epoch milliseconds to the type tag, so "img" at 1234 ms gives "img1234";
     * a null type gives only the milliseconds.
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun getThumbBitmap(bmp: Bitmap): Bitmap {
        // The longer side is scaled to 150 px and the aspect ratio is kept, so 600x300 becomes
        // 150x75. Images smaller than 150 px are scaled up. The source bitmap is left for the
        // caller to recycle.
        val matrix = Matrix()
        //按比例缩放
        val scale = 150f / bmp.width.coerceAtLeast(bmp.height)
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
    }


    /**
     * 图片格式化
     */
    @SuppressLint("CheckResult")
    private fun formatBitmap(context: Context, imagePath: Any?, callback: (Bitmap?) -> Unit) {
        println("===imagePath=== $imagePath")
        // A null or empty-string path skips loading and calls back with null at once, on the
        // caller's thread.
        if (imagePath != null && imagePath != "") {
            // A Bitmap passes through. An http/https string is downloaded and any other string is
            // decoded as a file path. An Int is a drawable resource id. Any other type throws and
            // reaches doOnError. In RxJava 2 a null result from map also becomes an error, so a
            // failed decode ends up calling back with null.
            Observable.just(imagePath)
                .map { obj: Any ->

                    when (obj) {
                        is Bitmap -> {
                            return@map obj
                        }

                        is String -> {
                            return@map if (obj.startsWith("http://") || obj.startsWith("https://")) {
                                ImageUtil.webToBitmap(context, obj)
                            } else {
                                BitmapFactory.decodeFile(obj)
                            }
                        }

                        is Int -> {
                            return@map BitmapFactory.decodeResource(context.resources, obj)
                        }

                        else -> throw Exception("图片格式错误")
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The callback receives the compressed bitmap, not the decoded one; 10 * 1024L
                    // is 10240.
                    callback(ImageUtil.compressBitmap(it, 10 * 1024L)) //回调
                }.doOnError {
                    it.printStackTrace()
                    ToastUtils.showShortMsg(context, it.message)
                    callback(null) //发生错误，不分享了
                }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            callback(null)// 图片为空，不分享了
        }
    }

    companion object {

        var onShareCallBack: OnShareListener? = null

        /**
         * These values are copied unchanged into SendMessageToWX.Req.scene by text, image, video
         * and web.
         */
        const val WX = 0      //微信好友
        const val WX_CIRCLE = 1 //朋友圈

        /**
         * Used with the timeline activity name below to address WeChat's activity directly in
         * systemToWXCircle.
         */
        const val SYSTEM_WX_PACKAGE_NAME = "com.tencent.mm"
        const val SYSTEM_WX_FRIEND_CIRCLE_PATH = "com.tencent.mm.ui.tools.ShareScreenToTimeLineUI" //微信朋友圈类名
        const val SYSTEM_WX_FRIEND_PATH = "com.tencent.mm.ui.tools.ShareImgUI" //微信好友类名

        /**
         * 文本
         */
        fun text(platform: Int, s: ShareEntity) {
            val textObj = WXTextObject()
            // The target must be a String or null; any other type throws ClassCastException. The
            // same text is also used as the message description.
            textObj.text = s.target as String?
            val msg = WXMediaMessage()
            msg.mediaObject = textObj
            msg.description = s.target as String?
            val req = SendMessageToWX.Req()
            req.transaction = ToShare().buildTransaction("text")
            req.message = msg
            req.scene = platform
            getWXApi(s.context).sendReq(req)
        }

        /**
         * 微信图片
         */
        fun image(platform: Int, s: ShareEntity) {
            ToShare().formatBitmap(s.context, s.target) {
                // Nothing is sent when no bitmap could be loaded.
                if (it != null) {
                    val imgObj = WXImageObject(it)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    // The thumbnail must be made before recycle(), because a recycled bitmap can
                    // no longer be read.
                    val thumbBmp = ToShare().getThumbBitmap(it)
                    msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
                    it.recycle()
                    //构造一个Req
                    val req = SendMessageToWX.Req()
                    req.transaction = ToShare().buildTransaction("img")
                    req.message = msg
                    req.scene = platform
                    getWXApi(s.context).sendReq(req)
                }
            }
        }

        /**
         * 微信视频
         */
        fun video(platform: Int, s: ShareEntity) {
            //初始化一个WXVideoObject，填写视频路径
            val video = WXVideoObject()
            video.videoUrl = s.target as String?
            //用 WXVideoObject 的 videoUrl 初始化一个WXMediaMessage 对象
            val msg = WXMediaMessage(video)
            msg.title = s.title
            msg.description = s.description

            //设置缩略图
            ToShare().formatBitmap(s.context, s.thumb) {
                // Unlike image, the video request is still sent when the thumbnail fails; it just
                // has no thumbData.
                if (it != null) {
                    val thumbBmp = ToShare().getThumbBitmap(it)
                    msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
                    it.recycle()
                }
                //构造一个Req
                val req = SendMessageToWX.Req()
                req.transaction = ToShare().buildTransaction("video")
                req.message = msg
                req.scene = platform
                getWXApi(s.context).sendReq(req)
            }
        }

        /**
         * 微信网页
         */
        fun web(platform: Int, s: ShareEntity) {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = s.target as String?
            val msg = WXMediaMessage(webpage)
            msg.title = s.title
            msg.description = s.description
            //设置缩略图
            ToShare().formatBitmap(s.context, s.thumb) {
                if (it != null) {
                    val thumbBmp = ToShare().getThumbBitmap(it)
                    msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true)
                    it.recycle()
                }
                //构造一个Req
                val req = SendMessageToWX.Req()
                req.transaction = ToShare().buildTransaction("web")
                req.message = msg
                req.scene = platform
                getWXApi(s.context).sendReq(req)
            }
        }

        fun shortMessage(activity: Activity, content: String) {
            // Opens the messaging app with the body prefilled, using the legacy MMS/SMS MIME type
            // and the "sms_body" extra.
            val shortMsg = Intent(Intent.ACTION_VIEW) //直接启动短信
            shortMsg.putExtra("sms_body", content)
            shortMsg.type = "vnd.android-dir/mms-sms"
            activity.startActivity(shortMsg)
        }

        //调用系统进行分享
        fun system(context: Context, message: KtShareMessage) {
            val intent = Intent(Intent.ACTION_SEND)
            // Type 1 shares an image file, 2 plain text, 3 a video file, and 4 any file whose path
            // is carried in messageBody. Any other value sends ACTION_SEND with no extra and no
            // type.
            when (message.messageType) {
                1 -> {
                    val imageUri: Uri =
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileProvider",
                            File(message.imgUrl)
                        )
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    intent.type = "image/jpeg"
                }

                2 -> {
                    intent.putExtra(Intent.EXTRA_TEXT, message.messageBody)
                    intent.type = "text/plain"
                }

                3 -> {
                    val videoUri: Uri =
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileProvider",
                            File(message.videoUrl)
                        )
                    intent.putExtra(Intent.EXTRA_STREAM, videoUri)
                    intent.type = "video/*"
                }

                4 -> {
                    val uriForFile: Uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        File(message.messageBody)
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                    intent.type = "*/*"
                }
            }
            // With a component set, the intent goes straight to that activity. Otherwise the
            // system chooser opens with an empty title.
            if (!message.isComponentEmpty) {
                intent.component = ComponentName(
                    message.componentPackageName, message.componentActivityName
                )
                context.startActivity(intent)
            } else {
                context.startActivity(Intent.createChooser(intent, ""))
            }
        }

        /**
         * Uri方式分享至微信朋友圈
         * @param context            上下文
         * @param localImagePath       需要分享的图片,本地路径
         * @param description 对分享的描述文字
         */
        fun systemToWXCircle(
            context: Context,
            localImagePath: String, description: String
        ) {
            // The file must be under the same ".fileProvider" paths as in system, or getUriForFile
            // throws.
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".fileProvider",
                File(localImagePath)
            )

            val shareIntent = Intent()
            val comp = ComponentName(
                SYSTEM_WX_PACKAGE_NAME,
                SYSTEM_WX_FRIEND_CIRCLE_PATH
            )
            shareIntent.component = comp
            shareIntent.setDataAndType(uri, "image/*")
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
            shareIntent.action = Intent.ACTION_VIEW
            // NEW_TASK lets a non-Activity context start the activity. The read grant lets WeChat
            // open the content URI.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra("Kdescription", description)//分享描述
            context.startActivity(shareIntent)
        }

        /**
         * 跳转微信
         */
        fun systemIntoWX(context: Context) {
            val shareIntent = Intent()
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
            shareIntent.action = Intent.ACTION_MAIN
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // getLaunchIntentForPackage returns null when WeChat is not installed, and in that
            // case the method returns without starting anything.
            shareIntent.component =
                context.packageManager.getLaunchIntentForPackage(SYSTEM_WX_PACKAGE_NAME)?.component ?: return
            context.startActivity(shareIntent)
        }

        /**
         * A new API instance is created on every call, using Constants.WX_APP_ID with signature
         * checking turned on.
         */
        fun getWXApi(context: Context): IWXAPI = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, true)
    }


    interface OnShareListener {
        fun onSuccess()
        fun onError()
        fun onCancel()
    }
}
