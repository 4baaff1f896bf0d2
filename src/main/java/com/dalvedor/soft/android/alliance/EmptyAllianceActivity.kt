/*
 * Activity that shows the activity_empty_alliance layout and is started through startActivity. Its
 * only interaction is a tap on tv_what, which opens a fixed PDF viewer page.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.soft.android.Presentation.R

/**
 *功能说明：空联盟界面
 */
class EmptyAllianceActivity : BaseLoadingActivity() {

    companion object{
        /**
         * Builds an explicit Intent with no extras, so the screen takes no arguments.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context,EmptyAllianceActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_empty_alliance
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_what).setOnClickListener {
            // Passes a fixed viewer URL whose file query parameter names the PDF document to
            // display.
            Launcher.enterX5WebActivity("https://files.example/pdfjs/web/viewer.html?file=https://files.example/groupb/M00/75/99/wKgBV2GbRr2ASQDeABhq1AwvlFk586.pdf")
        }
    }
}
