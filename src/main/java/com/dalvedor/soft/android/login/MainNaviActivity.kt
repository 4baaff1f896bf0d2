/*
 * Hosts the login navigation graph and decides at startup whether it opens on the splash screen
 * with an automatic login or directly on the login screen. onCreate reads the stored login
 * preferences and fills the activity-scoped LoginViewModel with the auto-login flag, this activity
 * and a course ID. It then inflates the graph, picks its start destination and arguments, and
 * installs it on the host's controller. On the splash path, doSplashAutoLoginTask starts the login
 * request and observes loginException: null leads to the advertisement screen or the main
 * activity, and an error leads back to login.
 */
package com.dalvedor.soft.android.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.AdvertisementUtil
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import java.io.Serializable
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Open so subclasses reuse this startup flow; CancelAdapt is the AutoSize marker that opts this
 * activity out of screen-size adaptation.
 */
open class MainNaviActivity : AppCompatActivity(R.layout.activity_main_navi),
    CancelAdapt {

    companion object {
        /**
         * Only zero versus non-zero matters here: 0, which is also the value when the extra is
         * absent, allows the splash path, and any other value forces the login screen.
         */
        const val KEY_START_DEST = "startDestination"

        /**
         * Graph argument carrying whatever Bundle the caller put under BUNDLE_KEY_LOGIN, or null.
         */
        const val KEY_LOGIN_BUNDLE = "loginBundle"

        //进入主Activity时携带的升级信息的Bundle Key
        const val BUNDLE_UPGRADE = "upgradeInfo"

        const val BUNDLE_KEY_AUTOLOGIN = "autoLogin"

        const val BUNDLE_KEY_COURSE_ID = "courseId"

        const val BUNDLE_KEY_LOGIN = "login"

        /**
         * Pops everything up to and including the splash fragment so Back cannot return to it;
         * launchSingleTop avoids stacking a second login fragment.
         */
        fun navigateToLogin(controller: NavController) {
            controller.navigate(
                R.id.login_fragment, null,
                navOptions {
                    launchSingleTop = true
                    popUpTo(R.id.splash_fragment) {
                        inclusive = true
                    }
                }
            )
        }
    }

    private lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.transparencyBar(this)

        //应用运行过程中打开过Activity了，不需要重新创建
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        //获取登陆信息
        val loginSp = SharePrefManager.getLoginSp()

        // Filled before doSplashAutoLoginTask runs, because that method reads mIsAutoLogin and
        // courseId from it.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            mIsAutoLogin = loginSp.IsAutoLogin
            activity = this@MainNaviActivity
            courseId = intent.getStringExtra(BUNDLE_KEY_COURSE_ID) ?: ""
        }

        val navFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

        val graph = navFragment.navController.navInflater.inflate(R.navigation.nav_graph)

        val startDest = intent.getIntExtra(KEY_START_DEST, 0)

        val controller = navFragment.navController

        val argumentsBd = Bundle()

        // Example: a plain launch with remember-password on starts at splash with the autoLogin
        // argument and runs the auto-login task; a launch with KEY_START_DEST set, or with
        // remember-password off, starts at login.
        if (startDest == 0 && SharePrefManager.getRememberLoginPwd()) {
            graph.setStartDestination(R.id.splash_fragment)
            argumentsBd.putBoolean(BUNDLE_KEY_AUTOLOGIN, mViewModel.mIsAutoLogin)
            doSplashAutoLoginTask(controller, loginSp)
        } else {
            graph.setStartDestination(R.id.login_fragment)
            argumentsBd.putBundle(KEY_LOGIN_BUNDLE, intent?.getBundleExtra(BUNDLE_KEY_LOGIN))
        }

        // The start destination has to be chosen before setGraph, because setting the graph
        // creates the start fragment.
        controller.setGraph(graph, argumentsBd)
        // Zero resource IDs turn off the transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * 启动页的自动登陆任务
     */
    private fun doSplashAutoLoginTask(controller: NavController, spBean: LoginSpBean) {

        //isDalvedor 且保存的版本号与 7.1.3 不同时，不自动登录
        val isFirstInstall2Dalvedor = spBean.CurrentVersion != "7.1.3"

        // Returns without navigating, so the splash destination stays in control.
        if ((Session.isDalvedor && isFirstInstall2Dalvedor)) {
            return
        }

        //自动登录情况下跳转进入主页面
        if (!mViewModel.mIsAutoLogin)
            return

        val username = spBean.Cellphone
        val password = spBean.UserPassword

        mViewModel.getLoginInfo(username, password)
        // A null value means the login succeeded; any non-null value is the failure.
        mViewModel.loginException.observe(this) {
            if (it == null) {
                // The advertisement screen takes priority, and the observer stays attached on this
                // branch.
                if (AdvertisementUtil.isNeedShow() && Session.isDalvedor) {
                    controller.navigate(R.id.advertise_fragment)
                    return@observe
                }
                //登录成功之后 异步检查短信提醒
                LoginFragment.asyncCheckRemindSms()
                // Despite its name this is the extras Bundle handed to the main activity, not an
                // Intent.
                val intent = Bundle().apply {
                    //携带升级信息
                    putSerializable(BUNDLE_UPGRADE, mViewModel.updateResponse as Serializable?)
                    //非营销版携带跳转课程ID
                    if (!mViewModel.isMarketingVip) {
                        putString(BUNDLE_KEY_COURSE_ID, mViewModel.courseId)
                    }
                }
                LoginFragment.enterMainActivity(this, mViewModel.isMarketingVip, intent)
            } else {
                // Errors of type LoginViewModel.LoginException are not toasted here; other
                // throwables show their message.
                if (it !is LoginViewModel.LoginException) {
                    ToastUtils.showLongMsg(this@MainNaviActivity, it.message)
                }
                navigateToLogin(controller)
                // The observer is removed only on failure, so a later value cannot navigate a
                // second time.
                mViewModel.loginException.removeObservers(this)
            }
        }
    }
}
