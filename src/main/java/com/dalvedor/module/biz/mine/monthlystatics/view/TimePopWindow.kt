/*
 * Wraps a lazily built PopupWindow that shows one of five arrow-shaped option layouts under an
 * anchor view and reports which option was tapped. popType chooses the layout and is read only
 * when the first show call builds the window; any dismiss listener is also copied in only then.
 * Both must therefore be set before that first call, and the same window is reused afterwards.
 * Taps on the layout's direct children recolour them through setId, setUnId and setAllId and pass
 * the tapped index to the item callback. Layout 3 also holds a list whose rows go to the PopItem
 * callback, and every choice closes the window.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.adapter.AreaAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.PopItem
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView

class TimePopWindow(val context: Context) {

    private var popupWindow: PopupWindow? = null
    lateinit var arrowRectangleView: ArrowRectangleView
    /**
     * Must be 0 to 4 when the window is built; any other value leaves arrowRectangleView unset,
     * and build throws on its first access.
     */
    var popType: Int = 0
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Builds the window on the first call, then places it 50dp left of and 7dp below the anchor's
     * bottom-left corner.
     */
    fun showMiddleOf(anchor: View) {
        if (popupWindow == null) {
            popupWindow = build()
        }
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        if (popupWindow != null) {
            popupWindow!!.showAsDropDown(
                anchor,
                DisplayUtil.dp2px(-50f),
                DisplayUtil.dp2px(7f)
            )
        }
    }


    /**
     * The same as showMiddleOf, but with a 60dp left offset, so the popup sits 10dp further left.
     */
    fun showTopRightOf(anchor: View) {
        if (popupWindow == null) {
            popupWindow = build()
        }
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        if (popupWindow != null) {
            popupWindow!!.showAsDropDown(
                anchor,
                DisplayUtil.dp2px(-60f),
                DisplayUtil.dp2px(7f)
            )
        }
    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing
    }

    fun dismiss() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * Stored here and copied into the window only in build, so a listener set after the first show
     * never reaches it. Returns this so calls can be chained.
     */
    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener): TimePopWindow {
        this.onDismissListener = onDismissListener
        return this
    }

    @SuppressLint("ResourceAsColor")
    private fun build(): PopupWindow {
        when (popType) {
            0 -> {
                arrowRectangleView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.module_mine_time_pop_window,
                        null
                    ) as ArrowRectangleView
            }

            1 -> {
                arrowRectangleView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.module_mine_time_pop_window1,
                        null
                    ) as ArrowRectangleView
            }

            2 -> {
                arrowRectangleView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.module_mine_time_pop_window2,
                        null
                    ) as ArrowRectangleView
            }

            3 -> {
                arrowRectangleView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.module_mine_time_pop_window3,
                        null
                    ) as ArrowRectangleView
            }

            4 -> {
                arrowRectangleView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.module_mine_time_pop_window4,
                        null
                    ) as ArrowRectangleView
            }
        }
        arrowRectangleView.isLeft = false
        val window = PopupWindow(
            arrowRectangleView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With focus, outside touches enabled and a transparent background, a tap outside the
        // content closes the popup.
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (onDismissListener != null) {
            window.setOnDismissListener(onDismissListener)
        }
        // Only layout 3 has the area list; areaAdapter stays uninitialised for the other types,
        // which is why setData checks popType.
        if (popType == 3) {
            areaAdapter = AreaAdapter()
            arrowRectangleView.findViewById<RecyclerView>(R.id.rvAreaList).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            arrowRectangleView.findViewById<RecyclerView>(R.id.rvAreaList).adapter = areaAdapter
            // A row tap hands that row's PopItem to the caller and then closes the window.
            areaAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = (adapter as AreaAdapter).data[position] as PopItem
                mOnPopItemClickListener?.invoke(bean)
                window.dismiss()
            }
        }
        // Every direct child becomes a tappable option, and its position among the children is the
        // index reported. With five children, tapping the third reports 2 and tapping the last
        // reports 4.
        val childCount: Int = arrowRectangleView.childCount
        for (i in 0 until childCount) {
            val tagView: View = arrowRectangleView.getChildAt(i)
            val finalI = i
            tagView.setOnClickListener(View.OnClickListener {
                // The last child acts as the "all" option
                if (tagView === arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)) {
                    // Choosing the last option colours only that child with the theme colour and
                    // greys every other child.
                    setId()
                    setAllId()
                    mOnItemClickListener?.invoke(arrowRectangleView.childCount - 1)
                    window.dismiss()
                } else {
                    // Any other choice greys the last child; marking the tapped child is left to
                    // the layout's setSelectedId.
                    setUnId()
                    arrowRectangleView.setSelectedId(
                        finalI
                    )
                    mOnItemClickListener?.invoke(finalI)
                    window.dismiss()
                }
            })
        }
        return window
    }

    /**
     * Requires a built window whose last child is a TextView, since the cast is unchecked. Below
     * API 23 it changes nothing, because Context.getColor needs API 23.
     */
    fun setId() {
        val lastChild: View =
            arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)
        val id = lastChild as TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            id.setTextColor(context.getColor(R.color.theme_color))
        }
    }

    /**
     * The counterpart of setId with the same preconditions: it greys the last child instead.
     */
    fun setUnId() {
        val lastChild: View =
            arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)
        val id = lastChild as TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            id.setTextColor(context.getColor(R.color.time_blue_tag_unselected))
        }
    }

    /**
     * Greys every child except the last, stopping at childCount - 1; each of those children must
     * be a TextView.
     */
    fun setAllId() {
        for (i in 0 until arrowRectangleView.childCount - 1) {
            val child: View = arrowRectangleView.getChildAt(i)
            val id = child as TextView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                id.setTextColor(context.getColor(R.color.time_blue_tag_unselected))
            }
        }
    }


    /**
     * Uses ContextCompat, so unlike the helpers above it recolours on every API level. With four
     * children, index 1 colours child 1 with the theme colour and children 0, 2 and 3 as
     * unselected. An index outside the range leaves all of them unselected.
     */
    fun setSelectId(index: Int) {
        val childCount: Int = arrowRectangleView.childCount
        for (i in 0 until childCount) {
            val view: View = arrowRectangleView.getChildAt(i)
            val tagView = view as TextView
            if (i == index) {
                tagView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            } else {
                tagView.setTextColor(
                    ContextCompat.getColor(context, R.color.time_blue_tag_unselected)
                )
            }
        }
    }

    /**
     * Assigned only by build, and only when popType is 3.
     */
    lateinit var areaAdapter: AreaAdapter


    /**
     * Replaces the area rows. It needs the window already built, because areaAdapter is created
     * there, and it does nothing for the other types.
     */
    fun setData(areaName: ArrayList<PopItem>) {
        if (popType == 3) {
            areaAdapter.data.clear()
            areaAdapter.addData(areaName)
            areaAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives the index of the tapped child; the last index means the last option was chosen.
     */
    private var mOnItemClickListener: ((Int) -> Unit)? = null
    /**
     * Receives the tapped area row's item from layout 3.
     */
    private var mOnPopItemClickListener: ((PopItem) -> Unit)? = null
    fun setOnItemsClickListener(listener: ((Int) -> Unit)) {
        mOnItemClickListener = listener
    }

    fun setOnPopItemsClickListener(listener: ((PopItem) -> Unit)) {
        mOnPopItemClickListener = listener
    }
}
