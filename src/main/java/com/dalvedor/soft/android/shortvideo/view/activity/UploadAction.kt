/*
 * Callable action that forwards each invocation to the activity's upload method.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class UploadAction(private val activity: ShortVideoPublishActivity) : () -> Unit {
    override fun invoke() {
        activity.upload()
    }
}
