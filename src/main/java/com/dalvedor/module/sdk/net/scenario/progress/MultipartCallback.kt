package com.dalvedor.module.sdk.net.scenario.progress

/**
 * 上传请求体的写出进度回调
 *
 * @param T 上传结果类型
 */
abstract class MultipartCallback<T> {
    /**
     * 上传进度
     *
     * @param total 总的大小
     * @param count 已经写出的大小
     */
    abstract fun onProgress(total: Long, count: Long)
}
