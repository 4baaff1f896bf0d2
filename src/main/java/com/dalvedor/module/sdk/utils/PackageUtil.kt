package com.dalvedor.module.sdk.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * 进程与界面状态
 */
object PackageUtil {

    // 界面还在，没有结束或销毁
    @JvmStatic
    fun isActive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    // 当前是否是主进程，推送等只在主进程初始化
    @JvmStatic
    fun shouldInit(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        return am.runningAppProcesses?.any { it.pid == myPid && it.processName == context.packageName } ?: false
    }
}
