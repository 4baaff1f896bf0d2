/*
 * Shared dismiss handler; the argument must be a MaterialDialog or the cast throws.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import com.afollestad.materialdialogs.MaterialDialog

//通用的单例dismiss点击事件
object DismissDialogAction : (Any) -> Unit{
    override fun invoke(p1: Any) {
        (p1 as MaterialDialog).dismiss()
    }
}
