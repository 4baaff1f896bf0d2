/*
 * Singleton click action that ignores the clicked TextView and opens the short-video main screen,
 * passing 2.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.widget.TextView

import com.dalvedor.module.sdk.router.Launcher

internal object OpenShortvideoMainAction : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        Launcher.enterShortvideoMainActivity(2)
    }
}
