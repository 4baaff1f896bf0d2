package com.dalvedor.module.biz.house.housedetail.views.activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.HouseOnlineStatus
import com.dalvedor.module.biz.house.housedetail.entity.PhotoBean
import com.dalvedor.module.biz.house.housedetail.views.adapter.PhotoAdapter
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.biz.house.list.HouseListItemRefreshEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.KeyBusEventBean
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.domain.model.SnatchSuccessEvent
import com.dalvedor.module.sdk.setting.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseDetailActivity : BaseLoadingActivity() {
    lateinit var houseDetailResponse: HouseDetailResponse
    var houseEntity: HouseEntity? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private lateinit var userInput: UserModelEntity

    lateinit var houseType: HouseType

    private val photoList = mutableListOf<PhotoBean>()
    private lateinit var photoAdapter: PhotoAdapter

    /**
     * Exposed as a plain field so that Java callers can read and set it directly.
     */
    @JvmField
    var pkHouse: String = ""

    var pkDeal: String? = null

    //新增图片、VR、视频
    private fun updatePhotos() {
        // Only an all-zero set of counts shows the empty state. A null relatedInfoEntity makes
        // every comparison false, so it takes the else branch.
        if (relatedInfoEntity?.houseImageCount == 0 && relatedInfoEntity?.houseImageVRCount == 0 && relatedInfoEntity?.houseVideoCount == 0) {
            val photoNoneTitleTv: TextView = findViewById(R.id.tvPhotoTitleNone)
            val sourceText =
                getString(R.string.txt_house_housedetail_photo_title) + "(" + 0 + "张" + ")"
            // combineText styles this substring inside sourceText, so it must match the tail of
            // sourceText exactly.
            val changeText = "(" + 0 + "张" + ")"
            val textSize: Float = 18f
            combineText(
                photoNoneTitleTv,
                sourceText,
                changeText,
                textSize,
                ContextCompat.getColor(this@HouseDetailActivity, R.color.color_B7BBC0)
            )

            findViewById<LinearLayout>(R.id.llPhotoNone).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.GONE
            findViewById<TextView>(R.id.tvPhotoTitle).visibility = View.GONE
            return
        } else {
            // Cleared first so that repeated refreshes rebuild the list instead of appending
            // duplicate tiles.
            photoList.clear()
            // Tile order is VR (type 1), video (2), images (3), then the add tile (type 0), which
            // is always last.
            photoList.run {

                //VR
                if (relatedInfoEntity?.houseImageVRCount != 0) {
                    val vRPhoto = PhotoBean(relatedInfoEntity?.houseImageVRCount,
                        relatedInfoEntity?.vRIndexImgPath, 1)
                    add(vRPhoto)
                }

                //视频
                if (relatedInfoEntity?.houseVideoCount != 0) {
                    val videoPhoto = PhotoBean(relatedInfoEntity?.houseVideoCount,
                        relatedInfoEntity?.videoIndexImgPath, 2)
                    add(videoPhoto)
                }

                //图片
                if (relatedInfoEntity?.houseImageCount != 0) {
                    val photos = PhotoBean(relatedInfoEntity?.houseImageCount,
                        houseEntity?.indexImagePath, 3)
                    add(photos)
                }

                //添加
                val addPhoto = PhotoBean(null, null,
                    0)
                add(addPhoto)//添加
            }

            photoAdapter.setData(photoList)

            findViewById<LinearLayout>(R.id.llPhotoNone).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPhotoTitle).visibility = View.VISIBLE
        }
    }

    /**
     * 收到上架事件后发送消息 TYPE_ONLINE（1 已上架），并更新本地数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOnlineStatus(onlineStatus: HouseOnlineStatus? = null) {
        getHouseClickHandler().onChangeListener?.onChange("TYPE_ONLINE", 1)

        // Set before updateLocalData so that the stored copy carries the listed status.
        houseDetailResponse.relatedInfo?.onlineStatus = 1

        getHouseClickHandler().updateLocalData(houseDetailResponse)
    }


    /**
     * Priority 1 makes EventBus deliver this before default-priority (0) subscribers of the same
     * event on the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun addSnatchObserver(bean: SnatchBusEventBean) {
        // Dispatchers.Main posts this block to run after the handler returns. So updateLocalData
        // and initData below see the new ownershipStatus but not the isOverdue and pkUserOwner
        // values set inside it.
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<TextView>(R.id.tvHeaderSnatch)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMainRoot).also {
                it.requestLayout()
            }

            getHouseClickHandler().showSnackBar(bean.data)


            // "审批" is tested before "成功", so a message containing both is treated as pending
            // approval.
            if (bean.data.contains("审批")) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).apply {
                    isEnabled = false
                    text = "已抢盘"
                }
                findViewById<TextView>(R.id.tvAgentDesc).text = "房源维护人【已抢盘】"
            } else {
                if (bean?.data?.contains("成功") == true) {
                    findViewById<TextView>(R.id.tvAgentDesc).text = Session.getUserName()
                    findViewById<TextView>(R.id.tvEntryClerkDesc).text =
                        userInput.userName
                    findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE

                    houseDetailResponse.houseDeal.isOverdue = 0
                    houseDetailResponse.houseDeal.pkUserOwner = Session.getPKUser()


                }
            }
        }

        // Both the cached related info and the response copy are updated so that later reads of
        // either agree.
        relatedInfoEntity?.ownershipStatus = 1
        houseDetailResponse.relatedInfo?.ownershipStatus = 1

        getHouseClickHandler().updateLocalData(houseDetailResponse)

        // The page is rebuilt from the updated response rather than patched view by view.
        initData(null)
        initInfo()

        // 房源列表的状态通知刷新
        EventBus.getDefault().post(HouseListDataRefreshEvent())
    }

    /**
     * Mirrors addSnatchObserver, but shows no snackbar and runs at default priority.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun snatchSuccess(bean: SnatchSuccessEvent) {
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMainRoot).also {
                it.requestLayout()
            }

            if (bean.data.contains("审批")) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).apply {
                    isEnabled = false
                    text = "已抢盘"
                }
                findViewById<TextView>(R.id.tvAgentDesc).text = "房源维护人【已抢盘】"
            } else {
                if (bean?.data?.contains("成功") == true) {
                    findViewById<TextView>(R.id.tvAgentDesc).text = Session.getUserName()
                    findViewById<TextView>(R.id.tvEntryClerkDesc).text =
                        userInput.userName
                    findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE

                    houseDetailResponse.houseDeal.isOverdue = 0
                    houseDetailResponse.houseDeal.pkUserOwner = Session.getPKUser()


                }
            }
        }

        relatedInfoEntity?.ownershipStatus = 1
        houseDetailResponse.relatedInfo?.ownershipStatus = 1

        getHouseClickHandler().updateLocalData(houseDetailResponse)

        initData(null)
        initInfo()

        // 房源列表的状态通知刷新
        EventBus.getDefault().post(HouseListDataRefreshEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addKeyObserver(bean: KeyBusEventBean) {
        //刷新数据
        getDetailViewModel().getDetail(houseType, pkHouse, pkDeal)
        houseDetailResponse.house?.hasKey = bean.hasKey

        // 房源列表的状态通知刷新
        EventBus.getDefault()
            .post(HouseListItemRefreshEvent(HouseListEntity.from(houseDetailResponse, houseType.value)))
    }
}
