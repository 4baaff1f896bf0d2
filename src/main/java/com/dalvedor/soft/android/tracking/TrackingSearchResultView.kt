/*
 * Shows search results in one RecyclerView that switches between a track adapter and a log
 * adapter. The host calls setType to choose which adapter is attached and which one setKeyword
 * forwards to, then fills it with setTrackDataNew or setLogDataNew. Tapping a row passes that
 * row's description to the hosting TrackingSearchActivity through closePage. Dragging the list
 * hides the soft keyboard of that activity's keyword field.
 */
package com.dalvedor.soft.android.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.LogListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.soft.android.Presentation.R

class TrackingSearchResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Created in initView during construction, so it exists before any public setter runs. The
     * owner and collaborator keys reach only this adapter.
     */
    private lateinit var testSearchAdapter: TrackAdapter

    /**
     * Lazy, but first used in initView when its click listener is registered, so in practice it is
     * created during construction too.
     */
    private val logAdapter by lazy {
        LogAdapter()
    }
    /**
     * 0->Tracks
     * 1->Logs
     */
    private var fromType = 0

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_traking_layout_search_result, this)
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvSearchResult).layoutManager = LinearLayoutManager(context)
        testSearchAdapter = TrackAdapter()
        // Only a row that the adapter resolves to a non-null item closes the page, and it passes
        // that item's track description.
        testSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = testSearchAdapter.getItem(position)
            if (item!=null) {
                activity.closePage(item.trackEntity.Description)
            }
        }
        logAdapter.setOnItemClickListener { adapter, view, position ->
            val item = logAdapter.getItem(position)
            if (item!=null){
                activity.closePage(item.applicationLog.Description)
            }
        }
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvSearchResult).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING) { // hide the keyboard once the list is dragged
                    // Checks visibility first, so the hide call runs only while the keyboard is
                    // actually shown for the keyword field.
                    if (KeyBoardUtils.isShowKeyboard(context, activity.getKeywordEditText())) {
                        KeyBoardUtils.hideSoftKeyboard(context, activity.getKeywordEditText())
                    }
                }
            }
        })

    }


    /**
     * Flags are set on the caller's model objects before they go to the adapter. A one-element
     * list gets both isFirst and isLast on the same item. An empty list is passed on unflagged.
     */
    fun setTrackDataNew(list: List<TrackModel>) {
        //设置旗帜的最后一条和第一条
        if(!list.isEmpty()) {
            list[0].isFirst = true
            list[list.size - 1].isLast = true
        }
        testSearchAdapter.replaceData(list)
    }

    /**
     * Same first and last flagging as setTrackDataNew, applied to the log adapter's models.
     */
    fun setLogDataNew(list: List<LogListModel>) {
        //设置旗帜的最后一条和第一条
        if(!list.isEmpty()) {
            list[0].isFirst = true
            list[list.size - 1].isLast = true
        }
        logAdapter.replaceData(list);
    }


    /**
     * Routes by the type last given to setType. Before any call, fromType is 0, so the keyword
     * goes to the track adapter.
     */
    internal fun setKeyword(keyword: String) {
        if (fromType==0) testSearchAdapter.setKeyword(keyword) else logAdapter.setKeyword(keyword)
    }


    /**
     * The view must be created with a TrackingSearchActivity context, or this cast throws
     * ClassCastException on the first row tap or drag.
     */
    private val activity: TrackingSearchActivity
        get() = context as TrackingSearchActivity

    /**
     * Any value other than 0 selects the log adapter. initView sets no adapter, so the list has
     * one only after this call.
     */
    fun setType(type: Int) {
        fromType = type
        if (type==0) {
            findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvSearchResult).adapter = testSearchAdapter
        } else {
            findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvSearchResult).adapter = logAdapter
        }
    }

    /**
     * Always goes to the track adapter, whatever type is selected.
     */
    fun setPKUserOwner(pkUserOwner: String) {
        testSearchAdapter.setPKUserOwner(pkUserOwner)
    }


    fun setPKCollaborator(pkCollaborator: String) {
        testSearchAdapter.setPKCollaborator(pkCollaborator)
    }
}
