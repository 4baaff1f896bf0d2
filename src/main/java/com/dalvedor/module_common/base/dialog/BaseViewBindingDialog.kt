/*
 * Dialog base that builds its content from a ViewBinding of type T rather than from a layout id.
 * getLayoutView inflates the binding against rootLayout, hands it to the subclass's
 * convertView(binding), and returns its root view.
 */
package com.dalvedor.module_common.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.dalvedor.module_common.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingHelper

abstract class BaseViewBindingDialog<T : ViewBinding>
    (
    activity: ComponentActivity,
    themeResId: Int = R.style.CustomDialog
) : BaseDialog(activity, themeResId) {

    /**
     * This property is readable only after getLayoutView has run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        private set

    override fun getLayoutView(rootLayout: FrameLayout): View {
        val inflater = LayoutInflater.from(activity)
        // The binding is assigned before convertView runs, so subclass code can also use the
        // binding property there.
        binding = ViewBindingHelper.getViewBindingInstance(this, inflater, rootLayout, false)
        convertView(binding)
        return binding.root
    }

    // viewbinding模式下不通过布局id构建布局view
    final override fun getLayoutId() = 0

    // viewbinding模式下不使用，子类重写convertView(binding)
    final override fun convertView(view: View) {}

    abstract fun convertView(binding: T)
}
