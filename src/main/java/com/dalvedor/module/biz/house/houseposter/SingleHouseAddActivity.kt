/*
 * Shows a paged list of houses that the user can add one at a time, after a confirmation dialog,
 * either to a caller-supplied preview list or to a new list that is handed back. Launch arguments
 * arrive through the intent built by entryActivity and are read lazily. initData registers with
 * EventBus, requests the first page and observes the view model's LiveData, which passes each page
 * through initHouseListFilter before it reaches the adapter. Keyword-search and filter events
 * reset the page index to 1, clear the adapter and query again with the shared queryMap. Back
 * returns the chosen houses as the "house" extra with RESULT_OK.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.activity.HouseFilterActivity
import com.dalvedor.module.biz.house.filter.event.FilterMoreResultEvent
import com.dalvedor.module.biz.house.houseposter.adapter.HouseAddAdapter
import com.dalvedor.module.biz.house.houseposter.viewmodel.SingleAddViewModel
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import kotlinx.android.synthetic.main.module_house_activity_single_add.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单条房源添加
 */
class SingleHouseAddActivity :
    BaseVMActivity<SingleAddViewModel>(),
    HouseAddAdapter.OnItemClickListener {

    companion object {
        const val TAG_COLLECT = 1 //收藏夹
        const val TAG_EDIT = 2 //文件编辑

        /**
         * 入口方法
         * @param activity
         * @param houseType 房源类型
         * @param exposure 曝光类型 【houseType需要返回】
         * @param previewList 文件编辑必传。临时加入的List
         * @param tag 1.收藏夹 2.文件编辑
         * @param searchText 初始 筛选
         * @param queryMap 【必须返回】
         * @param originalList 初始的集合
         * @param requestCode 请求码
         */
        fun entryActivity(
            activity: Activity,
            houseType: Int,
            exposure: Int,
            previewList: ArrayList<HouseListEntity>,
            tag: Int,
            searchText: String = "筛选",
            queryMap: HouseListQueryMap = HouseListQueryMap(),
            originalList: ArrayList<HouseListEntity> = arrayListOf(),
            requestCode: Int = 0
        ) {
            // Extra keys must match the lazy readers below; note that exposure is stored under the
            // key "entrance".
            val intent = Intent(activity, SingleHouseAddActivity::class.java)
            intent.putExtra("houseType", houseType)
            intent.putExtra("entrance", exposure)
            intent.putExtra("previewList", previewList)
            intent.putExtra("tag", tag)
            intent.putExtra("searchText", searchText)
            intent.putExtra("queryMap", queryMap)
            intent.putExtra("originalList", originalList)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    //曝光
    private val entrance by lazy {
        // Decides paging (only 0 pages), search-box visibility (0, 1 or 5) and whether the search
        // screen opens at once (5).
        intent.getIntExtra("entrance", 0)
    }

    //房源类型
    private val houseType by lazy {
        intent.getIntExtra("houseType", HouseType.Second.value)
    }

    //1.收藏夹 2.文件编辑
    private val tag by lazy {
        intent.getIntExtra("tag", TAG_COLLECT)
    }

    private val searchText by lazy {
        intent.getStringExtra("searchText") ?: ""
    }

    private val queryMap by lazy {
        // The cast assumes the extra is present, which entryActivity guarantees. The map is
        // mutated in place by initData and both event handlers, so it carries the current search
        // state between requests.
        intent.getSerializableExtra("queryMap") as HouseListQueryMap
    }

    private val previewList by lazy {
        // In edit mode, picks are inserted at index 0 and this same list is returned on back. Its
        // size counts toward the limit of 20 in both modes.
        intent.getSerializableExtra("previewList") as ArrayList<HouseListEntity>
    }

    //初始的list
    private val originalList by lazy {
        // When non-empty, it replaces previewList as the exclusion set in initHouseListFilter.
        intent.getSerializableExtra("originalList") as ArrayList<HouseListEntity>
    }

    private lateinit var mAdapter: HouseAddAdapter //列表适配器

    //待返回的列表
    private var waitBackList: ArrayList<HouseListEntity> = arrayListOf()

    /**
     * One-based. A value of 1 makes the next delivered result replace the adapter contents instead
     * of appending.
     */
    private var pageIndex = 1

    override fun initData() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Captured by the observer and dismissed on every emission, including null.
        val loadingDialog = DalvedorLoadingDialog.create(this)
        loadingDialog.show()

        // The keyword is cleared, so the first request ignores any keyword already in the passed
        // map.
        queryMap.houseType = houseType
        queryMap.keyword = ""

        //初始获取房源列表
        mViewModel.getHouseTopList(entrance, pageIndex, queryMap)

        //房源列表监听
        mViewModel.houseListLiveDate.observe(this) {
            // A null result only shows the empty view; adapter rows and load-more state are left
            // as they were.
            if (it == null) {
                mLlResultEmpty.visibility = View.VISIBLE
            } else {
                if (pageIndex == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                val disList = initHouseListFilter(it as ArrayList<HouseListEntity>)
                mAdapter.addData(disList)
                // The check uses the filtered list, so a page whose rows were all excluded also
                // ends paging.
                if (disList.size == 0) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                mLlResultEmpty.visibility = if (mAdapter.data.size == 0) View.VISIBLE else View.GONE
                if (mAdapter.data.isNotEmpty()) {
                    // The keyword is stored only when the list holds rows after this page is
                    // appended. 17 is passed as it stands.
                    HouseSearchActivity.saveKeyword(
                        this,
                        queryMap,
                        17
                    )
                }
            }
            loadingDialog.dismiss()
        }

    }

    override fun initView() {
        //entrance为5时直接进入搜索页面 上送事件为17
        if (entrance == 5) {
            // No result is requested; this screen stays underneath and receives HouseSearchEvent
            // instead.
            val searchIntent =
                HouseSearchActivity.createIntent(this, queryMap, 17)
            startActivity(searchIntent)
        }
        //关键字搜索
        mLlSearch.setOnClickListener {
            val searchIntent =
                HouseSearchActivity.createIntent(this, queryMap, 17)
            startActivity(searchIntent)
        }
        //列表
        mRvAdd.layoutManager = LinearLayoutManager(this)
        mAdapter = HouseAddAdapter()
        mAdapter.setLoadMoreView(CommonLoadMoreView())
        mAdapter.setOnLoadMoreListener({ //列表加载更多
            // For any other entrance, the first page is the only page. For example, with entrance
            // 1 the first load-more call ends loading straight away.
            if (entrance == 0) { //默认曝光才分页查询
                pageIndex += 1
                mViewModel.getHouseTopList(entrance, pageIndex, queryMap)
            } else {
                mAdapter.loadMoreEnd()
            }
        }, mRvAdd)
        mAdapter.listener = this
        mRvAdd.adapter = mAdapter

        mTitleBar.setTitleText(
            when {
                // Any type other than these three gets the generic title.
                houseType == HouseType.Rent.value -> "租房"
                houseType == HouseType.Second.value -> "二手房"
                houseType == HouseType.New.value -> "新房"
                else -> "添加"
            }
        )
        mTitleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                //返回
                onBackPressed()
            }
        })

        formatSearchText(searchText)
        mTvSearch.visibility =
            if (entrance in 0..1 || entrance == 5) View.VISIBLE else View.GONE
        // The filter screen is opened with 18, the only sourceType that onFilterMoreResultEvent
        // acts on.
        mTvSearch.setOnClickListener { //更多筛选
            startActivity(
                HouseFilterActivity.createIntent(
                    this,
                    HouseType.valueOf(houseType),
                    queryMap,
                    18
                )
            )
        }

    }

    override fun getLayoutId() = R.layout.module_house_activity_single_add

    override fun getViewModel() = SingleAddViewModel::class.java

    override fun onItemClick(position: Int) {
        // Both lists are counted. In edit mode waitBackList stays empty, and in collect mode
        // previewList is never added to. For example, 15 preview items plus 5 picks equals 20, so
        // the next tap is refused.
        if (previewList.size + waitBackList.size >= 20) {
            ToastUtils.showCenterShortToast(this@SingleHouseAddActivity, "最多添加20条房源")
            return
        }

        val dialog = AlertDialogFragment.newInstance(
            null,
            "是否添加${mAdapter.data[position].community}房源",
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onNegativeClick(fragment: AlertDialogFragment) {
                    fragment.dismiss()
                }

                override fun onPositiveClick(fragment: AlertDialogFragment) {
                    if (tag == TAG_EDIT) {
                        //文件编辑 将该条加到传入的list中
                        previewList.add(0, mAdapter.data[position])
                    } else if (tag == TAG_COLLECT) {
                        //收藏夹 将操作条数记录到新的list中
                        waitBackList.add(mAdapter.data[position])
                    }
                    fragment.dismiss()
                    // Removing the row keeps the same house from being picked again from the
                    // current list.
                    mAdapter.remove(position)
                    ToastUtils.showCenterShortToast(this@SingleHouseAddActivity, "添加成功")
                }

            }
        )

        dialog.show(
            supportFragmentManager,
            "simple_alert_dialog"
        )
    }

    /**
     * 关键词搜索事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchEvent(event: HouseSearchEvent) {
        mTvKeyWord.text = event.params.keyword
        // The list is blank until the new first page arrives.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        pageIndex = 1
        // The filters are updated from the event before the query is reissued.
        queryMap.getValueFrom(event.params)
        mViewModel.getHouseTopList(entrance, pageIndex, queryMap)
    }

    /**
     * 更多筛选回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterMoreResultEvent(event: FilterMoreResultEvent) {
        if (event.sourceType == 18) {
            //请求接口
            queryMap.getValueFrom(event.params)
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            pageIndex = 1
            mViewModel.getHouseTopList(entrance, pageIndex, queryMap)
            //重新赋值筛选条件
            val tempArr = event.selectedItemStr.split(",")
            // For example, "a,b" splits into two parts and shows "a", while "a,b,c" shows "多选". An
            // empty string splits into one empty part, which formatSearchText shows as "筛选".
            formatSearchText(if (tempArr.size > 2) "多选" else tempArr[0])
        }
    }

    /**
     * 数据源过滤
     * @param disList 匹配之后得到的集合
     * tag等于1的时候 收藏夹多次添加 之后再进来按搜索进来 需要过滤掉已经添加的
     */
    private fun initHouseListFilter(disList: ArrayList<HouseListEntity>): ArrayList<HouseListEntity> {
        // result aliases disList, so the removals below change the caller's list.
        var result = disList
        // Rows are excluded by getPKHouseDeal, using originalList when it has entries and
        // previewList otherwise.
        if (originalList.size == 0) {
            previewList.forEach { preViewEntity ->
                disList.removeAll { entity ->
                    entity.getPKHouseDeal() == preViewEntity.getPKHouseDeal()
                }
            }
        } else {
            originalList.forEach { entity ->
                disList.removeAll { entity2 ->
                    entity2.getPKHouseDeal() == entity.getPKHouseDeal()
                }
            }
        }
        //tag等于1的时候才走下面，增量过滤已添加的list
        if (tag == TAG_COLLECT && waitBackList.isNotEmpty()) {
            // Rows whose PKHouse matches waitBackList are dropped only until the first
            // non-matching row. That row and every later one are kept without being checked. For
            // example, with [A,B,C,D] and waitBackList holding A and C, A is dropped, while B, C
            // and D are kept.
            var once = false //只会与第一条数据做对比，过滤一次
            val resultList = ArrayList<HouseListEntity>()
            disList.forEach HouseList@{ houseListEntity ->
                run {
                    //forEach中无法break，只能用boolean值来控制
                    if (once) {
                        resultList.add(houseListEntity)
                        return@HouseList
                    }
                    waitBackList.forEach { waitAddEntity ->
                        run {
                            if (waitAddEntity.PKHouse == houseListEntity.PKHouse) {
                                // Acts as continue for the outer loop: the row is neither added
                                // nor allowed to set once.
                                return@HouseList
                            }
                        }
                    }
                    once = true
                    resultList.add(houseListEntity)
                }
            }
            result = resultList
        }
        return result
    }

    /**
     * 搜索框设值，默认为筛选 颜色变为黑色 文字完整展示
     */
    private fun formatSearchText(text: String) {
        // An empty string, "更多" and "筛选" all fall back to "筛选" in black. Any other text is shown
        // in the theme color.
        if (TextUtils.isEmpty(text) || text == "更多" || text == "筛选") {
            mTvSearch.text = "筛选"
            mTvSearch.setTextColor(ContextCompat.getColor(this, R.color.color_223_black))
        } else {
            mTvSearch.text = text
            mTvSearch.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        }
    }

    /**
     * 返回，将添加的房源列表回传
     */
    override fun onBackPressed() {
        val intent = Intent()
        // With any other tag, no "house" extra is set, but RESULT_OK is still returned. The
        // title-bar menu also ends up here.
        if (tag == TAG_EDIT) {
            intent.putExtra("house", previewList)
        } else if (tag == TAG_COLLECT) {
            intent.putExtra("house", waitBackList)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        //重置收藏夹入口的全部搜索开关
        SharePrefManager.setEnableSearchAllInCollectEntrance(false)
        EventBus.getDefault().unregister(this)
    }
}
