/*
 * Shows a house's pictures, panoramas and videos in three swipeable tabs. One fragment class
 * serves all three tabs, and each instance reads shared LiveData from the activity's
 * AllianceImageViewModel. The activity takes the house and user from its intent and posts them
 * into the view model. It then requests image details from the alliance API and posts the returned
 * images, VR entries and videos. Each fragment waits for a house value, then observes only the
 * list that matches its type argument and feeds mapped paths into a grid adapter, which reads tag
 * text back from the same view model by position.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CitiesEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.house.adapter.HouseImageTypeItemAdapter
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.video.entity.VideoItem
import com.dalvedor.soft.android.video.view.activity.VideoPlayActivity

class AllianceImageDetailActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Both extras must be set, because initView force-unwraps each one and throws if either is
         * missing.
         */
        fun startActivity(context: Context, house: AllianceHouse, user: AllianceUser) {
            val intent = Intent(context, AllianceImageDetailActivity::class.java)
            intent.putExtra("house", house)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AllianceImageViewModel>()

    override fun getLayoutId() = R.layout.activity_alliance_image_detail

    override fun initView() {
        val user = intent.getParcelableExtra<AllianceUser>("user")!!
        val house = intent.getParcelableExtra<AllianceHouse>("house")!!
        // User is posted before house, and posted values are delivered on the main thread in
        // posting order. So when a fragment's house observer runs, user.value is already set,
        // which the later force-unwraps of user depend on.
        viewModel.user.postValue(user)
        viewModel.house.postValue(house)

        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val simpleTabLayout = findViewById<SimpleTabLayout>(R.id.tab_layout)
        // Tab order must match the pager's fragment order: tab positions 0, 1 and 2 map to
        // fragments of type 0 (images), 1 (VR) and 2 (videos).
        simpleTabLayout.setTabList(arrayListOf(
            TabBean("图片"),
            TabBean("全景"),
            TabBean("视频")
        ))
        // Tab clicks move the pager, and onPageSelected below moves the tab highlight, so the two
        // stay in step whichever one the user touches.
        simpleTabLayout.onTabClick = { position ->
            viewPager.currentItem = position
        }
        simpleTabLayout.setLineVisibility(false)

        viewPager.adapter = BasePagerAdapter(
            supportFragmentManager, arrayListOf(
                ImageFragment.instance(0),
                ImageFragment.instance(1),
                ImageFragment.instance(2)
            )
        )
        // With three pages, this limit keeps every fragment's view alive, so no tab loses its
        // LiveData observers when the user swipes away.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                simpleTabLayout.setTabSelect(position)
            }
        })

        // The response drives everything the fragments show. On failure, the server message is
        // shown with its code and no list is posted.
        ApiManager.getInstance().getApiMenu(
            Constants.WEB_API_SERVER, AllianceApi::class.java
        ).getHouseImageDetail(
            house.pkCompany, house.pkHouse, house.houseType
        ).compose(RxKtSchedulers.transform("AllianceApi"))
            .doOnNext { resp ->
                if (resp.isOk) {
                    // When the response carries no data, nothing is posted, so the fragments' list
                    // observers never fire and their grids stay as created.
                    resp.data?.let { data ->
                        viewModel.images.postValue(data.images)
                        viewModel.vrs.postValue(data.vrs)
                        viewModel.videos.postValue(data.videos)
                    }
                } else {
                    resp.msg.showMsg(resp.code)
                }
            }.subscribe(RxKtSchedulers.observable)

        findViewById<View>(R.id.btn_call_phone).setOnClickListener {
            BottomSheetHouseDialog(this, house).show()
        }

    }

    /**
     * One class serves all three tabs. The "type" argument (0 images, 1 VR, anything else videos)
     * selects the layout, the data source and the click behaviour.
     */
    class ImageFragment : BaseLoadingFragment() {
        companion object {
            /**
             * The type is kept in the fragment arguments rather than a field, so it survives when
             * the system re-creates the fragment.
             */
            fun instance(type: Int): ImageFragment {
                val fragment = ImageFragment()
                fragment.arguments = bundleOf("type" to type)
                return fragment
            }
        }

        /**
         * Scoped to the activity, so every tab and the activity share one instance and the same
         * posted data.
         */
        private val viewModel by activityViewModels<AllianceImageViewModel>()

        private val typeItemAdapter = HouseImageTypeItemAdapter()
        private val gridAdapter = ImageGridAdapter()
        private lateinit var emptyView: View

        override fun getLayoutId() = R.layout.fragment_alliance_image

        override fun initView() {
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Missing arguments fall back to type 0, the image tab.
            val type = arguments?.get("type") as Int? ?: 0
            val typeRv = view.findViewById<RecyclerView>(R.id.rv_type)
            typeRv.adapter = this.typeItemAdapter
            typeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            emptyView = view.findViewById(R.id.rl_empty_container)
            emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "暂无信息"
            emptyView.findViewById<View>(R.id.tv_empty_text).visibility = View.INVISIBLE
            val imagesRv = view.findViewById<RecyclerView>(R.id.rv_images)
            imagesRv.adapter = gridAdapter
            // The VR grid uses 3 columns; the image and video grids use 4.
            if (type == 1)
                imagesRv.layoutManager = GridLayoutManager(context, 3)
            else
                imagesRv.layoutManager = GridLayoutManager(context, 4)
            // convert reads this to pick which list supplies the tag text and whether the play
            // icon is shown.
            gridAdapter.type = type
            // List observation starts only once a house value arrives. The house value (it) is
            // later used to build the VR link and the video call.
            viewModel.house.observe(viewLifecycleOwner) {
                // type 0: images, 1: VR panoramas, otherwise videos
                when (type) {
                    0 -> {
                        viewModel.images.observe(viewLifecycleOwner) { images ->
                            val list = ArrayList<Pair<Int, HouseImageGroupType>>()
                            list.add(
                                Pair(
                                    images.size,
                                    HouseImageGroupType("全部", -1)
                                )
                            )
                            list.add(
                                Pair(
                                    images.filter { it.groupType == 0 }.size,
                                    HouseImageGroupType("室内图", 0)
                                )
                            )
                            list.add(
                                Pair(
                                    images.filter { it.groupType == 1 }.size,
                                    HouseImageGroupType("户型图", 1)
                                )
                            )
                            list.add(
                                Pair(
                                    images.filter { it.groupType == 2 }.size,
                                    HouseImageGroupType("其他", 2)
                                )
                            )
                            typeItemAdapter.setNewData(list)
                            typeItemAdapter.setOnItemShakeLessClickListener { _, position ->
                                selectImageTag(position)
                            }
                            // Opens the viewer on whatever the grid currently shows, so the
                            // position indexes the filtered list, not the full image list.
                            gridAdapter.setOnItemClickListener { _, _, position ->
                                Launcher.enterImageViewActivity(
                                    requireActivity(),
                                    15,
                                    position,
                                    ArrayList(gridAdapter.data),
                                    false
                                )
                            }
                            // Each new image list resets the filter to "all".
                            selectImageTag(0)
                        }
                    }
                    1 -> {
                        typeRv.visibility = View.GONE
                        // Panoramas appear only when the user's league setting houseVRShowStatus
                        // is 1. Otherwise the grid is cleared, and checkEmptyView then shows the
                        // empty tip.
                        viewModel.vrs.observe(viewLifecycleOwner) { vrs ->
                            if (viewModel.user.value!!.leagueDetail.setting.house.houseVRShowStatus ==
                                1
                            ) {
                                gridAdapter.setNewData(vrs.map { it.indexImgPath })
                            } else {
                                gridAdapter.setNewData(emptyList())
                            }
                            // The guard keeps the click from indexing beyond the VR list; when the
                            // list is hidden, the grid is empty and gets no clicks anyway.
                            gridAdapter.setOnItemClickListener { _, _, position ->
                                if (position >= viewModel.vrs.value!!.size) {
                                    return@setOnItemClickListener
                                }
                                val vr = viewModel.vrs.value!![position]

                                // The session city code is preferred. If it is empty, the city's
                                // domain is looked up by PKCity. Any exception, such as indexing
                                // [0] of an empty result, is swallowed and leaves the session
                                // value in place.
                                var fullCityCode = Session.getCityCode()
                                if (TextUtils.isEmpty(fullCityCode)) {
                                    try {
                                        fullCityCode = SQLiteManager.queryRaw(
                                            CitiesEntity::class.java,
                                            "Where PKCity='" + Session.getPKCity() + "'"
                                        )[0].domain
                                    } catch (e: Exception) {
                                    }
                                }

                                // The link combines the observed house's keys, the resolved city
                                // code and the clicked panorama's key, with canEdit fixed at 0.
                                val url =
                                    Constants.VSHOW_SERVER + "vredit/" + "#/record" + "?pkHouse=" + it.pkHouse + "&pkCompany=" + it.pkCompany + "&cityCode=" + fullCityCode + "&scenepk=" + vr.pkHouseImagesVR + "&canEdit=" + 0

                                // The web screen takes the address under "msg" and is told to hide
                                // its menu.
                                val bundle = Bundle()
                                bundle.putString("msg", url)
                                bundle.putBoolean("isHideMenu", true)
                                Launcher.enterX5WebActivityWithBundle(bundle)
                            }
                            // Runs after every VR emission so the empty tip tracks the latest list
                            // and setting.
                            checkEmptyView()
                        }
                    }
                    else -> {
                        typeRv.visibility = View.GONE
                        // Videos follow the same pattern as panoramas, gated by
                        // houseVideoShowStatus instead.
                        viewModel.videos.observe(viewLifecycleOwner) { videos ->
                            if (viewModel.user.value!!.leagueDetail.setting.house.houseVideoShowStatus ==
                                1
                            ) {
                                gridAdapter.setNewData(videos.map { it.indexImgPath })
                            } else {
                                gridAdapter.setNewData(emptyList())
                            }
                            gridAdapter.setOnItemClickListener { adapter, view, position ->
                                if (position >= viewModel.videos.value!!.size) {
                                    return@setOnItemClickListener
                                }
                                val videoBean: Video = viewModel.videos.value!![position]

                                // The player receives every video, not just the clicked one. An
                                // item is marked selected when its videoPath equals the clicked
                                // video's, so items sharing that path are all marked.
                                val list = ArrayList<VideoItem>()
                                for (item in viewModel.videos.value!!) {
                                    val videoItem = VideoItem()
                                    videoItem.isSelected = videoBean.videoPath == item.videoPath
                                    videoItem.isPlaying = false
                                    videoItem.pkVideo = ""
                                    videoItem.thumbPath = item.indexImgPath
                                    videoItem.videoPath = item.videoPath
                                    videoItem.videoTag = item.tag
                                    list.add(videoItem)
                                }
                                // The clicked position is passed along with the full list, and the
                                // community comes from the observed house.
                                VideoPlayActivity.enterActivity(
                                    this@ImageFragment,
                                    HouseModel(),
                                    position,
                                    list,
                                    it.community,
                                    false,
                                    false
                                )
                            }
                            checkEmptyView()
                        }
                    }
                }
            }
        }

        override fun initData() {
        }

        override fun initEvent() {
        }

        /**
         * Selects a tag and refills the grid. It does nothing if the images have not arrived or
         * the index is past the tag list. Index 0 shows all images; index n shows groupType n-1,
         * so index 2 shows groupType 1 (floor plans).
         */
        fun selectImageTag(index: Int) {
            val images = viewModel.images.value ?: return
            if (index >= typeItemAdapter.data.size) {
                return
            }
            // The highlight moves even when the show-status setting hides the images.
            typeItemAdapter.setSelectPosition(index)
            if (viewModel.user.value!!.leagueDetail.setting.house.houseImageShowStatus == 1) {
                if (index == 0)
                    gridAdapter.setNewData(images.map { it.imgPath })
                else gridAdapter.setNewData(images.filter { it.groupType == index - 1 }
                    .map { it.imgPath })
            } else {
                gridAdapter.setNewData(emptyList())
            }
            checkEmptyView()
        }

        private fun checkEmptyView() {
            // The empty tip appears exactly when the grid holds no paths, whether the list was
            // empty or hidden by a setting.
            emptyView.visibility = if (gridAdapter.data.size == 0) View.VISIBLE else View.GONE
        }

        /**
         * Holds plain path strings; tag text is taken from the view model by position rather than
         * from the items.
         */
        private class ImageGridAdapter :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_alliance_image) {
            var type = 0

            /**
             * Lazy because mContext is only available once the adapter is bound. The cast requires
             * the grid to be hosted in AllianceImageDetailActivity.
             */
            private val viewModel by lazy {
                (mContext as AllianceImageDetailActivity).viewModel
            }

            override fun convert(helper: BaseViewHolder, item: String) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                // The default house icon is used both while loading and when loading fails.
                Glide.with(imageView).load(item).apply(
                    RequestOptions.placeholderOf(R.drawable.icon_house_default)
                        .error(R.drawable.icon_house_default)
                ).into(imageView)
                val tagTv = helper.getView<TextView>(R.id.tv_tag)
                val playIv = helper.getView<View>(R.id.iv_play)
                when (type) {
                    1 -> {
                        playIv.visibility = View.GONE
                        tagTv.visibility = View.VISIBLE
                        // Relies on the grid's items matching the VR list one to one and in order.
                        // That holds because the VR grid is filled from vrs mapped by position.
                        tagTv.text = viewModel.vrs.value!![helper.adapterPosition].tag
                    }
                    2 -> {
                        playIv.visibility = View.VISIBLE
                        tagTv.visibility = View.VISIBLE
                        // The same positional match holds between the video grid and the videos
                        // list.
                        tagTv.text = viewModel.videos.value!![helper.adapterPosition].tag
                    }
                    else -> {
                        playIv.visibility = View.GONE
                        tagTv.visibility = View.GONE
                    }
                }
            }

        }
    }
}
