/*
 * Shows a two-column grid of floor plan images for the house's community, fetched from the sync
 * server by the house's community key. Images whose total area or room, hall and toilet counts
 * match the house are marked recommended and moved to the front; an empty list swaps the grid for
 * placeholder views. Tapping an image opens a browser dialog that receives a running sort counter.
 * The counter starts from the house's group type 1 images, loaded remotely or locally, and grows
 * with EventBus upload events received while registered.
 */
package com.dalvedor.soft.android.house.floorplan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.housefile.entity.ImageUpdateEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel
import com.dalvedor.module.sdk.net.apis.CompanyCommunityBuildingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.house.helper.HouseImageHelper
import com.dalvedor.soft.android.presentation.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityApartmentFragment : BaseLoadingFragment() {

    private lateinit var mCommunityAdapter: CommunityApartmentAdapter
    private lateinit var mCommunityList: ArrayList<CompanyCommunityImageModel>
    /**
     * Read from the "requestFromCode" argument; newInstance never puts that key, so fragments
     * built there keep -1. Only the value 10 switches image counting to local storage.
     */
    private var requestFromCode = -1
    private lateinit var mBrowserFragment: CommunityBrowserFragment
    /**
     * Sort value handed to each new browser dialog; it only ever increases.
     */
    private var mNowMaxSort = 0
    private lateinit var houseModel: HouseModel

    companion object {
        fun newInstance(houseModel: HouseModel): CommunityApartmentFragment {
            val args: Bundle = Bundle()
            args.putSerializable("HouseModel", houseModel)
            val fragment = CommunityApartmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_community_apartment
    }

    override fun initView() {
        // The cast throws if the "HouseModel" argument is absent.
        houseModel = arguments?.getSerializable("HouseModel") as HouseModel
        requestFromCode = arguments?.getInt("requestFromCode", -1)!!
        mCommunityAdapter = CommunityApartmentAdapter()
        view!!.findViewById<RecyclerView>(R.id.rvFloorPlan).layoutManager = GridLayoutManager(activity, 2)
        view!!.findViewById<RecyclerView>(R.id.rvFloorPlan).adapter = mCommunityAdapter
        // Without a community key, no request is made and no click listener or image count is set
        // up, so only the empty state shows.
        if (houseModel.pKCompanyCommunity == null) {
            setEmptyData(ArrayList())
        } else {
            getCommunityList()
            // Every item gets the house's community before opening, so the browser sees it on
            // whichever image is tapped.
            mCommunityAdapter.setOnItemClickListener { _, _, position ->
                for (item in mCommunityList) {
                    item.community = houseModel.Community
                }
                showCommunityImage(activity as ApartmentRenderingsActivity, mCommunityList, position)
            }
            setImageCount()
        }
    }

    // Counts the house's existing images of group type 1 to seed the next sort value
    private fun setImageCount() {
        val callback = object : HouseImageHelper.OnDataLoadCallback<HouseImagesEntity> {
            // Each delivery adds its group type 1 images to the current counter without resetting
            // it; the other onNext overload does the same.
            override fun onNext(houseImages: List<HouseImagesEntity>?, b: Boolean) {
                if (houseImages == null) {
                    return
                }
                for (entity in houseImages) {
                    if (entity.GroupType == 1) {
                        mNowMaxSort++
                    }
                }
            }

            override fun onNext(houseImages: List<HouseImagesEntity>?) {
                if (houseImages == null) {
                    return
                }
                for (entity in houseImages) {
                    if (entity.GroupType == 1) {
                        mNowMaxSort++
                    }
                }
            }

            // Errors are ignored, so a failed load leaves the counter at its current value.
            override fun onError(error: Throwable) {
            }

            override fun onError(error: Throwable, z: Boolean) {

            }
        }
        // Code 10 reads the house images from local storage with a false flag; any other code
        // fetches them remotely.
        if (requestFromCode != 10) {
            HouseImageHelper.getHouseImages(houseModel.PKHouse.toString(), callback)
        } else {
            HouseImageHelper.getHouseImagesFromLocal(false, houseModel.PKHouse.toString(), callback)
        }
    }

    private fun getCommunityList() {
        // Loading shows on subscribe and hides on terminate, whether the request completes or
        // fails.
        ApiManager.getInstance().getApiMenu(Session.SyncServer,
                CompanyCommunityBuildingApi::class.java)
                .getPlanImageList(houseModel.pKCompanyCommunity.toString())
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe {
                    showLoading()
                }
                .doOnNext {
                    if (it.isOk) {
                        val planImageList = it.data
                        // A successful response with null data leaves both the list and the grid
                        // unchanged.
                        if (planImageList != null) {
                            mCommunityList = planImageList
                            setEmptyData(planImageList)
                        }
                    } else {
                        // A failed response shows the server's message together with its code.
                        it.msg.showMsg(it.code)
                    }
                }.doOnTerminate {
                    hideLoading()
                }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun setEmptyData(communityModel: ArrayList<CompanyCommunityImageModel>?) {
        // An empty list hides the grid and shows the placeholder image and text instead.
        if (communityModel?.size == 0) {
            view!!.findViewById<RecyclerView>(R.id.rvFloorPlan).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.ivEmptyFloorPlan).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvEmptyFloorPlan).visibility = View.VISIBLE
        } else {
            view!!.findViewById<RecyclerView>(R.id.rvFloorPlan).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.ivEmptyFloorPlan).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvEmptyFloorPlan).visibility = View.GONE
            for (item in communityModel!!) {
                // Either test is enough. For a house with 2 rooms, 1 hall and 1 toilet, an item
                // with 2/1/1 is recommended even if its area differs.
                item.isRecommend =
                        isAreaEquals(item) || isBasicInfoEquals(item)
            }
            if (communityModel.size > 1){
                // Sorting descending on a Boolean puts recommended items first; the stable sort
                // keeps server order within each group.
                communityModel.sortByDescending { it.isRecommend }
            }
            mCommunityAdapter.setNewData(communityModel)
        }
    }

    private fun isBasicInfoEquals(item: CompanyCommunityImageModel): Boolean {
        if (item.roomCount != houseModel.RoomCount) {
            return false
        }
        if (item.hallCount != houseModel.HallCount) {
            return false
        }
        if (item.toiletCount != houseModel.ToiletCount) {
            return false
        }
        // Equal counts that are all zero do not count as a match, so items with no room data are
        // not recommended.
        if (item.roomCount > 0 || item.hallCount > 0 || item.toiletCount > 0) {
            return true
        }
        return false
    }

    private fun isAreaEquals(item: CompanyCommunityImageModel): Boolean {
        // An area of zero or less never matches, even when the house area is also zero.
        if (item.areaTotal > 0 && item.areaTotal == houseModel.Area2) {
            return true
        }
        return false
    }


    private fun showCommunityImage(
            activity: ApartmentRenderingsActivity,
            detailList: ArrayList<CompanyCommunityImageModel>,
            pos: Int
    ) {
        if (detailList.isEmpty()) {
            return
        }
        mBrowserFragment = CommunityBrowserFragment()
        // The sort counter is passed before the dialog is shown, and the images are set after
        // show.
        mBrowserFragment.setMaxSort(mNowMaxSort)
        mBrowserFragment.show(activity.supportFragmentManager, "custom")
        mBrowserFragment.setCommunityImage(detailList, pos)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun importResult(updateImageEvent: UpdateImageEvent) {
        // Adds one per event with isUp set.
        if (updateImageEvent.isUp) {
            mNowMaxSort += 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDialog(imageUpdateEvent: ImageUpdateEvent) {
        // Adds one per event, however large successCount is.
        if (imageUpdateEvent.successCount > 0) {
            mNowMaxSort += 1
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here pairs with unregistering in onDestroyView; events outside that window
        // do not move the counter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

}
