/*
 * Searches floor plans by community text and a room-count filter, shows the results in a paged
 * two-column grid with pull-to-refresh and load-more, and opens a browser dialog when a plan is
 * tapped. Every request goes through the view model's searchFloorPlan, and results come back on
 * floorPlanLiveData. There, checkResponse picks the empty or end state and keeps the first page,
 * then updateFloorPlanList fills or extends the adapter. mPageIndex is shared by refresh, search,
 * the room filter and load-more: new queries reset it to 1 before asking, and load-more increments
 * it first.
 */
package com.dalvedor.soft.android.house.floorplan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.databinding.ActivityHouseSearchFloorPlanBinding
import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.housefile.entity.ImageUpdateEvent
import com.dalvedor.module.sdk.app.BaseDataBindingFragment
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.ui.SearchView
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrHandler
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.house.helper.HouseImageHelper
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.Presentation.R as PresentationR

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseSearchFloorPlanFragment : BaseDataBindingFragment<ActivityHouseSearchFloorPlanBinding, HouseFloorPlanViewModel>() {
    private lateinit var mHouseModel: HouseModel
    /**
     * Count of images with GroupType 1 from the house image load, plus one per upload event
     * received; handed to the browser through setMaxSort.
     */
    private var mNowMaxSort: Int = 0
    /**
     * Room filter from 0 to 5; it equals the tapped position in the room list.
     */
    private var mRoomCount: Int = 0
    private lateinit var mRoomCountAdapter: HouseRoomCountAdapter
    private lateinit var mFloorPlanAdapter: HouseFloorPlanAdapter
    private lateinit var mFloorPlanList: MutableList<FloorPlanModel>

    /**
     * Set by searchMore so that the next result is also pushed into the open browser, then cleared
     * in checkBrowserFragment.
     */
    private var mSearchMore: Boolean = false
    private val mLoadMoreView: CommonLoadMoreView = CommonLoadMoreView()

    private var mCurrentUIStyle: FloorPlanType = FloorPlanType.Normal
    /**
     * Current search key; while it is empty, pull-to-refresh is refused and searchFloorPlan does
     * nothing.
     */
    private var mCommunity: String = ""
    /**
     * First-page response, assigned only on page 1; searchMore and the load-more listener read its
     * list size, so neither may run before a first result arrives.
     */
    private lateinit var mSearchResult: HouseFloorPlan
    private lateinit var mBrowserFragment: ApartmentBrowserFragment

    private val mPageSize: Int = 20
    /**
     * One-based page number of the latest request.
     */
    private var mPageIndex = 1
    private var requestFromCode = -1

    companion object {

        /**
         * The two argument keys must match the ones read in initData.
         */
        fun newInstance(houseModel: HouseModel, requestFromCode: Int): HouseSearchFloorPlanFragment {
            val args = Bundle()
            args.putSerializable("HouseModel", houseModel)
            args.putInt("requestFromCode", requestFromCode)
            val fragment = HouseSearchFloorPlanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = PresentationR.layout.activity_house_search_floor_plan

    override fun getViewModel(): Class<HouseFloorPlanViewModel> = HouseFloorPlanViewModel::class.java

    override fun initView() {
        requireView().findViewById<SearchView>(R.id.svFloorPlan).setSearchMinLength(1)
        requireView().findViewById<RecyclerView>(R.id.rvRoom).layoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The filter values 0 to 5 sit at positions 0 to 5, so a click position can be used
        // directly as the room count.
        mRoomCountAdapter = HouseRoomCountAdapter(mRoomCount, requireActivity(), listOf(0, 1, 2, 3, 4, 5), PresentationR.layout.item_list_room_count)
        mRoomCountAdapter.setOnItemClickListener { _, position ->
            updateRoomCountList(position)
        }
        requireView().findViewById<RecyclerView>(R.id.rvRoom).adapter = mRoomCountAdapter

        requireView().findViewById<PtrClassicFrameLayout>(R.id.ptrFloorPlan)
                .setPtrHandler(object : PtrHandler {
                    // Passing the frame makes searchFloorPlan skip the loading dialog, because the
                    // pull header already shows progress.
                    override fun onRefreshBegin(frame: PtrFrameLayout) {
                        mPageIndex = 1
                        searchFloorPlan(mCommunity, mRoomCount, frame = frame)
                    }

                    // Refresh is allowed only when a search key exists and the content is scrolled
                    // to the top.
                    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean =
                            if (mCommunity.isNotEmpty()) PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) else false
                })
    }

    override fun initData() {
        // The non-null cast throws if the HouseModel argument is absent, so the fragment relies on
        // newInstance having set it.
        mHouseModel = arguments?.getSerializable("HouseModel") as HouseModel
        requestFromCode = arguments!!.getInt("requestFromCode", -1)
        val callback = object : HouseImageHelper.OnDataLoadCallback<HouseImagesEntity> {
            override fun onNext(entities: List<HouseImagesEntity>?) {
                // A null list returns without counting; each GroupType 1 image adds one, so three
                // such images add 3 to mNowMaxSort.
                for (item in entities ?: return) {
                    if (item.GroupType == 1) {
                        mNowMaxSort += 1
                    }
                }
            }

            override fun onNext(entities: List<HouseImagesEntity>?, isScreenShot: Boolean) {
                for (item in entities ?: return) {
                    if (item.GroupType == 1) {
                        mNowMaxSort += 1
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                ToastUtils.showShortMsg(requireContext(), throwable.message)
            }

            override fun onError(throwable: Throwable?, isScreenShot: Boolean) {
                // not implements.
            }
        }
        // A requestFromCode of 10 loads images from the local source; any other code loads them
        // through getHouseImages.
        if (requestFromCode !=10) HouseImageHelper.getHouseImages(mHouseModel.PKHouse.toString(), callback) else  HouseImageHelper.getHouseImagesFromLocal(false, mHouseModel.PKHouse.toString(), callback)


        mCommunity = mHouseModel.Community ?: ""

        if (mCommunity.isEmpty()) {
            setUIStyle(FloorPlanType.NoSearchKey)
        }

        // The filter only offers 0 to 5, so a larger count falls back to 0: a house with 7 rooms
        // searches with 0, a house with 3 rooms with 3.
        mRoomCount = if (mHouseModel.RoomCount > 5) 0 else mHouseModel.RoomCount

        requireView().findViewById<SearchView>(R.id.svFloorPlan).setText(mCommunity)
        searchFloorPlan(mCommunity, mRoomCount)

        // The dialog is dismissed on every response; when checkResponse returns true, the list,
        // the browser and the refresh header are left as they are.
        mViewModel.floorPlanLiveData.observe(this) {
            loadingDialog.dismiss()

            if (this.checkResponse(it)) {
                return@observe
            }

            // it is non-null here, because checkResponse returns true for a null response.
            this.updateFloorPlanList(it!!.floorplanList)
            this.checkBrowserFragment()
            this.refreshComplete()
        }
    }

    private fun refreshComplete() {
        // Only a pull-started refresh is completed; dialog-driven searches leave the header
        // untouched.
        if (requireView().findViewById<PtrClassicFrameLayout>(R.id.ptrFloorPlan).isRefreshing)
            requireView().findViewById<PtrClassicFrameLayout>(R.id.ptrFloorPlan).refreshComplete()
    }

    private fun checkBrowserFragment() {
        if (mSearchMore) {
            mSearchMore = false
            // mFloorPlanList already includes the page just appended by updateFloorPlanList, so
            // the browser receives the whole list.
            mBrowserFragment.updateHouseFloorPlan(mFloorPlanList)
        }
    }

    /**
     * Returns true when the observer should stop. A null response or a totalCount of 0 ends
     * load-more and shows NoFloorPlan. An empty list only ends load-more. On a later page whose
     * items are all already in the adapter, load-more ends; this relies on FloorPlanModel
     * equality.
     */
    private fun checkResponse(floorPlan: HouseFloorPlan?): Boolean {
        if (floorPlan == null || floorPlan.totalCount == 0) {
            this.loadMoreEnd()
            setUIStyle(FloorPlanType.NoFloorPlan)
            return true
        }

        if (floorPlan.floorplanList.isEmpty()) {
            this.loadMoreEnd()
            return true
        }

        setUIStyle(FloorPlanType.Normal)
        if (mPageIndex == 1) {
            mSearchResult = floorPlan
            // The cast keeps the response's own list, so later addAll calls on mFloorPlanList also
            // grow mSearchResult.floorplanList, and the size checks in searchMore see appended
            // pages.
            mFloorPlanList = floorPlan.floorplanList as MutableList<FloorPlanModel>
        } else {
            if (mFloorPlanAdapter.data.containsAll(floorPlan.floorplanList)) {
                this.loadMoreEnd()
                return true
            }
        }

        return false
    }

    private lateinit var loadingDialog: DalvedorLoadingDialog

    fun searchFloorPlan(community: String?, roomCount: Int, pageIndex: Int = 1, pageSize: Int = mPageSize, frame: PtrFrameLayout? = null) {
        if (community.isNullOrEmpty())
            return

        // The dialog is created on first use, since it needs the hosting activity.
        if (!this::loadingDialog.isInitialized) {
            loadingDialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
        }
        // The elvis operator shows the dialog only when no refresh frame was passed.
        frame ?: loadingDialog.show()
        mViewModel.searchFloorPlan(community, roomCount, pageIndex, pageSize, frame)
    }

    private fun loadMoreEnd() {
        // The guard keeps an empty first result, which arrives before the adapter exists, from
        // touching the adapter, and acts only while a load-more is pending.
        if (this::mFloorPlanAdapter.isInitialized && mFloorPlanAdapter.isLoading) {
            mLoadMoreView.setLoadEndText("没有想要的户型图？去电脑端房源详情内画户型图吧")
            mFloorPlanAdapter.loadMoreEnd()
        }
    }

    override fun initEvent() {
        requireView().findViewById<SearchView>(R.id.svFloorPlan).let {
            // A submitted search replaces the key and restarts at page 1.
            it.setSearchViewClickHandler { community ->
                mCommunity = community
                mPageIndex = 1
                searchFloorPlan(community, mRoomCount)
            }

            // Clearing the search resets the key and page and shows the prompt state without
            // sending a request.
            it.setSearchViewDeleteClickHandler {
                mCommunity = ""
                mPageIndex = 1
                setUIStyle(FloorPlanType.NoSearchKey)
            }
        }
    }

    fun searchMore() {
        // Stops when fewer items are loaded than full pages would hold. For example, 15 items on
        // page 1 gives 15 < 20, so no request; 20 items requests page 2, and after a full page 2
        // the count is 40, not less than 2 × 20, so page 3 follows.
        if (mSearchResult.floorplanList.size < mPageIndex * mPageSize)
            return

        mViewModel.searchFloorPlan(mCommunity, mRoomCount, ++mPageIndex, mPageSize)
        // The flag is set after the request call; the response is observed later, so
        // checkBrowserFragment still sees it.
        mSearchMore = true
    }

    private fun updateRoomCountList(position: Int) {
        mRoomCount = position
        mRoomCountAdapter.currentRoomCount = mRoomCount
        mRoomCountAdapter.notifyDataSetChanged()

        mPageIndex = 1
        // Jumps to the top so the replaced first page is shown from its start.
        requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).scrollToPosition(0)
        searchFloorPlan(mCommunity, mRoomCount, mPageIndex)
    }

    private fun updateFloorPlanList(floorplanList: List<FloorPlanModel>) {
        // The first result builds the grid and adapter with a copy of the list; later results
        // replace the data on page 1 or append to it.
        if (!this::mFloorPlanAdapter.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).layoutManager = GridLayoutManager(activity, 2)
            mFloorPlanAdapter = HouseFloorPlanAdapter(floorplanList.toMutableList(), PresentationR.layout.item_list_floor_plan)
            mFloorPlanAdapter.setOnItemClickListener { _, _, position ->
                showFloorPlanImage(activity as ApartmentRenderingsActivity, mFloorPlanList, position)
            }
            mFloorPlanAdapter.setLoadMoreView(mLoadMoreView)
            mFloorPlanAdapter.setEnableLoadMore(true)
            mFloorPlanAdapter.setOnLoadMoreListener({
                if (mPageIndex == 1) {
                    // A first page shorter than 20, the page size, means nothing more exists, so
                    // load-more ends without a request.
                    if (mSearchResult.floorplanList.size < 20){
                        this.loadMoreEnd()
                        return@setOnLoadMoreListener
                    }
                }
                mViewModel.searchFloorPlan(mCommunity, mRoomCount, ++mPageIndex, mPageSize)
            }, requireView().findViewById(R.id.rvFloorPlan))
            requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).adapter = mFloorPlanAdapter
        } else {
            if (mPageIndex == 1)
                // On page 1, mFloorPlanList was already replaced in checkResponse, so only the
                // adapter needs new data.
                mFloorPlanAdapter.setNewData(floorplanList.toList())
            else {
                mFloorPlanAdapter.addData(floorplanList)
                // Appended pages go to both the adapter and mFloorPlanList, keeping tap positions
                // aligned with the browser list.
                mFloorPlanList.addAll(floorplanList)
            }
            mFloorPlanAdapter.loadMoreComplete()
        }
    }

    private fun showFloorPlanImage(activity: ApartmentRenderingsActivity, floorplanList: List<FloorPlanModel>, position: Int) {
        if (floorplanList.isEmpty())
            return

        // Each tap creates a new browser; the field keeps it so that checkBrowserFragment can
        // update it later.
        mBrowserFragment = ApartmentBrowserFragment()

        mBrowserFragment.requestFromCode = requestFromCode
        mBrowserFragment.setMaxSort(mNowMaxSort)
        mBrowserFragment.show(activity.supportFragmentManager, "custom")

        // The list and position are set after show.
        mBrowserFragment.setHouseFloorPlan(floorplanList, position)
    }

    private fun setUIStyle(type: FloorPlanType) {
        // The room filter stays visible and the community list stays hidden in all three states;
        // only the two empty states show the image and text, each with its own message.
        when (type) {
            FloorPlanType.Normal -> {
                requireView().findViewById<RecyclerView>(R.id.rvRoom).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvCommunities).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivEmptyFloorPlan).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvEmptyFloorPlan).visibility = View.GONE
            }
            FloorPlanType.NoSearchKey -> {
                requireView().findViewById<RecyclerView>(R.id.rvRoom).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvCommunities).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivEmptyFloorPlan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvEmptyFloorPlan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvEmptyFloorPlan).text = resources.getString(PresentationR.string.house_floor_plan_empty_1)
            }
            FloorPlanType.NoFloorPlan -> {
                requireView().findViewById<RecyclerView>(R.id.rvRoom).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvFloorPlan).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvCommunities).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivEmptyFloorPlan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvEmptyFloorPlan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvEmptyFloorPlan).text = resources.getString(PresentationR.string.house_floor_plan_empty_2)
            }
            else -> {
                // Nothing to do
            }
        }
        mCurrentUIStyle = type
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun importResult(event: UpdateImageEvent) {
        // Each event with isUp adds one.
        if (event.isUp) {
            mNowMaxSort += 1
        }
    }

    /*
     * 户型图内相册上传文件成功后，更新mNowMaxSort
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDialog(event: ImageUpdateEvent) {
        // One is added per event however many files succeeded, so a successCount of 3 still adds
        // 1.
        if (event.successCount > 0) {
            mNowMaxSort += 1
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with unregistration in onDestroyView, so events only arrive
        // while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    enum class FloorPlanType { Normal, NoSearchKey, NoFloorPlan }
}
