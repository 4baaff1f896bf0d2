/*
 * Starts Douyin login and video sharing and receives the SDK's answer for both. The companion's
 * auth and share build a request that names this activity as callerLocalEntry, so the SDK hands
 * the result back here; onCreate passes the launching intent to handleIntent, which calls back
 * into onResp or onErrorIntent. The auth type given to auth waits in a companion field until
 * onResp posts it on the EventBus with the auth code. Every handled response, and any bad intent,
 * ends by finishing the activity.
 */
package com.dalvedor.module.sdk.oauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import org.greenrobot.eventbus.EventBus

public class DouYinEntryActivity : Activity(), IApiEventHandler {

    private lateinit var api: DouYinOpenApi

    companion object {
        /**
         * Shared by auth and the later onResp, this holds the most recent auth type and starts at
         * 0.
         */
        private var douYinAuthType = 0
        lateinit var scope: String
        /**
         * Builds an authorization request with the chosen scope list and sends it; the result
         * arrives later in onResp, not as a return value here.
         */
        fun auth(activity: Activity, authType: Int) {
            // Dalvedor sessions ask for the wide scope list; all others ask only for profile, sharing
            // and video upload.
            scope = if (Session.isDalvedor)
                "user_info,aweme.share,video.create,video.delete,aweme.capture,following.list,fans.list,fans.check,renew_refresh_token,data.external.user,data.external.item,poi.search,micapp.is_legal"
            else
                "user_info,aweme.share,video.create"
            // Saved now because the answer is read in onResp, which takes the type back from this
            // companion field.
            douYinAuthType = authType
            val api = DouYinOpenApiFactory.create(activity)
            val req = Authorization.Request()
            req.clientKey = Constants.DOUYIN_CLIENT_KEY
            req.scope = scope
            req.state = "whatever"
            // Tells the SDK to deliver the result to this activity.
            req.callerLocalEntry = DouYinEntryActivity::class.java.canonicalName
            api.authorize(req)

        }


        /**
         * Shares one local video file; the outcome comes back through onResp with response type 4.
         */
        fun share(activity: Activity, localVideoPath: String) {
            val api = DouYinOpenApiFactory.create(activity)

            val req = Share.Request()

            val shareVideoList = ArrayList<String>()
            shareVideoList.add(localVideoPath)

            val mediaContent = MediaContent()
            val video = VideoObject()
            video.mVideoPaths = shareVideoList
            mediaContent.mMediaObject = video
            req.mMediaContent = mediaContent
            req.callerLocalEntry = DouYinEntryActivity::class.java.canonicalName
            // Publish mode is requested only when the installed app reports support for it;
            // otherwise the request goes out without that flag.
            if (api.isAppSupportShareToPublish()) {
                req.shareToPublish = true;
            }
            api.share(req)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建 DouYinOpenApi 实例
        val tmpApi = DouYinOpenApiFactory.create(this)
        // Without an API instance the intent cannot be read, so the activity shows a toast and
        // closes at once.
        if (tmpApi == null) {
            ToastUtils.showShort("创建 TTOpenApi失败")
            finish()
            return
        }
        api = tmpApi
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    /**
     * Response types other than 2 and 4 match no branch and leave the activity open.
     */
    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // 授权回调
            2 -> {
                val response = resp as Authorization.Response
                // This first pass only records a tracking count for each outcome; the second when
                // below does the user-facing work for the same codes.
                when (response.errorCode) {
                    0 -> {
                        TrackUtil.add(24)
                    }
                    -2 -> {
                        ToastUtils.showShort("取消绑定")
                    }
                    else -> {
                        TrackUtil.add(25)
                    }
                }

                when (response.errorCode) {
                    0 -> {
                        TrackManager.createEvent(24)
                        // Carries the auth code and the type saved by auth to subscribers; for
                        // example auth(activity, 3) followed by success posts AuthEvent(code, 3).
                        EventBus.getDefault().post(AuthEvent(response.authCode, douYinAuthType))
                    }
                    -2 -> {
                    }
                    else -> {
                        TrackManager.createEvent(25)
                        ToastUtils.showShort("绑定失败,errorCode:${response.errorCode},errorMsg:${response.errorMsg}")
                    }
                }
                // Runs for every error code, including the cancel code -2.
                finish()
            }
            // 分享回调
            4 -> {
                val tmpResp = resp as Share.Response
                val result = when (tmpResp.errorCode) {
                    -2 -> "取消分享"
                    0 -> {
                        // On success an AuthEvent with an empty code and type 1 is posted before
                        // the toast text is chosen.
                        EventBus.getDefault().post(AuthEvent("", 1))
                        "分享成功"
                    }
                    else -> "分享失败,errorCode:${tmpResp.errorCode},subErrorCode:${tmpResp.subErrorCode},errorMsg:${tmpResp.errorMsg}"
                }
                ToastUtils.showShort(result)
                finish()
            }
        }
    }

    /**
     * Called by the SDK when the returned intent can't be handled; shows a toast and closes.
     */
    override fun onErrorIntent(intent: Intent) {
        ToastUtils.showShort("intent出错啦")
        finish()
    }
}
