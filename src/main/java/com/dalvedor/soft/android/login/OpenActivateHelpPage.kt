/*
 * When a dialog action fires, builds a bundle with a page address under "msg" and a share layout
 * id, then passes it to Launcher to open a web activity.
 */
package com.dalvedor.soft.android.login

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.soft.android.Presentation.R

internal object OpenActivateHelpPage : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        val bundle = Bundle()
        bundle.putString("msg", "https://www.vendor.example/Mobile/Help/ActivateMobile.html")
        bundle.putInt("ShareLayoutId", R.layout.share_retrieve_password)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }
}
