/*
 * Turns the activity to follow the phone's physical rotation while the helper is unlocked. The
 * activity is held through a weak reference, so the helper does not keep it alive. Rotation events
 * arrive only between enable and disable. setLandScape and setPortrait set an orientation
 * directly, and the lock does not block them.
 */
package com.dalvedor.module.sdk.ui.exoplayer.simple

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import java.lang.ref.WeakReference

/**
 * 播放器随手机转动切换横竖屏；锁定时不跟随，setLandScape/setPortrait 直接指定方向
 */
class SensorUtil(activity: Activity) {

    private val activityRef = WeakReference(activity)
    private var isLock = false

    private val listener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(rotation: Int) {
            // The lock only stops changes driven by the sensor. Angles outside the three ranges
            // (such as 50, exactly 0, or the unknown value reported when the phone lies flat) keep
            // the current orientation.
            if (isLock) return
            // 只在明确的角度区间内切换，避免斜放时来回翻转
            when (rotation) {
                in 61..109 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                in 251..299 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                in 316..359, in 1..44 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
    }

    private fun setOrientation(orientation: Int) {
        val activity = activityRef.get() ?: return
        // Skipping an unchanged value avoids asking for the same orientation again on every sensor
        // event.
        if (activity.requestedOrientation != orientation) activity.requestedOrientation = orientation
    }

    fun setLock(lock: Boolean) {
        isLock = lock
    }

    fun setLandScape() = setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

    fun setPortrait() = setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    fun enable() = listener.enable()

    fun disable() = listener.disable()
}
