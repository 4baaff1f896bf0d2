/*
 * Shows the user's temporary password for a smart lock and generates a new one when none exists or
 * the old one has expired. initView builds the location-permission request without firing it and
 * fetches the current password. The result goes through initData, which picks one of three
 * layouts, sets type and starts a countdown for a live password. The llNext button acts on type:
 * it either copies the password or requests permission, takes one location fix and sends it with
 * the lock and user details to generatePassword. isLocation, locService and the timer are shared
 * across these callbacks and torn down in onDestroy.
 */
package com.dalvedor.module.biz.mine.smartlock.activity

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.baidu.location.BDLocation
import com.dalvedor.module.biz.mine.databinding.ActivitySmartLockPasswordBinding
import com.dalvedor.module.biz.mine.smartlock.vm.SmartLockPasswordViewModel
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockPasswordReq
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockPasswordRes
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class SmartLockPasswordActivity : BaseVmVbActivity<SmartLockPasswordViewModel,
        ActivitySmartLockPasswordBinding>() {

    private var countDownTimer: CountDownTimer? = null
    private var easyPermission: EasyPermission? = null
    private var locService: LocService? = null
    private var locationListener: LocationListener? = null
    /**
     * The three BundleParams fields identify the lock and key and are passed unchanged into the
     * password request.
     */
    @BundleParams("lockId")
    private val lockId: String = ""
    @BundleParams("smartKeyId")
    private var smartKeyId: Int = 0
    @BundleParams("platform")
    private val platform: String = ""
    /**
     * Guards the location callback so that one permission grant leads to only one generatePassword
     * call, even if several fixes arrive.
     */
    private var isLocation: Boolean = false

    //1：密码可用 2：密码过期 0:无密码
    var type:Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        initPermission()
        // lockId is the only input here, and the answer arrives through userPasswordLiveData.
        mViewModel.getUserPassword(lockId)
    }

    override fun createObserver() {
        mViewModel.userPasswordLiveData.observe(this, {
            initData(it)

        })

    }

    private fun initData(it: SmartLockPasswordRes) {
        val endTime = it.endTime
        // An empty or null endTime is treated as having no password at all.
        if (TextUtils.isEmpty(endTime)) {
            type = 0
            mViewBind.llPsw.visibility = View.GONE
            mViewBind.llPswEnd.visibility = View.GONE
            mViewBind.llNoPsw.visibility = View.VISIBLE
            mViewBind. llNext.text = "生成临时密码"
        } else {
            // A null parse result leaves the layouts and type as they were.
            val parse = DateUtils.dateFormat.parse(endTime)
            if (parse != null) {
                 // DateUtils.date serves as the current moment. An endTime already past selects
                 // the expired layout with its apply and use times.
                 if (parse.before(DateUtils.date)){//密码已过期
                     type = 2
                     mViewBind.llPsw.visibility = View.GONE
                     mViewBind.llPswEnd.visibility = View.VISIBLE
                     mViewBind.llNoPsw.visibility = View.GONE
                     mViewBind.llNext.text = "重新生成"
                     mViewBind.tvEndApplyTime.text = it.createTime
                     mViewBind.tvEndUseTime.text = "${it.startTime}~${it.endTime}"
                 }else{
                    // Milliseconds left: an end one hour ahead gives 3,600,000, which becomes the
                    // countdown length.
                    val leftTime = parse.time - DateUtils.date.time
                    type = 1
                     mViewBind.llPsw.visibility = View.VISIBLE
                     mViewBind.llPswEnd.visibility = View.GONE
                     mViewBind.llNoPsw.visibility = View.GONE
                     mViewBind.llNext.text = "复制密码"
                     mViewBind.tvPassword.text = it.password
                     initTimer(leftTime, it)
                     mViewBind.tvApplyTime.text = it.createTime
                     mViewBind.tvUseTime.text = "${it.startTime}~${it.endTime}"

                }
            }
        }
    }

    private fun initTimer(leftTime: Long, res: SmartLockPasswordRes) {
        // Ticks once per second over leftTime milliseconds, and each tick shows the remaining
        // time.
        countDownTimer = object : CountDownTimer(leftTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds become whole seconds, so 3,725,400 ms becomes 3725. The
                // Triple's parts then fill tvHour, tvMinute and tvSecond in that order.
                val formatTime2 = FormatUtils.formatTime2(millisUntilFinished.toInt() / 1000)
                mViewBind.tvHour.setText(formatTime2.first)
                mViewBind.tvMinute.setText(formatTime2.second)
                mViewBind.tvSecond.setText(formatTime2.third)
            }

            override fun onFinish() {
                // When the countdown runs out, the screen switches to the same expired state that
                // initData uses for type 2, so the button regenerates instead of copying.
                type = 2
                mViewBind.llPsw.visibility = View.GONE
                mViewBind.llPswEnd.visibility = View.VISIBLE
                mViewBind.llNoPsw.visibility = View.GONE
                mViewBind.llNext.text = "重新生成"
                mViewBind.tvEndApplyTime.text = res.createTime
                mViewBind.tvEndUseTime.text = "${res.startTime}~${res.endTime}"

            }
        }
        countDownTimer?.start()
    }

    override fun initEvent() {
        mViewBind.llNext.setOnShakeLessClickListener {
            when(type){
                // With no password or an expired one, asking for location is the first step of
                // generating a new one.
                0,2->{
                    easyPermission?.requestPermission()
                }
                1->{
                    // Copies the text shown in the password view, which initData set from the
                    // response.
                    mViewBind.tvPassword.text.toString().copy(this@SmartLockPasswordActivity,"复制成功")
                }
            }
        }
    }

    private fun initPermission() {
        // Built here but only requested from the llNext click, so no permission prompt appears
        // when the screen opens.
        easyPermission = EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机棠诶需要定位权限",
                    "手机棠诶需要定位、蓝牙权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(
                *arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            .mResult(object :
                EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Cleared on each grant so that the next location fix may send a new request.
                    isLocation = false
                    loadLocation()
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
    }

    private fun loadLocation() {
        // The service and listener are set up once and reused, and later calls only start the
        // service again.
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext).locService
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation) {
                    // Stopped on the first fix so that further updates do not keep arriving after
                    // the request is built.
                    locService?.stop()
                    if (!isLocation){
                        isLocation = true
                        // District and street are joined with no separator to form the address
                        // text sent with the coordinates.
                        val req = SmartLockPasswordReq(
                            platform, smartKeyId, lockId,
                            Session.getUserName(),
                            Session.getCellphone(),
                            "${bdLocation.district}${bdLocation.street}",
                            bdLocation.longitude,
                            bdLocation.latitude
                        )
                        mViewModel.generatePassword(req)
                    }

                }

                override fun onFailureCallback(locType: Int, locDescribe: String) {
                    // On failure the service stops and the user sees the location type code and
                    // description. isLocation stays false, so a later attempt can still send a
                    // request.
                    locService?.stop()
                    "定位失败${locType}--${locDescribe}".toast()
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps onTick and onFinish from touching views after the activity is
        // gone. The listener registered in loadLocation is also removed here.
        countDownTimer?.cancel()
        locService?.stop()
        locService?.unregisterListener(locationListener)
    }


}
