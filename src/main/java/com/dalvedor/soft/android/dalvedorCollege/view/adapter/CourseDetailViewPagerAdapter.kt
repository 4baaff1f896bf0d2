/*
 * Builds a three-page pager for a course detail screen: page 0 is a WebView for course info, page
 * 1 a RecyclerView of catalog items, and page 2 a WebView for comments. Each page is inflated in
 * instantiateItem, which stores its views in lateinit fields, so updateCourse, loadUrl and
 * refreshAdapterWithIndex need their page to have been instantiated first, or reading the field
 * throws. courseIndex is state shared by both classes: the click handler and
 * refreshAdapterWithIndex write it, and the inner adapter reads it while binding to highlight the
 * selected row. Clicks on a row reach the outer listener through OnCourseItemClickListener.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.domain.entity.CoursesEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCatalogItem
import com.dalvedor.soft.android.dalvedorCollege.view.course.OnPlaySelectedVideoListener
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout

import java.util.Date

class CourseDetailViewPagerAdapter(private val context: Context, private val listener: OnPlaySelectedVideoListener?) : PagerAdapter() {
    private lateinit var itemsEmpty: PlaceHolderLayout
    private lateinit var courseItemAdapter: CourseItemAdapter
    private lateinit var wvInfo: WebView
    /**
     * Stays null until page 2 is instantiated, so loadCommentUrl does nothing before then.
     */
    var mWebView: WebView? = null
    private lateinit var webEmpty: PlaceHolderLayout
    /**
     * The single backing list of the row adapter; updateCourse replaces its contents in place, so
     * the adapter sees changes after a notify.
     */
    private val courseItems = ArrayList<CourseCatalogItem>()
    private var isFirst = true
    /**
     * Lazy and shared, so checkScrollToVisibleArea scrolls the same list that page 1 shows.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Index of the highlighted row; -1 means no row is selected yet.
     */
    var courseIndex = -1

    /**
     * Moves the highlight to index and rebinds every row; page 1 must already exist.
     */
    fun refreshAdapterWithIndex(index: Int) {
        courseIndex = index
        courseItemAdapter.notifyDataSetChanged()
        isFirst = false
    }

    /**
     * Fixed at three to match the three branches of instantiateItem.
     */
    override fun getCount(): Int {
        return 3
    }

    /**
     * Any position other than 0 or 1 yields the comment page; each call re-inflates and overwrites
     * that page's fields.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            0 -> {
                addWebView(container).apply { container.addView(this) }
            }
            1 -> {
                addRecycle(container).apply { container.addView(this) }
            }
            else -> {
                addCommentView(container).apply { container.addView(this) }
            }
        }
        return view
    }

    /**
     * The object is the page view returned by instantiateItem, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    private fun addWebView(container: ViewGroup): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_course_info, container, false)
        webEmpty = inflate.findViewById(R.id.pv_empty)
        wvInfo = inflate.findViewById(R.id.wv_info)
        val mScrollView: NestedScrollView =  inflate.findViewById(com.dalvedor.base.R.id.container)
        webEmpty.setDataView(mScrollView)
        // Mixed-content settings exist only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvInfo.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        wvInfo.settings.javaScriptEnabled = true // 允许使用js
        wvInfo.webChromeClient = WebChromeClient()
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        wvInfo.webViewClient = object : WebViewClient() {}
        // The page opens with a loading placeholder ("加载中...") until loadUrl swaps in the content
        // or an error.
        webEmpty.setPlaceInfo(R.drawable.ic_empty_nonet, "加载中...")
        webEmpty.showPlaceHolderView()
        return inflate
    }

    private fun addRecycle(container: ViewGroup): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_couse_items, container, false)
        itemsEmpty = inflate.findViewById(R.id.pv_empty)
        val rvCourses: RecyclerView = inflate.findViewById(R.id.rv_courses)
        itemsEmpty.setDataView(rvCourses)
        itemsEmpty.setPlaceInfo(R.drawable.ic_empty_nonet, "加载中...")
        // The adapter gets courseItems itself, not a copy, so later updates show after
        // notifyDataSetChanged.
        courseItemAdapter = CourseItemAdapter(courseItems)
        rvCourses.layoutManager = layoutManager
        rvCourses.adapter = courseItemAdapter
        courseItemAdapter.onCourseItemClickListener =
                object : OnCourseItemClickListener {
                    // Locked rows are ignored. The first click with courseIndex at -1 only records
                    // the selection and does not call the listener. Later clicks read the ID
                    // before courseIndex moves: with courseIndex 2 and a click on row 5, the
                    // listener gets (5, ID of row 2), then courseIndex becomes 5.
                    override fun onCourseItemClick(position: Int) {
                        val courseItem: CourseCatalogItem = courseItems[position]
                        if (CoursesEntity.isToBeoUnlock(courseItem.unlockTime))
                            return
                        isFirst = false
                        if (courseIndex != -1) {
                            val id: Int = courseItems[courseIndex].courseID
                            listener?.onPlaySelectedVideo(position, id)
                            courseIndex = position
                        } else {
                            courseIndex = position
                        }
                        courseItemAdapter.notifyDataSetChanged()
                    }
                }
        return inflate
    }


    /**
     * A null list means a failed load: an error placeholder is shown and the old rows are kept. An
     * empty list shows a "no courses" placeholder. Any other list replaces the rows and shows the
     * list.
     */
    fun updateCourse(items: List<CourseCatalogItem>?) {
        if (items == null) {
            itemsEmpty.setPlaceInfo(R.drawable.ic_empty_nonet, "网络异常，请重试")
            itemsEmpty.showPlaceHolderView()
            return
        }
        courseItems.clear()
        courseItems.addAll(items)
        if (courseItems.isEmpty()) {
            itemsEmpty.setPlaceInfo(R.drawable.ic_empty_noconent, "暂无课程")
            itemsEmpty.showPlaceHolderView()
        } else {
            courseItemAdapter.notifyDataSetChanged()
            itemsEmpty.showDataView()
        }
    }

    /**
     * TextUtils.isEmpty is true for null too, so the !! below only runs on a non-empty string.
     */
    fun loadUrl(url: String?) {
        if (TextUtils.isEmpty(url)) {
            webEmpty.setPlaceInfo(R.drawable.ic_empty_nonet, "网络异常，请重试")
            webEmpty.showPlaceHolderView()
        }else{
            wvInfo.loadUrl(url!!)
            webEmpty.showDataView()
        }
    }

    /**
     * Loads the URL, then runs a JavaScript reload with true to force the comment page to fetch
     * again.
     */
    fun loadCommentUrl(url: String) {
        mWebView?.loadUrl(url)
        // 强制刷新评论页
        mWebView?.loadUrl("javascript:window.location.reload( true )")
    }


    /**
     * Each page's key is its own root view, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    /**
     * Puts the selected row at the top of the visible area with zero offset.
     */
    fun checkScrollToVisibleArea() {
        layoutManager.scrollToPositionWithOffset(courseIndex,0)
    }

    private fun addCommentView(container: ViewGroup): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_course_comment, container, false)
        mWebView = inflate.findViewById(com.dalvedor.module.biz.demand.R.id.mWebView)
        // Single-column layout with overview mode fits the comment page to the pager width.
        mWebView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.setSupportMultipleWindows(true)
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.allowFileAccess = true
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode is used here, unlike the info page, which always allows mixed
            // content.
            mWebView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWebView?.webViewClient = object : WebViewClient() {}
        return inflate
    }

    interface OnCourseItemClickListener {
        fun onCourseItemClick(position: Int)
    }

    /**
     * Inner so that binding can read courseIndex and context from the outer adapter.
     */
    inner class CourseItemAdapter(private val items: List<CourseCatalogItem>) : RecyclerView.Adapter<CourseItemAdapter.ItemHolder>() {
        var onCourseItemClickListener: OnCourseItemClickListener? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_video, viewGroup, false)
            return ItemHolder(inflate)
        }

        override fun onBindViewHolder(helper: ItemHolder, position: Int) {
            val item = items[position]
            helper.tvTitle.text = item.title
            // The selected row shows its label and blue text; other rows use one color when
            // watchedStatus is 0 and a grey one otherwise.
            if (position == courseIndex) {
                helper.tvLabel.visibility = View.VISIBLE
                helper.tvTitle.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.blue_text))
            } else {
                helper.tvLabel.visibility = View.INVISIBLE
                if (item.watchedStatus == 0) {
                    helper.tvTitle.setTextColor(ContextCompat.getColor(context, com.dalvedor.module.biz.find.R.color.color_282B32))
                } else {
                    helper.tvTitle.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.gray_no_effect))
                }
            }
            val sdf = DateUtils.dateFormat

            // unlockTime is parsed with the shared DateUtils format on every bind, and the result
            // is compared with the current time below.
            val parse = sdf.parse(item.unlockTime)


            helper.tvDuration.visibility = View.VISIBLE
            val tvDuration = helper.tvDuration
            // The lock check comes first, so a paid or limited-free item that is still locked
            // shows the lock badge. payType 1 shows "付费", 2 shows "限免", and any other value hides
            // the badge.
            when {
                parse.after(Date()) -> {
                    tvDuration.background= ContextCompat.getDrawable(context, R.drawable.bg_course_to_be_unlock)
                    tvDuration.text = "锁定"
                }
                item.payType == 1 -> {
                    tvDuration.background= ContextCompat.getDrawable(context, R.drawable.bg_course_cost)
                    tvDuration.text = "付费"
                }
                item.payType == 2 -> {
                    tvDuration.background= ContextCompat.getDrawable(context, R.drawable.bg_course_free_limit)
                    tvDuration.text = "限免"
                }
                else -> {
                    helper.tvDuration.visibility = View.GONE
                }
            }
            // The position is captured at bind time; every change to the data goes through
            // notifyDataSetChanged, which rebinds all rows and keeps it current.
            helper.itemView.setOnClickListener {
                onCourseItemClickListener?.onCourseItemClick (position)
            }
        }

        /**
         * Counts courseItems, the same list passed in as items.
         */
        override fun getItemCount(): Int {
            return courseItems.size
        }

        /**
         * Looks up the label, title and badge views once for each inflated row so binding can
         * reuse them.
         */
        inner class ItemHolder(view: View) : BaseViewHolder(view) {
            lateinit var tvLabel: ImageView
            lateinit var tvTitle: TextView
            lateinit var tvDuration: TextView

            init {
                tvLabel = view.findViewById(com.dalvedor.dynamic.R.id.tv_label)
                tvTitle = view.findViewById(com.dalvedor.dynamic.R.id.tv_title)
                tvDuration = view.findViewById(com.dalvedor.dynamic.R.id.tv_duration)
            }
        }

    }
}
