/*
 * Builds the pages of a ViewPager: position 0 is a WebView with a placeholder, and any other
 * position is the course list with its own placeholder. The URL and the course list are kept in
 * fields, so loadUrl and updateCourse may be called before the pages exist. Each page replays the
 * stored data into its views when it is built. The placeholder and WebView fields point at the
 * views of the page made most recently and are null until then, so every use goes through a safe
 * call. The inner adapter reads courseItems directly and reports taps to onItemClick with the
 * row's index.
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
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCatalogItem
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout

/**
 * The two pages of an album: its introduction (a web page) and its course catalog. A tap on an
 * unlocked course gives its position to onItemClick.
 */
class CourseAlbumViewPagerAdapter(private val context: Context, private val onItemClick: (Int) -> Unit) : PagerAdapter() {
    /**
     * The adapter's own list; the inner adapter reads it by position, and updateCourse replaces
     * its contents.
     */
    private val courseItems = ArrayList<CourseCatalogItem>()
    private val courseItemAdapter = AlbumCourseAdapter()
    private var itemsEmpty: PlaceHolderLayout? = null
    private var webEmpty: PlaceHolderLayout? = null
    private var wvInfo: WebView? = null
    private var url: String? = null

    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The root view itself is the key returned to the pager; isViewFromObject compares against
        // it and destroyItem removes it.
        val view = if (position == 0) addWebView(container) else addRecycle(container)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean = view == o

    private fun addWebView(container: ViewGroup): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_course_info, container, false)
        webEmpty = inflate.findViewById(R.id.pv_empty)
        wvInfo = inflate.findViewById(R.id.wv_info)
        // The placeholder switches between itself and this scroll container, which holds the
        // WebView.
        webEmpty?.setDataView(inflate.findViewById<NestedScrollView>(com.dalvedor.base.R.id.container))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvInfo?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        wvInfo?.settings?.javaScriptEnabled = true
        wvInfo?.webChromeClient = WebChromeClient()
        // An empty WebViewClient keeps link navigation inside the WebView instead of handing it to
        // another app.
        wvInfo?.webViewClient = object : WebViewClient() {}
        webEmpty?.setPlaceInfo(R.drawable.ic_empty_nonet, "加载中...")
        // Stays up if no URL has arrived yet; otherwise the replayed loadUrl below replaces it.
        webEmpty?.showPlaceHolderView()
        // The detail may have arrived before this page was made.
        url?.let { loadUrl(it) }
        return inflate
    }

    private fun addRecycle(container: ViewGroup): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_couse_items, container, false)
        itemsEmpty = inflate.findViewById(R.id.pv_empty)
        val rvCourses: RecyclerView = inflate.findViewById(R.id.rv_courses)
        itemsEmpty?.setDataView(rvCourses)
        rvCourses.layoutManager = LinearLayoutManager(context)
        rvCourses.adapter = courseItemAdapter
        // Applies the empty-or-data state for any courses that arrived before this page was made.
        showCourses()
        return inflate
    }

    fun loadUrl(url: String?) {
        this.url = url
        // Null and the empty string both show the network-error placeholder; in the other branch
        // url is non-null, so url!! holds.
        if (TextUtils.isEmpty(url)) {
            webEmpty?.setPlaceInfo(R.drawable.ic_empty_nonet, "网络异常，请重试")
            webEmpty?.showPlaceHolderView()
        } else {
            wvInfo?.loadUrl(url!!)
            webEmpty?.showDataView()
        }
    }

    fun updateCourse(items: List<CourseCatalogItem>) {
        courseItems.clear()
        // Elements are copied into courseItems, so later changes to the caller's list are not
        // seen.
        courseItems.addAll(items)
        courseItemAdapter.notifyDataSetChanged()
        showCourses()
    }

    private fun showCourses() {
        // An empty catalog shows the no-courses placeholder; before the list page exists
        // itemsEmpty is null, and only the list is updated.
        if (courseItems.isEmpty()) {
            itemsEmpty?.setPlaceInfo(R.drawable.ic_empty_noconent, "暂无课程")
            itemsEmpty?.showPlaceHolderView()
        } else {
            itemsEmpty?.showDataView()
        }
    }

    inner class AlbumCourseAdapter : RecyclerView.Adapter<AlbumCourseAdapter.ItemHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_video, viewGroup, false))

        override fun onBindViewHolder(helper: ItemHolder, position: Int) {
            val item = courseItems[position]
            helper.tvTitle.text = item.title
            // INVISIBLE keeps the label's space in the row.
            helper.tvLabel.visibility = View.INVISIBLE
            helper.tvDuration.visibility = View.VISIBLE
            when {
                // The lock check comes first, so a locked course shows the lock badge whatever its
                // pay type; pay types 1 and 2 get their own badges, and any other value hides the
                // badge.
                CoursesEntity.isToBeoUnlock(item.unlockTime) -> {
                    helper.tvDuration.background = ContextCompat.getDrawable(context, R.drawable.bg_course_to_be_unlock)
                    helper.tvDuration.text = "锁定"
                }
                item.payType == 1 -> {
                    helper.tvDuration.background = ContextCompat.getDrawable(context, R.drawable.bg_course_cost)
                    helper.tvDuration.text = "付费"
                }
                item.payType == 2 -> {
                    helper.tvDuration.background = ContextCompat.getDrawable(context, R.drawable.bg_course_free_limit)
                    helper.tvDuration.text = "限免"
                }
                else -> helper.tvDuration.visibility = View.GONE
            }
            // The captured index is the position in courseItems passed to onItemClick; the lock is
            // checked again when the row is tapped.
            helper.itemView.setOnClickListener {
                // Locked lessons ignore the tap.
                if (!CoursesEntity.isToBeoUnlock(item.unlockTime)) onItemClick(position)
            }
        }

        override fun getItemCount(): Int = courseItems.size

        inner class ItemHolder(view: View) : BaseViewHolder(view) {
            val tvLabel: ImageView = view.findViewById(com.dalvedor.dynamic.R.id.tv_label)
            val tvTitle: TextView = view.findViewById(com.dalvedor.dynamic.R.id.tv_title)
            val tvDuration: TextView = view.findViewById(com.dalvedor.dynamic.R.id.tv_duration)
        }
    }
}
