/*
 * Adds view binding to BaseVmActivity. initViewBind inflates VB through ViewBindingHelper with no
 * parent and no attach, then returns its root. As a result, onCreate sets that view and never uses
 * layoutId, and mViewBind is ready before initView runs.
 */
package com.dalvedor.module_common.base.activity

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingHelper

/**
 * <pre>
 * VM + VB 使用ViewBinding 开发模式的基类
</pre> *
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmActivity<VM>() {

    //做成属性注入模式
    lateinit var mViewBind: VB

    override fun initViewBind(): View? {
        val ins = LayoutInflater.from(this)
        mViewBind = ViewBindingHelper.getViewBindingInstance(this, ins, null, false)
        return mViewBind.root
    }

    override fun layoutId(): Int = 0
}
