/*
 * Fragment base that inflates a ViewBinding of type VB in onCreateView and returns its root as the
 * fragment's view. It clears the binding in onDestroyView so the fragment no longer holds that
 * view hierarchy.
 */
package com.dalvedor.module_common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingHelper

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    private var _binding: VB? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    val mViewBind get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewBindingHelper.getViewBindingInstance(this, inflater, container, false)
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun layoutId(): Int = 0
}
