/*
 * A search-result panel that inflates its own layout, shows MultipleItem rows in a RecyclerView
 * through SearchMulitItemResultAdapter, and sends taps back to the hosting HouseSearchActivity. A
 * row tap picks an activity call by item type, while a tap on a row's ivAdd child builds a
 * KeywordModel and hands it to the listener set through setItemCallBack. setDataNew and
 * showInputHint switch between showing rows and showing a short-lived input hint. The adapter is
 * created in init, so every public method can use it right after construction.
 */
package com.dalvedor.module.biz.house.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.adapter.SearchMulitItemResultAdapter
import com.dalvedor.module.sdk.domain.model.KeywordModel
import com.dalvedor.module.sdk.net.apis.house.MultipleItem
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import kotlinx.android.synthetic.main.module_house_layout_house_search_result.view.*
import java.util.concurrent.TimeUnit

/**
 * 搜索结果
 */
class HouseSearchResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every use; the cast throws ClassCastException if the view's context is not a
     * HouseSearchActivity, so the view must be inflated with that activity as its context.
     */
    private val activity: HouseSearchActivity
        get() = context as HouseSearchActivity

    /**
     * Null until setItemCallBack is called; because of the safe call, ivAdd taps before then are
     * silently dropped.
     */
    private var selectedCallBackListener: SelectedCallBackListener? = null

    /**
     * 结果列表
     */
    private lateinit var testSearchAdapter: SearchMulitItemResultAdapter

    init {
        initView()
    }

    /**
     * Called from init, so the layout and testSearchAdapter are ready before setDataNew,
     * showInputHint or setKeyword can run.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_search_result, this)
        mRvSearchResult.layoutManager = LinearLayoutManager(context)
        testSearchAdapter = SearchMulitItemResultAdapter(mutableListOf())
        mRvSearchResult.adapter = testSearchAdapter
        // If getItem returns null for the position, the null-safe run skips the whole tap.
        testSearchAdapter.setOnItemClickListener { adapter, view, position ->
            testSearchAdapter.getItem(position)?.run {
                // MULTI_TYPE_1 closes with the keyword data and
                // MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE switches the building-number search mode.
                // Every other type is read as a community row from mapHouseSearchBean.
                when (this.itemType) {
                    MultipleItem.MULTI_TYPE_1 -> {
                        activity.closePage(keyword.getKeywordType(), keyword.getKeyword(), keyword.getPKCommunity())
                    }

                    MultipleItem.MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE -> {
                        activity.selectBuildingNumberSearchMode(buildingNumberSearchMode)
                    }

                    else -> {
                        activity.closePageNew(this.mapHouseSearchBean.pkCommunity,this.mapHouseSearchBean.community)
                    }
                }
            }

        }

        // The row is cast to MultipleItem, which throws if the adapter holds another row type; the
        // model is built from the row's keyword, not from the clicked view.
        testSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data: MultipleItem = testSearchAdapter.data[position] as MultipleItem
            when (view.id) {
                R.id.ivAdd -> {
                    val model = KeywordModel(data.keyword.getKeywordType(), data.keyword.getKeyword(), data.keyword.getPKCommunity(),)
                    selectedCallBackListener?.onSelected(model)
                }
            }
        }

        // 开始拖动列表时收起键盘
        mRvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    KeyBoardUtils.isShowKeyboard(context, activity.keywordEditText)) {
                    KeyBoardUtils.hideSoftKeyboard(context, activity.keywordEditText)
                }
            }
        })
    }

    fun setItemCallBack(listener: SelectedCallBackListener) {
        this.selectedCallBackListener = listener
    }

    /**
     * Hiding the hint first keeps it from covering fresh rows; a timer still pending from
     * showInputHint will later set it to GONE again, which changes nothing.
     */
    fun setDataNew(list: List<MultipleItem>) {
        mTvInputHint.visibility = View.GONE
        testSearchAdapter.replaceData(list)
    }

    /**
     * Each call starts its own two-second timer tied to the activity as a LifecycleProvider, so
     * calling at 0 s and again at 1.5 s hides the hint at 2 s, only 0.5 s after the second call.
     */
    fun showInputHint() {
        testSearchAdapter.data.clear()
        testSearchAdapter.notifyDataSetChanged()
        mTvInputHint.visibility = View.VISIBLE
        Observable.timer(2, TimeUnit.SECONDS)
            .compose(RxKtSchedulers.transform(activity as LifecycleProvider<ActivityEvent>))
            .doOnNext {
                mTvInputHint.visibility = View.GONE
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 选中
     */
    interface SelectedCallBackListener {
        fun onSelected(item: KeywordModel)
    }

    /**
     * The four values go straight to the adapter; this view keeps no copy of them.
     */
    fun setKeyword(keyword: String,buildingNumber :String,unitNumber :String,doorNumber :String) {
        testSearchAdapter.setKeyword(keyword, buildingNumber,unitNumber,doorNumber)
    }
}
