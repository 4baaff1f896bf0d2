/*
 * Callable action that forwards each invocation to the activity's checkUpload method.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class CheckUploadAction(private val activity: ShortVideoPublishActivity) : () -> Unit {
    override fun invoke() {
        activity.checkUpload()
    }

}
