/*
 * Provides a base activity that sets up the status bar and layout and runs initView, initData and
 * initEvent in a fixed order. It also registers itself with ActivityCollector and shows one reused
 * loading dialog. While resumed, it listens for a login-check broadcast. When a stored per-user
 * flag says the user must go offline and the session is logged in, it shows a dialog whose confirm
 * button posts ForceOfflineEvent. Activities subscribed to EventBus then close their task with
 * finishAffinity. It also hides the keyboard on touches outside the focused EditText and forwards
 * permission results to EasyPermissionHelper.
 */
package com.dalvedor.module.sdk.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dalvedor.base.app.ActivityCollector
import com.dalvedor.base.app.BaseActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.zyq.easypermission.EasyPermissionHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [类描述] 加载框界面
 */
abstract class BaseLoadingActivity : BaseActivity() {

    /**可以点空白区域隐藏键盘*/
    private var isDispatchTouchHideSoftKeyboard = true

    private var loadingDialog: DalvedorLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver must exist before onResume registers it.
        dialogReceiver = ForceOfflineReceiver()
        ActivityCollector.register(this)
        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor)
        StatusBarUtil.setDefaultStatusBarColor(this)
        setContentView(getLayoutId())
        initView()
        // Registration is opt-in through useEventBus and happens after initView and before
        // initData. onDestroy checks the same flag, so the two calls stay paired.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initData(savedInstanceState)
        initEvent()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected open fun initEvent() {}

    protected open fun initData(savedInstanceState: Bundle?) {}

    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 使edit clear焦点隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null && isDispatchTouchHideSoftKeyboard) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v is EditText) {
                    val outLocation = IntArray(2)
                    v.getLocationOnScreen(outLocation)
                    val left = outLocation[0]
                    val top = outLocation[1]
                    // The touch point is tested against the field's rectangle. For example, a
                    // field at (100, 300) that is 200 wide and 50 high leaves x=350 outside
                    // because 350 > 300, so the keyboard is hidden.
                    if (ev.x < left || ev.x > left + v.getWidth()
                        || ev.y < top || ev.y > top + v.getHeight()) {
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    fun setDispatchTouchHideSoftKeyboard(bool: Boolean) {
        isDispatchTouchHideSoftKeyboard = bool
    }

    open fun showLoading() {
        // runOnUiThread lets callers invoke this from any thread. The dialog is created on first
        // use and reused afterwards.
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = DalvedorLoadingDialog.create(this)
            }
            // Showing is skipped when the dialog is already visible or the activity is finishing,
            // so no window is added to an activity that is closing.
            if (loadingDialog!!.isShowing == false && !this.isFinishing) {
                loadingDialog!!.show()
            }
        }
    }

    open fun hideLoading() {
        runOnUiThread {
            if (loadingDialog?.isShowing == true) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onDestroy() {
        ActivityCollector.remove(this)
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        loadingDialog?.dismiss()
        super.onDestroy()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 接收异地登录检测的广播
     */
    var dialogReceiver: ForceOfflineReceiver? = null


    override fun onResume() {
        val filter = IntentFilter("com.dalvedor.soft.android.presentation.LoginCheck")
        // The receiver is registered in onResume and unregistered in onPause, so only the
        // foreground activity reacts. RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from
        // this app. The two calls must stay paired because unregisterReceiver throws for a
        // receiver that is not registered.
        ContextCompat.registerReceiver(
            this,
            dialogReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        super.onResume()
    }

    override fun onPause() {
        unregisterReceiver(dialogReceiver)
        super.onPause()
    }

    class ForceOfflineReceiver : BroadcastReceiver() {
        private var dialog: DalvedorMaterialDialog? = null

        /**
         * Each activity has its own receiver instance, so each activity keeps its own dialog.
         */
        override fun onReceive(context: Context, intent: Intent) {
            //判断值是否为ture
            val NeedOffLine: Boolean =
                SharedPrefUtils.getBoolean(context, "NeedOffLine${Session.getPKUser()}", false)!!
            if (NeedOffLine && Session.getIsLogin()) {
                // A broadcast without a message extra shows empty content.
                var reason: String = intent.getStringExtra("message") ?: ""
                // One dialog is built on the first qualifying broadcast and reused for later ones.
                val dialog = this.dialog ?: createDialog(context).also { this.dialog = it }
                dialog.setContent(reason)
                dialog.show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded so the helper can complete requests it started from this
        // activity.
        EasyPermissionHelper.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 强制下线的event
     */
    class ForceOfflineEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBadge(event: ForceOfflineEvent) {
        // Every activity registered with EventBus receives this event. finishAffinity closes it
        // and the activities below it in the task that share its affinity.
        finishAffinity()
    }

    companion object {
        /***
         * 获取强制下线的alertDialog
         */
        fun createDialog(context: Context): DalvedorMaterialDialog {
            // The positive action clears Session.loginForTest before posting the event, so the
            // flag is already reset when subscribers finish their activities. isCancelable(false)
            // is passed to the builder.
            return DalvedorMaterialDialog.Builder(context)
                .title("提醒")
                .onPositive { _ ->
                    Session.loginForTest = false
                    EventBus.getDefault().post(ForceOfflineEvent())
                }
                .isCancelable(false).build()
        }
    }

}
