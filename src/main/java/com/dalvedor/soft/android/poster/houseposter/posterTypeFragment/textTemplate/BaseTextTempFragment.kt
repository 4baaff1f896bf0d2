/*
 * Base for one text poster template page. The layout's ViewStub is inflated into a
 * HouseTextPosterLayout only when a TextPosterLazyLoadEvent names this page's "position" argument,
 * and is then bound to a model built from HousePosterManager's model 1, tag, QR code and colour.
 * The fragment stays on EventBus from onCreate to onDestroy, so refresh and colour events can
 * arrive before the stub is inflated or after the view is gone.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.house.houseposter.entity.TextPosterRefreshEvent
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.ChangePosterColorEvent
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager
import com.dalvedor.soft.android.poster.layout.HouseTextPosterLayout
import com.dalvedor.soft.android.poster.model.HousePosterModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文字海报模板基类：模板布局里的 ViewStub 在本页第一次显示时（TextPosterLazyLoadEvent）换成文字海报，
 * 用文字海报的展示数据、二维码和主题色绑定。
 */
abstract class BaseTextTempFragment : BaseFragment() {

    abstract val mTemplateId: Int

    /**
     * Non-null once the stub is inflated; this also serves as the loaded flag checked by
     * onLazyLoad and onRefresh.
     */
    private var posterLayout: HouseTextPosterLayout? = null
    private var model: HousePosterModel? = null

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun initView(view: View)

    abstract fun refresh()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The inflated layout goes away with the view, so clearing it lets the next view inflate
        // its own stub when its lazy load arrives.
        posterLayout = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        // The sticky event reached onCreate before there was a view; the page shown first loads here.
        EventBus.getDefault().getStickyEvent(TextPosterLazyLoadEvent::class.java)?.let { onLazyLoad(it) }
    }

    private fun bindPoster() {
        val showModel = HousePosterManager.getPosterShowModel(1) ?: return
        if (posterLayout == null) {
            // Without a view or a stub nothing binds and posterLayout stays null, so a later lazy
            // load event can try again.
            val stub = view?.findViewById<ViewStub>(R.id.stub) ?: return
            stub.layoutResource = R.layout.fragment_house_text_poster_layout
            posterLayout = stub.inflate() as HouseTextPosterLayout
        }
        // A fresh model is built on every bind, so it picks up the current tag, QR code and
        // colour.
        model = HousePosterModel(context, showModel).apply {
            tag = HousePosterManager.getTag(1)
            current = mTemplateId
            qRCode = HousePosterManager.getShareBitmap(1)
            currentColor = HousePosterManager.currentColor
        }
        posterLayout?.bindModel(model!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLazyLoad(event: TextPosterLazyLoadEvent) {
        if (posterLayout == null && event.currentItem == arguments?.getInt("position")) bindPoster()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: TextPosterRefreshEvent) {
        // Only an inflated poster is rebound; refresh runs on every page whether or not it is
        // inflated.
        if (posterLayout != null) bindPoster()
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeColor(event: ChangePosterColorEvent) {
        // Only the stored model's colour changes; bindModel is not called again here.
        model?.currentColor = event.position
    }
}
