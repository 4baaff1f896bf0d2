/*
 * Dismisses the phone view count dialog it receives; its typed parameter needs no cast.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 电话查看次数弹窗 - 关闭
 */
object PhoneViewCountDismissAction : (MaterialDialog) -> Unit{
    override fun invoke(p1: MaterialDialog) {
        p1.dismiss()
    }
}
