/*
 * Four-step bottom panel of the short-video editor: currentStep, from 0 to 3, picks which content
 * panel is shown and which step label is white, and the previous and next buttons move between
 * steps. Host code adds behaviour through the three listener properties and the
 * set…OnClickListener methods, which attach callbacks to buttons inside the panels. Assigning
 * currentStep from outside redraws the panel but does not fire stepChangeListener; only button
 * taps fire it. A guide image shown once uses a per-user SharedPreferences flag, as in the cover
 * bottom view.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.google.android.flexbox.FlexboxLayout

class ShortVideoEditBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val KEY_SETTING_COVER_GUIDE = "setting_cover_guide"
    }

    /**
     * The initializer writes the backing field without going through the setter, so init calls
     * refresh itself; every later assignment redraws through the setter.
     */
    var currentStep: Int = 0
        set(value) {
            field = value
            refresh()
        }
    /**
     * Called with the new step after a tap on previous or next changes it.
     */
    var stepChangeListener: ((Int) -> Unit)? = null
    /**
     * Invoked when next is tapped on step 1, just before moving to step 2.
     */
    var checkOnClickListener: (() -> Unit)? = null
    /**
     * Invoked when next is tapped on step 3; the step then stays at 3.
     */
    var publishOnClickListener: (() -> Unit)? = null

    init {
        // Inflation must come first, because refresh and every findViewById below look up views in
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_short_video_edit_bottom, this, true)
        refresh()
        // The flag defaults to true, and showGuide stores false on every call, so the guide shows
        // only while no value has been stored for this user.
        showGuide(SharedPrefUtils.getBoolean(context, KEY_SETTING_COVER_GUIDE + Session.getPKUser(), true))
        findViewById<View>(R.id.view_guide).setOnShakeLessClickListener {
            showGuide(false)
        }
        findViewById<ShapeTextView>(R.id.btn_previous).setOnClickListener {
            // The button is hidden on step 0, so taps normally start from steps 1 to 3 and land on
            // 0 to 2.
            currentStep--
            refresh()
            stepChangeListener?.invoke(currentStep)
        }
        findViewById<ShapeTextView>(R.id.btn_next).setOnClickListener {
            if (currentStep == 3) {
                publishOnClickListener?.invoke()
            } else {
                if (currentStep == 1) {
                    checkOnClickListener?.invoke()
                }
                // This branch only runs from steps 0 to 2, so the result is 1 to 3; for example,
                // step 2 gives (2 + 1) % 4 = 3.
                currentStep = (currentStep + 1) % 4
                refresh()
                stepChangeListener?.invoke(currentStep)
            }
        }
    }

    /**
     * Recomputes every visibility and colour from currentStep alone. For example, step 2 shows
     * fl_content_three, colours tv_step_three white and the other labels gray, shows the previous
     * button and labels next as "下一步". A value outside 0 to 3 hides all four panels.
     */
    fun refresh() {
        findViewById<ShapeTextView>(R.id.btn_previous).visibility = if (currentStep == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<FlexboxLayout>(R.id.fl_content_one).visibility =
            if (currentStep == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_step_one).setTextColor(
            ColorUtils.getColor(
                if (currentStep == 0) com.dalvedor.dynamic.R.color.white else com.dalvedor.weixinrecorded.R.color.short_video_gray
            )
        )
        findViewById<FlexboxLayout>(R.id.fl_content_two).visibility =
            if (currentStep == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_step_two).setTextColor(
            ColorUtils.getColor(
                if (currentStep == 1) com.dalvedor.dynamic.R.color.white else com.dalvedor.weixinrecorded.R.color.short_video_gray
            )
        )
        findViewById<FlexboxLayout>(R.id.fl_content_three).visibility =
            if (currentStep == 2) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_step_three).setTextColor(
            ColorUtils.getColor(
                if (currentStep == 2) com.dalvedor.dynamic.R.color.white else com.dalvedor.weixinrecorded.R.color.short_video_gray
            )
        )
        findViewById<ConstraintLayout>(R.id.fl_content_four).visibility =
            if (currentStep == 3) View.VISIBLE else View.GONE
        // The step-four tip shows only together with the fourth panel.
        findViewById<TextView>(R.id.tv_step_four_tip).visibility =
            if (currentStep == 3) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_step_four).setTextColor(
            ColorUtils.getColor(
                if (currentStep == 3) com.dalvedor.dynamic.R.color.white else com.dalvedor.weixinrecorded.R.color.short_video_gray
            )
        )
        // On the last step the next button becomes the publish action handled in init.
        findViewById<ShapeTextView>(R.id.btn_next).text = if (currentStep == 3) {
            "去发布"
        } else {
            "下一步"
        }
    }

    fun showGuide(show: Boolean = false) {
        if (show) {
            findViewById<ImageView>(R.id.iv_guide).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_guide).visibility = View.GONE
        }
        // This is written for both show and hide.
        SharedPrefUtils.putBoolean(context, KEY_SETTING_COVER_GUIDE + Session.getPKUser(), false)
    }

    fun setCover(bitmap: Bitmap) {
        // The placeholder description is hidden when the first cover bitmap arrives and stays
        // hidden for later covers.
        if (findViewById<TextView>(R.id.tv_cover_desc).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_cover_desc).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_cover).setImageBitmap(bitmap)
    }

    /**
     * Each of these setters replaces any earlier listener on its button, because a view holds only
     * one click listener.
     */
    fun setDivideOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_divide).setOnClickListener { onClick() }
    }

    fun setDeleteOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_delete).setOnClickListener { onClick() }
    }

    fun setMoveOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_move).setOnClickListener { onClick() }
    }

    fun setAddOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_add).setOnClickListener { onClick() }
    }

    fun setTextRecognizeOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_auto_recognize).setOnClickListener { onClick() }
    }

    fun setTextAddOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_add_text).setOnClickListener { onClick() }
    }

    fun setMusicChooseOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_choose_music).setOnClickListener { onClick() }
    }

    fun setMusicDeleteOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_music_delete).setOnClickListener { onClick() }
    }

    fun setMusicVolumeOnClickListener(onClick: () -> Unit) {
        findViewById<LinearLayout>(R.id.btn_music_volume).setOnClickListener { onClick() }
    }

    fun setCoverSettingOnClickListener(onClick: () -> Unit) {
        findViewById<TextView>(R.id.btn_setting).setOnClickListener { onClick() }
    }
}
