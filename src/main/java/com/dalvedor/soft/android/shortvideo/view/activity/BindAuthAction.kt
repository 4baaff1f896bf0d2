/*
 * Callable action that, when invoked, runs the activity's bindAuth.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

class BindAuthAction(private val activity: ShortVideoPublishActivity) : () -> Unit {

    override fun invoke() {
        activity.bindAuth()
    }

}
