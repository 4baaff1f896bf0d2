/*
 * Runs the startup sequence behind the splash layout. On Dalvedor builds it first shows a privacy
 * consent dialog until agreement is stored. It then registers the sharing API, syncs the time and
 * updates the stored login preferences, and finally routes to an intro, advertisement or login
 * destination. Consent lives in the "hasCheckedPrivacy" boolean, while first-run and version state
 * live in the login preference bean read and written through SharePrefManager. The calls chain in
 * a fixed order: initManagers, checkIfNeedUpgradeDatabase, startSplashActivityIfNeeded, then
 * either the intro screen or gotoLogin.
 */
package com.dalvedor.soft.android.login

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.baidu.mapapi.SDKInitializer
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Tasks.SyncSystemTimeTask
import com.dalvedor.soft.android.Utility.AdvertisementUtil
import com.dalvedor.soft.android.Utility.DeviceInfoUtil
import io.reactivex.Observable
import java.util.Date

class SplashFragment : Fragment(R.layout.include_advertisement) {
    /**
     * Resolved in onViewCreated from the activity's nav_host, so every navigation call below
     * relies on that assignment having run first.
     */
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置不同状态的statusBar icon色调，true 深  false 浅
        StatusBarUtil.setStatusBarLightMode(requireActivity(), false)
        Constants.initEnv()

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host)
        // Reads false when the key has never been written, so a fresh install on a Dalvedor build
        // goes to requestPrivacy.
        val requested = SharedPrefUtils.getBoolean(requireContext(), "hasCheckedPrivacy", false)
        // Only Dalvedor builds ask for privacy consent, and only until it has been agreed once.
        if (Session.isDalvedor) {
            if (!requested) {
                requestPrivacy()
            } else {
                initManagers()
            }
        } else {
            initManagers()
        }
    }

    private fun requestPrivacy() {
        val privacyDialog = PrivacyRequestDialog(requireContext())
        privacyDialog.message = privacyDialog.getRequestPrivacySpannable()
        privacyDialog.titleText = "欢迎使用手机示例"
        privacyDialog.positive = "同意"
        privacyDialog.negative = "不同意"
        // The flag is persisted before SDK consent and initManagers run, so the next launch skips
        // this dialog entirely.
        privacyDialog.onPositive = {
            SharedPrefUtils.putBoolean(requireContext(), "hasCheckedPrivacy", true)
            SDKInitializer.setAgreePrivacy(AppLike.app, true)
            initManagers()
            dismiss()
        }
        // Declining does not exit here; it opens confirmPrivacy, which can reopen this dialog, so
        // the two dialogs can alternate until the user agrees or declines a second time.
        privacyDialog.onNegative = {
            confirmPrivacy()
            dismiss()
        }
        privacyDialog.show()
    }

    private fun confirmPrivacy() {
        val privacyDialog = PrivacyRequestDialog(requireContext())
        privacyDialog.message = "您需要同意本隐私政策才能继续使用手机示例，若不同意，很遗憾我们将无法为您提供服务。"
        privacyDialog.titleText = "温馨提示"
        privacyDialog.positive = "查看协议"
        privacyDialog.negative = "不同意"
        privacyDialog.onPositive = {
            requestPrivacy()
            dismiss()
        }
        // A second refusal finishes the host activity without storing anything, so the consent
        // dialog appears again on the next launch.
        privacyDialog.onNegative = {
            requireActivity().finish()
            dismiss()
        }
        privacyDialog.show()
    }

    private fun initManagers() {
        // Registration runs on its own named thread rather than the main thread; requireActivity()
        // is evaluated on that thread and throws if the fragment is no longer attached by then.
        Thread(
            {
                val wxapi = ToShare.getWXApi(requireActivity())
                wxapi.registerApp(Constants.WX_APP_ID)
            },
            "启动线程 3"
        ).start()

        SyncSystemTimeTask().execute()

        checkIfNeedUpgradeDatabase()
    }

    private fun doOnFirstRun() {
    }

    private fun checkIfNeedUpgradeDatabase() {
        // 保存文件目录路径 FilesDir
        SharePrefManager.getThenSaveLoginSp { pSp ->
            pSp.BaseFileDir = requireContext().filesDir.absolutePath
        }

        startSplashActivityIfNeeded()
    }

    private fun startSplashActivityIfNeeded() {
        // These locals are overwritten inside the preference callback, and the branch below reads
        // the values it leaves behind.
        var isFirstRun: Boolean = true
        var isUpdate: Boolean = false

        SharePrefManager.getThenSaveLoginSp { pSp: LoginSpBean ->
            isFirstRun = pSp.IsFirstRun
            val pSpCurVersionCode = pSp.CurrentVersion

            // Any stored value other than the literal "7.1.3" counts as an update. Example: a
            // stored "7.1.2" gives isUpdate true, LastVersion "7.1.2" and CurrentVersion "7.1.3".
            // On the next launch isUpdate is false, so the update path fires once per version
            // change.
            isUpdate = pSpCurVersionCode != "7.1.3"

            if (isUpdate) {
                pSp.LastVersion = pSpCurVersionCode
            }
            pSp.CurrentVersion = "7.1.3"

            if (isFirstRun) {
                pSp.IsFirstRun = false
            }
        }

        //仅在首次运行或版本更新时显示欢迎页
        if (!(isFirstRun || isUpdate) || !Session.isDalvedor) {
            gotoLogin()
        } else {
            val args = Bundle()
            args.putBoolean("IsFirstRun", isFirstRun)
            navController.navigate(R.id.introduce_fragment, args)

            if (isFirstRun) {
                doOnFirstRun()
            }
            if (isUpdate) {
                doOnUpdate()
            }
        }

        // Runs after navigation on both branches and requests the device id only when Session
        // holds no MAC address.
        if (TextUtils.isEmpty(Session.getMacAddress())) {
            DeviceInfoUtil.getDeviceId(requireContext())
        }

        cleanOldTempFiles()
    }

    /**
     * Resets two per-user keys, each suffixed with PKUser: the module display setting becomes
     * empty and the data sync time becomes "0".
     */
    private fun doOnUpdate() {
        SharedPrefUtils.putString(
            requireContext(),
            "getModuleDisplaySetting" + SharePrefManager.getLoginSp().PKUser,
            ""
        )

        SharedPrefUtils.putString(
            requireContext(),
            "dataSyncTime" + SharePrefManager.getLoginSp().PKUser,
            "0"
        )
    }

    // 清除上星期的数据
    private fun cleanOldTempFiles() {
        val cacheDir = requireContext().cacheDir
        Observable.just(true)
            .doOnNext { b: Boolean? ->
                val curDate: Date = DateUtils.getDate()
                // 清除上一周的临时数据
                val cacheFiles = cacheDir.listFiles()
                if (cacheFiles.isNotEmpty()) {
                    for (file in cacheFiles) {
                        // The age is in seconds, and 86400 * 7 = 604800 is seven days. A cache
                        // entry last modified eight days before DateUtils.getDate() is deleted,
                        // while one modified six days before is kept; the work runs on the io
                        // scheduler.
                        val diff = (curDate.time - file.lastModified()) / 1000
                        if (diff > 86400 * 7) {
                            file.delete()
                        }
                    }
                }
            }
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun gotoLogin() {
        // With autoLogin true, nothing navigates and the fragment stays where it is.
        if (arguments?.getBoolean("autoLogin") == true) {
            // 自动登录时不跳转
        } else if (AdvertisementUtil.isNeedShow() && Session.isDalvedor) {
            navController.navigate(R.id.advertise_fragment)
        } else {
            MainNaviActivity.navigateToLogin(navController)
        }
    }
}
