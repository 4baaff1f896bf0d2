/*
 * Shows the given message as a toast through the common toast extension.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module_common.utils.toast

internal object ShowErrorToast : (String)->Unit {
    override fun invoke(msg :String) {
        msg.toast()
    }
}
