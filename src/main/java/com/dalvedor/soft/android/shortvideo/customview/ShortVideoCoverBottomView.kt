/*
 * Bottom bar of the cover editing screen: it inflates its layout, shows a guide image once, and
 * forwards taps on the add and save buttons to callbacks from the host. The guide flag is kept in
 * SharedPreferences under a key suffixed with the current Session user, so each user has a
 * separate flag.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R

class ShortVideoCoverBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val KEY_TEXT_COVER_GUIDE = "text_cover_guide"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_short_video_cover_bottom, this, true)
        // The flag defaults to true when no value has been stored, so a user without a stored flag
        // sees the guide on first inflation.
        showGuide(SharedPrefUtils.getBoolean(context, KEY_TEXT_COVER_GUIDE + Session.getPKUser(), true))
        findViewById<View>(R.id.view_guide).setOnShakeLessClickListener {
            showGuide(false)
        }
    }

    /**
     * 指导
     */
    fun showGuide(show: Boolean = false) {
        if (show) {
            findViewById<ImageView>(R.id.iv_guide).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_guide).visibility = View.GONE
        }
        // This runs for both show and hide, so after the first inflation the flag is false and
        // later inflations start with the guide hidden.
        SharedPrefUtils.putBoolean(context, KEY_TEXT_COVER_GUIDE + Session.getPKUser(), false)
    }

    /**
     * 点击添加封面（新增封面）
     */
    fun setCoverOnClickListener(onClick: () -> Unit) {
        findViewById<ShapeTextView>(R.id.tv_add).setOnShakeLessClickListener { onClick() }
    }

    /**
     * 保存封面按钮点击
     */
    fun setSaveOnClickListener(onClick: () -> Unit) {
        findViewById<ShapeTextView>(R.id.tv_save).setOnShakeLessClickListener {
            // Saving also dismisses the guide before the host callback runs.
            showGuide(false)
            onClick()
        }
    }
}
