package com.dalvedor.module.biz.message.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalvedor.module.sdk.setting.Session

/**
 * 按界面的生命周期开关聊天连接：有界面在前台且已登录时连接，全部界面退到后台时断开。
 * 实现 ChatObserver 的界面在创建到销毁之间接收消息。
 */
class ChatClientLifecycle private constructor(private val app: Application) : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    companion object {
        private var instance: ChatClientLifecycle? = null

        @JvmStatic
        fun init(app: Application): ChatClientLifecycle {
            return ChatClientLifecycle(app).also { instance = it }
        }

        @JvmStatic
        fun getInstance() = instance!!
    }

    /**
     * 已登录且有界面在前台时连接
     */
    fun checkStartService() {
        if (startedCount > 0 && Session.getIsLogin()) ChatClient.instance().start(app)
    }

    /**
     * 界面允许时断开（如聊天页打开相机时不断开）
     */
    fun checkStopService(activity: Activity?) {
        if (activity !is ChatObserver || activity.shouldStopChatServiceWhenOnStop()) stop()
    }

    fun stop() {
        ChatClient.instance().stop(app)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ChatObserver) ChatClient.instance().observable.addObserver(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        checkStartService()
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) checkStopService(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is ChatObserver) ChatClient.instance().observable.removeObserver(activity)
    }
}
