package com.dalvedor.module.sdk.net.scenario.progress

import retrofit2.Response

/**
 * 订阅上传状态
 */
interface UploadStatusDelegate {
    /**
     * 上传进度
     *
     * @param uploadInfo 进度信息
     */
    fun onProgress(uploadInfo: UploadInfo)

    /**
     * 上传完成
     */
    fun onCompleted(response: Response<*>)

    /**
     * 上传发生异常
     */
    fun onError(t: Throwable)

    /**
     * 上传取消
     */
    fun onCancelled()
}
