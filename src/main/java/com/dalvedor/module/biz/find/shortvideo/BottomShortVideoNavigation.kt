/*
 * Custom bottom bar for the short-video screens, where four radio buttons act as tabs and a
 * separate publish image reports its own index. Tapping a tab unchecks and grays every button,
 * then checks and colors the tapped one before giving the listener its index, 0 to 3 in the order
 * the buttons are added. The ivAddSeven image is shown only when the marketing-VIP preference is
 * set.
 */
package com.dalvedor.module.biz.find.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.find.R
import com.dalvedor.module.sdk.utils.SharePrefManager

import io.reactivex.functions.Consumer

class BottomShortVideoNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onSelectListener: Consumer<Int>? = null

    /**
     * The order of the adds below fixes the index each tab reports and the index that select
     * expects.
     */
    val radioButtons = ArrayList<RadioButton>()

    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.module_find_shortvideo_bottom_navigation,
                this,
                true
            )

        findViewById<ImageView>(R.id.ivAddSeven).visibility = if (SharePrefManager.getMarketingVip()) VISIBLE else GONE

        radioButtons.add(findViewById<RadioButton>(R.id.rb_home_page))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_material))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_video))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_shortvideo_mine))

        radioButtons.forEachIndexed { index, rb ->
            rb.setOnClickListener {
                radioButtons.forEach {
                    it.isChecked = false
                    it.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_gray))
                }
                rb.isChecked = true
                rb.setTextColor(ContextCompat.getColor(context, R.color.text_blue))

                onSelectListener?.accept(index)
            }
        }

        // The publish button reports index 4, after the four tabs
        findViewById<ImageView>(R.id.bt_publish_video).setOnClickListener {
            onSelectListener?.accept(4)
        }
        // Runs before any listener can be set, so nothing is notified, and only the checked state
        // changes, not the text color.
        radioButtons[0].isChecked = true
    }

    fun setOnSelectListener(listener: Consumer<Int>?) {
        onSelectListener = listener
    }

    /**
     * Goes through the tab's click handler, so the listener also fires; an index outside 0..3
     * throws.
     */
    fun select(index: Int) {
        radioButtons[index].performClick()
    }
}
