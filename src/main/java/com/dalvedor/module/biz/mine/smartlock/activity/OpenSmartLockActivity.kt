/*
 * Opens or closes a Bluetooth smart lock once a location fix is available, then records the
 * action. The open and close controls set the open flag and start the permission request, which
 * asks for location, plus Bluetooth connect and scan on Android 12 and later. When all are
 * granted, loadLocation starts the location service, and its first successful fix passes the
 * address and coordinates to operation. operation checks Bluetooth, spins the loading icon while
 * the command is pending and sends controlLock. On success it fills the shared AddRecordReq and
 * hands it to the view model, so the open flag is read again only when the lock replies.
 */
package com.dalvedor.module.biz.mine.smartlock.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import com.baidu.location.BDLocation
import com.dalvedor.module.biz.mine.databinding.ActivityOpenSmartLockBinding
import com.dalvedor.module.biz.mine.smartlock.vm.OpenSmartLockViewModel
import com.dalvedor.module.sdk.net.apis.key.req.AddRecordReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.ControlLockCallback
import com.ttlock.bl.sdk.entity.ControlLockResult
import com.ttlock.bl.sdk.entity.LockError
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class OpenSmartLockActivity : BaseVmVbActivity<OpenSmartLockViewModel, ActivityOpenSmartLockBinding>() {
    @BundleParams("smartKeyId")
    private var smartKeyId = 0

    @BundleParams("pkHouseKey")
    private val pkHouseKey = ""

    @BundleParams("lockName")
    private val lockName = ""

    @BundleParams("lockData")
    private val lockData = ""

    @BundleParams("lockMac")
    private val lockMac = ""

    @BundleParams("platform")
    private val platform = ""

    @BundleParams("lockId")
    private val lockId = ""

    /**
     * One request object is reused for every operation: platform, lockId and smartKeyId are set
     * once in initView, and address, coordinates and record type are overwritten on each
     * successful command.
     */
    private val req = AddRecordReq()

    /**
     * True for open, false for close. It selects the controlLock type, the toast wording and the
     * record type, and it is read at callback time rather than captured when the button is tapped.
     */
    private var open = true

    private var easyPermission: EasyPermission? = null

    private var rotationAnimator: ObjectAnimator? = null

    private var locService: LocService? = null

    private var locationListener: LocationListener? = null

    /**
     * Limits each request to one operation per location fix. It is reset to false when permissions
     * are granted and set to true by the first successful fix.
     */
    private var isLocation: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitleText(lockName)
        // The animation repeats a 200 ms turn forever. Its running state also serves as the busy
        // marker that operation checks before sending a new command.
        rotationAnimator = ObjectAnimator.ofFloat(mViewBind.ivLoading, "rotation", 0f, 360f)
        rotationAnimator?.duration = 200
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        req.platform = platform
        req.lockId = lockId
        req.smartKeyId = smartKeyId
        // The Bluetooth service prepared here is stopped in onDestroy.
        TTLockClient.getDefault().prepareBTService(applicationContext)
        // easyPermission must exist before any tap, because the click handlers only reach it
        // through a null-safe call and would silently do nothing otherwise.
        initPermission()
    }

    override fun initEvent() {
        mViewBind.ivOpen.setOnShakeLessClickListener {
            open = true
            easyPermission?.requestPermission()
        }
        mViewBind.tvClose.setOnShakeLessClickListener {
            open = false
            easyPermission?.requestPermission()
        }
        mViewBind.tvRecord.setOnShakeLessClickListener {
            Launcher.enterKeyRecordsActivity(pkHouseKey)
        }
        mViewBind.tvPassword.setOnShakeLessClickListener {
            LauncherNew.enterSmartLockPassword(lockId, platform, smartKeyId)

        }
    }


    private fun initPermission() {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//android 12
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
            ) //只有从android 12 开始以上的需要这么申请
        } else {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        val info = PermissionAlertInfo(
            "示例应用需要定位、蓝牙权限",
            "示例应用需要定位、蓝牙权限，以便您能够准确定位当前位置和蓝牙开启智能能锁。拒绝或取消授权将影响以上功能，不影响使用其他服务",
        )

        easyPermission =
            EasyPermission.build().mRequestCode(100).mAlertInfo(info).setAutoOpenAppDetails(true).mPerms(*perms)
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        // 全部通过
                        isLocation = false
                        loadLocation()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)

                    }

                    override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                        return super.onDismissAsk(requestCode, permissions)

                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })
    }

    private fun loadLocation() {
        // The service is fetched and the listener created and registered only on the first call.
        // Later calls just restart the same service.
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext).locService
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation) {
                    // Stopping on the first result keeps it to one fix per request. The isLocation
                    // check below also drops any further success delivered before stop takes
                    // effect.
                    locService?.stop()
                    if (isLocation) return
                    isLocation = true
                    // The address is the district and street joined with no separator.
                    operation(
                        bdLocation.district + bdLocation.street,
                        bdLocation.longitude,
                        bdLocation.latitude,
                    )
                }

                override fun onFailureCallback(locType: Int, locDescribe: String) {
                    locService?.stop()
                    "定位失败${locType}--$locDescribe".toast()
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }

    override fun createObserver() {

    }

    private fun operation(address: String, longitude: Double, latitude: Double) {
        // When Bluetooth is off, this asks the user to enable it and drops the command. The user
        // has to tap again, which repeats the permission and location steps.
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this)
            return
        }
        val desc = if (open) "开锁" else "关锁"
        // A running animator means an earlier command has not yet received a reply, so a second
        // one is refused with a toast.
        if (rotationAnimator?.isRunning == true) {
            "正在${desc}中，请等待系统${desc}...".toast()
            return
        }
        rotationAnimator?.start()
        // The type is 3 when opening and 6 when closing. The record type set on success is chosen
        // the same way, 1 or 2.
        val type = if (open) 3 else 6
        TTLockClient.getDefault().controlLock(type, lockData, lockMac, object : ControlLockCallback {
            override fun onFail(error: LockError?) {
                rotationAnimator?.cancel()
                "${desc}失败-${error?.errorMsg}".toast()
            }

            // The animation is cancelled on both failure and success, which is what lets the next
            // command through the busy check.
            override fun onControlLockSuccess(result: ControlLockResult?) {
                rotationAnimator?.cancel()
                req.address = address
                req.longitude = longitude
                req.latitude = latitude
                req.recordType = if (open) 1 else 2
                // The lock data, MAC, name and open flag are passed alongside the filled request,
                // and saving the record is left to the view model.
                mViewModel.addRecord(this@OpenSmartLockActivity, lockData, lockMac, lockName, open, req)
            }
        })

    }

    /**
     * Stops Bluetooth and location and removes the listener. The null-safe calls cover the case
     * where location was never started.
     */
    override fun onDestroy() {
        super.onDestroy()
        TTLockClient.getDefault().stopBTService();
        locService?.stop()
        locService?.unregisterListener(locationListener)
    }
}
