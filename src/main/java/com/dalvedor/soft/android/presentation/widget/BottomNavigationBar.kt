/*
 * Five-tab bottom bar built from layout_navigationbar, keeping radio buttons and badge views in
 * two parallel lists that share indexes 0 to 4. Clicking a tab unchecks and grays every button,
 * checks and themes the clicked one, then passes its index to the listener. Badges are shown and
 * hidden by the same index.
 */
package com.dalvedor.soft.android.presentation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.ui.BadgeView
import com.dalvedor.soft.android.presentation.R
import io.reactivex.functions.Consumer

class BottomNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val radioButtons = ArrayList<RadioButton>()
    private val badges = ArrayList<BadgeView>()
    /**
     * Dot-only badge text size, applied to all badges in init; showBadge with text switches a
     * badge to badgeWithNumber and nothing switches it back.
     */
    private var badgeNoNumber = 7f
    private var badgeWithNumber = 12f
    private var onSelectListener : Consumer<Int>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_navigationbar, this)
        radioButtons.add(findViewById(R.id.rb_house))
        radioButtons.add(findViewById(R.id.rb_demand))
        radioButtons.add(findViewById(R.id.rb_message))
        radioButtons.add(findViewById(R.id.rb_find))
        radioButtons.add(findViewById(R.id.rb_mine))
        radioButtons.forEachIndexed { index, radioButton ->
            radioButton.setOnClickListener {
                radioButtons.forEach { inRadio ->
                    inRadio.isChecked = false
                    inRadio.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_gray))
                }
                radioButton.isChecked = true
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                // The listener runs after the visual change, so it already sees the new tab
                // checked.
                if (onSelectListener != null)
                    onSelectListener!!.accept(index)

            }
        }
        badges.add(BadgeView(context, findViewById(R.id.house_badge)))
        badges.add(BadgeView(context, findViewById(R.id.demand_badge)))
        badges.add(BadgeView(context, findViewById(R.id.message_badge)))
        badges.add(BadgeView(context, findViewById(R.id.find_badge)))
        badges.add(BadgeView(context, findViewById(R.id.mine_badge)))
        badges.forEach {
            it.setBadgePosition(2)
            it.setBadgeMargin(5)
            it.textSize = badgeNoNumber
        }
        // The first tab starts checked without its theme color being set here and without
        // notifying the listener.
        radioButtons[0].isChecked = true
    }

    fun setOnSelectListener(onSelectListener : Consumer<Int>?) {
        this.onSelectListener = onSelectListener
    }

    fun select(index : Int){
        // Going through performClick makes programmatic selection update colors and fire the
        // listener just like a tap; an index outside 0..4 throws.
        radioButtons[index].performClick()
    }

    /**
     * A call with only an index resolves to the one-argument overload below rather than this
     * default, so that call keeps the badge's current text and size.
     */
    fun showBadge(index: Int, text :String = ""){
        badges[index].textSize = badgeWithNumber
        badges[index].text = text
        badges[index].show()
    }

    fun showBadge(index: Int) {
        badges[index].show()
    }

    fun hideBadge(index: Int) {
        badges[index].hide()
    }

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so the caller must set them;
     * the other three sides are cleared.
     */
    fun setFixedDrawable(index: Int, drawable : Drawable) {
        radioButtons[index].setCompoundDrawables(null, drawable, null, null)
    }
}
