/*
 * Counts started activities to tell whether the app is in the foreground. When that count falls to
 * zero, it switches the launcher icon between two activity components based on a stored date
 * range. The companion holds one shared instance, and init must store the Application in it first,
 * because initIcon, changeIcon and killProcesses read context through that instance. The swap
 * disables one component, enables the other, and then asks the system to kill the background
 * processes of every home-screen app.
 */
package com.dalvedor.soft.android.login.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ApplicationLifecycleListen : ActivityLifecycleCallbacks {
    lateinit var context : Application
    /**
     * Rises on each start and falls on each stop, so it holds the number of started but not yet
     * stopped activities. foreground is true while it is above zero.
     */
    private val activityAccount = AtomicInteger(0)
    private val isAppRunning = AtomicBoolean(false)


    companion object {

        @JvmStatic
        fun init(context: Application): ApplicationLifecycleListen {
            instance.context = context
            return instance
        }

        @JvmStatic
        val instance = ApplicationLifecycleListen()

        @JvmStatic
        val foreground: Boolean
            get() = instance.activityAccount.get() > 0
    }

    private fun initIcon() {
        if (!Session.isDalvedor) {
            return
        }
        val lifecycle = instance
        val packageManager = lifecycle.context.getPackageManager()
        val appIcon = SharePrefManager.getAppIcon()
        // An iconActivityID of -1 means no icon switch is configured, so both components keep
        // their current state.
        if (appIcon.iconActivityID == -1) {
            return
        }
        /**
         * 主界面activity
         */
        val CURRENT = (lifecycle.context.getPackageManager().getComponentEnabledSetting(
            ComponentName(lifecycle.context,
                "com.dalvedor.soft.android.login.MainNaviActivity"))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

        /**
         * 活动界面activity
         */
        val CURRENTDOUBLE11 = (lifecycle.context.getPackageManager().getComponentEnabledSetting(
            ComponentName(lifecycle.context,
                "com.dalvedor.soft.android.login.Double11ChangeIcon"))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

        // Begin, end and today are each parsed with " 00:00" appended, so the time of day is
        // ignored. Because after and before are strict, only days strictly between begin and end
        // give true; on the begin or end day itself inTime stays false.
        val dateCheck = run {
            val sdf = DateUtils.dateBaseLiteFormat
            var curent = sdf.parse(String.format(Locale.CHINA, "%s 00:00", appIcon.beginTime))
            val dateHeng = sdf.parse(String.format(Locale.CHINA, "%s 00:00", appIcon.endTime))
            var dateFormat = sdf.parse(String.format(Locale.CHINA, "%s 00:00", DateUtils.getTimeNow()))
            var inTime = false
            if (dateFormat.after(curent) && dateFormat.before(dateHeng)) {
                inTime = true
            }
            inTime
        }

        /**
         * 时间不在范围 且当前是主界面图标的话直接返回
         */
        if (!dateCheck && CURRENT) {
            return
        }

        /**
         * 时间在范围 且活动界面图标的话直接返回
         */
        if (dateCheck && CURRENTDOUBLE11) {
            return
        }

        // If neither early return fired, the enabled component does not match the date check, so
        // the other one is swapped in.
        if (!dateCheck && !CURRENT) {
            /**
             * 当前应该显示主界面图标
             */
            changeIcon(packageManager, "com.dalvedor.soft.android.login.Double11ChangeIcon", "com.dalvedor.soft.android.login.MainNaviActivity")
            // Runs only after a swap, so launchers are killed only when the enabled component
            // actually changed.
            killProcesses(packageManager)
        } else if (dateCheck && !CURRENTDOUBLE11) {
            /**
             * 当前应该显示活动界面图标
             */
            changeIcon(packageManager, "com.dalvedor.soft.android.login.MainNaviActivity", "com.dalvedor.soft.android.login.Double11ChangeIcon")
            killProcesses(packageManager)
        }
    }

    private fun changeIcon(pkg: PackageManager, before: String, after: String) {
        //before 不再显示
        val lifecycle = instance
        // The old component is disabled before the new one is enabled. DONT_KILL_APP keeps this
        // app's own process alive through both changes.
        pkg.setComponentEnabledSetting(
            ComponentName(lifecycle.context, before),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        //after 此时应该显示的图标
        pkg.setComponentEnabledSetting(
            ComponentName(lifecycle.context, after),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

    }

    private fun killProcesses(pkg: PackageManager) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Matching ACTION_MAIN with CATEGORY_HOME and CATEGORY_DEFAULT finds the installed
        // home-screen apps; entries without activityInfo are skipped.
        val resolveInfos = pkg.queryIntentActivities(intent,0)
        for (resolveInfo in resolveInfos) {
            if (resolveInfo.activityInfo == null) continue
            (instance.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .killBackgroundProcesses(resolveInfo.activityInfo.packageName)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityAccount.set(activityAccount.addAndGet(1))
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // When the last started activity stops, isAppRunning is cleared and initIcon runs, so any
        // icon swap happens while none of this app's activities is visible.
        activityAccount.set(activityAccount.addAndGet(-1))
        if (activityAccount.get() == 0) {
            isAppRunning.set(false)
            initIcon()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


}
