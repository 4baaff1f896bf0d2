package com.dalvedor.module_common.utils.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 前后台状态监听：没有处于 started 状态的 activity 时为后台
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    /**
     * Starts as background until the first activity reaches onStart.
     */
    val isBackground: Boolean
        get() = startedCount <= 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        fun register(application: Application): AppManager =
            AppManager().also { application.registerActivityLifecycleCallbacks(it) }
    }
}
