/*
 * Wraps the camera SDK in a singleton that connects to the camera over the phone's hotspot SSID
 * and passes each SDK callback on to one of its nullable listener fields. Callers set the
 * listeners they need and call checkConnectCamera first, which sets up the SDK environment and
 * registers this object for connection events. After that they call the query or command methods,
 * and each result comes back later through the matching listener. releaseConnector unregisters the
 * object and clears the connection listeners.
 */
package com.dalvedor.vrcamera.xhw.manager

import android.content.Context
import com.dalvedor.vrcamera.util.HotSpot
import com.bralelor.camera.library.cameramanager.HZCameraConnector
import com.bralelor.camera.library.cameramanager.HZCameraEnv
import com.bralelor.camera.library.cameramanager.HZCameraEvent
import com.bralelor.camera.library.cameramanager.HZCameraManager
import com.bralelor.camera.library.cameramanager.HZCameraSettings
import com.bralelor.camera.library.cameramanager.HZCameraStateModel
import com.bralelor.camera.library.cameramanager.HZFirmwareInfoModel
import com.bralelor.camera.library.cameramanager.HZICommandCommonResultCallback
import com.bralelor.camera.library.cameramanager.HZSystemInfoModel
import java.io.File
import java.util.Locale

object XHWConnectManager : HZCameraConnector.ICallback {
    // 相机连接状态
    var onCameraConnectStateListener: ((state: Int) -> Unit)? = null
    // 相机需要外面初始化
    var onNeedInitCameraListener: (() -> Unit)? = null
    // 切换相机成功
    var onSwitchCameraSuccessListener: (() -> Unit)? = null
    // 相机系统信息
    var onCameraSystemInfoListener: ((systemInfo: HZSystemInfoModel) -> Unit)? = null
    var onCameraFirmwareInfoListener: ((firmwareInfo: HZFirmwareInfoModel) -> Unit)? = null
    var onCameraStateListener: ((stateModel: HZCameraStateModel) -> Unit)? = null
    var onDeleteAllPhotoListener: ((result: Boolean, errorCode: Int)->Unit)? = null

    // 打开声音
    var onTurnOnAudioListener: ((result: Boolean) -> Unit)? = null

    // 照片列表
    var onPhotoResNameListListener: ((photoList: ArrayList<String>) -> Unit)? = null

    private fun initSdk(context: Context){
        HZCameraEnv.setup(context)
    }

    /**
     * Sets up the SDK and registers for connection events before checking the link. If a link
     * already exists, the listener gets 0 at once. Otherwise a connection to the hotspot SSID is
     * started, and the outcome arrives later through onCameraConnected or onCameraConnectFailed.
     */
    fun checkConnectCamera(context: Context){
        initSdk(context)
        CameraConnector.registerCallback(this)
        // 连接相机
        if (CameraConnector.isConnected()){
            onCameraConnectStateListener?.invoke(0)
        }else {
            CameraConnector.connectCamera(HotSpot.getSsid(context))
        }
    }

    /**
     * 切换相机
     */
     fun switchCamera(context: Context) {
        // Only the need-init and success outcomes reach listeners, and the string and flag the SDK
        // passes are dropped. A failed switch is only printed to standard output.
        HZCameraEnv.sharedEnv().switchToCamera(HotSpot.getSsid(context), object : HZCameraEnv.ISwitchCameraDelegate {
            override fun onNeedInitCamera(s: String?, b: Boolean) {
                onNeedInitCameraListener?.invoke()
            }

            override fun onSwitchToCameraSucceed(s: String?) {
                onSwitchCameraSuccessListener?.invoke()
            }

            override fun onSwitchToCameraFailed(s: String?) {
                println("===切换相机失败===")
            }
        })



    }

    /**
     * 相机系统信息
     */
    fun getCameraSystemInfo(){
        // Only onSystemInfoReceived forwards data. When the read fails, no listener is called, so
        // code waiting on onCameraSystemInfoListener hears nothing. The firmware and state reads
        // below follow the same pattern.
        HZCameraSettings.sharedSettings().getSystemInfo(object : HZCameraSettings.HZIReadSystemInfoCallback{
            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {

            }

            override fun onSucceed(event: HZCameraEvent?) {

            }

            override fun onSystemInfoReceived(systemInfo: HZSystemInfoModel) {
                onCameraSystemInfoListener?.invoke(systemInfo)
            }
        })
    }

    /**
     * 获取固件信息
     */
    fun getCameraFirmwareInfo(){
        HZCameraSettings.sharedSettings().getFirmwareInfo(object : HZCameraSettings.HZIReadFirmwareInfoCallback{
            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
            }

            override fun onSucceed(event: HZCameraEvent?) {
            }

            override fun onFirmwareInfoReceived(firmwareInfo: HZFirmwareInfoModel) {
                onCameraFirmwareInfoListener?.invoke(firmwareInfo)
            }

        })
    }

    /**
     * 获取相机状态
     */
    fun getCameraState() {
        HZCameraSettings.sharedSettings().getCameraState(object : HZCameraSettings.HZIReadCameraStateCallback{
            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
            }

            override fun onSucceed(event: HZCameraEvent?) {
            }

            override fun onCameraStateReceived(stateModel: HZCameraStateModel) {
                onCameraStateListener?.invoke(stateModel)
            }

        })
    }

    /**
     * 打开或关闭提示音
     */
    fun setCameraAudioOpen(isOpen: Boolean){
        // The listener gets true or false depending on which SDK callback fires, and the SDK error
        // code is not passed on.
        HZCameraSettings.sharedSettings()
                .turnOnPromptToneVolume(isOpen, object : HZICommandCommonResultCallback{
                    override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                        onTurnOnAudioListener?.invoke(false)

                    }
                    override fun onSucceed(event: HZCameraEvent?) {
                        onTurnOnAudioListener?.invoke(true)
                    }
                })
    }

    /**
     * 获取拍摄照片资源名
     */
    fun getPhotoResNameList(){
        // Failures are printed with their error code and never reach onPhotoResNameListListener.
        // On success the SDK's list is handed to the listener as received.
        HZCameraManager.sharedManager().requestPhotoResNameList(object : HZCameraManager.HZIPhotoNameListCallback{

            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                println("====getPhotoResNameList=== $errorCode")
            }

            override fun onSucceed(event: HZCameraEvent?) {

            }

            override fun onPhotoNameListLoaded(photos: java.util.ArrayList<String>) {
                onPhotoResNameListListener?.invoke(photos)
            }

        })

    }

    /**
     * 删除所有的照片
     */
    fun deleteAllPhoto(){
        // Success passes -1 in place of an error code, so the listener always gets a pair, for
        // example (true, -1) or (false, code from the SDK).
        HZCameraManager.sharedManager().deleteAllPhotoResList(object : HZICommandCommonResultCallback{
            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                onDeleteAllPhotoListener?.invoke(false, errorCode)
            }

            override fun onSucceed(event: HZCameraEvent?) {
                onDeleteAllPhotoListener?.invoke(true, -1)
            }

        })

    }

    /**
     * Only the three connection-related listeners are cleared. The info, state, audio, photo and
     * delete listeners keep their values until the caller resets them.
     */
    fun releaseConnector(){
        onCameraConnectStateListener = null
        onNeedInitCameraListener = null
        onSwitchCameraSuccessListener = null
        CameraConnector.unregisterCallback(this)
    }

    override fun onCameraConnected() {
        onCameraConnectStateListener?.invoke(0)
    }

    override fun onCameraConnectFailed(p0: HZCameraConnector.ErrorType?) {
        // 0 代表connect成功
        // -1 代表connect 失败
        // -2 代表connect断开连接
        onCameraConnectStateListener?.invoke(-1)

    }

    override fun onCameraDisconnected(p0: HZCameraConnector.ErrorType?) {
        onCameraConnectStateListener?.invoke(-2)
    }

    /**
     * Creates filesDir/House/tempVr if it is absent and returns the path of a child directory
     * named by the string literal below. That child directory is not created here.
     */
    fun getCacheDir(context: Context): String {
        // The format has only one %s, filled with a plain path string, so the locale has no effect
        // on the result.
        val name = String.format(Locale.CHINA, "%s/House/tempVr", context.filesDir.absolutePath)
        var dir = File(name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(dir, "小红屋")

        return dir.path
    }
}
