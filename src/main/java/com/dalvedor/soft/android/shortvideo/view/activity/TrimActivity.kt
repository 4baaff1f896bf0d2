/*
 * Screen that shows DrawableManager's current bitmap in a trim view with a 9:16 frame. Cancel goes
 * back; confirm pushes the clipped bitmap onto DrawableManager, saves it, and finishes with
 * RESULT_OK.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.tortalor.android.imageeditor.helper.DrawableManager
import kotlinx.android.synthetic.main.activity_trim.*

class TrimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initEvent use its synthetic view properties.
        setContentView(R.layout.activity_trim)
        BarUtils.transparentStatusBar(this)
        initView()
        initEvent()
    }

    private fun initView() {
        view_image_trim.setImageBitmap(DrawableManager.getInstance().drawableBitmap)
        // Posting the call queues the frame ratio on the view's message queue instead of applying
        // it at once during onCreate.
        view_image_trim.post {
            // 9:16 frame
            view_image_trim.setFrameRatio(0.5625f, true)
        }
    }

    private fun initEvent() {
        iv_cancel.setOnShakeLessClickListener {
            onBackPressed()
        }

        iv_confirm.setOnShakeLessClickListener {
            // The clipped bitmap must be pushed before save so that the save covers the trimmed
            // image.
            DrawableManager.getInstance().pushBitmap(view_image_trim.clip())
            DrawableManager.getInstance().save()
            // The result intent has no extras, so the edited bitmap reaches the caller only
            // through DrawableManager.
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
