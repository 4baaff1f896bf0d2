/*
 * Asks HMS for a push token on a new background thread, so the calling thread is never blocked by
 * getToken. A non-empty result is stored as the push client ID with the same "HUAWEI-" prefix the
 * message service uses. Each call to init starts another thread and another request.
 */
package com.dalvedor.soft.android.Application

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

object HwPush {
    private const val TAG = "PushManager"

    @JvmStatic
    fun init(context: Context) {
        Thread {
            try {
                val appId = "YOUR_HMS_APP_ID"
                val token =
                    HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                Log.i(TAG, "get token success")
                if (!TextUtils.isEmpty(token)) {
                    SharePrefManager.setPushClientID("HUAWEI-$token")
                }

            } catch (e: ApiException) {
                // Only ApiException is caught. On failure the error is logged and no client ID is
                // stored.
                Log.e(TAG, "get token failed, $e")
            }
        }.start()
    }

}
