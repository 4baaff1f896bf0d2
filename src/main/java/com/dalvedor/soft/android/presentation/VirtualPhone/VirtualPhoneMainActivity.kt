/*
 * Shows the virtual phone home screen and, on startup, loads the current user's virtual phone info
 * from the sync server to learn the company status. That status is held in companyStatus and gates
 * three menu entries: a negative value opens the introduction screen instead of the call, record
 * or account screen. Taps made before the response arrives still see the default of 0, so they
 * open the regular screens. The verify and introduce entries ignore the status.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneInfoRes
import com.dalvedor.soft.android.presentation.VirtualPhone.view.CallRecordActivity

class VirtualPhoneMainActivity : BaseLoadingActivity() {

    // Negative values mean the company has not enabled virtual phones
    private var companyStatus: Int = 0

    override fun initView() {
        findViewById<TextView>(R.id.tvCall).setOnShakeLessClickListener {
            // Zero or positive counts as enabled. For example, a status of -1 opens the
            // introduction screen here, and 0 or 1 opens the call screen.
            if (companyStatus < 0) {
                startActivity(Intent(this, VirtualPhoneIntroduceActivity::class.java))
            } else {
                startActivity(Intent(this, VirtualPhoneCallActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.tvCallRecord).setOnShakeLessClickListener {
            if (companyStatus < 0) {
                startActivity(Intent(this, VirtualPhoneIntroduceActivity::class.java))
            } else {
                // Call records also need the ViewVirtualPhoneRecord permission. A null permission
                // entity means the user lacks it, so a toast is shown and no screen opens.
                if (DalvedorPermission.getPermissionEntity(PermissionType.ViewVirtualPhoneRecord) == null) {
                    "您无权限操作，请联系系统管理员！".toast()
                } else {
                    startActivity(Intent(this, CallRecordActivity::class.java))
                }
            }
        }
        findViewById<TextView>(R.id.tvAccountInfo).setOnShakeLessClickListener {
            if (companyStatus < 0) {
                startActivity(Intent(this, VirtualPhoneIntroduceActivity::class.java))
            } else {
                startActivity(Intent(this, VirtualPhoneAccountActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.tvVerifyInfo).setOnShakeLessClickListener {
            WebHelper.goVirtualPhoneVerify()
        }
        findViewById<TextView>(R.id.tvIntroduce).setOnShakeLessClickListener {
            startActivity(Intent(this, VirtualPhoneIntroduceActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The request runs once per initData call, and only a successful response changes
        // companyStatus.
        getUserVPhoneInfo()
    }

    /**
     * 获取虚拟号信息
     */
    private fun getUserVPhoneInfo() {
        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                VirtualPhoneApi::class.java
            )
            .getUserVPhoneInfo(
                Session.getPKUser()
            )
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A failed response keeps companyStatus at its previous value, as does a missing
                // Mode0.
                if (it.isOk) {
                    // The cast yields null when data is not a VirtualPhoneInfoRes, which skips the
                    // update.
                    val data = it.data as? VirtualPhoneInfoRes
                    data?.Mode0?.let { mode0 ->
                        companyStatus = mode0.CompanyStatus
                    }
                }
            }
            .doOnSubscribe {
                // Loading is shown when the subscription starts. doOnTerminate hides it on both
                // completion and error.
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_main
    }
}
