/*
 * Poster variant using background layout 4, with template number 3 and a three-line Chinese slogan
 * as its default description.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment

import com.dalvedor.soft.android.Presentation.R

class MiniPosterFragment4 : BaseMiniPosterFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_mini_poster_bg_4

    override fun getTemplateId(): Int = 3

    override fun getDefaultDescription(): String = "风雨里雾霾里，24小时等着你\n买卖租房找我\n我们的故事就开始了"
}
