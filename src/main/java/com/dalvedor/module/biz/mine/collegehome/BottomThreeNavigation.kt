/*
 * Bottom tab bar with four radio buttons, each with a badge view over it. Clicking a button
 * unchecks every button and greys its text, then checks and highlights the clicked one and passes
 * its index to the listener. select(index) goes through the same click path, so choosing a tab
 * from code and tapping it behave the same.
 */
package com.dalvedor.module.biz.mine.collegehome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.ui.BadgeView
import io.reactivex.functions.Consumer

class BottomThreeNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var onSelectListener: Consumer<Int>? = null

    private var badgeNoNumber: Float = 7F

    private val radioButtons: ArrayList<RadioButton> = ArrayList()
    private val badges: ArrayList<BadgeView> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.module_mine_course_bottom_navigation, this)

        radioButtons.add(findViewById<RadioButton>(R.id.rb_course))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_exam))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_grade))
        radioButtons.add(findViewById<RadioButton>(R.id.rb_university_mine))

        // The index is the button's position in radioButtons: course 0, exam 1, grade 2,
        // university_mine 3. That is the value sent to the listener.
        radioButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                for (rb in radioButtons) {
                    rb.isChecked = false
                    rb.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_gray))
                }
                button.isChecked = true
                button.setTextColor(ContextCompat.getColor(context, R.color.text_title))
                onSelectListener?.accept(index)
            }
        }
        badges.add(BadgeView(context, findViewById<View>(R.id.course_badge)))
        badges.add(BadgeView(context, findViewById(R.id.exam_badge)))
        badges.add(BadgeView(context, findViewById(R.id.grade_badge)))
        badges.add(BadgeView(context, findViewById(R.id.badge_university_mine)))

        for (badge in badges) {
            badge.setBadgePosition(2)
            badge.setBadgeMargin(5)  //设置间距
            badge.setTextSize(badgeNoNumber)  //设置提示字体大小
        }

        // Only sets the checked state of the first tab. Its text colour stays as the layout sets
        // it, and the listener is not called.
        radioButtons.get(0).isChecked = true
    }

    /**
     * Passing null stops the index callbacks. Clicks still update the checked state and colours.
     */
    fun setOnSelectListener(onSelectListener: Consumer<Int>?) {
        this.onSelectListener = onSelectListener
    }

    fun select(index: Int) {
        // The index must be 0 to 3, or the list lookup throws IndexOutOfBoundsException.
        radioButtons[index].performClick()
    }

}
