/*
 * Ignores every event, so subclasses override only the events they need. It is also the base
 * scenario's default delegate.
 */
package com.dalvedor.module.sdk.net.scenario.progress

import retrofit2.Response

/**
 * 默认实现。
 */
open class UploadStatusDefaultDelegate : UploadStatusDelegate {
    override fun onProgress(uploadInfo: UploadInfo) {}
    override fun onCompleted(response: Response<*>) {}
    override fun onError(t: Throwable) {}
    override fun onCancelled() {}
}
