/*
 * Shows course search results for the college search screen in a vertical list and lets the host
 * screen feed it. The host calls setDataNew with the results, showInputHint to clear them and
 * flash a hint, and setKeyword to pass the query to the adapter. Tapping a row opens the course
 * video unless the course is still locked. Dragging the list hides the soft keyboard of the host's
 * keyword field.
 */
package com.dalvedor.module.biz.mine.collegehome.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.search.adapter.CollegeResultAdapter
import com.dalvedor.module.sdk.domain.entity.CoursesEntity
import com.dalvedor.module.sdk.net.apis.collegehome.CourseByKeywordModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils

import io.reactivex.Observable

import kotlinx.android.synthetic.main.module_mine_layout_college_search_result.view.*

import java.util.concurrent.TimeUnit

class CollegeSearchResultView : RelativeLayout {

    /**
     * The context is cast again on each access, so this view must be created with a
     * CollegeSearchActivity as its context. Otherwise the scroll listener and showInputHint fail
     * with a ClassCastException.
     */
    private val activity get() = context as CollegeSearchActivity

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initView()
    }


    private lateinit var resultAdapter: CollegeResultAdapter
    /**
     * Kept as a field so setDataNew can change its end text after the adapter is built.
     */
    private val commonLoadMoreView = CommonLoadMoreView()

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_mine_layout_college_search_result, this)

        mRvCollegeSearchResult.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        resultAdapter = CollegeResultAdapter().apply {
            setEnableLoadMore(true)
            setPreLoadNumber(10)
            setLoadMoreView(commonLoadMoreView)
            // The listener ends loading at once, so the list shows a single page and the footer
            // switches to its end text.
            setOnLoadMoreListener({
                //加载更多结束
                loadMoreEnd()
            }, mRvCollegeSearchResult)
        }

        mRvCollegeSearchResult.adapter = resultAdapter

        resultAdapter.setOnItemClickListener { _, _, position ->
            val item = resultAdapter.getItem(position) ?: return@setOnItemClickListener
            // A course whose unlockTime is still pending shows a warning toast instead of opening
            // the video.
            if (CoursesEntity.isToBeoUnlock(item.unlockTime)) {
                ToastUtils.showWarnMsg(context, "视频待解锁")
            } else {
                Launcher.enterVideoActivity(item.courseID.toString(), "", false)
            }
        }

        mRvCollegeSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The check runs only when a drag starts, and the keyboard is hidden only if it is
                // showing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (KeyBoardUtils.isShowKeyboard(context, activity.getKeywordEditText())) {
                        KeyBoardUtils.hideSoftKeyboard(context, activity.getKeywordEditText())
                    }
                }
            }
        })
    }

    /**
     * Replaces the whole list and shows the result count in the footer; for example, 3 results
     * show a count of 3.
     */
    fun setDataNew(list: List<CourseByKeywordModel>) {
        mTvInputHint.visibility = View.GONE

        //相关搜索
        resultAdapter.setNewData(list)
        commonLoadMoreView.setLoadEndText("共${list.size}个搜索结果")

        // Ends loading straight after the new data so the footer shows the count text rather than
        // a loading state.
        resultAdapter.loadMoreEnd()
    }

    /**
     * Empties the list, then shows the hint for two seconds before hiding it again.
     */
    fun showInputHint() {
        resultAdapter.data.clear()
        resultAdapter.notifyDataSetChanged()
        mTvInputHint.visibility = View.VISIBLE

        Observable
                .timer(2, TimeUnit.SECONDS)
                .compose(RxKtSchedulers.transform(activity))
                .doOnNext { mTvInputHint.visibility = View.GONE }
                .subscribe(RxKtSchedulers.getObservable<Any>())
    }

    internal fun setKeyword(keyword: String) {
        resultAdapter.setKeyword(keyword)
    }

}
