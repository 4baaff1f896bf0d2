/*
 * Base activity that sets its content from a view binding or a layout id and creates the VM view
 * model from the class getVmClazz returns. It routes the view model's loading events to one shared
 * loading dialog. onCreate runs a fixed sequence: content view, optional EventBus registration,
 * status bar styling, then view model creation, loading observers and the subclass hooks initView,
 * createObserver and initEvent. Permission and activity results are forwarded to
 * EasyPermissionHelper, and onDestroy releases the dialog and the EventBus registration.
 */
package com.dalvedor.module_common.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module_common.R
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.getVmClazz
import com.dalvedor.module_common.utils.statusbar.StatusBarUtil
import com.zyq.easypermission.EasyPermissionHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseVmActivity<VM : BaseViewModel> : BaseParamsActivity() {

    lateinit var mViewModel: VM

    /**
     * Created on the first showLoading and reused after that, so each activity has at most one
     * dialog.
     */
    private var loadingDialog: DalvedorLoadingDialog? = null

    /**
     * The message reaches the dialog only on the call that creates it; later calls show the same
     * dialog with its first text.
     */
    fun showLoading(message: String = "") {
        if (loadingDialog == null) {
            loadingDialog = DalvedorLoadingDialog.create(this, message)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    abstract fun layoutId(): Int

    /**
     * Subclasses return an inflated root here to use it instead of layoutId; null falls back to
     * the layout resource.
     */
    open fun initViewBind() : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindView = initViewBind()
        if(bindView != null) setContentView(bindView) else setContentView(layoutId())
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this)
        }
        // Only the package named here gets light status bar mode on a white bar; any other package
        // gets the theme color with light mode off.
        val lightMode = packageName == "com.dalvedor.soft.android.Presentation"
        StatusBarUtil.setStatusBarLightMode(this,lightMode)
        StatusBarUtil.setStatusBarColor(this,if (lightMode) R.color.white else R.color.theme_color)
        init(savedInstanceState)

    }

    private fun init(savedInstanceState: Bundle?) {
        // The view model must exist before registerUiChange and the subclass hooks, which all read
        // mViewModel.
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initEvent()
    }

    //创建viewModel
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 将非该Activity绑定的ViewModel添加 loading回调 防止出现请求时,弹出的loading	和 isshowLoading无法关闭
     * @param viewModels Array<out BaseViewModel>
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {

        // Each extra view model gets the same show and dismiss wiring as mViewModel, so its
        // loading events drive this activity's single dialog.
        viewModels.forEach { viewModel ->

            viewModel.loadingChange.showDialog.observeInActivity(this as AppCompatActivity, {
                showLoading(it)
            })

            viewModel.loadingChange.dismissDialog.observeInActivity(this as AppCompatActivity, {
                dismissLoading()
            })
        }

    }

    /**
     * 注册 UI 事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observeInActivity(this, {
            showLoading(it)
        })
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, {
            dismissLoading()
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val focusView = currentFocus
        // Only a press that starts while an EditText has focus is checked; all other events pass
        // straight through.
        if (focusView != null && ev.action == MotionEvent.ACTION_DOWN && focusView is EditText) {
            val location = IntArray(2)
            focusView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            // A press outside the focused field's on-screen rectangle hides the soft keyboard; the
            // event is still dispatched below either way.
            if (ev.x < x || ev.x > x + focusView.getWidth() || ev.y < y
                || ev.y > y + focusView.getHeight()
            ) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initEvent()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissionHelper.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing over a destroyed
        // activity.
        loadingDialog?.dismiss()
        super.onDestroy()
        // Uses the same useEventBus check as onCreate so register and unregister stay paired; the
        // answer must not change between the two calls.
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 是否使用 EventBus
     * @return Boolean
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

}
