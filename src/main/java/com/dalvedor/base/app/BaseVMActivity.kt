/*
 * Generic activity base that fixes the startup order: content view, optional EventBus
 * registration, an entry in ActivityCollector, then the ViewModel lookup and the initData,
 * initView, initEvent and initObserve hooks in that sequence. Subclasses supply the layout, the
 * ViewModel class and initView. onDestroy undoes the EventBus and collector steps before calling
 * super.
 */
package com.dalvedor.base.app

import android.content.Context
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.greenrobot.eventbus.EventBus

/**
 * PageID 对外统一为字符串
 * 模块自身对Activity等基础组件上的统一
 */
abstract class BaseVMActivity<VM : AndroidViewModel> : BaseActivity() {

    lateinit var mViewModel: VM
        protected set

    protected lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the hooks so the views exist by the time initView runs.
        doSetContentView()
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        ActivityCollector.register(this)
        mContext = this
        // The ViewModel comes from getOwner(), which is this activity by default, so an override
        // can return another store owner and get that owner's instance; getViewModel() names the
        // class.
        mViewModel = ViewModelProvider(getOwner()).get(getViewModel())
        initData()
        initView()
        initEvent()
        initObserve()
    }

    protected open fun doSetContentView() {
        setContentView(getLayoutId())
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        if(useEventBus()){
            EventBus.getDefault().unregister(this)
        }
        ActivityCollector.remove(this)
        super.onDestroy()
    }

    protected open fun useEventBus() = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getOwner(owner: ViewModelStoreOwner = this): ViewModelStoreOwner {
        return owner
    }

    abstract fun getViewModel(): Class<VM>

    open fun initData() {

    }

    abstract fun initView()

    open fun initEvent() {

    }

    open fun initObserve() {

    }
}
