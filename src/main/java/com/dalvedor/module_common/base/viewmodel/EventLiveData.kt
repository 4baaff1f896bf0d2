package com.dalvedor.module_common.base.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 基础EventLiveData(防止重复发送)
 */
class EventLiveData<T> : UnPeekLiveData<T>()
