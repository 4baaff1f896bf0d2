/*
 * Holds the total and sent byte counts, overwritten in place on each progress event.
 */
package com.dalvedor.module.sdk.net.scenario.progress

class UploadInfo {
    /**
     * 总的大小
     */
    @JvmField
    var total: Long = 0

    /**
     * 已经完成的大小
     */
    @JvmField
    var count: Long = 0
}
