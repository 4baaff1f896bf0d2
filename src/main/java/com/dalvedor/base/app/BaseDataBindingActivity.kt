/*
 * Replaces plain setContentView with DataBindingUtil so the layout's binding is kept in mBinding
 * before BaseVMActivity's init hooks run.
 */
package com.dalvedor.base.app

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel

abstract class BaseDataBindingActivity<T : ViewDataBinding, VM : AndroidViewModel> :
    BaseVMActivity<VM>() {

    protected lateinit var mBinding: T

    override fun doSetContentView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

}
