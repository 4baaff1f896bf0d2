/*
 * Gives derived ViewModels a lazily built holder of two event streams: a string to show a dialog,
 * a flag to dismiss it.
 */
package com.dalvedor.module_common.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 基础ViewModel
 */
open class BaseViewModel : ViewModel() {
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        // 开启弹窗
        val showDialog: EventLiveData<String> by lazy { EventLiveData() }

        // 关闭弹窗
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData() }
    }
}
