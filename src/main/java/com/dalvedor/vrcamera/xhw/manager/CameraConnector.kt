/*
 * Wraps the shared HZCameraConnector in a process-wide object that installs itself as the
 * connector's callback and forwards every connect, connect-failure and disconnect event to each
 * registered listener. Listeners live in a copy-on-write list, so each dispatch loop walks a
 * snapshot and a listener may register or unregister from inside a callback without disturbing it.
 */
package com.dalvedor.vrcamera.xhw.manager

import com.bralelor.camera.library.cameramanager.HZCameraConnector
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 先用单例模式
 */
object CameraConnector : HZCameraConnector.ICallback {
    private val mConnector: HZCameraConnector = HZCameraConnector.sharedConnector()
    private val mCallbacks = CopyOnWriteArrayList<HZCameraConnector.ICallback>()

    init {
        // Runs on first access to the object, so events are routed here before any connect request
        // is made.
        mConnector.setCallback(this)
    }

    fun connectCamera(cameraId: String) {
        mConnector.connectCamera(cameraId)
    }

    fun isConnected(): Boolean {
        return mConnector.isConnected
    }

    @Synchronized
    fun registerCallback(callback: HZCameraConnector.ICallback) {
        // Duplicates are ignored, so one listener receives each event once.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback)
        }
    }

    @Synchronized
    fun unregisterCallback(callback: HZCameraConnector.ICallback) {
        if (mCallbacks.contains(callback)) {
            mCallbacks.remove(callback)
        }
    }

    /**
     * A null error type is passed on unchanged.
     */
    override fun onCameraConnectFailed(errorType: HZCameraConnector.ErrorType?) {
        for (callback in mCallbacks) {
            callback.onCameraConnectFailed(errorType)
        }
    }

    override fun onCameraConnected() {
        for (callback in mCallbacks) {
            callback.onCameraConnected()
        }
    }

    override fun onCameraDisconnected(errorType: HZCameraConnector.ErrorType?) {
        for (callback in mCallbacks) {
            callback.onCameraDisconnected(errorType)
        }
    }
}
