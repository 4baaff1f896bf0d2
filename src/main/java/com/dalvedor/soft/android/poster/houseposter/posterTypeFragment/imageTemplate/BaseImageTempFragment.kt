/*
 * Base for one image poster template page in a pager. onViewCreated binds text from
 * HousePosterManager's model 0 and applies the stored theme colour at once, but the head, QR code
 * and house pictures load only when an ImagePosterLazyLoadEvent names this page's "position"
 * argument. The fragment stays on EventBus from onCreate to onDestroy, so later events refresh
 * text, reload pictures or recolour it, each guarded by whether a view exists or the page has
 * loaded. Subclasses supply the layout, template id, their own views and colouring, and may leave
 * any shared view null to drop it.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.house.houseposter.entity.PosterRefreshEvent
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter0
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter1
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter2
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter3
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter4
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter5
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter6
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter7
import com.dalvedor.soft.android.poster.adapter.RotateImageViewAdapter8
import com.dalvedor.soft.android.poster.houseposter.ChangePosterColorEvent
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager
import com.dalvedor.soft.android.poster.houseposter.posterview.BaseRotateAdapter
import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图片海报模板基类：房源图片拼图、标签、房源信息、经纪人信息和二维码。
 * 子类给出布局和模板号，找出自己特有的视图，并按主题色改色。页面翻到本页时（ImagePosterLazyLoadEvent）才加载。
 */
abstract class BaseImageTempFragment : BaseFragment() {

    /**
     * A field left null is a view the template lacks; every use goes through ?. and so skips it.
     * The base finds clLayout, tvName and tvHouseInfo1–3 itself before initView, and the rest are
     * for the subclass to assign.
     */
    var ivBgTop: ImageView? = null
    var ivBgBottom: ImageView? = null
    var tvHouseInfo1: TextView? = null
    var tvHouseInfo2: TextView? = null
    var tvHouseInfo3: TextView? = null
    var tvHouseInfo4: TextView? = null
    var tvHouseInfo1Desc: TextView? = null
    var tvHouseInfo2Desc: TextView? = null
    var tvHouseInfo3Desc: TextView? = null
    var tvHouseInfo4Desc: TextView? = null
    var divider: View? = null
    var infoLayout: View? = null
    var clLayout: View? = null
    var tvName: TextView? = null
    /**
     * Top colours per theme colour, for templates whose top is painted rather than an image.
     */
    var moduleColorTop: IntArray? = null

    /**
     * True once loadPoster has run for the current view; onViewCreated resets it because a new
     * view has no pictures yet.
     */
    private var isLoaded = false

    abstract fun getLayoutId(): Int

    abstract fun getMTemplateId(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    abstract fun refresh()

    abstract fun changeColor(colorIndex: Int)

    /**
     * A return of 0 means the template has no such colour, and applyColor then leaves that view
     * alone; getTitleColor is not read by this base.
     */
    open fun getModuleColorBottom(position: Int): Int = 0

    open fun getTitleColor(position: Int): Int = 0

    open fun getContactColor(position: Int): Int = 0

    /**
     * Registering in onCreate rather than with the view means events also arrive while no view
     * exists, which is why the handlers check view or isLoaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoaded = false
        clLayout = view.findViewById(R.id.clLayout)
        tvName = view.findViewById(R.id.tvName)
        tvHouseInfo1 = view.findViewById(R.id.tvHouseInfo1)
        tvHouseInfo2 = view.findViewById(R.id.tvHouseInfo2)
        tvHouseInfo3 = view.findViewById(R.id.tvHouseInfo3)
        // initView runs after the shared lookups, so a subclass may replace any of them before
        // bindInfo and applyColor use them.
        initView(view)
        initData()
        bindInfo()
        applyColor(HousePosterManager.currentColor)
        // The sticky event reached onCreate before there was a view; the page shown first loads here.
        EventBus.getDefault().getStickyEvent(ImagePosterLazyLoadEvent::class.java)?.let { onLazyLoad(it) }
    }

    /**
     * Tag, house lines and agent; the description labels belong to the subclasses.
     */
    private fun bindInfo() {
        val view = view ?: return
        // Nothing is bound until model 0 exists; a later PosterRefreshEvent runs this again.
        val showModel = HousePosterManager.getPosterShowModel(0) ?: return
        view.findViewById<TextView>(R.id.tvTitle)?.text = HousePosterManager.getTag(0)
        view.findViewById<TextView>(R.id.tvHouseInfo0)?.text = showModel.info0
        tvHouseInfo1?.text = showModel.info1
        tvHouseInfo2?.text = showModel.info2
        tvHouseInfo3?.text = showModel.info3
        tvHouseInfo4?.text = showModel.info4
        // A name a subclass already put in tvName is kept; the model's user name only fills an
        // empty one.
        if (tvName?.text.isNullOrEmpty()) tvName?.text = showModel.userName
        view.findViewById<TextView>(R.id.tvPhone)?.text = showModel.cellPhone
        view.findViewById<TextView>(R.id.tvCompany)?.text = showModel.companyName
    }

    /**
     * Pictures, head and QR code; done once, when the page is first shown.
     */
    private fun loadPoster() {
        val view = view ?: return
        // Set before the loads, so GetHouseImageEvent and PosterRefreshEvent update this page from
        // now on even if the image list is still empty.
        isLoaded = true
        view.findViewById<ImageView>(R.id.ivHead)?.loadUrl(AvatarUtils.headImageUrl(Session.getPKUser()), com.dalvedor.dynamic.R.drawable.icon_head_default)
        view.findViewById<ImageView>(R.id.ivOrc)?.setImageBitmap(HousePosterManager.getShareBitmap(0))
        loadPictures()
    }

    private fun loadPictures() {
        val posterView = view?.findViewById<PosterView>(R.id.pvHouse) ?: return
        val images = HousePosterManager.imagePathList
        // With no images yet nothing is drawn; GetHouseImageEvent calls this again once the page
        // has loaded.
        if (images.isEmpty()) return
        if (posterView.adapter == null) posterView.setAdapter(createRotateAdapter())
        // Images repeat when there are fewer images than image views: with 5 views and 3 images
        // the views get images 0, 1, 2, 0, 1.
        posterView.rotateImageViews.forEachIndexed { index, imageView ->
            imageView.loadUrl(images[index % images.size])
        }
    }

    /**
     * Each template has its own jigsaw; template 9 uses the four-picture one.
     */
    private fun createRotateAdapter(): BaseRotateAdapter = when (getMTemplateId()) {
        // Template 3 and any id not listed here also get RotateImageViewAdapter3.
        0 -> RotateImageViewAdapter0()
        1 -> RotateImageViewAdapter1()
        2 -> RotateImageViewAdapter2()
        4 -> RotateImageViewAdapter4()
        5 -> RotateImageViewAdapter5()
        6 -> RotateImageViewAdapter6()
        7 -> RotateImageViewAdapter7()
        8 -> RotateImageViewAdapter8()
        else -> RotateImageViewAdapter3()
    }

    private fun applyColor(colorIndex: Int) {
        // colorIndex indexes moduleColorTop directly, so the array needs an entry for every theme
        // colour index that can arrive.
        moduleColorTop?.let { ivBgTop?.setBackgroundColor(it[colorIndex]) }
        getModuleColorBottom(colorIndex).takeIf { it != 0 }?.let { ivBgBottom?.setBackgroundColor(it) }
        getContactColor(colorIndex).takeIf { it != 0 }?.let { tvName?.setTextColor(it) }
        changeColor(colorIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLazyLoad(event: ImagePosterLazyLoadEvent) {
        // Only the page whose "position" argument equals currentItem loads, and only once per
        // view; with no arguments the comparison fails and nothing loads.
        if (!isLoaded && event.currentItem == arguments?.getInt("position")) loadPoster()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseImages(event: GetHouseImageEvent) {
        if (isLoaded) loadPictures()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: PosterRefreshEvent) {
        if (view == null) return
        bindInfo()
        refresh()
        // The QR bitmap is redone only on a loaded page; an unloaded one gets it from loadPoster.
        if (isLoaded) view?.findViewById<ImageView>(R.id.ivOrc)?.setImageBitmap(HousePosterManager.getShareBitmap(0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeColor(event: ChangePosterColorEvent) {
        // The colour is stored even without a view, so onViewCreated applies it to a view made
        // later.
        HousePosterManager.currentColor = event.position
        if (view != null) applyColor(event.position)
    }
}
