/*
 * Scans for nearby smart locks over Bluetooth, lets the user pick and name one, initialises it
 * through the TTLock client and registers it through the view model. initView prepares the
 * Bluetooth service and asks for fine location at once; a granted request starts the scan, and
 * each device found goes into the adapter. Tapping an item opens the naming dialog. Its add action
 * initialises that device, fills the shared req with the chosen name and lock data, and calls
 * initialize. The observer then either returns the name to the caller or resets the lock from the
 * same req, so req must be filled before initialize runs.
 */
package com.dalvedor.module.biz.mine.smartlock.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.biz.mine.databinding.ActivitySmartLockListBinding
import com.dalvedor.module.biz.mine.smartlock.adapter.LockListAdapter
import com.dalvedor.module.biz.mine.smartlock.dialog.AddSmartLockDialog
import com.dalvedor.module.biz.mine.smartlock.vm.SmartLockListViewModel
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockInitReq
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.InitLockCallback
import com.ttlock.bl.sdk.callback.ResetLockCallback
import com.ttlock.bl.sdk.callback.ScanLockCallback
import com.ttlock.bl.sdk.entity.LockError
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class SmartLockListActivity: BaseVmVbActivity<SmartLockListViewModel, ActivitySmartLockListBinding>() {

    private var easyPermission: EasyPermission? = null
    private var adapter: LockListAdapter? = null
    /**
     * Shared state: the initLock success callback fills it, and the initLiveData observer reads
     * lockName for the result and lockData for a reset.
     */
    val req: SmartLockInitReq = SmartLockInitReq()

    override fun initView(savedInstanceState: Bundle?) {
        adapter = LockListAdapter(this)
        mViewBind.rvList.adapter = adapter
        // Paired with stopBTService in onDestroy, so the Bluetooth service spans this activity's
        // lifetime.
        TTLockClient.getDefault().prepareBTService(applicationContext);
         // Builds the permission request and also fires it at once, so scanning can begin as soon
         // as the screen opens.
         initPermission()
    }

    override fun createObserver() {
        mViewModel.initLiveData.observe(this, {
           // A true value means registration succeeded; any other value takes the reset branch.
           if (it==true){
               val intent = Intent()
               intent.putExtra("lockName",req.lockName)
               // The caller receives RESULT_FIRST_USER, not RESULT_OK, together with the lockName
               // extra.
               setResult(Activity.RESULT_FIRST_USER, intent)
               finish()
           }else{
               // Registration failed after the lock was already initialised on the hardware, so
               // the lock is reset with its lockData and the user is asked to add it again.
               TTLockClient.getDefault().resetLock(req.lockData,"",object :ResetLockCallback{
                   override fun onResetLockSuccess() {
                       "初始化遇到了一些问题，请重新添加".toast()
                   }

                   override fun onFail(p0: LockError) {
                       "重置失败-${p0.errorMsg}".toast()
                   }

               })
           }
        })
    }

    override fun initEvent() {
        mViewBind.llNext.setOnShakeLessClickListener {
            // Running the permission request again is how a new scan starts, since a granted
            // request lands in onPermissionsAccess, which calls startScanLock.
            easyPermission?.requestPermission()
        }
        adapter?.setOnLockItemClick {
            val name = it.name
            val dialog = AddSmartLockDialog.create(this, name)
            // The dialog's name parameter shadows the device name, while it still refers to the
            // clicked device. initLock therefore targets that device, and req.lockName takes the
            // name from the dialog.
            dialog.onAddClick = {name->
                TTLockClient.getDefault().initLock(it, object : InitLockCallback {
                    override fun onFail(p0: LockError) {
                        "初始化失败-${p0.errorMsg}".toast()
                    }

                    override fun onInitLockSuccess(lockData: String) {
                        req.lockName = name
                        req.lockData = lockData
                        // Must come after both fields are set, because the observer reads req when
                        // the result arrives.
                        mViewModel.initialize(req)
                    }

                })
            }
            dialog.show()
        }

    }

    private fun initPermission() {
        easyPermission = EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机棠诶需要定位权限",
                    "手机棠诶需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(Manifest.permission.ACCESS_FINE_LOCATION)
            .mResult(object :
                EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    startScanLock()
                }

                override fun onPermissionsDismiss(
                    requestCode: Int,
                    permissions: List<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
            .requestPermission()
    }

    private fun startScanLock() {
        // The loading indicator is dismissed on the first device found or on failure.
        showLoading()
        TTLockClient.getDefault().startScanLock(object : ScanLockCallback {
            override fun onScanLockSuccess(device: ExtendedBluetoothDevice?) {
                dismissLoading()
                device?.run {
                    // Null devices are skipped, and each non-null one is handed to the adapter.
                    adapter?.updateData(device)
                }
            }

            override fun onFail(p0: LockError?) {
                "扫描门锁失败-${p0?.errorMsg}".toast()
                dismissLoading()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        TTLockClient.getDefault().stopBTService()
    }

}
