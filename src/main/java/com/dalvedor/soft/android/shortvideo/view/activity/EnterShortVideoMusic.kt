/*
 * Opens the short-video music screen through the router's Launcher when invoked.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.router.Launcher

internal object EnterShortVideoMusic : ()->Unit {

    override fun invoke() {
        Launcher.enterShortVideoMusic()
    }
}
