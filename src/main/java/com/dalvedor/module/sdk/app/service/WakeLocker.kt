/*
 * Holds a partial wake lock, which keeps the CPU running while the screen may turn off. Its tag is
 * the class name of the owning context. requireLock acquires the lock with a one-hour timeout
 * unless it is already held, and releaseLock frees it.
 */
package com.dalvedor.module.sdk.app.service

import android.content.Context
import android.content.ContextWrapper
import android.os.PowerManager

/**
 * 保持CPU唤醒
 */
class WakeLocker(contextWrapper: ContextWrapper) {
    private var tag=""
    /**
     * 1000 × 60 × 60 = 3,600,000 ms, one hour, after which the system releases the lock by itself.
     */
    private val wakeLockTimeOut = 1000 * 60 * 60L
    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        tag = contextWrapper.javaClass.name
        powerManager =
            contextWrapper.getSystemService(Context.POWER_SERVICE) as? PowerManager
        powerManager?.let {
            wakeLock = it.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        }
    }

    /***
     * Key points 保持唤醒
     */
    fun requireLock() {
        if (null != wakeLock) {
            // Without reference counting, one release frees the lock however many acquires came
            // before it.
            wakeLock?.setReferenceCounted(false)
            //检查是否已持有锁
            if (!wakeLock!!.isHeld) {
                //获取锁
                wakeLock!!.acquire(wakeLockTimeOut)
            }
        }
    }

    /***
     * Key points 释放锁唤醒
     */
    fun releaseLock() {
        // Releases only a held lock, so repeated calls do nothing.
        if (null != wakeLock && wakeLock!!.isHeld) wakeLock!!.release()
    }

}
