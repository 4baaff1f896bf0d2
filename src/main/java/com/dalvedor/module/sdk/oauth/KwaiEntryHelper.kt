/*
 * Starts Kwai login and reports how it ended. auth stores the auth type, picks a login type from
 * whether either listed app is installed, and sends a code-mode request with the shared
 * loginListener. That listener reads kwaiAuthType when the callback fires, posts it with the
 * returned code on the EventBus on success, and shows a toast on failure or cancel.
 */
package com.dalvedor.module.sdk.oauth

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.common.InternalResponse
import com.kwai.auth.login.kwailogin.KwaiAuthRequest
import com.kwai.opensdk.sdk.utils.KwaiPlatformUtil
import org.greenrobot.eventbus.EventBus

public class KwaiEntryHelper {
    companion object {
        /**
         * One listener serves every request, so it reports whatever auth type the latest auth call
         * saved.
         */
        private val loginListener = object : ILoginListener {
            override fun onSuccess(response: InternalResponse) {
                TrackUtil.add(195)
                TrackManager.createEvent(27)
                EventBus.getDefault().post(AuthEvent(response.code, kwaiAuthType))

            }

            override fun onFailed(state: String, errCode: Int, errMsg: String) {
                TrackUtil.add(196)
                TrackManager.createEvent(28)
                ToastUtils.showShort("绑定失败,errCode:${errCode},errMsg:${errMsg}")
            }

            override fun onCancel() {
               ToastUtils.showShort("取消绑定")
            }
        }
        /**
         * Stays 2 until the first auth call overwrites it.
         */
        private var kwaiAuthType = 2
        fun auth(activity: Activity, authType: Int) {
            kwaiAuthType = authType
            val platformArray = arrayOf("kwai_app", "nebula_app")
            val appInstallLength: Int = KwaiPlatformUtil.validateAppInstalled(activity, platformArray).size
            // Any installed app from the list gives 1; an empty result, such as when neither app
            // is present, gives 2.
            val loginType: Int = if (appInstallLength > 0) {
                1
            } else {
                2
            }
            val request = KwaiAuthRequest.Builder()
                .setState("com.dalvedor.soft.android.Presentation")
                .setAuthMode("code")
                .setLoginType(loginType)
                .setPlatformArray(platformArray)
                .build()
            KwaiAuthAPI.getInstance().sendRequest(activity, request, loginListener)
        }
    }
}
