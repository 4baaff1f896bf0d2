/*
 * Inflates a search title bar with back, forward, sort, share and more buttons, a search field and
 * a hidden scroll-to-top label. The constructor looks up the child views and swaps to white text
 * and icons outside Dalvedor sessions. On the first layout the label is parked just above the bar
 * and made GONE. From then on changeScrollToTopVisible slides it in or out. bindToRecyclerView
 * installs a scroll listener that shows the label while a long list is scrolled upward, and a tap
 * on it smooth-scrolls that list to position 0.
 */
package com.dalvedor.module.sdk.ui.titlebar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil

class TitleSearchBar : FrameLayout {
    lateinit var btMoreOption: ImageView
    lateinit var etSearchBar: EditText
    lateinit var btSearchSort: ImageView
    lateinit var btSearchShare: ImageView
    lateinit var ivBack: ImageView
    lateinit var tvForward: TextView
    lateinit var etSearchBarContainer: View
    private lateinit var tvScrollToTop: TextView
    private lateinit var titleBarContainer: ConstraintLayout

    /**
     * Holds the state last requested from changeScrollToTopVisible, not the animation's progress;
     * the scroll listener compares against it so it only animates when the wanted state changes.
     */
    internal var isScrollTopVisible = false

    /**
     * Set once after the first layout pass, so later layouts leave the label's position and
     * visibility to the animation code.
     */
    private var isInit: Boolean = false

    /**
     * Kept with scrollListener so a later bind can detach the old listener from the list it was
     * added to.
     */
    private var lastRecyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Attaching to this (third argument true) makes the inflated children findable by the
        // findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.module_sdk_layout_house_title_search_bar, this, true)
        btMoreOption = findViewById(R.id.search_bar_more)
        etSearchBar = findViewById(R.id.et_search_bar)
        tvScrollToTop = findViewById(R.id.tv_title_bar_click_to_scroll_top)
        btSearchSort = findViewById(R.id.search_bar_sort)
        btSearchShare = findViewById(R.id.search_bar_share)
        ivBack = findViewById(R.id.iv_title_search_bar_back)
        tvForward = findViewById(R.id.tv_search_bar_forward)
        titleBarContainer = findViewById(R.id.title_search_bar_container)
        etSearchBarContainer = findViewById(R.id.search_bar_container)
        // For non-Dalvedor sessions, the text and icons switch to white variants; icon tinting needs
        // API 21.
        if (!Session.isDalvedor) {
            etSearchBar.setHintTextColor(ContextCompat.getColor(context, R.color.white))
            etSearchBar.setTextColor(ContextCompat.getColor(context, R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The safe call skips tinting when the icon has no drawable.
                findViewById<ImageView>(R.id.ivSearchIcon).drawable?.setTint(ContextCompat.getColor(context, R.color.white))
            }
            btSearchSort.setImageResource(R.drawable.module_sdk_ic_title_search_bar_sort_white)
            btSearchShare.setImageResource(R.drawable.module_sdk_ic_house_search_bar_share_white)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!isInit) {
            // 获取tvScrollToTop的高度
            val measuredHeight = tvScrollToTop.measuredHeight
            val measuredWidth = tvScrollToTop.measuredWidth
            // 隐藏tvScrollToTop
            tvScrollToTop.layout(
                0,
                -measuredHeight,
                measuredWidth,
                0,
            )
            tvScrollToTop.visibility = View.GONE
            isInit = true
        }
    }

    /**
     * Shows by making the label VISIBLE before sliding translationY to 0, and hides by sliding it
     * up by its measured height before setting GONE at the end, e.g. to -40 for a 40 px label;
     * each slide takes 300 ms.
     */
    fun changeScrollToTopVisible(isShow: Boolean) {
        isScrollTopVisible = isShow
        tvScrollToTop.animate()
            .setDuration(300)
            .withStartAction {
                if (isShow) tvScrollToTop.visibility = View.VISIBLE
            }
            .withEndAction {
                if (!isShow) tvScrollToTop.visibility = View.GONE
            }
            .translationY(if (isShow) 0f else -tvScrollToTop.measuredHeight.toFloat()).start()
    }

    fun bindToRecyclerView(recyclerView: RecyclerView) {
        // A list without a layout manager is ignored. Otherwise it must be a LinearLayoutManager
        // or subclass, because the listener casts it when created.
        if (recyclerView.layoutManager == null) {
            return
        }
        // Removes the earlier listener, so only the most recently bound list drives the label.
        if (scrollListener != null) {
            lastRecyclerView?.removeOnScrollListener(scrollListener!!)
        }
        lastRecyclerView = recyclerView
        scrollListener = object : RecyclerView.OnScrollListener() {
            private val lm = recyclerView.layoutManager as LinearLayoutManager

            /**
             * 已滑过的Item是否超过一屏
             */
            private var scrollOverScreen = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val lastVisibleItem = lm.findLastVisibleItemPosition()

                // 滑动的Item超过一个屏幕的ItemCount时，是个长列表，此时置顶逻辑可执行
                scrollOverScreen = firstVisibleItem > lastVisibleItem - firstVisibleItem

                // 在下滑距离没有完全布满一屏时， 逻辑不执行
                val canScroll: Boolean = scrollOverScreen && dy < 0

                if (canScroll && !isScrollTopVisible) {
                    // 可以下滚 当前列表状态是不显示的 显示
                    changeScrollToTopVisible(true)
                } else if (!canScroll && isScrollTopVisible) {
                    // 不可下滚 当前列表状态是显示的 隐藏
                    changeScrollToTopVisible(false)
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)

        // 回到顶部
        tvScrollToTop.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
    }

    /**
     * Start and end are given in dp and converted through DisplayUtil.dp2px. Top and bottom
     * padding are reset to 0.
     */
    fun setContentPadding(paddingStart: Float, paddingEnd: Float) {
        titleBarContainer.setPadding(DisplayUtil.dp2px(paddingStart), 0, DisplayUtil.dp2px(paddingEnd), 0)
    }
}
