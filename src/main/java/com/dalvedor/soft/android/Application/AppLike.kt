/*
 * Sets up the whole process at launch. onCreate first fixes the module identity in Constants, then
 * init runs the SDK and service setup in order on the main thread. Slower setups run on two
 * background threads that nothing waits for. The companion object keeps process-wide state that
 * other code reads and writes. When memory runs short, the image cache is cleared at two moderate
 * trim levels.
 */
package com.dalvedor.soft.android.Application

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.bumptech.glide.Glide
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.dalvedor.base.app.PageIDUtil
import com.dalvedor.module.biz.message.chat.ChatClientLifecycle
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.ModuleConfig
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.domain.model.HouseIndexUserKeywordModel
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.utils.LogUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.utils.toast.ToastBean
import com.dalvedor.module_common.utils.toast.ToastUtils
import com.dalvedor.service.debugHandler.DebugExceptionHandler
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader
import com.dalvedor.soft.android.Utility.PageID
import com.dalvedor.soft.android.Utility.PushManager
import com.dalvedor.soft.android.login.lifecycle.ApplicationLifecycleListen
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.bralelor.camera.library.cameramanager.HZCameraEnv
import com.kwai.auth.KwaiAuthAPI
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import com.zyq.easypermission.EasyPermissionHelper
import java.util.ArrayList

class AppLike : BaseSdkApplication() {

    /**
     * Process-wide values. app is assigned in init, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var app: Application
        var loginTrack = false
        /**
         * Each lazy property makes one instance on first access. By default that access is
         * synchronized across threads.
         */
        val gson: Gson by lazy { Gson() }
        val jsonParser: JsonParser by lazy { JsonParser() }

        @JvmField
        var SNSUserMyself: SNSUsers? = null
        @JvmField
        var keyWords: ArrayList<HouseIndexUserKeywordModel> = ArrayList()
        var consultPhone = ""
        var isOpenWechatVideo = true
        var wechatVideoOpenId = ""
    }

    override fun onCreate() {
        super.onCreate()

        // This is assigned before init() so that every setup step below already sees the app's
        // identity.
        Constants.moduleConfig = object : ModuleConfig {
            override val appId = "5"

            override val appName = "手机示例"

            override val applicationId = "com.dalvedor.soft.android.Presentation"
        }

        init()
    }


    private fun initARouter() {
        ARouter.init(this)
    }


    private fun init() {
        app = this

        // Test builds turn off environment switching before Constants.initEnv() runs.
        if (Constants.isTestApk) {
            Constants.envSwitch = false
        }

        Constants.initEnv()

        // Debug mode follows the manifest's debuggable flag, not a build constant.
        Session.isDebug = isDebugVersion(this)

        SQLiteManager.init(this)

        TrackManager.initUploadLoop()

        PageIDUtil.initPageData(PageID.data)

        PushManager().startRegisterPush()

        // Defaults to false when the privacy key was never written.
        val isAgreePrivacy = SharedPrefUtils.getBoolean(this, "hasCheckedPrivacy", false)

        // The Baidu Map privacy flag must be set before SDKInitializer.initialize. It is agreed
        // when the build is not isDalvedor or the user has already accepted privacy.
        if (!Session.isDalvedor || isAgreePrivacy) {
            SDKInitializer.setAgreePrivacy(this, true)
        } else {
            SDKInitializer.setAgreePrivacy(this, false)
        }
        try {
            //在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
            SDKInitializer.initialize(this)
        } catch (e: BaiduMapSDKException) {
            // A Baidu Map initialization failure is only printed, and startup goes on.
            e.printStackTrace()
        }

        EasyPermissionHelper.getInstance().init(app)


        // The current time is passed as the start time of the launch.
        DebugExceptionHandler.init(app, Session.isDebug, System.currentTimeMillis())

        HZCameraEnv.setup(this)

        ToastUtils.init(
            app, ToastBean().apply {
                background = R.drawable.sp_toast
                textColor = Color.WHITE
            })

        // The network API setup, ZXing, Douyin, Kwai and Glide are set up on a background thread
        // so onCreate does not block. There is no ordering between this thread, the ARouter thread
        // and the rest of init.
        Thread({
            ApiManager.getInstance().getApiMenu(
                Session.SyncServer,
                LoginApi::class.java
            )

            ZXingLibrary.initDisplayOpinion(app)

            DouYinOpenApiFactory.init(DouYinOpenConfig(Constants.DOUYIN_CLIENT_KEY))

            KwaiAuthAPI.init(this)

            Glide.get(this)
        }, "启动线程 1").start()

        // ARouter is started on its own thread, and init does not wait for it to finish.
        Thread({
            initARouter()
        }, "启动线程 2").start()

        // This runs on the main thread right after both threads are started, while they may still
        // be working.
        registerActivityLifecycleCallbacks()
    }

    private fun isDebugVersion(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Nonzero only when the FLAG_DEBUGGABLE bit is set in the flags. Any exception counts
            // as a release build.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun registerActivityLifecycleCallbacks() {
        // The chat callbacks are registered first. Android calls activity lifecycle callbacks in
        // registration order, so for each activity event they run before the app lifecycle
        // listener.
        val chatLifecycleCallbacks = ChatClientLifecycle.init(app)
        app.registerActivityLifecycleCallbacks(chatLifecycleCallbacks)

        val appLifecycleCallbacks = ApplicationLifecycleListen.init(app)
        app.registerActivityLifecycleCallbacks(appLifecycleCallbacks)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.e(javaClass.simpleName, "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.e(javaClass.simpleName, "onLowMemory")
        // Only the running-moderate and moderate trim levels clear the image cache; other levels
        // are just logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Returns early if ImageLoader is not set up, so getInstance is never reached before
            // initialization.
            if (!ImageLoader.isInit()) {
                return
            }
            ImageLoader.getInstance().clearMemoryCache()
        }
    }
}
