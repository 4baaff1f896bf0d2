package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R

/**
 * 顶部一排筛选标签，点开后在内容上方显示该标签的下拉视图。
 * 标签栏里标签和分隔线交替排列，所以第 n 个标签是第 2n 个子 View。
 */
class DropDownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabMenuView = LinearLayout(context)
    private val containerView = FrameLayout(context)
    private val popupMenuViews = FrameLayout(context)
    private val maskView = View(context)
    // 打开中的标签在标签栏中的子 View 序号，-1 为都没打开
    private var currentTabIndex = -1
    private val itemClickListeners = HashMap<Int, OnClickListener>()
    private var cancelListener: OnClickListener? = null
    private val selectedColor = ContextCompat.getColor(context, R.color.theme_color)
    private val unselectedColor = Color.parseColor("#333333")

    init {
        orientation = VERTICAL
        tabMenuView.orientation = HORIZONTAL
        tabMenuView.setBackgroundColor(Color.WHITE)
        addView(tabMenuView, LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(44f)))
        addView(View(context).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) },
            LayoutParams(LayoutParams.MATCH_PARENT, 1))
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        maskView.setBackgroundColor(Color.parseColor("#88888888"))
        maskView.setOnClickListener {
            cancelListener?.onClick(it)
            closeMenu()
        }
    }

    fun setDropDownMenu(tabTexts: List<String>, popupViews: List<View>, contentView: View) {
        require(tabTexts.size == popupViews.size) { "tabTexts.size should be equal popupViews.size" }
        tabMenuView.removeAllViews()
        tabTexts.forEachIndexed { i, text ->
            if (i > 0) {
                tabMenuView.addView(View(context).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) },
                    LayoutParams(1, LayoutParams.MATCH_PARENT).apply { setMargins(0, DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f)) })
            }
            tabMenuView.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                isSingleLine = true
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(unselectedColor)
                setOnClickListener { view ->
                    switchMenu(view)
                    itemClickListeners[i]?.onClick(view)
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        containerView.removeAllViews()
        containerView.addView(contentView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        containerView.addView(maskView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        maskView.visibility = GONE
        popupMenuViews.removeAllViews()
        popupViews.forEach {
            popupMenuViews.addView(it, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            it.visibility = GONE
        }
        containerView.addView(popupMenuViews, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        popupMenuViews.visibility = GONE
    }

    private fun switchMenu(target: View) {
        val index = tabMenuView.indexOfChild(target)
        if (index == currentTabIndex) {
            closeMenu()
            return
        }
        for (i in 0 until tabMenuView.childCount step 2) {
            (tabMenuView.getChildAt(i) as TextView).setTextColor(if (i == index) selectedColor else unselectedColor)
            popupMenuViews.getChildAt(i / 2)?.visibility = if (i == index) VISIBLE else GONE
        }
        currentTabIndex = index
        popupMenuViews.visibility = VISIBLE
        maskView.visibility = VISIBLE
    }

    fun closeMenu() {
        if (currentTabIndex == -1) return
        (tabMenuView.getChildAt(currentTabIndex) as TextView).setTextColor(unselectedColor)
        popupMenuViews.visibility = GONE
        maskView.visibility = GONE
        currentTabIndex = -1
    }

    // 改当前打开的标签的文字
    fun setTabText(text: String?) {
        if (currentTabIndex != -1) (tabMenuView.getChildAt(currentTabIndex) as TextView).text = text
    }

    // position 是第几个标签
    fun setTabText(position: Int, text: String?) {
        (tabMenuView.getChildAt(position * 2) as? TextView)?.text = text
    }

    // 改最后一个标签（时间）的文字
    fun setSelectTimeText(text: String?) {
        (tabMenuView.getChildAt(tabMenuView.childCount - 1) as? TextView)?.text = text
    }

    // index 是标签栏中的子 View 序号（0、2、4…）
    fun setTabUnClickable(index: Int) {
        tabMenuView.getChildAt(index)?.isClickable = false
    }

    // 点击第 position 个标签时额外回调
    fun setItemOnClickListener(position: Int, listener: OnClickListener) {
        itemClickListeners[position] = listener
    }

    // 点击遮罩关闭菜单时回调
    fun setCancelListener(listener: OnClickListener) {
        cancelListener = listener
    }

    fun getCurrentTabPosition(): Int = if (currentTabIndex == -1) -1 else currentTabIndex / 2
}
