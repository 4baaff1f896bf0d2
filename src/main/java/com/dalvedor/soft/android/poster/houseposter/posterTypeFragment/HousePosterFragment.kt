/*
 * Base for one kind of house poster: it inflates the subclass layout and runs the subclass's view,
 * data and event setup, while subclasses report visibility, the current template index and its
 * view for sharing.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvedor.base.app.BaseFragment

/**
 * 房源海报的一类（图片海报、文字海报）：一个可循环翻页的模板列表，分享时取当前模板的视图生成图片。
 */
abstract class HousePosterFragment : BaseFragment() {

    abstract val layout: Int

    abstract fun isUIVisible(): Boolean

    abstract fun setUIVisible(isUIVisible: Boolean)

    /**
     * The view of the template shown now, drawn into the shared picture.
     */
    abstract fun getPicView(): View?

    abstract fun getCurrentPosterIndex(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout, container, false)
    }

    /**
     * The three hooks run in this order on every new view, so initData and initEvent can rely on
     * what initView found.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }
}
