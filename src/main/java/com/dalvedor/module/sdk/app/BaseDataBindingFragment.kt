/*
 * Inflates the fragment's layout through DataBindingUtil and keeps the resulting binding in a
 * private field. The binding's root becomes the fragment view, and the view-model setup is
 * inherited from BaseVMFragment.
 */
package com.dalvedor.module.sdk.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel

/**
 * [类描述] dataBinding的基类
 */
abstract class BaseDataBindingFragment<T : ViewDataBinding, VM : AndroidViewModel> :
    BaseVMFragment<VM>() {

    private lateinit var mBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false)
        return mBinding.root
    }
}
