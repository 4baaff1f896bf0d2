/*
 * Shows a toast saying the application was submitted.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module_common.utils.toast

private object ApprovalSubmittedToast {
    operator fun invoke() {
        "已提交申请".toast()
    }
}
