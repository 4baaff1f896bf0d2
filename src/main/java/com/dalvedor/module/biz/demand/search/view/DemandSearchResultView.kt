/*
 * A RelativeLayout that inflates the search-result layout, lists MultipleItem results in a
 * RecyclerView through SearchMulitItemResultAdapter, and sends taps and drags back to the hosting
 * DemandSearchActivity. The host context must be a DemandSearchActivity, because the activity
 * property casts it on every use. setDataNew hides the input hint and swaps in new results.
 * showInputHint empties the list, shows the hint and hides it again after two seconds. setKeyword
 * only forwards the keyword to the adapter.
 */
package com.dalvedor.module.biz.demand.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.demand.search.adapter.SearchMulitItemResultAdapter
import com.dalvedor.module.sdk.net.apis.house.MultipleItem
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DemandSearchResultView : RelativeLayout {
    private lateinit var testSearchAdapter: SearchMulitItemResultAdapter
    /**
     * The cast happens on each access, so any call that reaches activity throws ClassCastException
     * if this view's context is not a DemandSearchActivity.
     */
    private val activity: DemandSearchActivity
        get() = context as DemandSearchActivity

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // The other two constructors delegate here, so every construction path inflates the layout
        // and assigns the lateinit adapter before any public method can run.
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout's views as children, which is why
        // findViewById on this view finds mRvSearchResult and mTvInputHint.
        LayoutInflater.from(context)
            .inflate(R.layout.module_demand_layout_house_search_result,this)
        findViewById<RecyclerView>(R.id.mRvSearchResult).layoutManager = LinearLayoutManager(context)
        testSearchAdapter = SearchMulitItemResultAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.mRvSearchResult).adapter = testSearchAdapter

        testSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val result = testSearchAdapter.getItem(position)
            // Only items of type MULTI_TYPE_1 close the page with their keyword; taps on any other
            // item type, or a null item, are ignored.
            if(result?.itemType == MultipleItem.MULTI_TYPE_1){
                TrackUtil.add(111)
                activity.closePage(result.demandKeyword.keywordType,result.demandKeyword.keyword)
            }
        }

        // Hide the soft keyboard once the user starts dragging the result list
        findViewById<RecyclerView>(R.id.mRvSearchResult).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag reacts here; settling or idle states leave the
                // keyboard as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (KeyBoardUtils.isShowKeyboard(context, activity.keywordEditText)) {
                        KeyBoardUtils.hideSoftKeyboard(context, activity.keywordEditText)
                    }
                }
            }
        })

    }

    fun setDataNew(list: List<MultipleItem>) {
        // Hides the hint at once, so new results are not covered while a two-second timer from
        // showInputHint is still pending.
        findViewById<TextView>(R.id.mTvInputHint).visibility = View.GONE
        testSearchAdapter.replaceData(list)
    }

    fun showInputHint(){
        // Clears the adapter's own backing list in place and then notifies, so the list is empty
        // while the hint is showing.
        testSearchAdapter.data.clear()
        testSearchAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.mTvInputHint).visibility = View.VISIBLE
        // The timer emits once after two seconds, and doOnNext then hides the hint; setDataNew may
        // already have hidden it by then.
        Observable.timer(2, TimeUnit.SECONDS)
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                findViewById<TextView>(R.id.mTvInputHint).visibility = View.GONE
            }.subscribe(RxKtSchedulers.observable)
    }

    internal fun setKeyword(keyword: String){
        testSearchAdapter.setKeyword(keyword)
    }
}
