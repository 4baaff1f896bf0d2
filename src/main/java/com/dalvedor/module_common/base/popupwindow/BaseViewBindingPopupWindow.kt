/*
 * Builds the popup content from a ViewBinding of type T through ViewBindingHelper instead of from
 * a layout id. On the first show it passes that binding to the subclass's convert, and the
 * View-based convert is left empty.
 */
package com.dalvedor.module_common.base.popupwindow

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingHelper

/**
 * 功能：封装普通弹窗
 */
abstract class BaseViewBindingPopupWindow<T : ViewBinding>(activity: ComponentActivity) :
    BasePopupWindow(activity) {

    lateinit var binding: T
        private set

    /**
     * This class's createRootView does not use the id; it builds the view from the binding.
     */
    final override fun getLayoutId(): Int {
        return 0
    }

    override fun createRootView(): View {
        binding = ViewBindingHelper.getViewBindingInstance(this, LayoutInflater.from(activity), null, false)
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        convert(binding)
    }

    final override fun convert(view: View) {

    }

    abstract fun convert(viewBinding: T)

}
