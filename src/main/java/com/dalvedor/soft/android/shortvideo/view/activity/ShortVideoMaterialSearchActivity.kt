/*
 * Runs a keyword search over short-video materials and shows the results in a paged list that
 * loads more as it scrolls. A search from the keyboard or the forward button resets page to 1,
 * stores the keyword and calls getData. getData picks one of three endpoints by
 * playscriptCategoryId, and the load-more listener calls getData again for later pages. Each
 * loader records the page and keyword it sent and drops any reply whose values no longer match. A
 * current reply goes to handleData, which replaces or appends items and then either advances page
 * or ends loading.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.view.View
import android.view.inputmethod.EditorInfo

import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialMineReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.getObservable
import com.dalvedor.module.sdk.rx.transform
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoMaterialAdapter
import kotlinx.android.synthetic.main.activity_shortvideo_material_search.*

/**
 * 短视频素材搜索页
 */
class ShortVideoMaterialSearchActivity : BaseLoadingActivity() {
    // Read once in initView: -2 selects the contributed list, 0 the collected list, and any other
    // value the full material list.
    private var playscriptCategoryId = 0
    // Next page to request. A new search sets it to 1, and only handleData raises it, after a page
    // that does not end the list.
    private var page = 1
    private var keyword = ""

    private val adapter = ShortVideoMaterialAdapter()
    private val commonLoadMoreView = CommonLoadMoreView()

    // Both request objects are reused and changed before each call. The mine and collect loaders
    // share the second one.
    private val shortVideoMaterialReq = ShortVideoMaterialReq()
    private val shortVideoMaterialMineReq = ShortVideoMaterialMineReq()


    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_shortvideo_material_search
    }

    override fun initView() {
        // With the extra missing this stays 0, so searches go to the collected list.
        playscriptCategoryId = intent.getIntExtra("playscriptCategoryId", 0)

        with (searchBar) {
            ivBack.visibility = View.VISIBLE
            etSearchBar.hint = "搜索关键字，如\"首付\""
            etSearchBar.isFocusable = true
            etSearchBar.requestFocus()
            tvForward.visibility = View.VISIBLE
            tvForward.text = "搜索"
            tvForward.setTextColor(com.dalvedor.optimize.R.color.theme_color.toColorInt())
        }

        adapter.apply {
            setEnableLoadMore(true)
            setLoadMoreView(commonLoadMoreView)
            // Load-more calls getData with no page change here, because handleData has already
            // moved page to the next one.
            setOnLoadMoreListener({ this@ShortVideoMaterialSearchActivity.getData() }, rvList)

            val emptyView = HouseListEmptyView(this@ShortVideoMaterialSearchActivity)
            emptyView.setTipText("没有素材哦~")
            setEmptyView(emptyView)
        }

        rvList.adapter = adapter
        adapter.setCategoryId(playscriptCategoryId)
    }

    override fun initEvent() {
        searchBar.apply {
            ivBack.setOnClickListener { finish() }
            etSearchBar.setOnEditorActionListener { _, result, _ ->
                if (result == EditorInfo.IME_NULL || result == EditorInfo.IME_ACTION_SEARCH || result == EditorInfo.IME_ACTION_DONE) {
                    // Page 1 makes handleData replace the list instead of appending to the
                    // previous search's items.
                    page = 1
                    keyword = etSearchBar.text.toString()

                    // Only a non-empty keyword is tracked, but an empty one still runs the search.
                    if (keyword.isNotEmpty()) {
                        val map: MutableMap<String, String> = HashMap()
                        map["key_word"] = keyword
                        TrackUtil.add(909, "", map)
                    }

                    getData()
                }
                // Returns true for every editor action, so actions that are not searches are also
                // consumed.
                true
            }
            tvForward.setOnClickListener {
                page = 1
                keyword = etSearchBar.text.toString()

                if (keyword.isNotEmpty()) {
                    val map: MutableMap<String, String> = HashMap()
                    map["key_word"] = keyword
                    TrackUtil.add(909, "", map)
                }

                getData()
            }
        }

        // 点击跳转到详情页
        adapter.setOnItemShakeLessClickListener { _, position ->
            TrackUtil.add(908)

            // The position indexes the adapter's current data, so the item opened is the one
            // displayed.
            val model = adapter.data[position]
            Launcher.enterShortvideoMaterialDetailActivity(model.playscript_id)
        }
    }

    /**
     * 根据条件拉取数据
     */
    private fun getData() {
        when (playscriptCategoryId) {
            -2 -> loadMineData()    // 我的贡献
            0 -> loadCollectData()  // 我的收藏
            else -> loadPlayscriptData()
        }
    }

    /**
     * 拉取全部素材
     */
    private fun loadPlayscriptData() {
        shortVideoMaterialReq.page = page
        shortVideoMaterialReq.keyword = keyword
        // The page and keyword sent with this request are captured so its reply can be checked
        // against the newest search.
        val requestPage = page
        val requestKeyword = keyword

        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMaterials(shortVideoMaterialReq)
            .compose(transform())
            .doOnNext {
                // Drops stale replies. If a search for "a" is still pending when "b" is submitted,
                // the "a" reply fails requestKeyword == keyword and is ignored.
                if (requestPage != page || requestKeyword != keyword) {
                    return@doOnNext
                }
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }

                // If the reply is OK but its data is null, the adapter is left in its loading
                // state.
                it.data?.let { data ->
                    handleData(data)
                }
            }.doOnError {
                // Only a current request marks load-more failed. The toast appears even for stale
                // errors, and only this loader shows one.
                if (requestPage == page && requestKeyword == keyword) {
                    adapter.loadMoreFail()
                }
                "数据获取失败！".toast()
            }
            .subscribe(getObservable())

    }

    /**
     * 拉取我上传的
     */
    private fun loadMineData() {
        // Writes into the request object that loadCollectData also uses.
        shortVideoMaterialMineReq.page = page
        shortVideoMaterialMineReq.keyword = keyword
        val requestPage = page
        val requestKeyword = keyword

        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMyMaterials(shortVideoMaterialMineReq)
            .compose(transform())
            .doOnNext {
                if (requestPage != page || requestKeyword != keyword) {
                    return@doOnNext
                }
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }

                it.data?.let { data ->
                    handleData(data)
                }
            }.doOnError {
                if (requestPage == page && requestKeyword == keyword) {
                    adapter.loadMoreFail()
                }
            }
            .subscribe(getObservable())
    }

    /**
     * 拉取我收藏的
     */
    private fun loadCollectData() {
        // Same request object as loadMineData. Only the endpoint differs.
        shortVideoMaterialMineReq.page = page
        shortVideoMaterialMineReq.keyword = keyword
        val requestPage = page
        val requestKeyword = keyword

        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getCollectMaterials(shortVideoMaterialMineReq)
            .compose(transform())
            .doOnNext {
                if (requestPage != page || requestKeyword != keyword) {
                    return@doOnNext
                }
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                it.data?.let { data ->
                    handleData(data)
                }
            }.doOnError {
                if (requestPage == page && requestKeyword == keyword) {
                    adapter.loadMoreFail()
                }
            }
            .subscribe(getObservable())
    }

    /**
     * 填充列表数据
     */
    private fun handleData(response: ShortVideoMaterialRes) {
        val items = response.items
        val totalCount = response.totalCount

        // A stale reply never reaches this point, so page here still equals the page that was
        // requested.
        if (page == 1) {
            adapter.setNewData(items)
        } else {
            adapter.addData(items)
        }

        // Loading ends on an empty later page or when the list holds totalCount items. With
        // totalCount 25 and pages of 10, page 3 adds 5 items, the size becomes 25 and loading
        // ends. With page 1 empty and totalCount 0, 0 == 0 also ends it and the empty view shows.
        if ((page > 1 && items.isEmpty()) ||
            adapter.data.size == totalCount) {
            commonLoadMoreView.setLoadEndText("已显示所有符合条件的素材哦~")
            adapter.loadMoreEnd()
        } else {
            // Raised before loadMoreComplete so that the next load-more asks for the following
            // page.
            page++
            adapter.loadMoreComplete()
        }
    }
}
