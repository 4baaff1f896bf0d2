/*
 * Shows a college home screen built from three view-model requests: a banner carousel, one
 * featured album card and a list of albums. Each request is started in initData and its LiveData
 * is observed with the view lifecycle owner. Each result either reveals its content view through a
 * PlaceHolderLayout or shows an error notice. The images list is shared: the banner observer
 * refills it, the banner adapter loads pictures from it, and clickBanner reads the matching course
 * ad by the same index.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.home.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.android.ui.widget.tab.CardBanner
import com.dalvedor.module.biz.mine.collegehome.view.album.AlbumAdapter
import com.dalvedor.module.sdk.net.apis.collegehome.AlbumModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform
import com.dalvedor.module.sdk.ui.StickyScrollView
import com.dalvedor.module.sdk.utils.PriceUtil
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity
import com.dalvedor.soft.android.dalvedorCollege.view.home.viewmodel.CollegeMainViewModel
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout
import com.tortalor.android.imageloadercore.ImageLoader
import com.tortalor.android.imageloadercore.LoaderBuilder
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.soft.android.presentation.R as PresentationR

class CollegeMainFragment : Fragment() {
    private lateinit var viewModel: CollegeMainViewModel
    /**
     * Banner image paths, kept in the same order as the banner result's courseAds so that an index
     * into one also points at the matching entry in the other.
     */
    private val images = mutableListOf<String?>()
    /**
     * Read from the host activity's intent and passed on when a course banner opens a video; it is
     * empty when the extra is missing.
     */
    private var fromActivity = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CollegeMainViewModel::class.java)
        fromActivity = requireActivity().intent.getStringExtra("fromActivity") ?: ""
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_college_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner is configured first because the banner observer set up in initData calls
        // updateUI on it.
        initBanner()
        // Each PlaceHolderLayout is linked to the view it hides and then set to a loading message.
        // The first covers the scroll container and the second covers the album list.
        requireView().findViewById<PlaceHolderLayout>(PresentationR.id.layout_empty)
            .setDataView(requireView().findViewById<StickyScrollView>(PresentationR.id.nsv_container))
        requireView().findViewById<PlaceHolderLayout>(PresentationR.id.layout_empty)
            .setPlaceInfo(R.drawable.ic_empty_noconent, "加载中...")
        requireView().findViewById<PlaceHolderLayout>(PresentationR.id.pv_empty)
            .setDataView(requireView().findViewById<RecyclerView>(PresentationR.id.rv_albums))
        requireView().findViewById<PlaceHolderLayout>(PresentationR.id.pv_empty)
            .setPlaceInfo(R.drawable.ic_empty_noconent, "加载中...")
        initData()
    }

    /**
     * The requests start before the observers are attached. Because the observers are bound to
     * viewLifecycleOwner, they are removed when the view is destroyed.
     */
    fun initData() {
        viewModel.getBannerList(Session.getPKUser())
        viewModel.getTopAlbumList(Session.getPKUser())
        viewModel.getAlbumList(Session.getPKUser())

        viewModel.getBannerLiveData().observe(viewLifecycleOwner) {
            // A null banner result leaves the loading placeholder in place. Otherwise the paths
            // are copied in courseAds order, the scroll content is revealed, and the carousel is
            // refreshed.
            it ?: return@observe
            images.clear()
            for (it in it.courseAds) {
                images.add(it.imagePath)
            }
            requireView().findViewById<PlaceHolderLayout>(PresentationR.id.layout_empty).showDataView()
            requireView().findViewById<CardBanner>(PresentationR.id.banner_ads).updateUI(images)
        }

        viewModel.getTopAlbumLiveData().observe(viewLifecycleOwner) {
            // A null result shows the error notice on the album-list placeholder, pv_empty. An
            // empty list leaves the featured card untouched, and only the first album is
            // displayed.
            if (it == null) {
                requireView().findViewById<PlaceHolderLayout>(PresentationR.id.pv_empty)
                    .setPlaceInfo(R.drawable.ic_empty_nonet, "加载出错")
                return@observe
            }
            if (it.isEmpty()) return@observe
            initTopAlbum(it[0])
        }

        viewModel.getAlbumLiveData().observe(viewLifecycleOwner) {
            if (it == null) {
                requireView().findViewById<PlaceHolderLayout>(PresentationR.id.pv_empty).setPlaceInfo(
                    R.drawable.ic_empty_nonet,
                    "加载出错"
                )
                return@observe
            }
            // Every emission builds a new adapter and layout manager, so the list is replaced
            // rather than updated.
            requireView().findViewById<PlaceHolderLayout>(PresentationR.id.pv_empty).showDataView()
            val albumAdapter = AlbumAdapter(it.items)
            val rvAlbums = requireView().findViewById<RecyclerView>(PresentationR.id.rv_albums)
            rvAlbums.layoutManager = LinearLayoutManager(activity)
            rvAlbums.adapter = albumAdapter
            albumAdapter.setOnItemClickListener { adapter, _, position ->
                val album = adapter.data[position] as AlbumModel
                Launcher.enterAlbumDetail(album.courseAlbumID)
            }
        }
    }

    private fun initTopAlbum(albumModel: AlbumModel) {
        // The cover is rounded and center-cropped, cached on disk, and falls back to the course
        // placeholder both while loading and on failure.
        val options: RequestOptions = RequestOptions
            .bitmapTransform(GlideRoundCenterCropTransform(3f))
            .error(DynamicR.drawable.ic_course_placeholder)
            .placeholder(DynamicR.drawable.ic_course_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The featured card is a container inside the fragment layout, so its child views are
        // looked up within it.
        val show = requireView().findViewById<View>(PresentationR.id.show)
        Glide.with(this).load(albumModel.coverPath).apply(options)
            .into(show.findViewById<ImageView>(R.id.iv_album_img))
        val albumSpend = show.findViewById<TextView>(R.id.tv_album_spend)
        albumSpend.text =
            "${albumModel.courseCount}讲/¥${PriceUtil.formatPrice(albumModel.payAmount)}"
        albumSpend.setTextColor(Color.parseColor("#FF4230"))
        show.findViewById<TextView>(R.id.tv_album_title).text = albumModel.title
        show.findViewById<TextView>(R.id.tv_album_content).text = albumModel.abstract
        show.findViewById<TextView>(R.id.tv_album_people).text = "${albumModel.userCountTotal}人学习"
        // Tapping anywhere on the card opens the detail page for this album.
        show.setOnClickListener {
            Launcher.enterAlbumDetail(albumModel.courseAlbumID)
        }
    }

    private fun initBanner() {
        CardBanner.CardBannerBuilder(requireView().findViewById<CardBanner>(PresentationR.id.banner_ads))
            .setAdapter(object : CardBanner.BannerAdapter() {
            override fun addView(position: Int): View {

                // Each page is inflated without a parent and returned to the banner adapter. Its
                // image is loaded from images at the same position, with rounded corners and a
                // placeholder.
                val layout = LayoutInflater.from(this@CollegeMainFragment.activity)
                    .inflate(DynamicR.layout.layout_banner, null)
                val iv_banner = layout.findViewById<ImageView>(DynamicR.id.iv_banner)
                ImageLoader.getInstance().with<LoaderBuilder<*>>(this@CollegeMainFragment.requireActivity())
                    .error(R.drawable.ic_college_banner_placeholder)
                    .placeholder(R.drawable.ic_college_banner_placeholder)
                    .load(images[position]).roundCorners(20).into(iv_banner)
                iv_banner.setOnClickListener {
                    clickBanner(position)
                }
                return layout
            }

        }).setImages(images).build()
    }

    /**
     * The index is the banner page position. It is looked up in the current banner LiveData value,
     * and nothing happens if that value has no ads or the ad has no URL.
     */
    private fun clickBanner(index: Int) {
        val courseAdPosResModels = viewModel.getBannerLiveData().value?.courseAds
        if (courseAdPosResModels.isNullOrEmpty()) return
        val bean = courseAdPosResModels[index]
        if (TextUtils.isEmpty(bean.url)) {
            return
        }
        // Course detail links carry the course id as their last path segment
        if (bean.url.contains("course/detail")) {
            val splitStrings = bean.url.split("/").toTypedArray()
            if (splitStrings.isNotEmpty()) {
                val courseId = splitStrings[splitStrings.size - 1]
                VideoActivity.enterActivity(requireActivity(), courseId, "", false, fromActivity)
            }
        } else {
            Launcher.enterX5WebActivity(bean.url)
        }
    }

    override fun onDestroyView() {
        // The banner timer is cancelled before super.onDestroyView() so the view can still be
        // reached while doing it.
        view?.findViewById<CardBanner>(PresentationR.id.banner_ads)?.cancelTimer()
        super.onDestroyView()
    }
}
