/*
 * Inflates the subclass layout. Once the view exists, it fetches the ViewModel class named by
 * getViewModel from the store getOwner returns. It then calls initData, initView, initEvent and
 * initObserve in that order.
 */
package com.dalvedor.module.sdk.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dalvedor.base.app.BaseFragment

/**
 * [类描述] ViewModel fragment基类，与 BaseVMActivity 对应
 */
abstract class BaseVMFragment<VM : AndroidViewModel> : BaseFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses this fragment's store by default. Override getOwner to share the activity's one.
        mViewModel = ViewModelProvider(getOwner()).get(getViewModel())
        initData()
        initView()
        initEvent()
        initObserve()
    }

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
